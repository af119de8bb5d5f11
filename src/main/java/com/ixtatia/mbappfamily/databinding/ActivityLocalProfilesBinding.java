/*
 * Declares the view fields and factory methods for the local profiles screen: a next button inside
 * a button container, header texts, a RecyclerView of profiles and a text view, plus a bindable
 * LocalProfilesViewModel. Subclasses implement setModel, and the static inflate and bind methods
 * create or attach a binding for the activity_local_profiles layout, using the default binding
 * component unless one is passed.
 */
package com.ixtatia.mbappfamily.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixtatia.mbappfamily.vehicleprofilelist.localprofiles.LocalProfilesViewModel;
import com.branovex.mbuidesignkit.interoperability.components.layouts.MBElevatedFrameLayout;
import com.branovex.mbuidesignkit.interoperability.widgets.buttons.MBPrimaryButton;
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody1TextView;
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBHeadline5SerifTextView;

public abstract class ActivityLocalProfilesBinding extends ViewDataBinding {
    @NonNull
    public final MBPrimaryButton btnNext;
    @NonNull
    public final MBElevatedFrameLayout buttonContainer;
    @NonNull
    public final MBHeadline5SerifTextView header;
    @NonNull
    public final MBBody1TextView headerDescription;
    @NonNull
    public final RecyclerView rvProfiles;
    @NonNull
    public final MBBody1TextView tvSeveralProfiles;
    /**
     * Kept here so getModel works for every subclass; the subclass's setModel writes it.
     */
    @Bindable
    protected LocalProfilesViewModel mModel;

    /**
     * _localFieldCount is the number of LiveData slots the subclass observes; the view arguments
     * are stored as given.
     */
    protected ActivityLocalProfilesBinding(Object _bindingComponent, View _root, int _localFieldCount,
        MBPrimaryButton btnNext, MBElevatedFrameLayout buttonContainer,
        MBHeadline5SerifTextView header, MBBody1TextView headerDescription, RecyclerView rvProfiles,
        MBBody1TextView tvSeveralProfiles) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnNext = btnNext;
        this.buttonContainer = buttonContainer;
        this.header = header;
        this.headerDescription = headerDescription;
        this.rvProfiles = rvProfiles;
        this.tvSeveralProfiles = tvSeveralProfiles;
    }

    public abstract void setModel(@Nullable LocalProfilesViewModel model);

    @Nullable
    public LocalProfilesViewModel getModel() {
        return mModel;
    }

    @NonNull
    public static ActivityLocalProfilesBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityLocalProfilesBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object component) {
        // Inflates activity_local_profiles into root and attaches the result only when
        // attachToRoot is true.
        return ViewDataBinding.<ActivityLocalProfilesBinding>inflateInternal(inflater, com.ixtatia.mbappfamily.R.layout.activity_local_profiles, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityLocalProfilesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityLocalProfilesBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Passes a null parent and false, so the returned root is attached nowhere and the caller
        // must add it.
        return ViewDataBinding.<ActivityLocalProfilesBinding>inflateInternal(inflater, com.ixtatia.mbappfamily.R.layout.activity_local_profiles, null, false, component);
    }

    @NonNull
    public static ActivityLocalProfilesBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityLocalProfilesBinding bind(@NonNull View view,
        @Nullable Object component) {
        // Binds an existing view hierarchy; the cast assumes the view was inflated from
        // activity_local_profiles.
        return (ActivityLocalProfilesBinding)bind(component, view, com.ixtatia.mbappfamily.R.layout.activity_local_profiles);
    }
}
