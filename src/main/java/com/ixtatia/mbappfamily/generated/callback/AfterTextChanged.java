package com.ixtatia.mbappfamily.generated.callback;

import android.text.Editable;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Forwards the edited text to Listener. It is tagged with callbackId so the receiver knows which expression fired.
 */
public final class AfterTextChanged implements TextViewBindingAdapter.AfterTextChanged  {
    public final Listener listener;
    public final int callbackId;
    public AfterTextChanged(Listener listener, int callbackId) {
        this.listener = listener;
        this.callbackId = callbackId;
    }

    @Override
    public void afterTextChanged(Editable arg0) {
        this.listener._internalCallbackAfterTextChanged(this.callbackId , arg0);
    }

    public interface Listener {
        void _internalCallbackAfterTextChanged(int sourceId , Editable callbackArg_0);
    }
}
