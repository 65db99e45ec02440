/*
 * Encrypts and decrypts strings with AES-GCM under one app-wide key created on first use. Each
 * encryption draws a fresh random 12-byte IV and puts it in front of the cipher text and its
 * 128-bit tag, and decryption splits that layout apart again.
 */
package util

import android.util.Base64
import com.tellato.dalrivo.app.MyApplication
import java.io.File
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.SecretKeySpec

// AES-GCM with a random 256-bit key that the app makes once and keeps in its private files.
private val credentialKey: SecretKey by lazy {
    // The key exists only in this file, so if the file is deleted, a new key is made and earlier
    // cipher texts can no longer be decrypted.
    val file = File(MyApplication.instance.filesDir, "credential.key")
    if (file.exists()) {
        SecretKeySpec(file.readBytes(), "AES")
    } else {
        KeyGenerator.getInstance("AES").apply { init(256) }.generateKey().also { file.writeBytes(it.encoded) }
    }
}

/** Encrypts this text; the result is Base64 of a 12-byte IV followed by the cipher text. */
fun String.encryptString(): String {
    // GCM requires that an IV never repeat under one key, so every call draws a new one.
    val iv = ByteArray(12).also { SecureRandom().nextBytes(it) }
    val cipher = Cipher.getInstance("AES/GCM/NoPadding")
    cipher.init(Cipher.ENCRYPT_MODE, credentialKey, GCMParameterSpec(128, iv))
    return Base64.encodeToString(iv + cipher.doFinal(toByteArray(Charsets.UTF_8)), Base64.NO_WRAP)
}

/** Decrypts text made by encryptString; null when it cannot be decrypted with the app's key. */
fun String.decryptString(): String? = try {
    val bytes = Base64.decode(this, Base64.NO_WRAP)
    val cipher = Cipher.getInstance("AES/GCM/NoPadding")
    // The first 12 bytes are the IV and the rest is cipher text plus tag. Altered data or data
    // from another key fails the tag check, and the catch turns that into null.
    cipher.init(Cipher.DECRYPT_MODE, credentialKey, GCMParameterSpec(128, bytes, 0, 12))
    String(cipher.doFinal(bytes, 12, bytes.size - 12), Charsets.UTF_8)
} catch (e: Exception) {
    null
}
