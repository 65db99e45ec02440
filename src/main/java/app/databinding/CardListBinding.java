/*
 * Holds the views of a card-style layout for a subclass: each view passed to the constructor is
 * kept in a public final field, and titleBar holds the binding of an included title bar rather
 * than a view. There are no variables and no binding logic here.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.tellato.dalrivo.view.DataInitView;

public abstract class CardListBinding extends ViewDataBinding {
  public final AppCompatTextView actionText;

  public final CardView card;

  public final DataInitView dataInitView;

  public final ImageView icon;

  public final RecyclerView recyclerView;

  public final CardView secondCard;

  public final TextView summary;

  public final TextView title;

  public final TitleBarBinding titleBar;

  /**
   * Arguments do not follow field order: title comes first and titleBar last. A subclass must
   * match them by position, and title and summary are both TextViews, so swapping them compiles
   * but puts each view in the other's field.
   */
  public CardListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView title, DataInitView dataInitView, ImageView icon, CardView card,
      AppCompatTextView actionText, TextView summary, RecyclerView recyclerView, CardView secondCard,
      TitleBarBinding titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionText = actionText;
    this.card = card;
    this.dataInitView = dataInitView;
    this.icon = icon;
    this.recyclerView = recyclerView;
    this.secondCard = secondCard;
    this.summary = summary;
    this.title = title;
    this.titleBar = titleBar;
  }
}
