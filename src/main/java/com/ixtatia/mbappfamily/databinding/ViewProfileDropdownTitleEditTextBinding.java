/*
 * Binds the view_profile_dropdown_title_edit_text layout, a ConstraintLayout holding a dropdown
 * image and a design-kit body text title, to typed fields. inflate creates the layout without
 * attaching it, adds it to the given parent only when asked, and passes the root to bind. bind
 * finds each required child by id, then either builds the binding or throws naming the first child
 * it could not find.
 */
package com.ixtatia.mbappfamily.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtatia.mbappfamily.R;
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody1TextView;

/**
 * A class used to access the layout configuration by using view binding.
 */
@SuppressWarnings("PMD")
public final class ViewProfileDropdownTitleEditTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivDropdown;

  @NonNull
  public final MBBody1TextView tvTitle;

  private ViewProfileDropdownTitleEditTextBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final AppCompatImageView ivDropdown, @NonNull final MBBody1TextView tvTitle) {
    this.rootView = rootView;
    this.ivDropdown = ivDropdown;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProfileDropdownTitleEditTextBinding inflate(@NonNull final
      LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProfileDropdownTitleEditTextBinding inflate(@NonNull final
      LayoutInflater inflater, @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Passing false means the parent only provides layout params, and the explicit addView below
    // does the attaching. That call needs a non-null parent whenever attachToParent is true.
    final View root = inflater.inflate(R.layout.view_profile_dropdown_title_edit_text, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewProfileDropdownTitleEditTextBinding bind(@NonNull final View rootView) {
    // Throws with the resource name of the first missing view.
    int id;
    missingId: {
      // Views are looked up in this order, so if both are absent the error names iv_dropdown and
      // never tv_title.
      id = R.id.iv_dropdown;
      final AppCompatImageView ivDropdown = ViewBindings.findChildViewById(rootView, id);
      if (ivDropdown == null) {
        break missingId;
      }

      id = R.id.tv_title;
      final MBBody1TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other root throws ClassCastException
      // instead of returning a binding.
      return new ViewProfileDropdownTitleEditTextBinding((ConstraintLayout) rootView, ivDropdown,
          tvTitle);
    }
    // id still holds the last id tried. For example, if iv_dropdown is found but tv_title is not,
    // id is R.id.tv_title and the message ends with that view's full resource name.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
