/*
 * Holds the views of a layout in which a frame hosts child fragments beneath an included title
 * bar, along with the add-router view model that the layout binds to. A concrete subclass
 * implements setFragmentModel and stores the model in mFragmentModel, which getFragmentModel
 * returns; until then the getter returns null.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.databinding.ViewDataBinding;
import app.addslave.AddSlaveViewModel;

/**
 * A fragment container under a title bar, bound to the add-router model.
 */
public abstract class FragmentContainerBaseBinding extends ViewDataBinding {
    public final FrameLayout fragmentContainer;
    public final TitleBarBinding titleBarBinding;
    protected AddSlaveViewModel mFragmentModel;

    public FragmentContainerBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout fragmentContainer, TitleBarBinding titleBarBinding) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fragmentContainer = fragmentContainer;
        this.titleBarBinding = titleBarBinding;
    }

    public abstract void setFragmentModel(AddSlaveViewModel fragmentModel);

    public AddSlaveViewModel getFragmentModel() {
        return mFragmentModel;
    }
}
