/*
 * Wraps the home header info layout, whose root is itself a serif headline text view, so bind
 * searches for nothing: it casts the root and stores it as both rootView and modelName. inflate
 * creates that view from the layout and passes it to bind.
 */
package com.ixtatia.mycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixtatia.mycar.R;
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBHeadline3SerifTextView;

/** Binding for view {@code item_home_header_info.xml}. */
public final class ItemHomeHeaderInfoBinding implements ViewBinding {
  @NonNull private final MBHeadline3SerifTextView rootView;

  @NonNull public final MBHeadline3SerifTextView modelName;

  private ItemHomeHeaderInfoBinding(
      @NonNull MBHeadline3SerifTextView rootView, @NonNull MBHeadline3SerifTextView modelName) {
    this.rootView = rootView;
    this.modelName = modelName;
  }

  @Override
  @NonNull
  public MBHeadline3SerifTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeHeaderInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeHeaderInfoBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_home_header_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeHeaderInfoBinding bind(@NonNull View rootView) {
    // With no child lookups there is no id to report, so a null root is rejected directly with the
    // message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout root is some other view type.
    MBHeadline3SerifTextView modelName = (MBHeadline3SerifTextView) rootView;

    return new ItemHomeHeaderInfoBinding((MBHeadline3SerifTextView) rootView, modelName);
  }
}
