// A stand-in for zxing-lite's DecodeFormatManager (com.github.jenly1314:zxing-lite), which is not served here: decode hints for zxing core.
package com.king.zxing;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.DecodeHintType;

import java.util.Arrays;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

public final class DecodeFormatManager {
    public static final Map<DecodeHintType, Object> ALL_HINTS = createDecodeHints(Arrays.asList(BarcodeFormat.values()));
    public static final Map<DecodeHintType, Object> DEFAULT_HINTS = createDecodeHints(Arrays.asList(
            BarcodeFormat.QR_CODE, BarcodeFormat.CODE_128, BarcodeFormat.EAN_13, BarcodeFormat.UPC_A));

    private DecodeFormatManager() {
    }

    private static Map<DecodeHintType, Object> createDecodeHints(List<BarcodeFormat> formats) {
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.POSSIBLE_FORMATS, formats);
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
        return hints;
    }
}
