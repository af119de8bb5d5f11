/*
 * Binds the views of the wallbox dialog layout to typed final fields so screen code can read and
 * update them directly. The inflate overloads inflate R.layout.dialog_china_wallbox and pass the
 * root to bind. bind looks up each required child by id in a fixed order; it either throws naming
 * the first absent id or passes every view to the private constructor. Nothing reassigns the
 * fields, so each keeps the view found during bind for the life of the binding. Unlike the date
 * picker binding, no child field aliases the root; getRoot is the only handle on it.
 */
package com.ixtatia.mycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtatia.mycar.R;
import com.ixtatia.mycar.screen.leafpage.shared.customview.leafpagestatus.AdditionalControlView;
import com.ixtatia.mycar.screen.shared.customview.OuterWavesAnimatedView;

public final class DialogChinaWallboxBinding implements ViewBinding {
  /**
   * This field is reachable only through getRoot. It is the view passed to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * R.id.diskWavesAnimation is spelled in camel case, unlike the snake-case ids beside it. The
   * constant must match the layout's id exactly, so keep that spelling when editing either side.
   */
  @NonNull
  public final OuterWavesAnimatedView diskWavesAnimation;

  @NonNull
  public final ImageView iconWallbox;

  /**
   * Declared as CardView, so the element under wallbox_charging_card must be a CardView or a
   * subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CardView wallboxChargingCard;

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

  /**
   * This field and wallboxHistoryAdditionalControl share one type and differ only by the id used
   * in bind. Exchanging the ids would compile and bind without error but swap which control each
   * field refers to.
   */
  @NonNull
  public final AdditionalControlView wallboxDeregisterAdditionalControl;

  @NonNull
  public final LinearLayout wallboxDurationLayout;

  @NonNull
  public final LinearLayout wallboxEnergyLayout;

  @NonNull
  public final FrameLayout wallboxErrorLayout;

  @NonNull
  public final TextView wallboxErrorTxt;

  @NonNull
  public final AdditionalControlView wallboxHistoryAdditionalControl;

  @NonNull
  public final RelativeLayout wallboxHomepageCentreLayout;

  @NonNull
  public final RelativeLayout wallboxHomepageLayout;

  @NonNull
  public final LinearLayout wallboxPowerLayout;

  /**
   * Typed as plain View, so any view class under this id binds, and callers get only View methods
   * without a cast.
   */
  @NonNull
  public final View wallboxPowerLayoutDivider;

  @NonNull
  public final LinearLayout wallboxPresetActionLayoutCreateDelete;

  @NonNull
  public final LinearLayout wallboxPresetActionLayoutEdit;

  @NonNull
  public final ImageView wallboxPresetImgCreateDelete;

  @NonNull
  public final TextView wallboxPresetTxtCreateDelete;

  @NonNull
  public final TextView wallboxPresetTxtStartEnd;

  /**
   * Views placed inside this scroll container are still found by bind, because each lookup
   * searches the whole subtree below the root, not only its direct children.
   */
  @NonNull
  public final NestedScrollView wallboxScrollLayout;

  @NonNull
  public final LinearLayout wallboxStartTimeLayout;

