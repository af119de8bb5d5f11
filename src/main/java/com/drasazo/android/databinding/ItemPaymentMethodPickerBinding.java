/*
 * Wraps a payment method picker row: a ConstraintLayout root holding a background view, a bottom
 * separator, start and end guidelines, a checkbox, an icon with its background, and the method
 * name. inflate builds the row detached, adds it to the parent when asked, and passes it to bind,
 * which looks up all eight children by id in declaration order. The first missing child stops the
 * lookups and bind throws a NullPointerException naming that id; otherwise every field is set and
 * the holder is returned.
 */
package com.drasazo.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBSubtitle1TextView;
import com.drasazo.android.R;

public final class ItemPaymentMethodPickerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View backgroundColor;

  @NonNull
  public final View bottomSeparator;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final AppCompatCheckBox paymentCheckbox;

  @NonNull
  public final AppCompatImageView paymentIcon;

  @NonNull
  public final View paymentIconBackground;

  @NonNull
  public final MBSubtitle1TextView paymentName;

  @NonNull
  public final Guideline startGuideline;

  private ItemPaymentMethodPickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull View backgroundColor, @NonNull View bottomSeparator, @NonNull Guideline endGuideline,
      @NonNull AppCompatCheckBox paymentCheckbox, @NonNull AppCompatImageView paymentIcon,
      @NonNull View paymentIconBackground, @NonNull MBSubtitle1TextView paymentName,
      @NonNull Guideline startGuideline) {
    this.rootView = rootView;
    this.backgroundColor = backgroundColor;
    this.bottomSeparator = bottomSeparator;
    this.endGuideline = endGuideline;
    this.paymentCheckbox = paymentCheckbox;
    this.paymentIcon = paymentIcon;
    this.paymentIconBackground = paymentIconBackground;
    this.paymentName = paymentName;
    this.startGuideline = startGuideline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPaymentMethodPickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent without attaching, leaving placement to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPaymentMethodPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflating, so the row itself, not the parent, reaches bind.
    View root = inflater.inflate(R.layout.item_payment_method_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPaymentMethodPickerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id always holds the id of the lookup in progress, so a break leaves the missing view's id
    // ready for the message.
    missingId: {
      id = R.id.background_color;
      // backgroundColor, bottomSeparator and paymentIconBackground are typed as plain View, so any
      // view class fits their ids.
      View backgroundColor = ViewBindings.findChildViewById(rootView, id);
      if (backgroundColor == null) {
        break missingId;
      }

      id = R.id.bottom_separator;
      View bottomSeparator = ViewBindings.findChildViewById(rootView, id);
      if (bottomSeparator == null) {
        break missingId;
      }

      id = R.id.end_guideline;
      // Guidelines are looked up like any other view; a layout without end_guideline makes bind
      // throw here, and the checkbox and later views are never looked up.
      Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      id = R.id.payment_checkbox;
      AppCompatCheckBox paymentCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (paymentCheckbox == null) {
        break missingId;
      }

      id = R.id.payment_icon;
      AppCompatImageView paymentIcon = ViewBindings.findChildViewById(rootView, id);
      if (paymentIcon == null) {
        break missingId;
      }

      id = R.id.payment_icon_background;
      View paymentIconBackground = ViewBindings.findChildViewById(rootView, id);
      if (paymentIconBackground == null) {
        break missingId;
      }

      id = R.id.payment_name;
      MBSubtitle1TextView paymentName = ViewBindings.findChildViewById(rootView, id);
      if (paymentName == null) {
        break missingId;
      }

      id = R.id.start_guideline;
      Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or the cast throws ClassCastException.
      return new ItemPaymentMethodPickerBinding((ConstraintLayout) rootView, backgroundColor,
          bottomSeparator, endGuideline, paymentCheckbox, paymentIcon, paymentIconBackground,
          paymentName, startGuideline);
    }
    // Reached only when a lookup came back null; the failing id's resource name goes into the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
