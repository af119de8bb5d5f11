/*
 * Binds the view_profile_value_text_single_line layout, two body text views for a title and its
 * content, after inflating the layout into a caller-supplied parent. The parent is used as the
 * binding's root. bind looks up the content view and then the title, and throws with the resource
 * name of the first one it cannot find.
 */
package com.ixtatia.mbappfamily.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtatia.mbappfamily.R;
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody1TextView;

/**
 * A class used to access the layout configuration by using view binding.
 */
@SuppressWarnings("PMD")
public final class ViewProfileValueTextSingleLineBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final MBBody1TextView tvContent;

  @NonNull
  public final MBBody1TextView tvTitle;

  private ViewProfileValueTextSingleLineBinding(@NonNull final View rootView, @NonNull final
      MBBody1TextView tvContent, @NonNull final MBBody1TextView tvTitle) {
    this.rootView = rootView;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProfileValueTextSingleLineBinding inflate(@NonNull final LayoutInflater
      inflater, @NonNull final ViewGroup parent) {
    // The runtime null check backs up the @NonNull annotation, which does not prevent null, and
    // fails with message "parent" before inflating.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent the views are attached to it immediately, so parent, not a new root,
    // holds them for bind.
    inflater.inflate(R.layout.view_profile_value_text_single_line, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewProfileValueTextSingleLineBinding bind(@NonNull final View rootView) {
    // Throws with the resource name of the first missing view.
    int id;
    missingId: {
      // tv_content is searched first, so if neither text view exists the error names tv_content.
      id = R.id.tv_content;
      final MBBody1TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      final MBBody1TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ViewProfileValueTextSingleLineBinding(rootView, tvContent, tvTitle);
    }
    // id still holds the failed lookup. For example, when only tv_title is missing, id equals
    // R.id.tv_title and its full resource name ends the exception message.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
