/*
 * Concrete binding for a menu row that shows a MainMenu's icon, name and description. setMainMenu
 * stores the item and sets dirty bit 0x1, and invalidateAll sets the flags to 2. executeBindings
 * reads and clears the flags under lock, then writes all three views when either bit is set. There
 * are no includes or id-mapped views, so mapBindings fills the four slots from the views that
 * carry expressions.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.tellato.dalrivo.entity.MainMenu;

import app.adapters.TextBindingAdapter;

public class MenuItemBinding extends MainMenuItemBinding {
  public static final IncludedLayouts sIncludes = null;

  public static final SparseIntArray sViewsWithIds = null;

  // views
  public final ConstraintLayout mboundView0;

  // Pending rebind flags; -1 until the first binding pass
  public long mDirtyFlags = -1L;

  @Override
  public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }
  public MenuItemBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  public MenuItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[3]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[2]
        );
    // Clears the tags left on the mapped views. Subtitle, icon and title sit in slots 3, 1 and 2.
    this.subtitleText.setTag(null);
    this.iconImage.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.titleText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void setMainMenu(MainMenu mainMenu) {
    this.mMainMenu = mainMenu;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Observers of this binding hear the change first; the view update runs later in
    // executeBindings.
    notifyPropertyChanged(4);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    // The flags are copied and zeroed in one locked step. A setMainMenu call racing with this pass
    // therefore sets a fresh bit and triggers another pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // localize variables for thread safety
    int iconImageImageResource = 0;
    int titleTextNameResId = 0;
    com.tellato.dalrivo.entity.MainMenu mainMenu = mMainMenu;
    java.lang.String subtitleTextDescription = null;
    int mainMenuIconResId = 0;
    java.lang.String mainMenuDescription = null;

    // Example: after invalidateAll the flags are 2, and 2 & 3 = 2, so the values are read. After
    // setMainMenu, bit 0x1 gives 1 & 3 = 1, which also reads them.
    long j = dirtyFlags & 3L;
    int menuNameId = 0;
    if (j != 0) {
      // With a null item the defaults remain (resource ids 0 and a null description), and these
      // are still written to the views below.
      if (mainMenu != null) {
        // read MainMenu.iconResId
        mainMenuIconResId = mainMenu.getIconResId();
        // read MainMenu.nameResId
        menuNameId = mainMenu.getNameResId();
        // read MainMenu.description
        mainMenuDescription = mainMenu.getDescription();
      }


      // read MainMenu.iconResId
      iconImageImageResource = mainMenuIconResId;
      // read MainMenu.nameResId
      titleTextNameResId = menuNameId;
      // read MainMenu.description
      subtitleTextDescription = mainMenuDescription;
    }
    if ((dirtyFlags & 3L) != 0) {

      TextBindingAdapter.setText(this.subtitleText, subtitleTextDescription);
      this.iconImage.setImageResource(iconImageImageResource);
      // Uses the string-resource overload of setText, so nameResId must name a string resource.
      this.titleText.setText(titleTextNameResId);
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 2;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }
}
