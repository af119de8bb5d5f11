/*
 * Gives typed, final access to the views of the unit settings layout: two spacers, six card
 * headers, five radio groups, the bindings of three included fuel-type sections, and the bindable
 * view model. Every static inflate and bind factory goes to the data binding library with the
 * activity_unit_settings layout, and the protected constructor fills the fields from whatever that
 * binding supplies. Callers hand a view model to setModel, and getModel reads back the stored one.
 */
package mercedesbenz.feature.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.branovex.mbuidesignkit.interoperability.widgets.radiobuttons.MBRadioGroup;

import mercedesbenz.feature.settings.R;
import mercedesbenz.feature.settings.units.UnitSettingsViewModel;
import mercedesbenz.feature.settings.views.CardHeaderView;

public abstract class ActivityUnitSettingsBinding extends ViewDataBinding {

  @NonNull
  public final View consumptionSpacer1;

  @NonNull
  public final View consumptionSpacer2;

  @NonNull
  public final CardHeaderView headerConsumption;

  @NonNull
  public final CardHeaderView headerMeasurementSystem;

  @NonNull
  public final CardHeaderView headerSpeedDistance;

  @NonNull
  public final CardHeaderView headerTemperature;

  @NonNull
  public final CardHeaderView headerTime;

  @NonNull
  public final CardHeaderView headerTirePressure;

  @NonNull
  public final MBRadioGroup radioGroupMeasurementSystem;

  @NonNull
  public final MBRadioGroup radioGroupSpeedDistance;

  @NonNull
  public final MBRadioGroup radioGroupTemperature;

  @NonNull
  public final MBRadioGroup radioGroupTime;

  @NonNull
  public final MBRadioGroup radioGroupTirePressure;

  /**
   * These three are bindings of included layouts, not plain views; reach their root and child
   * views through each binding.
   */
  @NonNull
  public final ViewPartUnitSelectionGroupElectricBinding sectionElectric;

  @NonNull
  public final ViewPartUnitSelectionGroupGasBinding sectionGas;

  @NonNull
  public final ViewPartUnitSelectionGroupPetrolBinding sectionPetrol;

  /**
   * Holds the model last passed to setModel and stays null until then; subclasses read it when
   * they rebind.
   */
  @Bindable
  protected UnitSettingsViewModel mModel;

  protected ActivityUnitSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View consumptionSpacer1, View consumptionSpacer2, CardHeaderView headerConsumption,
      CardHeaderView headerMeasurementSystem, CardHeaderView headerSpeedDistance,
      CardHeaderView headerTemperature, CardHeaderView headerTime, CardHeaderView headerTirePressure,
      MBRadioGroup radioGroupMeasurementSystem, MBRadioGroup radioGroupSpeedDistance,
      MBRadioGroup radioGroupTemperature, MBRadioGroup radioGroupTime,
      MBRadioGroup radioGroupTirePressure, ViewPartUnitSelectionGroupElectricBinding sectionElectric,
      ViewPartUnitSelectionGroupGasBinding sectionGas,
      ViewPartUnitSelectionGroupPetrolBinding sectionPetrol) {
    super(_bindingComponent, _root, _localFieldCount);
    this.consumptionSpacer1 = consumptionSpacer1;
    this.consumptionSpacer2 = consumptionSpacer2;
    this.headerConsumption = headerConsumption;
    this.headerMeasurementSystem = headerMeasurementSystem;
    this.headerSpeedDistance = headerSpeedDistance;
    this.headerTemperature = headerTemperature;
    this.headerTime = headerTime;
    this.headerTirePressure = headerTirePressure;
    this.radioGroupMeasurementSystem = radioGroupMeasurementSystem;
    this.radioGroupSpeedDistance = radioGroupSpeedDistance;
    this.radioGroupTemperature = radioGroupTemperature;
    this.radioGroupTime = radioGroupTime;
    this.radioGroupTirePressure = radioGroupTirePressure;
    this.sectionElectric = sectionElectric;
    this.sectionGas = sectionGas;
    this.sectionPetrol = sectionPetrol;
  }

  /**
   * In the shown subclass this stores the model, marks it dirty and asks for a rebind. A null
   * model makes every LiveData read there come out false.
   */
  public abstract void setModel(@Nullable UnitSettingsViewModel model);

  @Nullable
  public UnitSettingsViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static ActivityUnitSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component and then defers to the deprecated four-argument overload
    // below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUnitSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    // With attachToRoot false, root only supplies layout parameters for the inflated view; with
    // true, the view is added to root.
    return ViewDataBinding.<ActivityUnitSettingsBinding>inflateInternal(inflater, R.layout.activity_unit_settings, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityUnitSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUnitSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // With no parent, the inflated root gets no layout parameters from a container and is not
    // attached anywhere.
    return ViewDataBinding.<ActivityUnitSettingsBinding>inflateInternal(inflater, R.layout.activity_unit_settings, null, false, bindingComponent);
  }

  @NonNull
  public static ActivityUnitSettingsBinding bind(@NonNull View view) {
    // For a view that was already inflated from activity_unit_settings, such as an activity's
    // content view.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUnitSettingsBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The library looks up the binding for this layout; the cast assumes the binding it returns is
    // of this type.
    return (ActivityUnitSettingsBinding)bind(bindingComponent, view, R.layout.activity_unit_settings);
  }
}
