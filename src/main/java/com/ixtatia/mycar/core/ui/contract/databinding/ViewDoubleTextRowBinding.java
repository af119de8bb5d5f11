/*
 * Binds the six views of the double text row: two ConstraintLayouts and four text views. The
 * layout is inflated straight into a caller-given parent. inflate attaches the layout's children
 * to that parent and passes the parent to bind, so the parent becomes the root. bind resolves each
 * id in order and throws with the name of the first one it cannot find, so a returned binding
 * always has every field set.
 */
package com.ixtatia.mycar.core.ui.contract.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView;
import com.ixtatia.mycar.core.ui.contract.R;

public final class ViewDoubleTextRowBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout left;

  @NonNull
  public final ConstraintLayout right;

  @NonNull
  public final MBBody1TextView txtLeft;

  @NonNull
  public final MBBody1TextView txtLeftPlaceholder;

  @NonNull
  public final MBBody1TextView txtRight;

  @NonNull
  public final MBBody1TextView txtRightPlaceholder;

  private ViewDoubleTextRowBinding(@NonNull View rootView, @NonNull ConstraintLayout left,
      @NonNull ConstraintLayout right, @NonNull MBBody1TextView txtLeft,
      @NonNull MBBody1TextView txtLeftPlaceholder, @NonNull MBBody1TextView txtRight,
      @NonNull MBBody1TextView txtRightPlaceholder) {
    this.rootView = rootView;
    this.left = left;
    this.right = right;
    this.txtLeft = txtLeft;
    this.txtLeftPlaceholder = txtLeftPlaceholder;
    this.txtRight = txtRight;
    this.txtRightPlaceholder = txtRightPlaceholder;
  }

  @Override
  @NonNull
  public View getRoot() {
    // The same object the caller passed as parent to inflate, or as the view to bind.
    return rootView;
  }

  @NonNull
  public static ViewDoubleTextRowBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with the message "parent" instead of somewhere inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_double_text_row, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewDoubleTextRowBinding bind(@NonNull View rootView) {
    int id;
    // Any missing view jumps past the return with id set to the view being sought. For example, if
    // only txt_right is absent, the four earlier lookups succeed and the message names txt_right.
    missingId: {
      id = R.id.left;
      ConstraintLayout left = ViewBindings.findChildViewById(rootView, id);
      if (left == null) {
        break missingId;
      }

      id = R.id.right;
      ConstraintLayout right = ViewBindings.findChildViewById(rootView, id);
      if (right == null) {
        break missingId;
      }

      id = R.id.txt_left;
      MBBody1TextView txtLeft = ViewBindings.findChildViewById(rootView, id);
      if (txtLeft == null) {
        break missingId;
      }

      id = R.id.txt_left_placeholder;
      MBBody1TextView txtLeftPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (txtLeftPlaceholder == null) {
        break missingId;
      }

      id = R.id.txt_right;
      MBBody1TextView txtRight = ViewBindings.findChildViewById(rootView, id);
      if (txtRight == null) {
        break missingId;
      }

      id = R.id.txt_right_placeholder;
      MBBody1TextView txtRightPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (txtRightPlaceholder == null) {
        break missingId;
      }

      return new ViewDoubleTextRowBinding(rootView, left, right, txtLeft, txtLeftPlaceholder,
          txtRight, txtRightPlaceholder);
    }
    // Reached only by break; the resource name points the failure at the layout entry rather than
    // a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
