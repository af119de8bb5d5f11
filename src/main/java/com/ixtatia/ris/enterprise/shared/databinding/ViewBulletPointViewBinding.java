/*
 * Gives typed access to the bullet point text of a merged layout. inflate adds the layout's
 * children into the given parent and binds against it, so the parent is also the root. bind finds
 * the text view by id or throws an exception naming the missing id.
 */
package com.ixtatia.ris.enterprise.shared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ixtatia.ris.enterprise.shared.R;

/**
 * Binds view_bullet_point_view; a merge layout, so the parent is the root.
 */
public final class ViewBulletPointViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView tvBulletPoint;

  private ViewBulletPointViewBinding(@NonNull View rootView, @NonNull TextView tvBulletPoint) {
    this.rootView = rootView;
    this.tvBulletPoint = tvBulletPoint;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBulletPointViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Merged children must go into a parent, so a null parent is rejected at once with the message
    // "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_bullet_point_view, parent);
    // The children now sit in parent, which is why the lookup runs on parent itself.
    return bind(parent);
  }

  @NonNull
  public static ViewBulletPointViewBinding bind(@NonNull View rootView) {
    // id is declared outside the labelled block so that the code after the break can still name
    // the id that was not found.
    int id;
    missingId: {
      id = R.id.tv_bullet_point;
      TextView tvBulletPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvBulletPoint == null) {
        break missingId;
      }

      return new ViewBulletPointViewBinding(rootView, tvBulletPoint);
    }
    // getResourceName turns the id into its readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
