/*
 * Holds the title, icon and subtitle views of a main-menu item layout, together with the MainMenu
 * entry bound to it. Being abstract, it leaves storing that entry, and refreshing the views from
 * it, to a subclass's setMainMenu.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.tellato.dalrivo.entity.MainMenu;

public abstract class MainMenuItemBinding extends ViewDataBinding {

    public final android.widget.TextView titleText;
    public final android.widget.ImageView iconImage;
    public final android.widget.TextView subtitleText;

    /**
     * The entry shown by this item. It stays null until a subclass's setMainMenu sets it.
     */
    public MainMenu mMainMenu;

    public MainMenuItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView titleText
        , android.widget.ImageView iconImage
        , android.widget.TextView subtitleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.iconImage = iconImage;
        this.subtitleText = subtitleText;
    }
    public abstract void setMainMenu(MainMenu MainMenu);
}
