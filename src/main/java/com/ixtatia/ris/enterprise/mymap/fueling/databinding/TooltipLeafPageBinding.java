/*
 * Holds typed references to every view of the tooltip_leaf_page layout so callers can reach them
 * without their own lookups. Callers get an instance either from an inflate method, which inflates
 * the layout and hands its root to bind, or by calling bind directly on a view already inflated
 * from that layout. bind looks up each required child ID in a fixed order and either builds the
 * binding with all of them or throws on the first one it cannot find. The layout root must be a
 * ConstraintLayout, since bind casts it to that type and getRoot returns it as one.
 */
package com.ixtatia.ris.enterprise.mymap.fueling.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtatia.mbuikit.widgets.buttons.MBPrimaryButton;
import com.ixtatia.mbuikit.widgets.buttons.MBSecondaryButton;
import com.ixtatia.mbuikit.widgets.loadingindicators.MBLoadingSpinner;
import com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView;
import com.ixtatia.mbuikit.widgets.textviews.MBHeadline4SerifTextView;
import com.ixtatia.mbuikit.widgets.textviews.MBSubtitle1TextView;
import com.ixtatia.mbuikit.widgets.textviews.MBSubtitle2TextView;
import com.ixtatia.ris.enterprise.mymap.fueling.R;

/**
 * Instances never change: every field is final and set once by the private constructor.
 */
public final class TooltipLeafPageBinding implements ViewBinding {

  /**
   * Kept private and exposed only through getRoot, the one method the ViewBinding interface asks
   * for; it is the same view that was passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public view field is the child that bind found under the ID matching its name, e.g.
   * tooltipAddPayment from R.id.tooltip_add_payment; bind never builds an instance with one
   * missing, so none of these is null.
   */
  @NonNull
  public final MBSubtitle2TextView tooltipAddPayment;

  @NonNull
  public final MBBody1TextView tooltipAddPaymentExplanation;

  @NonNull
  public final ConstraintLayout tooltipBottom;

  @NonNull
  public final FrameLayout tooltipBottomBg;

  @NonNull
  public final FrameLayout tooltipBottomBgDark;

  /**
   * The four dividers and wrapper are typed as plain View, so only View methods are reachable on
   * them without a cast.
   */
  @NonNull
  public final View tooltipDivider1;

  @NonNull
  public final View tooltipDivider2;

  @NonNull
  public final View tooltipDivider3;

  @NonNull
  public final View tooltipDivider4;

  @NonNull
  public final MBSubtitle2TextView tooltipFindFuelStation;

  @NonNull
  public final MBBody1TextView tooltipFindFuelStationExplanation;

  @NonNull
  public final ImageView tooltipFuelAndPay;

  @NonNull
  public final MBSubtitle1TextView tooltipHowWorks;

  @NonNull
  public final ImageView tooltipInvoice;

  /**
   * Typed as the platform Button, unlike the two buttons from the UI kit further down.
   */
  @NonNull
  public final Button tooltipLeafPageClose;

  @NonNull
  public final MBSubtitle2TextView tooltipLeafPageTitle;

  @NonNull
  public final ImageView tooltipPayMobile;

  @NonNull
  public final MBSubtitle2TextView tooltipPaySecurely;

  @NonNull
  public final MBBody1TextView tooltipPaySecurelyExplanation;

  @NonNull
  public final MBPrimaryButton tooltipPrimaryButton;

  @NonNull
  public final ImageView tooltipPump;

  @NonNull
  public final ImageView tooltipQuestion;

  @NonNull
  public final MBSecondaryButton tooltipSecondaryButton;

  @NonNull
  public final MBSubtitle2TextView tooltipSelectPump;

  @NonNull
  public final MBBody1TextView tooltipSelectPumpExplanation;

  @NonNull
  public final MBLoadingSpinner tooltipSpinner;

  @NonNull
  public final MBSubtitle2TextView tooltipStillHaveQuestion;

  @NonNull
  public final MBBody1TextView tooltipStillHaveQuestionExplanation;

  @NonNull
  public final ConstraintLayout tooltipToolbar;

  @NonNull
  public final MBHeadline4SerifTextView whatIsFP;

  @NonNull
  public final ConstraintLayout whatIsFPBottom;

  @NonNull
  public final NestedScrollView whatIsFPScroll;

  @NonNull
  public final View wrapper;

