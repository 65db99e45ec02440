/*
 * Holds the views of the timed task list screen: a switch icon, add and save icons, a description,
 * a list title, the RecyclerView of tasks, a data-loading view and an included title bar. The
 * layout binds a TimingOffViewModel, which the subclass's setViewModel stores in mViewModel and
 * getViewModel returns.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import app.timing.TimingOffViewModel;
import com.tellato.dalrivo.view.DataInitView;

/**
 * Timed task list: the feature switch, add and save icons and the task list, under a title bar.
 */
public abstract class TaskListFragmentBinding extends ViewDataBinding {
    public final ImageView addTask;
    public final DataInitView dataInitView;
    public final TextView desc;
    public final ImageView funSwitch;
    public final TextView listTitle;
    public final RecyclerView recyclerView;
    public final ImageView save;
    public final TitleBarBinding titleBar;
    /**
     * Null until setViewModel runs, and the constructor never assigns it, so getViewModel can
     * return null to early callers.
     */
    protected TimingOffViewModel mViewModel;

    public TaskListFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView addTask, DataInitView dataInitView, TextView desc, ImageView funSwitch, TextView listTitle, RecyclerView recyclerView, ImageView save, TitleBarBinding titleBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addTask = addTask;
        this.dataInitView = dataInitView;
        this.desc = desc;
        this.funSwitch = funSwitch;
        this.listTitle = listTitle;
        this.recyclerView = recyclerView;
        this.save = save;
        this.titleBar = titleBar;
    }

    public abstract void setViewModel(TimingOffViewModel viewModel);

    public TimingOffViewModel getViewModel() {
        return mViewModel;
    }
}
