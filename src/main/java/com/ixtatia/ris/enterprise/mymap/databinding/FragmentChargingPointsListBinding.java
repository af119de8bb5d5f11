/*
 * Gives typed access to the views of the charging points list layout and holds a
 * ChargingPointsListViewModel for them. The views are a RecyclerView with its title and divider, a
 * TextInputLayout with an MBEditText, a QR scan image, a scroll shadow, and three noResult views.
 * Every inflate and bind factory resolves to fragment_charging_points_list. The model is kept in
 * mViewModel, and binding it to the views is left to a concrete subclass through setViewModel.
 */
package com.ixtatia.ris.enterprise.mymap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixtatia.mbuikit.widgets.edittexts.MBEditText;
import com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView;
import com.ixtatia.mbuikit.widgets.textviews.MBHeadline4SerifTextView;
import com.ixtatia.mbuikit.widgets.textviews.MBSubtitle1TextView;
import com.ixtatia.ris.enterprise.mymap.R;
import com.ixtatia.ris.enterprise.mymap.ui.charging2.chargingpointslist.ChargingPointsListViewModel;
import com.google.android.material.textfield.TextInputLayout;

public abstract class FragmentChargingPointsListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView chargingPointsContainer;

  @NonNull
  public final MBSubtitle1TextView chargingPointsTitle;

  @NonNull
  public final MBBody1TextView noResultDescription;

  @NonNull
  public final ImageView noResultIcon;

  @NonNull
  public final MBHeadline4SerifTextView noResultTitle;

  @NonNull
  public final ImageView qrScanBtn;

  @NonNull
  public final ImageView scrollShadow;

  @NonNull
  public final TextInputLayout search;

  @NonNull
  public final MBEditText searchInput;

  @NonNull
  public final View titleDivider;

  /**
   * Null until setViewModel is called; getViewModel returns this field as it stands, so callers
   * must allow for null.
   */
  @Bindable
  protected ChargingPointsListViewModel mViewModel;

  /**
   * Ten views arrive already located in the inflated hierarchy; _localFieldCount is the number of
   * observable values the base class must track for this layout.
   */
  protected FragmentChargingPointsListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView chargingPointsContainer,
      MBSubtitle1TextView chargingPointsTitle, MBBody1TextView noResultDescription,
      ImageView noResultIcon, MBHeadline4SerifTextView noResultTitle, ImageView qrScanBtn,
      ImageView scrollShadow, TextInputLayout search, MBEditText searchInput, View titleDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chargingPointsContainer = chargingPointsContainer;
    this.chargingPointsTitle = chargingPointsTitle;
    this.noResultDescription = noResultDescription;
    this.noResultIcon = noResultIcon;
    this.noResultTitle = noResultTitle;
    this.qrScanBtn = qrScanBtn;
    this.scrollShadow = scrollShadow;
    this.search = search;
    this.searchInput = searchInput;
    this.titleDivider = titleDivider;
  }

  /**
   * Abstract: the concrete binding stores the model and decides which views to refresh.
   */
  public abstract void setViewModel(@Nullable ChargingPointsListViewModel viewModel);

  @Nullable
  public ChargingPointsListViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default binding component; with attachToRoot true the root view is added to root
   * immediately.
   */
  @NonNull
  public static FragmentChargingPointsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated variant for an explicit binding component, which supplies the binding adapter
   * instances.
   */
  @NonNull
  @Deprecated
  public static FragmentChargingPointsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<FragmentChargingPointsListBinding>inflateInternal(inflater, R.layout.fragment_charging_points_list, root, attachToRoot, bindingComponent);
  }

  /**
   * Inflates with no parent and without attaching, leaving the caller to place getRoot() into a
   * container.
   */
  @NonNull
  public static FragmentChargingPointsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChargingPointsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<FragmentChargingPointsListBinding>inflateInternal(inflater, R.layout.fragment_charging_points_list, null, false, bindingComponent);
  }

  /**
   * Wraps a view already inflated from fragment_charging_points_list; the cast assumes it came
   * from that layout.
   */
  public static FragmentChargingPointsListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated form taking an explicit binding component; the non-deprecated bind above passes the
   * default one here.
   */
  @Deprecated
  public static FragmentChargingPointsListBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (FragmentChargingPointsListBinding)bind(bindingComponent, view, R.layout.fragment_charging_points_list);
  }
}
