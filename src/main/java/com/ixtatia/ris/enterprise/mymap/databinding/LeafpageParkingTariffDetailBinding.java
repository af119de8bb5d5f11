/*
 * Holds typed references to the views of the leafpage_parking_tariff_detail layout and a bindable
 * ParkingTariffDetailViewModel, and offers static factories that either inflate that layout or
 * attach to an already inflated view. Each factory without a component argument passes
 * DataBindingUtil's default component to its deprecated overload. That overload asks
 * ViewDataBinding to inflate or bind, which yields a concrete subclass such as
 * LeafpageParkingTariffDetailBindingImpl. The subclass fills the view fields through the
 * constructor and implements setViewModel, which stores mViewModel and schedules a rebind.
 */
package com.ixtatia.ris.enterprise.mymap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView;
import com.ixtatia.mbuikit.widgets.textviews.MBBody2TextView;
import com.ixtatia.mbuikit.widgets.textviews.MBCaptionTextView;
import com.ixtatia.mbuikit.widgets.textviews.MBOverlineTextView;
import com.ixtatia.mbuikit.widgets.textviews.MBSubtitle1TextView;
import com.ixtatia.ris.enterprise.mymap.R;
import com.ixtatia.ris.enterprise.mymap.ui.parking.onboarding.leafpage.ParkingTariffDetailViewModel;

/**
 * Concrete instances come only from the inflate and bind factories below, because the constructor
 * is protected and setViewModel is abstract.
 */
public abstract class LeafpageParkingTariffDetailBinding extends ViewDataBinding {
  @NonNull
  public final MBBody1TextView cardOrderText;

  @NonNull
  public final View detailsDivider;

  @NonNull
  public final Group detailsGroup;

  @NonNull
  public final MBBody1TextView detailsText;

  @NonNull
  public final MBOverlineTextView detailsTitle;

  @NonNull
  public final MBOverlineTextView manageAccessTitle;

  @NonNull
  public final View manageAccessTitleDivider;

  @NonNull
  public final ImageView mbuxImage;

  @NonNull
  public final ImageView mbuxParkingImage;

  @NonNull
  public final MBCaptionTextView mbuxText;

  @NonNull
  public final ImageView mercedesMeImage;

  @NonNull
  public final ImageView mercedesMeParkingImage;

  @NonNull
  public final MBCaptionTextView mercedesMeText;

  @NonNull
  public final ImageView tariffDivider;

  @NonNull
  public final MBSubtitle1TextView title;

  @NonNull
  public final View titleDivider;

  @NonNull
  public final MBBody1TextView transactionFee;

  @NonNull
  public final MBBody2TextView transactionFeeDisclaimer;

  @Bindable
  protected ParkingTariffDetailViewModel mViewModel;

  /**
   * _localFieldCount is how many observable fields the subclass tracks (4 in the Impl, one per
   * LiveData). The view arguments arrive already cast from the subclass's bindings array, and
   * their order must match the parameter list exactly.
   */
  protected LeafpageParkingTariffDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MBBody1TextView cardOrderText, View detailsDivider, Group detailsGroup,
      MBBody1TextView detailsText, MBOverlineTextView detailsTitle,
      MBOverlineTextView manageAccessTitle, View manageAccessTitleDivider, ImageView mbuxImage,
      ImageView mbuxParkingImage, MBCaptionTextView mbuxText, ImageView mercedesMeImage,
      ImageView mercedesMeParkingImage, MBCaptionTextView mercedesMeText, ImageView tariffDivider,
      MBSubtitle1TextView title, View titleDivider, MBBody1TextView transactionFee,
      MBBody2TextView transactionFeeDisclaimer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardOrderText = cardOrderText;
    this.detailsDivider = detailsDivider;
    this.detailsGroup = detailsGroup;
    this.detailsText = detailsText;
    this.detailsTitle = detailsTitle;
    this.manageAccessTitle = manageAccessTitle;
    this.manageAccessTitleDivider = manageAccessTitleDivider;
    this.mbuxImage = mbuxImage;
    this.mbuxParkingImage = mbuxParkingImage;
    this.mbuxText = mbuxText;
    this.mercedesMeImage = mercedesMeImage;
    this.mercedesMeParkingImage = mercedesMeParkingImage;
    this.mercedesMeText = mercedesMeText;
    this.tariffDivider = tariffDivider;
    this.title = title;
    this.titleDivider = titleDivider;
    this.transactionFee = transactionFee;
    this.transactionFeeDisclaimer = transactionFeeDisclaimer;
  }

  /**
   * Implementations store the model, mark it dirty and request a rebind; null is accepted and
   * clears every bound value.
   */
  public abstract void setViewModel(@Nullable ParkingTariffDetailViewModel viewModel);

  @Nullable
  public ParkingTariffDetailViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * The root and attachToRoot arguments behave as they do for LayoutInflater.inflate.
   */
  @NonNull
  public static LeafpageParkingTariffDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LeafpageParkingTariffDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.leafpage_parking_tariff_detail and returns the binding
    // created for it.
    return ViewDataBinding.<LeafpageParkingTariffDetailBinding>inflateInternal(inflater, R.layout.leafpage_parking_tariff_detail, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the result is not attached and takes no layout params from a
   * parent.
   */
  @NonNull
  public static LeafpageParkingTariffDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LeafpageParkingTariffDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LeafpageParkingTariffDetailBinding>inflateInternal(inflater, R.layout.leafpage_parking_tariff_detail, null, false, component);
  }

  /**
   * The view must be the root of this layout. Otherwise the cast in the overload below fails or
   * the binding is not found.
   */
  public static LeafpageParkingTariffDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LeafpageParkingTariffDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind reuses a binding already stored on the root tag when one exists and
    // otherwise creates one.
    return (LeafpageParkingTariffDetailBinding)bind(component, view, R.layout.leafpage_parking_tariff_detail);
  }
}
