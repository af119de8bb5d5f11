package mercedesbenz.feature.settings.generated.callback;

/**
 * Passes every click on to Listener with a fixed source id, so one Listener can tell several views
 * apart.
 */
public final class OnClickListener implements android.view.View.OnClickListener {
    final Listener mListener;

    final int mSourceId;

    public OnClickListener(Listener listener, int id) {
        mListener = listener;
        mSourceId = id;
    }

    @Override
    public void onClick(android.view.View callbackArg_0) {
        mListener._internalCallbackOnClick(mSourceId , callbackArg_0);
    }

    public interface Listener {
        void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0);
    }
}
