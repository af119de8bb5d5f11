/*
 * Binds the view_holder_violation layout: a ConstraintLayout root with a next-button image, a
 * plain divider View, an icon and two MBBody1TextView fields for location and time. inflate
 * creates the tree, and bind resolves five children by id in a fixed order. It returns the binding
 * only when all five are present and otherwise throws with the first missing id's name.
 */
package com.ixtatia.mycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView;
import com.ixtatia.mycar.R;

public final class ViewHolderViolationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnNext;

  /**
   * Typed as a plain View, so any view class under that id satisfies the lookup.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final MBBody1TextView txtLocation;

  @NonNull
  public final MBBody1TextView txtTime;

  private ViewHolderViolationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnNext, @NonNull View divider, @NonNull ImageView icon,
      @NonNull MBBody1TextView txtLocation, @NonNull MBBody1TextView txtTime) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.divider = divider;
    this.icon = icon;
    this.txtLocation = txtLocation;
    this.txtTime = txtTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderViolationBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attachment: the caller must add the returned root to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderViolationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_holder_violation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderViolationBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and its id is reported.
    int id;
    // Each step sets id before searching, so after a break id holds the failing view. For example,
    // with btn_next and divider found but icon missing, the message names icon.
    missingId: {
      id = R.id.btn_next;
      ImageView btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.txt_location;
      MBBody1TextView txtLocation = ViewBindings.findChildViewById(rootView, id);
      if (txtLocation == null) {
        break missingId;
      }

      id = R.id.txt_time;
      // txt_time is also an id in the charging break layout. The search is confined to this root,
      // so the two do not interfere.
      MBBody1TextView txtTime = ViewBindings.findChildViewById(rootView, id);
      if (txtTime == null) {
        break missingId;
      }

      return new ViewHolderViolationBinding((ConstraintLayout) rootView, btnNext, divider, icon,
          txtLocation, txtTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
