/*
 * Binds the drag handle, title text and content frame of the mb_bottom_sheet_container_v2 layout.
 * These views are inflated straight into a caller's parent rather than under a root of their own.
 * inflate adds them to that parent and then binds the parent itself, so getRoot returns the
 * ViewGroup the caller supplied.
 */
package com.branovex.mbuidesignkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branovex.mbuidesignkit.R;
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBHeadline6TextView;

/**
 * A view binding class for the layout resource mb_bottom_sheet_container_v2.
 */
public final class MbBottomSheetContainerV2Binding implements ViewBinding {
  /**
   * A plain View, since the root is whatever view was passed to bind rather than a view from this
   * layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final FrameLayout mbBottomSheetContentLayout;

  @NonNull
  public final View mbBottomSheetDragHandle;

  @NonNull
  public final MBHeadline6TextView mbBottomSheetTitleText;

  private MbBottomSheetContainerV2Binding(@NonNull View rootView,
      @NonNull FrameLayout mbBottomSheetContentLayout, @NonNull View mbBottomSheetDragHandle,
      @NonNull MBHeadline6TextView mbBottomSheetTitleText) {
    this.rootView = rootView;
    this.mbBottomSheetContentLayout = mbBottomSheetContentLayout;
    this.mbBottomSheetDragHandle = mbBottomSheetDragHandle;
    this.mbBottomSheetTitleText = mbBottomSheetTitleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MbBottomSheetContainerV2Binding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked explicitly because the layout's views have no root of their own and must be added to
    // a parent; a null parent throws with the message "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout's views to parent, so parent becomes the root
    // that bind searches.
    inflater.inflate(R.layout.mb_bottom_sheet_container_v2, parent);
    return bind(parent);
  }

  @NonNull
  public static MbBottomSheetContainerV2Binding bind(@NonNull View rootView) {
    int id;
    // Any missing view ends the block, and id then holds that view's ID for the exception below.
    missingId: {
      id = R.id.mb_bottom_sheet_content_layout;
      FrameLayout mbBottomSheetContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (mbBottomSheetContentLayout == null) {
        break missingId;
      }

      id = R.id.mb_bottom_sheet_drag_handle;
      View mbBottomSheetDragHandle = ViewBindings.findChildViewById(rootView, id);
      if (mbBottomSheetDragHandle == null) {
        break missingId;
      }

      id = R.id.mb_bottom_sheet_title_text;
      MBHeadline6TextView mbBottomSheetTitleText = ViewBindings.findChildViewById(rootView, id);
      if (mbBottomSheetTitleText == null) {
        break missingId;
      }

      return new MbBottomSheetContainerV2Binding(rootView, mbBottomSheetContentLayout,
          mbBottomSheetDragHandle, mbBottomSheetTitleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
