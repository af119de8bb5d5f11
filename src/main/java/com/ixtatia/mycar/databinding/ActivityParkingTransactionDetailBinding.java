/*
 * Declares the views and the bindable viewModel of the activity_parking_transaction_detail
 * data-binding layout, leaving setViewModel to a concrete subclass. The protected constructor
 * receives thirty-six views in alphabetical order by field name and stores each in a public final
 * field. Callers reach an instance only through the static inflate and bind methods. Each of these
 * forwards this layout's ID and a binding component to ViewDataBinding and returns the result cast
 * to this type. The default component comes from DataBindingUtil, and the deprecated overloads let
 * a caller pass its own.
 */
package com.ixtatia.mycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.mbuikit.widgets.buttons.MBPrimaryTextButton;
import com.ixtatia.mbuikit.widgets.buttons.MBSecondaryButton;
import com.ixtatia.mbuikit.widgets.buttons.MBSecondaryLoadingButton;
import com.ixtatia.mbuikit.widgets.loadingindicators.MBLoadingSpinner;
import com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView;
import com.ixtatia.mbuikit.widgets.textviews.MBSubtitle2TextView;
import com.branovex.mbuidesignkit.interoperability.widgets.toolbar.MBToolbar;
import com.ixtatia.mycar.R;
import com.ixtatia.mycar.screen.transaction.ParkingTransactionDetailViewModel;

public abstract class ActivityParkingTransactionDetailBinding extends ViewDataBinding {
  /**
   * Fields follow alphabetical order by name, the same order the constructor takes them in.
   */
  @NonNull
  public final MBBody1TextView arrival;

  @NonNull
  public final MBBody1TextView arrivalTime;

  @NonNull
  public final MBSecondaryButton cancelButton;

  @NonNull
  public final MBLoadingSpinner cancelProgress;

  @NonNull
  public final MBBody1TextView cancelTitle;

  @NonNull
  public final MBBody1TextView card;

  @NonNull
  public final MBBody1TextView cardTitle;

  @NonNull
  public final MBBody1TextView departure;

  @NonNull
  public final MBBody1TextView departureTime;

  /**
   * Typed as plain View, so callers can change visibility or layout but get no image-specific API;
   * dividerSpot and the other ImageView dividers differ only in type.
   */
  @NonNull
  public final View dividerArrival;

  @NonNull
  public final View dividerCard;

  @NonNull
  public final View dividerDeparture;

  @NonNull
  public final View dividerDuration;

  @NonNull
  public final ImageView dividerSpot;

  @NonNull
  public final View dotDivider;

  @NonNull
  public final MBBody1TextView duration;

  @NonNull
  public final MBBody1TextView durationTime;

  /**
   * A ConstraintLayout Group applies its visibility and elevation to every view it references, so
   * toggling this one field can show or hide several views at once.
   */
  @NonNull
  public final Group group;

  @NonNull
  public final MBPrimaryTextButton invoice;

  /**
   * A FrameLayout container rather than a finished view, so callers add their own child into it.
   */
  @NonNull
  public final FrameLayout mapContainer;

  @NonNull
  public final ImageView navigateToMap;

  @NonNull
  public final MBBody1TextView notice;

  @NonNull
  public final ImageView noticeDivider;

  @NonNull
  public final ImageView noticeIcon;

  @NonNull
  public final ImageView parkingIcon;

  @NonNull
  public final MBPrimaryTextButton parkingPass;

  @NonNull
  public final ImageView paymentDivider;

  @NonNull
  public final MBSecondaryLoadingButton retryPaymentButton;

  @NonNull
  public final MBBody1TextView retryPaymentTitle;

  @NonNull
  public final MBBody1TextView spotAddress;

  @NonNull
  public final MBSubtitle2TextView spotName;

  @NonNull
  public final MBSecondaryButton supportButton;

  @NonNull
  public final MBBody1TextView supportTitle;

  @NonNull
  public final MBToolbar toolbar;

  @NonNull
  public final MBSubtitle2TextView total;

  @NonNull
  public final View totalDivider;

  @NonNull
  public final MBSubtitle2TextView totalTitle;

  /**
   * Holds the last value given to setViewModel; getViewModel returns null until then.
   */
  @Bindable
  protected ParkingTransactionDetailViewModel mViewModel;

