// A stand-in for camera-scan's BaseCameraScan (com.github.jenly1314:camera-scan), which is not served here: it keeps its settings and opens no camera;
// its frames come from the image file a run names in the setting "app.camera.image" (none named: no frames).
package com.king.camera.scan;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.camera.view.PreviewView;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;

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
    private volatile boolean isReleased = false;
    private volatile boolean isResultPending = false;
    private Thread frames;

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
        // Only the flag is kept, so no beep is played when a result comes, unlike camera-scan,
        // which beeps when this is on.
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
        String image = System.getProperty("app.camera.image");
        if (image == null || frames != null) return;
        Bitmap bitmap;
        try {
            byte[] bytes = Files.readAllBytes(Paths.get(image));
            bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (IOException e) {
            return;
        }
        if (bitmap == null) return;
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        byte[] luminance = new byte[pixels.length];
        for (int i = 0; i < pixels.length; i++) {
            int p = pixels[i];
            luminance[i] = (byte) ((299 * ((p >> 16) & 0xff) + 587 * ((p >> 8) & 0xff) + 114 * (p & 0xff)) / 1000);
        }
        Handler main = new Handler(Looper.getMainLooper());
        // a frame every 100 ms while analyzing; a result is handed to the callback on the main thread, one at a time
        frames = new Thread(() -> {
            while (!isReleased) {
                Analyzer<T> analyzer = mAnalyzer;
                AnalyzeResult<T> result = isAnalyze && !isResultPending && analyzer != null ? analyzer.analyze(luminance, width, height) : null;
                if (result != null) {
                    isResultPending = true;
                    main.post(() -> {
                        isResultPending = false;
                        if (isAnalyze && !isReleased && mOnScanResultCallback != null) mOnScanResultCallback.onScanResultCallback(result);
                    });
                }
                try {
                    Thread.sleep(100);
                } catch (InterruptedException e) {
                    return;
                }
            }
        }, "camera-frames");
        frames.setDaemon(true);
        frames.start();
    }

    @Override
    public void release() {
        // Only flags change here. The frame thread ends at its next loop check, at most one 100 ms
        // sleep later, and a result already posted is dropped by its isReleased check. camera-scan
        // also stops the camera.
        isReleased = true;
        isAnalyze = false;
        flashlightView = null;
    }

    @Override
    public void enableTorch(boolean torch) {
        // Only the flag changes and no torch is lit, while camera-scan switches the camera's
        // torch.
        isTorch = torch;
    }

    @Override
    public boolean isTorchEnabled() {
        return isTorch;
    }
}
