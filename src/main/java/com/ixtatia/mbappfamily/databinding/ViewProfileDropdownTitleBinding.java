/*
 * Gives typed access to the title TextView of the view_profile_dropdown_title layout, whose root
 * is a ConstraintLayout. The inflate methods build the layout without attaching it, add it to a
 * parent only when asked, and then pass the root to bind. bind finds the child by id and either
 * returns a binding holding both views or throws naming the missing id.
 */
package com.ixtatia.mbappfamily.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtatia.mbappfamily.R;

/**
 * A class used to access the layout configuration by using view binding.
 */
@SuppressWarnings("PMD")
public final class ViewProfileDropdownTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvTitle;

  private ViewProfileDropdownTitleBinding(@NonNull final ConstraintLayout rootView, @NonNull final
      TextView tvTitle) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProfileDropdownTitleBinding inflate(@NonNull final LayoutInflater inflater) {
    // Uses no parent and no attach, so the root receives no layout params from a parent and is
    // returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProfileDropdownTitleBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Passing false means the parent only supplies layout params, and the addView below does the
    // attaching. A true attachToParent therefore needs a non-null parent.
    final View root = inflater.inflate(R.layout.view_profile_dropdown_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewProfileDropdownTitleBinding bind(@NonNull final View rootView) {
    // Throws with the resource name of the first missing view.
    final int id;
    missingId: {
      id = R.id.tv_title;
      final TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ViewProfileDropdownTitleBinding((ConstraintLayout) rootView, tvTitle);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
