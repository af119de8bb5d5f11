/*
 * Wraps the view tree of the item_home_profile_assignment_alert layout in typed final fields: a
 * CardView holding a headline, title, content text, divider and connect-profile button. inflate
 * builds the tree and passes it to bind, which finds every child by id before the private
 * constructor stores them. If any child is absent, bind throws and no instance is made.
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

import com.branovex.mbuidesignkit.interoperability.widgets.buttons.MBPrimaryTextButton;
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody2TextView;
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBOverlineTextView;
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBSubtitle1TextView;
import com.ixtatia.mycar.R;

public final class ItemHomeProfileAssignmentAlertBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final MBPrimaryTextButton btnConnectProfile;

  /**
   * Typed as plain View, so the lookup accepts whatever view class the layout uses for it.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final MBBody2TextView txtContent;

  @NonNull
  public final MBOverlineTextView txtHeadline;

  @NonNull
  public final MBSubtitle1TextView txtTitle;

  private ItemHomeProfileAssignmentAlertBinding(@NonNull CardView rootView,
      @NonNull MBPrimaryTextButton btnConnectProfile, @NonNull View divider,
      @NonNull MBBody2TextView txtContent, @NonNull MBOverlineTextView txtHeadline,
      @NonNull MBSubtitle1TextView txtTitle) {
    this.rootView = rootView;
    this.btnConnectProfile = btnConnectProfile;
    this.divider = divider;
    this.txtContent = txtContent;
    this.txtHeadline = txtHeadline;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeProfileAssignmentAlertBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout params from the layout are not applied and the
    // caller must add the root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeProfileAssignmentAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. With attachToParent true, parent must be non-null, since
    // addView is called on it next.
    View root = inflater.inflate(R.layout.item_home_profile_assignment_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeProfileAssignmentAlertBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the exception after this block.
    int id;
    // The five lookups stop at the first null, and id then holds that view's id. For example, it
    // holds txt_content when btn_connect_profile and divider were found.
    missingId: {
      id = R.id.btn_connect_profile;
      MBPrimaryTextButton btnConnectProfile = ViewBindings.findChildViewById(rootView, id);
      if (btnConnectProfile == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.txt_content;
      MBBody2TextView txtContent = ViewBindings.findChildViewById(rootView, id);
      if (txtContent == null) {
        break missingId;
      }

      id = R.id.txt_headline;
      MBOverlineTextView txtHeadline = ViewBindings.findChildViewById(rootView, id);
      if (txtHeadline == null) {
        break missingId;
      }

      id = R.id.txt_title;
      MBSubtitle1TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The root is cast unchecked; a root that is not a CardView throws ClassCastException
      // instead of returning.
      return new ItemHomeProfileAssignmentAlertBinding((CardView) rootView, btnConnectProfile,
          divider, txtContent, txtHeadline, txtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
