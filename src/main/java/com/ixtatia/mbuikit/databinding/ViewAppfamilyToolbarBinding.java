package com.ixtatia.mbuikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtatia.mbuikit.R;

/**
 * View binding for view_appfamily_toolbar, a merge layout: its views live in the toolbar that inflates it.
 */
public final class ViewAppfamilyToolbarBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView imageLogo;

  @NonNull
  public final LinearLayout rootToolbarIcons;

  @NonNull
  public final TextView textTitle;

  private ViewAppfamilyToolbarBinding(@NonNull View rootView, @NonNull ImageView imageLogo, @NonNull LinearLayout rootToolbarIcons, @NonNull TextView textTitle) {
    this.rootView = rootView;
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
  public static ViewAppfamilyToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The layout's root is a merge tag: its views are added to parent, which becomes the root.
    inflater.inflate(R.layout.view_appfamily_toolbar, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewAppfamilyToolbarBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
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
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      return new ViewAppfamilyToolbarBinding(rootView, imageLogo, rootToolbarIcons, textTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
