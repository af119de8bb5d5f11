/*
 * Binds the dialog_remote_software_update layout to typed fields: a scroll container, divider
 * shadows, a header, two nested header bindings, an explanation container, an update list, a
 * status line and two text views. Either inflate overload inflates the tree and hands it to bind.
 * bind looks up each ID in turn, wraps the two included header views in their own binding classes,
 * and constructs the instance only when every lookup succeeded. If any ID is missing, bind throws
 * and names the first missing ID.
 */
package com.ixtatia.mycar.app.leafpages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView;
import com.ixtatia.mycar.app.leafpages.R;
import com.ixtatia.mycar.screen.leafpage.shared.customview.leafpagestatus.StatusLineView;
import com.ixtatia.mycar.screen.shared.header.LeafPageHeaderView;

public final class DialogRemoteSoftwareUpdateBinding implements ViewBinding {
  /**
   * Top view returned by getRoot; bind also stores it as dialogRoot, so both fields are the same
   * object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NestedScrollView content;

  @NonNull
  public final View contentDividerShadow;

  @NonNull
  public final ConstraintLayout dialogRoot;

  @NonNull
  public final LeafPageHeaderView header;

  /**
   * Holds a binding for the included header view, not the view itself; the included tree's
   * children are reached through this object.
   */
  @NonNull
  public final LayoutRemoteSoftwareHeaderV1Binding remoteSoftwareHeaderV1;

  @NonNull
  public final LayoutRemoteSoftwareHeaderV2Binding remoteSoftwareHeaderV2;

  @NonNull
  public final LinearLayout serviceExplanationContainer;

  @NonNull
  public final View serviceExplanationDividerShadow;

  @NonNull
  public final RecyclerView softwareUpdateRecyclerUpdateItem;

  @NonNull
  public final StatusLineView statusLine;

  @NonNull
  public final TextView txtInstallationPopup;

  @NonNull
  public final MBBody1TextView viewSoftwareUpdateNoItems;

