/*
 * Declares the typed binding for the local-profile list row: the two views with ids, final and set
 * once by the constructor, and the bindable item whose setter the concrete subclass must supply. A
 * caller gets an instance in one of two ways. The inflate methods create the layout, and the bind
 * methods attach to a view already inflated from it. Every overload ends in ViewDataBinding's
 * inflateInternal or bind with the item_user_management_local_profile layout id. The overloads
 * without a component pass DataBindingUtil's default component on to the deprecated ones that take
 * it.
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

import com.ixtatia.mbappfamily.R;
import com.ixtatia.mbappfamily.vehicleprofilelist.vehicleuseritem.VehicleLocalProfileItem;
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody1TextView;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Holds the views of item_user_management_local_profile that have ids, plus the bound item. The concrete subclass does the binding work.
 */
public abstract class ItemUserManagementLocalProfileBinding extends ViewDataBinding {
  @NonNull
  public final MBBody1TextView localProfileName;

  @NonNull
  public final ShapeableImageView profileImageLocalProfile;

  @Bindable
  protected VehicleLocalProfileItem mItem;

  protected ItemUserManagementLocalProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MBBody1TextView localProfileName, ShapeableImageView profileImageLocalProfile) {
    super(_bindingComponent, _root, _localFieldCount);
    this.localProfileName = localProfileName;
    this.profileImageLocalProfile = profileImageLocalProfile;
  }

  @Nullable
  public VehicleLocalProfileItem getItem() {
    return mItem;
  }

  public abstract void setItem(@Nullable VehicleLocalProfileItem item);

  @NonNull
  public static ItemUserManagementLocalProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemUserManagementLocalProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated row is added to root at once; with false, root only
    // supplies layout parameters, which is what a list adapter needs because the list adds the row
    // itself.
    return ViewDataBinding.<ItemUserManagementLocalProfileBinding>inflateInternal(inflater, R.layout.item_user_management_local_profile, root, attachToRoot, component);
  }

  @NonNull
  public static ItemUserManagementLocalProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemUserManagementLocalProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the row's root gets no layout parameters from a container until it is added
    // somewhere.
    return ViewDataBinding.<ItemUserManagementLocalProfileBinding>inflateInternal(inflater, R.layout.item_user_management_local_profile, null, false, component);
  }

  @NonNull
  public static ItemUserManagementLocalProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemUserManagementLocalProfileBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view was inflated from this layout, since bind picks the binding
    // class from the layout id it is given.
    return (ItemUserManagementLocalProfileBinding)bind(component, view, R.layout.item_user_management_local_profile);
  }
}
