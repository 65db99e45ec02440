// A stand-in for camera-scan's BaseCameraScanActivity (com.github.jenly1314:camera-scan), which is not served here: same flow (layout, flashlight view, camera permission), no camera.
package com.king.camera.scan;

import android.Manifest;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.camera.view.PreviewView;

import com.king.camera.scan.analyze.Analyzer;
import com.king.camera.scan.util.PermissionUtils;

public abstract class BaseCameraScanActivity<T> extends AppCompatActivity implements CameraScan.OnScanResultCallback<T> {
    private static final int CAMERA_PERMISSION_REQUEST_CODE = 0x86;

    protected PreviewView previewView;
    protected View ivFlashlight;
    private CameraScan<T> mCameraScan;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (isContentView()) {
            setContentView(getLayoutId());
        }
        initUI();
    }

    public void initUI() {
        previewView = findViewById(getPreviewViewId());
        int ivFlashlightId = getFlashlightId();
        if (ivFlashlightId != View.NO_ID && ivFlashlightId != 0) {
            ivFlashlight = findViewById(ivFlashlightId);
            if (ivFlashlight != null) {
                ivFlashlight.setOnClickListener(v -> onClickFlashlight());
            }
        }
        initCameraScan(getCameraScan());
        startCamera();
    }

    public void initCameraScan(CameraScan<T> cameraScan) {
        cameraScan.setAnalyzer(createAnalyzer())
                .bindFlashlightView(ivFlashlight)
                .setOnScanResultCallback(this);
    }

    protected void onClickFlashlight() {
        toggleTorchState();
    }

    protected void toggleTorchState() {
        boolean isTorch = getCameraScan().isTorchEnabled();
        getCameraScan().enableTorch(!isTorch);
        if (ivFlashlight != null) {
            ivFlashlight.setSelected(!isTorch);
        }
    }

    public void startCamera() {
        if (PermissionUtils.checkPermission(this, Manifest.permission.CAMERA)) {
            getCameraScan().startCamera();
        } else {
            PermissionUtils.requestPermission(this, Manifest.permission.CAMERA, CAMERA_PERMISSION_REQUEST_CODE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == CAMERA_PERMISSION_REQUEST_CODE) {
            requestCameraPermissionResult(permissions, grantResults);
        }
    }

    public void requestCameraPermissionResult(String[] permissions, int[] grantResults) {
        if (PermissionUtils.requestPermissionsResult(Manifest.permission.CAMERA, permissions, grantResults)) {
            startCamera();
        } else {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        getCameraScan().release();
        super.onDestroy();
    }

    public boolean isContentView() {
        return true;
    }

    // The library's own resources are looked up by name, as they would be after resource merging.
    public int getLayoutId() {
        // An app with no layout named camera_scan gets 0 here, and setContentView(0) then throws,
        // while camera-scan ships that layout itself.
        return getResources().getIdentifier("camera_scan", "layout", getPackageName());
    }

    public int getPreviewViewId() {
        return getResources().getIdentifier("previewView", "id", getPackageName());
    }

    /**
     * A missing id gives 0, which initUI treats as having no flashlight view.
     */
    public int getFlashlightId() {
        return getResources().getIdentifier("ivFlashlight", "id", getPackageName());
    }

    public CameraScan<T> getCameraScan() {
        if (mCameraScan == null) {
            mCameraScan = createCameraScan(previewView);
        }
        return mCameraScan;
    }

    public CameraScan<T> createCameraScan(PreviewView previewView) {
        return new BaseCameraScan<>(this, previewView);
    }

    public abstract Analyzer<T> createAnalyzer();
}
