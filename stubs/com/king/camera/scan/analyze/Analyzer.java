// A stand-in for camera-scan's Analyzer (com.github.jenly1314:camera-scan), which is not served here; with no camera it is given no frames.
package com.king.camera.scan.analyze;

public interface Analyzer<T> {
}
