/*
 * Binds the children of the view_holder_wallbox_ota layout to typed final fields, so callers reach
 * them without repeated lookups. Both inflate overloads end in bind. bind looks up each required
 * child by id in a fixed order and either builds the binding or throws an exception naming the
 * first id it could not find. The root is cast to ConstraintLayout without a check, so the
 * layout's top element must be one.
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
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBSubtitle1TextView;
import com.ixtatia.mycar.R;

public final class ViewHolderWallboxOtaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View dividerTabs;

  @NonNull
  public final MBBody1TextView txtReleaseNotes;

  @NonNull
  public final MBBody1TextView txtReleaseNotesDate;

  @NonNull
  public final MBSubtitle1TextView txtVersion;

  @NonNull
  public final ImageView updateItemInfoButton;

  private ViewHolderWallboxOtaBinding(@NonNull ConstraintLayout rootView,
      @NonNull View dividerTabs, @NonNull MBBody1TextView txtReleaseNotes,
      @NonNull MBBody1TextView txtReleaseNotesDate, @NonNull MBSubtitle1TextView txtVersion,
      @NonNull ImageView updateItemInfoButton) {
    this.rootView = rootView;
    this.dividerTabs = dividerTabs;
    this.txtReleaseNotes = txtReleaseNotes;
    this.txtReleaseNotesDate = txtReleaseNotesDate;
    this.txtVersion = txtVersion;
    this.updateItemInfoButton = updateItemInfoButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderWallboxOtaBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root is detached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderWallboxOtaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the parent only supplies layout
    // params and the addView call below does the attaching. Passing attachToParent true with a
    // null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.view_holder_wallbox_ota, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderWallboxOtaBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id still holding that view's id. For example,
    // if txt_release_notes is absent, the divider lookup passes, id becomes
    // R.id.txt_release_notes, and the message names that entry.
    missingId: {
      id = R.id.divider_tabs;
      View dividerTabs = ViewBindings.findChildViewById(rootView, id);
      if (dividerTabs == null) {
        break missingId;
      }

      id = R.id.txt_release_notes;
      MBBody1TextView txtReleaseNotes = ViewBindings.findChildViewById(rootView, id);
      if (txtReleaseNotes == null) {
        break missingId;
      }

      id = R.id.txt_release_notes_date;
      MBBody1TextView txtReleaseNotesDate = ViewBindings.findChildViewById(rootView, id);
      if (txtReleaseNotesDate == null) {
        break missingId;
      }

      id = R.id.txt_version;
      MBSubtitle1TextView txtVersion = ViewBindings.findChildViewById(rootView, id);
      if (txtVersion == null) {
        break missingId;
      }

      id = R.id.update_item_info_button;
      ImageView updateItemInfoButton = ViewBindings.findChildViewById(rootView, id);
      if (updateItemInfoButton == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new ViewHolderWallboxOtaBinding((ConstraintLayout) rootView, dividerTabs,
          txtReleaseNotes, txtReleaseNotesDate, txtVersion, updateItemInfoButton);
    }
    // getResourceName turns the numeric id left by the failed lookup into its readable resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
