/*
 * Adapts the widget's last-digit callback to a shared Listener, tagging each call with the
 * sourceId fixed at construction so one owner can tell several inputs apart.
 */
package mercedesbenz.feature.digitalextras.generated.callback;

import com.branovex.mbuidesignkit.interoperability.widgets.formelements.MBPinTextInput;

public final class LastDigitEnteredListener implements MBPinTextInput.LastDigitEnteredListener {

    public interface Listener {
        void _internalCallbackOnEntered(int sourceId );
    }

    final Listener mListener;
    final int mSourceId;

    public LastDigitEnteredListener(Listener listener, int sourceId) {
        this.mListener = listener;
        this.mSourceId = sourceId;
    }

    @Override
    public void onEntered() {
        // Only the stored id is forwarded, because the event carries no data of its own.
        mListener._internalCallbackOnEntered(mSourceId);
    }
}
