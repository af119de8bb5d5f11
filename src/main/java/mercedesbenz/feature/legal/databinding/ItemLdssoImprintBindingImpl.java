/*
 * Binds the Ldsso imprint row to an LdssoImprintItem whose spinnerVisible, imprint and headline
 * are separate observables. The model sits in slot 0 and each observable gets its own slot (1 to
 * 3) and dirty bit. executeBindings re-reads only the values behind the set bits, so a change to
 * the imprint text does not touch the headline or spinner. The spinner flag drives two views at
 * once, giving the spinner and the imprint text opposite visibilities.
 */
package mercedesbenz.feature.legal.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import mercedesbenz.feature.legal.BR;

public class ItemLdssoImprintBindingImpl extends ItemLdssoImprintBinding {
  @Nullable private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable private static final android.util.SparseIntArray sViewsWithIds = null;
  // views
  @NonNull private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public ItemLdssoImprintBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Four views are mapped, as the casts below index them: 0 is the root, 1 the headline, 2 the
    // imprint text and 3 the spinner.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ItemLdssoImprintBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Four watch slots are used: the model, model.spinnerVisible, model.imprint and
    // model.headline.
    super(bindingComponent, root, 4
      , (com.branovex.mbuidesignkit.interoperability.widgets.loadingindicators.MBSpinner) bindings[3]
      , (com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBHeadline6SerifTextView) bindings[1]
      , (android.widget.TextView) bindings[2]
      );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.progressImprint.setTag(null);
    this.tvHeadline.setTag(null);
    this.tvImprint.setTag(null);
    setRootTag(root);
    // Starts with only the full-refresh bit, so the first pass fills all four views from the model
    // bound when that pass runs.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x10 is included in every mask (0x13, 0x15, 0x19 and 0x1f), so it forces every value to
        // be re-read and every view to be set.
        mDirtyFlags = 0x10L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      if (BR.model == variableId) {
        setModel((mercedesbenz.feature.legal.tou.ldsso.LdssoImprintItem) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  @Override
  public void setModel(@Nullable mercedesbenz.feature.legal.tou.ldsso.LdssoImprintItem Model) {
    // Only slot 0 moves here; slots 1 to 3 keep watching the old model's observables until the
    // next executeBindings re-registers them from the new model.
    updateRegistration(0, Model);
    this.mModel = Model;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.model);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Each slot id maps to one handler that sets the matching bit: 0 sets 0x1, 1 sets 0x2, 2 sets
    // 0x4 and 3 sets 0x8.
    switch (localFieldId) {
      case 0 :
        return onChangeModel((mercedesbenz.feature.legal.tou.ldsso.LdssoImprintItem) object, fieldId);
      case 1 :
        return onChangeModelSpinnerVisible((androidx.databinding.ObservableBoolean) object, fieldId);
      case 2 :
        return onChangeModelImprint((androidx.databinding.ObservableField<java.lang.CharSequence>) object, fieldId);
      case 3 :
        return onChangeModelHeadline((androidx.databinding.ObservableField<java.lang.CharSequence>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeModel(mercedesbenz.feature.legal.tou.ldsso.LdssoImprintItem Model, int fieldId) {
    // Only whole-object notifications count; a single-property notification on the model returns
    // false and schedules nothing.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeModelSpinnerVisible(androidx.databinding.ObservableBoolean ModelSpinnerVisible, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeModelImprint(androidx.databinding.ObservableField<java.lang.CharSequence> ModelImprint, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeModelHeadline(androidx.databinding.ObservableField<java.lang.CharSequence> ModelHeadline, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    boolean modelSpinnerVisibleGet = false;
    androidx.databinding.ObservableBoolean modelSpinnerVisible = null;
    boolean safeUnboxModelSpinnerVisibleGet = false;
    boolean notSafeUnboxModelSpinnerVisibleGet = false;
    mercedesbenz.feature.legal.tou.ldsso.LdssoImprintItem model = mModel;
    java.lang.CharSequence modelImprintGet = null;
    androidx.databinding.ObservableField<java.lang.CharSequence> modelImprint = null;
    androidx.databinding.ObservableField<java.lang.CharSequence> modelHeadline = null;
    java.lang.CharSequence modelHeadlineGet = null;

    // 0x1f is the union of all five bits, so any pending bit enters the read phase and the inner
    // masks choose which values to read.
    if ((dirtyFlags & 0x1fL) != 0) {


                // 0x13 covers the model, spinnerVisible and the full-refresh bit. Example: flags
                // 0x4 (imprint changed) give 0x4 & 0x13 == 0, so the spinner flag is neither read
                // nor reapplied.
                if ((dirtyFlags & 0x13L) != 0) {


                        if (model != null) {
                            // read model.spinnerVisible
                            modelSpinnerVisible = model.getSpinnerVisible();
                        }
                // Re-registering here moves slot 1 to the current model's observable; with a null
                // model the watch is cleared and the flag stays false, so the spinner gets the
                // visibility for false and the imprint text the one for true.
                updateRegistration(1, modelSpinnerVisible);


                        if (modelSpinnerVisible != null) {
                            // read model.spinnerVisible.get()
                            modelSpinnerVisibleGet = modelSpinnerVisible.get();
                        }
            safeUnboxModelSpinnerVisibleGet = androidx.databinding.ViewDataBinding.safeUnbox(modelSpinnerVisibleGet);


            // the imprint text is shown only while the spinner is hidden
            notSafeUnboxModelSpinnerVisibleGet = !safeUnboxModelSpinnerVisibleGet;
        }
                if ((dirtyFlags & 0x15L) != 0) {

                        if (model != null) {
                            // read model.imprint
                            modelImprint = model.getImprint();
                        }
                // Slot 2 follows the current imprint observable the same way; with a null model or
                // observable the text stays null and setText leaves the view empty.
                updateRegistration(2, modelImprint);


                        if (modelImprint != null) {
                            // read model.imprint.get()
                            modelImprintGet = modelImprint.get();
                        }
                }
                if ((dirtyFlags & 0x19L) != 0) {

                        if (model != null) {
                            // read model.headline
                            modelHeadline = model.getHeadline();
                        }
                // Slot 3 follows the current headline observable; a null model or observable
                // passes null to setTextValue.
                updateRegistration(3, modelHeadline);


                        if (modelHeadline != null) {
                            // read model.headline.get()
                            modelHeadlineGet = modelHeadline.get();
                        }
                }
    }
    // Both visibilities come from one flag and its negation, so the spinner and the imprint text
    // always receive opposite values.
    if ((dirtyFlags & 0x13L) != 0) {

        this.progressImprint.setVisibility(com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt.convertBooleanToVisibility(safeUnboxModelSpinnerVisibleGet));
        this.tvImprint.setVisibility(com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt.convertBooleanToVisibility(notSafeUnboxModelSpinnerVisibleGet));
    }
    if ((dirtyFlags & 0x19L) != 0) {

        // Runs only for bits 0x1, 0x8 or 0x10, so a spinner or imprint change leaves the headline
        // untouched.
        com.branovex.mbuidesignkit.interoperability.widgets.WidgetBindingsKt.setTextValue(this.tvHeadline, modelHeadlineGet);
    }
    if ((dirtyFlags & 0x15L) != 0) {

        this.tvImprint.setText(modelImprintGet);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): model
      flag 1 (0x2L): model.spinnerVisible
      flag 2 (0x4L): model.imprint
      flag 3 (0x8L): model.headline
      flag 4 (0x10L): null
    flag mapping end*/
}
