/*
 * Base type for the user-management screen's binding. It holds the layout's views as final fields
 * and the screen's model, and offers static factories that inflate or bind the
 * activity_user_management layout. Every factory that takes no component uses the default
 * component from DataBindingUtil. setModel is left to a subclass that applies the model to the
 * views.
 */
package com.ixtatia.mbappfamily.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixtatia.mbappfamily.R;
import com.ixtatia.mbappfamily.vehicleprofilelist.VehicleUserManagementViewModel;
import com.google.android.material.imageview.ShapeableImageView;
import com.branovex.mbuidesignkit.interoperability.components.layouts.MBElevatedConstraintLayout;
import com.branovex.mbuidesignkit.interoperability.widgets.buttons.MBPrimaryButton;
import com.branovex.mbuidesignkit.interoperability.widgets.loadingindicators.MBSpinner;
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody1TextView;
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody2TextView;

/**
 * Holds the ten views that bindings or callers use directly. The fields are final and set once, in
 * the constructor.
 */
public abstract class ActivityUserManagementBinding extends ViewDataBinding {

    @NonNull
    public final MBPrimaryButton addNewVehicleProfile;
    @NonNull
    public final MBElevatedConstraintLayout buttonContainer;
    @NonNull
    public final AppCompatImageView itemAmountOfUserInfo;
    @NonNull
    public final ShapeableImageView profileImageLocalProfile;
    @NonNull
    public final MBBody1TextView profileName;
    @NonNull
    public final MBBody2TextView profileType;
    @NonNull
    public final MBSpinner progressInitial;
    @NonNull
    public final View topLineSeparator;
    @NonNull
    public final MBBody2TextView vehicleProfileCount;
    @NonNull
    public final RecyclerView vehicleUsersList;
    /**
     * Being bindable, the model is exposed as a property that observers can follow. getModel
     * returns whatever the subclass last stored.
     */
    @Bindable
    protected VehicleUserManagementViewModel mModel;

    /**
     * _localFieldCount goes to the superclass unchanged. It sets how many observable slots the
     * subclass may register.
     */
    protected ActivityUserManagementBinding(Object _bindingComponent, View _root, int _localFieldCount
        , MBPrimaryButton addNewVehicleProfile, MBElevatedConstraintLayout buttonContainer
        , AppCompatImageView itemAmountOfUserInfo, ShapeableImageView profileImageLocalProfile
        , MBBody1TextView profileName, MBBody2TextView profileType, MBSpinner progressInitial
        , View topLineSeparator, MBBody2TextView vehicleProfileCount, RecyclerView vehicleUsersList
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addNewVehicleProfile = addNewVehicleProfile;
        this.buttonContainer = buttonContainer;
        this.itemAmountOfUserInfo = itemAmountOfUserInfo;
        this.profileImageLocalProfile = profileImageLocalProfile;
        this.profileName = profileName;
        this.profileType = profileType;
        this.progressInitial = progressInitial;
        this.topLineSeparator = topLineSeparator;
        this.vehicleProfileCount = vehicleProfileCount;
        this.vehicleUsersList = vehicleUsersList;
    }

    @NonNull
    public static ActivityUserManagementBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Inflates with no parent and no attaching, using the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityUserManagementBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityUserManagementBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // When attachToRoot is true, the inflated layout is added to root. When it is false, root
        // only supplies layout parameters, under the usual LayoutInflater rules.
        return (ActivityUserManagementBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.activity_user_management, root, attachToRoot, bindingComponent);
    }

    @NonNull
    @Deprecated
    public static ActivityUserManagementBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        // A null parent with attach set to false gives a detached view hierarchy.
        return (ActivityUserManagementBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.activity_user_management, null, false, bindingComponent);
    }

    @NonNull
    public static ActivityUserManagementBinding bind(@NonNull android.view.View view) {
        // Binds a view that was already inflated, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityUserManagementBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // The view is bound against activity_user_management, so it should come from inflating
        // that layout.
        return (ActivityUserManagementBinding)bind(bindingComponent, view, R.layout.activity_user_management);
    }

    @Nullable
    public VehicleUserManagementViewModel getModel() {
        return mModel;
    }

    /**
     * The subclass stores the model, marks its bindings dirty and schedules a rebind.
     */
    public abstract void setModel(@Nullable com.ixtatia.mbappfamily.vehicleprofilelist.VehicleUserManagementViewModel Model);
}
