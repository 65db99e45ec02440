// A stand-in for camera-scan's Analyzer (com.github.jenly1314:camera-scan), which is not served here; the camera stand-in gives it each frame as its luminance plane.
package com.king.camera.scan.analyze;

import com.king.camera.scan.AnalyzeResult;

public interface Analyzer<T> {
    /** Reads one frame (its Y plane, one byte a pixel); null when the frame holds nothing. */
    AnalyzeResult<T> analyze(byte[] data, int width, int height);
}
