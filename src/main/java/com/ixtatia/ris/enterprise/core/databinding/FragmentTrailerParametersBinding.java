/*
 * Declares the typed view references and the view model slot for the fragment_trailer_parameters
 * layout, and leaves the binding logic to a subclass that implements setViewModel. Each inflate
 * and bind overload ends in a ViewDataBinding helper called with that layout id, using
 * DataBindingUtil's default component when none is given, and returns this abstract type. Three
 * fields hold bindings of included layouts rather than plain views, so the views and variables
 * inside those layouts are reached through the nested bindings.
 */
package com.ixtatia.ris.enterprise.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.mbuikit.widgets.buttons.MBPrimaryTextButton;
import com.ixtatia.mbuikit.widgets.loadingindicators.MBLoadingSpinner;
import com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView;
import com.ixtatia.mbuikit.widgets.textviews.MBOverlineTextView;
import com.ixtatia.mbuikit.widgets.textviews.MBSubtitle1TextView;
import com.ixtatia.ris.enterprise.core.R;
import com.ixtatia.ris.enterprise.mymap.settings.ui.oversizednavigation.OvnTrailerParametersViewModel;

/**
 * Abstract so that the concrete subclass supplies setViewModel and the rebinding work; every view
 * field is final and assigned once in the constructor.
 */
@SuppressWarnings("deprecation")
public abstract class FragmentTrailerParametersBinding extends ViewDataBinding {
  @NonNull
  public final View axleDivider;

  @NonNull
  public final View bottomShadow;

  @NonNull
  public final MBPrimaryTextButton btnReset;

  @NonNull
  public final MBPrimaryTextButton btnSave;

  @NonNull
  public final MBPrimaryTextButton buttonCancel;

  /**
   * Binding of an included layout, not a view; the nested binding holds that layout's own views.
   */
  @NonNull
  public final OvnV2TrailerImageBinding clOvnTrailer;

  /**
   * A second included trailer-image binding, kept separate from clOvnTrailer.
   */
  @NonNull
  public final OvnV3TrailerImageBinding clOvnV3Trailer;

  @NonNull
  public final View dimensionTitleDivider;

  @NonNull
  public final MBLoadingSpinner loadingBarSave;

  @NonNull
  public final View ovnShadowTop;

  @NonNull
  public final NestedScrollView scrollDimension;

  @NonNull
  public final View technicalPropertiesDivider;

  @NonNull
  public final MBSubtitle1TextView title;

  @NonNull
  public final ConstraintLayout trailerSettingsLayout;

  @NonNull
  public final MBBody1TextView tvAxleValue;

  @NonNull
  public final MBBody1TextView tvAxlesLabel;

  @NonNull
  public final MBOverlineTextView tvOvnDimensionTitle;

  @NonNull
  public final MBBody1TextView tvSpeedLabel;

  @NonNull
  public final MBBody1TextView tvSpeedValue;

  @NonNull
  public final MBOverlineTextView tvTechnicalPropertiesTitle;

  @NonNull
  public final MBBody1TextView tvTotalWeightDescription;

  @NonNull
  public final MBBody1TextView tvTotalWeightLabel;

  @NonNull
  public final View vehicleParameterSynchronisationDisclaimer;

  /**
   * Included binding for the trailer dimensions section, reached the same way as the trailer-image
   * bindings.
   */
  @NonNull
  public final LayoutOvnTrailerDimensionsBinding viewOvnTrailerDimensions;

  @Bindable
  protected OvnTrailerParametersViewModel mViewModel;

  /**
   * _localFieldCount is passed to ViewDataBinding to size the observer slots the subclass uses.
   * The views arrive already located and cast by the subclass.
   */
  protected FragmentTrailerParametersBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View axleDivider, View bottomShadow, MBPrimaryTextButton btnReset,
      MBPrimaryTextButton btnSave, MBPrimaryTextButton buttonCancel,
      OvnV2TrailerImageBinding clOvnTrailer, OvnV3TrailerImageBinding clOvnV3Trailer,
      View dimensionTitleDivider, MBLoadingSpinner loadingBarSave, View ovnShadowTop,
      NestedScrollView scrollDimension, View technicalPropertiesDivider,
      MBSubtitle1TextView title, ConstraintLayout trailerSettingsLayout, MBBody1TextView tvAxleValue,
      MBBody1TextView tvAxlesLabel, MBOverlineTextView tvOvnDimensionTitle,
      MBBody1TextView tvSpeedLabel, MBBody1TextView tvSpeedValue,
      MBOverlineTextView tvTechnicalPropertiesTitle, MBBody1TextView tvTotalWeightDescription,
      MBBody1TextView tvTotalWeightLabel, View vehicleParameterSynchronisationDisclaimer,
      LayoutOvnTrailerDimensionsBinding viewOvnTrailerDimensions) {
    super(_bindingComponent, _root, _localFieldCount);
    this.axleDivider = axleDivider;
    this.bottomShadow = bottomShadow;
    this.btnReset = btnReset;
    this.btnSave = btnSave;
    this.buttonCancel = buttonCancel;
    this.clOvnTrailer = clOvnTrailer;
    this.clOvnV3Trailer = clOvnV3Trailer;
    this.dimensionTitleDivider = dimensionTitleDivider;
    this.loadingBarSave = loadingBarSave;
    this.ovnShadowTop = ovnShadowTop;
    this.scrollDimension = scrollDimension;
    this.technicalPropertiesDivider = technicalPropertiesDivider;
    this.title = title;
    this.trailerSettingsLayout = trailerSettingsLayout;
    this.tvAxleValue = tvAxleValue;
    this.tvAxlesLabel = tvAxlesLabel;
    this.tvOvnDimensionTitle = tvOvnDimensionTitle;
    this.tvSpeedLabel = tvSpeedLabel;
    this.tvSpeedValue = tvSpeedValue;
    this.tvTechnicalPropertiesTitle = tvTechnicalPropertiesTitle;
    this.tvTotalWeightDescription = tvTotalWeightDescription;
    this.tvTotalWeightLabel = tvTotalWeightLabel;
    this.vehicleParameterSynchronisationDisclaimer = vehicleParameterSynchronisationDisclaimer;
    this.viewOvnTrailerDimensions = viewOvnTrailerDimensions;
  }

  public abstract void setViewModel(@Nullable OvnTrailerParametersViewModel viewModel);

  @Nullable
  public OvnTrailerParametersViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static FragmentTrailerParametersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout with root as parent, following LayoutInflater rules: when attachToRoot
    // is false, root only supplies layout parameters.
    return ViewDataBinding.<FragmentTrailerParametersBinding>inflateInternal(inflater, R.layout.fragment_trailer_parameters, root, attachToRoot, component);
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static FragmentTrailerParametersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the new view is not attached to anything and gets no parent
    // layout parameters.
    return ViewDataBinding.<FragmentTrailerParametersBinding>inflateInternal(inflater, R.layout.fragment_trailer_parameters, null, false, component);
  }

  @NonNull
  public static FragmentTrailerParametersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent held by DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentTrailerParametersBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the overload above, with no parent and no attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentTrailerParametersBinding bind(@NonNull View view) {
    // The view must be the root of an already inflated fragment_trailer_parameters layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static FragmentTrailerParametersBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding found for this layout id is a FragmentTrailerParametersBinding.
    return (FragmentTrailerParametersBinding)bind(component, view, R.layout.fragment_trailer_parameters);
  }
}
