/*
 * Binds the view_wallbox_user_management_empty layout, whose root is a ConstraintLayout that is
 * also exposed as emptyView, together with an icon, a body text and a serif headline. Both inflate
 * methods end in bind. bind casts the root and then checks the three child ids in order, throwing
 * an exception on the first one that is missing.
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
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBHeadline4SerifTextView;
import com.ixtatia.mycar.R;

public final class ViewWallboxUserManagementEmptyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView, because bind casts the root once and passes that reference for
   * both parameters.
   */
  @NonNull
  public final ConstraintLayout emptyView;

  @NonNull
  public final ImageView ivEmptyIcon;

  @NonNull
  public final MBBody1TextView tvEmptyText;

  @NonNull
  public final MBHeadline4SerifTextView tvEmptyTitle;

  private ViewWallboxUserManagementEmptyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout emptyView, @NonNull ImageView ivEmptyIcon,
      @NonNull MBBody1TextView tvEmptyText, @NonNull MBHeadline4SerifTextView tvEmptyTitle) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.ivEmptyIcon = ivEmptyIcon;
    this.tvEmptyText = tvEmptyText;
    this.tvEmptyTitle = tvEmptyTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewWallboxUserManagementEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the view with no parent and without attaching it, so the caller must add getRoot()
    // to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewWallboxUserManagementEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets inflation use parent for layout parameters
    // without adding the view; adding happens just below, and only when asked.
    View root = inflater.inflate(R.layout.view_wallbox_user_management_empty, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, since it is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewWallboxUserManagementEmptyBinding bind(@NonNull View rootView) {
    // The root must be a ConstraintLayout; a root of any other class fails this cast with a
    // ClassCastException before any child lookup.
    ConstraintLayout emptyView = (ConstraintLayout) rootView;

    int id;
    // The three lookups run in the order icon, text, title, and a break leaves id holding the
    // first id that was not found.
    missingId: {
      id = R.id.iv_empty_icon;
      ImageView ivEmptyIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivEmptyIcon == null) {
        break missingId;
      }

      id = R.id.tv_empty_text;
      MBBody1TextView tvEmptyText = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyText == null) {
        break missingId;
      }

      id = R.id.tv_empty_title;
      MBHeadline4SerifTextView tvEmptyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyTitle == null) {
        break missingId;
      }

      return new ViewWallboxUserManagementEmptyBinding((ConstraintLayout) rootView, emptyView,
          ivEmptyIcon, tvEmptyText, tvEmptyTitle);
    }
    // The numeric id is resolved to its resource name, so the exception message names the missing
    // view, for example one ending in id/tv_empty_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
