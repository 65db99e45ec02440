/*
 * Exposes a list screen's DataInitView, RecyclerView and title bar binding, plus a LogViewModel
 * slot that subclasses fill through setViewModel.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.tellato.dalrivo.view.DataInitView;

import masterlog.LogViewModel;

public abstract class AbstractDataInitListBinding extends ViewDataBinding {
  public final DataInitView dataInitView;

  public final RecyclerView recyclerView;

  public final TitleBarBinding titleBarBinding;

  /**
   * Written by subclasses in setViewModel and returned as-is by getViewModel; it stays null until
   * a model is set.
   */
  public LogViewModel mViewModel;

  public AbstractDataInitListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DataInitView dataInitView, RecyclerView recyclerView, TitleBarBinding titleBarBinding) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dataInitView = dataInitView;
    this.recyclerView = recyclerView;
    this.titleBarBinding = titleBarBinding;
  }

  public abstract void setViewModel(LogViewModel viewModel);

  public LogViewModel getViewModel() {
    return mViewModel;
  }
}
