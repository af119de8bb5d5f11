package com.ixtatia.mbappfamily.generated.callback;

import com.branovex.mbuidesignkit.interoperability.widgets.formelements.MBBaseTextField;

/**
 * Forwards a text field's changed value to Listener, tagged with callbackId so the receiver knows which expression
 * fired.
 */
public final class ValueChangedListener implements MBBaseTextField.ValueChangedListener  {
    public final Listener listener;
    public final int callbackId;
    public ValueChangedListener(Listener listener, int callbackId) {
        this.listener = listener;
        this.callbackId = callbackId;
    }

    @Override
    public void onValueChanged(java.lang.String arg0) {
        this.listener._internalCallbackOnValueChanged(this.callbackId , arg0);
    }

    public interface Listener {
        void _internalCallbackOnValueChanged(int sourceId , java.lang.String callbackArg_0);
    }
}
