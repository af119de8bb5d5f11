/*
 * Gives typed, final references to the views with ids in the fragment_vehilce_parameters layout,
 * plus a nested binding for its vehicle-dimensions include and a slot for an
 * OvnVehicleParametersViewModel that the layout expressions read. Callers get an instance only
 * through the static inflate or bind factories, which hand the layout id and a binding component
 * to ViewDataBinding. The concrete subclass that comes back passes the already-resolved views into
 * the protected constructor. The model is the one piece of shared state: setViewModel is left to
 * the concrete subclass, while getViewModel just reads the protected field that subclass writes.
 */
package com.ixtatia.ris.enterprise.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.mbuikit.widgets.buttons.MBPrimaryTextButton;
import com.ixtatia.mbuikit.widgets.loadingindicators.MBLoadingSpinner;
import com.ixtatia.mbuikit.widgets.switches.MBSwitch;
import com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView;
import com.ixtatia.mbuikit.widgets.textviews.MBOverlineTextView;
import com.ixtatia.mbuikit.widgets.textviews.MBSubtitle1TextView;
import com.ixtatia.ris.enterprise.core.R;
import com.ixtatia.ris.enterprise.mymap.settings.ui.oversizednavigation.OvnVehicleParametersViewModel;

public abstract class FragmentVehilceParametersBinding extends ViewDataBinding {
  @NonNull
  public final View axleDivider;

  /**
   * A ConstraintLayout Barrier takes its position from the furthest edge of the views it
   * references, so views constrained to it follow those views' size and visibility.
   */
  @NonNull
  public final Barrier barrierBottomShadow;

  @NonNull
  public final MBBody1TextView bikeRackStatus;

  @NonNull
  public final MBBody1TextView bikeRackTitle;

  @NonNull
  public final View bottomShadow;

  @NonNull
  public final MBPrimaryTextButton btnReset;

  @NonNull
  public final MBPrimaryTextButton btnSave;

  @NonNull
  public final MBPrimaryTextButton buttonCancel;

  @NonNull
  public final View dimensionTitleDivider;

  @NonNull
  public final View dividerBikeRack;

  @NonNull
  public final View dividerTrailerAttached;

  @NonNull
  public final View dividerTrailerOption;

  @NonNull
  public final ConstraintLayout flOvnVehicle;

  /**
   * A ConstraintLayout Group applies its visibility to every view it references, so changing this
   * one field can show or hide several views at once.
   */
  @NonNull
  public final Group group;

  @NonNull
  public final ImageView imgOvnVehicle;

  @NonNull
  public final ImageView imgVehicleBottomRuler;

  @NonNull
  public final ImageView imgVehicleLeftRuler;

  @NonNull
  public final MBLoadingSpinner loadingBarSave;

  @NonNull
  public final View ovnShadowTop;

  @NonNull
  public final NestedScrollView scrollDimension;

  @NonNull
  public final View speedDivider;

  @NonNull
  public final MBSwitch switchTrailerAttach;

  @NonNull
  public final View technicalPropertiesDivider;

  @NonNull
  public final MBSubtitle1TextView title;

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
  public final MBBody1TextView tvTrailerAttached;

  @NonNull
  public final MBBody1TextView tvTrailerAttachmentDesc;

  @NonNull
  public final MBOverlineTextView tvTrailerAttachmentTitle;

  @NonNull
  public final MBBody1TextView tvTrailerOption;

  @NonNull
  public final View vehicleParameterSynchronisationDisclaimer;

  @NonNull
  public final ConstraintLayout vehicleSettingsLayout;

  /**
   * A binding of an included layout rather than a single view; its own fields reach the views
   * inside the include, and its root is already part of this hierarchy.
   */
  @NonNull
  public final LayoutOvnVehicleDimensionsBinding viewOvnVehicleDimensions;

  @Bindable
  protected OvnVehicleParametersViewModel mViewModel;

