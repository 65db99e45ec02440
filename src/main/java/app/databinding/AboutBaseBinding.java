/*
 * Abstract base that a concrete binding for the about layout extends. It only stores the screen's
 * views as public fields, so screen code can reach them without lookups; the concrete class fills
 * them through this constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the about screen: version rows, website and privacy links, the update check.
 */
public abstract class AboutBaseBinding extends ViewDataBinding {
    public final LinearLayout AppVersion;
    public final LinearLayout addMesh;
    public final TextView currentVersion;
    public final TextView deviceName;
    public final TextView officialWebsite;
    public final TextView privacy;
    public final TextView versionUpdate;

    /**
     * _localFieldCount is passed to ViewDataBinding unchanged and is the number of observed fields
     * the subclass tracks.
     */
    public AboutBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout AppVersion, LinearLayout addMesh, TextView currentVersion, TextView deviceName, TextView officialWebsite, TextView privacy, TextView versionUpdate) {
        super(_bindingComponent, _root, _localFieldCount);
        this.AppVersion = AppVersion;
        this.addMesh = addMesh;
        this.currentVersion = currentVersion;
        this.deviceName = deviceName;
        this.officialWebsite = officialWebsite;
        this.privacy = privacy;
        this.versionUpdate = versionUpdate;
    }
}
