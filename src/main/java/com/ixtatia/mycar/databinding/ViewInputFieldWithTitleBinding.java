/*
 * Binds the view_input_field_with_title layout to four typed fields: a plain view, an image view
 * and two text views of different styles. The layout is inflated into a parent the caller must
 * provide, and that parent is then bound as the root, so getRoot returns the caller's own
 * ViewGroup. bind checks each child in turn and, at the first one absent, throws an exception
 * naming its id.
 */
package com.ixtatia.mycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView;
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody2TextView;
import com.ixtatia.mycar.R;

public final class ViewInputFieldWithTitleBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView svhInputFieldNextIcon;

  @NonNull
  public final MBBody2TextView svhInputFieldTitle;

  @NonNull
  public final MBBody1TextView svhInputFieldValue;

  private ViewInputFieldWithTitleBinding(@NonNull View rootView, @NonNull View divider,
      @NonNull ImageView svhInputFieldNextIcon, @NonNull MBBody2TextView svhInputFieldTitle,
      @NonNull MBBody1TextView svhInputFieldValue) {
    this.rootView = rootView;
    this.divider = divider;
    this.svhInputFieldNextIcon = svhInputFieldNextIcon;
    this.svhInputFieldTitle = svhInputFieldTitle;
    this.svhInputFieldValue = svhInputFieldValue;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewInputFieldWithTitleBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails early with a short message before inflation, because the parent is both
    // the inflation target and the binding root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a parent and no attach flag, inflate attaches the layout's content to parent.
    inflater.inflate(R.layout.view_input_field_with_title, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewInputFieldWithTitleBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order divider, icon, title, value; the first null leaves id at that
    // view's id and exits the block.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.svh_input_field_next_icon;
      ImageView svhInputFieldNextIcon = ViewBindings.findChildViewById(rootView, id);
      if (svhInputFieldNextIcon == null) {
        break missingId;
      }

      id = R.id.svh_input_field_title;
      MBBody2TextView svhInputFieldTitle = ViewBindings.findChildViewById(rootView, id);
      if (svhInputFieldTitle == null) {
        break missingId;
      }

      id = R.id.svh_input_field_value;
      MBBody1TextView svhInputFieldValue = ViewBindings.findChildViewById(rootView, id);
      if (svhInputFieldValue == null) {
        break missingId;
      }

      // The root is kept as a plain View here, with no cast, so any parent type is accepted.
      return new ViewInputFieldWithTitleBinding(rootView, divider, svhInputFieldNextIcon,
          svhInputFieldTitle, svhInputFieldValue);
    }
    // Reached only by a break; the message carries the resource name of the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
