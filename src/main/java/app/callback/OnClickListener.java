/*
 * Each instance pairs one Listener with one fixed id, so a single binding method can tell apart
 * clicks from several views.
 */
package app.callback;

import android.view.View;

/**
 * The click listener the data-binding compiler generates: hands a click on to its binding with
 * the callback's source id.
 */
public final class OnClickListener implements View.OnClickListener {
    final Listener mListener;
    /**
     * Set once at construction and passed back on every click.
     */
    final int mSourceId;

    public OnClickListener(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(View callbackArg_0) {
        mListener._internalCallbackOnClick(mSourceId, callbackArg_0);
    }

    public interface Listener {
        void _internalCallbackOnClick(int sourceId, View callbackArg_0);
    }
}
