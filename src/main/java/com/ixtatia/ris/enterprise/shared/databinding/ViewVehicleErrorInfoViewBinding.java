/*
 * View binding for a merge layout. inflate adds the layout's children straight into the given
 * parent and then binds that parent, so getRoot returns the parent rather than a view of the
 * layout itself. bind looks up the four required children by id, in a fixed order. If any of them
 * is absent, it throws a NullPointerException that names the resource of the first missing id.
 */
package com.ixtatia.ris.enterprise.shared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ixtatia.ris.enterprise.shared.R;

/**
 * Binds view_vehicle_error_info_view; a merge layout, so the parent is the root.
 */
public final class ViewVehicleErrorInfoViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final ImageView ivLeftIcon;

  @NonNull
  public final TextView txtContent;

  private ViewVehicleErrorInfoViewBinding(@NonNull View rootView, @NonNull ImageView btnClose, @NonNull Button btnOk, @NonNull ImageView ivLeftIcon, @NonNull TextView txtContent) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnOk = btnOk;
    this.ivLeftIcon = ivLeftIcon;
    this.txtContent = txtContent;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVehicleErrorInfoViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A merge layout has nowhere to go without a parent, so null is rejected explicitly even
    // though Java callers can ignore @NonNull.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_vehicle_error_info_view, parent);
    // The merged children have no root of their own, so the parent is searched for them.
    return bind(parent);
  }

  @NonNull
  public static ViewVehicleErrorInfoViewBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so after a break id still holds the missing view's id.
    // Example: if btn_close is found but btn_ok is not, id equals R.id.btn_ok and the message
    // names it.
    missingId: {
      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.iv_left_icon;
      ImageView ivLeftIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivLeftIcon == null) {
        break missingId;
      }

      id = R.id.txt_content;
      TextView txtContent = ViewBindings.findChildViewById(rootView, id);
      if (txtContent == null) {
        break missingId;
      }

      return new ViewVehicleErrorInfoViewBinding(rootView, btnClose, btnOk, ivLeftIcon, txtContent);
    }
    // getResourceName returns the full package:type/entry name, so the message identifies the view
    // even across modules.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
