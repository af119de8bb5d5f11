/*
 * Holds the title, description, icon and primary button of the device login success layout, plus a
 * DeviceLoginSuccessViewModel slot. Its static factories inflate
 * R.layout.fragment_device_login_success or bind to a view already inflated from it. Subclasses
 * provide setModel and the updates that copy model values into the views, while the constructor
 * just stores the widgets it receives. Each factory without a component argument delegates to the
 * deprecated overload that takes one, passing DataBindingUtil.getDefaultComponent().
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
import com.ixtatia.mbappfamily.devicelogin.success.DeviceLoginSuccessViewModel;
import com.branovex.mbuidesignkit.interoperability.widgets.buttons.MBPrimaryButton;
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody1TextView;
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBHeadline4SerifTextView;

public abstract class FragmentDeviceLoginSuccessBinding extends ViewDataBinding {
  @NonNull
  public final MBPrimaryButton btnAuthorize;

  @NonNull
  public final MBBody1TextView description;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final MBHeadline4SerifTextView title;

  @Bindable
  protected DeviceLoginSuccessViewModel mModel;

  protected FragmentDeviceLoginSuccessBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MBPrimaryButton btnAuthorize, MBBody1TextView description,
      ImageView icon, MBHeadline4SerifTextView title) {
    // _localFieldCount is how many observable fields the concrete binding will track.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAuthorize = btnAuthorize;
    this.description = description;
    this.icon = icon;
    this.title = title;
  }

  public abstract void setModel(@Nullable DeviceLoginSuccessViewModel model);

  @Nullable
  public DeviceLoginSuccessViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static FragmentDeviceLoginSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDeviceLoginSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Attaches the inflated layout to root only when attachToRoot is true.
    return ViewDataBinding.<FragmentDeviceLoginSuccessBinding>inflateInternal(inflater, R.layout.fragment_device_login_success, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDeviceLoginSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDeviceLoginSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view is left detached.
    return ViewDataBinding.<FragmentDeviceLoginSuccessBinding>inflateInternal(inflater, R.layout.fragment_device_login_success, null, false, component);
  }

  @NonNull
  public static FragmentDeviceLoginSuccessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDeviceLoginSuccessBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes view was inflated from fragment_device_login_success.
    return (FragmentDeviceLoginSuccessBinding)bind(component, view, R.layout.fragment_device_login_success);
  }
}
