/*
 * Gives typed access to the bottom sheet wrapper layout: an expand indicator image, a fragment
 * container and a touch view, all under a FrameLayout root. Both inflate variants inflate the
 * layout and pass its root to bind. bind looks up each child by id and fails at once if one is
 * absent.
 */
package com.ixtatia.ris.enterprise.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtatia.ris.enterprise.core.R;

public final class BottomSheetWrapperBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView controlExpandOpenIndicator;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final View toucher;

  private BottomSheetWrapperBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView controlExpandOpenIndicator, @NonNull FrameLayout fragmentContainer,
      @NonNull View toucher) {
    this.rootView = rootView;
    this.controlExpandOpenIndicator = controlExpandOpenIndicator;
    this.fragmentContainer = fragmentContainer;
    this.toucher = toucher;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetWrapperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetWrapperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the parent only supplies layout params; attaching is
    // done below, so the view handed to bind is always the inflated root.
    View root = inflater.inflate(R.layout.bottom_sheet_wrapper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetWrapperBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup stores its id before searching, so breaking out of this block leaves id holding
    // the first view that was not found.
    missingId: {
      id = R.id.control_expand_open_indicator;
      ImageView controlExpandOpenIndicator = ViewBindings.findChildViewById(rootView, id);
      if (controlExpandOpenIndicator == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.toucher;
      View toucher = ViewBindings.findChildViewById(rootView, id);
      if (toucher == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so the layout's top element must be one or this throws
      // ClassCastException.
      return new BottomSheetWrapperBinding((FrameLayout) rootView, controlExpandOpenIndicator,
          fragmentContainer, toucher);
    }
    // Turns the numeric id into its resource name, in the package:type/entry form, so the
    // exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
