/*
 * Wraps one inflated weekly-profile item layout and exposes its thirteen child views as typed
 * fields: a collapse image, a summary text, seven check boxes, a delete image, a divider, a
 * selected-time text and a time picker. inflate builds the tree and passes it to bind, and bind
 * can also be called on a tree inflated elsewhere. bind resolves the children one at a time in
 * declaration order and constructs the binding only when every lookup succeeds; the first one that
 * fails ends the call with an exception naming its id.
 */
package com.ixtatia.mycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView;
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody2TextView;
import com.ixtatia.mycar.R;

public final class ItemDepatureTimeWeeklyProfileBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout because bind casts the root to that type; reachable from outside
   * only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView collapseButton;

  @NonNull
  public final MBBody2TextView collapsedDaysOfWeekSummary;

  /**
   * day1 to day7 are filled in that order by bind; the binding attaches no meaning to the numbers
   * beyond their ids.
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
  public final ImageView deleteProfile;

  @NonNull
  public final View divider;

  @NonNull
  public final MBBody1TextView selectedTime;

  @NonNull
  public final TimePicker timePicker;

  private ItemDepatureTimeWeeklyProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView collapseButton, @NonNull MBBody2TextView collapsedDaysOfWeekSummary,
      @NonNull CheckBox day1, @NonNull CheckBox day2, @NonNull CheckBox day3, @NonNull CheckBox day4,
      @NonNull CheckBox day5, @NonNull CheckBox day6, @NonNull CheckBox day7,
      @NonNull ImageView deleteProfile, @NonNull View divider, @NonNull MBBody1TextView selectedTime,
      @NonNull TimePicker timePicker) {
    this.rootView = rootView;
    this.collapseButton = collapseButton;
    this.collapsedDaysOfWeekSummary = collapsedDaysOfWeekSummary;
    this.day1 = day1;
    this.day2 = day2;
    this.day3 = day3;
    this.day4 = day4;
    this.day5 = day5;
    this.day6 = day6;
    this.day7 = day7;
    this.deleteProfile = deleteProfile;
    this.divider = divider;
    this.selectedTime = selectedTime;
    this.timePicker = timePicker;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDepatureTimeWeeklyProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent, so layout params declared on the item's root are not applied;
    // prefer the three-argument form when a container is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDepatureTimeWeeklyProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, because with true it would return parent instead of the
    // item root; parent is still used to build layout params.
    View root = inflater.inflate(R.layout.item_depature_time_weekly_profile, parent, false);
    // A true flag with a null parent fails here, since addView is called on parent without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDepatureTimeWeeklyProfileBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id still in 'id'.
    int id;
    missingId: {
      id = R.id.collapse_button;
      // findChildViewById returns its generic type, so a view of another class under this id would
      // fail with ClassCastException on assignment rather than on the null check.
      ImageView collapseButton = ViewBindings.findChildViewById(rootView, id);
      if (collapseButton == null) {
        break missingId;
      }

      id = R.id.collapsed_days_of_week_summary;
      MBBody2TextView collapsedDaysOfWeekSummary = ViewBindings.findChildViewById(rootView, id);
      if (collapsedDaysOfWeekSummary == null) {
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

      id = R.id.delete_profile;
      ImageView deleteProfile = ViewBindings.findChildViewById(rootView, id);
      if (deleteProfile == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.selected_time;
      MBBody1TextView selectedTime = ViewBindings.findChildViewById(rootView, id);
      if (selectedTime == null) {
        break missingId;
      }

      id = R.id.time_picker;
      TimePicker timePicker = ViewBindings.findChildViewById(rootView, id);
      if (timePicker == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeed; the cast needs the inflated root to be a
      // ConstraintLayout, otherwise ClassCastException is thrown.
      return new ItemDepatureTimeWeeklyProfileBinding((ConstraintLayout) rootView, collapseButton,
          collapsedDaysOfWeekSummary, day1, day2, day3, day4, day5, day6, day7, deleteProfile,
          divider, selectedTime, timePicker);
    }
    // The name has the full package:type/entry form, for example "com.ixtatia.mycar:id/day3".
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see an unchecked exception instead of a null result, so no partly filled binding
    // escapes.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
