// A stand-in for camera-scan's BaseCameraScan (com.github.jenly1314:camera-scan), which is not served here: it keeps its settings and opens no camera, so no frame is analyzed.
package com.king.camera.scan;

import android.content.Context;
import android.view.View;

import androidx.camera.view.PreviewView;

import com.king.camera.scan.analyze.Analyzer;

public class BaseCameraScan<T> extends CameraScan<T> {
    private final Context mContext;
    private final PreviewView mPreviewView;
    private Analyzer<T> mAnalyzer;
    private OnScanResultCallback<T> mOnScanResultCallback;
    private View flashlightView;
    private volatile boolean isAnalyze = true;
    private boolean isPlayBeep = false;
    private boolean isTorch = false;

    public BaseCameraScan(Context context, PreviewView previewView) {
        mContext = context;
        mPreviewView = previewView;
    }

    @Override
    public CameraScan<T> setAnalyzeImage(boolean analyze) {
        isAnalyze = analyze;
        return this;
    }

    @Override
    public CameraScan<T> setAnalyzer(Analyzer<T> analyzer) {
        mAnalyzer = analyzer;
        return this;
    }

    @Override
    public CameraScan<T> setPlayBeep(boolean playBeep) {
        isPlayBeep = playBeep;
        return this;
    }

    @Override
    public CameraScan<T> setOnScanResultCallback(OnScanResultCallback<T> callback) {
        mOnScanResultCallback = callback;
        return this;
    }

    @Override
    public CameraScan<T> bindFlashlightView(View v) {
        flashlightView = v;
        return this;
    }

    @Override
    public void startCamera() {
        // no camera here
    }

    @Override
    public void release() {
        isAnalyze = false;
        flashlightView = null;
    }

    @Override
    public void enableTorch(boolean torch) {
        isTorch = torch;
    }

    @Override
    public boolean isTorchEnabled() {
        return isTorch;
    }
}