  /**
   * Private so instances come only from bind, which has already checked every argument for null.
   * The parameter order must match the call in bind. Reordering neighbouring parameters of the
   * same type, such as the TextView or LinearLayout ones, would silently mix up fields.
   */
  private DialogChinaWallboxBinding(@NonNull ConstraintLayout rootView,
      @NonNull OuterWavesAnimatedView diskWavesAnimation, @NonNull ImageView iconWallbox,
      @NonNull CardView wallboxChargingCard, @NonNull TextView wallboxChargingDurationValueTxt,
      @NonNull TextView wallboxChargingEnergyValueTxt, @NonNull FrameLayout wallboxChargingLayout,
      @NonNull TextView wallboxChargingPowerValueTxt,
      @NonNull TextView wallboxChargingStartTimeValueTxt,
      @NonNull LinearLayout wallboxControlLayout,
      @NonNull AdditionalControlView wallboxDeregisterAdditionalControl,
      @NonNull LinearLayout wallboxDurationLayout, @NonNull LinearLayout wallboxEnergyLayout,
      @NonNull FrameLayout wallboxErrorLayout, @NonNull TextView wallboxErrorTxt,
      @NonNull AdditionalControlView wallboxHistoryAdditionalControl,
      @NonNull RelativeLayout wallboxHomepageCentreLayout,
      @NonNull RelativeLayout wallboxHomepageLayout, @NonNull LinearLayout wallboxPowerLayout,
      @NonNull View wallboxPowerLayoutDivider,
      @NonNull LinearLayout wallboxPresetActionLayoutCreateDelete,
      @NonNull LinearLayout wallboxPresetActionLayoutEdit,
      @NonNull ImageView wallboxPresetImgCreateDelete,
      @NonNull TextView wallboxPresetTxtCreateDelete, @NonNull TextView wallboxPresetTxtStartEnd,
      @NonNull NestedScrollView wallboxScrollLayout,
      @NonNull LinearLayout wallboxStartTimeLayout) {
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
    this.wallboxDeregisterAdditionalControl = wallboxDeregisterAdditionalControl;
    this.wallboxDurationLayout = wallboxDurationLayout;
    this.wallboxEnergyLayout = wallboxEnergyLayout;
    this.wallboxErrorLayout = wallboxErrorLayout;
    this.wallboxErrorTxt = wallboxErrorTxt;
    this.wallboxHistoryAdditionalControl = wallboxHistoryAdditionalControl;
    this.wallboxHomepageCentreLayout = wallboxHomepageCentreLayout;
    this.wallboxHomepageLayout = wallboxHomepageLayout;
    this.wallboxPowerLayout = wallboxPowerLayout;
    this.wallboxPowerLayoutDivider = wallboxPowerLayoutDivider;
    this.wallboxPresetActionLayoutCreateDelete = wallboxPresetActionLayoutCreateDelete;
    this.wallboxPresetActionLayoutEdit = wallboxPresetActionLayoutEdit;
    this.wallboxPresetImgCreateDelete = wallboxPresetImgCreateDelete;
    this.wallboxPresetTxtCreateDelete = wallboxPresetTxtCreateDelete;
    this.wallboxPresetTxtStartEnd = wallboxPresetTxtStartEnd;
    this.wallboxScrollLayout = wallboxScrollLayout;
    this.wallboxStartTimeLayout = wallboxStartTimeLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // This is exactly the view given to bind. Adding it to a parent is left to the caller unless
    // inflate was asked to attach it.
    return rootView;
  }

