/*
 * Wraps the dialog_app_configurator layout: a ConstraintLayout root holding one RecyclerView.
 * inflate builds the tree without letting the inflater attach it, and bind looks up the single
 * required child before creating the binding.
 */
package com.ixtatia.mycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtatia.mycar.R;

public final class DialogAppConfiguratorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView appConfiguratorRecycler;

  private DialogAppConfiguratorBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView appConfiguratorRecycler) {
    this.rootView = rootView;
    this.appConfiguratorRecycler = appConfiguratorRecycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAppConfiguratorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAppConfiguratorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_app_configurator, parent, false);
    // Attaching by hand keeps the bound root as the inflated layout, but it requires a non-null
    // parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAppConfiguratorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.app_configurator_recycler;
      // A null result, or a view of another class under this id, stops binding here with an
      // exception rather than producing an incomplete object.
      RecyclerView appConfiguratorRecycler = ViewBindings.findChildViewById(rootView, id);
      if (appConfiguratorRecycler == null) {
        break missingId;
      }

      return new DialogAppConfiguratorBinding((ConstraintLayout) rootView,
          appConfiguratorRecycler);
    }
    // Reached only through the break, so id is always the RecyclerView's id at this point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
