/*
 * Holds twenty-one references for a detail-card layout: cards, text and image views, dividers, a
 * RecyclerView, a DataInitView, three ConstraintLayout groups and an included title-bar binding.
 * Each is set once from the subclass constructor and exposed as a public final field.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.tellato.dalrivo.view.DataInitView;

public abstract class DetailCardBinding extends ViewDataBinding {
  public final ImageView arrowIcon;

  public final CardView card;

  public final AppCompatTextView actionText;

  public final TextView detailText;

  public final RecyclerView recyclerView;

  public final TextView title;

  public final ConstraintLayout rootLayout;

  public final View divider;

  public final ConstraintLayout listLayout;

  public final CardView secondCard;

  public final View bottomDivider;

  public final DataInitView dataInitView;

  public final TextView subtitle;

  public final ImageView icon;

  public final TextView summary;

  /**
   * This is the binding of an included layout, not a view. The Impl classes in this package
   * forward lifecycle, invalidation and execution calls to their included bindings.
   */
  public final TitleBarBinding titleBar;

  public final View footerDivider;

  public final TextView footerText;

  public final ConstraintLayout footerLayout;

  public final ImageView footerIcon;

  public final TextView footerLabel;

  /**
   * Parameters run in a different order from the fields, and many share a type: six TextViews,
   * three plain Views, three ConstraintLayouts and three ImageViews. A positional mistake in a
   * subclass therefore compiles but puts a view in the wrong field.
   */
  public DetailCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView title, View divider, DataInitView dataInitView, TextView subtitle,
      ConstraintLayout rootLayout, ImageView icon, TextView summary, ImageView arrowIcon,
      CardView card, AppCompatTextView actionText, TextView detailText, RecyclerView recyclerView,
      ConstraintLayout listLayout, CardView secondCard, View bottomDivider, TitleBarBinding titleBar,
      View footerDivider, TextView footerText, ConstraintLayout footerLayout, ImageView footerIcon,
      TextView footerLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrowIcon = arrowIcon;
    this.card = card;
    this.actionText = actionText;
    this.detailText = detailText;
    this.recyclerView = recyclerView;
    this.title = title;
    this.rootLayout = rootLayout;
    this.divider = divider;
    this.listLayout = listLayout;
    this.secondCard = secondCard;
    this.bottomDivider = bottomDivider;
    this.dataInitView = dataInitView;
    this.subtitle = subtitle;
    this.icon = icon;
    this.summary = summary;
    this.titleBar = titleBar;
    this.footerDivider = footerDivider;
    this.footerText = footerText;
    this.footerLayout = footerLayout;
    this.footerIcon = footerIcon;
    this.footerLabel = footerLabel;
  }
}
