/*
 * Declares the binding type for the charging transactions screen. It holds non-null references to
 * the screen's cards, dividers, donut chart, constraint groups, icons, list and text views, plus a
 * ChargingTransactionsViewModel behind the @Bindable model property. A subclass passes the views
 * to the constructor, which stores each in a final public field, so callers can reach any view
 * directly after inflate or bind. The inflate and bind helpers all resolve to
 * R.layout.fragment_charging_transactions, and the shorter overloads fill in the default
 * DataBindingComponent.
 */
package com.ixtatia.mbappfamily.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.ixtatia.mbappfamily.R;

public abstract class FragmentChargingTransactionsBinding extends ViewDataBinding {
  /**
   * These two CardView containers are assigned once in the constructor and never reassigned.
   */
  @NonNull
  public final androidx.cardview.widget.CardView cardPrivateChargingInfo;

  @NonNull
  public final androidx.cardview.widget.CardView cardPublicChargingInfo;

  /**
   * Typed as plain View, so only base View calls such as setVisibility are available without a
   * cast.
   */
  @NonNull
  public final android.view.View dividerPrivateChargingInfo;

  @NonNull
  public final android.view.View dividerPublicChargingInfo;

  /**
   * The MBDonutChartView is reachable through this field; this class sets nothing on it.
   */
  @NonNull
  public final com.branovex.mbuidesignkit.interoperability.widgets.donutchart.MBDonutChartView donutChart;

  /**
   * ConstraintLayout Group views apply their visibility to every view they reference. Visibility
   * set directly on a member can be overwritten by the group at the next layout, so show or hide
   * those members through the group.
   */
  @NonNull
  public final androidx.constraintlayout.widget.Group groupOverall;

  /**
   * Like groupOverall, this group controls the visibility of its referenced views as one unit.
   */
  @NonNull
  public final androidx.constraintlayout.widget.Group groupPrivateHistoryCharging;

  /**
   * Toggling this group changes all of its referenced views at once.
   */
  @NonNull
  public final androidx.constraintlayout.widget.Group groupPrivateReimbursementCharging;

  /**
   * The same rule applies: change visibility on the group, not on its members.
   */
  @NonNull
  public final androidx.constraintlayout.widget.Group groupPrivateWallboxCharging;

  /**
   * These ImageView fields are typed as the framework ImageView, so image and tint calls need no
   * cast.
   */
  @NonNull
  public final android.widget.ImageView ivBattery;

  @NonNull
  public final android.widget.ImageView ivChargeUnits;

  @NonNull
  public final android.widget.ImageView ivClock;

  @NonNull
  public final android.widget.ImageView ivHomeHistoryChargingDot;

  @NonNull
  public final android.widget.ImageView ivHomeReimbursementChargeUnits;

  @NonNull
  public final android.widget.ImageView ivHomeReimbursementChargingDot;

  @NonNull
  public final android.widget.ImageView ivHomeWallboxChargingDot;

  @NonNull
  public final android.widget.ImageView ivOverview;

  /**
   * ivPrivateChargingInfo and ivPublicChargingInfo are ImageViews. They are separate from the
   * cards and the overline text views that share the same names.
   */
  @NonNull
  public final android.widget.ImageView ivPrivateChargingInfo;

  @NonNull
  public final android.widget.ImageView ivPrivateChargingLegal;

  @NonNull
  public final android.widget.ImageView ivPublicChargingDot;

  @NonNull
  public final android.widget.ImageView ivPublicChargingInfo;

  @NonNull
  public final android.widget.ImageView ivPublicChargingLegal;

  @NonNull
  public final android.widget.ImageView ivPublicGreenChargingLogo;

  /**
   * These ConstraintLayout containers are real parents, unlike a Group, so hiding one hides its
   * children regardless of their own visibility.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout privateChargingInfoLayout;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout publicChargingInfoLayout;

  /**
   * This class sets no adapter or items on the RecyclerView.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recycler;

  /**
   * Another plain View, typed as View like the dividers.
   */
  @NonNull
  public final android.view.View shadowSpacer;

  /**
   * The declared text view types must match the widgets in the layout, because the constructor
   * takes each view with exactly that type.
   */
  @NonNull
  public final com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBCaptionTextView tvDisclaimer;

  @NonNull
  public final com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody2TextView tvHomeHistoryChargingKwh;

  @NonNull
  public final com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody2TextView tvHomeHistoryChargingTitle;

  @NonNull
  public final com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody2TextView tvHomeHistoryChargingTotalCosts;

  @NonNull
  public final com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody2TextView tvHomeReimbursementChargingCu;

  @NonNull
  public final com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody2TextView tvHomeReimbursementChargingTitle;

  @NonNull
  public final com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody2TextView tvHomeReimbursementChargingTotalCosts;

  @NonNull
  public final com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody2TextView tvHomeWallboxChargingKwh;

  @NonNull
  public final com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody2TextView tvHomeWallboxChargingTitle;

