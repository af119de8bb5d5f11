/*
 * Binds a layout with a status icon, a constraint container and a label to three typed fields.
 * inflate attaches the layout's views to the caller's parent and binds that parent, so getRoot
 * returns the parent itself. bind walks the required IDs in a fixed order and builds the binding
 * only when every one resolves. Otherwise it throws a NullPointerException naming the missing
 * resource.
 */
package com.ixtatia.mycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody2TextView;
import com.ixtatia.mycar.R;

public final class ViewResChecksBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivResStatus;

  @NonNull
  public final ConstraintLayout layoutResStatus;

  @NonNull
  public final MBBody2TextView textResLabel;

  private ViewResChecksBinding(@NonNull View rootView, @NonNull ImageView ivResStatus,
      @NonNull ConstraintLayout layoutResStatus, @NonNull MBBody2TextView textResLabel) {
    this.rootView = rootView;
    this.ivResStatus = ivResStatus;
    this.layoutResStatus = layoutResStatus;
    this.textResLabel = textResLabel;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewResChecksBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Without a parent there is nothing to attach the views to and nothing to use as the root, so
    // this fails at once with the argument name.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_res_checks, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewResChecksBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first miss: if the icon and the label were both
    // absent, only the icon's ID would be reported.
    missingId: {
      id = R.id.iv_res_status;
      ImageView ivResStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivResStatus == null) {
        break missingId;
      }

      id = R.id.layout_res_status;
      ConstraintLayout layoutResStatus = ViewBindings.findChildViewById(rootView, id);
      if (layoutResStatus == null) {
        break missingId;
      }

      id = R.id.text_res_label;
      MBBody2TextView textResLabel = ViewBindings.findChildViewById(rootView, id);
      if (textResLabel == null) {
        break missingId;
      }

      return new ViewResChecksBinding(rootView, ivResStatus, layoutResStatus, textResLabel);
    }
    // Reached only through a break; getResourceName turns the stored numeric ID into its
    // package-qualified resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
