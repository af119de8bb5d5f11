/*
 * Binds the item_departure_time_lea_cn_entry layout to typed final fields. Its ConstraintLayout
 * root holds an arrow icon, a loading spinner, a status text, a name text and a bottom divider.
 * bind resolves those five children by ID in order, but takes clLeaEntryItem directly from the
 * root view. Any absent child stops the binding with a NullPointerException naming its ID.
 */
package com.ixtatia.mycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtatia.mbuikit.widgets.loadingindicators.MBLoadingSpinner;
import com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView;
import com.ixtatia.mbuikit.widgets.textviews.MBSubtitle2TextView;
import com.ixtatia.mycar.R;

public final class ItemDepartureTimeLeaCnEntryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the same object as rootView, because bind assigns the root itself rather than searching
   * for it.
   */
  @NonNull
  public final ConstraintLayout clLeaEntryItem;

  @NonNull
  public final ImageView ivArrowLeaEntry;

  @NonNull
  public final MBLoadingSpinner leaEntryItemProgress;

  @NonNull
  public final MBSubtitle2TextView txtLeaEntryActiveStatus;

  @NonNull
  public final MBBody1TextView txtLeaEntryItemName;

  @NonNull
  public final View vLeaEntryItemBottomDivider;

  /**
   * Private, so bind is the only caller, and it passes the root twice: once as rootView and once
   * as clLeaEntryItem.
   */
  private ItemDepartureTimeLeaCnEntryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clLeaEntryItem, @NonNull ImageView ivArrowLeaEntry,
      @NonNull MBLoadingSpinner leaEntryItemProgress,
      @NonNull MBSubtitle2TextView txtLeaEntryActiveStatus,
      @NonNull MBBody1TextView txtLeaEntryItemName, @NonNull View vLeaEntryItemBottomDivider) {
    this.rootView = rootView;
    this.clLeaEntryItem = clLeaEntryItem;
    this.ivArrowLeaEntry = ivArrowLeaEntry;
    this.leaEntryItemProgress = leaEntryItemProgress;
    this.txtLeaEntryActiveStatus = txtLeaEntryActiveStatus;
    this.txtLeaEntryItemName = txtLeaEntryItemName;
    this.vLeaEntryItemBottomDivider = vLeaEntryItemBottomDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDepartureTimeLeaCnEntryBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout attributes yield no LayoutParams until a container adds
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDepartureTimeLeaCnEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes the inflater return the layout root. A true attachToParent
    // then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_departure_time_lea_cn_entry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDepartureTimeLeaCnEntryBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup that returns null records its ID and exits this block, so later lookups are
    // skipped and only the first missing view is named.
    missingId: {
      // findChildViewById searches only below the root, so the root is used as-is here. This cast
      // runs before any lookup, so a root of the wrong type fails with ClassCastException before
      // any missing-ID check.
      ConstraintLayout clLeaEntryItem = (ConstraintLayout) rootView;

      ImageView ivArrowLeaEntry = ViewBindings.findChildViewById(rootView, R.id.iv_arrow_lea_entry);
      if (ivArrowLeaEntry == null) {
        id = R.id.iv_arrow_lea_entry;
        break missingId;
      }

      MBLoadingSpinner leaEntryItemProgress = ViewBindings.findChildViewById(rootView, R.id.lea_entry_item_progress);
      if (leaEntryItemProgress == null) {
        id = R.id.lea_entry_item_progress;
        break missingId;
      }

      MBSubtitle2TextView txtLeaEntryActiveStatus = ViewBindings.findChildViewById(rootView, R.id.txt_lea_entry_active_status);
      if (txtLeaEntryActiveStatus == null) {
        id = R.id.txt_lea_entry_active_status;
        break missingId;
      }

      MBBody1TextView txtLeaEntryItemName = ViewBindings.findChildViewById(rootView, R.id.txt_lea_entry_item_name);
      if (txtLeaEntryItemName == null) {
        id = R.id.txt_lea_entry_item_name;
        break missingId;
      }

      // Example: if the spinner and this divider are both missing, the spinner check breaks first,
      // and the message names only lea_entry_item_progress.
      View vLeaEntryItemBottomDivider = ViewBindings.findChildViewById(rootView, R.id.v_lea_entry_item_bottom_divider);
      if (vLeaEntryItemBottomDivider == null) {
        id = R.id.v_lea_entry_item_bottom_divider;
        break missingId;
      }

      return new ItemDepartureTimeLeaCnEntryBinding((ConstraintLayout) rootView, clLeaEntryItem,
          ivArrowLeaEntry, leaEntryItemProgress, txtLeaEntryActiveStatus, txtLeaEntryItemName,
          vLeaEntryItemBottomDivider);
    }
    // The resource name, for example com.ixtatia.mycar:id/iv_arrow_lea_entry, makes the thrown
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
