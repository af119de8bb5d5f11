/*
 * Adapts the checkbox's one-argument checked-change callback into a Listener call that also
 * carries the callbackId fixed at construction. One Listener can therefore serve several
 * checkboxes and tell them apart by id.
 */
package mercedesbenz.feature.legal.generated.callback;

import com.branovex.mbuidesignkit.interoperability.widgets.MBBaseAbstractCompoundButton;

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
        void _internalCallbackOnCheckedChanged(int sourceId , boolean checked);
    }
}
