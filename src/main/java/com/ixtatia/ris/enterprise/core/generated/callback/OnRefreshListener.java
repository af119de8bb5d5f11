package com.ixtatia.ris.enterprise.core.generated.callback;

/**
 * Forwards a swipe refresh to Listener. It is tagged with callbackId so the receiver knows which
 * expression fired.
 */
public final class OnRefreshListener implements androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener {
    public final Listener listener;
    public final int callbackId;
    public OnRefreshListener(Listener listener, int callbackId) {
        this.listener = listener;
        this.callbackId = callbackId;
    }

    @Override
    public void onRefresh() {
        this.listener._internalCallbackOnRefresh(this.callbackId);
    }

    public interface Listener {
        void _internalCallbackOnRefresh(int sourceId);
    }
}
