/*
 * Declares the views and the view-model slot for the payment-consent layout, and supplies static
 * factories that inflate that layout or bind an existing view to it. The constructor stores the
 * views it is given into public final fields. A subclass provides setViewModel and the binding
 * logic, and callers reach the views through these fields. The inflate and bind overloads without
 * a component argument fill in DataBindingUtil's default component and delegate to the overloads
 * that take one.
 */
package com.ixtatia.ris.enterprise.mymap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixtatia.mbuikit.widgets.loadingindicators.MBLoadingSpinner;
import com.ixtatia.mbuikit.widgets.switches.MBSwitch;
import com.ixtatia.mbuikit.widgets.textviews.MBOverlineTextView;
import com.ixtatia.mbuikit.widgets.textviews.MBSubtitle1TextView;
import com.ixtatia.ris.enterprise.mymap.R;
import com.ixtatia.ris.enterprise.mymap.ui.parking.onboarding.leafpage.paymentconsent.ParkingPaymentConsentViewModel;

/**
 * Holds no binding logic of its own; the inflate and bind methods return instances built for
 * R.layout.leafpage_parking_payment_consent.
 */
public abstract class LeafpageParkingPaymentConsentBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clBottomView;

  @NonNull
  public final View detailsDivider;

  @NonNull
  public final TextView detailsText;

  @NonNull
  public final MBOverlineTextView detailsTitle;

  @NonNull
  public final ImageView imgTermsWarningIcon;

  @NonNull
  public final MBOverlineTextView manageAccessTitle;

  @NonNull
  public final View manageAccessTitleDivider;

  @NonNull
  public final MBLoadingSpinner manageAccessTitleDividerProgress;

  @NonNull
  public final RecyclerView rlPaymentConsentContainer;

  @NonNull
  public final MBSwitch switchToc;

  @NonNull
  public final ImageView tariffDivider;

  @NonNull
  public final MBSubtitle1TextView title;

  @NonNull
  public final View titleDivider;

  @NonNull
  public final TextView txtTocDisclaimer;

  @NonNull
  public final TextView txtTocTitle;

  @Bindable
  protected ParkingPaymentConsentViewModel mViewModel;

  /**
   * _localFieldCount is passed straight to ViewDataBinding and sets how many observable fields the
   * subclass may register. The view arguments must come in this order to land in the matching
   * fields.
   */
  protected LeafpageParkingPaymentConsentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clBottomView, View detailsDivider, TextView detailsText,
      MBOverlineTextView detailsTitle, ImageView imgTermsWarningIcon,
      MBOverlineTextView manageAccessTitle, View manageAccessTitleDivider,
      MBLoadingSpinner manageAccessTitleDividerProgress, RecyclerView rlPaymentConsentContainer,
      MBSwitch switchToc, ImageView tariffDivider, MBSubtitle1TextView title, View titleDivider,
      TextView txtTocDisclaimer, TextView txtTocTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clBottomView = clBottomView;
    this.detailsDivider = detailsDivider;
    this.detailsText = detailsText;
    this.detailsTitle = detailsTitle;
    this.imgTermsWarningIcon = imgTermsWarningIcon;
    this.manageAccessTitle = manageAccessTitle;
    this.manageAccessTitleDivider = manageAccessTitleDivider;
    this.manageAccessTitleDividerProgress = manageAccessTitleDividerProgress;
    this.rlPaymentConsentContainer = rlPaymentConsentContainer;
    this.switchToc = switchToc;
    this.tariffDivider = tariffDivider;
    this.title = title;
    this.titleDivider = titleDivider;
    this.txtTocDisclaimer = txtTocDisclaimer;
    this.txtTocTitle = txtTocTitle;
  }

  /**
   * Abstract, so each subclass decides how storing the view model schedules a rebind.
   */
  public abstract void setViewModel(
      @Nullable ParkingPaymentConsentViewModel viewModel);

  @Nullable
  public ParkingPaymentConsentViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static LeafpageParkingPaymentConsentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component comes from DataBindingUtil, so callers that have no custom
    // DataBindingComponent use this overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LeafpageParkingPaymentConsentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LeafpageParkingPaymentConsentBinding>inflateInternal(inflater, R.layout.leafpage_parking_payment_consent, root, attachToRoot, component);
  }

  @NonNull
  public static LeafpageParkingPaymentConsentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LeafpageParkingPaymentConsentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so the returned root is not attached to
    // any parent.
    return ViewDataBinding.<LeafpageParkingPaymentConsentBinding>inflateInternal(inflater, R.layout.leafpage_parking_payment_consent, null, false, component);
  }

  @NonNull
  public static LeafpageParkingPaymentConsentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LeafpageParkingPaymentConsentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view having been inflated from this same layout resource.
    return (LeafpageParkingPaymentConsentBinding)bind(component, view, R.layout.leafpage_parking_payment_consent);
  }
}
