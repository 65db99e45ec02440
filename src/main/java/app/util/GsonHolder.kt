/*
 * Shares one Gson instance and wraps its conversions so that a null source, null or empty JSON
 * text, JSON null or a null target class yields null without calling Gson.
 */
package app.util

import com.google.gson.Gson
import com.google.gson.JsonElement

/** The app's one Gson, and null-safe JSON conversions on it. */
object GsonHolder {

    val gson: Gson = Gson()

    fun toJson(src: Any?): String? = src?.let { gson.toJson(it) }

    fun <T> fromJson(json: String?, type: Class<T>?): T? =
        if (json.isNullOrEmpty() || type == null) null else gson.fromJson(json, type)

    fun <T> fromJson(json: JsonElement?, type: Class<T>?): T? =
        if (json == null || json.isJsonNull || type == null) null else gson.fromJson(json, type)
}
