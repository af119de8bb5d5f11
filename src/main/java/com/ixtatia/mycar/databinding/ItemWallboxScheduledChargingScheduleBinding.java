/*
 * Inflates or wraps the scheduled-charging schedule item layout and exposes its twenty-three named
 * child views as typed final fields. The ConstraintLayout root stays private behind getRoot. Both
 * inflate overloads end in bind, which is the only caller of the private constructor, so every
 * instance has all of its children resolved. bind checks the children one by one in a fixed order
 * and throws a NullPointerException naming the first missing ID, so a binding is either complete
 * or never created. Callers can therefore keep the object and use its fields directly without null
 * checks.
 */
package com.ixtatia.mycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtatia.mbuikit.widgets.buttons.MBSecondaryButton;
import com.branovex.mbuidesignkit.interoperability.widgets.switches.MBSwitch;
import com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView;
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBOverlineTextView;
import com.ixtatia.mycar.R;

public final class ItemWallboxScheduledChargingScheduleBinding implements ViewBinding {
  /**
   * Root of the item. It is private, so callers reach it only through getRoot, which narrows the
   * return type to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnEdit;

  @NonNull
  public final MBSecondaryButton btnEndingTime;

  @NonNull
  public final MBSecondaryButton btnStartingTime;

  /**
   * First of seven CheckBoxes, day1 through day7. bind looks each one up separately, and if any
   * one is missing the whole binding is aborted.
   */
  @NonNull
  public final CheckBox day1;

  @NonNull
  public final CheckBox day2;

  @NonNull
  public final CheckBox day3;

  @NonNull
  public final CheckBox day4;

  @NonNull
  public final CheckBox day5;

  @NonNull
  public final CheckBox day6;

  @NonNull
  public final CheckBox day7;

  @NonNull
  public final View dividerCollapsedSummary;

  @NonNull
  public final View dividerDaysTime;

  @NonNull
  public final View dividerNoendtimeRepeat;

  /**
   * These two fields are ConstraintLayout Group widgets. Setting visibility on a Group applies it
   * to every view the Group references, so each field lets a caller show or hide a set of views
   * with one call. Which views belong to each group is set in the layout resource.
   */
  @NonNull
  public final Group groupCollapsedSummary;

  @NonNull
  public final Group groupExpandedDetails;

  @NonNull
  public final ImageView imgNoEndTime;

  @NonNull
  public final MBSwitch switchNoEndTime;

  @NonNull
  public final MBSwitch switchRepeat;

  @NonNull
  public final MBBody1TextView txtNoEndTime;

  @NonNull
  public final MBOverlineTextView txtSectionSelectDays;

  @NonNull
  public final MBOverlineTextView txtSelectEndingTime;

  @NonNull
  public final MBOverlineTextView txtSelectStartingTime;

  @NonNull
  public final MBBody1TextView txtSummary;

