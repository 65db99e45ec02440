// A stand-in for RxPermissions (com.github.tbruyelle:rxpermissions), which is not served here: it asks nothing and answers from the current permission state.
package com.tbruyelle.rxpermissions3

import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import io.reactivex.rxjava3.core.Observable

class RxPermissions(private val fragment: Fragment) {
    /** Emits true once if every permission is granted, else false. */
    fun request(vararg permissions: String): Observable<Boolean> = Observable.fromCallable {
        val context = fragment.requireContext()
        permissions.all {
            ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
        }
    }
}
