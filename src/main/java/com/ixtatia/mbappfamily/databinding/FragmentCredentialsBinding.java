/*
 * Declares the abstract binding for the fragment_credentials layout, holding a final reference to
 * each of 23 views plus the bindable mModel. The static inflate and bind factories create or
 * attach the concrete binding for R.layout.fragment_credentials. Overloads without a component use
 * DataBindingUtil's default component. Binding logic, including setModel, is left to a subclass.
 */
package com.ixtatia.mbappfamily.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.mbappfamily.R;
import com.ixtatia.mbappfamily.login.CredentialsViewModel;
import com.branovex.mbuidesignkit.interoperability.widgets.buttons.MBPrimaryButton;
import com.branovex.mbuidesignkit.interoperability.widgets.buttons.MBPrimaryLoadingButton;
import com.branovex.mbuidesignkit.interoperability.widgets.buttons.MBPrimaryTextButton;
import com.branovex.mbuidesignkit.interoperability.widgets.buttons.MBSecondaryButton;
import com.branovex.mbuidesignkit.interoperability.widgets.checkboxes.MBCheckBox;
import com.branovex.mbuidesignkit.interoperability.widgets.formelements.MBTextField;
import com.branovex.mbuidesignkit.interoperability.widgets.loadingindicators.MBSpinner;
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody2TextView;
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBHeadline4SerifTextView;
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBHeadline6SerifTextView;

public abstract class FragmentCredentialsBinding extends ViewDataBinding {

    @Bindable
    protected CredentialsViewModel mModel;
    public final Barrier barrierHeadline;
    public final MBPrimaryTextButton btnLegal;
    public final MBPrimaryTextButton btnLegalNative;
    public final MBPrimaryLoadingButton btnNext;
    public final MBSecondaryButton btnRegistration;
    public final MBPrimaryButton btnWebLogin;
    public final MBCheckBox checkbox;
    public final MBCheckBox checkboxConsentWeblogin;
    public final RelativeLayout containerNativeLogin;
    public final ConstraintLayout containerWebLogin;
    public final MBTextField editUser;
    public final ImageView ivLogo;
    public final ImageView ivMmeId;
    public final Group loadingGroup;
    public final View overlay;
    public final MBSpinner progress;
    public final ConstraintLayout root;
    public final TextureView textureVideoView;
    public final MBHeadline6SerifTextView tvCaption;
    public final MBBody2TextView tvConsentImprintgenNative;
    public final MBBody2TextView tvConsentImprintgenWeblogin;
    public final MBHeadline4SerifTextView tvHeadline;
    public final Guideline verticalGuideline;
    /**
     * Receives the views in a fixed order chosen by the concrete subclass from its mapped bindings
     * array; _localFieldCount is the number of observable slots that subclass uses.
     */
    protected FragmentCredentialsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Barrier barrierHeadline
        , MBPrimaryTextButton btnLegal
        , MBPrimaryTextButton btnLegalNative
        , MBPrimaryLoadingButton btnNext
        , MBSecondaryButton btnRegistration
        , MBPrimaryButton btnWebLogin
        , MBCheckBox checkbox
        , MBCheckBox checkboxConsentWeblogin
        , RelativeLayout containerNativeLogin
        , ConstraintLayout containerWebLogin
        , MBTextField editUser
        , ImageView ivLogo
        , ImageView ivMmeId
        , Group loadingGroup
        , View overlay
        , MBSpinner progress
        , ConstraintLayout root
        , TextureView textureVideoView
        , MBHeadline6SerifTextView tvCaption
        , MBBody2TextView tvConsentImprintgenNative
        , MBBody2TextView tvConsentImprintgenWeblogin
        , MBHeadline4SerifTextView tvHeadline
        , Guideline verticalGuideline
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.barrierHeadline = barrierHeadline;
        this.btnLegal = btnLegal;
        this.btnLegalNative = btnLegalNative;
        this.btnNext = btnNext;
        this.btnRegistration = btnRegistration;
        this.btnWebLogin = btnWebLogin;
        this.checkbox = checkbox;
        this.checkboxConsentWeblogin = checkboxConsentWeblogin;
        this.containerNativeLogin = containerNativeLogin;
        this.containerWebLogin = containerWebLogin;
        this.editUser = editUser;
        this.ivLogo = ivLogo;
        this.ivMmeId = ivMmeId;
        this.loadingGroup = loadingGroup;
        this.overlay = overlay;
        this.progress = progress;
        this.root = root;
        this.textureVideoView = textureVideoView;
        this.tvCaption = tvCaption;
        this.tvConsentImprintgenNative = tvConsentImprintgenNative;
        this.tvConsentImprintgenWeblogin = tvConsentImprintgenWeblogin;
        this.tvHeadline = tvHeadline;
        this.verticalGuideline = verticalGuideline;
    }
    /**
     * The concrete binding decides how a new model, or null, is applied to the views.
     */
    public abstract void setModel(@Nullable CredentialsViewModel model);
    @Nullable
    public CredentialsViewModel getModel() {
        return mModel;
    }
    @NonNull
    public static FragmentCredentialsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component; root and attachToRoot mean the same as for
        // LayoutInflater.inflate.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentCredentialsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal always inflates fragment_credentials, whatever the component, and
        // returns the binding created for it.
        return ViewDataBinding.<FragmentCredentialsBinding>inflateInternal(inflater, R.layout.fragment_credentials, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentCredentialsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and without attaching, so the caller must add the returned
        // root view itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentCredentialsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentCredentialsBinding>inflateInternal(inflater, R.layout.fragment_credentials, null, false, component);
    }
    /**
     * The view is expected to be the root of an already inflated fragment_credentials layout; no
     * new views are inflated.
     */
    public static FragmentCredentialsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentCredentialsBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the base class returning the binding registered for
        // fragment_credentials.
        return (FragmentCredentialsBinding)bind(component, view, R.layout.fragment_credentials);
    }
}
