/*
 * Inflates or binds the leaf page header layout and exposes sixteen views on a ConstraintLayout
 * root: back, close, save and action icons, text buttons, barriers, spaces, a divider, a swipe
 * handle and the title. Fifteen of them are children found by id. The field
 * leafPageHeaderConstraintLayout is the root itself cast, so it and getRoot refer to one object.
 * The inflate overloads create the tree, attach it to a parent if asked, and defer to bind. bind
 * either finds every child and builds the binding through the private constructor, or throws
 * naming the first id it could not find.
 */
package com.ixtatia.mycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBSubtitle1TextView;
import com.ixtatia.mbuikit.widgets.textviews.MBSubtitle2TextView;
import com.ixtatia.mycar.R;

public final class LayoutLeafPageHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnBackIcon;

  @NonNull
  public final MBSubtitle2TextView btnCancelText;

  @NonNull
  public final ImageView btnCloseIcon;

  @NonNull
  public final MBSubtitle2TextView btnCustomText;

  @NonNull
  public final ImageView btnRightActionIcon;

  @NonNull
  public final ImageView btnSaveIcon;

  @NonNull
  public final MBSubtitle2TextView btnSaveText;

  @NonNull
  public final Barrier endBarrier;

  @NonNull
  public final Space endSpace;

  @NonNull
  public final ImageView icSwipeToCloseHandle;

  @NonNull
  public final View imgDivider;

  /**
   * Holds the root itself, the same object getRoot returns, so changes made through either
   * reference affect one view.
   */
  @NonNull
  public final ConstraintLayout leafPageHeaderConstraintLayout;

  @NonNull
  public final Barrier startBarrier;

  @NonNull
  public final Space startSpace;

  @NonNull
  public final TextView txtBackButton;

  @NonNull
  public final MBSubtitle1TextView txtTitle;

  /**
   * Reached only from bind; the arguments keep the order of the field declarations, so the two
   * MBSubtitle2TextView and several ImageView arguments must not be swapped.
   */
  private LayoutLeafPageHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnBackIcon, @NonNull MBSubtitle2TextView btnCancelText,
      @NonNull ImageView btnCloseIcon, @NonNull MBSubtitle2TextView btnCustomText,
      @NonNull ImageView btnRightActionIcon, @NonNull ImageView btnSaveIcon,
      @NonNull MBSubtitle2TextView btnSaveText, @NonNull Barrier endBarrier, @NonNull Space endSpace,
      @NonNull ImageView icSwipeToCloseHandle, @NonNull View imgDivider,
      @NonNull ConstraintLayout leafPageHeaderConstraintLayout, @NonNull Barrier startBarrier,
      @NonNull Space startSpace, @NonNull TextView txtBackButton,
      @NonNull MBSubtitle1TextView txtTitle) {
    this.rootView = rootView;
    this.btnBackIcon = btnBackIcon;
    this.btnCancelText = btnCancelText;
    this.btnCloseIcon = btnCloseIcon;
    this.btnCustomText = btnCustomText;
    this.btnRightActionIcon = btnRightActionIcon;
    this.btnSaveIcon = btnSaveIcon;
    this.btnSaveText = btnSaveText;
    this.endBarrier = endBarrier;
    this.endSpace = endSpace;
    this.icSwipeToCloseHandle = icSwipeToCloseHandle;
    this.imgDivider = imgDivider;
    this.leafPageHeaderConstraintLayout = leafPageHeaderConstraintLayout;
    this.startBarrier = startBarrier;
    this.startSpace = startSpace;
    this.txtBackButton = txtBackButton;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLeafPageHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives a detached root with no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLeafPageHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attachToParent is true; parent is passed only so the
    // root's layout params suit it.
    View root = inflater.inflate(R.layout.layout_leaf_page_header, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    // If a child is missing, bind throws after the root has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static LayoutLeafPageHeaderBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id so the error can name it.
    int id;
    // Lookups run in declaration order and id is set before each one. If btn_back_icon through
    // btn_save_text are found but end_barrier is not, id stays R.id.end_barrier and the message
    // names it.
    missingId: {
      id = R.id.btn_back_icon;
      ImageView btnBackIcon = ViewBindings.findChildViewById(rootView, id);
      if (btnBackIcon == null) {
        break missingId;
      }

      id = R.id.btn_cancel_text;
      MBSubtitle2TextView btnCancelText = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelText == null) {
        break missingId;
      }

      id = R.id.btn_close_icon;
      ImageView btnCloseIcon = ViewBindings.findChildViewById(rootView, id);
      if (btnCloseIcon == null) {
        break missingId;
      }

      id = R.id.btn_custom_text;
      MBSubtitle2TextView btnCustomText = ViewBindings.findChildViewById(rootView, id);
      if (btnCustomText == null) {
        break missingId;
      }

      id = R.id.btn_right_action_icon;
      ImageView btnRightActionIcon = ViewBindings.findChildViewById(rootView, id);
      if (btnRightActionIcon == null) {
        break missingId;
      }

      id = R.id.btn_save_icon;
      ImageView btnSaveIcon = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveIcon == null) {
        break missingId;
      }

      id = R.id.btn_save_text;
      MBSubtitle2TextView btnSaveText = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveText == null) {
        break missingId;
      }

      id = R.id.end_barrier;
      Barrier endBarrier = ViewBindings.findChildViewById(rootView, id);
      if (endBarrier == null) {
        break missingId;
      }

      id = R.id.end_space;
      Space endSpace = ViewBindings.findChildViewById(rootView, id);
      if (endSpace == null) {
        break missingId;
      }

      id = R.id.ic_swipe_to_close_handle;
      ImageView icSwipeToCloseHandle = ViewBindings.findChildViewById(rootView, id);
      if (icSwipeToCloseHandle == null) {
        break missingId;
      }

      id = R.id.img_divider;
      View imgDivider = ViewBindings.findChildViewById(rootView, id);
      if (imgDivider == null) {
        break missingId;
      }

      // This cast runs after img_divider is found and before start_barrier is looked up. A root
      // that is not a ConstraintLayout throws ClassCastException here, and any child missing from
      // the earlier lookups is reported before this cast can fail.
      ConstraintLayout leafPageHeaderConstraintLayout = (ConstraintLayout) rootView;

      id = R.id.start_barrier;
      Barrier startBarrier = ViewBindings.findChildViewById(rootView, id);
      if (startBarrier == null) {
        break missingId;
      }

      id = R.id.start_space;
      Space startSpace = ViewBindings.findChildViewById(rootView, id);
      if (startSpace == null) {
        break missingId;
      }

      id = R.id.txt_back_button;
      TextView txtBackButton = ViewBindings.findChildViewById(rootView, id);
      if (txtBackButton == null) {
        break missingId;
      }

      id = R.id.txt_title;
      MBSubtitle1TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // rootView and leafPageHeaderConstraintLayout are passed as the same object.
      return new LayoutLeafPageHeaderBinding((ConstraintLayout) rootView, btnBackIcon,
          btnCancelText, btnCloseIcon, btnCustomText, btnRightActionIcon, btnSaveIcon, btnSaveText,
          endBarrier, endSpace, icSwipeToCloseHandle, imgDivider, leafPageHeaderConstraintLayout,
          startBarrier, startSpace, txtBackButton, txtTitle);
    }
    // getResourceName gives a package:id/entry string, so the message ends in id/end_barrier in
    // the example above.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers must catch NullPointerException to detect a layout missing a child.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
