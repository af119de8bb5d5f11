/*
 * Holds typed references to the views of the payment-start layout, looked up once when the layout
 * is bound so later code reads fields instead of searching the tree. Control runs from inflate to
 * bind to the private constructor. inflate builds the tree from R.layout.fragment_payment_start,
 * optionally adds it to a parent, and passes the root to bind. bind looks up every required child
 * by id and throws NullPointerException naming the first id it cannot find. Because of that check,
 * every field is non-null once an instance exists. getRoot returns the top-level ConstraintLayout
 * that all the other fields sit under.
 */
package com.ixtatia.ris.enterprise.mymap.fueling.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtatia.mbuikit.widgets.sliders.MBSlider;
import com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView;
import com.ixtatia.mbuikit.widgets.textviews.MBSubtitle1TextView;
import com.ixtatia.mbuikit.widgets.textviews.MBSubtitle2TextView;
import com.ixtatia.ris.enterprise.mymap.fueling.R;
import com.ixtatia.ris.enterprise.mymap.fueling.ui.widget.BottomInfoContainer;
import com.ixtatia.ris.enterprise.mymap.fueling.ui.widget.TaxNumberSwitchView;

/**
 * Implementing ViewBinding means callers can treat this as any binding and obtain the screen's
 * root through getRoot.
 */
