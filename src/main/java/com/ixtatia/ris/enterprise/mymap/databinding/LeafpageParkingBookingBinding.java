/*
 * Declares the binding for a parking booking layout. It holds final references to the layout's
 * buttons, text views, spinners, dividers and icons, plus a bindable BookingViewModel, and offers
 * static inflate and bind entry points. Every inflate overload ends in inflateInternal with
 * R.layout.leafpage_parking_booking, and bind wraps a view already created from that layout. How a
 * new model reaches the views is left to a concrete subclass through setViewModel.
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

import com.ixtatia.mbuikit.widgets.buttons.MBPrimaryButton;
import com.ixtatia.mbuikit.widgets.loadingindicators.MBLoadingSpinner;
import com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView;
import com.ixtatia.mbuikit.widgets.textviews.MBBody2TextView;
import com.ixtatia.mbuikit.widgets.textviews.MBSubtitle1TextView;
import com.ixtatia.mbuikit.widgets.textviews.MBSubtitle2TextView;
import com.ixtatia.ris.enterprise.mymap.R;
import com.ixtatia.ris.enterprise.mymap.ui.parking.booking.BookingViewModel;

public abstract class LeafpageParkingBookingBinding extends ViewDataBinding {
  public final MBPrimaryButton bookingBtn;

  public final MBBody2TextView arrival;

  public final MBBody2TextView arrivalTime;

  public final View bookingBtnDivider;

  public final MBLoadingSpinner bookingProgress;

  public final MBBody2TextView cancellationText;

  public final ImageView cancellationTextIcon;

  public final MBBody2TextView departure;

  public final MBBody2TextView departureTime;

  public final View divider;

  public final View dividerArrival;

  public final View dividerDeparture;

  public final View dividerDuration;

  public final View dividerPrice;

  public final View dividerSpot;

  public final MBBody2TextView duration;

  public final MBBody2TextView durationTime;

  public final ImageView parkingIcon;

  public final MBSubtitle2TextView price;

  public final MBBody2TextView priceInclusiveTitle;

  public final MBLoadingSpinner priceProgress;

  public final MBSubtitle2TextView priceTitle;

  public final MBBody2TextView quoteChangeReasonText;

  public final MBBody2TextView restrictionText;

  public final MBBody1TextView spotAddress;

  public final MBBody1TextView spotName;

  public final MBBody2TextView termsText;

  public final MBSubtitle1TextView title;

  @Bindable
  protected BookingViewModel mViewModel;

  /**
   * Each view parameter is stored in the field of the same name, so a caller must pass the views
   * in the declared order; _localFieldCount goes to ViewDataBinding as the number of observable
   * slots.
   */
  protected LeafpageParkingBookingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MBPrimaryButton bookingBtn, MBBody2TextView arrival, MBBody2TextView arrivalTime,
      View bookingBtnDivider, MBLoadingSpinner bookingProgress, MBBody2TextView cancellationText,
      ImageView cancellationTextIcon, MBBody2TextView departure, MBBody2TextView departureTime,
      View divider, View dividerArrival, View dividerDeparture, View dividerDuration, View dividerPrice,
      View dividerSpot, MBBody2TextView duration, MBBody2TextView durationTime, ImageView parkingIcon,
      MBSubtitle2TextView price, MBBody2TextView priceInclusiveTitle, MBLoadingSpinner priceProgress,
      MBSubtitle2TextView priceTitle, MBBody2TextView quoteChangeReasonText,
      MBBody2TextView restrictionText, MBBody1TextView spotAddress, MBBody1TextView spotName,
      MBBody2TextView termsText, MBSubtitle1TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bookingBtn = bookingBtn;
    this.arrival = arrival;
    this.arrivalTime = arrivalTime;
    this.bookingBtnDivider = bookingBtnDivider;
    this.bookingProgress = bookingProgress;
    this.cancellationText = cancellationText;
    this.cancellationTextIcon = cancellationTextIcon;
    this.departure = departure;
    this.departureTime = departureTime;
    this.divider = divider;
    this.dividerArrival = dividerArrival;
    this.dividerDeparture = dividerDeparture;
    this.dividerDuration = dividerDuration;
    this.dividerPrice = dividerPrice;
    this.dividerSpot = dividerSpot;
    this.duration = duration;
    this.durationTime = durationTime;
    this.parkingIcon = parkingIcon;
    this.price = price;
    this.priceInclusiveTitle = priceInclusiveTitle;
    this.priceProgress = priceProgress;
    this.priceTitle = priceTitle;
    this.quoteChangeReasonText = quoteChangeReasonText;
    this.restrictionText = restrictionText;
    this.spotAddress = spotAddress;
    this.spotName = spotName;
    this.termsText = termsText;
    this.title = title;
  }

  /**
   * Abstract, so the concrete binding decides how a new model is stored and how the views are
   * refreshed; getViewModel only returns the stored field, which may be null.
   */
  public abstract void setViewModel(@Nullable BookingViewModel viewModel);

  @Nullable
  public BookingViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default binding component; with attachToRoot true, the inflated layout is added to
   * root.
   */
  @NonNull
  public static LeafpageParkingBookingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload that takes an explicit component; every inflate path ends here or in the
   * parentless overload, both calling inflateInternal with this layout id.
   */
  @NonNull
  @Deprecated
  public static LeafpageParkingBookingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LeafpageParkingBookingBinding>inflateInternal(inflater, R.layout.leafpage_parking_booking, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the returned root view
   * itself.
   */
  @NonNull
  public static LeafpageParkingBookingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LeafpageParkingBookingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LeafpageParkingBookingBinding>inflateInternal(inflater, R.layout.leafpage_parking_booking, null, false, component);
  }

  /**
   * Wraps a view already inflated from leafpage_parking_booking using the default component; the
   * layout id passed along ties the result to this layout before the cast.
   */
  public static LeafpageParkingBookingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LeafpageParkingBookingBinding bind(@NonNull View view, @Nullable Object component) {
    return (LeafpageParkingBookingBinding)bind(component, view, R.layout.leafpage_parking_booking);
  }
}
