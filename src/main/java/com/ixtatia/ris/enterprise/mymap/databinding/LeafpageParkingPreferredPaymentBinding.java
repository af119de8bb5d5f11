/*
 * Gives typed access to the preferred-payment page's views, plus a bindable view model, for code
 * that inflates or binds that layout. A subclass supplies the view references through the
 * constructor and implements setViewModel. The static inflate and bind methods all resolve to the
 * same layout resource through ViewDataBinding, and the overloads without a component use
 * DataBindingUtil's default component.
 */
package com.ixtatia.ris.enterprise.mymap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixtatia.mbuikit.widgets.buttons.MBPrimaryLoadingButton;
import com.ixtatia.mbuikit.widgets.buttons.MBPrimaryTextButton;
import com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView;
import com.ixtatia.mbuikit.widgets.textviews.MBOverlineTextView;
import com.ixtatia.mbuikit.widgets.textviews.MBSubtitle1TextView;
import com.ixtatia.ris.enterprise.mymap.R;
import com.ixtatia.ris.enterprise.mymap.ui.parking.onboarding.leafpage.preferredpayment.ParkingPreferredPaymentViewModel;

public abstract class LeafpageParkingPreferredPaymentBinding extends ViewDataBinding {
  @NonNull
  public final MBPrimaryTextButton btnManagePayment;

  @NonNull
  public final MBPrimaryLoadingButton btnSave;

  @NonNull
  public final ImageView imgPaymentMethodDivider;

  @NonNull
  public final RecyclerView rlPreferredPaymentContainer;

  @NonNull
  public final MBBody1TextView textviewParkingDisclaimer;

  @NonNull
  public final MBOverlineTextView textviewPaymentMethodTitle;

  @NonNull
  public final MBSubtitle1TextView title;

  @NonNull
  public final View viewMethodTitleDivider;

  @NonNull
  public final View viewTitleDivider;

  /**
   * Written only by the subclass's setViewModel; it stays null until then, and getViewModel
   * returns it as is.
   */
  @Bindable
  protected ParkingPreferredPaymentViewModel mViewModel;

  /**
   * _localFieldCount is the number of observed values the subclass tracks; the view arguments are
   * stored unchanged in the public fields.
   */
  protected LeafpageParkingPreferredPaymentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MBPrimaryTextButton btnManagePayment,
      MBPrimaryLoadingButton btnSave, ImageView imgPaymentMethodDivider,
      RecyclerView rlPreferredPaymentContainer, MBBody1TextView textviewParkingDisclaimer,
      MBOverlineTextView textviewPaymentMethodTitle, MBSubtitle1TextView title,
      View viewMethodTitleDivider, View viewTitleDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnManagePayment = btnManagePayment;
    this.btnSave = btnSave;
    this.imgPaymentMethodDivider = imgPaymentMethodDivider;
    this.rlPreferredPaymentContainer = rlPreferredPaymentContainer;
    this.textviewParkingDisclaimer = textviewParkingDisclaimer;
    this.textviewPaymentMethodTitle = textviewPaymentMethodTitle;
    this.title = title;
    this.viewMethodTitleDivider = viewMethodTitleDivider;
    this.viewTitleDivider = viewTitleDivider;
  }

  public abstract void setViewModel(@Nullable ParkingPreferredPaymentViewModel viewModel);

  @Nullable
  public ParkingPreferredPaymentViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default binding component; attachToRoot decides whether the inflated view is added to
   * root.
   */
  @NonNull
  public static LeafpageParkingPreferredPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates R.layout.leafpage_parking_preferred_payment with the given component and returns its
   * binding.
   */
  @NonNull
  @Deprecated
  public static LeafpageParkingPreferredPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LeafpageParkingPreferredPaymentBinding>inflateInternal(inflater, R.layout.leafpage_parking_preferred_payment, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the caller must attach the root view itself.
   */
  @NonNull
  public static LeafpageParkingPreferredPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LeafpageParkingPreferredPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent and false attach flag mean the view is not added to any parent here.
    return ViewDataBinding.<LeafpageParkingPreferredPaymentBinding>inflateInternal(inflater, R.layout.leafpage_parking_preferred_payment, null, false, component);
  }

  /**
   * Binds an existing view with the default component; the view should be the root of this same
   * layout.
   */
  public static LeafpageParkingPreferredPaymentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LeafpageParkingPreferredPaymentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view having been inflated from this layout, so that the binding
    // returned is of this type.
    return (LeafpageParkingPreferredPaymentBinding)bind(component, view, R.layout.leafpage_parking_preferred_payment);
  }
}
