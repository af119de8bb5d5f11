/*
 * Wraps the inflated wallbox user-management dialog layout so its ten child views are reachable
 * through final fields, one of which is a nested binding for an embedded sub-layout rather than a
 * plain view. Both inflate overloads build the tree from R.layout.dialog_wallbox_user_management
 * and hand its root to bind. bind looks up each child by id in a fixed order, wraps the
 * empty-state view in its own binding, and either returns a new instance or throws naming the
 * first id it did not find. The private constructor leaves bind as the only way to create one.
 */
package com.ixtatia.mycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView;
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody2TextView;
import com.ixtatia.mycar.R;
import com.ixtatia.mycar.screen.leafpage.shared.customview.dialogactions.actionbar.SingleTapActionButton;
import com.ixtatia.mycar.screen.shared.header.LeafPageHeaderView;

public final class DialogWallboxUserManagementBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the root view to ConstraintLayout, so a layout with another
   * root type throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView actionInfoIcon;

  @NonNull
  public final MBBody2TextView actionInfoText;

  @NonNull
  public final SingleTapActionButton btnActionPrimary;

  /**
   * Holds a binding object, not a view: bind finds the view under R.id.empty_view and stores the
   * result of passing it to ViewWallboxUserManagementEmptyBinding.bind.
   */
  @NonNull
  public final ViewWallboxUserManagementEmptyBinding emptyView;

  @NonNull
  public final ConstraintLayout groupFooter;

  @NonNull
  public final LeafPageHeaderView header;

  @NonNull
  public final RecyclerView rvUserManagement;

  @NonNull
  public final MBBody1TextView tvNumberOfSharedUsers;

  @NonNull
  public final TextView txtImportantInfo;

  @NonNull
  public final View visualAreaDividerShadow;

  private DialogWallboxUserManagementBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView actionInfoIcon, @NonNull MBBody2TextView actionInfoText,
      @NonNull SingleTapActionButton btnActionPrimary, @NonNull ViewWallboxUserManagementEmptyBinding emptyView,
      @NonNull ConstraintLayout groupFooter, @NonNull LeafPageHeaderView header,
      @NonNull RecyclerView rvUserManagement, @NonNull MBBody1TextView tvNumberOfSharedUsers,
      @NonNull TextView txtImportantInfo, @NonNull View visualAreaDividerShadow) {
    this.rootView = rootView;
    this.actionInfoIcon = actionInfoIcon;
    this.actionInfoText = actionInfoText;
    this.btnActionPrimary = btnActionPrimary;
    this.emptyView = emptyView;
    this.groupFooter = groupFooter;
    this.header = header;
    this.rvUserManagement = rvUserManagement;
    this.tvNumberOfSharedUsers = tvNumberOfSharedUsers;
    this.txtImportantInfo = txtImportantInfo;
    this.visualAreaDividerShadow = visualAreaDividerShadow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWallboxUserManagementBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is not attached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWallboxUserManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; a given parent only supplies layout params, and the
    // addView below does the attaching, which requires parent to be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_wallbox_user_management, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWallboxUserManagementBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // For example, if the first three views exist but R.id.empty_view does not, id is left at
    // R.id.empty_view, the break skips the remaining seven lookups, and the exception names
    // empty_view.
    missingId: {
      id = R.id.action_info_icon;
      ImageView actionInfoIcon = ViewBindings.findChildViewById(rootView, id);
      if (actionInfoIcon == null) {
        break missingId;
      }

      id = R.id.action_info_text;
      MBBody2TextView actionInfoText = ViewBindings.findChildViewById(rootView, id);
      if (actionInfoText == null) {
        break missingId;
      }

      id = R.id.btn_action_primary;
      SingleTapActionButton btnActionPrimary = ViewBindings.findChildViewById(rootView, id);
      if (btnActionPrimary == null) {
        break missingId;
      }

      id = R.id.empty_view;
      // Fetched as a plain View because here only its presence is checked; typed access to its
      // contents comes from the nested binding built next.
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }
      // The nested binding is built before group_footer and later ids are checked, so if one of
      // those is not found this object is created and then dropped when the exception is thrown.
      ViewWallboxUserManagementEmptyBinding binding_emptyView = ViewWallboxUserManagementEmptyBinding.bind(emptyView);

      id = R.id.group_footer;
      ConstraintLayout groupFooter = ViewBindings.findChildViewById(rootView, id);
      if (groupFooter == null) {
        break missingId;
      }

      id = R.id.header;
      LeafPageHeaderView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.rv_user_management;
      RecyclerView rvUserManagement = ViewBindings.findChildViewById(rootView, id);
      if (rvUserManagement == null) {
        break missingId;
      }

      id = R.id.tv_number_of_shared_users;
      MBBody1TextView tvNumberOfSharedUsers = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberOfSharedUsers == null) {
        break missingId;
      }

      id = R.id.txt_important_info;
      TextView txtImportantInfo = ViewBindings.findChildViewById(rootView, id);
      if (txtImportantInfo == null) {
        break missingId;
      }

      id = R.id.visual_area_divider_shadow;
      View visualAreaDividerShadow = ViewBindings.findChildViewById(rootView, id);
      if (visualAreaDividerShadow == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeeded; the root cast applies here.
      return new DialogWallboxUserManagementBinding((ConstraintLayout) rootView, actionInfoIcon,
          actionInfoText, btnActionPrimary, binding_emptyView, groupFooter, header,
          rvUserManagement, tvNumberOfSharedUsers, txtImportantInfo, visualAreaDividerShadow);
    }
    // getResourceName converts the numeric id into its full resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
