// A stand-in for camera-scan's AnalyzeResult (com.github.jenly1314:camera-scan), which is not served here.
package com.king.camera.scan;

public class AnalyzeResult<T> {
    private final T mResult;

    public AnalyzeResult(T result) {
        mResult = result;
    }

    public T getResult() {
        return mResult;
    }
}
