// A stand-in for zxing-lite's BarcodeCameraScanActivity (com.github.jenly1314:zxing-lite), which is not served here; it opens no camera.
package com.king.zxing;

import android.view.View;

import com.google.zxing.Result;
import com.king.camera.scan.BaseCameraScanActivity;
import com.king.view.viewfinderview.ViewfinderView;

public abstract class BarcodeCameraScanActivity extends BaseCameraScanActivity<Result> {
    protected ViewfinderView viewfinderView;

    @Override
    public void initUI() {
        int viewfinderViewId = getViewfinderViewId();
        if (viewfinderViewId != View.NO_ID && viewfinderViewId != 0) {
            viewfinderView = findViewById(viewfinderViewId);
        }
        super.initUI();
    }

    public int getViewfinderViewId() {
        // Found by name here, so 0 and no viewfinder when the app lacks that id.
        return getResources().getIdentifier("viewfinderView", "id", getPackageName());
    }

    @Override
    public int getLayoutId() {
        return getResources().getIdentifier("zxl_camera_scan", "layout", getPackageName());
    }
}
