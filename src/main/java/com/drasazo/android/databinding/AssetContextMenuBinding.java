/*
 * Binds the asset_context_menu layout, a NestedScrollView whose descendants include a
 * ConstraintLayout title area, three text buttons, four plain divider views, two image views, a
 * description block and a delete text view. bind resolves all thirteen children in alphabetical
 * field order and throws on the first absent one, so the private constructor only ever receives
 * non-null views. The inflate methods do no more than choose the layout and an optional parent
 * before handing the root to bind.
 */
package com.drasazo.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branovex.mbuidesignkit.interoperability.widgets.buttons.MBPrimaryTextButton;
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBodyTextView;
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBSubtitle1TextView;
import com.drasazo.android.R;

public final class AssetContextMenuBinding implements ViewBinding {
  /**
   * Typed NestedScrollView rather than ConstraintLayout, so getRoot returns a scroll container and
   * every lookup in bind searches beneath it.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * The four divider fields are plain View, so only View methods such as setVisibility are
   * available on them without a cast.
   */
  @NonNull
  public final View cancelAboveDivider;

  @NonNull
  public final MBPrimaryTextButton cancelButton;

  @NonNull
  public final ImageView closeMenuButton;

  @NonNull
  public final MBBodyTextView contextMenuDeleteAssetText;

  @NonNull
  public final LinearLayout contextMenuDescription;

  @NonNull
  public final MBSubtitle1TextView contextMenuTitle;

  @NonNull
  public final View contextMenuTopDivider;

  @NonNull
  public final View deleteAboveDivider;

  @NonNull
  public final MBPrimaryTextButton deleteButton;

  /**
   * Declared ImageView like closeMenuButton, and bind requires it to exist just as strictly as any
   * other view.
   */
  @NonNull
  public final ImageView dummyButton;

  @NonNull
  public final MBPrimaryTextButton setDefaultOrShowSEPADetailsButton;

  @NonNull
  public final View setToDefaultAboveDivider;

  @NonNull
  public final ConstraintLayout toolbarFrameLayout;

  private AssetContextMenuBinding(@NonNull NestedScrollView rootView,
      @NonNull View cancelAboveDivider, @NonNull MBPrimaryTextButton cancelButton,
      @NonNull ImageView closeMenuButton, @NonNull MBBodyTextView contextMenuDeleteAssetText,
      @NonNull LinearLayout contextMenuDescription, @NonNull MBSubtitle1TextView contextMenuTitle,
      @NonNull View contextMenuTopDivider, @NonNull View deleteAboveDivider,
      @NonNull MBPrimaryTextButton deleteButton, @NonNull ImageView dummyButton,
      @NonNull MBPrimaryTextButton setDefaultOrShowSEPADetailsButton,
      @NonNull View setToDefaultAboveDivider,
      @NonNull ConstraintLayout toolbarFrameLayout) {
    this.rootView = rootView;
    this.cancelAboveDivider = cancelAboveDivider;
    this.cancelButton = cancelButton;
    this.closeMenuButton = closeMenuButton;
    this.contextMenuDeleteAssetText = contextMenuDeleteAssetText;
    this.contextMenuDescription = contextMenuDescription;
    this.contextMenuTitle = contextMenuTitle;
    this.contextMenuTopDivider = contextMenuTopDivider;
    this.deleteAboveDivider = deleteAboveDivider;
    this.deleteButton = deleteButton;
    this.dummyButton = dummyButton;
    this.setDefaultOrShowSEPADetailsButton = setDefaultOrShowSEPADetailsButton;
    this.setToDefaultAboveDivider = setToDefaultAboveDivider;
    this.toolbarFrameLayout = toolbarFrameLayout;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static AssetContextMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AssetContextMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches through the inflater; parent is used for layout params only, and
    // addView below needs it non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.asset_context_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AssetContextMenuBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so a missing view can be reported by name.
    int id;
    // Thirteen lookups run in alphabetical order of field name, from cancel_above_divider to
    // toolbar_frame_layout; if several IDs are absent, only the one earliest in that order is
    // reported.
    missingId: {
      id = R.id.cancel_above_divider;
      // A NestedScrollView hosts one direct child, so each search here walks down through that
      // single child's subtree.
      View cancelAboveDivider = ViewBindings.findChildViewById(rootView, id);
      if (cancelAboveDivider == null) {
        break missingId;
      }

      id = R.id.cancel_button;
      MBPrimaryTextButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.close_menu_button;
      ImageView closeMenuButton = ViewBindings.findChildViewById(rootView, id);
      if (closeMenuButton == null) {
        break missingId;
      }

      id = R.id.context_menu_delete_asset_text;
      MBBodyTextView contextMenuDeleteAssetText = ViewBindings.findChildViewById(rootView, id);
      if (contextMenuDeleteAssetText == null) {
        break missingId;
      }

      id = R.id.context_menu_description;
      LinearLayout contextMenuDescription = ViewBindings.findChildViewById(rootView, id);
      if (contextMenuDescription == null) {
        break missingId;
      }

      id = R.id.context_menu_title;
      MBSubtitle1TextView contextMenuTitle = ViewBindings.findChildViewById(rootView, id);
      if (contextMenuTitle == null) {
        break missingId;
      }

      id = R.id.context_menu_top_divider;
      View contextMenuTopDivider = ViewBindings.findChildViewById(rootView, id);
      if (contextMenuTopDivider == null) {
        break missingId;
      }

      id = R.id.delete_above_divider;
      View deleteAboveDivider = ViewBindings.findChildViewById(rootView, id);
      if (deleteAboveDivider == null) {
        break missingId;
      }

      id = R.id.delete_button;
      MBPrimaryTextButton deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.dummy_button;
      ImageView dummyButton = ViewBindings.findChildViewById(rootView, id);
      if (dummyButton == null) {
        break missingId;
      }

      id = R.id.set_default_or_show_SEPA_details_button;
      // A view found under this ID but not of class MBPrimaryTextButton fails with
      // ClassCastException at the assignment, not with the missing-view error.
      MBPrimaryTextButton setDefaultOrShowSEPADetailsButton = ViewBindings.findChildViewById(rootView, id);
      if (setDefaultOrShowSEPADetailsButton == null) {
        break missingId;
      }

      id = R.id.set_to_default_above_divider;
      View setToDefaultAboveDivider = ViewBindings.findChildViewById(rootView, id);
      if (setToDefaultAboveDivider == null) {
        break missingId;
      }

      id = R.id.toolbar_frame_layout;
      // This nested ConstraintLayout is found by ID and is distinct from the root, whose type is
      // fixed by the cast below.
      ConstraintLayout toolbarFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarFrameLayout == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order exactly; several share the type
      // View or MBPrimaryTextButton, so a swap would still compile but bind fields to the wrong
      // views.
      return new AssetContextMenuBinding((NestedScrollView) rootView, cancelAboveDivider,
          cancelButton, closeMenuButton, contextMenuDeleteAssetText, contextMenuDescription,
          contextMenuTitle, contextMenuTopDivider, deleteAboveDivider, deleteButton, dummyButton,
          setDefaultOrShowSEPADetailsButton, setToDefaultAboveDivider, toolbarFrameLayout);
    }
    // id still holds the ID that failed, for example R.id.dummy_button if every earlier lookup
    // succeeded, and getResourceName turns it into package:id/dummy_button for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
