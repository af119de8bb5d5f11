/*
 * Holds the view tree of activity_parking_ris_container and exposes its FrameLayout
 * contentContainer and the bindable ParkingEmptySharedViewModel. The inflate and bind overloads
 * without a component pass DataBindingUtil's default component to the deprecated overloads. Those
 * hand the layout id to ViewDataBinding, and the bind result is cast to this type.
 */
package com.ixtatia.ris.enterprise.mymap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.ris.enterprise.mymap.R;

/**
 * Data-binding class for activity_parking_ris_container; a concrete subclass binds the variables into the layout.
 */
public abstract class ActivityParkingRisContainerBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout contentContainer;

  @Bindable
  protected com.ixtatia.ris.enterprise.mymap.ui.parking.onboarding.ParkingEmptySharedViewModel mModel;

  protected ActivityParkingRisContainerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.FrameLayout contentContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    // The container is fixed at construction and is never reassigned, being final.
    this.contentContainer = contentContainer;
  }

  public abstract void setModel(@Nullable com.ixtatia.ris.enterprise.mymap.ui.parking.onboarding.ParkingEmptySharedViewModel model);

  @Nullable
  public com.ixtatia.ris.enterprise.mymap.ui.parking.onboarding.ParkingEmptySharedViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static ActivityParkingRisContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityParkingRisContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityParkingRisContainerBinding>inflateInternal(inflater, R.layout.activity_parking_ris_container, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityParkingRisContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityParkingRisContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the root view is created unattached and without parent layout
    // parameters.
    return ViewDataBinding.<ActivityParkingRisContainerBinding>inflateInternal(inflater, R.layout.activity_parking_ris_container, null, false, component);
  }

  @NonNull
  public static ActivityParkingRisContainerBinding bind(@NonNull View view) {
    // This expects a view already inflated from activity_parking_ris_container, since that layout
    // id is what the component-taking bind passes on.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityParkingRisContainerBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityParkingRisContainerBinding)bind(component, view, R.layout.activity_parking_ris_container);
  }
}
