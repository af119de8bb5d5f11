/*
 * Gives typed access to the store tab fragment's layout, whose FrameLayout root is the only view
 * it holds. Inflation leaves attaching to an explicit addView and then hands the root to bind,
 * which checks it for null and casts it. No child ids are looked up, so changes inside the layout
 * never make bind fail.
 */
package com.ixtatia.mycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ixtatia.mycar.R;

/**
 * Binds fragment_ecom_store_tab.
 */
public final class FragmentEcomStoreTabBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private FragmentEcomStoreTabBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEcomStoreTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEcomStoreTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_ecom_store_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEcomStoreTabBinding bind(@NonNull View rootView) {
    // This explicit check backs the @NonNull annotation, which Java callers are not forced to
    // honour; the exception message names the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new FragmentEcomStoreTabBinding((FrameLayout) rootView);
  }
}
