/*
 * Holds the views of a four-item list with a title bar. Each item has an icon and a text, items
 * one and three add a value text, and only item one adds a subtext. Items one to three also expose
 * their row container; item four has none.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class BaseItemsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconOne;

  @NonNull
  public final TextView textOne;

  @NonNull
  public final TextView subtextOne;

  /**
   * Container of the first item, distinct from the icon and texts inside it.
   */
  @NonNull
  public final LinearLayout rowOne;

  @NonNull
  public final TextView valueOne;

  @NonNull
  public final ImageView iconTwo;

  @NonNull
  public final LinearLayout rowTwo;

  @NonNull
  public final TextView textTwo;

  @NonNull
  public final ImageView iconThree;

  @NonNull
  public final TextView textThree;

  @NonNull
  public final LinearLayout rowThree;

  @NonNull
  public final TextView valueThree;

  @NonNull
  public final ImageView iconFour;

  @NonNull
  public final TextView textFour;

  @NonNull
  public final TitleBarBinding titleBarInclude;

  /**
   * Fifteen views arrive by position, and the order interleaves items: rowOne, for example, comes
   * between subtextOne and valueOne, so a subclass must match it exactly.
   */
  public BaseItemsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconOne, TextView textOne, TextView subtextOne, LinearLayout rowOne,
      TextView valueOne, ImageView iconTwo, LinearLayout rowTwo, TextView textTwo,
      ImageView iconThree, TextView textThree, LinearLayout rowThree, TextView valueThree,
      ImageView iconFour, TextView textFour, TitleBarBinding titleBarInclude) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconOne = iconOne;
    this.textOne = textOne;
    this.subtextOne = subtextOne;
    this.rowOne = rowOne;
    this.valueOne = valueOne;
    this.iconTwo = iconTwo;
    this.rowTwo = rowTwo;
    this.textTwo = textTwo;
    this.iconThree = iconThree;
    this.textThree = textThree;
    this.rowThree = rowThree;
    this.valueThree = valueThree;
    this.iconFour = iconFour;
    this.textFour = textFour;
    this.titleBarInclude = titleBarInclude;
  }
}
