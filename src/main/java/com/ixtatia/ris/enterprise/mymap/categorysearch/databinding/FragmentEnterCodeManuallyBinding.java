/*
 * Holds the seven views of the fragment_enter_code_manually layout together with a
 * ManualInputViewModel. Callers get an instance through the static inflate or bind methods. Each
 * of these uses the default binding component unless the deprecated overload supplies one.
 * Concrete subclasses implement setViewModel, which stores the model in mViewModel for
 * getViewModel to return.
 */
package com.ixtatia.ris.enterprise.mymap.categorysearch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import com.ixtatia.ris.enterprise.mymap.categorysearch.R;

public abstract class FragmentEnterCodeManuallyBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final android.widget.ImageView buttonAction;

    @NonNull
    public final com.ixtatia.mbuikit.widgets.textviews.MBBody2TextView hintTxt;

    @NonNull
    public final android.widget.FrameLayout inputFrame;

    @NonNull
    public final com.ixtatia.mbuikit.widgets.edittexts.MBEditText inputId;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mapSettingsLayout;

    @NonNull
    public final com.ixtatia.mbuikit.widgets.buttons.MBPrimaryButton searchButton;

    @NonNull
    public final com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView title;

    @Bindable
    protected com.ixtatia.ris.enterprise.mymap.categorysearch.ui.chargingWithQr.manual.ManualInputViewModel mViewModel;

    /**
     * The view references are final, so they stay fixed for the life of the binding.
     * _localFieldCount tells the base class how many observable slots to reserve.
     */
    protected FragmentEnterCodeManuallyBinding(Object _bindingComponent, View _root, int _localFieldCount,
        android.widget.ImageView buttonAction, com.ixtatia.mbuikit.widgets.textviews.MBBody2TextView hintTxt,
        android.widget.FrameLayout inputFrame, com.ixtatia.mbuikit.widgets.edittexts.MBEditText inputId,
        androidx.constraintlayout.widget.ConstraintLayout mapSettingsLayout,
        com.ixtatia.mbuikit.widgets.buttons.MBPrimaryButton searchButton,
        com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonAction = buttonAction;
        this.hintTxt = hintTxt;
        this.inputFrame = inputFrame;
        this.inputId = inputId;
        this.mapSettingsLayout = mapSettingsLayout;
        this.searchButton = searchButton;
        this.title = title;
    }

    public abstract void setViewModel(@Nullable com.ixtatia.ris.enterprise.mymap.categorysearch.ui.chargingWithQr.manual.ManualInputViewModel viewModel);

    @Nullable
    public com.ixtatia.ris.enterprise.mymap.categorysearch.ui.chargingWithQr.manual.ManualInputViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentEnterCodeManuallyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the default component from DataBindingUtil to the deprecated overload below.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentEnterCodeManuallyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates fragment_enter_code_manually under root, attaching it when attachToRoot is
        // true.
        return androidx.databinding.ViewDataBinding.<FragmentEnterCodeManuallyBinding>inflateInternal(inflater, R.layout.fragment_enter_code_manually, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentEnterCodeManuallyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentEnterCodeManuallyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Uses a null parent and false, so the view is not attached and takes no layout params
        // from a parent.
        return androidx.databinding.ViewDataBinding.<FragmentEnterCodeManuallyBinding>inflateInternal(inflater, R.layout.fragment_enter_code_manually, null, false, component);
    }

    @NonNull
    public static FragmentEnterCodeManuallyBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentEnterCodeManuallyBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view is the root of a fragment_enter_code_manually layout.
        return (FragmentEnterCodeManuallyBinding)bind(component, view, R.layout.fragment_enter_code_manually);
    }
}