  /**
   * Produces a detached root with no layout params from a parent. Use the three-argument overload
   * when the view will live in a known ViewGroup.
   */
  @NonNull
  public static DialogChinaWallboxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChinaWallboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed so inflate returns the layout's own root. With true it would return
    // parent, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.dialog_china_wallbox, parent, false);
    if (attachToParent) {
      // This runs only when asked, and it requires parent to be non-null because addView is called
      // on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChinaWallboxBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path with break.
    // Reaching the return inside it means all lookups succeeded, so the throw below runs only when
    // a view is missing.
    missingId: {
      // Assigning id before each lookup keeps the error message accurate: after a break, id still
      // holds the constant of the view that was not found.
      id = R.id.diskWavesAnimation;
      OuterWavesAnimatedView diskWavesAnimation = ViewBindings.findChildViewById(rootView, id);
      if (diskWavesAnimation == null) {
        break missingId;
      }

      id = R.id.icon_wallbox;
      // findChildViewById returns null when no descendant carries this id, which is what each null
      // check tests. A view of the wrong class fails earlier, with ClassCastException from the
      // inferred type.
      ImageView iconWallbox = ViewBindings.findChildViewById(rootView, id);
      if (iconWallbox == null) {
        break missingId;
      }

      id = R.id.wallbox_charging_card;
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

      // Order matters only for reporting. If both wallbox_deregister_additional_control and
      // wallbox_history_additional_control are absent, the message names the deregister id,
      // because it is checked first.
      id = R.id.wallbox_deregister_additional_control;
      AdditionalControlView wallboxDeregisterAdditionalControl = ViewBindings.findChildViewById(rootView, id);
      if (wallboxDeregisterAdditionalControl == null) {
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
      FrameLayout wallboxErrorLayout = ViewBindings.findChildViewById(rootView, id);
      if (wallboxErrorLayout == null) {
        break missingId;
      }

      id = R.id.wallbox_error_txt;
      TextView wallboxErrorTxt = ViewBindings.findChildViewById(rootView, id);
      if (wallboxErrorTxt == null) {
        break missingId;
      }

      id = R.id.wallbox_history_additional_control;
      AdditionalControlView wallboxHistoryAdditionalControl = ViewBindings.findChildViewById(rootView, id);
      if (wallboxHistoryAdditionalControl == null) {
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

      id = R.id.wallbox_preset_action_layout_create_delete;
      LinearLayout wallboxPresetActionLayoutCreateDelete = ViewBindings.findChildViewById(rootView, id);
      if (wallboxPresetActionLayoutCreateDelete == null) {
        break missingId;
      }

      id = R.id.wallbox_preset_action_layout_edit;
      LinearLayout wallboxPresetActionLayoutEdit = ViewBindings.findChildViewById(rootView, id);
      if (wallboxPresetActionLayoutEdit == null) {
        break missingId;
      }

      id = R.id.wallbox_preset_img_create_delete;
      ImageView wallboxPresetImgCreateDelete = ViewBindings.findChildViewById(rootView, id);
      if (wallboxPresetImgCreateDelete == null) {
        break missingId;
      }

      // Several TextView ids sit close together here; each check guards only its own id, so a
      // missing one stops bind even if every later view exists.
      id = R.id.wallbox_preset_txt_create_delete;
      TextView wallboxPresetTxtCreateDelete = ViewBindings.findChildViewById(rootView, id);
      if (wallboxPresetTxtCreateDelete == null) {
        break missingId;
      }

      id = R.id.wallbox_preset_txt_start_end;
      TextView wallboxPresetTxtStartEnd = ViewBindings.findChildViewById(rootView, id);
      if (wallboxPresetTxtStartEnd == null) {
        break missingId;
      }

      id = R.id.wallbox_scroll_layout;
      NestedScrollView wallboxScrollLayout = ViewBindings.findChildViewById(rootView, id);
      if (wallboxScrollLayout == null) {
        break missingId;
      }

      // This is the last check. Once it passes, every local is non-null, matching the @NonNull
      // parameters of the constructor.
      id = R.id.wallbox_start_time_layout;
      LinearLayout wallboxStartTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (wallboxStartTimeLayout == null) {
        break missingId;
      }

      // This cast is the first point where a root of another class fails. It throws
      // ClassCastException only after all lookups have already succeeded, so that failure carries
      // no missing-id message.
      return new DialogChinaWallboxBinding((ConstraintLayout) rootView, diskWavesAnimation,
          iconWallbox, wallboxChargingCard, wallboxChargingDurationValueTxt,
          wallboxChargingEnergyValueTxt, wallboxChargingLayout, wallboxChargingPowerValueTxt,
          wallboxChargingStartTimeValueTxt, wallboxControlLayout,
          wallboxDeregisterAdditionalControl, wallboxDurationLayout, wallboxEnergyLayout,
          wallboxErrorLayout, wallboxErrorTxt, wallboxHistoryAdditionalControl,
          wallboxHomepageCentreLayout, wallboxHomepageLayout, wallboxPowerLayout,
          wallboxPowerLayoutDivider, wallboxPresetActionLayoutCreateDelete,
          wallboxPresetActionLayoutEdit, wallboxPresetImgCreateDelete, wallboxPresetTxtCreateDelete,
          wallboxPresetTxtStartEnd, wallboxScrollLayout, wallboxStartTimeLayout);
    }
    // Example: if the layout lacks wallbox_error_txt, all checks before it pass and id holds
    // R.id.wallbox_error_txt at the break. The message then reads "Missing required view with ID:
    // " followed by a name of the form package:id/wallbox_error_txt.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as NullPointerException even though nothing was dereferenced, so
    // callers that guard bind must catch this type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
