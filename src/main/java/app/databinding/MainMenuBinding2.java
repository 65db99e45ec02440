/*
 * Abstract binding for a drawer-based main screen. It holds the top bar images, a bottom radio
 * menu with four MyRadioButton entries, a fragment container, a drawer list with the user's head
 * image and name, and a MainViewModel field. HomeBinding is the concrete subclass and fills every
 * view field.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.menu.MainViewModel;

import com.tellato.dalrivo.view.MyRadioButton;

public abstract class MainMenuBinding2 extends ViewDataBinding {

    public final ImageView addButton;

    public final RadioGroup bottomMenu;

    public final ImageView closeButton;

    /**
     * In HomeBinding this is the root view, taken from slot 0.
     */
    public final DrawerLayout drawer;

    public final FrameLayout fragmentContainer;

    public final MyRadioButton homeButton;

    public final MyRadioButton manageButton;

    public final ImageView menuButton;

    public final MyRadioButton messageButton;

    /**
     * This is the drawer's list; its adapter is not set here.
     */
    public final RecyclerView recyclerView;

    public final MyRadioButton toolsButton;

    public final ImageView userHead;

    public final TextView userName;

    /**
     * getViewModel returns this field directly, and it stays null until setViewModel runs.
     */
    public MainViewModel viewModel;

    /**
     * The parameters are sorted alphabetically by field name, from addButton to userName. Several
     * arguments share a type (four MyRadioButton, four ImageView), so a misplaced one compiles
     * silently.
     */
    public MainMenuBinding2(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView addButton, RadioGroup bottomMenu, ImageView closeButton, DrawerLayout drawer,
        FrameLayout fragmentContainer, MyRadioButton homeButton, MyRadioButton manageButton,
        ImageView menuButton, MyRadioButton messageButton, RecyclerView recyclerView,
        MyRadioButton toolsButton, ImageView userHead, TextView userName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addButton = addButton;
        this.bottomMenu = bottomMenu;
        this.closeButton = closeButton;
        this.drawer = drawer;
        this.fragmentContainer = fragmentContainer;
        this.homeButton = homeButton;
        this.manageButton = manageButton;
        this.menuButton = menuButton;
        this.messageButton = messageButton;
        this.recyclerView = recyclerView;
        this.toolsButton = toolsButton;
        this.userHead = userHead;
        this.userName = userName;
    }

    public abstract void setViewModel(MainViewModel viewModel);

    /**
     * Returns the stored reference unchanged.
     */
    public MainViewModel getViewModel() {
        return viewModel;
    }
}
