/*
 * Binds the views of the B2B payment start layout to typed final fields, so callers reach each
 * child without repeated lookups. The one-argument inflate forwards to the three-argument inflate.
 * That method inflates the layout resource detached, attaches it to the parent only on request,
 * and hands the new root to bind. bind finds each required child by id in a fixed order. It then
 * either builds an instance through the private constructor or throws, naming the first id it
 * could not find. An instance only holds view references, so calling bind again on the same root
 * yields an equivalent object.
 */
package com.ixtatia.ris.enterprise.mymap.fueling.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView;
import com.ixtatia.mbuikit.widgets.textviews.MBSubtitle1TextView;
import com.ixtatia.mbuikit.widgets.textviews.MBSubtitle2TextView;
import com.ixtatia.ris.enterprise.mymap.fueling.R;
import com.ixtatia.ris.enterprise.shared.ui.custom.MBPrimaryButtonWithProgress;

/**
 * Instances come only from bind, because the constructor is private; every field is assigned once
 * and cannot be reassigned.
 */
public final class FragmentPaymentStartB2bBinding implements ViewBinding {
  /**
   * Top-level scroll view of the layout; it is private, so callers reach it only through getRoot.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final FrameLayout bottomInfoContainer;

  @NonNull
  public final AppCompatImageView cardBrandIcon;

  @NonNull
  public final MBSubtitle2TextView cardNumber;

  @NonNull
  public final MBPrimaryButtonWithProgress confirmPaymentButton;

  @NonNull
  public final AppCompatImageView currentMileageIcon;

  @NonNull
  public final MBSubtitle1TextView currentMileageLabel;

  /**
   * Typed as plain View, so only View methods are available on it without a cast; the same holds
   * for divider2.
   */
  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final MBSubtitle2TextView enterMileageButton;

  @NonNull
  public final MBSubtitle2TextView enterPumpButton;

  @NonNull
  public final MBBody1TextView gasStationAddress;

  @NonNull
  public final LinearLayoutCompat gasStationLayout;

  @NonNull
  public final AppCompatImageView gasStationMap;

  @NonNull
  public final MBSubtitle1TextView gasStationTitle;

  @NonNull
  public final AppCompatImageView iconPaymentInfo;

  @NonNull
  public final ConstraintLayout paymentStartBody;

  @NonNull
  public final LinearLayoutCompat paymentStartLayout;

  /**
   * A ConstraintLayout Group references other views by id rather than containing them, so changing
   * its visibility changes the visibility of those referenced views.
   */
  @NonNull
  public final Group personalInvoiceGroup;

  @NonNull
  public final AppCompatImageView personalInvoiceIcon;

  @NonNull
  public final MBSubtitle1TextView personalInvoiceLabel;

  @NonNull
  public final MBSubtitle1TextView selectPumpLabel;

  @NonNull
  public final AppCompatImageView selectYourPumpIcon;

  @NonNull
  public final MBBody1TextView txtTermsOfUse;