public final class FragmentPaymentStartBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. It is typed ConstraintLayout because bind casts
   * the bound root to that type before construction.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BottomInfoContainer bottomInfoContainer;

  @NonNull
  public final AppCompatImageView cardBrandIcon;

  @NonNull
  public final MBSubtitle2TextView cardNumber;

  @NonNull
  public final AppCompatImageView currentMileageIcon;

  @NonNull
  public final MBSubtitle1TextView currentMileageLabel;

  @NonNull
  public final MBSubtitle2TextView enterMileageButton;

  /**
   * Divider fields are typed as plain View, so bind accepts any view class under these ids. Only
   * View methods are available on them without a cast.
   */
  @NonNull
  public final View fuelTypeDivider;

  @NonNull
  public final AppCompatImageView fuelTypeExpandIcon;

  @NonNull
  public final AppCompatImageView fuelTypeIcon;

  @NonNull
  public final ConstraintLayout fuelTypeLayout;

  /**
   * Nothing in this class sets an adapter or layout manager on this list. Code using the binding
   * must supply both before any rows are shown.
   */
  @NonNull
  public final RecyclerView fuelTypeRecyclerView;

  @NonNull
  public final MBSubtitle2TextView fuelTypeSelectedValue;

  @NonNull
  public final MBBody1TextView gasStationAddress;

  @NonNull
  public final LinearLayoutCompat gasStationLayout;

  @NonNull
  public final AppCompatImageView gasStationMap;

  @NonNull
  public final MBSubtitle1TextView gasStationTitle;

  @NonNull
  public final View mileageDivider;

  /**
   * A ConstraintLayout Group is a helper view. Changing its visibility applies to every view it
   * references in the layout XML, so toggle the group rather than each mileage view one by one.
   */
  @NonNull
  public final Group mileageGroup;

  @NonNull
  public final ConstraintLayout paymentStartBody;

  @NonNull
  public final LinearLayoutCompat paymentStartLayout;

  @NonNull
  public final View personalInvoiceDivider;

  @NonNull
  public final Group personalInvoiceGroup;

  @NonNull
  public final AppCompatImageView personalInvoiceIcon;

  @NonNull
  public final MBSubtitle1TextView personalInvoiceLabel;

  @NonNull
  public final View plannedAmountDivider;

  @NonNull
  public final AppCompatImageView plannedAmountIcon;

  @NonNull
  public final ConstraintLayout plannedAmountLayout;

  @NonNull
  public final MBSlider plannedAmountSlider;

  @NonNull
  public final LinearLayoutCompat plannedAmountSliderBottomNotches;

  @NonNull
  public final MBSubtitle2TextView plannedAmountTextView;

  /**
   * As with fuelTypeRecyclerView, the adapter and layout manager must be attached by the caller.
   */
  @NonNull
  public final RecyclerView pumpRecyclerView;

  @NonNull
  public final AppCompatImageView selectYourPumpIcon;

  @NonNull
  public final MBSubtitle1TextView selectYourPumpText;

  @NonNull
  public final View taxNumberDivider;

  @NonNull
  public final Group taxNumberGroup;

  @NonNull
  public final TaxNumberSwitchView taxNumberSwitch;

  /**
   * A ComposeView shows nothing until setContent is called on it. Binding only finds the host view
   * and does not supply any composable content.
   */
  @NonNull
  public final ComposeView viewLegalDescription;

  /**
   * Private, so bind is the only way to obtain an instance. That keeps the rule that every field
   * was checked non-null before it was stored.
   */
  private FragmentPaymentStartBinding(@NonNull ConstraintLayout rootView,
      @NonNull BottomInfoContainer bottomInfoContainer, @NonNull AppCompatImageView cardBrandIcon,
      @NonNull MBSubtitle2TextView cardNumber, @NonNull AppCompatImageView currentMileageIcon,
      @NonNull MBSubtitle1TextView currentMileageLabel,
      @NonNull MBSubtitle2TextView enterMileageButton, @NonNull View fuelTypeDivider,
      @NonNull AppCompatImageView fuelTypeExpandIcon, @NonNull AppCompatImageView fuelTypeIcon,
      @NonNull ConstraintLayout fuelTypeLayout, @NonNull RecyclerView fuelTypeRecyclerView,
      @NonNull MBSubtitle2TextView fuelTypeSelectedValue, @NonNull MBBody1TextView gasStationAddress,
      @NonNull LinearLayoutCompat gasStationLayout, @NonNull AppCompatImageView gasStationMap,
      @NonNull MBSubtitle1TextView gasStationTitle, @NonNull View mileageDivider,
      @NonNull Group mileageGroup, @NonNull ConstraintLayout paymentStartBody,
      @NonNull LinearLayoutCompat paymentStartLayout, @NonNull View personalInvoiceDivider,
      @NonNull Group personalInvoiceGroup, @NonNull AppCompatImageView personalInvoiceIcon,
      @NonNull MBSubtitle1TextView personalInvoiceLabel, @NonNull View plannedAmountDivider,
      @NonNull AppCompatImageView plannedAmountIcon, @NonNull ConstraintLayout plannedAmountLayout,
      @NonNull MBSlider plannedAmountSlider,
      @NonNull LinearLayoutCompat plannedAmountSliderBottomNotches,
      @NonNull MBSubtitle2TextView plannedAmountTextView, @NonNull RecyclerView pumpRecyclerView,
      @NonNull AppCompatImageView selectYourPumpIcon, @NonNull MBSubtitle1TextView selectYourPumpText,
      @NonNull View taxNumberDivider, @NonNull Group taxNumberGroup,
      @NonNull TaxNumberSwitchView taxNumberSwitch, @NonNull ComposeView viewLegalDescription) {
    this.rootView = rootView;
    this.bottomInfoContainer = bottomInfoContainer;
    this.cardBrandIcon = cardBrandIcon;
    this.cardNumber = cardNumber;
    this.currentMileageIcon = currentMileageIcon;
    this.currentMileageLabel = currentMileageLabel;
    this.enterMileageButton = enterMileageButton;
    this.fuelTypeDivider = fuelTypeDivider;
    this.fuelTypeExpandIcon = fuelTypeExpandIcon;
    this.fuelTypeIcon = fuelTypeIcon;
    this.fuelTypeLayout = fuelTypeLayout;
    this.fuelTypeRecyclerView = fuelTypeRecyclerView;
    this.fuelTypeSelectedValue = fuelTypeSelectedValue;
    this.gasStationAddress = gasStationAddress;
    this.gasStationLayout = gasStationLayout;
    this.gasStationMap = gasStationMap;
    this.gasStationTitle = gasStationTitle;
    this.mileageDivider = mileageDivider;
    this.mileageGroup = mileageGroup;
    this.paymentStartBody = paymentStartBody;
    this.paymentStartLayout = paymentStartLayout;
    this.personalInvoiceDivider = personalInvoiceDivider;
    this.personalInvoiceGroup = personalInvoiceGroup;
    this.personalInvoiceIcon = personalInvoiceIcon;
    this.personalInvoiceLabel = personalInvoiceLabel;
    this.plannedAmountDivider = plannedAmountDivider;
    this.plannedAmountIcon = plannedAmountIcon;
    this.plannedAmountLayout = plannedAmountLayout;
    this.plannedAmountSlider = plannedAmountSlider;
    this.plannedAmountSliderBottomNotches = plannedAmountSliderBottomNotches;
    this.plannedAmountTextView = plannedAmountTextView;
    this.pumpRecyclerView = pumpRecyclerView;
    this.selectYourPumpIcon = selectYourPumpIcon;
    this.selectYourPumpText = selectYourPumpText;
    this.taxNumberDivider = taxNumberDivider;
    this.taxNumberGroup = taxNumberGroup;
    this.taxNumberSwitch = taxNumberSwitch;
    this.viewLegalDescription = viewLegalDescription;
  }

  /**
   * Returns the exact view passed to bind, not a copy. Detaching or re-parenting it affects every
   * field reference too.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent. The root's layout_* attributes are therefore not resolved against any
   * container, and the returned tree is detached.
   */
  @NonNull
  public static FragmentPaymentStartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaymentStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false even when attaching. The parent then only supplies LayoutParams, and
    // inflate returns the layout's own root rather than the parent, which bind needs as its
    // starting point.
    View root = inflater.inflate(R.layout.fragment_payment_start, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView. If an id is missing, the exception is thrown while root is already
    // a child of parent.
    return bind(root);
  }

  /**
   * Works on any view tree, not only one from inflate. rootView must be a ConstraintLayout that
   * contains every id checked below, and each view must have the matching class.
   */
  @NonNull
  public static FragmentPaymentStartBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Labelled block: each failed lookup breaks out with id still holding the id just searched, so
    // the code after the block knows which view was missing. A full success returns from inside
    // the block and never reaches the throw.
    missingId: {
      // Lookup order decides which id the error names. If both card_number and tax_number_switch
      // are absent, the message names card_number, because it is checked first and the block exits
      // there.
      id = R.id.bottom_info_container;
      // findChildViewById is generic, and assigning its result to BottomInfoContainer inserts a
      // cast. A view with this id but of another class therefore fails with ClassCastException,
      // not with the missing-id message.
      BottomInfoContainer bottomInfoContainer = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.enter_mileage_button;
      MBSubtitle2TextView enterMileageButton = ViewBindings.findChildViewById(rootView, id);
      if (enterMileageButton == null) {
        break missingId;
      }

      id = R.id.fuel_type_divider;
      View fuelTypeDivider = ViewBindings.findChildViewById(rootView, id);
      if (fuelTypeDivider == null) {
        break missingId;
      }

      id = R.id.fuel_type_expand_icon;
      AppCompatImageView fuelTypeExpandIcon = ViewBindings.findChildViewById(rootView, id);
      if (fuelTypeExpandIcon == null) {
        break missingId;
      }

      id = R.id.fuel_type_icon;
      AppCompatImageView fuelTypeIcon = ViewBindings.findChildViewById(rootView, id);
      if (fuelTypeIcon == null) {
        break missingId;
      }

      // fuelTypeLayout is a nested ConstraintLayout. It is still found from rootView, so its
      // children are looked up from the root rather than from this container.
      id = R.id.fuel_type_layout;
      ConstraintLayout fuelTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (fuelTypeLayout == null) {
        break missingId;
      }

      id = R.id.fuel_type_recycler_view;
      RecyclerView fuelTypeRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (fuelTypeRecyclerView == null) {
        break missingId;
      }

      id = R.id.fuel_type_selected_value;
      MBSubtitle2TextView fuelTypeSelectedValue = ViewBindings.findChildViewById(rootView, id);
      if (fuelTypeSelectedValue == null) {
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

      id = R.id.mileage_divider;
      View mileageDivider = ViewBindings.findChildViewById(rootView, id);
      if (mileageDivider == null) {
        break missingId;
      }

      id = R.id.mileage_group;
      // A Group is itself a view in the tree, so it is found by id and null-checked like any
      // visible widget.
      Group mileageGroup = ViewBindings.findChildViewById(rootView, id);
      if (mileageGroup == null) {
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

      id = R.id.personal_invoice_divider;
      View personalInvoiceDivider = ViewBindings.findChildViewById(rootView, id);
      if (personalInvoiceDivider == null) {
        break missingId;
      }

      id = R.id.personal_invoice_group;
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

      id = R.id.planned_amount_divider;
      View plannedAmountDivider = ViewBindings.findChildViewById(rootView, id);
      if (plannedAmountDivider == null) {
        break missingId;
      }

      id = R.id.planned_amount_icon;
      AppCompatImageView plannedAmountIcon = ViewBindings.findChildViewById(rootView, id);
      if (plannedAmountIcon == null) {
        break missingId;
      }

      id = R.id.planned_amount_layout;
      ConstraintLayout plannedAmountLayout = ViewBindings.findChildViewById(rootView, id);
      if (plannedAmountLayout == null) {
        break missingId;
      }

      id = R.id.planned_amount_slider;
      // MBSlider and the custom widgets below are checked exactly like platform views. Only the id
      // and the assigned class matter here.
      MBSlider plannedAmountSlider = ViewBindings.findChildViewById(rootView, id);
      if (plannedAmountSlider == null) {
        break missingId;
      }

      id = R.id.planned_amount_slider_bottom_notches;
      LinearLayoutCompat plannedAmountSliderBottomNotches = ViewBindings.findChildViewById(rootView, id);
      if (plannedAmountSliderBottomNotches == null) {
        break missingId;
      }

      id = R.id.planned_amount_text_view;
      MBSubtitle2TextView plannedAmountTextView = ViewBindings.findChildViewById(rootView, id);
      if (plannedAmountTextView == null) {
        break missingId;
      }

      id = R.id.pump_recycler_view;
      RecyclerView pumpRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (pumpRecyclerView == null) {
        break missingId;
      }

      id = R.id.select_your_pump_icon;
      AppCompatImageView selectYourPumpIcon = ViewBindings.findChildViewById(rootView, id);
      if (selectYourPumpIcon == null) {
        break missingId;
      }

      id = R.id.select_your_pump_text;
      MBSubtitle1TextView selectYourPumpText = ViewBindings.findChildViewById(rootView, id);
      if (selectYourPumpText == null) {
        break missingId;
      }

      id = R.id.tax_number_divider;
      View taxNumberDivider = ViewBindings.findChildViewById(rootView, id);
      if (taxNumberDivider == null) {
        break missingId;
      }

      id = R.id.tax_number_group;
      Group taxNumberGroup = ViewBindings.findChildViewById(rootView, id);
      if (taxNumberGroup == null) {
        break missingId;
      }

      id = R.id.tax_number_switch;
      TaxNumberSwitchView taxNumberSwitch = ViewBindings.findChildViewById(rootView, id);
      if (taxNumberSwitch == null) {
        break missingId;
      }

      id = R.id.view_legal_description;
      // Last lookup. Reaching the return below means all checks passed, so no constructor argument
      // can be null.
      ComposeView viewLegalDescription = ViewBindings.findChildViewById(rootView, id);
      if (viewLegalDescription == null) {
        break missingId;
      }

      // Casting rootView throws ClassCastException if the layout's root is not a ConstraintLayout.
      // This check only happens after every child lookup has succeeded.
      return new FragmentPaymentStartBinding((ConstraintLayout) rootView, bottomInfoContainer,
          cardBrandIcon, cardNumber, currentMileageIcon, currentMileageLabel, enterMileageButton,
          fuelTypeDivider, fuelTypeExpandIcon, fuelTypeIcon, fuelTypeLayout, fuelTypeRecyclerView,
          fuelTypeSelectedValue, gasStationAddress, gasStationLayout, gasStationMap,
          gasStationTitle, mileageDivider, mileageGroup, paymentStartBody, paymentStartLayout,
          personalInvoiceDivider, personalInvoiceGroup, personalInvoiceIcon, personalInvoiceLabel,
          plannedAmountDivider, plannedAmountIcon, plannedAmountLayout, plannedAmountSlider,
          plannedAmountSliderBottomNotches, plannedAmountTextView, pumpRecyclerView,
          selectYourPumpIcon, selectYourPumpText, taxNumberDivider, taxNumberGroup, taxNumberSwitch,
          viewLegalDescription);
    }
    // Reached only through a break, so id is the first missing one. getResourceName yields the
    // package:type/entry form, for example "package:id/card_number".
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException. Callers that catch only other exception
    // types will not intercept it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
