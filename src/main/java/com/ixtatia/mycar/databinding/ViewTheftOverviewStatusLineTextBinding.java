/*
 * Binds the theft overview status line layout. Its ConstraintLayout root holds an icon, two framed
 * icon containers marked blue and grey, a title, a subtitle and two caption number texts. Unlike
 * the parent-filling bindings, inflate creates a separate root view and attaches it only when
 * asked, and getRoot is typed as ConstraintLayout. bind checks the seven children in a fixed order
 * and then casts the given root, so a caller binding an existing view must pass the layout's
 * ConstraintLayout root.
 */
package com.ixtatia.mycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView;
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody2TextView;
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBCaptionTextView;
import com.ixtatia.mycar.R;

public final class ViewTheftOverviewStatusLineTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageLeftIcon;

  @NonNull
  public final FrameLayout imageLeftIconBlue;

  @NonNull
  public final FrameLayout imageLeftIconGrey;

  @NonNull
  public final MBBody2TextView tvOverviewStatusSubtitle;

  @NonNull
  public final MBBody1TextView tvOverviewStatusTitle;

  @NonNull
  public final MBCaptionTextView tvStatusNumberBlue;

  @NonNull
  public final MBCaptionTextView tvStatusNumberGrey;

  private ViewTheftOverviewStatusLineTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageLeftIcon, @NonNull FrameLayout imageLeftIconBlue,
      @NonNull FrameLayout imageLeftIconGrey, @NonNull MBBody2TextView tvOverviewStatusSubtitle,
      @NonNull MBBody1TextView tvOverviewStatusTitle, @NonNull MBCaptionTextView tvStatusNumberBlue,
      @NonNull MBCaptionTextView tvStatusNumberGrey) {
    this.rootView = rootView;
    this.imageLeftIcon = imageLeftIcon;
    this.imageLeftIconBlue = imageLeftIconBlue;
    this.imageLeftIconGrey = imageLeftIconGrey;
    this.tvOverviewStatusSubtitle = tvOverviewStatusSubtitle;
    this.tvOverviewStatusTitle = tvOverviewStatusTitle;
    this.tvStatusNumberBlue = tvStatusNumberBlue;
    this.tvStatusNumberGrey = tvStatusNumberGrey;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTheftOverviewStatusLineTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTheftOverviewStatusLineTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build LayoutParams that fit parent without
    // adding the view. If attachToParent is true, parent must be non-null, or the addView call
    // below throws a NullPointerException.
    View root = inflater.inflate(R.layout.view_theft_overview_status_line_text, parent, false);
    if (attachToParent) {
      // Attaching here rather than through the inflater keeps root, not parent, as the value
      // returned, so bind always receives the layout's own root.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTheftOverviewStatusLineTextBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.image_left_icon;
      ImageView imageLeftIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageLeftIcon == null) {
        break missingId;
      }

      id = R.id.image_left_icon_blue;
      // The blue and grey containers are both FrameLayouts, so only their IDs keep them apart.
      FrameLayout imageLeftIconBlue = ViewBindings.findChildViewById(rootView, id);
      if (imageLeftIconBlue == null) {
        break missingId;
      }

      id = R.id.image_left_icon_grey;
      FrameLayout imageLeftIconGrey = ViewBindings.findChildViewById(rootView, id);
      if (imageLeftIconGrey == null) {
        break missingId;
      }

      id = R.id.tv_overview_status_subtitle;
      MBBody2TextView tvOverviewStatusSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOverviewStatusSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_overview_status_title;
      MBBody1TextView tvOverviewStatusTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOverviewStatusTitle == null) {
        break missingId;
      }

      id = R.id.tv_status_number_blue;
      MBCaptionTextView tvStatusNumberBlue = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusNumberBlue == null) {
        break missingId;
      }

      id = R.id.tv_status_number_grey;
      MBCaptionTextView tvStatusNumberGrey = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusNumberGrey == null) {
        break missingId;
      }

      // The cast runs only after all seven lookups succeed, so a root of any other type passes
      // every check and then fails here with a ClassCastException.
      return new ViewTheftOverviewStatusLineTextBinding((ConstraintLayout) rootView, imageLeftIcon,
          imageLeftIconBlue, imageLeftIconGrey, tvOverviewStatusSubtitle, tvOverviewStatusTitle,
          tvStatusNumberBlue, tvStatusNumberGrey);
    }
    // id holds the ID set just before the failed lookup, so the exception names that view's
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
