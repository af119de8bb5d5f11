/*
 * Holds typed references to the five required children of the item_customize_news_resources row
 * and to its ConstraintLayout root. Both inflate overloads create the view tree and pass it to
 * bind, and bind can also be called on a view that was inflated elsewhere. bind looks children up
 * by ID in a fixed order and either returns a complete binding or throws. The constructor runs
 * only after every lookup succeeds, so no field is left null.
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

import com.branovex.mbuidesignkit.interoperability.widgets.checkboxes.MBCheckBox;
import com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView;
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody2TextView;
import com.ixtatia.mycar.app.leafpages.R;

public final class ItemCustomizeNewsResourcesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * checkBox is the only field this row has beyond the four children that
   * ItemNewsFlashActivatedResourceBinding also binds.
   */
  @NonNull
  public final MBCheckBox checkBox;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final MBBody2TextView subTitle;

  @NonNull
  public final MBBody1TextView title;

  @NonNull
  public final View vDivider;

  private ItemCustomizeNewsResourcesBinding(@NonNull ConstraintLayout rootView,
      @NonNull MBCheckBox checkBox, @NonNull ImageView icon, @NonNull MBBody2TextView subTitle,
      @NonNull MBBody1TextView title, @NonNull View vDivider) {
    this.rootView = rootView;
    this.checkBox = checkBox;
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
  public static ItemCustomizeNewsResourcesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCustomizeNewsResourcesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so the view is added to parent at most once, by the addView
    // below.
    View root = inflater.inflate(R.layout.item_customize_news_resources, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCustomizeNewsResourcesBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before searching, and the first null breaks out with id left at that view.
    // Example: if check_box is found but icon is not, the search stops at R.id.icon. The message
    // then names icon, and sub_title, title and v_divider are never searched.
    missingId: {
      id = R.id.check_box;
      MBCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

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

      // The cast assumes the layout root is a ConstraintLayout. It runs only after all five
      // children are found.
      return new ItemCustomizeNewsResourcesBinding((ConstraintLayout) rootView, checkBox, icon,
          subTitle, title, vDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
