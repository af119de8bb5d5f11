/*
 * Inflates or binds the duration dialog layout and exposes its thirteen child views, among them
 * two time pickers, three buttons and four dividers, as typed final fields on a ConstraintLayout
 * root. Both inflate overloads end in bind, and bind is the one caller of the private constructor,
 * so every instance passes through its lookups. A binding holds either every listed view or is
 * never created, because bind throws on the first child it cannot find. The fields are final, so
 * one binding stays tied to the view tree it was built from.
 */
package com.ixtatia.mycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branovex.mbuidesignkit.interoperability.widgets.buttons.MBPrimaryTextButton;
import com.branovex.mbuidesignkit.interoperability.widgets.buttons.MBSecondaryTextButton;
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBOverlineTextView;
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBSubtitle1TextView;
import com.ixtatia.mycar.R;

public final class LayoutDurationDialogBinding implements ViewBinding {
  /**
   * Kept private and handed out through getRoot, typed as ConstraintLayout so callers need no
   * cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnDelete;

  @NonNull
  public final MBSecondaryTextButton btnNegative;

  @NonNull
  public final MBPrimaryTextButton btnPositive;

  @NonNull
  public final View dividerBottom;

  @NonNull
  public final View dividerMiddleHorizontal;

  @NonNull
  public final View dividerMiddleVertical;

  @NonNull
  public final View dividerTop;

  @NonNull
  public final TimePicker endTimePicker;

  @NonNull
  public final LinearLayout layoutStartEndPicker;

  @NonNull
  public final TimePicker startTimePicker;

  @NonNull
  public final MBOverlineTextView txtEndTime;

  @NonNull
  public final MBOverlineTextView txtStartTime;

  @NonNull
  public final MBSubtitle1TextView txtTitle;

  /**
   * Stores the references without checking them; the non-null guarantee comes from the null checks
   * in bind, the only caller.
   */
  private LayoutDurationDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnDelete, @NonNull MBSecondaryTextButton btnNegative,
      @NonNull MBPrimaryTextButton btnPositive, @NonNull View dividerBottom,
      @NonNull View dividerMiddleHorizontal, @NonNull View dividerMiddleVertical,
      @NonNull View dividerTop, @NonNull TimePicker endTimePicker,
      @NonNull LinearLayout layoutStartEndPicker, @NonNull TimePicker startTimePicker,
      @NonNull MBOverlineTextView txtEndTime, @NonNull MBOverlineTextView txtStartTime,
      @NonNull MBSubtitle1TextView txtTitle) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.btnNegative = btnNegative;
    this.btnPositive = btnPositive;
    this.dividerBottom = dividerBottom;
    this.dividerMiddleHorizontal = dividerMiddleHorizontal;
    this.dividerMiddleVertical = dividerMiddleVertical;
    this.dividerTop = dividerTop;
    this.endTimePicker = endTimePicker;
    this.layoutStartEndPicker = layoutStartEndPicker;
    this.startTimePicker = startTimePicker;
    this.txtEndTime = txtEndTime;
    this.txtStartTime = txtStartTime;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view that bind received, and each field below was found underneath it.
    return rootView;
  }

  @NonNull
  public static LayoutDurationDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no parent-derived layout params and stays detached until
    // the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDurationDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach even when attachToParent is true, while parent is still
    // passed so the root's layout params can be built for that parent. Attaching is done by hand
    // below.
    View root = inflater.inflate(R.layout.layout_duration_dialog, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true; otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    // bind runs after attaching, so a layout missing a child throws while its root is already
    // inside parent.
    return bind(root);
  }

  @NonNull
  public static LayoutDurationDialogBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id so the error can name it.
    int id;
    // Each lookup writes id before searching, so after a break id names the view that failed. If
    // btn_delete and btn_negative are found but btn_positive is not, id is left as
    // R.id.btn_positive.
    missingId: {
      id = R.id.btn_delete;
      ImageView btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btn_negative;
      MBSecondaryTextButton btnNegative = ViewBindings.findChildViewById(rootView, id);
      if (btnNegative == null) {
        break missingId;
      }

      id = R.id.btn_positive;
      MBPrimaryTextButton btnPositive = ViewBindings.findChildViewById(rootView, id);
      if (btnPositive == null) {
        break missingId;
      }

      id = R.id.divider_bottom;
      View dividerBottom = ViewBindings.findChildViewById(rootView, id);
      if (dividerBottom == null) {
        break missingId;
      }

      id = R.id.divider_middle_horizontal;
      View dividerMiddleHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (dividerMiddleHorizontal == null) {
        break missingId;
      }

      id = R.id.divider_middle_vertical;
      View dividerMiddleVertical = ViewBindings.findChildViewById(rootView, id);
      if (dividerMiddleVertical == null) {
        break missingId;
      }

      id = R.id.divider_top;
      View dividerTop = ViewBindings.findChildViewById(rootView, id);
      if (dividerTop == null) {
        break missingId;
      }

      id = R.id.end_time_picker;
      TimePicker endTimePicker = ViewBindings.findChildViewById(rootView, id);
      if (endTimePicker == null) {
        break missingId;
      }

      id = R.id.layout_start_end_picker;
      LinearLayout layoutStartEndPicker = ViewBindings.findChildViewById(rootView, id);
      if (layoutStartEndPicker == null) {
        break missingId;
      }

      id = R.id.start_time_picker;
      TimePicker startTimePicker = ViewBindings.findChildViewById(rootView, id);
      if (startTimePicker == null) {
        break missingId;
      }

      id = R.id.txt_end_time;
      MBOverlineTextView txtEndTime = ViewBindings.findChildViewById(rootView, id);
      if (txtEndTime == null) {
        break missingId;
      }

      id = R.id.txt_start_time;
      MBOverlineTextView txtStartTime = ViewBindings.findChildViewById(rootView, id);
      if (txtStartTime == null) {
        break missingId;
      }

      id = R.id.txt_title;
      MBSubtitle1TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException when rootView is not a ConstraintLayout, even if every
      // child was found.
      return new LayoutDurationDialogBinding((ConstraintLayout) rootView, btnDelete, btnNegative,
          btnPositive, dividerBottom, dividerMiddleHorizontal, dividerMiddleVertical, dividerTop,
          endTimePicker, layoutStartEndPicker, startTimePicker, txtEndTime, txtStartTime, txtTitle);
    }
    // getResourceName returns a package:type/entry string, so the example above ends in
    // id/btn_positive.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see a NullPointerException, not a resource exception, for a missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
