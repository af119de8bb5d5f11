/*
 * Binds the view_profile_section layout, a plain divider view plus an overline-style title, after
 * inflating it into a caller-supplied parent. The parent is then bound as the root. bind requires
 * both children and throws naming the first one it cannot find.
 */
package com.ixtatia.mbappfamily.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtatia.mbappfamily.R;
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBOverlineTextView;

/**
 * A class used to access the layout configuration by using view binding.
 */
@SuppressWarnings("PMD")
public final class ViewProfileSectionBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final MBOverlineTextView tvTitle;

  private ViewProfileSectionBinding(@NonNull final View rootView, @NonNull final View divider,
      @NonNull final MBOverlineTextView tvTitle) {
    this.rootView = rootView;
    this.divider = divider;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProfileSectionBinding inflate(@NonNull final LayoutInflater inflater,
      @NonNull final ViewGroup parent) {
    // The runtime check is needed because @NonNull does not stop a null argument; the message is
    // "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Since parent is non-null, the inflated views are added to parent, and parent becomes the
    // root handed to bind.
    inflater.inflate(R.layout.view_profile_section, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewProfileSectionBinding bind(@NonNull final View rootView) {
    // Throws with the resource name of the first missing view.
    int id;
    missingId: {
      // The divider is typed only as View, so any view type carrying this id satisfies the lookup.
      id = R.id.divider;
      final View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // Reached only when the divider was found; from here a missing title makes id name tv_title
      // in the error.
      id = R.id.tv_title;
      final MBOverlineTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ViewProfileSectionBinding(rootView, divider, tvTitle);
    }
    // getResourceName turns the failed int id back into its full resource name for the exception
    // text.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
