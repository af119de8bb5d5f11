/*
 * Wraps the view tree of the item_home_remote_software_update layout in typed final fields: a
 * CardView with a headline, an image, name and description text, and a button. Both inflate
 * overloads build the tree and pass its root to bind. bind searches for each child by id in field
 * order and calls the private constructor only when all six were found. Otherwise it throws,
 * naming the first absent view.
 */
package com.ixtatia.mycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branovex.mbuidesignkit.interoperability.widgets.buttons.MBPrimaryTextButton;
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody2TextView;
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBOverlineTextView;
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBSubtitle1TextView;
import com.ixtatia.mycar.R;

public final class ItemHomeRemoteSoftwareUpdateBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final MBPrimaryTextButton btnSoftwareUpdateMore;

  /**
   * Declared as plain View, so no particular view class is required for it.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView ivSoftwareUpdate;

  @NonNull
  public final MBOverlineTextView txtHeadline;

  @NonNull
  public final MBBody2TextView txtSoftwareUpdateDescription;

  @NonNull
  public final MBSubtitle1TextView txtSoftwareUpdateName;

  /**
   * Private, so instances come only from bind, which passes a non-null view for every parameter.
   */
  private ItemHomeRemoteSoftwareUpdateBinding(@NonNull CardView rootView,
      @NonNull MBPrimaryTextButton btnSoftwareUpdateMore, @NonNull View divider,
      @NonNull ImageView ivSoftwareUpdate, @NonNull MBOverlineTextView txtHeadline,
      @NonNull MBBody2TextView txtSoftwareUpdateDescription,
      @NonNull MBSubtitle1TextView txtSoftwareUpdateName) {
    this.rootView = rootView;
    this.btnSoftwareUpdateMore = btnSoftwareUpdateMore;
    this.divider = divider;
    this.ivSoftwareUpdate = ivSoftwareUpdate;
    this.txtHeadline = txtHeadline;
    this.txtSoftwareUpdateDescription = txtSoftwareUpdateDescription;
    this.txtSoftwareUpdateName = txtSoftwareUpdateName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeRemoteSoftwareUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root's own layout params are not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeRemoteSoftwareUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; a given parent only lets the root get layout params suited to
    // it. attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_home_remote_software_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeRemoteSoftwareUpdateBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the exception after this block.
    int id;
    // Example: if iv_software_update is absent, the first two lookups succeed and id is set to
    // iv_software_update. The break then skips the remaining three lookups and the return, and the
    // message names that id.
    missingId: {
      id = R.id.btn_software_update_more;
      MBPrimaryTextButton btnSoftwareUpdateMore = ViewBindings.findChildViewById(rootView, id);
      if (btnSoftwareUpdateMore == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.iv_software_update;
      ImageView ivSoftwareUpdate = ViewBindings.findChildViewById(rootView, id);
      if (ivSoftwareUpdate == null) {
        break missingId;
      }

      id = R.id.txt_headline;
      MBOverlineTextView txtHeadline = ViewBindings.findChildViewById(rootView, id);
      if (txtHeadline == null) {
        break missingId;
      }

      id = R.id.txt_software_update_description;
      MBBody2TextView txtSoftwareUpdateDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtSoftwareUpdateDescription == null) {
        break missingId;
      }

      id = R.id.txt_software_update_name;
      MBSubtitle1TextView txtSoftwareUpdateName = ViewBindings.findChildViewById(rootView, id);
      if (txtSoftwareUpdateName == null) {
        break missingId;
      }

      // The root is cast without a check, so a root of another class throws ClassCastException
      // instead of the missing-view exception.
      return new ItemHomeRemoteSoftwareUpdateBinding((CardView) rootView, btnSoftwareUpdateMore,
          divider, ivSoftwareUpdate, txtHeadline, txtSoftwareUpdateDescription,
          txtSoftwareUpdateName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
