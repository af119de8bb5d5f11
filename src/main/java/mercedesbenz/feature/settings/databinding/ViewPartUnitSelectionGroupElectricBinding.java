/*
 * Abstract typed holder for the electric consumption unit selection layout: its title, radio group
 * and container, plus a bindable UnitSettingsViewModel. Every static inflate and bind overload
 * ends in a ViewDataBinding helper with this layout's resource id. The overloads without a
 * component pass the default component from DataBindingUtil. Storing the model is left to the
 * concrete subclass through setModel.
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

public abstract class ViewPartUnitSelectionGroupElectricBinding extends ViewDataBinding {
  @NonNull
  public final MBOverlineTextView groupElectricTitle;

  @NonNull
  public final MBRadioGroup radioGroupElectricConsumption;

  @NonNull
  public final ConstraintLayout selectionGroupElectric;

  /**
   * Protected so the concrete binding can store it; getModel returns it, and it stays null until
   * set.
   */
  @Bindable
  protected UnitSettingsViewModel mModel;

  /**
   * _localFieldCount sizes the slots that ViewDataBinding keeps for observable registrations.
   */
  protected ViewPartUnitSelectionGroupElectricBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MBOverlineTextView groupElectricTitle,
      MBRadioGroup radioGroupElectricConsumption, ConstraintLayout selectionGroupElectric) {
    super(_bindingComponent, _root, _localFieldCount);
    this.groupElectricTitle = groupElectricTitle;
    this.radioGroupElectricConsumption = radioGroupElectricConsumption;
    this.selectionGroupElectric = selectionGroupElectric;
  }

  public abstract void setModel(@Nullable UnitSettingsViewModel model);

  @Nullable
  public UnitSettingsViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static ViewPartUnitSelectionGroupElectricBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the new views are added to root; otherwise root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewPartUnitSelectionGroupElectricBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal returns the binding for the inflated layout, typed here by the explicit type
    // argument.
    return ViewDataBinding.<ViewPartUnitSelectionGroupElectricBinding>inflateInternal(inflater, R.layout.view_part_unit_selection_group_electric, root, attachToRoot, component);
  }

  @NonNull
  public static ViewPartUnitSelectionGroupElectricBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewPartUnitSelectionGroupElectricBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the layout root gets no parent layout parameters and is not attached
    // anywhere.
    return ViewDataBinding.<ViewPartUnitSelectionGroupElectricBinding>inflateInternal(inflater, R.layout.view_part_unit_selection_group_electric, null, false, component);
  }

  @NonNull
  public static ViewPartUnitSelectionGroupElectricBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewPartUnitSelectionGroupElectricBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an already inflated view; the cast requires that view to be the root of this layout.
    return (ViewPartUnitSelectionGroupElectricBinding)bind(component, view, R.layout.view_part_unit_selection_group_electric);
  }
}
