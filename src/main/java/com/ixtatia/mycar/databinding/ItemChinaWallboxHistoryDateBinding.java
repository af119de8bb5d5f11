/*
 * Binds the date section of the wallbox history item: two date pickers and two summary rows, each
 * an included layout wrapped in its own binding, plus three divider views and a hint TextView.
 * bind looks up all eight children by id under the ConstraintLayout root. For each included layout
 * it then calls that nested binding's bind on the found view, so a view missing inside a nested
 * layout fails in the nested bind. The inflate overloads create
 * R.layout.item_china_wallbox_history_date and route through bind.
 */
package com.ixtatia.mycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtatia.mycar.R;

public final class ItemChinaWallboxHistoryDateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the binding for the view with id date_picker_end, built from it by
   * ItemChinaWallboxHistoryDatePickerBinding.bind. datePickerStart below is built the same way
   * from date_picker_start.
   */
  @NonNull
  public final ItemChinaWallboxHistoryDatePickerBinding datePickerEnd;

  @NonNull
  public final ItemChinaWallboxHistoryDatePickerBinding datePickerStart;

  /**
   * This wraps the view with id layout_wallbox_history_duration. The energy field below is built
   * the same way from its own id. The raw included views are reached through each nested binding's
   * getRoot().
   */
  @NonNull
  public final ItemChinaWallboxHistoryParamsSumBinding layoutWallboxHistoryDuration;

  @NonNull
  public final ItemChinaWallboxHistoryParamsSumBinding layoutWallboxHistoryEnergy;

  @NonNull
  public final View pickerDivider;

  @NonNull
  public final View pickerDivider2;

  @NonNull
  public final View pickerDivider3;

  @NonNull
  public final TextView textDateHint;

  private ItemChinaWallboxHistoryDateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ItemChinaWallboxHistoryDatePickerBinding datePickerEnd,
      @NonNull ItemChinaWallboxHistoryDatePickerBinding datePickerStart,
      @NonNull ItemChinaWallboxHistoryParamsSumBinding layoutWallboxHistoryDuration,
      @NonNull ItemChinaWallboxHistoryParamsSumBinding layoutWallboxHistoryEnergy,
      @NonNull View pickerDivider, @NonNull View pickerDivider2, @NonNull View pickerDivider3,
      @NonNull TextView textDateHint) {
    this.rootView = rootView;
    this.datePickerEnd = datePickerEnd;
    this.datePickerStart = datePickerStart;
    this.layoutWallboxHistoryDuration = layoutWallboxHistoryDuration;
    this.layoutWallboxHistoryEnergy = layoutWallboxHistoryEnergy;
    this.pickerDivider = pickerDivider;
    this.pickerDivider2 = pickerDivider2;
    this.pickerDivider3 = pickerDivider3;
    this.textDateHint = textDateHint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChinaWallboxHistoryDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChinaWallboxHistoryDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens through addView below. attachToParent true needs a non-null parent, or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_china_wallbox_history_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChinaWallboxHistoryDateBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so a break leaves the id of the first absent child for
    // the message after this block.
    missingId: {
      id = R.id.date_picker_end;
      View datePickerEnd = ViewBindings.findChildViewById(rootView, id);
      if (datePickerEnd == null) {
        break missingId;
      }
      // The nested bind runs before the next lookup. If date_picker_end exists but lacks
      // text_wallbox_calendar, ItemChinaWallboxHistoryDatePickerBinding.bind throws and names
      // text_wallbox_calendar, not date_picker_end, and date_picker_start is never checked.
      ItemChinaWallboxHistoryDatePickerBinding binding_datePickerEnd = ItemChinaWallboxHistoryDatePickerBinding.bind(datePickerEnd);

      id = R.id.date_picker_start;
      View datePickerStart = ViewBindings.findChildViewById(rootView, id);
      if (datePickerStart == null) {
        break missingId;
      }
      ItemChinaWallboxHistoryDatePickerBinding binding_datePickerStart = ItemChinaWallboxHistoryDatePickerBinding.bind(datePickerStart);

      id = R.id.layout_wallbox_history_duration;
      View layoutWallboxHistoryDuration = ViewBindings.findChildViewById(rootView, id);
      if (layoutWallboxHistoryDuration == null) {
        break missingId;
      }
      // The summary rows are bound the same way, so a failure inside the duration layout stops the
      // lookup before layout_wallbox_history_energy.
      ItemChinaWallboxHistoryParamsSumBinding binding_layoutWallboxHistoryDuration = ItemChinaWallboxHistoryParamsSumBinding.bind(layoutWallboxHistoryDuration);

      id = R.id.layout_wallbox_history_energy;
      View layoutWallboxHistoryEnergy = ViewBindings.findChildViewById(rootView, id);
      if (layoutWallboxHistoryEnergy == null) {
        break missingId;
      }
      ItemChinaWallboxHistoryParamsSumBinding binding_layoutWallboxHistoryEnergy = ItemChinaWallboxHistoryParamsSumBinding.bind(layoutWallboxHistoryEnergy);

      id = R.id.picker_divider;
      View pickerDivider = ViewBindings.findChildViewById(rootView, id);
      if (pickerDivider == null) {
        break missingId;
      }

      id = R.id.picker_divider2;
      View pickerDivider2 = ViewBindings.findChildViewById(rootView, id);
      if (pickerDivider2 == null) {
        break missingId;
      }

      id = R.id.picker_divider3;
      View pickerDivider3 = ViewBindings.findChildViewById(rootView, id);
      if (pickerDivider3 == null) {
        break missingId;
      }

      id = R.id.text_date_hint;
      TextView textDateHint = ViewBindings.findChildViewById(rootView, id);
      if (textDateHint == null) {
        break missingId;
      }

      // The constructor receives the nested bindings rather than the included views. The root cast
      // throws ClassCastException if the root is not a ConstraintLayout.
      return new ItemChinaWallboxHistoryDateBinding((ConstraintLayout) rootView, binding_datePickerEnd,
          binding_datePickerStart, binding_layoutWallboxHistoryDuration,
          binding_layoutWallboxHistoryEnergy, pickerDivider, pickerDivider2, pickerDivider3,
          textDateHint);
    }
    // The message uses the resource name of the failing id rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
