/*
 * Binds the five child views of the item_customize_news_flash layout under a ConstraintLayout
 * root. inflate builds the tree and passes its root to bind. bind finds each id in turn and throws
 * with that id's resource name at the first one absent. Only when all five are found does the
 * private constructor store them, so every field of a returned object is non-null.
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
import com.branovex.mbuidesignkit.interoperability.widgets.checkboxes.MBCheckBox;
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody1TextView;
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody2TextView;

/**
 * An accessor class to use generated View Binding for R.layout.item_customize_news_flash layout file.
 */
public final class ItemCustomizeNewsFlashBinding implements ViewBinding {
  /**
   * Root returned by getRoot. It has no public field of its own.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found and stored only. bind attaches no listener, so reacting to its checked state is left to
   * the caller.
   */
  @NonNull
  public final MBCheckBox checkBox;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final MBBody2TextView subTitle;

  @NonNull
  public final MBBody1TextView title;

  /**
   * Typed as plain View, so any view class under this id is accepted.
   */
  @NonNull
  public final View vDivider;

  /**
   * Called only from bind after every lookup succeeds. Arguments are stored unchanged in the
   * same-named fields.
   */
  private ItemCustomizeNewsFlashBinding(@NonNull ConstraintLayout rootView,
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

  /**
   * Inflates with no parent, so the root has no parent layout params and stays detached.
   */
  @NonNull
  public static ItemCustomizeNewsFlashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCustomizeNewsFlashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching lets it supply layout params, while inflate still returns
    // the layout root that bind needs.
    View root = inflater.inflate(R.layout.item_customize_news_flash, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCustomizeNewsFlashBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id kept for the error message.
    int id;
    // id is set before each search, so after a break it holds the first missing id in the order
    // check box, icon, subtitle, title, divider.
    missingId: {
      // findChildViewById searches below rootView, not rootView itself. A view with this id but
      // another class fails with a ClassCastException.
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

      // Reached only when all five lookups are non-null. The root is cast here, after the lookups,
      // so a root that is not a ConstraintLayout fails only at this point.
      return new ItemCustomizeNewsFlashBinding((ConstraintLayout) rootView, checkBox, icon,
          subTitle, title, vDivider);
    }
    // Reached only after a break. getResourceName turns the numeric id into its full resource
    // name, so a missing title yields a name ending in id/title in the NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
