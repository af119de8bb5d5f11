/*
 * Binds the layout_info_dialog layout and gives typed access to its title text and icon, two
 * dividers, a placeholder view, a NumberPicker from an external picker library, a platform
 * TimePicker, and negative and positive buttons. inflate creates the tree and passes its root to
 * bind, which finds all nine children by id before the private constructor stores them. Each child
 * is required: if any one is absent from the layout, bind throws instead of returning a partly
 * filled binding.
 */
package com.ixtatia.mycar.core.ui.contract.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branovex.mbuidesignkit.interoperability.widgets.buttons.MBPrimaryTextButton;
import com.branovex.mbuidesignkit.interoperability.widgets.buttons.MBSecondaryTextButton;
import com.ixtatia.mbuikit.widgets.textviews.MBHeadline5SerifTextView;
import com.ixtatia.mycar.core.ui.contract.R;
import com.shawnlin.numberpicker.NumberPicker;

public final class LayoutInfoDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MBSecondaryTextButton btnNegative;

  @NonNull
  public final MBPrimaryTextButton btnPositive;

  /**
   * Both dividers are typed as plain View, so a view of any class with these ids passes the
   * lookup.
   */
  @NonNull
  public final View dividerBottom;

  @NonNull
  public final View dividerTop;

  @NonNull
  public final ImageView iconTitle;

  /**
   * Also typed as plain View, so only the id's presence under the root is checked, not the view's
   * class.
   */
  @NonNull
  public final View iconTitleMirrorPlaceholder;

  @NonNull
  public final NumberPicker numberPicker;

  @NonNull
  public final TimePicker timePicker;

  @NonNull
  public final MBHeadline5SerifTextView txtTitle;

  private LayoutInfoDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull MBSecondaryTextButton btnNegative, @NonNull MBPrimaryTextButton btnPositive,
      @NonNull View dividerBottom, @NonNull View dividerTop, @NonNull ImageView iconTitle,
      @NonNull View iconTitleMirrorPlaceholder, @NonNull NumberPicker numberPicker,
      @NonNull TimePicker timePicker, @NonNull MBHeadline5SerifTextView txtTitle) {
    this.rootView = rootView;
    this.btnNegative = btnNegative;
    this.btnPositive = btnPositive;
    this.dividerBottom = dividerBottom;
    this.dividerTop = dividerTop;
    this.iconTitle = iconTitle;
    this.iconTitleMirrorPlaceholder = iconTitleMirrorPlaceholder;
    this.numberPicker = numberPicker;
    this.timePicker = timePicker;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutInfoDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a parent and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInfoDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching still lets parent build the root's layout params;
    // attaching happens below through addView, which needs a non-null parent when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.layout_info_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutInfoDialogBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a failure can report its name.
    int id;
    // Lookups run in the order listed here. The first one that returns null breaks out to the
    // throw, so later ids are never checked once one is missing.
    missingId: {
      id = R.id.btn_negative;
      // The generic lookup is cast to the declared type, so a view with this id but another class
      // throws ClassCastException here and never reaches the missing-id message.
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

      id = R.id.divider_top;
      View dividerTop = ViewBindings.findChildViewById(rootView, id);
      if (dividerTop == null) {
        break missingId;
      }

      id = R.id.icon_title;
      ImageView iconTitle = ViewBindings.findChildViewById(rootView, id);
      if (iconTitle == null) {
        break missingId;
      }

      id = R.id.icon_title_mirror_placeholder;
      View iconTitleMirrorPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (iconTitleMirrorPlaceholder == null) {
        break missingId;
      }

      id = R.id.number_picker;
      // NumberPicker here is the external library class from the imports, not the platform widget.
      NumberPicker numberPicker = ViewBindings.findChildViewById(rootView, id);
      if (numberPicker == null) {
        break missingId;
      }

      id = R.id.time_picker;
      TimePicker timePicker = ViewBindings.findChildViewById(rootView, id);
      if (timePicker == null) {
        break missingId;
      }

      id = R.id.txt_title;
      MBHeadline5SerifTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root, even after all nine children were found.
      return new LayoutInfoDialogBinding((ConstraintLayout) rootView, btnNegative, btnPositive,
          dividerBottom, dividerTop, iconTitle, iconTitleMirrorPlaceholder, numberPicker,
          timePicker, txtTitle);
    }
    // Example: if time_picker is absent, the seven lookups before it succeeded, id holds
    // time_picker, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
