package com.ixtatia.ris.enterprise.mymap.categorysearch.generated.callback;

import android.view.View;

/**
 * Forwards a focus change, the view and whether it has focus to Listener. It is tagged with callbackId so the
 * receiver knows which expression fired.
 */
public final class OnFocusChangeListener implements View.OnFocusChangeListener  {
    public final Listener listener;
    public final int callbackId;
    public OnFocusChangeListener(Listener listener, int callbackId) {
        this.listener = listener;
        this.callbackId = callbackId;
    }

    @Override
    public void onFocusChange(View arg0, boolean arg1) {
        this.listener._internalCallbackOnFocusChange(this.callbackId , arg0, arg1);
    }

    public interface Listener {
        void _internalCallbackOnFocusChange(int sourceId , View callbackArg_0, boolean callbackArg_1);
    }
}
