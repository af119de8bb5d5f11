/*
 * Binds the item_customize_news_flash_divider layout to a typed holder. Either inflate method
 * builds the view tree and passes it to bind, which looks up the one required child and wraps it
 * together with the LinearLayout root. Callers read dividerShadowSecond directly and use getRoot
 * to place the row in a container.
 */
package com.ixtatia.mycar.app.leafpages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtatia.mycar.app.leafpages.R;

public final class ItemCustomizeNewsFlashDividerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View dividerShadowSecond;

  private ItemCustomizeNewsFlashDividerBinding(@NonNull LinearLayout rootView,
      @NonNull View dividerShadowSecond) {
    this.rootView = rootView;
    this.dividerShadowSecond = dividerShadowSecond;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCustomizeNewsFlashDividerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCustomizeNewsFlashDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build the root's layout params from the parent.
    // attachToRoot stays false, so the view is added to parent only below, and only when asked.
    View root = inflater.inflate(R.layout.item_customize_news_flash_divider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCustomizeNewsFlashDividerBinding bind(@NonNull View rootView) {
    int id;
    // A lookup that returns null breaks out of this block, so id still holds the missing view's ID
    // for the message below. The cast to LinearLayout runs only after the child is found.
    missingId: {
      id = R.id.divider_shadow_second;
      View dividerShadowSecond = ViewBindings.findChildViewById(rootView, id);
      if (dividerShadowSecond == null) {
        break missingId;
      }

      return new ItemCustomizeNewsFlashDividerBinding((LinearLayout) rootView, dividerShadowSecond);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
