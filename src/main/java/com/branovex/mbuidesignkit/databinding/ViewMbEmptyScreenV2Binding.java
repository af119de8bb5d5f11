/*
 * Holds typed references to the seven child views of the empty-screen layout: background, icon,
 * title, body text, primary button, and the root and skeleton containers. inflate adds the
 * layout's views into the caller's parent and binds against that parent, which becomes the root.
 * bind finds each required child by id in the order listed. It either returns the full binding or
 * throws, naming the first id it could not find.
 */
package com.branovex.mbuidesignkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branovex.mbuidesignkit.R;
import com.branovex.mbuidesignkit.interoperability.widgets.buttons.MBPrimaryButton;
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody1TextView;
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBHeadline4SerifTextView;

public final class ViewMbEmptyScreenV2Binding implements ViewBinding {
  /**
   * This is the view passed to bind. After inflate it is the caller's parent, so getRoot returns
   * that parent rather than the rootEmptyScreen container found among its children.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final MBPrimaryButton btnPrimary;

  @NonNull
  public final ImageView ivEmptyIcon;

  @NonNull
  public final ConstraintLayout rootEmptyScreen;

  @NonNull
  public final FrameLayout rootSkeletons;

  @NonNull
  public final MBBody1TextView tvEmptyText;

  @NonNull
  public final MBHeadline4SerifTextView tvEmptyTitle;

  @NonNull
  public final View viewBackground;

  private ViewMbEmptyScreenV2Binding(@NonNull View rootView, @NonNull MBPrimaryButton btnPrimary,
      @NonNull ImageView ivEmptyIcon, @NonNull ConstraintLayout rootEmptyScreen,
      @NonNull FrameLayout rootSkeletons, @NonNull MBBody1TextView tvEmptyText,
      @NonNull MBHeadline4SerifTextView tvEmptyTitle, @NonNull View viewBackground) {
    this.rootView = rootView;
    this.btnPrimary = btnPrimary;
    this.ivEmptyIcon = ivEmptyIcon;
    this.rootEmptyScreen = rootEmptyScreen;
    this.rootSkeletons = rootSkeletons;
    this.tvEmptyText = tvEmptyText;
    this.tvEmptyTitle = tvEmptyTitle;
    this.viewBackground = viewBackground;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMbEmptyScreenV2Binding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is required because inflate attaches the new views to it and bind then searches
    // inside it. The check fails fast, before inflating.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate with a non-null parent attaches to it and returns the parent, so
    // the result is not kept.
    inflater.inflate(R.layout.view_mb_empty_screen_v2, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewMbEmptyScreenV2Binding bind(@NonNull View rootView) {
    // id holds the id of the first required view that is missing.
    int id;
    // A failed lookup breaks out with id holding that view's id, and full success returns inside
    // the block. The throw below therefore runs only for a missing view.
    missingId: {
      id = R.id.btn_primary;
      MBPrimaryButton btnPrimary = ViewBindings.findChildViewById(rootView, id);
      if (btnPrimary == null) {
        break missingId;
      }

      id = R.id.iv_empty_icon;
      ImageView ivEmptyIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivEmptyIcon == null) {
        break missingId;
      }

      id = R.id.root_empty_screen;
      ConstraintLayout rootEmptyScreen = ViewBindings.findChildViewById(rootView, id);
      if (rootEmptyScreen == null) {
        break missingId;
      }

      id = R.id.root_skeletons;
      FrameLayout rootSkeletons = ViewBindings.findChildViewById(rootView, id);
      if (rootSkeletons == null) {
        break missingId;
      }

      id = R.id.tv_empty_text;
      MBBody1TextView tvEmptyText = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyText == null) {
        break missingId;
      }

      id = R.id.tv_empty_title;
      MBHeadline4SerifTextView tvEmptyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyTitle == null) {
        break missingId;
      }

      id = R.id.view_background;
      // This is typed as plain View, so any view type with this id is accepted. The other lookups
      // cast to their declared types and throw ClassCastException on a mismatch.
      View viewBackground = ViewBindings.findChildViewById(rootView, id);
      if (viewBackground == null) {
        break missingId;
      }

      return new ViewMbEmptyScreenV2Binding(rootView, btnPrimary, ivEmptyIcon, rootEmptyScreen,
          rootSkeletons, tvEmptyText, tvEmptyTitle, viewBackground);
    }
    // getResourceName gives the full name of the missing id. For example, if root_skeletons alone
    // is absent, the first three lookups pass and the message names root_skeletons.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
