/*
 * Holds the views of a camera scan screen: status and hint texts, a CameraX PreviewView for the
 * live image, a viewfinder overlay and an included toolbar binding. The abstract class only stores
 * the constructor's arguments in final fields for a subclass to supply.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ScanBinding extends ViewDataBinding {

    public final android.widget.TextView statusText;
    public final android.widget.TextView hintText;
    public final androidx.camera.view.PreviewView previewView;
    public final BaseToolbarBinding titleBarBinding;
    public final com.king.view.viewfinderview.ViewfinderView viewfinderView;

    public ScanBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView statusText
        , android.widget.TextView hintText
        , androidx.camera.view.PreviewView previewView
        , BaseToolbarBinding titleBarBinding
        , com.king.view.viewfinderview.ViewfinderView viewfinderView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.statusText = statusText;
        this.hintText = hintText;
        this.previewView = previewView;
        this.titleBarBinding = titleBarBinding;
        this.viewfinderView = viewfinderView;
    }
}
