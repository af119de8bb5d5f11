/*
 * Adapts the widget's PIN-change callback to a shared Listener, forwarding each new PIN string
 * together with the sourceId fixed at construction.
 */
package mercedesbenz.feature.digitalextras.generated.callback;

import com.branovex.mbuidesignkit.interoperability.widgets.formelements.MBPinTextInput;

public final class PinListener implements MBPinTextInput.PinListener {

    public interface Listener {
        void _internalCallbackOnPinChanged(int sourceId , java.lang.String pin);
    }

    final Listener mListener;
    final int mSourceId;

    public PinListener(Listener listener, int sourceId) {
        this.mListener = listener;
        this.mSourceId = sourceId;
    }

    @Override
    public void onPinChanged(java.lang.String pin) {
        // The pin is passed through unchanged, so the owner receives exactly the value the widget
        // reported.
        mListener._internalCallbackOnPinChanged(mSourceId, pin);
    }
}
