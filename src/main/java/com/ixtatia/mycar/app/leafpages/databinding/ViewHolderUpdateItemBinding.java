/*
 * Binds the update-item row layout to typed view references. inflate loads the layout and hands
 * its root to bind, which looks up each of the eight child views by id. bind either builds an
 * instance holding all of them or throws, naming the first id it could not find. The root must be
 * a ConstraintLayout because bind casts it, and getRoot returns that same view.
 */
package com.ixtatia.mycar.app.leafpages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView;
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBSubtitle1TextView;
import com.ixtatia.mycar.app.leafpages.R;

/**
 * Every field is set once in the private constructor, so instances come only from inflate or bind
 * and always hold all eight child views.
 */
public final class ViewHolderUpdateItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View dividerDate;

  @NonNull
  public final View dividerTabs;

  @NonNull
  public final ImageView updateItemInfoButton;

  @NonNull
  public final MBBody1TextView updateItemTvDate;

  @NonNull
  public final MBBody1TextView updateItemTvSoftwareUpdateDescription;

  @NonNull
  public final MBSubtitle1TextView updateItemTvSoftwareUpdateName;

  @NonNull
  public final MBBody1TextView updateItemTvSoftwareUpdateStatus;

  @NonNull
  public final ImageView updateItemTvSoftwareUpdateTooltip;

  private ViewHolderUpdateItemBinding(@NonNull ConstraintLayout rootView, @NonNull View dividerDate,
      @NonNull View dividerTabs, @NonNull ImageView updateItemInfoButton,
      @NonNull MBBody1TextView updateItemTvDate,
      @NonNull MBBody1TextView updateItemTvSoftwareUpdateDescription,
      @NonNull MBSubtitle1TextView updateItemTvSoftwareUpdateName,
      @NonNull MBBody1TextView updateItemTvSoftwareUpdateStatus,
      @NonNull ImageView updateItemTvSoftwareUpdateTooltip) {
    this.rootView = rootView;
    this.dividerDate = dividerDate;
    this.dividerTabs = dividerTabs;
    this.updateItemInfoButton = updateItemInfoButton;
    this.updateItemTvDate = updateItemTvDate;
    this.updateItemTvSoftwareUpdateDescription = updateItemTvSoftwareUpdateDescription;
    this.updateItemTvSoftwareUpdateName = updateItemTvSoftwareUpdateName;
    this.updateItemTvSoftwareUpdateStatus = updateItemTvSoftwareUpdateStatus;
    this.updateItemTvSoftwareUpdateTooltip = updateItemTvSoftwareUpdateTooltip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderUpdateItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attaching, so the root gets no layout params from a parent and the
    // caller must add it somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderUpdateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so that the returned view is the layout root rather than
    // the parent; attaching is then done separately by addView. For that reason parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.view_holder_update_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderUpdateItemBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id of the view
    // that was not found.
    int id;
    // Each lookup breaks out on the first null, so later ids are never checked; for example, if
    // divider_tabs is absent, id stays at R.id.divider_tabs and the exception names that view,
    // even if others are missing too.
    missingId: {
      id = R.id.divider_date;
      View dividerDate = ViewBindings.findChildViewById(rootView, id);
      if (dividerDate == null) {
        break missingId;
      }

      id = R.id.divider_tabs;
      View dividerTabs = ViewBindings.findChildViewById(rootView, id);
      if (dividerTabs == null) {
        break missingId;
      }

      id = R.id.update_item_info_button;
      ImageView updateItemInfoButton = ViewBindings.findChildViewById(rootView, id);
      if (updateItemInfoButton == null) {
        break missingId;
      }

      id = R.id.update_item_tv_date;
      MBBody1TextView updateItemTvDate = ViewBindings.findChildViewById(rootView, id);
      if (updateItemTvDate == null) {
        break missingId;
      }

      id = R.id.update_item_tv_software_update_description;
      MBBody1TextView updateItemTvSoftwareUpdateDescription = ViewBindings.findChildViewById(rootView, id);
      if (updateItemTvSoftwareUpdateDescription == null) {
        break missingId;
      }

      id = R.id.update_item_tv_software_update_name;
      MBSubtitle1TextView updateItemTvSoftwareUpdateName = ViewBindings.findChildViewById(rootView, id);
      if (updateItemTvSoftwareUpdateName == null) {
        break missingId;
      }

      id = R.id.update_item_tv_software_update_status;
      MBBody1TextView updateItemTvSoftwareUpdateStatus = ViewBindings.findChildViewById(rootView, id);
      if (updateItemTvSoftwareUpdateStatus == null) {
        break missingId;
      }

      id = R.id.update_item_tv_software_update_tooltip;
      ImageView updateItemTvSoftwareUpdateTooltip = ViewBindings.findChildViewById(rootView, id);
      if (updateItemTvSoftwareUpdateTooltip == null) {
        break missingId;
      }

      // Reached only when all eight lookups found a view; the cast throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new ViewHolderUpdateItemBinding((ConstraintLayout) rootView, dividerDate, dividerTabs,
          updateItemInfoButton, updateItemTvDate, updateItemTvSoftwareUpdateDescription,
          updateItemTvSoftwareUpdateName, updateItemTvSoftwareUpdateStatus,
          updateItemTvSoftwareUpdateTooltip);
    }
    // getResourceName turns the numeric id into its full package, type and entry name, so the
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
