/*
 * Binds the fragment_pumping layout, rooted at a NestedScrollView, to five required child views.
 * These are the four pumping views of the post-commit pumping binding plus a second ComposeView
 * under timeout_view. inflate builds the tree and delegates to bind. bind looks each id up in
 * order and returns an instance only if every view is found, otherwise it throws naming the first
 * missing id. Both ComposeView fields are hosts whose Compose content callers set after binding.
 */
package com.ixtatia.ris.enterprise.mymap.fueling.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtatia.ris.enterprise.mymap.fueling.R;
import com.ixtatia.ris.enterprise.mymap.fueling.ui.widget.BottomInfoContainer;
import com.ixtatia.ris.enterprise.mymap.fueling.ui.widget.HeadlineContainer;

public final class FragmentPumpingBinding implements ViewBinding {
/**
 * Root held as a NestedScrollView, the type the layout's root is cast to in bind.
 */
@NonNull
private final NestedScrollView rootView;

@NonNull
public final HeadlineContainer headlineContent;

@NonNull
public final androidx.compose.ui.platform.ComposeView processSelectionView;

@NonNull
public final BottomInfoContainer pumpingBottomInfoContainer;

@NonNull
public final AppCompatImageView pumpingCarImageView;

/**
 * Second Compose host, present in this layout but not in the post-commit pumping one. A layout
 * without timeout_view fails bind.
 */
@NonNull
public final androidx.compose.ui.platform.ComposeView timeoutView;

/**
 * Private constructor taking only views bind has located, which upholds the non-null fields.
 */
private FragmentPumpingBinding(@NonNull NestedScrollView rootView,
    @NonNull HeadlineContainer headlineContent,
    @NonNull androidx.compose.ui.platform.ComposeView processSelectionView,
    @NonNull BottomInfoContainer pumpingBottomInfoContainer,
    @NonNull AppCompatImageView pumpingCarImageView,
    @NonNull androidx.compose.ui.platform.ComposeView timeoutView) {
  this.rootView = rootView;
  this.headlineContent = headlineContent;
  this.processSelectionView = processSelectionView;
  this.pumpingBottomInfoContainer = pumpingBottomInfoContainer;
  this.pumpingCarImageView = pumpingCarImageView;
  this.timeoutView = timeoutView;
}

/**
 * Returns the scroll view root for use as the fragment's content.
 */
@Override
@NonNull
public NestedScrollView getRoot() {
  return rootView;
}

/**
 * Convenience form: no parent, not attached.
 */
@NonNull
public static FragmentPumpingBinding inflate(@NonNull LayoutInflater inflater) {
  return inflate(inflater, null, false);
}

@NonNull
public static FragmentPumpingBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  // Inflation never attaches. A true attachToParent adds the root afterwards and then needs a
  // non-null parent.
  View root = inflater.inflate(R.layout.fragment_pumping, parent, false);
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static FragmentPumpingBinding bind(@NonNull View rootView) {
  // Holds the current lookup's id, so after a break it identifies the missing view.
  int id;
  // Any null lookup breaks to the throw. timeout_view is checked last, so it is reported only when
  // the other four are present.
  missingId: {
    id = R.id.headlineContent;
    HeadlineContainer headlineContent = ViewBindings.findChildViewById(rootView, id);
    if (headlineContent == null) {
      break missingId;
    }

    id = R.id.processSelectionView;
    androidx.compose.ui.platform.ComposeView processSelectionView = ViewBindings.findChildViewById(rootView, id);
    if (processSelectionView == null) {
      break missingId;
    }

    id = R.id.pumping_bottom_info_container;
    BottomInfoContainer pumpingBottomInfoContainer = ViewBindings.findChildViewById(rootView, id);
    if (pumpingBottomInfoContainer == null) {
      break missingId;
    }

    id = R.id.pumping_car_image_view;
    AppCompatImageView pumpingCarImageView = ViewBindings.findChildViewById(rootView, id);
    if (pumpingCarImageView == null) {
      break missingId;
    }

    id = R.id.timeout_view;
    androidx.compose.ui.platform.ComposeView timeoutView = ViewBindings.findChildViewById(rootView, id);
    if (timeoutView == null) {
      break missingId;
    }

    // The cast to NestedScrollView fails with ClassCastException if bind receives a different root
    // type.
    return new FragmentPumpingBinding((NestedScrollView) rootView, headlineContent,
        processSelectionView, pumpingBottomInfoContainer, pumpingCarImageView, timeoutView);
  }
  // Converts the missing id into its resource name so the exception message is readable.
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
