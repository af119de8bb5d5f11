/*
 * Abstract data-binding class for fragment_sendtocar_success. It exposes seven of the layout's
 * views as final fields and keeps the bound SendToCarSuccessViewModel in mViewModel. Instances
 * come from the static inflate and bind methods, which pass the layout id to ViewDataBinding so
 * that the data binding library creates the concrete subclass. That subclass implements
 * setViewModel to store the model and refresh the views, while getViewModel only returns the
 * stored field.
 */
package com.ixtatia.ris.enterprise.mymap.sendtocar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.mbuikit.widgets.buttons.MBPrimaryTextButton;
import com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView;
import com.ixtatia.mbuikit.widgets.textviews.MBSubtitle2TextView;
import com.ixtatia.ris.enterprise.mymap.sendtocar.R;
import com.ixtatia.ris.enterprise.mymap.ui.sendtocar.success.SendToCarSuccessViewModel;
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBHeadline5SerifTextView;

public abstract class FragmentSendtocarSuccessBinding extends ViewDataBinding {
  @NonNull
  public final MBPrimaryTextButton goToApp;

  @NonNull
  public final View midDivider;

  @NonNull
  public final MBSubtitle2TextView successCar;

  @NonNull
  public final MBBody1TextView successHint;

  @NonNull
  public final MBBody1TextView successTop;

  @NonNull
  public final MBHeadline5SerifTextView title;

  @NonNull
  public final View topDivider;

  @Bindable
  protected SendToCarSuccessViewModel mViewModel;

  /**
   * _localFieldCount tells ViewDataBinding how many observable values the subclass tracks; the
   * views are stored in the order given, so the subclass must pass them in this exact order.
   */
  protected FragmentSendtocarSuccessBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MBPrimaryTextButton goToApp, View midDivider,
      MBSubtitle2TextView successCar, MBBody1TextView successHint, MBBody1TextView successTop,
      MBHeadline5SerifTextView title, View topDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.goToApp = goToApp;
    this.midDivider = midDivider;
    this.successCar = successCar;
    this.successHint = successHint;
    this.successTop = successTop;
    this.title = title;
    this.topDivider = topDivider;
  }

  /**
   * null is accepted, which leaves the binding with no model to read from.
   */
  public abstract void setViewModel(@Nullable SendToCarSuccessViewModel viewModel);

  @Nullable
  public SendToCarSuccessViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentSendtocarSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; when attachToRoot is false, root only supplies layout
    // params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSendtocarSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_sendtocar_success and returns the binding the
    // library creates for that layout id.
    return ViewDataBinding.<FragmentSendtocarSuccessBinding>inflateInternal(inflater, R.layout.fragment_sendtocar_success, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSendtocarSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSendtocarSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attaching, the root gets no parent layout params.
    return ViewDataBinding.<FragmentSendtocarSuccessBinding>inflateInternal(inflater, R.layout.fragment_sendtocar_success, null, false, component);
  }

  public static FragmentSendtocarSuccessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSendtocarSuccessBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Maps an already inflated view; the cast expects a view inflated from
    // fragment_sendtocar_success.
    return (FragmentSendtocarSuccessBinding)bind(component, view, R.layout.fragment_sendtocar_success);
  }
}
