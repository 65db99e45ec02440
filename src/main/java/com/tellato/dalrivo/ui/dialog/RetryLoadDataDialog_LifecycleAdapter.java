/*
 * Relays ON_DESTROY from a lifecycle owner to RetryLoadDataDialog.onUIDestroy; ON_ANY passes and
 * other events are ignored.
 */
package com.tellato.dalrivo.ui.dialog;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class RetryLoadDataDialog_LifecycleAdapter implements GeneratedAdapter {

    public final RetryLoadDataDialog dialog;

    public RetryLoadDataDialog_LifecycleAdapter(RetryLoadDataDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_DESTROY) {
            // Without a logger the call always runs; with one, it runs only when the logger
            // approves this name and call type.
            if (!hasLogger || logger.approveCall("onUIDestroy", 1)) {
                dialog.onUIDestroy();
            }
        }
    }
}