  /**
   * Receives every view already resolved and non-null; bind is its only caller and passes the
   * views in the same order as the fields are declared.
   */
  private FragmentPaymentStartB2bBinding(@NonNull NestedScrollView rootView,
      @NonNull FrameLayout bottomInfoContainer, @NonNull AppCompatImageView cardBrandIcon,
      @NonNull MBSubtitle2TextView cardNumber, @NonNull MBPrimaryButtonWithProgress confirmPaymentButton,
      @NonNull AppCompatImageView currentMileageIcon, @NonNull MBSubtitle1TextView currentMileageLabel,
      @NonNull View divider1, @NonNull View divider2, @NonNull MBSubtitle2TextView enterMileageButton,
      @NonNull MBSubtitle2TextView enterPumpButton, @NonNull MBBody1TextView gasStationAddress,
      @NonNull LinearLayoutCompat gasStationLayout, @NonNull AppCompatImageView gasStationMap,
      @NonNull MBSubtitle1TextView gasStationTitle, @NonNull AppCompatImageView iconPaymentInfo,
      @NonNull ConstraintLayout paymentStartBody, @NonNull LinearLayoutCompat paymentStartLayout,
      @NonNull Group personalInvoiceGroup, @NonNull AppCompatImageView personalInvoiceIcon,
      @NonNull MBSubtitle1TextView personalInvoiceLabel,
      @NonNull MBSubtitle1TextView selectPumpLabel,
      @NonNull AppCompatImageView selectYourPumpIcon, @NonNull MBBody1TextView txtTermsOfUse) {
    this.rootView = rootView;
    this.bottomInfoContainer = bottomInfoContainer;
    this.cardBrandIcon = cardBrandIcon;
    this.cardNumber = cardNumber;
    this.confirmPaymentButton = confirmPaymentButton;
    this.currentMileageIcon = currentMileageIcon;
    this.currentMileageLabel = currentMileageLabel;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.enterMileageButton = enterMileageButton;
    this.enterPumpButton = enterPumpButton;
    this.gasStationAddress = gasStationAddress;
    this.gasStationLayout = gasStationLayout;
    this.gasStationMap = gasStationMap;
    this.gasStationTitle = gasStationTitle;
    this.iconPaymentInfo = iconPaymentInfo;
    this.paymentStartBody = paymentStartBody;
    this.paymentStartLayout = paymentStartLayout;
    this.personalInvoiceGroup = personalInvoiceGroup;
    this.personalInvoiceIcon = personalInvoiceIcon;
    this.personalInvoiceLabel = personalInvoiceLabel;
    this.selectPumpLabel = selectPumpLabel;
    this.selectYourPumpIcon = selectYourPumpIcon;
    this.txtTermsOfUse = txtTermsOfUse;
  }

  /**
   * Returns NestedScrollView, narrower than the View the ViewBinding interface requires, so
   * callers get scroll-view methods without casting.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the inflated tree is not attached to anything and the
   * caller must add getRoot() to a container itself.
   */
  @NonNull
  public static FragmentPaymentStartB2bBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaymentStartB2bBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true, so it returns
    // the layout's own root instead of the parent; bind needs that root for its id lookups and for
    // the final cast to NestedScrollView.
    View root = inflater.inflate(R.layout.fragment_payment_start_b2b, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so a missing view throws even though the root may already
    // sit inside the parent.
    return bind(root);
  }

  /**
   * rootView must be the top-level view of this layout: bind searches it for every required id and
   * casts it to NestedScrollView at the end.
   */
  @NonNull
  public static FragmentPaymentStartB2bBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so that after a break it still identifies the view
    // that was not found.
    int id;
    // Any failed lookup breaks out of this labeled block, skipping the return and landing at the
    // throw. Example: if card_number is absent, the lookups for bottomInfoContainer and
    // card_brand_icon succeed, id is then set to R.id.card_number, that lookup returns null, and
    // the exception names card_number.
    missingId: {
      id = R.id.bottomInfoContainer;
      // findChildViewById searches the descendants of rootView and returns null when none has the
      // id, which is what the null checks below rely on.
      FrameLayout bottomInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomInfoContainer == null) {
        break missingId;
      }

      id = R.id.card_brand_icon;
      AppCompatImageView cardBrandIcon = ViewBindings.findChildViewById(rootView, id);
      if (cardBrandIcon == null) {
        break missingId;
      }

      id = R.id.card_number;
      MBSubtitle2TextView cardNumber = ViewBindings.findChildViewById(rootView, id);
      if (cardNumber == null) {
        break missingId;
      }

