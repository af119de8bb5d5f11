/*
 * Binds a color-program card: a MaterialCardView root with a checkmark image, a preview image and
 * a name text. inflate creates it from item_color_program and hands it to bind, which finds the
 * three children by id and throws naming the first absent one. The topView field is not looked up;
 * it is the root card itself, so topView and getRoot() return the same object.
 */
package com.ixtatia.mycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtatia.mycar.R;
import com.google.android.material.card.MaterialCardView;
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody2TextView;

public final class ItemColorProgramBinding implements ViewBinding {
  /**
   * Same card object that topView holds.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView ivCheckmark;

  @NonNull
  public final ImageView ivColorProgramPreview;

  /**
   * Set from the root cast in bind rather than from a child lookup, so it can never be the cause
   * of a missing-view error.
   */
  @NonNull
  public final MaterialCardView topView;

  @NonNull
  public final MBBody2TextView tvColorProgramName;

  private ItemColorProgramBinding(@NonNull MaterialCardView rootView, @NonNull ImageView ivCheckmark,
      @NonNull ImageView ivColorProgramPreview, @NonNull MaterialCardView topView,
      @NonNull MBBody2TextView tvColorProgramName) {
    this.rootView = rootView;
    this.ivCheckmark = ivCheckmark;
    this.ivColorProgramPreview = ivColorProgramPreview;
    this.topView = topView;
    this.tvColorProgramName = tvColorProgramName;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemColorProgramBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false), leaving the card unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemColorProgramBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the card as the inflater's return value; a given parent only supplies layout
    // params.
    View root = inflater.inflate(R.layout.item_color_program, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemColorProgramBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names it in the error below.
    int id;
    missingId: {
      id = R.id.iv_checkmark;
      ImageView ivCheckmark = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckmark == null) {
        break missingId;
      }

      id = R.id.iv_color_program_preview;
      ImageView ivColorProgramPreview = ViewBindings.findChildViewById(rootView, id);
      if (ivColorProgramPreview == null) {
        break missingId;
      }

      // The cast sits between lookups, so a root that is not a MaterialCardView throws
      // ClassCastException after the two images are found but before the name text is checked.
      MaterialCardView topView = (MaterialCardView) rootView;

      id = R.id.tv_color_program_name;
      MBBody2TextView tvColorProgramName = ViewBindings.findChildViewById(rootView, id);
      if (tvColorProgramName == null) {
        break missingId;
      }

      return new ItemColorProgramBinding((MaterialCardView) rootView, ivCheckmark,
          ivColorProgramPreview, topView, tvColorProgramName);
    }
    // Reached only by a break, so id names the checkmark, the preview or the name text, never
    // topView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