  /**
   * Private: only bind creates instances, after each argument has been checked, so no field is
   * ever null.
   */
  private DialogRemoteSoftwareUpdateBinding(@NonNull ConstraintLayout rootView,
      @NonNull NestedScrollView content, @NonNull View contentDividerShadow,
      @NonNull ConstraintLayout dialogRoot, @NonNull LeafPageHeaderView header,
      @NonNull LayoutRemoteSoftwareHeaderV1Binding remoteSoftwareHeaderV1,
      @NonNull LayoutRemoteSoftwareHeaderV2Binding remoteSoftwareHeaderV2,
      @NonNull LinearLayout serviceExplanationContainer,
      @NonNull View serviceExplanationDividerShadow,
      @NonNull RecyclerView softwareUpdateRecyclerUpdateItem, @NonNull StatusLineView statusLine,
      @NonNull TextView txtInstallationPopup,
      @NonNull MBBody1TextView viewSoftwareUpdateNoItems) {
    this.rootView = rootView;
    this.content = content;
    this.contentDividerShadow = contentDividerShadow;
    this.dialogRoot = dialogRoot;
    this.header = header;
    this.remoteSoftwareHeaderV1 = remoteSoftwareHeaderV1;
    this.remoteSoftwareHeaderV2 = remoteSoftwareHeaderV2;
    this.serviceExplanationContainer = serviceExplanationContainer;
    this.serviceExplanationDividerShadow = serviceExplanationDividerShadow;
    this.softwareUpdateRecyclerUpdateItem = softwareUpdateRecyclerUpdateItem;
    this.statusLine = statusLine;
    this.txtInstallationPopup = txtInstallationPopup;
    this.viewSoftwareUpdateNoItems = viewSoftwareUpdateNoItems;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRemoteSoftwareUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRemoteSoftwareUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the view; parent is used only for layout parameters
    // unless attachToParent asks for addView below.
    View root = inflater.inflate(R.layout.dialog_remote_software_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRemoteSoftwareUpdateBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup writes its ID into id before searching, so a break leaves the ID of the first
    // missing view for the exception below.
    missingId: {
      id = R.id.content;
      NestedScrollView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.content_divider_shadow;
      View contentDividerShadow = ViewBindings.findChildViewById(rootView, id);
      if (contentDividerShadow == null) {
        break missingId;
      }

      // The root itself is not searched for by ID; it is cast straight to ConstraintLayout, which
      // throws ClassCastException for any other root type.
      ConstraintLayout dialogRoot = (ConstraintLayout) rootView;

      id = R.id.header;
      LeafPageHeaderView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.remote_software_header_v1;
      // Kept as a plain View because it is handed to the nested binding's own bind instead of
      // being stored directly.
      View remoteSoftwareHeaderV1;
      remoteSoftwareHeaderV1 = ViewBindings.findChildViewById(rootView, id);
      if (remoteSoftwareHeaderV1 == null) {
        break missingId;
      }
      // Turns the included view into its own binding; this runs outside the null checks of this
      // block, so any exception that nested bind throws passes straight out of this method.
      LayoutRemoteSoftwareHeaderV1Binding binding_remoteSoftwareHeaderV1 = LayoutRemoteSoftwareHeaderV1Binding.bind(remoteSoftwareHeaderV1);

      id = R.id.remote_software_header_v2;
      View remoteSoftwareHeaderV2;
      remoteSoftwareHeaderV2 = ViewBindings.findChildViewById(rootView, id);
      if (remoteSoftwareHeaderV2 == null) {
        break missingId;
      }
      // Same wrapping for the second header; it happens only after the first header was found and
      // bound, because the lookups run in order.
      LayoutRemoteSoftwareHeaderV2Binding binding_remoteSoftwareHeaderV2 = LayoutRemoteSoftwareHeaderV2Binding.bind(remoteSoftwareHeaderV2);

      id = R.id.service_explanation_container;
      LinearLayout serviceExplanationContainer = ViewBindings.findChildViewById(rootView, id);
      if (serviceExplanationContainer == null) {
        break missingId;
      }

      id = R.id.service_explanation_divider_shadow;
      View serviceExplanationDividerShadow = ViewBindings.findChildViewById(rootView, id);
      if (serviceExplanationDividerShadow == null) {
        break missingId;
      }

      id = R.id.software_update_recycler_update_item;
      RecyclerView softwareUpdateRecyclerUpdateItem = ViewBindings.findChildViewById(rootView, id);
      if (softwareUpdateRecyclerUpdateItem == null) {
        break missingId;
      }

      id = R.id.status_line;
      StatusLineView statusLine = ViewBindings.findChildViewById(rootView, id);
      if (statusLine == null) {
        break missingId;
      }

      id = R.id.txt_installation_popup;
      TextView txtInstallationPopup = ViewBindings.findChildViewById(rootView, id);
      if (txtInstallationPopup == null) {
        break missingId;
      }

      id = R.id.view_software_update_no_items;
      MBBody1TextView viewSoftwareUpdateNoItems = ViewBindings.findChildViewById(rootView, id);
      if (viewSoftwareUpdateNoItems == null) {
        break missingId;
      }

      // Passes the two nested bindings, not the raw views found above, and passes the root twice,
      // once as rootView and once as dialogRoot.
      return new DialogRemoteSoftwareUpdateBinding((ConstraintLayout) rootView, content,
          contentDividerShadow, dialogRoot, header, binding_remoteSoftwareHeaderV1,
          binding_remoteSoftwareHeaderV2, serviceExplanationContainer,
          serviceExplanationDividerShadow, softwareUpdateRecyclerUpdateItem, statusLine,
          txtInstallationPopup, viewSoftwareUpdateNoItems);
    }
    // Reached only after a break, because the block ends in a return; getResourceName turns the
    // integer ID into the full resource name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
