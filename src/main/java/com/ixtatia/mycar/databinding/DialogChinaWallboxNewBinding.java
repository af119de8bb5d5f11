/*
 * Holds direct references to the 34 required child views of the dialog_china_wallbox_new layout
 * and its ConstraintLayout root, grouped by their ids into charging values, error, history,
 * homepage loading, plug-and-charge, preset and scroll parts. Both inflate overloads create the
 * tree and pass it to bind, which looks up each id in a fixed order, stops at the first one it
 * cannot find and reports it by resource name. Otherwise it passes every reference to the private
 * constructor, so a returned binding has no null field and a partial binding is never returned.
 */
package com.ixtatia.mycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtatia.mbuikit.widgets.loadingindicators.MBLoadingSpinner;
import com.branovex.mbuidesignkit.interoperability.widgets.switches.MBSwitch;
import com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView;
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody2TextView;
import com.ixtatia.mycar.R;
import com.ixtatia.mycar.screen.leafpage.shared.customview.leafpagestatus.AdditionalControlView;
import com.ixtatia.mycar.screen.shared.customview.OuterWavesAnimatedView;

/**
 * Fields are final and keep pointing at the views found during bind, so if a caller later swaps a
 * child in the tree, the matching field still refers to the old view.
 */
public final class DialogChinaWallboxNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The one id here written in camelCase rather than snake_case; bind uses
   * R.id.diskWavesAnimation, so the layout id and that constant must change together.
   */
  @NonNull
  public final OuterWavesAnimatedView diskWavesAnimation;

  @NonNull
  public final ImageView iconWallbox;

  @NonNull
  public final CardView wallboxChargingCard;

  /**
   * The four value text fields are typed as plain TextView, so any TextView subclass placed at
   * those ids passes the type check in bind.
   */
  @NonNull
  public final TextView wallboxChargingDurationValueTxt;

  @NonNull
  public final TextView wallboxChargingEnergyValueTxt;

  @NonNull
  public final FrameLayout wallboxChargingLayout;

  @NonNull
  public final TextView wallboxChargingPowerValueTxt;

  @NonNull
  public final TextView wallboxChargingStartTimeValueTxt;

  @NonNull
  public final LinearLayout wallboxControlLayout;

  @NonNull
  public final LinearLayout wallboxDurationLayout;

  @NonNull
  public final LinearLayout wallboxEnergyLayout;

  @NonNull
  public final FrameLayout wallboxErrorLayout;

  @NonNull
  public final TextView wallboxErrorTxt;

  @NonNull
  public final ImageView wallboxHistoryBtnArrowNext;

  /**
   * A nested ConstraintLayout separate from the root; both share a class, but the root comes from
   * the view passed to bind, not from this id.
   */
  @NonNull
  public final ConstraintLayout wallboxHistoryLayout;

  @NonNull
  public final MBBody2TextView wallboxHistorySubtitle;

  @NonNull
  public final MBBody1TextView wallboxHistoryTitle;

  @NonNull
  public final RelativeLayout wallboxHomepageCentreLayout;

  @NonNull
  public final RelativeLayout wallboxHomepageLayout;

  /**
   * The loading state uses two separate ids, this spinner and the RelativeLayout below, and each
   * is looked up and checked on its own.
   */
  @NonNull
  public final MBLoadingSpinner wallboxHomepageLayoutLoading;

  @NonNull
  public final RelativeLayout wallboxHomepageLayoutLoadingLayout;

  @NonNull
  public final ConstraintLayout wallboxPlugAndChargeLayout;

  /**
   * One of two MBSwitch fields; the other is wallboxPresetActionLayoutSwitch, and each is bound
   * through its own id constant.
   */
  @NonNull
  public final MBSwitch wallboxPlugAndChargeSwitch;

  @NonNull
  public final MBBody1TextView wallboxPlugAndChargeTitle;

  @NonNull
  public final LinearLayout wallboxPowerLayout;

  /**
   * Both divider fields are typed as View, so whatever class the layout uses at those ids is
   * accepted.
   */
  @NonNull
  public final View wallboxPowerLayoutDivider;

  @NonNull
  public final View wallboxPresetActionLayoutDivider;

  @NonNull
  public final ImageView wallboxPresetActionLayoutEditImgIcon;

  @NonNull
  public final MBSwitch wallboxPresetActionLayoutSwitch;

  @NonNull
  public final MBBody2TextView wallboxPresetTxtStartEnd;

  @NonNull
  public final MBBody1TextView wallboxPresetTxtTitle;

  @NonNull
  public final ScrollView wallboxScrollLayout;

  /**
   * Only the class of this view is checked at bind time; nothing about its state is read or set
   * here.
   */
  @NonNull
  public final AdditionalControlView wallboxSettingsAdditionalControl;

  @NonNull
  public final LinearLayout wallboxStartTimeLayout;

  /**
   * Takes the 34 children in the same alphabetical order as the fields and lookups. Arguments of
   * the same type, such as the TextViews or LinearLayouts, would still compile if swapped, so the
   * call at the end of bind must follow this parameter order exactly.
   */
  private DialogChinaWallboxNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull OuterWavesAnimatedView diskWavesAnimation, @NonNull ImageView iconWallbox,
      @NonNull CardView wallboxChargingCard,
      @NonNull TextView wallboxChargingDurationValueTxt,
      @NonNull TextView wallboxChargingEnergyValueTxt,
      @NonNull FrameLayout wallboxChargingLayout,
      @NonNull TextView wallboxChargingPowerValueTxt,
      @NonNull TextView wallboxChargingStartTimeValueTxt,
      @NonNull LinearLayout wallboxControlLayout, @NonNull LinearLayout wallboxDurationLayout,
      @NonNull LinearLayout wallboxEnergyLayout, @NonNull FrameLayout wallboxErrorLayout,
      @NonNull TextView wallboxErrorTxt, @NonNull ImageView wallboxHistoryBtnArrowNext,
      @NonNull ConstraintLayout wallboxHistoryLayout,
      @NonNull MBBody2TextView wallboxHistorySubtitle,
      @NonNull MBBody1TextView wallboxHistoryTitle,
      @NonNull RelativeLayout wallboxHomepageCentreLayout,
      @NonNull RelativeLayout wallboxHomepageLayout,
      @NonNull MBLoadingSpinner wallboxHomepageLayoutLoading,
      @NonNull RelativeLayout wallboxHomepageLayoutLoadingLayout,
      @NonNull ConstraintLayout wallboxPlugAndChargeLayout,
      @NonNull MBSwitch wallboxPlugAndChargeSwitch,
      @NonNull MBBody1TextView wallboxPlugAndChargeTitle,
      @NonNull LinearLayout wallboxPowerLayout, @NonNull View wallboxPowerLayoutDivider,
      @NonNull View wallboxPresetActionLayoutDivider,
      @NonNull ImageView wallboxPresetActionLayoutEditImgIcon,
      @NonNull MBSwitch wallboxPresetActionLayoutSwitch,
      @NonNull MBBody2TextView wallboxPresetTxtStartEnd,
      @NonNull MBBody1TextView wallboxPresetTxtTitle,
      @NonNull ScrollView wallboxScrollLayout,
      @NonNull AdditionalControlView wallboxSettingsAdditionalControl,
      @NonNull LinearLayout wallboxStartTimeLayout) {
    // Each argument is assigned as is; no copies or checks are made here.
    this.rootView = rootView;
    this.diskWavesAnimation = diskWavesAnimation;
    this.iconWallbox = iconWallbox;
    this.wallboxChargingCard = wallboxChargingCard;
    this.wallboxChargingDurationValueTxt = wallboxChargingDurationValueTxt;
    this.wallboxChargingEnergyValueTxt = wallboxChargingEnergyValueTxt;
    this.wallboxChargingLayout = wallboxChargingLayout;
    this.wallboxChargingPowerValueTxt = wallboxChargingPowerValueTxt;
    this.wallboxChargingStartTimeValueTxt = wallboxChargingStartTimeValueTxt;
    this.wallboxControlLayout = wallboxControlLayout;
    this.wallboxDurationLayout = wallboxDurationLayout;
    this.wallboxEnergyLayout = wallboxEnergyLayout;
    this.wallboxErrorLayout = wallboxErrorLayout;
    this.wallboxErrorTxt = wallboxErrorTxt;
    this.wallboxHistoryBtnArrowNext = wallboxHistoryBtnArrowNext;
    this.wallboxHistoryLayout = wallboxHistoryLayout;
    this.wallboxHistorySubtitle = wallboxHistorySubtitle;
    this.wallboxHistoryTitle = wallboxHistoryTitle;
    this.wallboxHomepageCentreLayout = wallboxHomepageCentreLayout;
    this.wallboxHomepageLayout = wallboxHomepageLayout;
    this.wallboxHomepageLayoutLoading = wallboxHomepageLayoutLoading;
    this.wallboxHomepageLayoutLoadingLayout = wallboxHomepageLayoutLoadingLayout;
    this.wallboxPlugAndChargeLayout = wallboxPlugAndChargeLayout;
    this.wallboxPlugAndChargeSwitch = wallboxPlugAndChargeSwitch;
    this.wallboxPlugAndChargeTitle = wallboxPlugAndChargeTitle;
    this.wallboxPowerLayout = wallboxPowerLayout;
    this.wallboxPowerLayoutDivider = wallboxPowerLayoutDivider;
    this.wallboxPresetActionLayoutDivider = wallboxPresetActionLayoutDivider;
    this.wallboxPresetActionLayoutEditImgIcon = wallboxPresetActionLayoutEditImgIcon;
    this.wallboxPresetActionLayoutSwitch = wallboxPresetActionLayoutSwitch;
    this.wallboxPresetTxtStartEnd = wallboxPresetTxtStartEnd;
    this.wallboxPresetTxtTitle = wallboxPresetTxtTitle;
    this.wallboxScrollLayout = wallboxScrollLayout;
    this.wallboxSettingsAdditionalControl = wallboxSettingsAdditionalControl;
    this.wallboxStartTimeLayout = wallboxStartTimeLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChinaWallboxNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout attributes are not turned into parent-specific
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChinaWallboxNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; the explicit addView below does, so the root held by the
    // binding is the layout root in both cases and bind runs after any attachment.
    View root = inflater.inflate(R.layout.dialog_china_wallbox_new, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent this throws NullPointerException before any
      // lookup runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChinaWallboxNewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Leaving this labeled block by break skips the constructor and falls through to the error
    // path; the return at its end is the only normal exit. The String declared after the block may
    // share the label's name because Java keeps labels and variables in separate namespaces.
    missingId: {
      id = R.id.diskWavesAnimation;
      // findChildViewById searches the subtrees of rootView's children, so the root itself is
      // never matched; a rootView that is not a ViewGroup makes this first lookup fail and the
      // error names diskWavesAnimation.
      OuterWavesAnimatedView diskWavesAnimation = ViewBindings.findChildViewById(rootView, id);
      if (diskWavesAnimation == null) {
        break missingId;
      }

      id = R.id.icon_wallbox;
      ImageView iconWallbox = ViewBindings.findChildViewById(rootView, id);
      if (iconWallbox == null) {
        break missingId;
      }

      id = R.id.wallbox_charging_card;
      // A view of another class at this id makes the assignment throw ClassCastException rather
      // than reaching the missing-view error.
      CardView wallboxChargingCard = ViewBindings.findChildViewById(rootView, id);
      if (wallboxChargingCard == null) {
        break missingId;
      }

      id = R.id.wallbox_charging_duration_value_txt;
      TextView wallboxChargingDurationValueTxt = ViewBindings.findChildViewById(rootView, id);
      if (wallboxChargingDurationValueTxt == null) {
        break missingId;
      }

      id = R.id.wallbox_charging_energy_value_txt;
      TextView wallboxChargingEnergyValueTxt = ViewBindings.findChildViewById(rootView, id);
      if (wallboxChargingEnergyValueTxt == null) {
        break missingId;
      }

      id = R.id.wallbox_charging_layout;
      FrameLayout wallboxChargingLayout = ViewBindings.findChildViewById(rootView, id);
      if (wallboxChargingLayout == null) {
        break missingId;
      }

      id = R.id.wallbox_charging_power_value_txt;
      TextView wallboxChargingPowerValueTxt = ViewBindings.findChildViewById(rootView, id);
      if (wallboxChargingPowerValueTxt == null) {
        break missingId;
      }

      id = R.id.wallbox_charging_start_time_value_txt;
      TextView wallboxChargingStartTimeValueTxt = ViewBindings.findChildViewById(rootView, id);
      if (wallboxChargingStartTimeValueTxt == null) {
        break missingId;
      }

      id = R.id.wallbox_control_layout;
      LinearLayout wallboxControlLayout = ViewBindings.findChildViewById(rootView, id);
      if (wallboxControlLayout == null) {
        break missingId;
      }

      id = R.id.wallbox_duration_layout;
      LinearLayout wallboxDurationLayout = ViewBindings.findChildViewById(rootView, id);
      if (wallboxDurationLayout == null) {
        break missingId;
      }

      id = R.id.wallbox_energy_layout;
      LinearLayout wallboxEnergyLayout = ViewBindings.findChildViewById(rootView, id);
      if (wallboxEnergyLayout == null) {
        break missingId;
      }

      id = R.id.wallbox_error_layout;
      // The error layout and text are required like every other child; bind has no optional views,
      // so a layout without them cannot be bound at all.
      FrameLayout wallboxErrorLayout = ViewBindings.findChildViewById(rootView, id);
      if (wallboxErrorLayout == null) {
        break missingId;
      }

      id = R.id.wallbox_error_txt;
      TextView wallboxErrorTxt = ViewBindings.findChildViewById(rootView, id);
      if (wallboxErrorTxt == null) {
        break missingId;
      }

      id = R.id.wallbox_history_btn_arrow_next;
      ImageView wallboxHistoryBtnArrowNext = ViewBindings.findChildViewById(rootView, id);
      if (wallboxHistoryBtnArrowNext == null) {
        break missingId;
      }

      id = R.id.wallbox_history_layout;
      // This cast to ConstraintLayout applies to the nested view with this id and is separate from
      // the root cast made at the end.
      ConstraintLayout wallboxHistoryLayout = ViewBindings.findChildViewById(rootView, id);
      if (wallboxHistoryLayout == null) {
        break missingId;
      }

      id = R.id.wallbox_history_subtitle;
      MBBody2TextView wallboxHistorySubtitle = ViewBindings.findChildViewById(rootView, id);
      if (wallboxHistorySubtitle == null) {
        break missingId;
      }

      id = R.id.wallbox_history_title;
      MBBody1TextView wallboxHistoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (wallboxHistoryTitle == null) {
        break missingId;
      }

      id = R.id.wallbox_homepage_centre_layout;
      RelativeLayout wallboxHomepageCentreLayout = ViewBindings.findChildViewById(rootView, id);
      if (wallboxHomepageCentreLayout == null) {
        break missingId;
      }

      id = R.id.wallbox_homepage_layout;
      RelativeLayout wallboxHomepageLayout = ViewBindings.findChildViewById(rootView, id);
      if (wallboxHomepageLayout == null) {
        break missingId;
      }

      id = R.id.wallbox_homepage_layout_loading;
      MBLoadingSpinner wallboxHomepageLayoutLoading = ViewBindings.findChildViewById(rootView, id);
      if (wallboxHomepageLayoutLoading == null) {
        break missingId;
      }

      id = R.id.wallbox_homepage_layout_loading_layout;
      // Typed as RelativeLayout, unlike the spinner looked up just before it, so the two loading
      // ids must keep these distinct classes in the layout.
      RelativeLayout wallboxHomepageLayoutLoadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (wallboxHomepageLayoutLoadingLayout == null) {
        break missingId;
      }

      id = R.id.wallbox_plug_and_charge_layout;
      ConstraintLayout wallboxPlugAndChargeLayout = ViewBindings.findChildViewById(rootView, id);
      if (wallboxPlugAndChargeLayout == null) {
        break missingId;
      }

      id = R.id.wallbox_plug_and_charge_switch;
      MBSwitch wallboxPlugAndChargeSwitch = ViewBindings.findChildViewById(rootView, id);
      if (wallboxPlugAndChargeSwitch == null) {
        break missingId;
      }

      id = R.id.wallbox_plug_and_charge_title;
      MBBody1TextView wallboxPlugAndChargeTitle = ViewBindings.findChildViewById(rootView, id);
      if (wallboxPlugAndChargeTitle == null) {
        break missingId;
      }

      id = R.id.wallbox_power_layout;
      LinearLayout wallboxPowerLayout = ViewBindings.findChildViewById(rootView, id);
      if (wallboxPowerLayout == null) {
        break missingId;
      }

      id = R.id.wallbox_power_layout_divider;
      View wallboxPowerLayoutDivider = ViewBindings.findChildViewById(rootView, id);
      if (wallboxPowerLayoutDivider == null) {
        break missingId;
      }

      id = R.id.wallbox_preset_action_layout_divider;
      View wallboxPresetActionLayoutDivider = ViewBindings.findChildViewById(rootView, id);
      if (wallboxPresetActionLayoutDivider == null) {
        break missingId;
      }

      id = R.id.wallbox_preset_action_layout_edit_img_icon;
      ImageView wallboxPresetActionLayoutEditImgIcon = ViewBindings.findChildViewById(rootView, id);
      if (wallboxPresetActionLayoutEditImgIcon == null) {
        break missingId;
      }

      id = R.id.wallbox_preset_action_layout_switch;
      MBSwitch wallboxPresetActionLayoutSwitch = ViewBindings.findChildViewById(rootView, id);
      if (wallboxPresetActionLayoutSwitch == null) {
        break missingId;
      }

      id = R.id.wallbox_preset_txt_start_end;
      MBBody2TextView wallboxPresetTxtStartEnd = ViewBindings.findChildViewById(rootView, id);
      if (wallboxPresetTxtStartEnd == null) {
        break missingId;
      }

      id = R.id.wallbox_preset_txt_title;
      MBBody1TextView wallboxPresetTxtTitle = ViewBindings.findChildViewById(rootView, id);
      if (wallboxPresetTxtTitle == null) {
        break missingId;
      }

      id = R.id.wallbox_scroll_layout;
      // Lookups follow the id names alphabetically, not the visual order; if both
      // wallbox_scroll_layout and wallbox_start_time_layout are absent, the message names only
      // wallbox_scroll_layout.
      ScrollView wallboxScrollLayout = ViewBindings.findChildViewById(rootView, id);
      if (wallboxScrollLayout == null) {
        break missingId;
      }

      id = R.id.wallbox_settings_additional_control;
      AdditionalControlView wallboxSettingsAdditionalControl = ViewBindings.findChildViewById(rootView, id);
      if (wallboxSettingsAdditionalControl == null) {
        break missingId;
      }

      id = R.id.wallbox_start_time_layout;
      // Final lookup; getting past it means all 34 children exist with compatible types.
      LinearLayout wallboxStartTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (wallboxStartTimeLayout == null) {
        break missingId;
      }

      // The root cast happens only after every child is found, so a root that is not a
      // ConstraintLayout throws ClassCastException rather than the missing-view
      // NullPointerException.
      return new DialogChinaWallboxNewBinding((ConstraintLayout) rootView, diskWavesAnimation,
          iconWallbox, wallboxChargingCard, wallboxChargingDurationValueTxt,
          wallboxChargingEnergyValueTxt, wallboxChargingLayout, wallboxChargingPowerValueTxt,
          wallboxChargingStartTimeValueTxt, wallboxControlLayout, wallboxDurationLayout,
          wallboxEnergyLayout, wallboxErrorLayout, wallboxErrorTxt, wallboxHistoryBtnArrowNext,
          wallboxHistoryLayout, wallboxHistorySubtitle, wallboxHistoryTitle,
          wallboxHomepageCentreLayout, wallboxHomepageLayout, wallboxHomepageLayoutLoading,
          wallboxHomepageLayoutLoadingLayout, wallboxPlugAndChargeLayout, wallboxPlugAndChargeSwitch,
          wallboxPlugAndChargeTitle, wallboxPowerLayout, wallboxPowerLayoutDivider,
          wallboxPresetActionLayoutDivider, wallboxPresetActionLayoutEditImgIcon,
          wallboxPresetActionLayoutSwitch, wallboxPresetTxtStartEnd, wallboxPresetTxtTitle,
          wallboxScrollLayout, wallboxSettingsAdditionalControl, wallboxStartTimeLayout);
    }
    // id still holds the constant of the lookup that failed, and getResourceName returns it as
    // package:type/entry. For example, an absent error text gives a message ending in
    // id/wallbox_error_txt. An id with no matching resource makes getResourceName throw
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so neither bind nor inflate declares it, and a layout that does
    // not match this class fails at run time on the first bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
