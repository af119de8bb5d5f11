/*
 * Binds the edit action bar item: a primary and a secondary button, a view below the primary
 * button, a loading spinner for each button, and the ConstraintLayout root. inflate creates
 * R.layout.item_china_wallbox_edit_action_bar unattached, adds it to the parent on request, and
 * passes it to bind. bind resolves five children by id in declaration order and throws, naming the
 * first one that is missing. The root is exposed twice, through getRoot() and through
 * clFallbackInfo.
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

import com.ixtatia.mbuikit.widgets.buttons.MBPrimaryButton;
import com.ixtatia.mbuikit.widgets.buttons.MBSecondaryButton;
import com.ixtatia.mbuikit.widgets.loadingindicators.MBLoadingSpinner;
import com.ixtatia.mycar.R;

public final class ItemChinaWallboxEditActionBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MBPrimaryButton btnActionPrimary;

  @NonNull
  public final View btnActionPrimaryBottom;

  @NonNull
  public final MBSecondaryButton btnActionSecondary;

  /**
   * This field is not looked up by id. bind assigns the root layout to it, so this field and
   * getRoot() return the same object.
   */
  @NonNull
  public final ConstraintLayout clFallbackInfo;

  @NonNull
  public final MBLoadingSpinner loadingBtnActionPrimary;

  @NonNull
  public final MBLoadingSpinner loadingBtnActionSecondary;

  private ItemChinaWallboxEditActionBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull MBPrimaryButton btnActionPrimary, @NonNull View btnActionPrimaryBottom,
      @NonNull MBSecondaryButton btnActionSecondary, @NonNull ConstraintLayout clFallbackInfo,
      @NonNull MBLoadingSpinner loadingBtnActionPrimary,
      @NonNull MBLoadingSpinner loadingBtnActionSecondary) {
    this.rootView = rootView;
    this.btnActionPrimary = btnActionPrimary;
    this.btnActionPrimaryBottom = btnActionPrimaryBottom;
    this.btnActionSecondary = btnActionSecondary;
    this.clFallbackInfo = clFallbackInfo;
    this.loadingBtnActionPrimary = loadingBtnActionPrimary;
    this.loadingBtnActionSecondary = loadingBtnActionSecondary;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChinaWallboxEditActionBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChinaWallboxEditActionBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by the addView below, not by the inflater. Passing attachToParent true
    // with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_china_wallbox_edit_action_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChinaWallboxEditActionBarBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id of the lookup in progress, so a break leaves the failing id for the
    // error message after the block. For example, if btn_action_secondary is absent, the two
    // earlier lookups succeed and the message names btn_action_secondary.
    missingId: {
      id = R.id.btn_action_primary;
      MBPrimaryButton btnActionPrimary = ViewBindings.findChildViewById(rootView, id);
      if (btnActionPrimary == null) {
        break missingId;
      }

      id = R.id.btn_action_primary_bottom;
      View btnActionPrimaryBottom = ViewBindings.findChildViewById(rootView, id);
      if (btnActionPrimaryBottom == null) {
        break missingId;
      }

      id = R.id.btn_action_secondary;
      MBSecondaryButton btnActionSecondary = ViewBindings.findChildViewById(rootView, id);
      if (btnActionSecondary == null) {
        break missingId;
      }

      // This is the same root cast that is passed as rootView below. It has no child lookup and no
      // null check, so it can never be the reported missing id.
      ConstraintLayout clFallbackInfo = (ConstraintLayout) rootView;

      id = R.id.loading_btn_action_primary;
      MBLoadingSpinner loadingBtnActionPrimary = ViewBindings.findChildViewById(rootView, id);
      if (loadingBtnActionPrimary == null) {
        break missingId;
      }

      id = R.id.loading_btn_action_secondary;
      MBLoadingSpinner loadingBtnActionSecondary = ViewBindings.findChildViewById(rootView, id);
      if (loadingBtnActionSecondary == null) {
        break missingId;
      }

      return new ItemChinaWallboxEditActionBarBinding((ConstraintLayout) rootView,
          btnActionPrimary, btnActionPrimaryBottom, btnActionSecondary, clFallbackInfo,
          loadingBtnActionPrimary, loadingBtnActionSecondary);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
