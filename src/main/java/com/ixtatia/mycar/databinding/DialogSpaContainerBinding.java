/*
 * Wraps dialog_spa_container, whose ConstraintLayout root must contain a SpaWebView with id spa.
 * Both inflate paths inflate the layout, optionally add it to parent, and then call bind. bind
 * looks up the web view and throws a NullPointerException naming the id if it is not found.
 */
package com.ixtatia.mycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtatia.mycar.R;
import com.ixtatia.mycar.screen.leafpage.spa.webview.SpaWebView;

public final class DialogSpaContainerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SpaWebView spa;

  private DialogSpaContainerBinding(@NonNull ConstraintLayout rootView, @NonNull SpaWebView spa) {
    this.rootView = rootView;
    this.spa = spa;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSpaContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSpaContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done here rather than by the inflater, so parent supplies layout params while
    // bind still receives the inflated root itself.
    View root = inflater.inflate(R.layout.dialog_spa_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSpaContainerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.spa;
      SpaWebView spa = ViewBindings.findChildViewById(rootView, id);
      if (spa == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the passed view is not a ConstraintLayout.
      return new DialogSpaContainerBinding((ConstraintLayout) rootView, spa);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
