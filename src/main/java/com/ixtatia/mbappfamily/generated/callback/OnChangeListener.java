package com.ixtatia.mbappfamily.generated.callback;

import com.ixtatia.mbappfamily.views.ModelNumberPicker;

/**
 * Forwards a number picker's newly picked item to Listener, tagged with callbackId so the receiver knows which
 * expression fired.
 */
public final class OnChangeListener implements ModelNumberPicker.OnChangeListener  {
    public final Listener listener;
    public final int callbackId;
    public OnChangeListener(Listener listener, int callbackId) {
        this.listener = listener;
        this.callbackId = callbackId;
    }

    @Override
    public void onChange(ModelNumberPicker.Pickable arg0) {
        this.listener._internalCallbackOnChange(this.callbackId , arg0);
    }

    public interface Listener {
        void _internalCallbackOnChange(int sourceId , ModelNumberPicker.Pickable callbackArg_0);
    }
}
