/*
 * Bridges a pin text input's change callback to a shared Listener, tagging each change with the
 * source id fixed at construction.
 */
package com.ixtatia.mbappfamily.generated.callback;

import com.branovex.mbuidesignkit.interoperability.widgets.formelements.MBPinTextInput;

public final class PinListener implements MBPinTextInput.PinListener {
  final Listener mListener;

  final int mSourceId;

  public PinListener(Listener listener, int sourceId) {
    mListener = listener;
    mSourceId = sourceId;
  }

  @Override
  public void onPinChanged(String enteredPin) {
    // The stored id tells one shared Listener which input produced this pin.
    mListener._internalCallbackOnPinChanged(mSourceId, enteredPin);
  }

  public interface Listener {
    void _internalCallbackOnPinChanged(int sourceId, String enteredPin);
  }
}
