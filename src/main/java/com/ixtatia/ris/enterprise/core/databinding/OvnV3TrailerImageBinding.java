/*
 * Gives typed access to a two-slot trailer picker inside a ConstraintLayout container, bound to
 * the trailer parameters view model. Each slot is a CardView holding a name, an image, an active
 * label and a tick caption, so the trailer 1 and trailer 2 fields pair up by number. Every inflate
 * and bind factory passes ovn_v3_trailer_image to the Data Binding base class. Writing model state
 * into the cards is left to a concrete subclass through the abstract setter.
 */
package com.ixtatia.ris.enterprise.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView;
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBSubtitle1TextView;
import com.ixtatia.ris.enterprise.core.R;
import com.ixtatia.ris.enterprise.mymap.settings.ui.oversizednavigation.OvnTrailerParametersViewModel;

/**
 * Abstract; a per-layout implementation supplies the binding logic, and callers should hold this
 * type.
 */
public abstract class OvnV3TrailerImageBinding extends ViewDataBinding {
  @NonNull
  public final CardView ovnTrailer1;

  @NonNull
  public final CardView ovnTrailer2;

  /**
   * The container for both cards, exposed so that callers can reach the group as a whole.
   */
  @NonNull
  public final ConstraintLayout ovnTrailers;

  @NonNull
  public final MBBody1TextView tvTrailer1Active;

  @NonNull
  public final MBSubtitle1TextView tvTrailer1Name;

  @NonNull
  public final MBBody1TextView tvTrailer2Active;

  @NonNull
  public final MBSubtitle1TextView tvTrailer2Name;

  /**
   * A second caption per slot next to tvTrailer1Active; both active-related views of a slot need
   * updating together when that slot's state changes.
   */
  @NonNull
  public final MBBody1TextView tvTrailerActiveTick1;

  @NonNull
  public final MBBody1TextView tvTrailerActiveTick2;

  /**
   * Despite the tv prefix, this is an ImageView showing trailer 1's image, and tvTrailerImage2
   * shows trailer 2's.
   */
  @NonNull
  public final ImageView tvTrailerImage1;

  @NonNull
  public final ImageView tvTrailerImage2;

  @Bindable
  protected OvnTrailerParametersViewModel mViewModel;

  /**
   * Views come in already found in the inflated hierarchy, in the same order as the fields;
   * _localFieldCount tells the base class how many observable fields a subclass tracks.
   */
  protected OvnV3TrailerImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView ovnTrailer1, CardView ovnTrailer2, ConstraintLayout ovnTrailers,
      MBBody1TextView tvTrailer1Active, MBSubtitle1TextView tvTrailer1Name,
      MBBody1TextView tvTrailer2Active, MBSubtitle1TextView tvTrailer2Name,
      MBBody1TextView tvTrailerActiveTick1, MBBody1TextView tvTrailerActiveTick2,
      ImageView tvTrailerImage1, ImageView tvTrailerImage2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ovnTrailer1 = ovnTrailer1;
    this.ovnTrailer2 = ovnTrailer2;
    this.ovnTrailers = ovnTrailers;
    this.tvTrailer1Active = tvTrailer1Active;
    this.tvTrailer1Name = tvTrailer1Name;
    this.tvTrailer2Active = tvTrailer2Active;
    this.tvTrailer2Name = tvTrailer2Name;
    this.tvTrailerActiveTick1 = tvTrailerActiveTick1;
    this.tvTrailerActiveTick2 = tvTrailerActiveTick2;
    this.tvTrailerImage1 = tvTrailerImage1;
    this.tvTrailerImage2 = tvTrailerImage2;
  }

  /**
   * Null is allowed by the annotation; the stored value is what getViewModel returns.
   */
  public abstract void setViewModel(@Nullable OvnTrailerParametersViewModel viewModel);

  @Nullable
  public OvnTrailerParametersViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static OvnV3TrailerImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default component from DataBindingUtil, which may be null when none was
    // installed.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OvnV3TrailerImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the root is added to root; with false, root only supplies layout
    // params.
    return ViewDataBinding.<OvnV3TrailerImageBinding>inflateInternal(inflater, R.layout.ovn_v3_trailer_image, root, attachToRoot, component);
  }

  @NonNull
  public static OvnV3TrailerImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OvnV3TrailerImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the caller must add the root to a container and give it layout
    // params.
    return ViewDataBinding.<OvnV3TrailerImageBinding>inflateInternal(inflater, R.layout.ovn_v3_trailer_image, null, false, component);
  }

  public static OvnV3TrailerImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OvnV3TrailerImageBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated ovn_v3_trailer_image for this cast to match.
    return (OvnV3TrailerImageBinding)bind(component, view, R.layout.ovn_v3_trailer_image);
  }
}
