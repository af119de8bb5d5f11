/*
 * Binds the view_profile_value_text layout, a title and content text with arrow and warning
 * images, to typed fields after inflating it into a caller-supplied parent. The parent becomes the
 * binding's root. bind checks all four children in a fixed order and throws naming the first
 * missing one, so a binding exists only when every field is non-null.
 */
package com.ixtatia.mbappfamily.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtatia.mbappfamily.R;
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody1TextView;
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody2TextView;

/**
 * A class used to access the layout configuration by using view binding.
 */
@SuppressWarnings("PMD")
public final class ViewProfileValueTextBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final AppCompatImageView ivWarning;

  @NonNull
  public final MBBody1TextView tvContent;

  @NonNull
  public final MBBody2TextView tvTitle;

  private ViewProfileValueTextBinding(@NonNull final View rootView, @NonNull final ImageView
      ivArrow, @NonNull final AppCompatImageView ivWarning, @NonNull final MBBody1TextView
      tvContent, @NonNull final MBBody2TextView tvTitle) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.ivWarning = ivWarning;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProfileValueTextBinding inflate(@NonNull final LayoutInflater inflater,
      @NonNull final ViewGroup parent) {
    // @NonNull is only an annotation, so a null parent is stopped here with message "parent"
    // rather than reaching the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The non-null parent makes the inflater attach the layout's views to it, which is why parent
    // itself is passed to bind.
    inflater.inflate(R.layout.view_profile_value_text, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewProfileValueTextBinding bind(@NonNull final View rootView) {
    // Throws with the resource name of the first missing view.
    int id;
    missingId: {
      // The order is iv_arrow, iv_warning, tv_content, tv_title, and it decides which id is
      // reported when several are missing.
      id = R.id.iv_arrow;
      final ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_warning;
      // Typed as AppCompatImageView, while ivArrow uses plain ImageView, so the view at this id
      // must be an AppCompatImageView or a subclass of it.
      final AppCompatImageView ivWarning = ViewBindings.findChildViewById(rootView, id);
      if (ivWarning == null) {
        break missingId;
      }

      id = R.id.tv_content;
      final MBBody1TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      final MBBody2TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ViewProfileValueTextBinding(rootView, ivArrow, ivWarning, tvContent, tvTitle);
    }
    // id holds the last id tried. For example, if both images are found but tv_content is missing,
    // id is R.id.tv_content and the message names it even if tv_title is also absent.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
