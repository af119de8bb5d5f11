/*
 * Binds the radio option item layout, whose LinearLayout root holds a divider and a radio button.
 * inflate creates the layout and hands its root to bind, which requires both children and
 * otherwise throws with the missing id's name.
 */
package com.ixtatia.ris.enterprise.rcp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtatia.ris.enterprise.rcp.R;
import com.branovex.mbuidesignkit.interoperability.widgets.radiobuttons.MBRadioButton;

/**
 * A view binding for the {@code item_radio_adapter.xml} layout.
 */
public final class ItemRadioAdapterBinding implements ViewBinding {
  /**
   * The same object as llRoot; both are set from the view passed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final MBRadioButton rbOption;

  private ItemRadioAdapterBinding(@NonNull LinearLayout rootView, @NonNull View divider,
      @NonNull LinearLayout llRoot, @NonNull MBRadioButton rbOption) {
    this.rootView = rootView;
    this.divider = divider;
    this.llRoot = llRoot;
    this.rbOption = rbOption;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRadioAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRadioAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind sees this item's root; adding it to parent happens
    // afterwards if requested.
    View root = inflater.inflate(R.layout.item_radio_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRadioAdapterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The root is not searched for as a child, because findChildViewById looks only below
      // rootView; the field is filled by casting rootView itself, which fails only with a
      // ClassCastException for a root that is not a LinearLayout.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.rb_option;
      MBRadioButton rbOption = ViewBindings.findChildViewById(rootView, id);
      if (rbOption == null) {
        break missingId;
      }

      return new ItemRadioAdapterBinding((LinearLayout) rootView, divider, llRoot, rbOption);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
