/*
 * Holds non-null handles to the spinner and hint text of the view_mb_selectable_values layout.
 * inflate attaches the layout to the given parent and binds from that parent, which becomes the
 * root. bind finds both views by id, spinner first and then hint, and throws a
 * NullPointerException naming the first one that is absent.
 */
package com.ixtatia.mbappfamily.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtatia.mbappfamily.R;
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody2TextView;

public final class ViewMbSelectableValuesBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final Spinner spinner;

  @NonNull
  public final MBBody2TextView tvHint;

  private ViewMbSelectableValuesBinding(@NonNull View rootView, @NonNull Spinner spinner,
      @NonNull MBBody2TextView tvHint) {
    this.rootView = rootView;
    this.spinner = spinner;
    this.tvHint = tvHint;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMbSelectableValuesBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation alone does not stop a null at run time, and parent is needed both as the
    // attach target and as the root to search.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the views to parent, and its result is not used because
    // bind then searches from parent directly.
    inflater.inflate(R.layout.view_mb_selectable_values, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewMbSelectableValuesBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.spinner;
      // A view with this id but of another class fails the cast with a ClassCastException rather
      // than taking the missing-view path.
      Spinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      MBBody2TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      return new ViewMbSelectableValuesBinding(rootView, spinner, tvHint);
    }
    // Converts the failing id to its full resource name so the message says which of the two views
    // was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