  @NonNull
  public final com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody2TextView tvHomeWallboxChargingTotalCosts;

  /**
   * tvNoTransactionsError is the only MBBody1TextView among these fields.
   */
  @NonNull
  public final com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody1TextView tvNoTransactionsError;

  @NonNull
  public final com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody2TextView tvOverallCharge;

  @NonNull
  public final com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody2TextView tvOverallChargeUnits;

  /**
   * tvOverallPrice is the only MBHeadline4SerifTextView in this binding.
   */
  @NonNull
  public final com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBHeadline4SerifTextView tvOverallPrice;

  @NonNull
  public final com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody2TextView tvOverallTime;

  /**
   * The two MBOverlineTextView fields pair by name with the private and public cards.
   */
  @NonNull
  public final com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBOverlineTextView tvPrivateChargingInfo;

  @NonNull
  public final com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBOverlineTextView tvPublicChargingInfo;

  @NonNull
  public final com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody2TextView tvPublicChargingKwh;

  @NonNull
  public final com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody2TextView tvPublicChargingTitle;

  @NonNull
  public final com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody2TextView tvPublicChargingTotalCosts;

  @NonNull
  public final com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody2TextView tvPublicGreenChargingDetails;

  @NonNull
  public final com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody2TextView tvTotalTitle;

  /**
   * Only a subclass assigns this field, because this class has no setter body. getModel returns
   * whatever was last stored, or null.
   */
  @Bindable
  protected com.ixtatia.mbappfamily.transactions.charging.ChargingTransactionsViewModel mModel;

