// A stand-in for zxing-lite's DecodeConfig (com.github.jenly1314:zxing-lite), which is not served here.
package com.king.zxing;

import com.google.zxing.DecodeHintType;

import java.util.Map;

public class DecodeConfig {
    private Map<DecodeHintType, Object> hints = DecodeFormatManager.DEFAULT_HINTS;
    /**
     * Nothing here reads these flags; in the library they add rotated and inverted tries and
     * full-frame scanning.
     */
    private boolean isSupportVerticalCode;
    private boolean isSupportLuminanceInvert;
    private boolean isFullAreaScan;

    public Map<DecodeHintType, Object> getHints() {
        return hints;
    }

    public DecodeConfig setHints(Map<DecodeHintType, Object> hints) {
        this.hints = hints;
        return this;
    }

    public DecodeConfig setSupportVerticalCode(boolean supportVerticalCode) {
        isSupportVerticalCode = supportVerticalCode;
        return this;
    }

    public DecodeConfig setSupportLuminanceInvert(boolean supportLuminanceInvert) {
        isSupportLuminanceInvert = supportLuminanceInvert;
        return this;
    }

    public DecodeConfig setFullAreaScan(boolean fullAreaScan) {
        isFullAreaScan = fullAreaScan;
        return this;
    }
}
