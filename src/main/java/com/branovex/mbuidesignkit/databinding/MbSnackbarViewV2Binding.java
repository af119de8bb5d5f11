/*
 * Binds the snackbar layout, whose root is a LinearLayout, to typed fields for its action button,
 * body text, container and image. Unlike the bindings that inflate into a parent, inflate here
 * always creates a separate root view and optionally adds it to a parent. It then passes that root
 * to bind, which looks up the four children and fails with the first missing id.
 */
package com.branovex.mbuidesignkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branovex.mbuidesignkit.R;
import com.branovex.mbuidesignkit.interoperability.components.layouts.MBDropShadowConstraintLayout;
import com.branovex.mbuidesignkit.interoperability.widgets.buttons.MBPrimaryTextButton;
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody1TextView;

public final class MbSnackbarViewV2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MBPrimaryTextButton mbSnackbarActionButton;

  @NonNull
  public final MBBody1TextView mbSnackbarBodyText;

  @NonNull
  public final MBDropShadowConstraintLayout mbSnackbarContainerLayout;

  @NonNull
  public final ImageView mbSnackbarImage;

  private MbSnackbarViewV2Binding(@NonNull LinearLayout rootView,
      @NonNull MBPrimaryTextButton mbSnackbarActionButton,
      @NonNull MBBody1TextView mbSnackbarBodyText,
      @NonNull MBDropShadowConstraintLayout mbSnackbarContainerLayout,
      @NonNull ImageView mbSnackbarImage) {
    this.rootView = rootView;
    this.mbSnackbarActionButton = mbSnackbarActionButton;
    this.mbSnackbarBodyText = mbSnackbarBodyText;
    this.mbSnackbarContainerLayout = mbSnackbarContainerLayout;
    this.mbSnackbarImage = mbSnackbarImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MbSnackbarViewV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing no parent and no attachment, so the returned root is detached and its
    // layout params are not resolved against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MbSnackbarViewV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so the call returns the layout's own root rather
    // than the parent, while a non-null parent still supplies the layout params.
    View root = inflater.inflate(R.layout.mb_snackbar_view_v2, parent, false);
    if (attachToParent) {
      // Attaching is done by hand after inflating, so attachToParent set to true needs a non-null
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MbSnackbarViewV2Binding bind(@NonNull View rootView) {
    // id holds the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.mb_snackbar_action_button;
      MBPrimaryTextButton mbSnackbarActionButton = ViewBindings.findChildViewById(rootView, id);
      if (mbSnackbarActionButton == null) {
        break missingId;
      }

      id = R.id.mb_snackbar_body_text;
      MBBody1TextView mbSnackbarBodyText = ViewBindings.findChildViewById(rootView, id);
      if (mbSnackbarBodyText == null) {
        break missingId;
      }

      id = R.id.mb_snackbar_container_layout;
      MBDropShadowConstraintLayout mbSnackbarContainerLayout = ViewBindings.findChildViewById(rootView, id);
      if (mbSnackbarContainerLayout == null) {
        break missingId;
      }

      id = R.id.mb_snackbar_image;
      ImageView mbSnackbarImage = ViewBindings.findChildViewById(rootView, id);
      if (mbSnackbarImage == null) {
        break missingId;
      }

      // The cast happens only after all four children were found. A root that is not a
      // LinearLayout therefore fails here with ClassCastException rather than with the
      // missing-view error.
      return new MbSnackbarViewV2Binding((LinearLayout) rootView, mbSnackbarActionButton,
          mbSnackbarBodyText, mbSnackbarContainerLayout, mbSnackbarImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
