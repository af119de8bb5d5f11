/*
 * Abstract binding type for the QR-reader layout: it holds the three views callers reach directly
 * (spinner, points overlay, reader view) and the bound MBQrCodeReaderViewModel, and it offers
 * static inflate and bind factories. Each factory obtains the concrete binding through the data
 * binding mappers for the fragment_qr_code_reader layout. setModel is left to the subclass, which
 * tracks dirty state.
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

public abstract class FragmentQrCodeReaderBinding extends ViewDataBinding {
    @NonNull
    public final com.branovex.mbuidesignkit.interoperability.widgets.loadingindicators.MBSpinner loadingIndicator;
    @NonNull
    public final mercedesbenz.feature.misc.qrcode.QRPointsOverlayView qrPointsOverlay;
    @NonNull
    public final com.dlazaro66.qrcodereaderview.QRCodeReaderView qrReader;
    @Bindable
    protected mercedesbenz.feature.misc.qrcode.MBQrCodeReaderViewModel mModel;

    /**
     * _localFieldCount is the number of observation slots the subclass uses; the views come from
     * its mapBindings array.
     */
    protected FragmentQrCodeReaderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.branovex.mbuidesignkit.interoperability.widgets.loadingindicators.MBSpinner loadingIndicator
        , mercedesbenz.feature.misc.qrcode.QRPointsOverlayView qrPointsOverlay
        , com.dlazaro66.qrcodereaderview.QRCodeReaderView qrReader
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.loadingIndicator = loadingIndicator;
        this.qrPointsOverlay = qrPointsOverlay;
        this.qrReader = qrReader;
    }
    public abstract void setModel(@Nullable mercedesbenz.feature.misc.qrcode.MBQrCodeReaderViewModel Model);
    @Nullable
    public mercedesbenz.feature.misc.qrcode.MBQrCodeReaderViewModel getModel() {
        return mModel;
    }

    @NonNull
    public static FragmentQrCodeReaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Overloads without a component use DataBindingUtil's default component, which is null
        // unless the app has set one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentQrCodeReaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentQrCodeReaderBinding>inflateInternal(inflater, mercedesbenz.feature.misc.R.layout.fragment_qr_code_reader, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentQrCodeReaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentQrCodeReaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the root is inflated unattached and without parent-derived layout
        // parameters.
        return ViewDataBinding.<FragmentQrCodeReaderBinding>inflateInternal(inflater, mercedesbenz.feature.misc.R.layout.fragment_qr_code_reader, null, false, component);
    }
    @NonNull
    public static FragmentQrCodeReaderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentQrCodeReaderBinding bind(@NonNull View view, @Nullable Object component) {
        // Goes through the registered mappers, so the view's root tag must match the QR-reader
        // layout tag or getDataBinder throws; the cast relies on that mapper returning this type.
        return (FragmentQrCodeReaderBinding)bind(component, view, mercedesbenz.feature.misc.R.layout.fragment_qr_code_reader);
    }
}
