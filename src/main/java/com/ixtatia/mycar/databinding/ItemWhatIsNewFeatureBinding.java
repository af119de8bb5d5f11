/*
 * Binds the item_what_is_new_feature layout, a ConstraintLayout row with a badge, a barrier, a
 * chevron, a description, a divider, a CardView icon, a thumb and a title. inflate creates the
 * layout and hands its root to bind. bind resolves all eight children by id before the private
 * constructor runs, so a returned instance never holds a null field. The caller then reads the
 * fields to populate the row and shows getRoot.
 */
package com.ixtatia.mycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView;
import com.ixtatia.mbuikit.widgets.textviews.MBSubtitle2TextView;
import com.ixtatia.mycar.R;

public final class ItemWhatIsNewFeatureBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView badge;

  /**
   * A ConstraintLayout Barrier is a View, so it is looked up and required like the visible
   * children even though it only positions other views.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ImageView chevron;

  @NonNull
  public final MBBody1TextView description;

  @NonNull
  public final View divider;

  /**
   * Here the icon is a CardView container rather than an ImageView, so it has no image setter of
   * its own.
   */
  @NonNull
  public final CardView icon;

  @NonNull
  public final ImageView thumb;

  @NonNull
  public final MBSubtitle2TextView title;

  private ItemWhatIsNewFeatureBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView badge, @NonNull Barrier barrier, @NonNull ImageView chevron,
      @NonNull MBBody1TextView description, @NonNull View divider, @NonNull CardView icon,
      @NonNull ImageView thumb, @NonNull MBSubtitle2TextView title) {
    this.rootView = rootView;
    this.badge = badge;
    this.barrier = barrier;
    this.chevron = chevron;
    this.description = description;
    this.divider = divider;
    this.icon = icon;
    this.thumb = thumb;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWhatIsNewFeatureBinding inflate(@NonNull LayoutInflater inflater) {
    // A shorthand for a detached inflate: the root gets no parent-derived layout params until
    // someone adds it to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWhatIsNewFeatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater, so the value handed to bind is always the
    // inflated root and never the parent. addView attaches it afterwards only when asked.
    View root = inflater.inflate(R.layout.item_what_is_new_feature, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWhatIsNewFeatureBinding bind(@NonNull View rootView) {
    int id;
    // The label lets any failed lookup jump straight to the exception with id still set. For
    // example, if badge and barrier exist but chevron does not, id is R.id.chevron when the block
    // is left.
    missingId: {
      id = R.id.badge;
      ImageView badge = ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }

      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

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
      CardView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.thumb;
      ImageView thumb = ViewBindings.findChildViewById(rootView, id);
      if (thumb == null) {
        break missingId;
      }

      id = R.id.title;
      MBSubtitle2TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // This is reached only after all eight lookups succeed. The cast throws ClassCastException
      // if the layout root is not a ConstraintLayout.
      return new ItemWhatIsNewFeatureBinding((ConstraintLayout) rootView, badge, barrier, chevron,
          description, divider, icon, thumb, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
