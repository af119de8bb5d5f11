/*
 * Forwards each view click to one shared Listener together with a fixed callbackId, so a single
 * Listener can serve several views and tell them apart.
 */
package com.ixtatia.mycar.core.ui.contract.generated.callback;

import android.view.View;

public final class OnClickListener implements View.OnClickListener  {
    public final Listener listener;
    public final int callbackId;
    public OnClickListener(Listener listener, int callbackId) {
        this.listener = listener;
        this.callbackId = callbackId;
    }

    @Override
    public void onClick(View arg0) {
        // The id fixed at construction identifies the clicked view's callback.
        this.listener._internalCallbackOnClick(this.callbackId , arg0);
    }

    public interface Listener {
        void _internalCallbackOnClick(int sourceId , View callbackArg_0);
    }
}
