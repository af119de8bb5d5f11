/*
 * Wraps the pin input's change callback and passes each new pin string on to a shared Listener,
 * together with the source id fixed at construction.
 */
package mercedesbenz.feature.common.generated.callback;

import com.branovex.mbuidesignkit.interoperability.widgets.formelements.MBPinTextInput;

public final class PinListener implements MBPinTextInput.PinListener {
    final Listener mListener;

    final int mSourceId;

    public PinListener(Listener listener, int id) {
        mListener = listener;
        mSourceId = id;
    }

    @Override
    public void onPinChanged(java.lang.String p1) {
        // p1 is forwarded exactly as received, with no check for null or empty text.
        mListener._internalCallbackOnPinChanged(mSourceId , p1);
    }

    public interface Listener {
        void _internalCallbackOnPinChanged(int sourceId , java.lang.String p1);
    }
}
