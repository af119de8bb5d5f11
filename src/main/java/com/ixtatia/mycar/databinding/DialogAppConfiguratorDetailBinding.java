/*
 * Wraps the inflated app configurator detail layout and keeps final references to ten of its child
 * views, so callers read fields instead of searching the tree again. Both inflate overloads turn
 * the layout resource into a view tree and pass its root to bind. bind looks up each required
 * child in a fixed order and builds an instance only when every lookup succeeds. If any view is
 * absent, it throws an exception that names the first missing id. A root that is not a
 * ConstraintLayout fails at the final cast.
 */
package com.ixtatia.mycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView;
import com.ixtatia.mycar.R;
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBHeadline6TextView;

public final class DialogAppConfiguratorDetailBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot; it is typed as ConstraintLayout because bind casts
   * the root to that type before storing it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView appConfiguratorDetailRecycler;

  @NonNull
  public final MBBody1TextView appProductDescription;

  /**
   * The two divider fields are typed as plain View, so any view class under those ids in the
   * layout satisfies bind.
   */
  @NonNull
  public final View appProductDetailDividerLine;

  @NonNull
  public final View appProductDetailDividerView;

  @NonNull
  public final FrameLayout appProductDetailGallery;

  @NonNull
  public final ImageView appProductDetailIcon;

  @NonNull
  public final TextView appProductDetailTitleDescription;

  @NonNull
  public final TextView appProductDetailTitleScreenshot;

  @NonNull
  public final TextView appProductDetailWholeDescription;

  @NonNull
  public final MBHeadline6TextView appProductTitle;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private DialogAppConfiguratorDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView appConfiguratorDetailRecycler,
      @NonNull MBBody1TextView appProductDescription, @NonNull View appProductDetailDividerLine,
      @NonNull View appProductDetailDividerView, @NonNull FrameLayout appProductDetailGallery,
      @NonNull ImageView appProductDetailIcon, @NonNull TextView appProductDetailTitleDescription,
      @NonNull TextView appProductDetailTitleScreenshot,
      @NonNull TextView appProductDetailWholeDescription,
      @NonNull MBHeadline6TextView appProductTitle) {
    this.rootView = rootView;
    this.appConfiguratorDetailRecycler = appConfiguratorDetailRecycler;
    this.appProductDescription = appProductDescription;
    this.appProductDetailDividerLine = appProductDetailDividerLine;
    this.appProductDetailDividerView = appProductDetailDividerView;
    this.appProductDetailGallery = appProductDetailGallery;
    this.appProductDetailIcon = appProductDetailIcon;
    this.appProductDetailTitleDescription = appProductDetailTitleDescription;
    this.appProductDetailTitleScreenshot = appProductDetailTitleScreenshot;
    this.appProductDetailWholeDescription = appProductDetailWholeDescription;
    this.appProductTitle = appProductTitle;
  }

  /**
   * Returns the same root object that bind received, so attaching or showing it shows every view
   * held in the fields.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAppConfiguratorDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and false, so the tree is built without layout parameters from a parent
    // and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAppConfiguratorDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. With true, inflate returns the parent instead of the
    // layout root, and bind must receive the layout root.
    View root = inflater.inflate(R.layout.dialog_app_configurator_detail, parent, false);
    // Passing true requires a non-null parent, or addView throws NullPointerException. Attaching
    // after inflation still lets a non-null parent supply the layout parameters.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * ViewBindings.findChildViewById searches below rootView, not rootView itself. Each result is
   * kept in a local and passed to the constructor only after all ten lookups succeed.
   */
  @NonNull
  public static DialogAppConfiguratorDetailBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      // The check order decides the error text: if both the recycler and the title are missing,
      // the message names app_configurator_detail_recycler because it is checked first.
      id = R.id.app_configurator_detail_recycler;
      RecyclerView appConfiguratorDetailRecycler = ViewBindings.findChildViewById(rootView, id);
      if (appConfiguratorDetailRecycler == null) {
        break missingId;
      }

      id = R.id.app_product_description;
      MBBody1TextView appProductDescription = ViewBindings.findChildViewById(rootView, id);
      if (appProductDescription == null) {
        break missingId;
      }

      id = R.id.app_product_detail_divider_line;
      View appProductDetailDividerLine = ViewBindings.findChildViewById(rootView, id);
      if (appProductDetailDividerLine == null) {
        break missingId;
      }

      id = R.id.app_product_detail_divider_view;
      View appProductDetailDividerView = ViewBindings.findChildViewById(rootView, id);
      if (appProductDetailDividerView == null) {
        break missingId;
      }

      id = R.id.app_product_detail_gallery;
      FrameLayout appProductDetailGallery = ViewBindings.findChildViewById(rootView, id);
      if (appProductDetailGallery == null) {
        break missingId;
      }

      id = R.id.app_product_detail_icon;
      ImageView appProductDetailIcon = ViewBindings.findChildViewById(rootView, id);
      if (appProductDetailIcon == null) {
        break missingId;
      }

      id = R.id.app_product_detail_title_description;
      TextView appProductDetailTitleDescription = ViewBindings.findChildViewById(rootView, id);
      if (appProductDetailTitleDescription == null) {
        break missingId;
      }

      id = R.id.app_product_detail_title_screenshot;
      TextView appProductDetailTitleScreenshot = ViewBindings.findChildViewById(rootView, id);
      if (appProductDetailTitleScreenshot == null) {
        break missingId;
      }

      id = R.id.app_product_detail_whole_description;
      TextView appProductDetailWholeDescription = ViewBindings.findChildViewById(rootView, id);
      if (appProductDetailWholeDescription == null) {
        break missingId;
      }

      id = R.id.app_product_title;
      MBHeadline6TextView appProductTitle = ViewBindings.findChildViewById(rootView, id);
      if (appProductTitle == null) {
        break missingId;
      }

      // The cast runs only after every lookup has passed, so a root of the wrong type throws
      // ClassCastException instead of the missing-view exception.
      return new DialogAppConfiguratorDetailBinding((ConstraintLayout) rootView,
          appConfiguratorDetailRecycler, appProductDescription, appProductDetailDividerLine,
          appProductDetailDividerView, appProductDetailGallery, appProductDetailIcon,
          appProductDetailTitleDescription, appProductDetailTitleScreenshot,
          appProductDetailWholeDescription, appProductTitle);
    }
    // Reached only through a break, so id still holds the id that failed; getResourceName expands
    // it to its full package, type and entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
