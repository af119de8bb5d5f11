/*
 * Binds the views of the charging-history date picker layout to typed final fields, so callers
 * reach each child without repeated lookups. Either inflate overload inflates
 * R.layout.dialog_charging_history_data_picker and hands the root to bind. bind finds every
 * required child by id and throws at the first absent one; otherwise it builds the instance
 * through the private constructor. The fields are set once there and never reassigned, so they
 * keep pointing at the views found at bind time. The root must be a ConstraintLayout, because bind
 * casts it.
 */
package com.ixtatia.mycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branovex.mbuidesignkit.interoperability.widgets.buttons.MBPrimaryTextButton;
import com.ixtatia.mycar.R;
import com.ixtatia.mycar.screen.leafpage.wallbox.china.reservation.ChinaWallBoxLoopView;
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBHeadline5TextView;

public final class DialogChargingHistoryDataPickerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final MBHeadline5TextView datePickerTitle;

  /**
   * This is the same object as the root view: bind casts rootView into this field instead of
   * searching for it, so this field and getRoot return one instance.
   */
  @NonNull
  public final ConstraintLayout dateTimePickerLayout2;

  @NonNull
  public final View wallboxBottomDivider;

  @NonNull
  public final MBPrimaryTextButton wallboxHistoryDatePickerConfirmBtn;

  /**
   * The confirm and reset buttons share a type and are told apart only by their ids in bind, so
   * exchanging those ids would still compile and bind but would swap which button each field
   * holds.
   */
  @NonNull
  public final MBPrimaryTextButton wallboxHistoryDatePickerResetBtn;

  @NonNull
  public final LinearLayout wallboxPickerBody;

  @NonNull
  public final ImageView wallboxPickerCancelBtn;

  @NonNull
  public final ChinaWallBoxLoopView wallboxPickerMonth;

  @NonNull
  public final ChinaWallBoxLoopView wallboxPickerYear;

  @NonNull
  public final View wallboxTitleDivider;

  private DialogChargingHistoryDataPickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull MBHeadline5TextView datePickerTitle,
      @NonNull ConstraintLayout dateTimePickerLayout2, @NonNull View wallboxBottomDivider,
      @NonNull MBPrimaryTextButton wallboxHistoryDatePickerConfirmBtn,
      @NonNull MBPrimaryTextButton wallboxHistoryDatePickerResetBtn,
      @NonNull LinearLayout wallboxPickerBody, @NonNull ImageView wallboxPickerCancelBtn,
      @NonNull ChinaWallBoxLoopView wallboxPickerMonth,
      @NonNull ChinaWallBoxLoopView wallboxPickerYear, @NonNull View wallboxTitleDivider) {
    this.rootView = rootView;
    this.container = container;
    this.datePickerTitle = datePickerTitle;
    this.dateTimePickerLayout2 = dateTimePickerLayout2;
    this.wallboxBottomDivider = wallboxBottomDivider;
    this.wallboxHistoryDatePickerConfirmBtn = wallboxHistoryDatePickerConfirmBtn;
    this.wallboxHistoryDatePickerResetBtn = wallboxHistoryDatePickerResetBtn;
    this.wallboxPickerBody = wallboxPickerBody;
    this.wallboxPickerCancelBtn = wallboxPickerCancelBtn;
    this.wallboxPickerMonth = wallboxPickerMonth;
    this.wallboxPickerYear = wallboxPickerYear;
    this.wallboxTitleDivider = wallboxTitleDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflated root gets no layout params from a parent, so a caller that adds
   * the view somewhere itself must supply them.
   */
  @NonNull
  public static DialogChargingHistoryDataPickerBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChargingHistoryDataPickerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with a fixed false lets LayoutInflater build layout params suited to parent
    // without attaching. With true it would return parent instead of the inflated view, and bind
    // would search the wrong tree.
    View root = inflater.inflate(R.layout.dialog_charging_history_data_picker, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, since addView is called on it
      // without a check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChargingHistoryDataPickerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id before searching, so a break leaves id holding the first absent
    // view. Lookups run in the written order, and only that first missing one is reported.
    missingId: {
      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.date_picker_title;
      MBHeadline5TextView datePickerTitle = ViewBindings.findChildViewById(rootView, id);
      if (datePickerTitle == null) {
        break missingId;
      }

      // findChildViewById searches the descendants of rootView, not rootView itself, so the root
      // is taken directly. A root that is not a ConstraintLayout throws ClassCastException here,
      // before any later lookup.
      ConstraintLayout dateTimePickerLayout2 = (ConstraintLayout) rootView;

      id = R.id.wallbox_bottom_divider;
      View wallboxBottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (wallboxBottomDivider == null) {
        break missingId;
      }

      id = R.id.wallbox_history_date_picker_confirm_btn;
      // The result type is inferred from the variable, so a view of another class under this id
      // throws ClassCastException at the assignment instead of yielding null.
      MBPrimaryTextButton wallboxHistoryDatePickerConfirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (wallboxHistoryDatePickerConfirmBtn == null) {
        break missingId;
      }

      id = R.id.wallbox_history_date_picker_Reset_btn;
      MBPrimaryTextButton wallboxHistoryDatePickerResetBtn = ViewBindings.findChildViewById(rootView, id);
      if (wallboxHistoryDatePickerResetBtn == null) {
        break missingId;
      }

      id = R.id.wallbox_picker_body;
      LinearLayout wallboxPickerBody = ViewBindings.findChildViewById(rootView, id);
      if (wallboxPickerBody == null) {
        break missingId;
      }

      id = R.id.wallbox_picker_cancel_btn;
      ImageView wallboxPickerCancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (wallboxPickerCancelBtn == null) {
        break missingId;
      }

      id = R.id.wallbox_picker_month;
      ChinaWallBoxLoopView wallboxPickerMonth = ViewBindings.findChildViewById(rootView, id);
      if (wallboxPickerMonth == null) {
        break missingId;
      }

      id = R.id.wallbox_picker_year;
      ChinaWallBoxLoopView wallboxPickerYear = ViewBindings.findChildViewById(rootView, id);
      if (wallboxPickerYear == null) {
        break missingId;
      }

      id = R.id.wallbox_title_divider;
      View wallboxTitleDivider = ViewBindings.findChildViewById(rootView, id);
      if (wallboxTitleDivider == null) {
        break missingId;
      }

      return new DialogChargingHistoryDataPickerBinding((ConstraintLayout) rootView, container,
          datePickerTitle, dateTimePickerLayout2, wallboxBottomDivider,
          wallboxHistoryDatePickerConfirmBtn, wallboxHistoryDatePickerResetBtn, wallboxPickerBody,
          wallboxPickerCancelBtn, wallboxPickerMonth, wallboxPickerYear, wallboxTitleDivider);
    }
    // Example: if wallbox_picker_year is absent, every earlier check passes and id still holds
    // R.id.wallbox_picker_year. getResourceName returns a name of the form
    // package:id/wallbox_picker_year, which ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
