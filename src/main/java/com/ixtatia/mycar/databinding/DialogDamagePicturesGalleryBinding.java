/*
 * Gives typed access to a dialog holding a subtitle, a paging picture view and its page indicator
 * under a ConstraintLayout root. inflate builds the views from the layout and passes the root to
 * bind. bind finds the three children in turn and either builds the binding or throws, naming the
 * first child that is absent.
 */
package com.ixtatia.mycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBSubtitle1TextView;
import com.ixtatia.mycar.R;
import com.ixtatia.ris.enterprise.shared.ui.PageIndicatorView;

public final class DialogDamagePicturesGalleryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MBSubtitle1TextView txtSubtitle;

  /**
   * Sits beside vpPicturesGallery in the same layout, but this binding does not connect the two,
   * so any link between the pager and the indicator is made by the caller.
   */
  @NonNull
  public final PageIndicatorView vpIndicator;

  @NonNull
  public final ViewPager2 vpPicturesGallery;

  private DialogDamagePicturesGalleryBinding(@NonNull ConstraintLayout rootView,
      @NonNull MBSubtitle1TextView txtSubtitle, @NonNull PageIndicatorView vpIndicator,
      @NonNull ViewPager2 vpPicturesGallery) {
    this.rootView = rootView;
    this.txtSubtitle = txtSubtitle;
    this.vpIndicator = vpIndicator;
    this.vpPicturesGallery = vpPicturesGallery;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDamagePicturesGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDamagePicturesGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, because the root is added to it with addView
    // after inflation.
    View root = inflater.inflate(R.layout.dialog_damage_pictures_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDamagePicturesGalleryBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the error below with its id.
    int id;
    // Checks run subtitle, then indicator, then pager; the first null result leaves the block with
    // id set to that view's id.
    missingId: {
      id = R.id.txt_subtitle;
      MBSubtitle1TextView txtSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (txtSubtitle == null) {
        break missingId;
      }

      id = R.id.vp_indicator;
      PageIndicatorView vpIndicator = ViewBindings.findChildViewById(rootView, id);
      if (vpIndicator == null) {
        break missingId;
      }

      id = R.id.vp_pictures_gallery;
      ViewPager2 vpPicturesGallery = ViewBindings.findChildViewById(rootView, id);
      if (vpPicturesGallery == null) {
        break missingId;
      }

      return new DialogDamagePicturesGalleryBinding((ConstraintLayout) rootView, txtSubtitle,
          vpIndicator, vpPicturesGallery);
    }
    // Resolves the stored id to its resource name so the exception tells which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
