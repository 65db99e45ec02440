/*
 * Base for layouts that pair a recycler view with a data init view; it stores both once, in final
 * fields, from the constructor.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.tellato.dalrivo.view.DataInitView;

public abstract class RecyclerDataBinding extends ViewDataBinding {
	@NonNull
	public final DataInitView dataInitView;

	@NonNull
	public final RecyclerView recyclerView;

	public RecyclerDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
			DataInitView dataInitView,
			RecyclerView recyclerView) {
		super(_bindingComponent, _root, _localFieldCount);
		this.dataInitView = dataInitView;
		this.recyclerView = recyclerView;
	}
}
