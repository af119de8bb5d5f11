/*
 * Binds the limited connection layout: a ConstraintLayout root holding a FrameLayout container.
 * inflate builds the tree and passes its root to bind, which finds the container by id and wraps
 * both views, or throws naming the missing id.
 */
package com.ixtatia.mycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtatia.mycar.R;

public final class LimitedConnectionViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout limitedConnectionContainer;

  private LimitedConnectionViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout limitedConnectionContainer) {
    this.rootView = rootView;
    this.limitedConnectionContainer = limitedConnectionContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LimitedConnectionViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LimitedConnectionViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then calling addView means the parent only lends layout
    // params during inflation, and attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.limited_connection_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LimitedConnectionViewBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.limited_connection_container;
      // bind can also be called directly on an existing root, which must be a ConstraintLayout
      // containing this child.
      FrameLayout limitedConnectionContainer = ViewBindings.findChildViewById(rootView, id);
      if (limitedConnectionContainer == null) {
        break missingId;
      }

      // The root cast comes after the lookup, so a missing container is reported first even when
      // the root type is also wrong.
      return new LimitedConnectionViewBinding((ConstraintLayout) rootView,
          limitedConnectionContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
