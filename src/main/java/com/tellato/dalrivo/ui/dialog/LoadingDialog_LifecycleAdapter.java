/*
 * Relays a lifecycle owner's ON_DESTROY event to LoadingDialog.onUIDestroy; the ON_ANY pass and
 * every other event do nothing.
 */
package com.tellato.dalrivo.ui.dialog;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class LoadingDialog_LifecycleAdapter implements GeneratedAdapter {
    public final LoadingDialog dialog;

    public LoadingDialog_LifecycleAdapter(LoadingDialog object) {
        this.dialog = object;
    }

    @Override // androidx.lifecycle.GeneratedAdapter
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        if (onAny) {
            return;
        }
        // With a logger present, the call runs only if the logger approves this name and call
        // type, which filters out repeats.
        if (event == Lifecycle.Event.ON_DESTROY && (!hasLogger || logger.approveCall("onUIDestroy", 1))) {
            this.dialog.onUIDestroy();
        }
    }
}
