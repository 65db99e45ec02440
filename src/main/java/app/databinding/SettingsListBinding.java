package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Holds twenty-two row containers and a title view for a settings list.
 */
public abstract class SettingsListBinding extends ViewDataBinding {
  public final LinearLayout row1;

  public final LinearLayout row10;

  public final LinearLayout row11;

  public final LinearLayout row12;

  public final LinearLayout row13;

  public final LinearLayout row14;

  public final LinearLayout row15;

  public final LinearLayout row16;

  public final LinearLayout row17;

  public final LinearLayout row18;

  public final LinearLayout row19;

  public final LinearLayout row2;

  public final TextView title;

  public final LinearLayout row20;

  public final LinearLayout row21;

  public final LinearLayout row22;

  public final LinearLayout row3;

  public final LinearLayout row4;

  public final LinearLayout row5;

  public final LinearLayout row6;

  public final LinearLayout row7;

  public final LinearLayout row8;

  public final LinearLayout row9;

  /**
   * Parameters follow rows 1 to 19, then title, then rows 20 to 22; a subclass must pass views in
   * exactly this order, not in field order.
   */
  public SettingsListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout row1, LinearLayout row2, LinearLayout row3, LinearLayout row4,
      LinearLayout row5, LinearLayout row6, LinearLayout row7, LinearLayout row8,
      LinearLayout row9, LinearLayout row10, LinearLayout row11, LinearLayout row12,
      LinearLayout row13, LinearLayout row14, LinearLayout row15, LinearLayout row16,
      LinearLayout row17, LinearLayout row18, LinearLayout row19, TextView title,
      LinearLayout row20, LinearLayout row21, LinearLayout row22) {
    super(_bindingComponent, _root, _localFieldCount);
    this.row1 = row1;
    this.row10 = row10;
    this.row11 = row11;
    this.row12 = row12;
    this.row13 = row13;
    this.row14 = row14;
    this.row15 = row15;
    this.row16 = row16;
    this.row17 = row17;
    this.row18 = row18;
    this.row19 = row19;
    this.row2 = row2;
    // The title is assigned between rows 2 and 20 only because of declaration order; it has no
    // link to those rows.
    this.title = title;
    this.row20 = row20;
    this.row21 = row21;
    this.row22 = row22;
    this.row3 = row3;
    this.row4 = row4;
    this.row5 = row5;
    this.row6 = row6;
    this.row7 = row7;
    this.row8 = row8;
    this.row9 = row9;
  }
}