  /**
   * Private so that bind is the only way to build an instance; it does no checks of its own
   * because bind has already rejected every missing view before calling it.
   */
  private TooltipLeafPageBinding(@NonNull ConstraintLayout rootView,
      @NonNull MBSubtitle2TextView tooltipAddPayment,
      @NonNull MBBody1TextView tooltipAddPaymentExplanation,
      @NonNull ConstraintLayout tooltipBottom, @NonNull FrameLayout tooltipBottomBg,
      @NonNull FrameLayout tooltipBottomBgDark, @NonNull View tooltipDivider1,
      @NonNull View tooltipDivider2, @NonNull View tooltipDivider3, @NonNull View tooltipDivider4,
      @NonNull MBSubtitle2TextView tooltipFindFuelStation,
      @NonNull MBBody1TextView tooltipFindFuelStationExplanation,
      @NonNull ImageView tooltipFuelAndPay, @NonNull MBSubtitle1TextView tooltipHowWorks,
      @NonNull ImageView tooltipInvoice, @NonNull Button tooltipLeafPageClose,
      @NonNull MBSubtitle2TextView tooltipLeafPageTitle, @NonNull ImageView tooltipPayMobile,
      @NonNull MBSubtitle2TextView tooltipPaySecurely,
      @NonNull MBBody1TextView tooltipPaySecurelyExplanation,
      @NonNull MBPrimaryButton tooltipPrimaryButton, @NonNull ImageView tooltipPump,
      @NonNull ImageView tooltipQuestion, @NonNull MBSecondaryButton tooltipSecondaryButton,
      @NonNull MBSubtitle2TextView tooltipSelectPump,
      @NonNull MBBody1TextView tooltipSelectPumpExplanation,
      @NonNull MBLoadingSpinner tooltipSpinner,
      @NonNull MBSubtitle2TextView tooltipStillHaveQuestion,
      @NonNull MBBody1TextView tooltipStillHaveQuestionExplanation,
      @NonNull ConstraintLayout tooltipToolbar, @NonNull MBHeadline4SerifTextView whatIsFP,
      @NonNull ConstraintLayout whatIsFPBottom, @NonNull NestedScrollView whatIsFPScroll,
      @NonNull View wrapper) {
    // Fields, parameters, these assignments and the lookups in bind all follow the same order, so
    // adding a view means adding it in each of those places and in the constructor call at the end
    // of bind.
    this.rootView = rootView;
    this.tooltipAddPayment = tooltipAddPayment;
    this.tooltipAddPaymentExplanation = tooltipAddPaymentExplanation;
    this.tooltipBottom = tooltipBottom;
    this.tooltipBottomBg = tooltipBottomBg;
    this.tooltipBottomBgDark = tooltipBottomBgDark;
    this.tooltipDivider1 = tooltipDivider1;
    this.tooltipDivider2 = tooltipDivider2;
    this.tooltipDivider3 = tooltipDivider3;
    this.tooltipDivider4 = tooltipDivider4;
    this.tooltipFindFuelStation = tooltipFindFuelStation;
    this.tooltipFindFuelStationExplanation = tooltipFindFuelStationExplanation;
    this.tooltipFuelAndPay = tooltipFuelAndPay;
    this.tooltipHowWorks = tooltipHowWorks;
    this.tooltipInvoice = tooltipInvoice;
    this.tooltipLeafPageClose = tooltipLeafPageClose;
    this.tooltipLeafPageTitle = tooltipLeafPageTitle;
    this.tooltipPayMobile = tooltipPayMobile;
    this.tooltipPaySecurely = tooltipPaySecurely;
    this.tooltipPaySecurelyExplanation = tooltipPaySecurelyExplanation;
    this.tooltipPrimaryButton = tooltipPrimaryButton;
    this.tooltipPump = tooltipPump;
    this.tooltipQuestion = tooltipQuestion;
    this.tooltipSecondaryButton = tooltipSecondaryButton;
    this.tooltipSelectPump = tooltipSelectPump;
    this.tooltipSelectPumpExplanation = tooltipSelectPumpExplanation;
    this.tooltipSpinner = tooltipSpinner;
    this.tooltipStillHaveQuestion = tooltipStillHaveQuestion;
    this.tooltipStillHaveQuestionExplanation = tooltipStillHaveQuestionExplanation;
    this.tooltipToolbar = tooltipToolbar;
    this.whatIsFP = whatIsFP;
    this.whatIsFPBottom = whatIsFPBottom;
    this.whatIsFPScroll = whatIsFPScroll;
    this.wrapper = wrapper;
  }

