/*
 * Binds the item_news_flash_activated_resource row: a ConstraintLayout root with an icon, a title,
 * a subtitle and a divider, all of them required. inflate creates the tree and defers to bind,
 * which finds each child by ID and returns a binding only when all four exist. The fields match
 * ItemCustomizeNewsResourcesBinding without the check box.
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

import com.ixtatia.mycar.app.leafpages.R;
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody1TextView;
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody2TextView;

public final class ItemNewsFlashActivatedResourceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final MBBody2TextView subTitle;

  @NonNull
  public final MBBody1TextView title;

  @NonNull
  public final View vDivider;

  private ItemNewsFlashActivatedResourceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView icon, @NonNull MBBody2TextView subTitle, @NonNull MBBody1TextView title,
      @NonNull View vDivider) {
    this.rootView = rootView;
    this.icon = icon;
    this.subTitle = subTitle;
    this.title = title;
    this.vDivider = vDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewsFlashActivatedResourceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewsFlashActivatedResourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding the view afterwards keeps the returned view as
    // the row root rather than parent, which is what bind expects.
    View root = inflater.inflate(R.layout.item_news_flash_activated_resource, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewsFlashActivatedResourceBinding bind(@NonNull View rootView) {
    int id;
    // Children are checked in the order icon, sub_title, title, v_divider. id is reassigned before
    // each lookup, so after a break it names the first missing child. getResourceName turns that
    // ID into a readable name for the exception.
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.sub_title;
      MBBody2TextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.title;
      MBBody1TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.v_divider;
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      return new ItemNewsFlashActivatedResourceBinding((ConstraintLayout) rootView, icon, subTitle,
          title, vDivider);
    }
    // Reached only through a break, never after the return above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
