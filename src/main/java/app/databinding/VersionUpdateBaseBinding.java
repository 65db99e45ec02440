/*
 * Holds the views of the firmware upgrade screen: the current version label and value, a
 * new-version layout with its label, value and release notes, check-update and update buttons, a
 * data-loading view and an included title bar. The FirmwareUpgradeViewModel that the layout binds
 * is stored in mVersionModel by the subclass's setVersionModel and read back through
 * getVersionModel.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import com.tellato.dalrivo.view.DataInitView;
import com.tellato.dalrivo.view.InnerBlurButton;
import firmware.upgrade.FirmwareUpgradeViewModel;

/**
 * Firmware versions (current and new, with release notes) and the check and update buttons, under a title bar.
 */
public abstract class VersionUpdateBaseBinding extends ViewDataBinding {
    public final InnerBlurButton checkUpdate;
    public final TextView currVersion;
    public final TextView currVersionName;
    public final DataInitView dataInitView;
    public final TextView newVersion;
    public final ConstraintLayout newVersionLayout;
    public final TextView newVersionName;
    public final TextView releaseNotes;
    public final TitleBarBinding titleBarBinding;
    public final InnerBlurButton update;
    /**
     * Null until setVersionModel runs, because the constructor never sets it.
     */
    protected FirmwareUpgradeViewModel mVersionModel;

    /**
     * The view parameters follow the alphabetical order of their field names, so adding a view
     * shifts every later argument a subclass passes.
     */
    public VersionUpdateBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, InnerBlurButton checkUpdate, TextView currVersion, TextView currVersionName, DataInitView dataInitView, TextView newVersion, ConstraintLayout newVersionLayout, TextView newVersionName, TextView releaseNotes, TitleBarBinding titleBarBinding, InnerBlurButton update) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkUpdate = checkUpdate;
        this.currVersion = currVersion;
        this.currVersionName = currVersionName;
        this.dataInitView = dataInitView;
        this.newVersion = newVersion;
        this.newVersionLayout = newVersionLayout;
        this.newVersionName = newVersionName;
        this.releaseNotes = releaseNotes;
        this.titleBarBinding = titleBarBinding;
        this.update = update;
    }

    public abstract void setVersionModel(FirmwareUpgradeViewModel versionModel);

    public FirmwareUpgradeViewModel getVersionModel() {
        return mVersionModel;
    }
}
