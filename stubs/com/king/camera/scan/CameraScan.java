// A stand-in for camera-scan's CameraScan (com.github.jenly1314:camera-scan), which is not served here; it drives no camera.
package com.king.camera.scan;

import android.view.View;

import com.king.camera.scan.analyze.Analyzer;

public abstract class CameraScan<T> {
    public abstract CameraScan<T> setAnalyzeImage(boolean analyze);

    public abstract CameraScan<T> setAnalyzer(Analyzer<T> analyzer);

    public abstract CameraScan<T> setPlayBeep(boolean playBeep);

    public abstract CameraScan<T> setOnScanResultCallback(OnScanResultCallback<T> callback);

    public abstract CameraScan<T> bindFlashlightView(View flashlightView);

    public abstract void startCamera();

    public abstract void release();

    public abstract void enableTorch(boolean torch);

    public abstract boolean isTorchEnabled();

    public interface OnScanResultCallback<T> {
        void onScanResultCallback(AnalyzeResult<T> result);
    }
}
