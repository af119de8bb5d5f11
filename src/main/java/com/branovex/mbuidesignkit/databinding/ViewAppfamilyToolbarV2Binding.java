/*
 * Holds typed references to the toolbar layout's content container, logo, icon row and title.
 * inflate adds the layout's views straight into the caller's parent and binds against that parent,
 * which becomes the root. bind finds the four required children by id and throws, naming the first
 * one that is missing.
 */
package com.branovex.mbuidesignkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branovex.mbuidesignkit.R;
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBSubtitle1TextView;

public final class ViewAppfamilyToolbarV2Binding implements ViewBinding {
  /**
   * This is the view given to bind; after inflate it is the caller's parent.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout contentContainer;

  @NonNull
  public final ImageView imageLogo;

  @NonNull
  public final LinearLayout rootToolbarIcons;

  @NonNull
  public final MBSubtitle1TextView textTitle;

  private ViewAppfamilyToolbarV2Binding(@NonNull View rootView,
      @NonNull ConstraintLayout contentContainer, @NonNull ImageView imageLogo,
      @NonNull LinearLayout rootToolbarIcons, @NonNull MBSubtitle1TextView textTitle) {
    this.rootView = rootView;
    this.contentContainer = contentContainer;
    this.imageLogo = imageLogo;
    this.rootToolbarIcons = rootToolbarIcons;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAppfamilyToolbarV2Binding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A parent is required because the views are attached to it and then searched inside it. The
    // check fails fast, before inflating.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_appfamily_toolbar_v2, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewAppfamilyToolbarV2Binding bind(@NonNull View rootView) {
    // id holds the id of the first required view that is missing.
    int id;
    // Each missing lookup breaks out with id set to that view's id, and success returns inside the
    // block. The throw below therefore runs only on a missing view.
    missingId: {
      id = R.id.content_container;
      ConstraintLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.image_logo;
      ImageView imageLogo = ViewBindings.findChildViewById(rootView, id);
      if (imageLogo == null) {
        break missingId;
      }

      id = R.id.root_toolbar_icons;
      LinearLayout rootToolbarIcons = ViewBindings.findChildViewById(rootView, id);
      if (rootToolbarIcons == null) {
        break missingId;
      }

      id = R.id.text_title;
      MBSubtitle1TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      return new ViewAppfamilyToolbarV2Binding(rootView, contentContainer, imageLogo,
          rootToolbarIcons, textTitle);
    }
    // Resolves the id to its full resource name for the message. For example, a layout lacking
    // only text_title passes three lookups and reports text_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
