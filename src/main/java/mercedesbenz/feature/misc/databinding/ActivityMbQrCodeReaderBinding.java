/*
 * Exposes the container view of activity_mb_qr_code_reader and holds the bindable model. Every
 * static inflate or bind overload ends in ViewDataBinding's inflateInternal or bind with that
 * layout id, and the overloads without a component pass DataBindingUtil's default component.
 * setModel is abstract, so the implementing class decides what storing a model triggers, while
 * getModel only returns the stored field.
 */
package mercedesbenz.feature.misc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Base type for the QR reader activity's content: the container of the reader fragment.
 */
public abstract class ActivityMbQrCodeReaderBinding extends ViewDataBinding {
    /**
     * Set once in the constructor from the mapped view tree and never replaced.
     */
    @NonNull
    public final android.widget.FrameLayout contentContainer;
    /**
     * Read by getModel and written only by the subclass's setModel.
     */
    @Bindable
    protected mercedesbenz.feature.misc.qrcode.MBQrCodeReaderActivity.MBQrCodeReaderActivityViewModel mModel;

    /**
     * _localFieldCount is the number of observable fields the subclass watches; the implementation
     * passes 0.
     */
    protected ActivityMbQrCodeReaderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout contentContainer
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentContainer = contentContainer;
    }
    public abstract void setModel(@Nullable mercedesbenz.feature.misc.qrcode.MBQrCodeReaderActivity.MBQrCodeReaderActivityViewModel Model);
    @Nullable
    public mercedesbenz.feature.misc.qrcode.MBQrCodeReaderActivity.MBQrCodeReaderActivityViewModel getModel() {
        return mModel;
    }

    @NonNull
    public static ActivityMbQrCodeReaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument overload, using the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityMbQrCodeReaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true and a non-null root, the inflated layout is added to root;
        // otherwise root only supplies layout parameters.
        return ViewDataBinding.<ActivityMbQrCodeReaderBinding>inflateInternal(inflater, mercedesbenz.feature.misc.R.layout.activity_mb_qr_code_reader, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityMbQrCodeReaderBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the caller must add the root view itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityMbQrCodeReaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and attachToRoot false, which is the same as the two-argument
        // overload but with an explicit component.
        return ViewDataBinding.<ActivityMbQrCodeReaderBinding>inflateInternal(inflater, mercedesbenz.feature.misc.R.layout.activity_mb_qr_code_reader, null, false, component);
    }
    @NonNull
    public static ActivityMbQrCodeReaderBinding bind(@NonNull View view) {
        // Binds a view that was already inflated from this layout, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityMbQrCodeReaderBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells ViewDataBinding which binding class to build for the view, and the
        // result is cast to this type.
        return (ActivityMbQrCodeReaderBinding)bind(component, view, mercedesbenz.feature.misc.R.layout.activity_mb_qr_code_reader);
    }
}
