package com.ixtatia.mbappfamily.generated.callback;

/**
 * Forwards a slider's progress to Listener, tagged with callbackId so the receiver knows which expression fired.
 */
public final class OnProgressChangedListener implements com.ixtatia.mbappfamily.utils.bindings.OnProgressChangedListener  {
    public final Listener listener;
    public final int callbackId;
    public OnProgressChangedListener(Listener listener, int callbackId) {
        this.listener = listener;
        this.callbackId = callbackId;
    }

    @Override
    public void onProgressChanged(float arg0) {
        this.listener._internalCallbackOnProgressChanged(this.callbackId , arg0);
    }

    public interface Listener {
        void _internalCallbackOnProgressChanged(int sourceId , float progress);
    }
}
