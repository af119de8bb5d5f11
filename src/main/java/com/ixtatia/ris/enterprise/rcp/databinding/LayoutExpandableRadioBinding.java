/*
 * Binds the expandable radio layout: a LinearLayout root holding a FrameLayout container, a
 * LinearLayout container and a radio button. inflate creates the layout and gives its root to
 * bind. bind finds the three children in order, throwing with the first missing id's name, and
 * then reuses the root as rootContainer.
 */
package com.ixtatia.ris.enterprise.rcp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtatia.ris.enterprise.rcp.R;
import com.branovex.mbuidesignkit.interoperability.widgets.radiobuttons.MBRadioButton;

/**
 * A view binding for the {@code layout_expandable_radio.xml} layout.
 */
public final class LayoutExpandableRadioBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flExpandableContainer;

  @NonNull
  public final LinearLayout llExpandableContainer;

  @NonNull
  public final MBRadioButton radioExpandable;

  /**
   * Refers to the same LinearLayout as rootView.
   */
  @NonNull
  public final LinearLayout rootContainer;

  private LayoutExpandableRadioBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flExpandableContainer, @NonNull LinearLayout llExpandableContainer,
      @NonNull MBRadioButton radioExpandable, @NonNull LinearLayout rootContainer) {
    this.rootView = rootView;
    this.flExpandableContainer = flExpandableContainer;
    this.llExpandableContainer = llExpandableContainer;
    this.radioExpandable = radioExpandable;
    this.rootContainer = rootContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutExpandableRadioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutExpandableRadioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached by the inflater, so inflate returns the layout root; attachment, if requested,
    // follows with addView on a non-null parent.
    View root = inflater.inflate(R.layout.layout_expandable_radio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutExpandableRadioBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Children are resolved in the order fl_expandable_container, ll_expandable_container,
      // radio_expandable; the first null one decides which id the exception names.
      id = R.id.fl_expandable_container;
      FrameLayout flExpandableContainer = ViewBindings.findChildViewById(rootView, id);
      if (flExpandableContainer == null) {
        break missingId;
      }

      id = R.id.ll_expandable_container;
      LinearLayout llExpandableContainer = ViewBindings.findChildViewById(rootView, id);
      if (llExpandableContainer == null) {
        break missingId;
      }

      id = R.id.radio_expandable;
      MBRadioButton radioExpandable = ViewBindings.findChildViewById(rootView, id);
      if (radioExpandable == null) {
        break missingId;
      }

      // Filled from rootView instead of a lookup, because findChildViewById searches only beneath
      // rootView; it is assigned after the child checks, so a missing child is reported before a
      // wrong root type would be.
      LinearLayout rootContainer = (LinearLayout) rootView;

      return new LayoutExpandableRadioBinding((LinearLayout) rootView, flExpandableContainer,
          llExpandableContainer, radioExpandable, rootContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
