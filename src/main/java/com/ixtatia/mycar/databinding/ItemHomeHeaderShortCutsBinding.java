/*
 * Binds the home header shortcut row. inflate builds the layout, and bind finds the shortcut
 * RecyclerView below the LinearLayout root and keeps both. The binding sets no adapter or layout
 * manager on that list. A missing recycler_shortcuts id makes bind throw a NullPointerException
 * that names it.
 */
package com.ixtatia.mycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtatia.mycar.R;

/** Binding for view {@code item_home_header_short_cuts.xml}. */
public final class ItemHomeHeaderShortCutsBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;

  @NonNull public final RecyclerView recyclerShortcuts;

  private ItemHomeHeaderShortCutsBinding(
      @NonNull LinearLayout rootView, @NonNull RecyclerView recyclerShortcuts) {
    this.rootView = rootView;
    this.recyclerShortcuts = recyclerShortcuts;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeHeaderShortCutsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeHeaderShortCutsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; when attachToParent is true, the parent must be non-null for the
    // addView below.
    View root = inflater.inflate(R.layout.item_home_header_short_cuts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeHeaderShortCutsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This is the only required child, so it is the only id the error path can report.
      id = R.id.recycler_shortcuts;
      RecyclerView recyclerShortcuts = ViewBindings.findChildViewById(rootView, id);
      if (recyclerShortcuts == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new ItemHomeHeaderShortCutsBinding((LinearLayout) rootView, recyclerShortcuts);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
