/*
 * Gives typed access to the five child views of the item_what_is_new_bullet_point_with_arrow
 * layout. Both inflate overloads inflate the layout and pass its root to bind. bind looks up every
 * child by id and only then calls the private constructor, so each field of a returned instance is
 * non-null. Callers read the public fields to fill the row and place getRoot in their own view
 * hierarchy.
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

public final class ItemWhatIsNewBulletPointWithArrowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView chevron;

  @NonNull
  public final MBBody1TextView description;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final MBSubtitle2TextView title;

  private ItemWhatIsNewBulletPointWithArrowBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView chevron, @NonNull MBBody1TextView description, @NonNull View divider,
      @NonNull ImageView icon, @NonNull MBSubtitle2TextView title) {
    this.rootView = rootView;
    this.chevron = chevron;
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
  public static ItemWhatIsNewBulletPointWithArrowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWhatIsNewBulletPointWithArrowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build the root's layout params from it.
    // Attaching is done by hand, so the returned view is always the inflated root. If
    // attachToParent is true and parent is null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_what_is_new_bullet_point_with_arrow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWhatIsNewBulletPointWithArrowBinding bind(@NonNull View rootView) {
    int id;
    // Children are tried in a fixed order, and id always holds the current one, so a break leaves
    // id at the first missing child. For example, with chevron found but description absent, the
    // exception names R.id.description and the later ids are never checked.
    missingId: {
      id = R.id.chevron;
      ImageView chevron = ViewBindings.findChildViewById(rootView, id);
      if (chevron == null) {
        break missingId;
      }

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

      return new ItemWhatIsNewBulletPointWithArrowBinding((ConstraintLayout) rootView, chevron,
          description, divider, icon, title);
    }
    // getResourceName returns the full package:type/entry name, so the message points at the
    // layout id that is absent rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
