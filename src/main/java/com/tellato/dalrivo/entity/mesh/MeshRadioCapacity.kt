/*
 * Describes what one radio supports as a tree: modes, each with bandwidths, each with raw channel
 * strings. Lookups match mode and bandwidth names ignoring case and take the first hit, and the
 * nested classes supply spinner labels that add a description in parentheses when present.
 */
package com.tellato.dalrivo.entity.mesh

import com.tellato.dalrivo.view.WifiRadioSpinner

import java.util.ArrayList

/**
 * radio capacity info: maybe MODE / BANDWIDTH / CHANNEL...
 */
class MeshRadioCapacity {
    var radio: Int? = null
    var modes: ArrayList<Mode>? = null

    /**
     * Returns the bandwidths of the first mode equal to the argument ignoring case; a null mode,
     * null modes or no match give null.
     */
    fun getBandwidthList(mode: String?): ArrayList<Bandwidth>? {
        if (null != mode) {
            if (null != modes) {
                for (m in modes!!) {
                    if (m.mode.equals(mode, true)) {
                        return m.bandwidths
                    }
                }
            }
        }
        return null
    }

    fun getChannelList(mode: String?, bandwidth: String?): ArrayList<Channel>? {
        // A null bandwidth becomes an empty string, so it only matches a Bandwidth whose toString
        // is empty, including one with a null bandwidth field.
        var bandwidth = bandwidth
        if (null != mode) {
            if (null == bandwidth) {
                bandwidth = ""
            }
            if (null != modes) {
                for (m in modes!!) {
                    if (m.mode.equals(mode, true)) {
                        if (null != m.bandwidths) {
                            for (b in m.bandwidths!!) {
                                // Once a bandwidth matches, the search ends: a null channellist
                                // returns null without trying later modes.
                                if (b.toString().equals(bandwidth, true)) {
                                    if (null != b.channellist) {
                                        // Each raw channel is paired with the bandwidth's
                                        // autoChannel and description, e.g. channels "Auto" and
                                        // "6" with autoChannel "Auto" show "Auto(desc)" and "6".
                                        val channelArr = ArrayList<Channel>()
                                        for (c in b.channellist!!) {
                                            channelArr.add(
                                                Channel(
                                                    c,
                                                    b.autoChannel,
                                                    b.autoChannelDescription
                                                )
                                            )
                                        }
                                        return channelArr
                                    }
                                    return null
                                }
                            }
                        }
                    }
                }
            }
        }
        return null
    }

    class Mode(
        var mode: String?,
        var bandwidths: ArrayList<Bandwidth>?
    ) : WifiRadioSpinner.SpinnerItem {
        var description: String? = null
        override val viewString: String get() {
            // For mode "n" with description "fast" this shows "n(fast)"; without a description it
            // shows the bare mode.
            return if(description.isNullOrEmpty()) toString() else "$mode($description)"
        }

        override val dropDownViewString: String get() {
            return toString()
        }

        override fun toString() = if(null != mode) mode!! else ""
    }

    class Bandwidth(var bandwidth: String?, var channellist: ArrayList<String>?) : WifiRadioSpinner.SpinnerItem {
        var description: String? = null
        var autoChannel: String? = null //save for "auto" format
        var autoChannelDescription: String? = null //save for "auto" format

        override val viewString: String get() {
            return if(description.isNullOrEmpty()) toString() else "$bandwidth($description)"
        }

        override val dropDownViewString: String get() {
            return toString()
        }

        override fun toString() = if(null != bandwidth) bandwidth!! else ""
    }

    class Channel(val value: String, val autoValue: String?, val autoDescription: String?) : WifiRadioSpinner.SpinnerItem {

        override val viewString: String get() {
            // Adds autoDescription only when this value equals autoValue and the description is
            // non-empty; other channels show the bare value.
            return if(value == autoValue && !autoDescription.isNullOrEmpty()) "$value($autoDescription)" else toString()
        }

        override val dropDownViewString: String get() {
            return toString()
        }

        override fun toString() = value

    }
}
