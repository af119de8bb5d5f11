/*
 * Gives typed access to the warning icon and warning text of the view_warning_text_box layout,
 * whose root is a ConstraintLayout. The inflate methods create the layout detached, attach it to a
 * parent only when asked, and hand the root to bind. bind finds the icon and then the text by id,
 * and either returns a binding of all three views or throws naming the first missing id.
 */
package com.ixtatia.mbappfamily.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtatia.mbappfamily.R;
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody2TextView;

/**
 * A class used to access the layout configuration by using view binding.
 */
@SuppressWarnings("PMD")
public final class ViewWarningTextBoxBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivWarning;

  @NonNull
  public final MBBody2TextView tvWarning;

  private ViewWarningTextBoxBinding(@NonNull final ConstraintLayout rootView, @NonNull final
      ImageView ivWarning, @NonNull final MBBody2TextView tvWarning) {
    this.rootView = rootView;
    this.ivWarning = ivWarning;
    this.tvWarning = tvWarning;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewWarningTextBoxBinding inflate(@NonNull final LayoutInflater inflater) {
    // Uses no parent, so the root gets no layout params from one and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewWarningTextBoxBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Passing false means the parent only shapes layout params, and addView below does the
    // attaching. attachToParent true needs a non-null parent, since addView is called on it.
    final View root = inflater.inflate(R.layout.view_warning_text_box, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewWarningTextBoxBinding bind(@NonNull final View rootView) {
    // Throws with the resource name of the first missing view.
    int id;
    missingId: {
      // iv_warning is checked before tv_warning, so if both are missing the message names
      // iv_warning.
      id = R.id.iv_warning;
      final ImageView ivWarning = ViewBindings.findChildViewById(rootView, id);
      if (ivWarning == null) {
        break missingId;
      }

      id = R.id.tv_warning;
      final MBBody2TextView tvWarning = ViewBindings.findChildViewById(rootView, id);
      if (tvWarning == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ViewWarningTextBoxBinding((ConstraintLayout) rootView, ivWarning, tvWarning);
    }
    // id names the failed lookup. For example, a found icon with a missing text leaves id as
    // R.id.tv_warning.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
