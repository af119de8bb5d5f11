/*
 * Declares the typed handle for a local profile list row. It holds public final references to the
 * profile icon, the radio button and the name text, plus the bound LocalProfileItem in mItem.
 * Static factories either inflate item_local_profile or attach to an existing view, and
 * ItemLocalProfileBindingImpl supplies setItem and the binding logic.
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
import com.ixtatia.mbappfamily.vehicleprofilelist.localprofiles.item.LocalProfileItem;
import com.branovex.mbuidesignkit.interoperability.widgets.radiobuttons.MBRadioButton;
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody1TextView;

public abstract class ItemLocalProfileBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivProfileIcon;

  @NonNull
  public final MBRadioButton profileRadioButton;

  @NonNull
  public final MBBody1TextView tvProfileName;

  /**
   * Holds the item last stored by setItem in the subclass; getItem returns it as is, which may be
   * null.
   */
  @Bindable
  protected LocalProfileItem mItem;

  protected ItemLocalProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivProfileIcon, MBRadioButton profileRadioButton, MBBody1TextView tvProfileName) {
    // _localFieldCount tells the base class how many observables the subclass will register; the
    // subclass passes 2.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivProfileIcon = ivProfileIcon;
    this.profileRadioButton = profileRadioButton;
    this.tvProfileName = tvProfileName;
  }

  @Nullable
  public LocalProfileItem getItem() {
    return mItem;
  }

  public abstract void setItem(@Nullable LocalProfileItem item);

  @NonNull
  public static ItemLocalProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default DataBindingComponent; attachToRoot decides whether the new row is
    // added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLocalProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemLocalProfileBinding>inflateInternal(inflater, R.layout.item_local_profile, root, attachToRoot, component);
  }

  @NonNull
  public static ItemLocalProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so no parent supplies layout parameters for
    // the row's root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLocalProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemLocalProfileBinding>inflateInternal(inflater, R.layout.item_local_profile, null, false, component);
  }

  @NonNull
  public static ItemLocalProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLocalProfileBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of an item_local_profile layout.
    return (ItemLocalProfileBinding)bind(component, view, R.layout.item_local_profile);
  }
}
