/*
 * Keeps the views of a titled list screen: two ImageViews, two TextViews, a RecyclerView and a
 * nested TitleBarBinding. TaskListBinding2 fills them from its mapped views.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class AbstractTitleListBinding extends ViewDataBinding {
  public final ImageView addTask;

  public final TextView desc;

  public final ImageView funSwitch;

  public final TextView listTitle;

  public final RecyclerView recyclerView;

  public final TitleBarBinding titleBarBinding;

  /**
   * addTask and funSwitch are both ImageViews, and desc and listTitle are both TextViews, so
   * swapped arguments still compile.
   */
  public AbstractTitleListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView addTask, TextView desc, ImageView funSwitch, TextView listTitle,
      RecyclerView recyclerView, TitleBarBinding titleBarBinding) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addTask = addTask;
    this.desc = desc;
    this.funSwitch = funSwitch;
    this.listTitle = listTitle;
    this.recyclerView = recyclerView;
    this.titleBarBinding = titleBarBinding;
  }
}
