/*
 * Wraps the item_customize_news_flash_header layout, whose root is itself the header text view, so
 * the binding holds one view under two fields. Both inflate overloads end in bind, which checks
 * for null and casts the root rather than searching for children.
 */
package com.ixtatia.mycar.app.leafpages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixtatia.mycar.app.leafpages.R;
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBOverlineTextView;

public final class ItemCustomizeNewsFlashHeaderBinding implements ViewBinding {
  @NonNull
  private final MBOverlineTextView rootView;

  /**
   * Same object as rootView; bind assigns both from the single root view.
   */
  @NonNull
  public final MBOverlineTextView tvHeader;

  private ItemCustomizeNewsFlashHeaderBinding(@NonNull MBOverlineTextView rootView,
      @NonNull MBOverlineTextView tvHeader) {
    this.rootView = rootView;
    this.tvHeader = tvHeader;
  }

  @Override
  @NonNull
  public MBOverlineTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCustomizeNewsFlashHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCustomizeNewsFlashHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_customize_news_flash_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCustomizeNewsFlashHeaderBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other class fails here with ClassCastException. No child lookup is done, since
    // the header is the root itself.
    MBOverlineTextView tvHeader = (MBOverlineTextView) rootView;

    return new ItemCustomizeNewsFlashHeaderBinding((MBOverlineTextView) rootView, tvHeader);
  }
}
