/*
 * Binds the small R.layout.dialog_base_simple layout, whose root is a LinearLayout holding a
 * header and a visual-area stub. inflate creates the tree and calls bind, which looks up both
 * views by id and throws if either is absent.
 */
package com.ixtatia.mycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtatia.mycar.R;

public final class DialogBaseSimpleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutLeafPageHeaderBinding layoutHeader;

  @NonNull
  public final ViewStub visualArea;

  private DialogBaseSimpleBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutLeafPageHeaderBinding layoutHeader, @NonNull ViewStub visualArea) {
    this.rootView = rootView;
    this.layoutHeader = layoutHeader;
    this.visualArea = visualArea;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBaseSimpleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBaseSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root is returned. Manual attachment follows and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_base_simple, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBaseSimpleBinding bind(@NonNull View rootView) {
    int id;
    // The header is checked first, so when both views are missing the error names layout_header.
    missingId: {
      id = R.id.layout_header;
      View layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }
      LayoutLeafPageHeaderBinding binding_layoutHeader = LayoutLeafPageHeaderBinding.bind(layoutHeader);

      id = R.id.visual_area;
      ViewStub visualArea = ViewBindings.findChildViewById(rootView, id);
      if (visualArea == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException, but only after
      // both lookups have passed.
      return new DialogBaseSimpleBinding((LinearLayout) rootView, binding_layoutHeader, visualArea);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
