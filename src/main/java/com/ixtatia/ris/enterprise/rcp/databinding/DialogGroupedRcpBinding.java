/*
 * Binds the grouped dialog layout: a header, a nested preview section, a list and a divider shadow
 * view. inflate creates the layout and passes its root to bind. bind resolves the children in
 * order and throws naming the first missing one. The preview is not kept as a raw view but wrapped
 * in its own binding, so its inner views are reached through preview.
 */
package com.ixtatia.ris.enterprise.rcp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtatia.mycar.screen.shared.header.LeafPageHeaderView;
import com.ixtatia.ris.enterprise.rcp.R;

/**
 * A view binding for the {@code dialog_grouped_rcp.xml} layout.
 */
public final class DialogGroupedRcpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LeafPageHeaderView header;

  /**
   * Nested binding for the preview section, created in bind from the child view with id preview.
   */
  @NonNull
  public final PreviewGroupedRcpDialogBinding preview;

  @NonNull
  public final RecyclerView rvGroupedRcpFeatures;

  @NonNull
  public final View visualAreaDividerShadow;

  private DialogGroupedRcpBinding(@NonNull ConstraintLayout rootView,
      @NonNull LeafPageHeaderView header, @NonNull PreviewGroupedRcpDialogBinding preview,
      @NonNull RecyclerView rvGroupedRcpFeatures, @NonNull View visualAreaDividerShadow) {
    this.rootView = rootView;
    this.header = header;
    this.preview = preview;
    this.rvGroupedRcpFeatures = rvGroupedRcpFeatures;
    this.visualAreaDividerShadow = visualAreaDividerShadow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGroupedRcpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGroupedRcpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attachment happens below so bind receives the dialog
    // root, not the parent.
    View root = inflater.inflate(R.layout.dialog_grouped_rcp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGroupedRcpBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.header;
      LeafPageHeaderView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.preview;
      // Looked up as a plain View because only its binding is stored.
      View preview = ViewBindings.findChildViewById(rootView, id);
      if (preview == null) {
        break missingId;
      }
      // Built right after the presence check; if the preview's own bind throws, this bind fails
      // with it before the remaining children are checked.
      PreviewGroupedRcpDialogBinding previewBinding = PreviewGroupedRcpDialogBinding.bind(preview);

      id = R.id.rv_grouped_rcp_features;
      RecyclerView rvGroupedRcpFeatures = ViewBindings.findChildViewById(rootView, id);
      if (rvGroupedRcpFeatures == null) {
        break missingId;
      }

      id = R.id.visual_area_divider_shadow;
      View visualAreaDividerShadow = ViewBindings.findChildViewById(rootView, id);
      if (visualAreaDividerShadow == null) {
        break missingId;
      }

      return new DialogGroupedRcpBinding((ConstraintLayout) rootView, header, previewBinding,
          rvGroupedRcpFeatures, visualAreaDividerShadow);
    }
    // Reached only through a break, when id still names the child that was not found among
    // rootView's descendants.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
