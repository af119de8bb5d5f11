/*
 * Binds the view_holder_remote_controls_expiring_soon layout: a CardView root holding a chevron
 * image, an icon and an MBBody1TextView title. bind checks the children in the order chevron,
 * icon, title and stops at the first missing one, reporting its name in a NullPointerException.
 * contentContainer is not a separate child but the root card itself, so getRoot and that field
 * return the same object.
 */
package com.ixtatia.mycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView;
import com.ixtatia.mycar.R;

/**
 * A view binding class for the layout <code>view_holder_remote_controls_expiring_soon</code>.
 * Provides references to all views that have an id. Layouts can be inflated with this class.
 */
public final class ViewHolderRemoteControlsExpiringSoonBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView chevron;

  /**
   * Same CardView as rootView; bind sets it from the root instead of finding it by id.
   */
  @NonNull
  public final CardView contentContainer;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final MBBody1TextView title;

  private ViewHolderRemoteControlsExpiringSoonBinding(@NonNull CardView rootView,
      @NonNull ImageView chevron, @NonNull CardView contentContainer, @NonNull ImageView icon,
      @NonNull MBBody1TextView title) {
    this.rootView = rootView;
    this.chevron = chevron;
    this.contentContainer = contentContainer;
    this.icon = icon;
    this.title = title;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderRemoteControlsExpiringSoonBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderRemoteControlsExpiringSoonBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent without attaching lets the root take its layout params from the parent.
    // addView then attaches it only when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_holder_remote_controls_expiring_soon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderRemoteControlsExpiringSoonBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and its id is reported.
    int id;
    missingId: {
      id = R.id.chevron;
      ImageView chevron = ViewBindings.findChildViewById(rootView, id);
      if (chevron == null) {
        break missingId;
      }

      // Taken between the chevron and icon lookups without changing id. A failure here is a
      // ClassCastException, not the missing-view message.
      CardView contentContainer = (CardView) rootView;

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.title;
      MBBody1TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ViewHolderRemoteControlsExpiringSoonBinding((CardView) rootView, chevron,
          contentContainer, icon, title);
    }
    // Worked case: with chevron present and icon absent, id still holds R.id.icon when the break
    // happens, so the message names icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
