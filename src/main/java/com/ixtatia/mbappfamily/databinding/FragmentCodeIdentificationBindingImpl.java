/*
 * Binds the code identification layout to AssignmentCodeVinViewModel. The assign button's enabled
 * state follows the assignEnabled LiveData, the progress spinner's visibility follows
 * progressVisible, and the later button and its divider follow the plain laterButtonAvailable
 * flag. The setters and LiveData callbacks set dirty bits; executeBindings snapshots and clears
 * them, then re-reads only what each mask selects. Clicks reach _internalCallbackOnClick through
 * two callback objects and are forwarded to the model when one is set.
 */
package com.ixtatia.mbappfamily.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.mbappfamily.BR;
import com.ixtatia.mbappfamily.R;

public class FragmentCodeIdentificationBindingImpl extends FragmentCodeIdentificationBinding implements com.ixtatia.mbappfamily.generated.callback.OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Slots 5–7 hold views found by id only; slots 0–4 are the root, the two buttons, the divider
    // and the spinner.
    sViewsWithIds.put(R.id.tv_title, 5);
    sViewsWithIds.put(R.id.tv_sub_title, 6);
    sViewsWithIds.put(R.id.edit_vin, 7);
  }

  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  @NonNull
  private final com.branovex.mbuidesignkit.interoperability.widgets.loadingindicators.MBSpinner progressSpinner;

  @Nullable
  private final android.view.View.OnClickListener mLaterCallback;

  @Nullable
  private final android.view.View.OnClickListener mAssignCallback;

  // dirty flags: 0x1 model.assignEnabled, 0x2 model.progressVisible, 0x4 model, 0x8 invalidate all
  private long mDirtyFlags = -1L;

  public FragmentCodeIdentificationBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Eight slots: 0 root, 1 assign button, 2 divider, 3 spinner, 4 later button, and 5–7 title,
    // subtitle and VIN field.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private FragmentCodeIdentificationBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Two observed local fields: slot 0 is assignEnabled and slot 1 is progressVisible.
    super(bindingComponent, root, 2 , (com.branovex.mbuidesignkit.interoperability.widgets.buttons.MBPrimaryButton) bindings[1], (com.branovex.mbuidesignkit.interoperability.widgets.buttons.MBSecondaryButton) bindings[4], (android.view.View) bindings[2], (androidx.compose.ui.platform.ComposeView) bindings[7], (com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBSubtitle2TextView) bindings[6], (com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBHeadline4SerifTextView) bindings[5]);
    this.buttonAssignVehicle.setTag(null);
    this.buttonLater.setTag(null);
    this.divider1.setTag(null);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    // The spinner is bound but has no public field in the base class, so this class keeps its own
    // reference.
    this.progressSpinner = (com.branovex.mbuidesignkit.interoperability.widgets.loadingindicators.MBSpinner) bindings[3];
    this.progressSpinner.setTag(null);
    setRootTag(root);
    // listeners
    this.mLaterCallback = new com.ixtatia.mbappfamily.generated.callback.OnClickListener(this, 2);
    this.mAssignCallback = new com.ixtatia.mbappfamily.generated.callback.OnClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 8 on its own satisfies masks 0xf, 0xd, 0xe, 0xc and 0x8, so every view is written.
      mDirtyFlags = 8L;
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
      setModel((com.ixtatia.mbappfamily.vehicleassignment.vin.AssignmentCodeVinViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setModel(
      @Nullable com.ixtatia.mbappfamily.vehicleassignment.vin.AssignmentCodeVinViewModel Model) {
    this.mModel = Model;
    synchronized(this) {
      // 0x4 matches masks 0xd, 0xe and 0xc, so all three model values are re-read and both
      // LiveData registrations move to the new model. Only the 0x8 listener step is skipped.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.model);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slot ids match the updateLiveDataRegistration calls: 0 is assignEnabled and 1 is
    // progressVisible. An unknown id reports no change.
    switch (localFieldId) {
      case 0 :
        return onChangeModelAssignEnabled((androidx.lifecycle.MediatorLiveData<java.lang.Boolean>) object, fieldId);
      case 1 :
        return onChangeModelProgressVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeModelAssignEnabled(
      androidx.lifecycle.MediatorLiveData<java.lang.Boolean> ModelAssignEnabled, int fieldId) {
    // A whole-object change (BR._all) dirties only the button-enabled bindings, through 0x1.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeModelProgressVisible(
      androidx.lifecycle.MutableLiveData<java.lang.Boolean> ModelProgressVisible, int fieldId) {
    // 0x2 reaches only the spinner's mask 0xe.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Snapshot and clear happen in one locked step, so a change made during this pass schedules
      // another pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // field declarations
    androidx.lifecycle.MutableLiveData<java.lang.Boolean> modelProgressVisible = null;
    java.lang.Boolean modelProgressVisibleGetValue = null;
    androidx.lifecycle.MediatorLiveData<java.lang.Boolean> modelAssignEnabled = null;
    boolean modelAssignEnabledValue = false;
    com.ixtatia.mbappfamily.vehicleassignment.vin.AssignmentCodeVinViewModel model = mModel;
    boolean modelProgressVisibleUnboxed = false;
    boolean modelLaterButtonAvailable = false;

    if ((dirtyFlags & 0xfL) != 0) {



      // 0xd is 0x1, 0x4 and 0x8 together. For example, dirtyFlags 0x2 skips this block and leaves
      // the button's enabled state as it was.
      if ((dirtyFlags & 0xdL) != 0) {

        if (model != null) {
          // read model.assignEnabled
          modelAssignEnabled = model.getAssignEnabled();
        }
        // Registering even with null stops a previous model's LiveData from triggering rebinds.
        updateLiveDataRegistration(0, modelAssignEnabled);


        if (modelAssignEnabled != null) {
          // read safeUnbox(model.assignEnabled.getValue())
          modelAssignEnabledValue = androidx.databinding.ViewDataBinding.safeUnbox(modelAssignEnabled.getValue());
        }
      }
      if ((dirtyFlags & 0xeL) != 0) {

        if (model != null) {
          // read model.progressVisible
          modelProgressVisible = model.getProgressVisible();
        }
        updateLiveDataRegistration(1, modelProgressVisible);


        if (modelProgressVisible != null) {
          // read model.progressVisible.getValue()
          modelProgressVisibleGetValue = modelProgressVisible.getValue();
        }


        // read safeUnbox(model.progressVisible.getValue())
        modelProgressVisibleUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(modelProgressVisibleGetValue);
      }
      // laterButtonAvailable is read through a plain getter and is not observed, so it is
      // refreshed only for a new model or invalidate-all.
      if ((dirtyFlags & 0xcL) != 0) {

        if (model != null) {
          // read model.laterButtonAvailable
          modelLaterButtonAvailable = model.getLaterButtonAvailable();
        }
      }
    }
    if ((dirtyFlags & 0xdL) != 0) {

      this.buttonAssignVehicle.setEnabled(modelAssignEnabledValue);
    }
    // The callback objects never change, so they are attached only on invalidate-all.
    if ((dirtyFlags & 0x8L) != 0) {

      com.branovex.mbuidesignkit.interoperability.widgets.WidgetBindingsKt.setButtonClickListener(this.buttonAssignVehicle, this.mAssignCallback);
      com.branovex.mbuidesignkit.interoperability.widgets.WidgetBindingsKt.setButtonClickListener(this.buttonLater, this.mLaterCallback);
    }
    if ((dirtyFlags & 0xcL) != 0) {

      // The later button and divider1 take the same flag, so they show or hide together.
      this.buttonLater.setVisibility(com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt.convertBooleanToVisibility(modelLaterButtonAvailable));
      this.divider1.setVisibility(com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt.convertBooleanToVisibility(modelLaterButtonAvailable));
    }
    if ((dirtyFlags & 0xeL) != 0) {

      this.progressSpinner.setVisibility(com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt.convertBooleanToVisibility(modelProgressVisibleUnboxed));
    }
  }
  @Override
  public final void _internalCallbackOnClick(int sourceId, android.view.View view) {
    // Each case reads mModel at click time, so a model set after the listeners were attached still
    // receives the click.
    switch(sourceId) {
      case 2: {
        // model
        com.ixtatia.mbappfamily.vehicleassignment.vin.AssignmentCodeVinViewModel model = mModel;
        // model != null
        boolean modelJavaLangObjectNull = false;



        modelJavaLangObjectNull = (model) != (null);
        if (modelJavaLangObjectNull) {


          // With no model set, the click is dropped.
          model.onLaterClicked();
        }
        break;
      }
      case 1: {
        // model
        com.ixtatia.mbappfamily.vehicleassignment.vin.AssignmentCodeVinViewModel model = mModel;
        // model != null
        boolean modelJavaLangObjectNull = false;



        modelJavaLangObjectNull = (model) != (null);
        if (modelJavaLangObjectNull) {


          // Forwarded only when a model is present; otherwise the click does nothing.
          model.onGenerateCodeClicked();
        }
        break;
      }
    }
  }
}
