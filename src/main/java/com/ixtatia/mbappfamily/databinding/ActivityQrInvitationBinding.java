/*
 * Declares the view handles and the model slot of the QR invitation layout, with static factories
 * that inflate activity_qr_invitation or bind an existing view and return this type; the subclass
 * implements setModel and the actual binding.
 */
package com.ixtatia.mbappfamily.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.mbappfamily.R;
import com.ixtatia.mbappfamily.vehicleprofilelist.qrinvitation.QrInvitationViewModel;
import com.branovex.mbuidesignkit.interoperability.widgets.buttons.MBPrimaryButton;
import com.branovex.mbuidesignkit.interoperability.widgets.loadingindicators.MBSpinner;
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody2TextView;
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBHeadline5SerifTextView;

public abstract class ActivityQrInvitationBinding extends ViewDataBinding {
    @NonNull
    public final MBPrimaryButton btnFinish;
    @NonNull
    public final ImageView ivQrImage;
    @NonNull
    public final MBSpinner qrLoading;
    @NonNull
    public final MBBody2TextView tvQrDescription;
    @NonNull
    public final MBHeadline5SerifTextView tvTitle;
    /**
     * Returned by getModel and assigned by the subclass's setModel; it stays null until a model is
     * set.
     */
    @Bindable
    protected QrInvitationViewModel mModel;

    /**
     * The int is the number of observable fields the subclass tracks; the five view references
     * come already resolved and are final.
     */
    protected ActivityQrInvitationBinding(Object _bindingComponent, View _root, int _localFieldCount,
            MBPrimaryButton btnFinish, ImageView ivQrImage, MBSpinner qrLoading,
            MBBody2TextView tvQrDescription, MBHeadline5SerifTextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnFinish = btnFinish;
        this.ivQrImage = ivQrImage;
        this.qrLoading = qrLoading;
        this.tvQrDescription = tvQrDescription;
        this.tvTitle = tvTitle;
    }

    public abstract void setModel(@Nullable QrInvitationViewModel model);

    @Nullable
    public QrInvitationViewModel getModel() {
        return mModel;
    }

    @NonNull
    public static ActivityQrInvitationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component from DataBindingUtil, as does every factory without a
        // component argument.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityQrInvitationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates activity_qr_invitation; when attachToRoot is true, the tree is added to root as
        // well as returned.
        return ViewDataBinding.<ActivityQrInvitationBinding>inflateInternal(inflater, R.layout.activity_qr_invitation, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityQrInvitationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityQrInvitationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null parent with attachToRoot false leaves the inflated tree unattached for the caller
        // to place.
        return ViewDataBinding.<ActivityQrInvitationBinding>inflateInternal(inflater, R.layout.activity_qr_invitation, null, false, component);
    }

    @NonNull
    public static ActivityQrInvitationBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityQrInvitationBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for a view inflated from activity_qr_invitation, whose layout id is
        // passed so the matching binding is chosen.
        return (ActivityQrInvitationBinding)bind(component, view, R.layout.activity_qr_invitation);
    }
}
