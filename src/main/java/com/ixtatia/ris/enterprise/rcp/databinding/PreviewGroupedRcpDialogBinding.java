/*
 * Binds the grouped-preview dialog layout, whose FrameLayout root also serves as the
 * cvPreviewGroupedDialog field, plus one required ImageView child. Both inflate overloads end in
 * bind, which throws a NullPointerException naming iv_preview when that child is absent.
 */
package com.ixtatia.ris.enterprise.rcp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtatia.ris.enterprise.rcp.R;

public final class PreviewGroupedRcpDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout cvPreviewGroupedDialog;

  @NonNull
  public final ImageView ivPreview;

  /**
   * bind passes the same FrameLayout object as both rootView and cvPreviewGroupedDialog.
   */
  private PreviewGroupedRcpDialogBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout cvPreviewGroupedDialog, @NonNull ImageView ivPreview) {
    this.rootView = rootView;
    this.cvPreviewGroupedDialog = cvPreviewGroupedDialog;
    this.ivPreview = ivPreview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PreviewGroupedRcpDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreviewGroupedRcpDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so that the inflated root, not the parent, is what bind
    // receives. A true attachToParent with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.preview_grouped_rcp_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreviewGroupedRcpDialogBinding bind(@NonNull View rootView) {
    // No lookup is done for this field, because the root view itself is the container. A root that
    // is not a FrameLayout throws a ClassCastException here, before the image lookup.
    FrameLayout cvPreviewGroupedDialog = (FrameLayout) rootView;

    int id = R.id.iv_preview;
    ImageView ivPreview = ViewBindings.findChildViewById(rootView, id);
    if (ivPreview == null) {
      // Turns the numeric ID into its package:type/entry resource name for the message.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new PreviewGroupedRcpDialogBinding((FrameLayout) rootView, cvPreviewGroupedDialog,
        ivPreview);
  }
}
