/*
 * Binds the display styles preview, a CardView root wrapping an ImageView preview. inflate builds
 * the tree and passes its root to bind, which looks up the image by id. The card itself needs no
 * lookup because it is the root.
 */
package com.ixtatia.mycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtatia.mycar.R;

public final class PreviewDisplayStylesBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Refers to the same CardView as rootView, so changes through either reference affect one view.
   */
  @NonNull
  public final CardView cvPreviewDisplayStyles;

  @NonNull
  public final ImageView ivPreview;

  private PreviewDisplayStylesBinding(@NonNull CardView rootView,
      @NonNull CardView cvPreviewDisplayStyles, @NonNull ImageView ivPreview) {
    this.rootView = rootView;
    this.cvPreviewDisplayStyles = cvPreviewDisplayStyles;
    this.ivPreview = ivPreview;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PreviewDisplayStylesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreviewDisplayStylesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.preview_display_styles, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreviewDisplayStylesBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a CardView fails with a
      // ClassCastException ahead of any missing-view check.
      CardView cvPreviewDisplayStyles = (CardView) rootView;

      id = R.id.iv_preview;
      ImageView ivPreview = ViewBindings.findChildViewById(rootView, id);
      if (ivPreview == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as cvPreviewDisplayStyles.
      return new PreviewDisplayStylesBinding(cvPreviewDisplayStyles, cvPreviewDisplayStyles,
          ivPreview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
