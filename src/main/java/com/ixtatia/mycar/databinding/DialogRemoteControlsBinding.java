/*
 * Wraps the dialog_remote_controls layout in an object with typed references. inflate creates the
 * tree and passes its root to bind. bind finds three descendants by id and reuses the root itself
 * as a fourth reference. If a lookup fails, no binding is built and an exception names the missing
 * id.
 */
package com.ixtatia.mycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtatia.mycar.R;
import com.ixtatia.mycar.screen.shared.header.LeafPageHeaderView;

public final class DialogRemoteControlsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LeafPageHeaderView header;

  @NonNull
  public final RecyclerView recyclerRemoteControlsParent;

  @NonNull
  public final FrameLayout remoteControlsSnackbarContainer;

  /**
   * This field holds the same object as rootView, so getRoot() and rootContainer are
   * interchangeable.
   */
  @NonNull
  public final ConstraintLayout rootContainer;

  private DialogRemoteControlsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LeafPageHeaderView header,
      @NonNull RecyclerView recyclerRemoteControlsParent,
      @NonNull FrameLayout remoteControlsSnackbarContainer,
      @NonNull ConstraintLayout rootContainer) {
    this.rootView = rootView;
    this.header = header;
    this.recyclerRemoteControlsParent = recyclerRemoteControlsParent;
    this.remoteControlsSnackbarContainer = remoteControlsSnackbarContainer;
    this.rootContainer = rootContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRemoteControlsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRemoteControlsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes the inflater return the new root, which bind needs.
    // Attaching happens explicitly afterwards, and only when a non-null parent is given.
    View root = inflater.inflate(R.layout.dialog_remote_controls, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout, since it is cast twice below. header,
   * recycler_remote_controls_parent and remote_controls_snackbar_container must be found among its
   * descendants.
   */
  @NonNull
  public static DialogRemoteControlsBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error path with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.header;
      LeafPageHeaderView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.recycler_remote_controls_parent;
      RecyclerView recyclerRemoteControlsParent = ViewBindings.findChildViewById(rootView, id);
      if (recyclerRemoteControlsParent == null) {
        break missingId;
      }

      id = R.id.remote_controls_snackbar_container;
      FrameLayout remoteControlsSnackbarContainer = ViewBindings.findChildViewById(rootView, id);
      if (remoteControlsSnackbarContainer == null) {
        break missingId;
      }

      // No lookup is made for rootContainer. findChildViewById skips the root, so this field can
      // only come from casting rootView.
      ConstraintLayout rootContainer = (ConstraintLayout) rootView;

      // Reached only after all three lookups succeed. If the snackbar container alone were
      // missing, id would still hold R.id.remote_controls_snackbar_container at the break, and the
      // message would name it.
      return new DialogRemoteControlsBinding((ConstraintLayout) rootView, header,
          recyclerRemoteControlsParent, remoteControlsSnackbarContainer, rootContainer);
    }
    // The message uses the package:type/entry form returned by getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
