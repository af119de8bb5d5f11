/*
 * Wraps the view_holder_remote_controls layout, whose FrameLayout root holds a RecyclerView.
 * inflate builds the tree and passes it to bind, which finds the recycler by id or throws with the
 * missing id's name. The root is exposed twice, through getRoot and as remoteControlAllLayout, and
 * both are the same object.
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

public final class ViewHolderRemoteControlsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView recyclerRemoteControl;

  /**
   * Not looked up: bind assigns the root itself here, so this field and rootView always refer to
   * the same FrameLayout.
   */
  @NonNull
  public final FrameLayout remoteControlAllLayout;

  private ViewHolderRemoteControlsBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView recyclerRemoteControl,
      @NonNull FrameLayout remoteControlAllLayout) {
    this.rootView = rootView;
    this.recyclerRemoteControl = recyclerRemoteControl;
    this.remoteControlAllLayout = remoteControlAllLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderRemoteControlsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderRemoteControlsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, since the root is added with parent.addView
    // after inflation.
    View root = inflater.inflate(R.layout.view_holder_remote_controls, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderRemoteControlsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and its id is reported.
    int id;
    missingId: {
      id = R.id.recycler_remote_control;
      RecyclerView recyclerRemoteControl = ViewBindings.findChildViewById(rootView, id);
      if (recyclerRemoteControl == null) {
        break missingId;
      }

      // The root is taken by a cast rather than a child search. A root of another type fails with
      // ClassCastException, not the missing-view message.
      FrameLayout remoteControlAllLayout = (FrameLayout) rootView;

      return new ViewHolderRemoteControlsBinding((FrameLayout) rootView, recyclerRemoteControl,
          remoteControlAllLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
