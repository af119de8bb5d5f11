/*
 * Adapts the toolbar's button-click callback to a Listener, passing along the source id fixed at
 * construction, so one Listener can tell several toolbars apart.
 */
package com.ixtatia.mycar.generated.callback;

import com.branovex.mbuidesignkit.interoperability.widgets.toolbar.MBToolbar;

public final class OnButtonClickedListener implements MBToolbar.OnButtonClickedListener {
    final Listener mListener;
    final int mSourceId;
    public OnButtonClickedListener(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }
    @Override
    public void onButtonClicked() {
        mListener._internalCallbackOnButtonClicked(mSourceId );
    }
    public interface Listener {
        void _internalCallbackOnButtonClicked(int sourceId );
    }
}
