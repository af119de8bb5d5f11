/*
 * Binds the view_journey_line layout to typed final fields: a ConstraintLayout root holding three
 * image views, a plain view and two text views. The inflate overloads create the view tree, attach
 * it by hand when asked, and pass the root to bind, which resolves each child by id in declaration
 * order. The root is exposed twice, through getRoot and through layoutRoot, and both refer to the
 * same object.
 */
package com.ixtatia.mycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtatia.mycar.R;

public final class ViewJourneyLineBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnArrowNext;

  @NonNull
  public final ImageView btnInfo;

  @NonNull
  public final View dividerBottom;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final ConstraintLayout layoutRoot;

  @NonNull
  public final TextView textLabel;

  @NonNull
  public final TextView textValue;

  private ViewJourneyLineBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnArrowNext, @NonNull ImageView btnInfo, @NonNull View dividerBottom,
      @NonNull ImageView imgIcon, @NonNull ConstraintLayout layoutRoot, @NonNull TextView textLabel,
      @NonNull TextView textValue) {
    this.rootView = rootView;
    this.btnArrowNext = btnArrowNext;
    this.btnInfo = btnInfo;
    this.dividerBottom = dividerBottom;
    this.imgIcon = imgIcon;
    this.layoutRoot = layoutRoot;
    this.textLabel = textLabel;
    this.textValue = textValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewJourneyLineBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing no parent and no attachment, so the root is returned detached, with no
    // parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewJourneyLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; passing parent only lets the inflater build layout
    // params, and the addView below performs any attachment.
    View root = inflater.inflate(R.layout.view_journey_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewJourneyLineBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id naming the absent view. For example, a missing img_icon
    // leaves id as R.id.img_icon after three successful lookups.
    missingId: {
      id = R.id.btn_arrow_next;
      ImageView btnArrowNext = ViewBindings.findChildViewById(rootView, id);
      if (btnArrowNext == null) {
        break missingId;
      }

      id = R.id.btn_info;
      ImageView btnInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnInfo == null) {
        break missingId;
      }

      id = R.id.divider_bottom;
      View dividerBottom = ViewBindings.findChildViewById(rootView, id);
      if (dividerBottom == null) {
        break missingId;
      }

      id = R.id.img_icon;
      ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      // layoutRoot is the root view itself cast to ConstraintLayout, not a child lookup, so it can
      // never be missing; the cast throws ClassCastException for any other root type.
      ConstraintLayout layoutRoot = (ConstraintLayout) rootView;

      id = R.id.text_label;
      TextView textLabel = ViewBindings.findChildViewById(rootView, id);
      if (textLabel == null) {
        break missingId;
      }

      id = R.id.text_value;
      TextView textValue = ViewBindings.findChildViewById(rootView, id);
      if (textValue == null) {
        break missingId;
      }

      // The root is cast a second time for the rootView field, so rootView and layoutRoot hold the
      // same reference.
      return new ViewJourneyLineBinding((ConstraintLayout) rootView, btnArrowNext, btnInfo,
          dividerBottom, imgIcon, layoutRoot, textLabel, textValue);
    }
    // getResourceName converts the remembered id into the name used in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