  /**
   * Receives views already found in the inflated hierarchy and looks nothing up itself, so each
   * argument must be the view that matches its parameter name, in the declared order.
   */
  protected FragmentVehilceParametersBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View axleDivider, Barrier barrierBottomShadow,
      MBBody1TextView bikeRackStatus, MBBody1TextView bikeRackTitle, View bottomShadow,
      MBPrimaryTextButton btnReset, MBPrimaryTextButton btnSave, MBPrimaryTextButton buttonCancel,
      View dimensionTitleDivider, View dividerBikeRack, View dividerTrailerAttached,
      View dividerTrailerOption, ConstraintLayout flOvnVehicle, Group group,
      ImageView imgOvnVehicle, ImageView imgVehicleBottomRuler, ImageView imgVehicleLeftRuler,
      MBLoadingSpinner loadingBarSave, View ovnShadowTop, NestedScrollView scrollDimension,
      View speedDivider, MBSwitch switchTrailerAttach, View technicalPropertiesDivider,
      MBSubtitle1TextView title, MBBody1TextView tvAxleValue, MBBody1TextView tvAxlesLabel,
      MBOverlineTextView tvOvnDimensionTitle, MBBody1TextView tvSpeedLabel,
      MBBody1TextView tvSpeedValue, MBOverlineTextView tvTechnicalPropertiesTitle,
      MBBody1TextView tvTotalWeightDescription, MBBody1TextView tvTotalWeightLabel,
      MBBody1TextView tvTrailerAttached, MBBody1TextView tvTrailerAttachmentDesc,
      MBOverlineTextView tvTrailerAttachmentTitle, MBBody1TextView tvTrailerOption,
      View vehicleParameterSynchronisationDisclaimer, ConstraintLayout vehicleSettingsLayout,
      LayoutOvnVehicleDimensionsBinding viewOvnVehicleDimensions) {
    // Must run first: the base class records the component, the root view and how many observable
    // local fields the binding tracks before any field here is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    // Each reference is stored once and is final, so these fields stay the same views for the life
    // of the binding, whatever model is set later.
    this.axleDivider = axleDivider;
    this.barrierBottomShadow = barrierBottomShadow;
    this.bikeRackStatus = bikeRackStatus;
    this.bikeRackTitle = bikeRackTitle;
    this.bottomShadow = bottomShadow;
    this.btnReset = btnReset;
    this.btnSave = btnSave;
    this.buttonCancel = buttonCancel;
    this.dimensionTitleDivider = dimensionTitleDivider;
    this.dividerBikeRack = dividerBikeRack;
    this.dividerTrailerAttached = dividerTrailerAttached;
    this.dividerTrailerOption = dividerTrailerOption;
    this.flOvnVehicle = flOvnVehicle;
    this.group = group;
    this.imgOvnVehicle = imgOvnVehicle;
    this.imgVehicleBottomRuler = imgVehicleBottomRuler;
    this.imgVehicleLeftRuler = imgVehicleLeftRuler;
    this.loadingBarSave = loadingBarSave;
    this.ovnShadowTop = ovnShadowTop;
    this.scrollDimension = scrollDimension;
    this.speedDivider = speedDivider;
    this.switchTrailerAttach = switchTrailerAttach;
    this.technicalPropertiesDivider = technicalPropertiesDivider;
    this.title = title;
    this.tvAxleValue = tvAxleValue;
    this.tvAxlesLabel = tvAxlesLabel;
    this.tvOvnDimensionTitle = tvOvnDimensionTitle;
    this.tvSpeedLabel = tvSpeedLabel;
    this.tvSpeedValue = tvSpeedValue;
    this.tvTechnicalPropertiesTitle = tvTechnicalPropertiesTitle;
    this.tvTotalWeightDescription = tvTotalWeightDescription;
    this.tvTotalWeightLabel = tvTotalWeightLabel;
    this.tvTrailerAttached = tvTrailerAttached;
    this.tvTrailerAttachmentDesc = tvTrailerAttachmentDesc;
    this.tvTrailerAttachmentTitle = tvTrailerAttachmentTitle;
    this.tvTrailerOption = tvTrailerOption;
    this.vehicleParameterSynchronisationDisclaimer = vehicleParameterSynchronisationDisclaimer;
    this.vehicleSettingsLayout = vehicleSettingsLayout;
    this.viewOvnVehicleDimensions = viewOvnVehicleDimensions;
  }

  /**
   * Abstract so the concrete subclass decides how a new model, or null as the annotation allows,
   * is stored and applied to the layout expressions.
   */
  public abstract void setViewModel(@Nullable OvnVehicleParametersViewModel viewModel);

  /**
   * Returns the field as it stands: the last model the subclass stored, or null if none has been
   * stored.
   */
  @Nullable
  public OvnVehicleParametersViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default binding component from DataBindingUtil. With attachToRoot false, root only
   * supplies layout parameters, and the caller must add the returned root view itself.
   */
  @NonNull
  public static FragmentVehilceParametersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every inflate path ends here or in the parentless overload below; inflateInternal inflates
   * fragment_vehilce_parameters through data binding and returns the binding for its root.
   */
  @Deprecated
  @NonNull
  public static FragmentVehilceParametersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentVehilceParametersBinding>inflateInternal(inflater, R.layout.fragment_vehilce_parameters, root, attachToRoot, component);
  }

  /**
   * Parentless variant: with no root, the layout's root element keeps no layout_ attributes until
   * it is added to a parent.
   */
  @NonNull
  public static FragmentVehilceParametersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentVehilceParametersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and a false attach flag are fixed here, so the returned view is not attached to
    // any parent.
    return ViewDataBinding.<FragmentVehilceParametersBinding>inflateInternal(inflater, R.layout.fragment_vehilce_parameters, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_vehilce_parameters instead of inflating a new one;
   * the view must be that layout's root.
   */
  @NonNull
  public static FragmentVehilceParametersBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentVehilceParametersBinding bind(@NonNull View view, @Nullable Object component) {
    // Calls the inherited static bind(component, view, layoutId), not the two-argument overload
    // above, because the argument order differs; the layout id tells data binding which binding to
    // build for this view.
    return (FragmentVehilceParametersBinding)bind(component, view, R.layout.fragment_vehilce_parameters);
  }
}
