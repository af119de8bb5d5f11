/*
 * Binds the limited connection view, whose root is a FrameLayout holding the scene_root
 * FrameLayout. inflate builds the layout and attaches it to a parent only when asked. bind finds
 * scene_root by id and throws with its resource name when it is absent.
 */
package com.ixtatia.ris.enterprise.shared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ixtatia.ris.enterprise.shared.R;

/**
 * Binds view_limited_connection.
 */
public final class ViewLimitedConnectionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout sceneRoot;

  private ViewLimitedConnectionBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout sceneRoot) {
    this.rootView = rootView;
    this.sceneRoot = sceneRoot;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLimitedConnectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLimitedConnectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params at this point; the root is added to it afterwards, and
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.view_limited_connection, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent for this addView call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLimitedConnectionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.scene_root;
      // The lookup searches below rootView for the scene_root id, and the result is assigned as a
      // FrameLayout.
      FrameLayout sceneRoot = ViewBindings.findChildViewById(rootView, id);
      if (sceneRoot == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so a root of any other type throws ClassCastException.
      return new ViewLimitedConnectionBinding((FrameLayout) rootView, sceneRoot);
    }
    // When scene_root is missing, its id is turned into a readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
