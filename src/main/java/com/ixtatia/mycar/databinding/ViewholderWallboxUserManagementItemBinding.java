/*
 * Wraps a layout whose root is a CardView holding two text views, tvDelete and tvUserName. inflate
 * always inflates without attaching and then adds the root itself when asked. bind looks up both
 * children by id and fails with the resource name of the first id that is missing.
 */
package com.ixtatia.mycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody2TextView;
import com.ixtatia.mbuikit.widgets.textviews.MBSubtitle2TextView;
import com.ixtatia.mycar.R;

/**
 * A view binding class for the following layout(s):
 * <ul>
 *   <li>R.layout.viewholder_wallbox_user_management_item</li>
 * </ul>
 */
public final class ViewholderWallboxUserManagementItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final MBBody2TextView tvDelete;

  @NonNull
  public final MBSubtitle2TextView tvUserName;

  private ViewholderWallboxUserManagementItemBinding(@NonNull CardView rootView,
      @NonNull MBBody2TextView tvDelete, @NonNull MBSubtitle2TextView tvUserName) {
    this.rootView = rootView;
    this.tvDelete = tvDelete;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderWallboxUserManagementItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderWallboxUserManagementItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the parent's layout parameters apply
    // without attaching the view yet.
    View root = inflater.inflate(R.layout.viewholder_wallbox_user_management_item, parent, false);
    // When attachToParent is true the parent must be non-null, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderWallboxUserManagementItemBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets either failed lookup jump straight to the error path, with id still
    // holding the id that was not found.
    missingId: {
      id = R.id.tv_delete;
      MBBody2TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      MBSubtitle2TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root view is not a CardView.
      return new ViewholderWallboxUserManagementItemBinding((CardView) rootView, tvDelete,
          tvUserName);
    }
    // getResourceName turns the numeric id into a readable name, of the form
    // package:id/tv_user_name when the second lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
