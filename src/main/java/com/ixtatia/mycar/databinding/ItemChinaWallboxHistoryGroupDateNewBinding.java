/*
 * Binds the variant group-date row to typed fields. This variant adds a divider view and uses
 * MBBody2TextView texts. Either inflate overload creates the row and passes its root to bind. bind
 * checks three children in a fixed order and fails on the first one missing. Otherwise it builds
 * an immutable instance whose getRoot returns the ConstraintLayout root.
 */
package com.ixtatia.mycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody2TextView;
import com.ixtatia.mycar.R;

public final class ItemChinaWallboxHistoryGroupDateNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed only as View, so any view class under divider_shadow_first satisfies the lookup.
   */
  @NonNull
  public final View dividerShadowFirst;

  @NonNull
  public final MBBody2TextView textWallboxGroupDate;

  @NonNull
  public final MBBody2TextView textWallboxGroupTotal;

  private ItemChinaWallboxHistoryGroupDateNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull View dividerShadowFirst, @NonNull MBBody2TextView textWallboxGroupDate,
      @NonNull MBBody2TextView textWallboxGroupTotal) {
    this.rootView = rootView;
    this.dividerShadowFirst = dividerShadowFirst;
    this.textWallboxGroupDate = textWallboxGroupDate;
    this.textWallboxGroupTotal = textWallboxGroupTotal;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChinaWallboxHistoryGroupDateNewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the root returned has no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChinaWallboxHistoryGroupDateNewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the optional addView below is the only place the row
    // joins the parent. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.item_china_wallbox_history_group_date_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChinaWallboxHistoryGroupDateNewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The order of lookups is divider, then date, then total. It decides which id the exception
    // reports when several views are missing. For example, with the divider present but both texts
    // absent, the message names text_wallbox_group_date.
    missingId: {
      id = R.id.divider_shadow_first;
      View dividerShadowFirst = ViewBindings.findChildViewById(rootView, id);
      if (dividerShadowFirst == null) {
        break missingId;
      }

      id = R.id.text_wallbox_group_date;
      // The found view is returned as MBBody2TextView. If the view under this id is a different
      // class, the assignment fails with ClassCastException rather than a missing-view error.
      MBBody2TextView textWallboxGroupDate = ViewBindings.findChildViewById(rootView, id);
      if (textWallboxGroupDate == null) {
        break missingId;
      }

      id = R.id.text_wallbox_group_total;
      MBBody2TextView textWallboxGroupTotal = ViewBindings.findChildViewById(rootView, id);
      if (textWallboxGroupTotal == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed. The cast requires the root to be a
      // ConstraintLayout.
      return new ItemChinaWallboxHistoryGroupDateNewBinding((ConstraintLayout) rootView,
          dividerShadowFirst, textWallboxGroupDate, textWallboxGroupTotal);
    }
    // Runs only after a break, with id left at the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