  /**
   * Private, so instances come only from bind, after every argument has been checked for null. It
   * just stores references, in the same order that bind passes them.
   */
  private ItemWallboxScheduledChargingScheduleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnEdit, @NonNull MBSecondaryButton btnEndingTime,
      @NonNull MBSecondaryButton btnStartingTime, @NonNull CheckBox day1, @NonNull CheckBox day2,
      @NonNull CheckBox day3, @NonNull CheckBox day4, @NonNull CheckBox day5,
      @NonNull CheckBox day6, @NonNull CheckBox day7, @NonNull View dividerCollapsedSummary,
      @NonNull View dividerDaysTime, @NonNull View dividerNoendtimeRepeat,
      @NonNull Group groupCollapsedSummary, @NonNull Group groupExpandedDetails,
      @NonNull ImageView imgNoEndTime, @NonNull MBSwitch switchNoEndTime,
      @NonNull MBSwitch switchRepeat, @NonNull MBBody1TextView txtNoEndTime,
      @NonNull MBOverlineTextView txtSectionSelectDays,
      @NonNull MBOverlineTextView txtSelectEndingTime,
      @NonNull MBOverlineTextView txtSelectStartingTime, @NonNull MBBody1TextView txtSummary) {
    this.rootView = rootView;
    this.btnEdit = btnEdit;
    this.btnEndingTime = btnEndingTime;
    this.btnStartingTime = btnStartingTime;
    this.day1 = day1;
    this.day2 = day2;
    this.day3 = day3;
    this.day4 = day4;
    this.day5 = day5;
    this.day6 = day6;
    this.day7 = day7;
    this.dividerCollapsedSummary = dividerCollapsedSummary;
    this.dividerDaysTime = dividerDaysTime;
    this.dividerNoendtimeRepeat = dividerNoendtimeRepeat;
    this.groupCollapsedSummary = groupCollapsedSummary;
    this.groupExpandedDetails = groupExpandedDetails;
    this.imgNoEndTime = imgNoEndTime;
    this.switchNoEndTime = switchNoEndTime;
    this.switchRepeat = switchRepeat;
    this.txtNoEndTime = txtNoEndTime;
    this.txtSectionSelectDays = txtSectionSelectDays;
    this.txtSelectEndingTime = txtSelectEndingTime;
    this.txtSelectStartingTime = txtSelectStartingTime;
    this.txtSummary = txtSummary;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the inflater drops the layout attributes declared on the root
   * element until the view is added to a container.
   */
  @NonNull
  public static ItemWallboxScheduledChargingScheduleBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWallboxScheduledChargingScheduleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, even when attachToParent is true, so the parent only
    // supplies layout parameters here. Attaching through the inflater would return the parent
    // instead of the item. Adding the view by hand below keeps root as the inflated item that bind
    // needs.
    View root = inflater.inflate(R.layout.item_wallbox_scheduled_charging_schedule, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true. With a null parent, this line
      // throws a NullPointerException before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a view that is already inflated and resolves each child ID against it. rootView must
   * be a ConstraintLayout; otherwise the cast in the return statement throws a ClassCastException,
   * after all the lookups have succeeded.
   */
  @NonNull
  public static ItemWallboxScheduledChargingScheduleBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child; id then holds that child's ID.
    int id;
    // The order of these checks decides the error message. For example, if day3 and txt_summary
    // are both absent, the break happens at day3, id holds R.id.day3, and the later checks never
    // run.
    missingId: {
      id = R.id.btn_edit;
      ImageView btnEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.btn_ending_time;
      MBSecondaryButton btnEndingTime = ViewBindings.findChildViewById(rootView, id);
      if (btnEndingTime == null) {
        break missingId;
      }

      id = R.id.btn_starting_time;
      MBSecondaryButton btnStartingTime = ViewBindings.findChildViewById(rootView, id);
      if (btnStartingTime == null) {
        break missingId;
      }

      id = R.id.day1;
      CheckBox day1 = ViewBindings.findChildViewById(rootView, id);
      if (day1 == null) {
        break missingId;
      }

      id = R.id.day2;
      CheckBox day2 = ViewBindings.findChildViewById(rootView, id);
      if (day2 == null) {
        break missingId;
      }

      id = R.id.day3;
      CheckBox day3 = ViewBindings.findChildViewById(rootView, id);
      if (day3 == null) {
        break missingId;
      }

      id = R.id.day4;
      CheckBox day4 = ViewBindings.findChildViewById(rootView, id);
      if (day4 == null) {
        break missingId;
      }

      id = R.id.day5;
      CheckBox day5 = ViewBindings.findChildViewById(rootView, id);
      if (day5 == null) {
        break missingId;
      }

      id = R.id.day6;
      CheckBox day6 = ViewBindings.findChildViewById(rootView, id);
      if (day6 == null) {
        break missingId;
      }

      id = R.id.day7;
      CheckBox day7 = ViewBindings.findChildViewById(rootView, id);
      if (day7 == null) {
        break missingId;
      }

      id = R.id.divider_collapsed_summary;
      View dividerCollapsedSummary = ViewBindings.findChildViewById(rootView, id);
      if (dividerCollapsedSummary == null) {
        break missingId;
      }

      id = R.id.divider_days_time;
      View dividerDaysTime = ViewBindings.findChildViewById(rootView, id);
      if (dividerDaysTime == null) {
        break missingId;
      }

      id = R.id.divider_noendtime_repeat;
      View dividerNoendtimeRepeat = ViewBindings.findChildViewById(rootView, id);
      if (dividerNoendtimeRepeat == null) {
        break missingId;
      }

      id = R.id.group_collapsed_summary;
      Group groupCollapsedSummary = ViewBindings.findChildViewById(rootView, id);
      if (groupCollapsedSummary == null) {
        break missingId;
      }

      id = R.id.group_expanded_details;
      Group groupExpandedDetails = ViewBindings.findChildViewById(rootView, id);
      if (groupExpandedDetails == null) {
        break missingId;
      }

      id = R.id.img_no_end_time;
      ImageView imgNoEndTime = ViewBindings.findChildViewById(rootView, id);
      if (imgNoEndTime == null) {
        break missingId;
      }

      id = R.id.switch_no_end_time;
      MBSwitch switchNoEndTime = ViewBindings.findChildViewById(rootView, id);
      if (switchNoEndTime == null) {
        break missingId;
      }

      id = R.id.switch_repeat;
      MBSwitch switchRepeat = ViewBindings.findChildViewById(rootView, id);
      if (switchRepeat == null) {
        break missingId;
      }

      id = R.id.txt_no_end_time;
      MBBody1TextView txtNoEndTime = ViewBindings.findChildViewById(rootView, id);
      if (txtNoEndTime == null) {
        break missingId;
      }

      id = R.id.txt_section_select_days;
      MBOverlineTextView txtSectionSelectDays = ViewBindings.findChildViewById(rootView, id);
      if (txtSectionSelectDays == null) {
        break missingId;
      }

      id = R.id.txt_select_ending_time;
      MBOverlineTextView txtSelectEndingTime = ViewBindings.findChildViewById(rootView, id);
      if (txtSelectEndingTime == null) {
        break missingId;
      }

      id = R.id.txt_select_starting_time;
      MBOverlineTextView txtSelectStartingTime = ViewBindings.findChildViewById(rootView, id);
      if (txtSelectStartingTime == null) {
        break missingId;
      }

      id = R.id.txt_summary;
      MBBody1TextView txtSummary = ViewBindings.findChildViewById(rootView, id);
      if (txtSummary == null) {
        break missingId;
      }

      // Reached only when all twenty-three lookups returned non-null. The cast here is the first
      // point where the type of rootView is checked.
      return new ItemWallboxScheduledChargingScheduleBinding((ConstraintLayout) rootView, btnEdit,
          btnEndingTime, btnStartingTime, day1, day2, day3, day4, day5, day6, day7,
          dividerCollapsedSummary, dividerDaysTime, dividerNoendtimeRepeat, groupCollapsedSummary,
          groupExpandedDetails, imgNoEndTime, switchNoEndTime, switchRepeat, txtNoEndTime,
          txtSectionSelectDays, txtSelectEndingTime, txtSelectStartingTime, txtSummary);
    }
    // getResourceName turns the numeric ID into its full resource name in package:type/entry form,
    // so the message shows a readable name instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, rather than returning null, keeps the @NonNull contract of bind. Both inflate
    // overloads pass this exception on to their caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
