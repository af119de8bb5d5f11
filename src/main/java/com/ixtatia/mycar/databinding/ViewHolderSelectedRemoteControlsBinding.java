/*
 * Binds the view_holder_selected_remote_controls layout: a FrameLayout root holding one
 * RecyclerView. Inflation goes through bind, which either returns an immutable binding with the
 * recycler found by id or throws naming the missing id. Unlike the remote controls binding, the
 * root is exposed only through getRoot.
 */
package com.ixtatia.mycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtatia.mycar.R;

public final class ViewHolderSelectedRemoteControlsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView recyclerRemoteControl;

  private ViewHolderSelectedRemoteControlsBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView recyclerRemoteControl) {
    this.rootView = rootView;
    this.recyclerRemoteControl = recyclerRemoteControl;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderSelectedRemoteControlsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderSelectedRemoteControlsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here, and attachToParent decides separately whether
    // addView runs. true requires a non-null parent.
    View root = inflater.inflate(R.layout.view_holder_selected_remote_controls, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderSelectedRemoteControlsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and its id is reported.
    int id;
    missingId: {
      id = R.id.recycler_remote_control;
      // This uses R.id.recycler_remote_control, the same id the remote controls layout uses. Each
      // binding searches only under its own root, so the two do not clash.
      RecyclerView recyclerRemoteControl = ViewBindings.findChildViewById(rootView, id);
      if (recyclerRemoteControl == null) {
        break missingId;
      }

      return new ViewHolderSelectedRemoteControlsBinding((FrameLayout) rootView,
          recyclerRemoteControl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
