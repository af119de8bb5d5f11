/*
 * Adapts the pin input's last-digit callback to a shared Listener, forwarding the id fixed at
 * construction so that one Listener can tell several inputs apart.
 */
package mercedesbenz.feature.common.generated.callback;

import com.branovex.mbuidesignkit.interoperability.widgets.formelements.MBPinTextInput;

public final class LastDigitEnteredListener implements MBPinTextInput.LastDigitEnteredListener {
    final Listener mListener;

    final int mSourceId;

    public LastDigitEnteredListener(Listener listener, int id) {
        mListener = listener;
        mSourceId = id;
    }

    @Override
    public void onEntered() {
        mListener._internalCallbackOnEntered(mSourceId);
    }

    public interface Listener {
        /**
         * Receives the id given to the constructor, never a value taken from the input itself.
         */
        void _internalCallbackOnEntered(int sourceId );
    }
}
