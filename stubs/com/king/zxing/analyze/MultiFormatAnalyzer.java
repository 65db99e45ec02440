// A stand-in for zxing-lite's MultiFormatAnalyzer (com.github.jenly1314:zxing-lite), which is not served here: zxing core's reader, set up with the given hints, decodes each frame.
package com.king.zxing.analyze;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.LuminanceSource;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.king.camera.scan.AnalyzeResult;
import com.king.camera.scan.analyze.Analyzer;
import com.king.zxing.DecodeConfig;

public class MultiFormatAnalyzer implements Analyzer<Result> {
    private final DecodeConfig mDecodeConfig;
    private final MultiFormatReader mReader = new MultiFormatReader();

    public MultiFormatAnalyzer(DecodeConfig config) {
        mDecodeConfig = config == null ? new DecodeConfig() : config;
        mReader.setHints(mDecodeConfig.getHints());
    }

    @Override
    public AnalyzeResult<Result> analyze(byte[] data, int width, int height) {
        // Decodes the whole frame once, where the library by default crops to a centred area and
        // may retry rotated or inverted.
        LuminanceSource source = new PlanarYUVLuminanceSource(data, width, height, 0, 0, width, height, false);
        try {
            return new AnalyzeResult<>(mReader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source))));
        } catch (ReaderException e) {
            return null;
        } finally {
            mReader.reset();
        }
    }
}
