/*
 * Inflates or wraps the what-is-new bullet-point item and exposes its description, divider, icon
 * and title. bind resolves them in that order and throws a NullPointerException naming the first
 * missing ID, so a returned binding always has all four. Both inflate forms end in bind, the only
 * caller of the private constructor.
 */
package com.ixtatia.mycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView;
import com.ixtatia.mbuikit.widgets.textviews.MBSubtitle2TextView;
import com.ixtatia.mycar.R;

public final class ItemWhatIsNewBulletPointBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MBBody1TextView description;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final MBSubtitle2TextView title;

  /**
   * Private, so instances exist only after the checks in bind have passed.
   */
  private ItemWhatIsNewBulletPointBinding(@NonNull ConstraintLayout rootView,
      @NonNull MBBody1TextView description, @NonNull View divider, @NonNull ImageView icon,
      @NonNull MBSubtitle2TextView title) {
    this.rootView = rootView;
    this.description = description;
    this.divider = divider;
    this.icon = icon;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWhatIsNewBulletPointBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWhatIsNewBulletPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached, so root is the item itself. When attachToParent is true, the view
    // is added by hand below, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_what_is_new_bullet_point, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWhatIsNewBulletPointBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child; id then holds that child's ID.
    int id;
    // The order of the checks sets the error text. With description and title both absent, only
    // description is reported.
    missingId: {
      id = R.id.description;
      MBBody1TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.title;
      MBSubtitle2TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast needs a ConstraintLayout root. Any other root type throws a ClassCastException
      // after every lookup has succeeded.
      return new ItemWhatIsNewBulletPointBinding((ConstraintLayout) rootView, description, divider,
          icon, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so callers of bind and of both inflate overloads never
    // receive a partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
