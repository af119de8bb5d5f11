/*
 * Binds the item_departure_time_radio_button layout's two dividers, extra text and radio button to
 * typed final fields. bind looks them up by ID in a fixed order and returns a binding only when
 * all four exist; otherwise it throws a NullPointerException naming the first absent ID.
 */
package com.ixtatia.mycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branovex.mbuidesignkit.interoperability.widgets.radiobuttons.MBRadioButton;
import com.ixtatia.mbuikit.widgets.textviews.MBSubtitle2TextView;
import com.ixtatia.mycar.R;

/**
 * The private constructor means bind is the sole source of instances, so every field is set to a
 * found view.
 */
public final class ItemDepartureTimeRadioButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final View dividerBottom;

  @NonNull
  public final MBSubtitle2TextView extraText;

  @NonNull
  public final MBRadioButton radioButton;

  private ItemDepartureTimeRadioButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull View divider, @NonNull View dividerBottom, @NonNull MBSubtitle2TextView extraText,
      @NonNull MBRadioButton radioButton) {
    this.rootView = rootView;
    this.divider = divider;
    this.dividerBottom = dividerBottom;
    this.extraText = extraText;
    this.radioButton = radioButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDepartureTimeRadioButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes produce no LayoutParams until a container adds
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDepartureTimeRadioButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching during inflation makes the call return the layout root. addView below requires
    // a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_departure_time_radio_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDepartureTimeRadioButtonBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup records its ID and leaves the block, skipping the remaining lookups.
    missingId: {
      View divider = ViewBindings.findChildViewById(rootView, R.id.divider);
      if (divider == null) {
        id = R.id.divider;
        break missingId;
      }

      View dividerBottom = ViewBindings.findChildViewById(rootView, R.id.divider_bottom);
      if (dividerBottom == null) {
        id = R.id.divider_bottom;
        break missingId;
      }

      MBSubtitle2TextView extraText = ViewBindings.findChildViewById(rootView, R.id.extra_text);
      if (extraText == null) {
        id = R.id.extra_text;
        break missingId;
      }

      // Example: if extra_text and radio_button are both missing, the extra_text check breaks
      // first, and the message names only extra_text.
      MBRadioButton radioButton = ViewBindings.findChildViewById(rootView, R.id.radio_button);
      if (radioButton == null) {
        id = R.id.radio_button;
        break missingId;
      }

      // The cast throws ClassCastException if the inflated root is not a ConstraintLayout.
      return new ItemDepartureTimeRadioButtonBinding((ConstraintLayout) rootView, divider,
          dividerBottom, extraText, radioButton);
    }
    // Produces a name such as com.ixtatia.mycar:id/divider_bottom for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
