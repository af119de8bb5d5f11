/*
 * Holds typed references to the nine views of the charging reservation confirmation leaf page and
 * its confirmation view model. Callers get an instance only from the static factories: the inflate
 * overloads inflate leafpage_confirmation_charging_reservation, bind wraps a view already inflated
 * from it, and the overloads without a component parameter pass the library's default one to their
 * deprecated counterparts. The constructor hands the root to the base class first and then stores
 * each view once in a final field.
 */
package com.ixtatia.ris.enterprise.mymap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.ris.enterprise.mymap.R;

/**
 * Data-binding class for leafpage_confirmation_charging_reservation; a concrete subclass binds the variables into the layout.
 */
public abstract class LeafpageConfirmationChargingReservationBinding extends ViewDataBinding {
  @NonNull
  public final android.view.View box;

  @NonNull
  public final com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView description;

  @NonNull
  public final android.widget.ImageView image;

  @NonNull
  public final com.ixtatia.mbuikit.widgets.textviews.MBSubtitle1TextView leafPageTitle;

  @NonNull
  public final com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView stationEvse;

  @NonNull
  public final android.widget.ImageView stationIcon;

  @NonNull
  public final com.ixtatia.mbuikit.widgets.textviews.MBSubtitle2TextView stationName;

  @NonNull
  public final com.ixtatia.mbuikit.widgets.textviews.MBSubtitle2TextView time;

  @NonNull
  public final com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBHeadline5SerifTextView title;

  @Bindable
  protected com.ixtatia.ris.enterprise.mymap.ui.chargingreservation.ConfirmationViewModel mViewModel;

  /**
   * Several arguments share a type (description and stationEvse, stationName and time), so swapped
   * arguments would still compile but wire the wrong views.
   */
  protected LeafpageConfirmationChargingReservationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.View box,
      com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView description,
      android.widget.ImageView image,
      com.ixtatia.mbuikit.widgets.textviews.MBSubtitle1TextView leafPageTitle,
      com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView stationEvse,
      android.widget.ImageView stationIcon,
      com.ixtatia.mbuikit.widgets.textviews.MBSubtitle2TextView stationName,
      com.ixtatia.mbuikit.widgets.textviews.MBSubtitle2TextView time,
      com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBHeadline5SerifTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.box = box;
    this.description = description;
    this.image = image;
    this.leafPageTitle = leafPageTitle;
    this.stationEvse = stationEvse;
    this.stationIcon = stationIcon;
    this.stationName = stationName;
    this.time = time;
    this.title = title;
  }

  public abstract void setViewModel(@Nullable com.ixtatia.ris.enterprise.mymap.ui.chargingreservation.ConfirmationViewModel viewModel);

  @Nullable
  public com.ixtatia.ris.enterprise.mymap.ui.chargingreservation.ConfirmationViewModel getViewModel() {
    // Null until mViewModel is assigned; reading it starts no binding pass.
    return mViewModel;
  }

  @NonNull
  public static LeafpageConfirmationChargingReservationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a parent and attachToRoot false, the parent only supplies layout parameters and the
    // caller adds the root view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LeafpageConfirmationChargingReservationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates and binds in one step for this layout id.
    return ViewDataBinding.<LeafpageConfirmationChargingReservationBinding>inflateInternal(inflater, R.layout.leafpage_confirmation_charging_reservation, root, attachToRoot, component);
  }

  @NonNull
  public static LeafpageConfirmationChargingReservationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LeafpageConfirmationChargingReservationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passing a null parent and false means the root gets no layout parameters from a parent and
    // is left unattached.
    return ViewDataBinding.<LeafpageConfirmationChargingReservationBinding>inflateInternal(inflater, R.layout.leafpage_confirmation_charging_reservation, null, false, component);
  }

  @NonNull
  public static LeafpageConfirmationChargingReservationBinding bind(@NonNull View view) {
    // For a view that was inflated without the binding, this wraps it without inflating again.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LeafpageConfirmationChargingReservationBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view is the root of this layout, since the layout id decides
    // which binding the library builds.
    return (LeafpageConfirmationChargingReservationBinding)bind(component, view, R.layout.leafpage_confirmation_charging_reservation);
  }
}