  /**
   * The parameter order must match the order in which the subclass passes its views. Swapping two
   * views of the same type still compiles but points each field at the wrong view.
   */
  protected FragmentChargingTransactionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.cardview.widget.CardView cardPrivateChargingInfo,
      androidx.cardview.widget.CardView cardPublicChargingInfo,
      android.view.View dividerPrivateChargingInfo,
      android.view.View dividerPublicChargingInfo,
      com.branovex.mbuidesignkit.interoperability.widgets.donutchart.MBDonutChartView donutChart,
      androidx.constraintlayout.widget.Group groupOverall,
      androidx.constraintlayout.widget.Group groupPrivateHistoryCharging,
      androidx.constraintlayout.widget.Group groupPrivateReimbursementCharging,
      androidx.constraintlayout.widget.Group groupPrivateWallboxCharging,
      android.widget.ImageView ivBattery,
      android.widget.ImageView ivChargeUnits,
      android.widget.ImageView ivClock,
      android.widget.ImageView ivHomeHistoryChargingDot,
      android.widget.ImageView ivHomeReimbursementChargeUnits,
      android.widget.ImageView ivHomeReimbursementChargingDot,
      android.widget.ImageView ivHomeWallboxChargingDot,
      android.widget.ImageView ivOverview,
      android.widget.ImageView ivPrivateChargingInfo,
      android.widget.ImageView ivPrivateChargingLegal,
      android.widget.ImageView ivPublicChargingDot,
      android.widget.ImageView ivPublicChargingInfo,
      android.widget.ImageView ivPublicChargingLegal,
      android.widget.ImageView ivPublicGreenChargingLogo,
      androidx.constraintlayout.widget.ConstraintLayout privateChargingInfoLayout,
      androidx.constraintlayout.widget.ConstraintLayout publicChargingInfoLayout,
      androidx.recyclerview.widget.RecyclerView recycler,
      android.view.View shadowSpacer,
      com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBCaptionTextView tvDisclaimer,
      com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody2TextView tvHomeHistoryChargingKwh,
      com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody2TextView tvHomeHistoryChargingTitle,
      com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody2TextView tvHomeHistoryChargingTotalCosts,
      com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody2TextView tvHomeReimbursementChargingCu,
      com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody2TextView tvHomeReimbursementChargingTitle,
      com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody2TextView tvHomeReimbursementChargingTotalCosts,
      com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody2TextView tvHomeWallboxChargingKwh,
      com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody2TextView tvHomeWallboxChargingTitle,
      com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody2TextView tvHomeWallboxChargingTotalCosts,
      com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody1TextView tvNoTransactionsError,
      com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody2TextView tvOverallCharge,
      com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody2TextView tvOverallChargeUnits,
      com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBHeadline4SerifTextView tvOverallPrice,
      com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody2TextView tvOverallTime,
      com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBOverlineTextView tvPrivateChargingInfo,
      com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBOverlineTextView tvPublicChargingInfo,
      com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody2TextView tvPublicChargingKwh,
      com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody2TextView tvPublicChargingTitle,
      com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody2TextView tvPublicChargingTotalCosts,
      com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody2TextView tvPublicGreenChargingDetails,
      com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody2TextView tvTotalTitle) {
    // The base constructor runs first and records the root and local field count before any field
    // here is set.
    super(_bindingComponent, _root, _localFieldCount);
    this.cardPrivateChargingInfo = cardPrivateChargingInfo;
    this.cardPublicChargingInfo = cardPublicChargingInfo;
    this.dividerPrivateChargingInfo = dividerPrivateChargingInfo;
    this.dividerPublicChargingInfo = dividerPublicChargingInfo;
    this.donutChart = donutChart;
    this.groupOverall = groupOverall;
    this.groupPrivateHistoryCharging = groupPrivateHistoryCharging;
    this.groupPrivateReimbursementCharging = groupPrivateReimbursementCharging;
    this.groupPrivateWallboxCharging = groupPrivateWallboxCharging;
    this.ivBattery = ivBattery;
    this.ivChargeUnits = ivChargeUnits;
    this.ivClock = ivClock;
    this.ivHomeHistoryChargingDot = ivHomeHistoryChargingDot;
    this.ivHomeReimbursementChargeUnits = ivHomeReimbursementChargeUnits;
    this.ivHomeReimbursementChargingDot = ivHomeReimbursementChargingDot;
    this.ivHomeWallboxChargingDot = ivHomeWallboxChargingDot;
    this.ivOverview = ivOverview;
    this.ivPrivateChargingInfo = ivPrivateChargingInfo;
    this.ivPrivateChargingLegal = ivPrivateChargingLegal;
    this.ivPublicChargingDot = ivPublicChargingDot;
    this.ivPublicChargingInfo = ivPublicChargingInfo;
    this.ivPublicChargingLegal = ivPublicChargingLegal;
    this.ivPublicGreenChargingLogo = ivPublicGreenChargingLogo;
    this.privateChargingInfoLayout = privateChargingInfoLayout;
    this.publicChargingInfoLayout = publicChargingInfoLayout;
    this.recycler = recycler;
    this.shadowSpacer = shadowSpacer;
    this.tvDisclaimer = tvDisclaimer;
    this.tvHomeHistoryChargingKwh = tvHomeHistoryChargingKwh;
    this.tvHomeHistoryChargingTitle = tvHomeHistoryChargingTitle;
    this.tvHomeHistoryChargingTotalCosts = tvHomeHistoryChargingTotalCosts;
    this.tvHomeReimbursementChargingCu = tvHomeReimbursementChargingCu;
    this.tvHomeReimbursementChargingTitle = tvHomeReimbursementChargingTitle;
    this.tvHomeReimbursementChargingTotalCosts = tvHomeReimbursementChargingTotalCosts;
    this.tvHomeWallboxChargingKwh = tvHomeWallboxChargingKwh;
    this.tvHomeWallboxChargingTitle = tvHomeWallboxChargingTitle;
    this.tvHomeWallboxChargingTotalCosts = tvHomeWallboxChargingTotalCosts;
    this.tvNoTransactionsError = tvNoTransactionsError;
    this.tvOverallCharge = tvOverallCharge;
    this.tvOverallChargeUnits = tvOverallChargeUnits;
    this.tvOverallPrice = tvOverallPrice;
    this.tvOverallTime = tvOverallTime;
    this.tvPrivateChargingInfo = tvPrivateChargingInfo;
    this.tvPublicChargingInfo = tvPublicChargingInfo;
    this.tvPublicChargingKwh = tvPublicChargingKwh;
    this.tvPublicChargingTitle = tvPublicChargingTitle;
    this.tvPublicChargingTotalCosts = tvPublicChargingTotalCosts;
    this.tvPublicGreenChargingDetails = tvPublicGreenChargingDetails;
    this.tvTotalTitle = tvTotalTitle;
  }

  /**
   * The concrete binding implements this; this class only declares it.
   */
  public abstract void setModel(@Nullable com.ixtatia.mbappfamily.transactions.charging.ChargingTransactionsViewModel model);

  @Nullable
  public com.ixtatia.mbappfamily.transactions.charging.ChargingTransactionsViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static FragmentChargingTransactionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChargingTransactionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here with R.layout.fragment_charging_transactions, and
    // inflateInternal returns the binding for the new views.
    return ViewDataBinding.<FragmentChargingTransactionsBinding>inflateInternal(inflater, R.layout.fragment_charging_transactions, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentChargingTransactionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root is neither attached nor given parent-based layout parameters. The
    // three-argument overload accepts a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChargingTransactionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Uses a null parent and attachToRoot false, so the view is returned detached.
    return ViewDataBinding.<FragmentChargingTransactionsBinding>inflateInternal(inflater, R.layout.fragment_charging_transactions, null, false, component);
  }

  public static FragmentChargingTransactionsBinding bind(@NonNull View view) {
    // Uses the same default-component delegation as the inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentChargingTransactionsBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view inflated from fragment_charging_transactions and casts the result to
    // this binding type.
    return (FragmentChargingTransactionsBinding)bind(component, view, R.layout.fragment_charging_transactions);
  }
}
