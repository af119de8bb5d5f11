/*
 * Binds the fragment_post_commit_pumping layout, whose root is a NestedScrollView, to four
 * required child views: a headline container, a ComposeView, a bottom info container and a car
 * image. inflate creates the tree and delegates to bind. bind checks each id in order and returns
 * an instance only when all four exist, so every field is non-null. The view ids here carry a
 * pumping_ prefix, so this binding only works against layouts that declare those exact ids.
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

public final class FragmentPostCommitPumpingBinding implements ViewBinding {
/**
 * Typed as NestedScrollView because this layout's root is a scroll container, unlike the
 * ConstraintLayout roots of the payment and processing bindings.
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
 * Only bind calls this, after confirming each of the four views exists.
 */
private FragmentPostCommitPumpingBinding(@NonNull NestedScrollView rootView,
    @NonNull HeadlineContainer headlineContent,
    @NonNull androidx.compose.ui.platform.ComposeView processSelectionView,
    @NonNull BottomInfoContainer pumpingBottomInfoContainer,
    @NonNull AppCompatImageView pumpingCarImageView) {
  this.rootView = rootView;
  this.headlineContent = headlineContent;
  this.processSelectionView = processSelectionView;
  this.pumpingBottomInfoContainer = pumpingBottomInfoContainer;
  this.pumpingCarImageView = pumpingCarImageView;
}

/**
 * Returns the scroll view root for the fragment to display.
 */
@Override
@NonNull
public NestedScrollView getRoot() {
  return rootView;
}

/**
 * Creates the tree with no parent and without attaching it.
 */
@NonNull
public static FragmentPostCommitPumpingBinding inflate(@NonNull LayoutInflater inflater) {
  return inflate(inflater, null, false);
}

@NonNull
public static FragmentPostCommitPumpingBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  // The optional parent supplies layout params during inflation, while attachment stays manual.
  // attachToParent true with a null parent fails at addView.
  View root = inflater.inflate(R.layout.fragment_post_commit_pumping, parent, false);
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static FragmentPostCommitPumpingBinding bind(@NonNull View rootView) {
  // Tracks the id being looked up; after a break it names the missing view.
  int id;
  // The first lookup that returns null jumps past the return to the throw. Lookup order is
  // headline, Compose view, bottom container, then car image.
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

    // The cast to NestedScrollView throws ClassCastException if bind is handed a root of another
    // type.
    return new FragmentPostCommitPumpingBinding((NestedScrollView) rootView, headlineContent,
        processSelectionView, pumpingBottomInfoContainer, pumpingCarImageView);
  }
  // Maps the failed id to its resource name so the exception identifies which required view the
  // layout lacks.
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
