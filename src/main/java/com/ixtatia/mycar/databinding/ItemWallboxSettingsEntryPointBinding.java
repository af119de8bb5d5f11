/*
 * Inflates or wraps the wallbox settings entry-point row and exposes five children: two
 * ImageViews, an MBLoadingSpinner and two text views. bind resolves them in the order chevron,
 * icon, loading, status, title. It either returns a complete binding or throws a
 * NullPointerException naming the first ID it could not find. The inflate overloads always end in
 * bind, the only caller of the private constructor.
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

import com.ixtatia.mbuikit.widgets.loadingindicators.MBLoadingSpinner;
import com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView;
import com.ixtatia.mbuikit.widgets.textviews.MBSubtitle2TextView;
import com.ixtatia.mycar.R;

public final class ItemWallboxSettingsEntryPointBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView chevron;

  @NonNull
  public final ImageView icon;

  /**
   * This class never changes the visibility of loading or status, so callers set both.
   */
  @NonNull
  public final MBLoadingSpinner loading;

  @NonNull
  public final MBSubtitle2TextView status;

  @NonNull
  public final MBBody1TextView title;

  private ItemWallboxSettingsEntryPointBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView chevron, @NonNull ImageView icon, @NonNull MBLoadingSpinner loading,
      @NonNull MBSubtitle2TextView status, @NonNull MBBody1TextView title) {
    this.rootView = rootView;
    this.chevron = chevron;
    this.icon = icon;
    this.loading = loading;
    this.status = status;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWallboxSettingsEntryPointBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWallboxSettingsEntryPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false here regardless of the flag, so root stays the item itself. The flag is
    // honoured by the addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_wallbox_settings_entry_point, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWallboxSettingsEntryPointBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child; id then holds that child's ID.
    int id;
    // If both icon and title are missing, the exception names icon, because its check comes
    // earlier in this sequence.
    missingId: {
      id = R.id.chevron;
      ImageView chevron = ViewBindings.findChildViewById(rootView, id);
      if (chevron == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.loading;
      MBLoadingSpinner loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.status;
      MBSubtitle2TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.title;
      MBBody1TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ItemWallboxSettingsEntryPointBinding((ConstraintLayout) rootView, chevron, icon,
          loading, status, title);
    }
    // Converts the failing numeric ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
