// A stand-in for zxing-lite's MultiFormatAnalyzer (com.github.jenly1314:zxing-lite), which is not served here: a zxing core reader set up with the given hints; with no camera it is given no frames.
package com.king.zxing.analyze;

import com.google.zxing.MultiFormatReader;
import com.google.zxing.Result;
import com.king.camera.scan.analyze.Analyzer;
import com.king.zxing.DecodeConfig;

public class MultiFormatAnalyzer implements Analyzer<Result> {
    private final DecodeConfig mDecodeConfig;
    private final MultiFormatReader mReader = new MultiFormatReader();

    public MultiFormatAnalyzer(DecodeConfig config) {
        mDecodeConfig = config == null ? new DecodeConfig() : config;
        mReader.setHints(mDecodeConfig.getHints());
    }
}
