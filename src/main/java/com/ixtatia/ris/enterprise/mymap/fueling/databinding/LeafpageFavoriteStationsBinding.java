/*
 * Declares the binding for the favorite-stations page: a divider, a loading spinner, a title, an
 * info icon and a wrapping info text view, plus a bindable FavoriteStationsViewModel. Static
 * factories inflate the leafpage_favorite_stations layout or bind an existing view from it. The
 * overloads without a component pass the default binding component on to the variants that take
 * one.
 */
package com.ixtatia.ris.enterprise.mymap.fueling.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.mbuikit.widgets.loadingindicators.MBLoadingSpinner;
import com.ixtatia.mbuikit.widgets.textviews.MBSubtitle1TextView;
import com.ixtatia.ris.enterprise.mymap.fueling.R;
import com.ixtatia.ris.enterprise.mymap.fueling.categorysearch.ui.favoritestations.FavoriteStationsViewModel;
import com.ixtatia.ris.enterprise.shared.ui.custom.WrapWidthTextView;

public abstract class LeafpageFavoriteStationsBinding extends ViewDataBinding {
  @NonNull
  public final View favoriteDividerTitle;

  @NonNull
  public final MBLoadingSpinner favoriteLoadingSpinner;

  @NonNull
  public final MBSubtitle1TextView favoriteStationsTitle;

  @NonNull
  public final ImageView icInfo;

  @NonNull
  public final WrapWidthTextView infoText;

  @Bindable
  protected FavoriteStationsViewModel mViewModel;

  /**
   * The concrete binding hands in the five views after locating them; _localFieldCount is the
   * number of observable slots that binding uses.
   */
  protected LeafpageFavoriteStationsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View favoriteDividerTitle, MBLoadingSpinner favoriteLoadingSpinner,
      MBSubtitle1TextView favoriteStationsTitle, ImageView icInfo, WrapWidthTextView infoText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.favoriteDividerTitle = favoriteDividerTitle;
    this.favoriteLoadingSpinner = favoriteLoadingSpinner;
    this.favoriteStationsTitle = favoriteStationsTitle;
    this.icInfo = icInfo;
    this.infoText = infoText;
  }

  /**
   * Left to the concrete binding; getViewModel returns whatever that binding has stored in
   * mViewModel.
   */
  public abstract void setViewModel(@Nullable FavoriteStationsViewModel viewModel);

  @Nullable
  public FavoriteStationsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static LeafpageFavoriteStationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LeafpageFavoriteStationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated tree is added to root, which may be null.
    return ViewDataBinding.<LeafpageFavoriteStationsBinding>inflateInternal(inflater, R.layout.leafpage_favorite_stations, root, attachToRoot, component);
  }

  @NonNull
  public static LeafpageFavoriteStationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LeafpageFavoriteStationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent and not attached to one.
    return ViewDataBinding.<LeafpageFavoriteStationsBinding>inflateInternal(inflater, R.layout.leafpage_favorite_stations, null, false, component);
  }

  public static LeafpageFavoriteStationsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LeafpageFavoriteStationsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view comes from leafpage_favorite_stations.
    return (LeafpageFavoriteStationsBinding)bind(component, view, R.layout.leafpage_favorite_stations);
  }
}
