/*
 * Declares the view fields and the model slot for the device login authorization layout. Its
 * static factories either inflate R.layout.fragment_device_login_authorize or bind a view already
 * inflated from it. The constructor only stores the widgets it is handed. Subclasses such as
 * FragmentDeviceLoginAuthorizeBindingImpl supply setModel and the code that copies model values
 * into these views. The factories without a component argument pass
 * DataBindingUtil.getDefaultComponent() to the overloads that take one.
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
import com.ixtatia.mbappfamily.devicelogin.authorization.DeviceLoginAuthorizationViewModel;
import com.branovex.mbuidesignkit.interoperability.widgets.buttons.MBPrimaryLoadingWithTextButton;
import com.branovex.mbuidesignkit.interoperability.widgets.buttons.MBSecondaryButton;
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody1TextView;
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBHeadline4SerifTextView;
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBSubtitle2TextView;

public abstract class FragmentDeviceLoginAuthorizeBinding extends ViewDataBinding {
  @NonNull
  public final MBPrimaryLoadingWithTextButton btnAuthorize;

  @NonNull
  public final MBSecondaryButton btnDecline;

  @NonNull
  public final MBBody1TextView description;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final MBHeadline4SerifTextView title;

  @NonNull
  public final MBSubtitle2TextView verificationCodeCaption;

  @NonNull
  public final MBBody1TextView verificationCodeValue;

  @Bindable
  protected DeviceLoginAuthorizationViewModel mModel;

  /**
   * Parameters are ordered by field name, not by binding index. The Impl supplies indices 4, 5, 2,
   * 6, 1, 7 and 3, in that order.
   */
  protected FragmentDeviceLoginAuthorizeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MBPrimaryLoadingWithTextButton btnAuthorize,
      MBSecondaryButton btnDecline, MBBody1TextView description, ImageView icon,
      MBHeadline4SerifTextView title, MBSubtitle2TextView verificationCodeCaption,
      MBBody1TextView verificationCodeValue) {
    // _localFieldCount tells the base how many observable fields to track; the Impl passes four.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAuthorize = btnAuthorize;
    this.btnDecline = btnDecline;
    this.description = description;
    this.icon = icon;
    this.title = title;
    this.verificationCodeCaption = verificationCodeCaption;
    this.verificationCodeValue = verificationCodeValue;
  }

  /**
   * Implementations must store the model and schedule a rebind. The Impl also marks bit 0x10
   * dirty.
   */
  public abstract void setModel(@Nullable DeviceLoginAuthorizationViewModel model);

  @Nullable
  public DeviceLoginAuthorizationViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static FragmentDeviceLoginAuthorizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDeviceLoginAuthorizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout, attaches it to root only if attachToRoot is true, and
    // returns the binding cast to this type.
    return ViewDataBinding.<FragmentDeviceLoginAuthorizeBinding>inflateInternal(inflater, R.layout.fragment_device_login_authorize, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDeviceLoginAuthorizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDeviceLoginAuthorizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the returned root view is not attached to
    // anything.
    return ViewDataBinding.<FragmentDeviceLoginAuthorizeBinding>inflateInternal(inflater, R.layout.fragment_device_login_authorize, null, false, component);
  }

  @NonNull
  public static FragmentDeviceLoginAuthorizeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDeviceLoginAuthorizeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes view was inflated from fragment_device_login_authorize.
    return (FragmentDeviceLoginAuthorizeBinding)bind(component, view, R.layout.fragment_device_login_authorize);
  }
}
