/*
 * Keeps the visibilities on the unit settings screen in step with the view model's LiveData flags.
 * mapBindings locates the views and the three included section bindings once. After that,
 * setModel, invalidateAll, a LiveData update or a change in an included binding each set a bit in
 * mDirtyFlags and request a rebind. executeBindings takes and clears those bits under the lock,
 * reads and re-observes only the LiveData the bits call for, and sets the visibility of the
 * affected views, including two spacers driven by combinations of the petrol, electric and gas
 * flags. Lifecycle owner, invalidation, pending checks and binding passes are all forwarded to the
 * three included bindings.
 */
package mercedesbenz.feature.settings.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt;

import mercedesbenz.feature.settings.BR;
import mercedesbenz.feature.settings.R;
import mercedesbenz.feature.settings.units.UnitSettingsViewModel;
import mercedesbenz.feature.settings.views.CardHeaderView;

public class ActivityUnitSettingsBindingImpl extends ActivityUnitSettingsBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // There are twenty-one slots. Indexes 0 to 6 are bound views, 7 to 9 the three includes, and
    // 10 to 20 views found by id.
    sIncludes = new ViewDataBinding.IncludedLayouts(21);
    // The name, slot and layout arrays are parallel, so position k in each describes one include
    // inside the view in slot 2. For example, petrol maps to slot 7 and becomes sectionPetrol.
    sIncludes.setIncludes(2, 
        new String[] {"view_part_unit_selection_group_petrol", "view_part_unit_selection_group_electric", "view_part_unit_selection_group_gas"},
        new int[] {7, 8, 9},
        new int[] {R.layout.view_part_unit_selection_group_petrol,
            R.layout.view_part_unit_selection_group_electric,
            R.layout.view_part_unit_selection_group_gas});
    // These ids give headers and radio groups fixed slots for the constructor to read. For
    // example, header_consumption lands in slot 12, which becomes headerConsumption.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.header_speed_distance, 10);
    sViewsWithIds.put(R.id.radio_group_speed_distance, 11);
    sViewsWithIds.put(R.id.header_consumption, 12);
    sViewsWithIds.put(R.id.header_tire_pressure, 13);
    sViewsWithIds.put(R.id.radio_group_tire_pressure, 14);
    sViewsWithIds.put(R.id.header_temperature, 15);
    sViewsWithIds.put(R.id.radio_group_temperature, 16);
    sViewsWithIds.put(R.id.header_time, 17);
    sViewsWithIds.put(R.id.radio_group_time, 18);
    sViewsWithIds.put(R.id.header_measurement_system, 19);
    sViewsWithIds.put(R.id.radio_group_measurement_system, 20);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  @NonNull
  private final android.widget.ScrollView mboundView1;
  @NonNull
  private final com.branovex.mbuidesignkit.interoperability.components.layouts.MBElevatedConstraintLayout mboundView2;
  @NonNull
  private final android.view.View mboundView5;
  @NonNull
  private final com.branovex.mbuidesignkit.interoperability.widgets.loadingindicators.MBSpinner mboundView6;

  /**
   * Bits: 0x1 sectionGas, 0x2 sectionElectric, 0x4 consumptionOptionEnabled, 0x8 sectionPetrol,
   * 0x10 contentAvailable, 0x20 gasEnabled, 0x40 progressVisible, 0x80 petrolEnabled, 0x100
   * electricEnabled, 0x200 model, 0x400 full invalidation. Higher bits are only set on the local
   * copy inside executeBindings.
   */
  private long mDirtyFlags = -1L;

  public ActivityUnitSettingsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings fills a 21-slot array from the root using the two tables above; the private
    // constructor then takes every view from that array.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
  }
  private ActivityUnitSettingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 9 is the count of observed local fields, matching cases 0 to 8 in onFieldChange. The slots
    // must follow the base constructor's parameter order, e.g. slot 19 goes to
    // headerMeasurementSystem and slot 7 to sectionPetrol.
    super(bindingComponent, root, 9
        , (android.view.View) bindings[3]
        , (android.view.View) bindings[4]
        , (CardHeaderView) bindings[12]
        , (CardHeaderView) bindings[19]
        , (CardHeaderView) bindings[10]
        , (CardHeaderView) bindings[15]
        , (CardHeaderView) bindings[17]
        , (CardHeaderView) bindings[13]
        , (com.branovex.mbuidesignkit.interoperability.widgets.radiobuttons.MBRadioGroup) bindings[20]
        , (com.branovex.mbuidesignkit.interoperability.widgets.radiobuttons.MBRadioGroup) bindings[11]
        , (com.branovex.mbuidesignkit.interoperability.widgets.radiobuttons.MBRadioGroup) bindings[16]
        , (com.branovex.mbuidesignkit.interoperability.widgets.radiobuttons.MBRadioGroup) bindings[18]
        , (com.branovex.mbuidesignkit.interoperability.widgets.radiobuttons.MBRadioGroup) bindings[14]
        , (mercedesbenz.feature.settings.databinding.ViewPartUnitSelectionGroupElectricBinding) bindings[8]
        , (mercedesbenz.feature.settings.databinding.ViewPartUnitSelectionGroupGasBinding) bindings[9]
        , (mercedesbenz.feature.settings.databinding.ViewPartUnitSelectionGroupPetrolBinding) bindings[7]
        );
    // Bound views found through slots 0 to 6 get their tag reset to null once mapped; the id-found
    // views and include roots are not touched here.
    this.consumptionSpacer1.setTag(null);
    this.consumptionSpacer2.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.ScrollView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (com.branovex.mbuidesignkit.interoperability.components.layouts.MBElevatedConstraintLayout) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView5 = (android.view.View) bindings[5];
    this.mboundView5.setTag(null);
    this.mboundView6 = (com.branovex.mbuidesignkit.interoperability.widgets.loadingindicators.MBSpinner) bindings[6];
    this.mboundView6.setTag(null);
    // Links each included binding to this one as its container, so work on them is tied to this
    // binding.
    setContainedBinding(this.sectionElectric);
    setContainedBinding(this.sectionGas);
    setContainedBinding(this.sectionPetrol);
    setRootTag(root);
    // Sets the full-invalidation bit so the first pass reads every LiveData and sets every
    // visibility.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigning rather than OR-ing loses nothing, because 0x400 is in every mask
        // executeBindings tests, so it covers any bits it replaces.
        mDirtyFlags = 0x400L;
    }
    // The included bindings are invalidated too, so their next pass is also a full one.
    sectionPetrol.invalidateAll();
    sectionElectric.invalidateAll();
    sectionGas.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Pending work is reported if any own bit is set or any included binding has pending work;
        // the first true ends the checks.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (sectionPetrol.hasPendingBindings()) {
        return true;
    }
    if (sectionElectric.hasPendingBindings()) {
        return true;
    }
    if (sectionGas.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only the model variable is accepted; any other id returns false and changes nothing.
    if (BR.model == variableId) {
      // The cast throws ClassCastException for an object that is not a UnitSettingsViewModel; null
      // passes through.
      setModel((mercedesbenz.feature.settings.units.UnitSettingsViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setModel(@Nullable mercedesbenz.feature.settings.units.UnitSettingsViewModel Model) {
    this.mModel = Model;
    synchronized(this) {
      // 0x200 is in every mask, so a new model makes each LiveData get re-read and its observer
      // moved to the new instance's LiveData.
      mDirtyFlags |= 0x200L;
    }
    notifyPropertyChanged(BR.model);
    // The rebind is only requested here; views change when executeBindings runs.
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Passing the owner on lets each included binding observe its own LiveData under the same
    // lifecycle as this one.
    sectionPetrol.setLifecycleOwner(lifecycleOwner);
    sectionElectric.setLifecycleOwner(lifecycleOwner);
    sectionGas.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local ids 0, 1 and 3 are the included gas, electric and petrol bindings. Ids 2 and 4 to 8
    // are the LiveData registered in executeBindings under the same numbers. Returning true means
    // a bit was set and a rebind is wanted.
    switch (localFieldId) {
      case 0 :
        return onChangeSectionGas((mercedesbenz.feature.settings.databinding.ViewPartUnitSelectionGroupGasBinding) object, fieldId);
      case 1 :
        return onChangeSectionElectric((mercedesbenz.feature.settings.databinding.ViewPartUnitSelectionGroupElectricBinding) object, fieldId);
      case 2 :
        return onChangeModelConsumptionOptionEnabled((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
      case 3 :
        return onChangeSectionPetrol((mercedesbenz.feature.settings.databinding.ViewPartUnitSelectionGroupPetrolBinding) object, fieldId);
      case 4 :
        return onChangeModelContentAvailable((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
      case 5 :
        return onChangeModelGasEnabled((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
      case 6 :
        return onChangeModelProgressVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
      case 7 :
        return onChangeModelPetrolEnabled((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
      case 8 :
        return onChangeModelElectricEnabled((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeSectionGas(mercedesbenz.feature.settings.databinding.ViewPartUnitSelectionGroupGasBinding SectionGas, int fieldId) {
    // Only a whole-object change (BR._all) sets the bit; any other field id returns false. Each
    // onChange method below follows this pattern with its own bit.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeSectionElectric(mercedesbenz.feature.settings.databinding.ViewPartUnitSelectionGroupElectricBinding SectionElectric, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeModelConsumptionOptionEnabled(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ModelConsumptionOptionEnabled, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeSectionPetrol(mercedesbenz.feature.settings.databinding.ViewPartUnitSelectionGroupPetrolBinding SectionPetrol, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeModelContentAvailable(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ModelContentAvailable, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeModelGasEnabled(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ModelGasEnabled, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeModelProgressVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ModelProgressVisible, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x40L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeModelPetrolEnabled(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ModelPetrolEnabled, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x80L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeModelElectricEnabled(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ModelElectricEnabled, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x100L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Taking and clearing the flags under the lock means a change that arrives during this pass
    // sets fresh bits for the next pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // The model is read once into a local, so a setModel call during the pass takes effect on the
    // next one.
    UnitSettingsViewModel model = mModel;
    MutableLiveData<Boolean> modelConsumptionOptionEnabled = null;
    MutableLiveData<Boolean> modelContentAvailable = null;
    MutableLiveData<Boolean> modelGasEnabled = null;
    MutableLiveData<Boolean> modelProgressVisible = null;
    MutableLiveData<Boolean> modelPetrolEnabled = null;
    MutableLiveData<Boolean> modelElectricEnabled = null;
    // The boxed holders stay null when the model or its LiveData is missing. safeUnbox turns null
    // into false, which hides the view concerned.
    Boolean modelConsumptionOptionEnabledGetValue1 = null;
    Boolean modelContentAvailableGetValue1 = null;
    Boolean modelGasEnabledGetValue1 = null;
    Boolean modelProgressVisibleGetValue1 = null;
    Boolean modelPetrolEnabledGetValue1 = null;
    Boolean modelElectricEnabledGetValue1 = null;
    boolean modelConsumptionOptionEnabledGetValue = false;
    boolean modelContentAvailableGetValue = false;
    boolean modelGasEnabledGetValue = false;
    boolean modelProgressVisibleGetValue = false;
    boolean modelPetrolEnabledGetValue = false;
    boolean modelElectricEnabledGetValue = false;
    int modelConsumptionOptionEnabledViewVISIBLEViewGONE = 0;
    int modelGasEnabledViewVISIBLEViewGONE = 0;
    int modelPetrolEnabledViewVISIBLEViewGONE = 0;
    int modelElectricEnabledViewVISIBLEViewGONE = 0;

    // 0x7f4 joins every source bit except the section bits 0x1, 0x2 and 0x8. A pass started only
    // by those bits skips all reads and just runs the included bindings at the end.
    if (((dirtyFlags & 0x7f4L) != 0)) {

        // Each block's mask is full invalidation, a new model, or the value's own bit: 0x604 =
        // 0x400 | 0x200 | 0x4.
        if (((dirtyFlags & 0x604L) != 0)) {

                if (model != null) {
                    // read model.consumptionOptionEnabled
                    modelConsumptionOptionEnabled = model.getConsumptionOptionEnabled();
                }
                // Registering under id 2 routes later updates of this LiveData to case 2 of
                // onFieldChange. A null argument drops the earlier observer.
                updateLiveDataRegistration(2, modelConsumptionOptionEnabled);

                if (modelConsumptionOptionEnabled != null) {
                    // read model.consumptionOptionEnabled.getValue()
                    modelConsumptionOptionEnabledGetValue1 = modelConsumptionOptionEnabled.getValue();
                }

                modelConsumptionOptionEnabledGetValue = ViewDataBinding.safeUnbox(modelConsumptionOptionEnabledGetValue1);
            // The branch bits set here live only in the local copy and record which side was taken
            // during this pass.
            if((dirtyFlags & 0x604L) != 0) {
                if(modelConsumptionOptionEnabledGetValue) {
                        dirtyFlags |= 0x10000000L;
                }
                else {
                        dirtyFlags |= 0x8000000L;
                }
            }

                // read model.consumptionOptionEnabled.getValue() ? View.VISIBLE : View.GONE
                modelConsumptionOptionEnabledViewVISIBLEViewGONE = ((modelConsumptionOptionEnabledGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if (((dirtyFlags & 0x610L) != 0)) {

                if (model != null) {
                    // read model.contentAvailable
                    modelContentAvailable = model.getContentAvailable();
                }
                updateLiveDataRegistration(4, modelContentAvailable);

                if (modelContentAvailable != null) {
                    // read model.contentAvailable.getValue()
                    modelContentAvailableGetValue1 = modelContentAvailable.getValue();
                }

                modelContentAvailableGetValue = ViewDataBinding.safeUnbox(modelContentAvailableGetValue1);
        }
        if (((dirtyFlags & 0x620L) != 0)) {

                if (model != null) {
                    // read model.gasEnabled
                    modelGasEnabled = model.getGasEnabled();
                }
                updateLiveDataRegistration(5, modelGasEnabled);

                if (modelGasEnabled != null) {
                    // read model.gasEnabled.getValue()
                    modelGasEnabledGetValue1 = modelGasEnabled.getValue();
                }

                modelGasEnabledGetValue = ViewDataBinding.safeUnbox(modelGasEnabledGetValue1);
            if((dirtyFlags & 0x620L) != 0) {
                if(modelGasEnabledGetValue) {
                        dirtyFlags |= 0x400000L;
                }
                else {
                        dirtyFlags |= 0x200000L;
                }
            }

                // read model.gasEnabled.getValue() ? View.VISIBLE : View.GONE
                modelGasEnabledViewVISIBLEViewGONE = ((modelGasEnabledGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if (((dirtyFlags & 0x640L) != 0)) {

                if (model != null) {
                    // read model.progressVisible
                    modelProgressVisible = model.getProgressVisible();
                }
                updateLiveDataRegistration(6, modelProgressVisible);

                if (modelProgressVisible != null) {
                    // read model.progressVisible.getValue()
                    modelProgressVisibleGetValue1 = modelProgressVisible.getValue();
                }

                modelProgressVisibleGetValue = ViewDataBinding.safeUnbox(modelProgressVisibleGetValue1);
        }
        // 0x7a0 adds the electric (0x100) and gas (0x20) bits to petrol's own, because spacer1
        // depends on all three. Petrol is therefore re-read when any of them changes.
        if (((dirtyFlags & 0x7a0L) != 0)) {

                if (model != null) {
                    // read model.petrolEnabled
                    modelPetrolEnabled = model.getPetrolEnabled();
                }
                updateLiveDataRegistration(7, modelPetrolEnabled);

                if (modelPetrolEnabled != null) {
                    // read model.petrolEnabled.getValue()
                    modelPetrolEnabledGetValue1 = modelPetrolEnabled.getValue();
                }

                modelPetrolEnabledGetValue = ViewDataBinding.safeUnbox(modelPetrolEnabledGetValue1);
            // 0x4000 marks petrol as true. That is the only case in which electric || gas must be
            // worked out for spacer1.
            if((dirtyFlags & 0x7a0L) != 0) {
                if(modelPetrolEnabledGetValue) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
            // 0x680 is narrower: the petrol section's own visibility changes only with petrol, the
            // model or full invalidation.
            if((dirtyFlags & 0x680L) != 0) {
                if(modelPetrolEnabledGetValue) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }

                // read model.petrolEnabled.getValue() ? View.VISIBLE : View.GONE
                modelPetrolEnabledViewVISIBLEViewGONE = ((modelPetrolEnabledGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // 0x720 includes the gas bit as well as electric's own, because spacer2 needs electric &&
        // gas.
        if (((dirtyFlags & 0x720L) != 0)) {

            if (model != null) {
                // read model.electricEnabled
                modelElectricEnabled = model.getElectricEnabled();
            }
            updateLiveDataRegistration(8, modelElectricEnabled);

            if (modelElectricEnabled != null) {
                // read model.electricEnabled.getValue()
                modelElectricEnabledGetValue1 = modelElectricEnabled.getValue();
            }

            modelElectricEnabledGetValue = ViewDataBinding.safeUnbox(modelElectricEnabledGetValue1);
            // When petrol is true, 0x800 marks electric false, so gas must be read for the OR.
            // 0x1000 marks electric true, which settles the OR without gas.
            if((dirtyFlags & 0x4000L) != 0) {
                if(modelElectricEnabledGetValue) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
            if((dirtyFlags & 0x700L) != 0) {
                if(modelElectricEnabledGetValue) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }
            // 0x1000000 marks electric true in a pass that updates spacer2, so gas must be read
            // for the AND. When electric is false the AND is false and gas may stay unread.
            if((dirtyFlags & 0x720L) != 0) {
                if(modelElectricEnabledGetValue) {
                        dirtyFlags |= 0x1000000L;
                }
                else {
                        dirtyFlags |= 0x800000L;
                }
            }
            if (((dirtyFlags & 0x700L) != 0)) {

                    // read model.electricEnabled.getValue() ? View.VISIBLE : View.GONE
                    modelElectricEnabledViewVISIBLEViewGONE = ((modelElectricEnabledGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
    }
    // This block repeats the electric read when petrol is true, covering passes the block above
    // skips. For example, with only 0x80 set, 0x7a0 matches but 0x720 does not, so electric is
    // read here for the OR.
    if (((dirtyFlags & 0x4000L) != 0)) {

            if (model != null) {
                // read model.electricEnabled
                modelElectricEnabled = model.getElectricEnabled();
            }
            updateLiveDataRegistration(8, modelElectricEnabled);

            if (modelElectricEnabled != null) {
                // read model.electricEnabled.getValue()
                modelElectricEnabledGetValue1 = modelElectricEnabled.getValue();
            }

            modelElectricEnabledGetValue = ViewDataBinding.safeUnbox(modelElectricEnabledGetValue1);
        if((dirtyFlags & 0x4000L) != 0) {
            if(modelElectricEnabledGetValue) {
                    dirtyFlags |= 0x1000L;
            }
            else {
                    dirtyFlags |= 0x800L;
            }
        }
        if((dirtyFlags & 0x700L) != 0) {
            if(modelElectricEnabledGetValue) {
                    dirtyFlags |= 0x10000L;
            }
            else {
                    dirtyFlags |= 0x8000L;
            }
        }
        if((dirtyFlags & 0x720L) != 0) {
            if(modelElectricEnabledGetValue) {
                    dirtyFlags |= 0x1000000L;
            }
            else {
                    dirtyFlags |= 0x800000L;
            }
        }
    }
    // Gas is read here only when a branch above needs it (0x800 or 0x1000000); if the 0x620 block
    // already ran, this repeats that read.
    if (((dirtyFlags & 0x1000800L) != 0)) {

            if (model != null) {
                // read model.gasEnabled
                modelGasEnabled = model.getGasEnabled();
            }
            updateLiveDataRegistration(5, modelGasEnabled);

            if (modelGasEnabled != null) {
                // read model.gasEnabled.getValue()
                modelGasEnabledGetValue1 = modelGasEnabled.getValue();
            }

            modelGasEnabledGetValue = ViewDataBinding.safeUnbox(modelGasEnabledGetValue1);
        if((dirtyFlags & 0x620L) != 0) {
            if(modelGasEnabledGetValue) {
                    dirtyFlags |= 0x400000L;
            }
            else {
                    dirtyFlags |= 0x200000L;
            }
        }
    }
    // read (model.electricEnabled.getValue() || model.gasEnabled.getValue())
    boolean modelElectricEnabledOrGasEnabled = false;
    // The OR is computed only when petrol is true; otherwise it stays false, which is enough since
    // spacer1 also needs petrol.
    if ((dirtyFlags & 0x4000L) != 0) {
            modelElectricEnabledOrGasEnabled = modelElectricEnabledGetValue || modelGasEnabledGetValue;
    }
    // read (model.electricEnabled.getValue() && model.gasEnabled.getValue()) ? View.VISIBLE : View.GONE
    int consumptionSpacer2Visibility = 0;
    // If electric is false, gas may be unread and hold its default false, which cannot change the
    // AND.
    if ((dirtyFlags & 0x720L) != 0) {
            boolean modelElectricEnabledAndGasEnabled = modelElectricEnabledGetValue && modelGasEnabledGetValue;
        if((dirtyFlags & 0x720L) != 0) {
            if(modelElectricEnabledAndGasEnabled) {
                    dirtyFlags |= 0x100000L;
            }
            else {
                    dirtyFlags |= 0x80000L;
            }
        }

            consumptionSpacer2Visibility = ((modelElectricEnabledAndGasEnabled) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
    }
    // read (model.petrolEnabled.getValue() && (model.electricEnabled.getValue() || model.gasEnabled.getValue())) ? View.VISIBLE : View.GONE
    int consumptionSpacer1Visibility = 0;
    // Example: setModel with petrol true, electric false and gas true sets 0x200. Electric false
    // gives 0x800, so gas is read and the OR is true. spacer1 becomes VISIBLE, while false && true
    // leaves spacer2 GONE.
    if ((dirtyFlags & 0x7a0L) != 0) {
            boolean modelPetrolEnabledAndElectricOrGas = modelPetrolEnabledGetValue && modelElectricEnabledOrGasEnabled;
        if((dirtyFlags & 0x7a0L) != 0) {
            if(modelPetrolEnabledAndElectricOrGas) {
                    dirtyFlags |= 0x4000000L;
            }
            else {
                    dirtyFlags |= 0x2000000L;
            }
        }

            consumptionSpacer1Visibility = ((modelPetrolEnabledAndElectricOrGas) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
    }
    // batch finished
    if ((dirtyFlags & 0x7a0L) != 0) {
        // All reads finish before any view is touched. Each view is written only when its mask
        // matched, so views outside the changed bits keep their visibility.
        this.consumptionSpacer1.setVisibility(consumptionSpacer1Visibility);
    }
    if ((dirtyFlags & 0x720L) != 0) {
        this.consumptionSpacer2.setVisibility(consumptionSpacer2Visibility);
    }
    if ((dirtyFlags & 0x610L) != 0) {
        this.mboundView1.setVisibility(BindingConversionsKt.convertBooleanToVisibility(modelContentAvailableGetValue));
    }
    if ((dirtyFlags & 0x604L) != 0) {
        // mboundView2 is the slot-2 parent of the three included sections. It shows only while
        // consumptionOptionEnabled is true, so a null model hides all of them.
        this.mboundView2.setVisibility(modelConsumptionOptionEnabledViewVISIBLEViewGONE);
    }
    if ((dirtyFlags & 0x640L) != 0) {
        // The view in slot 5 and the loading spinner always follow progressVisible together.
        this.mboundView5.setVisibility(BindingConversionsKt.convertBooleanToVisibility(modelProgressVisibleGetValue));
        this.mboundView6.setVisibility(BindingConversionsKt.convertBooleanToVisibility(modelProgressVisibleGetValue));
    }
    if ((dirtyFlags & 0x700L) != 0) {
        // Each section's visibility is set on its included binding's root view, not on a view of
        // this layout.
        this.sectionElectric.getRoot().setVisibility(modelElectricEnabledViewVISIBLEViewGONE);
    }
    if ((dirtyFlags & 0x620L) != 0) {
        this.sectionGas.getRoot().setVisibility(modelGasEnabledViewVISIBLEViewGONE);
    }
    if ((dirtyFlags & 0x680L) != 0) {
        this.sectionPetrol.getRoot().setVisibility(modelPetrolEnabledViewVISIBLEViewGONE);
    }
    // The included bindings run their own pending work after this binding on every pass, whichever
    // bits were set.
    executeBindingsOn(sectionPetrol);
    executeBindingsOn(sectionElectric);
    executeBindingsOn(sectionGas);
  }
}
