/*
 * Wraps the inflated what-is-new overview dialog layout so its four child views (bullet-point
 * list, description, header image and title) are reachable through final fields. Both inflate
 * overloads build the tree from R.layout.dialog_what_is_new_feature_overview and pass its root to
 * bind. bind looks up each child by id in a fixed order and either returns a new binding or throws
 * naming the first id it did not find.
 */
package com.ixtatia.mycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBHeadline4SerifTextView;
import com.ixtatia.mbuikit.widgets.textviews.MBSubtitle2TextView;
import com.ixtatia.mycar.R;

public final class DialogWhatIsNewFeatureOverviewBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the root view to ConstraintLayout, so another root type throws
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView bulletPointList;

  @NonNull
  public final MBSubtitle2TextView description;

  @NonNull
  public final ImageView headerImage;

  @NonNull
  public final MBHeadline4SerifTextView title;

  private DialogWhatIsNewFeatureOverviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView bulletPointList, @NonNull MBSubtitle2TextView description,
      @NonNull ImageView headerImage, @NonNull MBHeadline4SerifTextView title) {
    this.rootView = rootView;
    this.bulletPointList = bulletPointList;
    this.description = description;
    this.headerImage = headerImage;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWhatIsNewFeatureOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWhatIsNewFeatureOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; a given parent only supplies layout params, and attachToParent
    // true requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.dialog_what_is_new_feature_overview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWhatIsNewFeatureOverviewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // If bullet_point_list is found but description is not, id stays at R.id.description, the
    // header_image and title lookups are skipped, and the exception names description.
    missingId: {
      id = R.id.bullet_point_list;
      RecyclerView bulletPointList = ViewBindings.findChildViewById(rootView, id);
      if (bulletPointList == null) {
        break missingId;
      }

      id = R.id.description;
      MBSubtitle2TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.header_image;
      ImageView headerImage = ViewBindings.findChildViewById(rootView, id);
      if (headerImage == null) {
        break missingId;
      }

      id = R.id.title;
      MBHeadline4SerifTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded.
      return new DialogWhatIsNewFeatureOverviewBinding((ConstraintLayout) rootView, bulletPointList,
          description, headerImage, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