  /**
   * Returns the layout's own top view, not any parent passed to inflate.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so LayoutInflater turns no layout_ attributes on the root element
   * into layout parameters and the root is attached nowhere; the caller must add getRoot() to a
   * hierarchy itself.
   */
  @NonNull
  public static TooltipLeafPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TooltipLeafPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's own root, which bind needs,
    // rather than the parent; parent is still used to build the root's layout parameters.
    View root = inflater.inflate(R.layout.tooltip_leaf_page, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TooltipLeafPageBinding bind(@NonNull View rootView) {
    // The first child view that cannot be found ends the lookup; its ID is reported below.
    int id;
    // id is assigned before each lookup, so after any break it still names the view just tried;
    // only a run that finds all views reaches the return inside the block.
    missingId: {
      // Lookups go in alphabetical order of field name; e.g. if both tooltip_pump and wrapper are
      // missing, the exception names tooltip_pump, because it is checked first and the break skips
      // the rest.
      id = R.id.tooltip_add_payment;
      // findChildViewById returns null when the ID is absent, and its generic result is cast to
      // the declared type, so a view of another class under this ID throws ClassCastException here
      // instead of being reported as missing.
      MBSubtitle2TextView tooltipAddPayment = ViewBindings.findChildViewById(rootView, id);
      if (tooltipAddPayment == null) {
        break missingId;
      }

      id = R.id.tooltip_add_payment_explanation;
      MBBody1TextView tooltipAddPaymentExplanation = ViewBindings.findChildViewById(rootView, id);
      if (tooltipAddPaymentExplanation == null) {
        break missingId;
      }

      id = R.id.tooltip_bottom;
      ConstraintLayout tooltipBottom = ViewBindings.findChildViewById(rootView, id);
      if (tooltipBottom == null) {
        break missingId;
      }

      id = R.id.tooltip_bottom_bg;
      FrameLayout tooltipBottomBg = ViewBindings.findChildViewById(rootView, id);
      if (tooltipBottomBg == null) {
        break missingId;
      }

      id = R.id.tooltip_bottom_bg_dark;
      FrameLayout tooltipBottomBgDark = ViewBindings.findChildViewById(rootView, id);
      if (tooltipBottomBgDark == null) {
        break missingId;
      }

      id = R.id.tooltip_divider_1;
      View tooltipDivider1 = ViewBindings.findChildViewById(rootView, id);
      if (tooltipDivider1 == null) {
        break missingId;
      }

      id = R.id.tooltip_divider_2;
      View tooltipDivider2 = ViewBindings.findChildViewById(rootView, id);
      if (tooltipDivider2 == null) {
        break missingId;
      }

      id = R.id.tooltip_divider_3;
      View tooltipDivider3 = ViewBindings.findChildViewById(rootView, id);
      if (tooltipDivider3 == null) {
        break missingId;
      }

      id = R.id.tooltip_divider_4;
      View tooltipDivider4 = ViewBindings.findChildViewById(rootView, id);
      if (tooltipDivider4 == null) {
        break missingId;
      }

      id = R.id.tooltip_find_fuel_station;
      MBSubtitle2TextView tooltipFindFuelStation = ViewBindings.findChildViewById(rootView, id);
      if (tooltipFindFuelStation == null) {
        break missingId;
      }

      id = R.id.tooltip_find_fuel_station_explanation;
      MBBody1TextView tooltipFindFuelStationExplanation = ViewBindings.findChildViewById(rootView, id);
      if (tooltipFindFuelStationExplanation == null) {
        break missingId;
      }

      id = R.id.tooltip_fuel_and_pay;
      ImageView tooltipFuelAndPay = ViewBindings.findChildViewById(rootView, id);
      if (tooltipFuelAndPay == null) {
        break missingId;
      }

      id = R.id.tooltip_how_works;
      MBSubtitle1TextView tooltipHowWorks = ViewBindings.findChildViewById(rootView, id);
      if (tooltipHowWorks == null) {
        break missingId;
      }

      id = R.id.tooltip_invoice;
      ImageView tooltipInvoice = ViewBindings.findChildViewById(rootView, id);
      if (tooltipInvoice == null) {
        break missingId;
      }

      id = R.id.tooltip_leaf_page_close;
      Button tooltipLeafPageClose = ViewBindings.findChildViewById(rootView, id);
      if (tooltipLeafPageClose == null) {
        break missingId;
      }

      id = R.id.tooltip_leaf_page_title;
      MBSubtitle2TextView tooltipLeafPageTitle = ViewBindings.findChildViewById(rootView, id);
      if (tooltipLeafPageTitle == null) {
        break missingId;
      }

      id = R.id.tooltip_pay_mobile;
      ImageView tooltipPayMobile = ViewBindings.findChildViewById(rootView, id);
      if (tooltipPayMobile == null) {
        break missingId;
      }

      id = R.id.tooltip_pay_securely;
      MBSubtitle2TextView tooltipPaySecurely = ViewBindings.findChildViewById(rootView, id);
      if (tooltipPaySecurely == null) {
        break missingId;
      }

      id = R.id.tooltip_pay_securely_explanation;
      MBBody1TextView tooltipPaySecurelyExplanation = ViewBindings.findChildViewById(rootView, id);
      if (tooltipPaySecurelyExplanation == null) {
        break missingId;
      }

      id = R.id.tooltip_primary_button;
      MBPrimaryButton tooltipPrimaryButton = ViewBindings.findChildViewById(rootView, id);
      if (tooltipPrimaryButton == null) {
        break missingId;
      }

      id = R.id.tooltip_pump;
      ImageView tooltipPump = ViewBindings.findChildViewById(rootView, id);
      if (tooltipPump == null) {
        break missingId;
      }

      id = R.id.tooltip_question;
      ImageView tooltipQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tooltipQuestion == null) {
        break missingId;
      }

      id = R.id.tooltip_secondary_button;
      MBSecondaryButton tooltipSecondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (tooltipSecondaryButton == null) {
        break missingId;
      }

      id = R.id.tooltip_select_pump;
      MBSubtitle2TextView tooltipSelectPump = ViewBindings.findChildViewById(rootView, id);
      if (tooltipSelectPump == null) {
        break missingId;
      }

      id = R.id.tooltip_select_pump_explanation;
      MBBody1TextView tooltipSelectPumpExplanation = ViewBindings.findChildViewById(rootView, id);
      if (tooltipSelectPumpExplanation == null) {
        break missingId;
      }

      id = R.id.tooltip_spinner;
      MBLoadingSpinner tooltipSpinner = ViewBindings.findChildViewById(rootView, id);
      if (tooltipSpinner == null) {
        break missingId;
      }

      id = R.id.tooltip_still_have_question;
      MBSubtitle2TextView tooltipStillHaveQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tooltipStillHaveQuestion == null) {
        break missingId;
      }

      id = R.id.tooltip_still_have_question_explanation;
      MBBody1TextView tooltipStillHaveQuestionExplanation = ViewBindings.findChildViewById(rootView, id);
      if (tooltipStillHaveQuestionExplanation == null) {
        break missingId;
      }

      id = R.id.tooltip_toolbar;
      ConstraintLayout tooltipToolbar = ViewBindings.findChildViewById(rootView, id);
      if (tooltipToolbar == null) {
        break missingId;
      }

      id = R.id.what_is_f_p;
      MBHeadline4SerifTextView whatIsFP = ViewBindings.findChildViewById(rootView, id);
      if (whatIsFP == null) {
        break missingId;
      }

      id = R.id.what_is_f_p_bottom;
      ConstraintLayout whatIsFPBottom = ViewBindings.findChildViewById(rootView, id);
      if (whatIsFPBottom == null) {
        break missingId;
      }

      id = R.id.what_is_f_p_scroll;
      NestedScrollView whatIsFPScroll = ViewBindings.findChildViewById(rootView, id);
      if (whatIsFPScroll == null) {
        break missingId;
      }

      id = R.id.wrapper;
      View wrapper = ViewBindings.findChildViewById(rootView, id);
      if (wrapper == null) {
        break missingId;
      }

      // The cast needs the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here, after every lookup has already passed.
      return new TooltipLeafPageBinding((ConstraintLayout) rootView, tooltipAddPayment,
          tooltipAddPaymentExplanation, tooltipBottom, tooltipBottomBg, tooltipBottomBgDark,
          tooltipDivider1, tooltipDivider2, tooltipDivider3, tooltipDivider4, tooltipFindFuelStation,
          tooltipFindFuelStationExplanation, tooltipFuelAndPay, tooltipHowWorks, tooltipInvoice,
          tooltipLeafPageClose, tooltipLeafPageTitle, tooltipPayMobile, tooltipPaySecurely,
          tooltipPaySecurelyExplanation, tooltipPrimaryButton, tooltipPump, tooltipQuestion,
          tooltipSecondaryButton, tooltipSelectPump, tooltipSelectPumpExplanation, tooltipSpinner,
          tooltipStillHaveQuestion, tooltipStillHaveQuestionExplanation, tooltipToolbar, whatIsFP,
          whatIsFPBottom, whatIsFPScroll, wrapper);
    }
    // getResourceName gives the full package:type/entry form, so a missing pump icon yields a
    // message such as "Missing required view with ID: <package>:id/tooltip_pump".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here keeps the @NonNull promise on bind's result, since no path returns null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
