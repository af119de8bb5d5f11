/*
 * Wraps the leaf-page header layout, whose root is a ConstraintLayout, in a holder that exposes
 * fifteen child views: icon and text buttons, barriers, spaces, a divider, a swipe handle and the
 * title. The inflate overloads create the layout detached, optionally add it to a parent, and pass
 * the new root to bind. bind looks up each id in a fixed order and casts the root to
 * ConstraintLayout only after all lookups succeed. If a view is missing, it throws naming the
 * first id it could not find.
 */
package com.ixtatia.mycar.core.ui.contract.databinding;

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
import com.ixtatia.mycar.core.ui.contract.R;

public final class ViewLeafPageHeaderBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout so getRoot can return that type; the cast in bind is what guarantees
   * it.
   */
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

  @NonNull
  public final Barrier startBarrier;

  @NonNull
  public final Space startSpace;

  @NonNull
  public final TextView txtBackButton;

  @NonNull
  public final MBSubtitle1TextView txtTitle;

  private ViewLeafPageHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnBackIcon, @NonNull MBSubtitle2TextView btnCancelText,
      @NonNull ImageView btnCloseIcon, @NonNull MBSubtitle2TextView btnCustomText,
      @NonNull ImageView btnRightActionIcon, @NonNull ImageView btnSaveIcon,
      @NonNull MBSubtitle2TextView btnSaveText, @NonNull Barrier endBarrier, @NonNull Space endSpace,
      @NonNull ImageView icSwipeToCloseHandle, @NonNull View imgDivider,
      @NonNull Barrier startBarrier, @NonNull Space startSpace, @NonNull TextView txtBackButton,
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
  public static ViewLeafPageHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no parent-based layout params are generated for the root and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLeafPageHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params suited to the
    // parent without adding the view; attaching is done separately below.
    View root = inflater.inflate(R.layout.view_leaf_page_header, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binds the freshly inflated root, not the parent, so getRoot returns the layout's own
    // ConstraintLayout.
    return bind(root);
  }

  @NonNull
  public static ViewLeafPageHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks here while id still holds the id being searched. For example, if
    // btn_save_icon is absent, the five lookups before it succeed, id equals R.id.btn_save_icon at
    // the break, and the message names it.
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

      // The root is cast only at this point. A root of another type therefore passes every lookup
      // and then fails with a ClassCastException rather than the missing-id error.
      return new ViewLeafPageHeaderBinding((ConstraintLayout) rootView, btnBackIcon, btnCancelText,
          btnCloseIcon, btnCustomText, btnRightActionIcon, btnSaveIcon, btnSaveText, endBarrier,
          endSpace, icSwipeToCloseHandle, imgDivider, startBarrier, startSpace, txtBackButton,
          txtTitle);
    }
    // getResourceName converts the numeric id into its readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
