package com.ixtatia.ris.enterprise.core.generated.callback;

import com.branovex.mbuidesignkit.interoperability.widgets.MBBaseAbstractCompoundButton;

/**
 * Forwards a checked-state change to Listener, tagged with callbackId so the receiver knows which expression fired.
 */
public final class CheckedChangedListener implements MBBaseAbstractCompoundButton.CheckedChangedListener  {
    public final Listener listener;
    public final int callbackId;
    public CheckedChangedListener(Listener listener, int callbackId) {
        this.listener = listener;
        this.callbackId = callbackId;
    }

    @Override
    public void onCheckedChanged(boolean arg0) {
        this.listener._internalCallbackOnCheckedChanged(this.callbackId , arg0);
    }

    public interface Listener {
        void _internalCallbackOnCheckedChanged(int sourceId , boolean callbackArg_0);
    }
}
