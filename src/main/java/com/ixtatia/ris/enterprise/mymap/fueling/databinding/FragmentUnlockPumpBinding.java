/*
 * Binds the unlock-pump screen layout to typed view references under a ConstraintLayout root. The
 * fields include a ComposeView for embedded Compose content, a loading spinner, a processing text
 * and custom headline and bottom-info containers. Both inflate overloads inflate the layout and
 * then call bind. bind resolves eight child IDs in a fixed order and builds the object only when
 * all of them are found, so callers can use every field without a null check.
 */
package com.ixtatia.ris.enterprise.mymap.fueling.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtatia.mbuikit.widgets.loadingindicators.MBLoadingSpinner;
import com.ixtatia.mbuikit.widgets.textviews.MBSubtitle1TextView;
import com.ixtatia.ris.enterprise.mymap.fueling.R;
import com.ixtatia.ris.enterprise.mymap.fueling.ui.widget.BottomInfoContainer;
import com.ixtatia.ris.enterprise.mymap.fueling.ui.widget.HeadlineContainer;

public final class FragmentUnlockPumpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView carImageView;

  @NonNull
  public final HeadlineContainer headlineContent;

  @NonNull
  public final MBLoadingSpinner loadingBar;

  @NonNull
  public final ImageView lockOpen;

  @NonNull
  public final ComposeView processSelectionView;

  @NonNull
  public final BottomInfoContainer pumpingBottomInfoContainer;

  @NonNull
  public final MBSubtitle1TextView txtProcessing;

  @NonNull
  public final LinearLayout userDataContainer;

  private FragmentUnlockPumpBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView carImageView, @NonNull HeadlineContainer headlineContent,
      @NonNull MBLoadingSpinner loadingBar, @NonNull ImageView lockOpen,
      @NonNull ComposeView processSelectionView,
      @NonNull BottomInfoContainer pumpingBottomInfoContainer,
      @NonNull MBSubtitle1TextView txtProcessing, @NonNull LinearLayout userDataContainer) {
    this.rootView = rootView;
    this.carImageView = carImageView;
    this.headlineContent = headlineContent;
    this.loadingBar = loadingBar;
    this.lockOpen = lockOpen;
    this.processSelectionView = processSelectionView;
    this.pumpingBottomInfoContainer = pumpingBottomInfoContainer;
    this.txtProcessing = txtProcessing;
    this.userDataContainer = userDataContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUnlockPumpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUnlockPumpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attach false lets the inflater use parent's layout parameters
    // without attaching the view. The explicit addView below attaches it only on request, and then
    // parent must not be null.
    View root = inflater.inflate(R.layout.fragment_unlock_pump, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUnlockPumpBinding bind(@NonNull View rootView) {
    // id is updated before each lookup, so it always names the view currently being searched for.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first view that is missing. For example, if
      // car_image_view and headlineContent are both found but loading_bar is absent, the loop
      // breaks with id equal to R.id.loading_bar. Only that one ID is reported, even if later
      // views are missing too.
      id = R.id.car_image_view;
      AppCompatImageView carImageView = ViewBindings.findChildViewById(rootView, id);
      if (carImageView == null) {
        break missingId;
      }

      id = R.id.headlineContent;
      HeadlineContainer headlineContent = ViewBindings.findChildViewById(rootView, id);
      if (headlineContent == null) {
        break missingId;
      }

      id = R.id.loading_bar;
      MBLoadingSpinner loadingBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingBar == null) {
        break missingId;
      }

      id = R.id.lock_open;
      ImageView lockOpen = ViewBindings.findChildViewById(rootView, id);
      if (lockOpen == null) {
        break missingId;
      }

      id = R.id.processSelectionView;
      // The ComposeView is only located here. Content must be set on it elsewhere before it shows
      // anything.
      ComposeView processSelectionView = ViewBindings.findChildViewById(rootView, id);
      if (processSelectionView == null) {
        break missingId;
      }

      id = R.id.pumping_bottom_info_container;
      BottomInfoContainer pumpingBottomInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (pumpingBottomInfoContainer == null) {
        break missingId;
      }

      id = R.id.txt_processing;
      MBSubtitle1TextView txtProcessing = ViewBindings.findChildViewById(rootView, id);
      if (txtProcessing == null) {
        break missingId;
      }

      id = R.id.user_data_container;
      LinearLayout userDataContainer = ViewBindings.findChildViewById(rootView, id);
      if (userDataContainer == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast fails after all eight lookups have
      // passed.
      return new FragmentUnlockPumpBinding((ConstraintLayout) rootView, carImageView,
          headlineContent, loadingBar, lockOpen, processSelectionView, pumpingBottomInfoContainer,
          txtProcessing, userDataContainer);
    }
    // The error path is reached only through a break, and it converts id to a readable resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
