/*
 * Typed handle for the Avp booking success dialog layout. It exposes the two text buttons, three
 * dividers and the title and message text views as final fields, along with the bound
 * AvpBookingSuccessViewModel. The constructor receives views the concrete subclass has already
 * found, so no lookups happen here. The static inflate and bind overloads choose
 * dialog_avp_booking_success and pass control to ViewDataBinding, which builds the concrete
 * binding.
 */
package com.ixtatia.ris.enterprise.mymap.shared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.mbuikit.widgets.buttons.MBSecondaryTextButton;
import com.ixtatia.ris.enterprise.mymap.features.parking.AvpBookingSuccessViewModel;
import com.ixtatia.ris.enterprise.mymap.shared.R;

public abstract class DialogAvpBookingSuccessBinding extends ViewDataBinding {
  /**
   * Once bound, this button forwards clicks to the view model's onShowBookingClicked.
   */
  @NonNull
  public final MBSecondaryTextButton btnAvpNext;

  /**
   * Once bound, this button sends clicks to the view model's onCloseClicked.
   */
  @NonNull
  public final MBSecondaryTextButton btnClose;

  @NonNull
  public final View dividerBtnAvpNext;

  @NonNull
  public final View dividerBtnClose;

  @NonNull
  public final View dividerTitle;

  @NonNull
  public final TextView textviewBookingMessage;

  @NonNull
  public final TextView textviewBookingTitle;

  /**
   * The concrete binding reads this at click time, so a replaced view model handles the very next
   * click.
   */
  @Bindable
  protected AvpBookingSuccessViewModel mViewModel;

  /**
   * Views arrive in the order the subclass takes them from its binding array. Several parameters
   * share a type, so swapping two of them would still compile but would wire the wrong view.
   */
  protected DialogAvpBookingSuccessBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MBSecondaryTextButton btnAvpNext, MBSecondaryTextButton btnClose,
      View dividerBtnAvpNext, View dividerBtnClose, View dividerTitle,
      TextView textviewBookingMessage, TextView textviewBookingTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAvpNext = btnAvpNext;
    this.btnClose = btnClose;
    this.dividerBtnAvpNext = dividerBtnAvpNext;
    this.dividerBtnClose = dividerBtnClose;
    this.dividerTitle = dividerTitle;
    this.textviewBookingMessage = textviewBookingMessage;
    this.textviewBookingTitle = textviewBookingTitle;
  }

  /**
   * The concrete version also marks the view model dirty, notifies observers and requests a
   * rebind.
   */
  public abstract void setViewModel(@Nullable AvpBookingSuccessViewModel viewModel);

  @Nullable
  public AvpBookingSuccessViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static DialogAvpBookingSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which is null unless one was set through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static DialogAvpBookingSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is false, root only supplies layout parameters and the caller must add the
    // dialog view.
    return ViewDataBinding.<DialogAvpBookingSuccessBinding>inflateInternal(inflater, R.layout.dialog_avp_booking_success, root, attachToRoot, component);
  }

  @NonNull
  public static DialogAvpBookingSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static DialogAvpBookingSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root is detached and has no layout parameters from a parent.
    return ViewDataBinding.<DialogAvpBookingSuccessBinding>inflateInternal(inflater, R.layout.dialog_avp_booking_success, null, false, component);
  }

  @NonNull
  public static DialogAvpBookingSuccessBinding bind(@NonNull View view) {
    // Binds an already inflated dialog view with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static DialogAvpBookingSuccessBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view is the root of dialog_avp_booking_success.
    return (DialogAvpBookingSuccessBinding)bind(component, view, R.layout.dialog_avp_booking_success);
  }
}