      id = R.id.confirm_payment_button;
      MBPrimaryButtonWithProgress confirmPaymentButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmPaymentButton == null) {
        break missingId;
      }

      id = R.id.current_mileage_icon;
      AppCompatImageView currentMileageIcon = ViewBindings.findChildViewById(rootView, id);
      if (currentMileageIcon == null) {
        break missingId;
      }

      id = R.id.current_mileage_label;
      MBSubtitle1TextView currentMileageLabel = ViewBindings.findChildViewById(rootView, id);
      if (currentMileageLabel == null) {
        break missingId;
      }

      // The resource ids use underscores (divider_1) while the fields drop them (divider1), so a
      // search by field name will not find the id.
      id = R.id.divider_1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider_2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.enter_mileage_button;
      MBSubtitle2TextView enterMileageButton = ViewBindings.findChildViewById(rootView, id);
      if (enterMileageButton == null) {
        break missingId;
      }

      id = R.id.enter_pump_button;
      MBSubtitle2TextView enterPumpButton = ViewBindings.findChildViewById(rootView, id);
      if (enterPumpButton == null) {
        break missingId;
      }

      id = R.id.gas_station_address;
      MBBody1TextView gasStationAddress = ViewBindings.findChildViewById(rootView, id);
      if (gasStationAddress == null) {
        break missingId;
      }

      id = R.id.gas_station_layout;
      LinearLayoutCompat gasStationLayout = ViewBindings.findChildViewById(rootView, id);
      if (gasStationLayout == null) {
        break missingId;
      }

      id = R.id.gas_station_map;
      AppCompatImageView gasStationMap = ViewBindings.findChildViewById(rootView, id);
      if (gasStationMap == null) {
        break missingId;
      }

      id = R.id.gas_station_title;
      MBSubtitle1TextView gasStationTitle = ViewBindings.findChildViewById(rootView, id);
      if (gasStationTitle == null) {
        break missingId;
      }

      id = R.id.icon_payment_info;
      AppCompatImageView iconPaymentInfo = ViewBindings.findChildViewById(rootView, id);
      if (iconPaymentInfo == null) {
        break missingId;
      }

      id = R.id.payment_start_body;
      ConstraintLayout paymentStartBody = ViewBindings.findChildViewById(rootView, id);
      if (paymentStartBody == null) {
        break missingId;
      }

      id = R.id.payment_start_layout;
      LinearLayoutCompat paymentStartLayout = ViewBindings.findChildViewById(rootView, id);
      if (paymentStartLayout == null) {
        break missingId;
      }

      id = R.id.personal_invoice_group;
      // A Group is looked up like any other view; it must exist in the layout even when the views
      // it references are hidden.
      Group personalInvoiceGroup = ViewBindings.findChildViewById(rootView, id);
      if (personalInvoiceGroup == null) {
        break missingId;
      }

      id = R.id.personal_invoice_icon;
      AppCompatImageView personalInvoiceIcon = ViewBindings.findChildViewById(rootView, id);
      if (personalInvoiceIcon == null) {
        break missingId;
      }

      id = R.id.personal_invoice_label;
      MBSubtitle1TextView personalInvoiceLabel = ViewBindings.findChildViewById(rootView, id);
      if (personalInvoiceLabel == null) {
        break missingId;
      }

      id = R.id.select_pump_label;
      MBSubtitle1TextView selectPumpLabel = ViewBindings.findChildViewById(rootView, id);
      if (selectPumpLabel == null) {
        break missingId;
      }

      id = R.id.select_your_pump_icon;
      AppCompatImageView selectYourPumpIcon = ViewBindings.findChildViewById(rootView, id);
      if (selectYourPumpIcon == null) {
        break missingId;
      }

      id = R.id.txt_terms_of_use;
      MBBody1TextView txtTermsOfUse = ViewBindings.findChildViewById(rootView, id);
      if (txtTermsOfUse == null) {
        break missingId;
      }

      // The cast comes only after every lookup has succeeded, so a root of the wrong type raises
      // ClassCastException here rather than the missing-id exception.
      return new FragmentPaymentStartB2bBinding((NestedScrollView) rootView, bottomInfoContainer,
          cardBrandIcon, cardNumber, confirmPaymentButton, currentMileageIcon,
          currentMileageLabel, divider1, divider2, enterMileageButton, enterPumpButton,
          gasStationAddress, gasStationLayout, gasStationMap, gasStationTitle, iconPaymentInfo,
          paymentStartBody, paymentStartLayout, personalInvoiceGroup, personalInvoiceIcon,
          personalInvoiceLabel, selectPumpLabel, selectYourPumpIcon, txtTermsOfUse);
    }
    // Converts the numeric id into its full resource name in package:type/entry form, so the
    // message names the view that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as an unchecked NullPointerException, so callers of inflate and bind need no throws
    // clause; a layout missing any one of the required views fails here.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