  /**
   * Callers must pass views in exactly this parameter order. Several neighbours share a type, such
   * as arrival and arrivalTime, or departure and departureTime, so a swapped pair would still
   * compile and silently put text into the wrong view.
   */
  protected ActivityParkingTransactionDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MBBody1TextView arrival, MBBody1TextView arrivalTime,
      MBSecondaryButton cancelButton, MBLoadingSpinner cancelProgress, MBBody1TextView cancelTitle,
      MBBody1TextView card, MBBody1TextView cardTitle, MBBody1TextView departure,
      MBBody1TextView departureTime, View dividerArrival, View dividerCard, View dividerDeparture,
      View dividerDuration, ImageView dividerSpot, View dotDivider, MBBody1TextView duration,
      MBBody1TextView durationTime, Group group, MBPrimaryTextButton invoice,
      FrameLayout mapContainer, ImageView navigateToMap, MBBody1TextView notice,
      ImageView noticeDivider, ImageView noticeIcon, ImageView parkingIcon,
      MBPrimaryTextButton parkingPass, ImageView paymentDivider,
      MBSecondaryLoadingButton retryPaymentButton, MBBody1TextView retryPaymentTitle,
      MBBody1TextView spotAddress, MBSubtitle2TextView spotName, MBSecondaryButton supportButton,
      MBBody1TextView supportTitle, MBToolbar toolbar, MBSubtitle2TextView total,
      View totalDivider, MBSubtitle2TextView totalTitle) {
    // Runs before any field is assigned, so ViewDataBinding sets up its root and field tracking
    // first.
    super(_bindingComponent, _root, _localFieldCount);
    this.arrival = arrival;
    this.arrivalTime = arrivalTime;
    this.cancelButton = cancelButton;
    this.cancelProgress = cancelProgress;
    this.cancelTitle = cancelTitle;
    this.card = card;
    this.cardTitle = cardTitle;
    this.departure = departure;
    this.departureTime = departureTime;
    this.dividerArrival = dividerArrival;
    this.dividerCard = dividerCard;
    this.dividerDeparture = dividerDeparture;
    this.dividerDuration = dividerDuration;
    this.dividerSpot = dividerSpot;
    this.dotDivider = dotDivider;
    this.duration = duration;
    this.durationTime = durationTime;
    this.group = group;
    this.invoice = invoice;
    this.mapContainer = mapContainer;
    this.navigateToMap = navigateToMap;
    this.notice = notice;
    this.noticeDivider = noticeDivider;
    this.noticeIcon = noticeIcon;
    this.parkingIcon = parkingIcon;
    this.parkingPass = parkingPass;
    this.paymentDivider = paymentDivider;
    this.retryPaymentButton = retryPaymentButton;
    this.retryPaymentTitle = retryPaymentTitle;
    this.spotAddress = spotAddress;
    this.spotName = spotName;
    this.supportButton = supportButton;
    this.supportTitle = supportTitle;
    this.toolbar = toolbar;
    this.total = total;
    this.totalDivider = totalDivider;
    this.totalTitle = totalTitle;
  }

  /**
   * Abstract here; the concrete subclass stores the value and schedules any rebinding.
   */
  public abstract void setViewModel(@Nullable ParkingTransactionDetailViewModel viewModel);

  @Nullable
  public ParkingTransactionDetailViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityParkingTransactionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component, which is null unless one was set through
    // setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityParkingTransactionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and attaches to root itself when attachToRoot is true,
    // then returns the binding for the inflated view.
    return ViewDataBinding.<ActivityParkingTransactionDetailBinding>inflateInternal(inflater, R.layout.activity_parking_transaction_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityParkingTransactionDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root view's layout_ attributes are not resolved until it is added
    // to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityParkingTransactionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same inflation with root null and attachToRoot false; the caller is responsible for adding
    // getRoot to a hierarchy.
    return ViewDataBinding.<ActivityParkingTransactionDetailBinding>inflateInternal(inflater, R.layout.activity_parking_transaction_detail, null, false, component);
  }

  public static ActivityParkingTransactionDetailBinding bind(@NonNull View view) {
    // For a view tree that already exists, such as one set through setContentView with this
    // layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityParkingTransactionDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view came from activity_parking_transaction_detail, the layout ID
    // passed along to ViewDataBinding.
    return (ActivityParkingTransactionDetailBinding)bind(component, view, R.layout.activity_parking_transaction_detail);
  }
}
