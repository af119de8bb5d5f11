/*
 * Abstract typed holder for the gas consumption unit selection layout: its title, radio group and
 * container, plus a bindable UnitSettingsViewModel. The inflate and bind overloads all go through
 * ViewDataBinding helpers with this layout's resource id. The overloads without a component pass
 * DataBindingUtil's default component. The concrete subclass decides how setModel stores the
 * model.
 */
package mercedesbenz.feature.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.branovex.mbuidesignkit.interoperability.widgets.radiobuttons.MBRadioGroup;
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBOverlineTextView;

import mercedesbenz.feature.settings.R;
import mercedesbenz.feature.settings.units.UnitSettingsViewModel;

public abstract class ViewPartUnitSelectionGroupGasBinding extends ViewDataBinding {
  @NonNull
  public final MBOverlineTextView groupGasTitle;

  @NonNull
  public final MBRadioGroup radioGroupGasConsumption;

  @NonNull
  public final ConstraintLayout selectionGroupGas;

  /**
   * Holds the model for the subclass; getModel returns null until setModel stores one.
   */
  @Bindable
  protected UnitSettingsViewModel mModel;

  /**
   * The base constructor takes the count of observable registration slots the subclass needs.
   */
  protected ViewPartUnitSelectionGroupGasBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MBOverlineTextView groupGasTitle,
      MBRadioGroup radioGroupGasConsumption, ConstraintLayout selectionGroupGas) {
    super(_bindingComponent, _root, _localFieldCount);
    this.groupGasTitle = groupGasTitle;
    this.radioGroupGasConsumption = radioGroupGasConsumption;
    this.selectionGroupGas = selectionGroupGas;
  }

  public abstract void setModel(@Nullable UnitSettingsViewModel model);

  @Nullable
  public UnitSettingsViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static ViewPartUnitSelectionGroupGasBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only provides layout parameters for the inflated views.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewPartUnitSelectionGroupGasBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Creates the binding for this layout through the library helper, typed by the explicit type
    // argument.
    return ViewDataBinding.<ViewPartUnitSelectionGroupGasBinding>inflateInternal(inflater, R.layout.view_part_unit_selection_group_gas, root, attachToRoot, component);
  }

  @NonNull
  public static ViewPartUnitSelectionGroupGasBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewPartUnitSelectionGroupGasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the inflated root is neither attached nor given parent layout
    // parameters.
    return ViewDataBinding.<ViewPartUnitSelectionGroupGasBinding>inflateInternal(inflater, R.layout.view_part_unit_selection_group_gas, null, false, component);
  }

  @NonNull
  public static ViewPartUnitSelectionGroupGasBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewPartUnitSelectionGroupGasBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an existing view, which must be the root of this layout for the cast to hold.
    return (ViewPartUnitSelectionGroupGasBinding)bind(component, view, R.layout.view_part_unit_selection_group_gas);
  }
}
