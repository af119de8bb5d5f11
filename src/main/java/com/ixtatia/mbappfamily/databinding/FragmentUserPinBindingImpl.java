/*
 * Keeps the PIN screen's views in step with a UserPinViewModel through a bit set of pending
 * changes. setModel, invalidateAll and changes to four observed LiveData values each set bits in
 * mDirtyFlags and request a rebind. executeBindings takes and clears those bits under the object
 * lock, then updates only the views whose masks match. Seven final callback objects, each tagged
 * with a source id, send clicks and PIN edits back into _internalCallbackOnClick or
 * _internalCallbackOnPinChanged. Those methods read mModel at event time and call into it only
 * when it is non-null.
 */
package com.ixtatia.mbappfamily.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtatia.mbappfamily.BR;
import com.ixtatia.mbappfamily.R;

public class FragmentUserPinBindingImpl extends FragmentUserPinBinding implements com.ixtatia.mbappfamily.generated.callback.OnClickListener.Listener, com.ixtatia.mbappfamily.generated.callback.PinListener.Listener {

  /**
   * Null because the layout has no included layouts to map.
   */
  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Sends views that have an id but no binding expression to slots 14–18 of the bindings array.
    // The constructor reads the barriers and the three subtitle labels from those slots, and
    // executeBindings never updates them.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.barrier_old_pin, 14);
    sViewsWithIds.put(R.id.barrier_new_pin, 15);
    sViewsWithIds.put(R.id.tv_old_pin, 16);
    sViewsWithIds.put(R.id.tv_new_pin, 17);
    sViewsWithIds.put(R.id.tv_confirm_pin, 18);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  // callbacks
  @Nullable
  private final com.branovex.mbuidesignkit.interoperability.widgets.formelements.MBPinTextInput.PinListener mCallback70;
  /**
   * Pin listeners hold source ids 1–3 and click listeners hold ids 4–7. Each is created once in
   * the constructor and stays the same for any model, so it can be attached before a model exists.
   */
  @Nullable
  private final com.branovex.mbuidesignkit.interoperability.widgets.formelements.MBPinTextInput.PinListener mCallback71;
  @Nullable
  private final com.branovex.mbuidesignkit.interoperability.widgets.formelements.MBPinTextInput.PinListener mCallback72;
  @Nullable
  private final android.view.View.OnClickListener mCallback73;
  @Nullable
  private final android.view.View.OnClickListener mCallback74;
  @Nullable
  private final android.view.View.OnClickListener mCallback75;
  @Nullable
  private final android.view.View.OnClickListener mCallback76;

  /**
   * mapBindings walks the view hierarchy into a 19-slot array, indices 0–18. The slot numbers come
   * from sViewsWithIds and the binding tags in the layout.
   */
  public FragmentUserPinBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
  }
  private FragmentUserPinBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 4 is the number of LiveData fields observed, local ids 0–3, and matches the cases in
    // onFieldChange. The barriers come from slots 15 and 14, which sViewsWithIds assigns to
    // barrier_new_pin and barrier_old_pin.
    super(bindingComponent, root, 4
      , (androidx.constraintlayout.widget.Barrier) bindings[15]
      , (androidx.constraintlayout.widget.Barrier) bindings[14]
      , (com.branovex.mbuidesignkit.interoperability.widgets.buttons.MBSecondaryButton) bindings[11]
      , (com.branovex.mbuidesignkit.interoperability.widgets.buttons.MBSecondaryButton) bindings[10]
      , (com.branovex.mbuidesignkit.interoperability.widgets.buttons.MBPrimaryButton) bindings[12]
      , (com.branovex.mbuidesignkit.interoperability.widgets.buttons.MBPrimaryButton) bindings[9]
      , (com.branovex.mbuidesignkit.interoperability.widgets.formelements.MBPinTextInput) bindings[8]
      , (com.branovex.mbuidesignkit.interoperability.widgets.formelements.MBPinTextInput) bindings[7]
      , (com.branovex.mbuidesignkit.interoperability.widgets.formelements.MBPinTextInput) bindings[6]
      , (androidx.constraintlayout.widget.Group) bindings[3]
      , (androidx.constraintlayout.widget.Group) bindings[1]
      , (androidx.constraintlayout.widget.Group) bindings[2]
      , (com.branovex.mbuidesignkit.interoperability.widgets.loadingindicators.MBSpinner) bindings[13]
      , (com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBSubtitle2TextView) bindings[18]
      , (com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody1TextView) bindings[5]
      , (com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBHeadline4SerifTextView) bindings[4]
      , (com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBSubtitle2TextView) bindings[17]
      , (com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBSubtitle2TextView) bindings[16]
      );
    // Clears the tags that mapBindings used to locate each bound view, so the views no longer
    // carry those markers.
    this.btnForgotten.setTag(null);
    this.btnLater.setTag(null);
    this.btnReset.setTag(null);
    this.btnSave.setTag(null);
    this.editPinConfirm.setTag(null);
    this.editPinNew.setTag(null);
    this.editPinOld.setTag(null);
    this.groupAssignmentPin.setTag(null);
    this.groupNewPin.setTag(null);
    this.groupOldPin.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.progress.setTag(null);
    this.tvDescription.setTag(null);
    this.tvHeadline.setTag(null);
    // Links the root view to this binding so that a later bind on the same root can find this
    // instance.
    setRootTag(root);
    // listeners
    mCallback74 = new com.ixtatia.mbappfamily.generated.callback.OnClickListener(this, 5);
    // Each source id must match a case label in the callback dispatchers. Old, new and confirm PIN
    // are ids 1–3, and save, later, forgotten and reset are ids 4–7.
    mCallback70 = new com.ixtatia.mbappfamily.generated.callback.PinListener(this, 1);
    mCallback76 = new com.ixtatia.mbappfamily.generated.callback.OnClickListener(this, 7);
    mCallback75 = new com.ixtatia.mbappfamily.generated.callback.OnClickListener(this, 6);
    mCallback71 = new com.ixtatia.mbappfamily.generated.callback.PinListener(this, 2);
    mCallback72 = new com.ixtatia.mbappfamily.generated.callback.PinListener(this, 3);
    mCallback73 = new com.ixtatia.mbappfamily.generated.callback.OnClickListener(this, 4);
    // Marks everything dirty so the first executeBindings pass fills every view and attaches every
    // listener.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // This replaces the value rather than ORing into it. It overwrites the initial all-ones
        // value with bit 0x20, which every mask in executeBindings contains. For example, 0x20 &
        // 0x31 is non-zero, so the description block runs as well.
        mDirtyFlags = 0x20L;
    }
    // Schedules executeBindings instead of running it now, so several invalidations can be handled
    // in one pass.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any bit counts, so a model set before the first frame reports pending work.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only BR.model is accepted. Any other id returns false, which tells the caller the variable
    // does not belong to this layout.
    if (BR.model == variableId) {
      setModel((com.ixtatia.mbappfamily.pin.UserPinViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setModel(@Nullable com.ixtatia.mbappfamily.pin.UserPinViewModel Model) {
    // The field is set before the dirty bit, so the rebind that follows reads the new model.
    this.mModel = Model;
    synchronized(this) {
      // Bit 0x10 appears in masks 0x30, 0x31, 0x32, 0x34 and 0x38, so a new model refreshes every
      // model-derived view. It does not reattach listeners, because that block tests 0x20 alone.
      mDirtyFlags |= 0x10L;
    }
    // Tells property observers of this binding that the model changed, apart from the rebind that
    // follows.
    notifyPropertyChanged(BR.model);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the first argument given to updateLiveDataRegistration for that LiveData.
    // Returning true means a bit was set and a rebind is needed, and false ignores the change.
    switch (localFieldId) {
      case 0 :
        return onChangeModelDescription((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
      case 1 :
        return onChangeModelProgressVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
      case 2 :
        return onChangeModelSaveButtonEnabled((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
      case 3 :
        return onChangeModelHeadline((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeModelDescription(androidx.lifecycle.MutableLiveData<java.lang.String> ModelDescription, int fieldId) {
    // LiveData changes arrive with BR._all. Bit 0x1 is tested only by mask 0x31, so only the
    // description text is recomputed.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeModelProgressVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ModelProgressVisible, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          // Bit 0x2 drives mask 0x32, which controls the enabled state of the inputs and the later
          // button and the spinner's visibility.
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeModelSaveButtonEnabled(androidx.lifecycle.LiveData<java.lang.Boolean> ModelSaveButtonEnabled, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          // Bit 0x4 drives mask 0x34, which controls only whether the save button is enabled.
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeModelHeadline(androidx.lifecycle.MutableLiveData<java.lang.String> ModelHeadline, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          // Bit 0x8 drives mask 0x38, which controls only the headline text.
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // Flags are copied and cleared inside the lock. A change that arrives while views are updating
    // then sets a fresh bit and triggers another pass, so it is not lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // These defaults apply when the model is null. Booleans stay false, strings stay null and
    // pinDigits stays 0, and they are written to the views as they are.
    boolean androidxDatabindingViewDataBindingSafeUnboxModelSaveButtonEnabledGetValue = false;
    boolean androidxDatabindingViewDataBindingSafeUnboxModelProgressVisibleGetValue = false;
    int modelNewPinVisibleViewGONEViewVISIBLE = 0;
    int modelSkipPinVisibleViewVISIBLEViewGONE = 0;
    boolean modelNewPinVisible = false;
    boolean modelSkipPinVisible = false;
    java.lang.String modelDescriptionGetValue = null;
    androidx.lifecycle.MutableLiveData<java.lang.String> modelDescription = null;
    com.ixtatia.mbappfamily.pin.UserPinViewModel model = mModel;
    java.lang.String modelHeadlineGetValue = null;
    boolean modelAssignmentPinVisible = false;
    androidx.lifecycle.MutableLiveData<java.lang.String> modelHeadline = null;
    boolean notAndroidxDatabindingViewDataBindingSafeUnboxModelProgressVisibleGetValue = false;
    int modelPinDigits = 0;
    boolean modelOldPinVisible = false;
    androidx.lifecycle.MutableLiveData<java.lang.Boolean> modelProgressVisible = null;
    androidx.lifecycle.LiveData<java.lang.Boolean> modelSaveButtonEnabled = null;
    boolean modelResetPinVisible = false;
    java.lang.Boolean modelSaveButtonEnabledGetValue = null;
    java.lang.Boolean modelProgressVisibleGetValue = null;

    // Mask 0x3f covers flags 0–5, the only bits set from outside this method.
    if ((dirtyFlags & 0x3fL) != 0) {


      // These getters are plain values and are not observed. They are read again only after
      // setModel or invalidateAll, so the views do not follow later changes to them.
      if ((dirtyFlags & 0x30L) != 0) {
        if (model != null) {
          // read model.newPinVisible
          modelNewPinVisible = model.getNewPinVisible();
          // read model.skipPinVisible
          modelSkipPinVisible = model.getSkipPinVisible();
          // read model.pinDigits
          modelPinDigits = model.getPinDigits();
          // read model.assignmentPinVisible
          modelAssignmentPinVisible = model.getAssignmentPinVisible();
          // read model.oldPinVisible
          modelOldPinVisible = model.getOldPinVisible();
          // read model.resetPinVisible
          modelResetPinVisible = model.getResetPinVisible();
        }
        // Records in the local copy of the flags which branch of newPinVisible applies. The
        // matching bit for skipPinVisible is recorded below.
        if((dirtyFlags & 0x30L) != 0) {
          if(modelNewPinVisible) {
              dirtyFlags |= 0x80L;
          }
          else {
              dirtyFlags |= 0x40L;
          }
        }
        if((dirtyFlags & 0x30L) != 0) {
          if(modelSkipPinVisible) {
              dirtyFlags |= 0x200L;
          }
          else {
              dirtyFlags |= 0x100L;
          }
        }
        // read modelNewPinVisible ? View.GONE : View.VISIBLE
        modelNewPinVisibleViewGONEViewVISIBLE = ((modelNewPinVisible) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        // read modelSkipPinVisible ? View.VISIBLE : View.GONE
        modelSkipPinVisibleViewVISIBLEViewGONE = ((modelSkipPinVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
      }

      // Mask 0x31 runs this block on a description change, a new model or a full invalidation.
      if ((dirtyFlags & 0x31L) != 0) {

        if (model != null) {
          // read model.description
          modelDescription = model.getDescription();
        }
        // Registers the LiveData under local id 0 before its value is read, replacing any earlier
        // registration. A null argument removes the observer, so a LiveData from a previous model
        // no longer triggers rebinds.
        updateLiveDataRegistration(0, modelDescription);


        // A null LiveData or a null value leaves the text null, which clears tvDescription.
        if (modelDescription != null) {
          // read model.description.getValue()
          modelDescriptionGetValue = modelDescription.getValue();
        }
      }
      if ((dirtyFlags & 0x32L) != 0) {

        if (model != null) {
          // read model.progressVisible
          modelProgressVisible = model.getProgressVisible();
        }
        // Observed under local id 1, matching case 1 in onFieldChange.
        updateLiveDataRegistration(1, modelProgressVisible);


        // safeUnbox below turns a null value into false. So with no value the spinner is hidden
        // and the inputs stay enabled.
        if (modelProgressVisible != null) {
          // read model.progressVisible.getValue()
          modelProgressVisibleGetValue = modelProgressVisible.getValue();
        }

        // read androidx.databinding.ViewDataBinding.safeUnbox(model.progressVisible.getValue())
        androidxDatabindingViewDataBindingSafeUnboxModelProgressVisibleGetValue = androidx.databinding.ViewDataBinding.safeUnbox(modelProgressVisibleGetValue);
        // read !androidx.databinding.ViewDataBinding.safeUnbox(model.progressVisible.getValue())
        notAndroidxDatabindingViewDataBindingSafeUnboxModelProgressVisibleGetValue = !androidxDatabindingViewDataBindingSafeUnboxModelProgressVisibleGetValue;
      }
      if ((dirtyFlags & 0x34L) != 0) {

        if (model != null) {
          // read model.saveButtonEnabled
          modelSaveButtonEnabled = model.getSaveButtonEnabled();
        }
        // Observed under local id 2. The declared type is read-only LiveData, unlike the other
        // three.
        updateLiveDataRegistration(2, modelSaveButtonEnabled);


        // A null LiveData or value unboxes to false, so the save button stays disabled until the
        // model supplies true.
        if (modelSaveButtonEnabled != null) {
          // read model.saveButtonEnabled.getValue()
          modelSaveButtonEnabledGetValue = modelSaveButtonEnabled.getValue();
        }

        // read androidx.databinding.ViewDataBinding.safeUnbox(model.saveButtonEnabled.getValue())
        androidxDatabindingViewDataBindingSafeUnboxModelSaveButtonEnabledGetValue = androidx.databinding.ViewDataBinding.safeUnbox(modelSaveButtonEnabledGetValue);
      }
      if ((dirtyFlags & 0x38L) != 0) {

        if (model != null) {
          // read model.headline
          modelHeadline = model.getHeadline();
        }
        // Observed under local id 3, matching case 3 in onFieldChange.
        updateLiveDataRegistration(3, modelHeadline);


        if (modelHeadline != null) {
          // read model.headline.getValue()
          modelHeadlineGetValue = modelHeadline.getValue();
        }
      }
    }
    // These updates run only after a model change or a full invalidation, because they depend on
    // the unobserved getters read above.
    if ((dirtyFlags & 0x30L) != 0) {

      this.btnForgotten.setVisibility(com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt.convertBooleanToVisibility(modelResetPinVisible));
      this.btnLater.setVisibility(modelSkipPinVisibleViewVISIBLEViewGONE);
      // The reset button uses the opposite of newPinVisible. When newPinVisible is true,
      // groupNewPin is shown and btnReset is GONE. When it is false, btnReset is VISIBLE.
      this.btnReset.setVisibility(modelNewPinVisibleViewGONEViewVISIBLE);
      // All three PIN inputs get the same length from pinDigits. With no model that length is 0.
      com.branovex.mbuidesignkit.interoperability.utils.bindings.TextFieldBindingsKt.setInputLength(this.editPinConfirm, modelPinDigits);
      com.branovex.mbuidesignkit.interoperability.utils.bindings.TextFieldBindingsKt.setInputLength(this.editPinNew, modelPinDigits);
      com.branovex.mbuidesignkit.interoperability.utils.bindings.TextFieldBindingsKt.setInputLength(this.editPinOld, modelPinDigits);
      this.groupAssignmentPin.setVisibility(com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt.convertBooleanToVisibility(modelAssignmentPinVisible));
      this.groupNewPin.setVisibility(com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt.convertBooleanToVisibility(modelNewPinVisible));
      this.groupOldPin.setVisibility(com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt.convertBooleanToVisibility(modelOldPinVisible));
    }
    // Listeners are attached only on a full invalidation. The callbacks are final and read mModel
    // when they fire, so a model swap needs no reattachment.
    if ((dirtyFlags & 0x20L) != 0) {

      com.branovex.mbuidesignkit.interoperability.widgets.WidgetBindingsKt.setButtonClickListener(this.btnForgotten, mCallback75);
      com.branovex.mbuidesignkit.interoperability.widgets.WidgetBindingsKt.setButtonClickListener(this.btnLater, mCallback74);
      com.branovex.mbuidesignkit.interoperability.widgets.WidgetBindingsKt.setButtonClickListener(this.btnReset, mCallback76);
      com.branovex.mbuidesignkit.interoperability.widgets.WidgetBindingsKt.setButtonClickListener(this.btnSave, mCallback73);
      com.branovex.mbuidesignkit.interoperability.utils.bindings.TextFieldBindingsKt.setPinListener(this.editPinConfirm, mCallback72);
      com.branovex.mbuidesignkit.interoperability.utils.bindings.TextFieldBindingsKt.setPinListener(this.editPinNew, mCallback71);
      com.branovex.mbuidesignkit.interoperability.utils.bindings.TextFieldBindingsKt.setPinListener(this.editPinOld, mCallback70);
    }
    if ((dirtyFlags & 0x32L) != 0) {

      // While the spinner shows, the PIN inputs and the later button are disabled. The save button
      // is left to saveButtonEnabled alone.
      this.btnLater.setEnabled(notAndroidxDatabindingViewDataBindingSafeUnboxModelProgressVisibleGetValue);
      this.editPinConfirm.setEnabled(notAndroidxDatabindingViewDataBindingSafeUnboxModelProgressVisibleGetValue);
      this.editPinNew.setEnabled(notAndroidxDatabindingViewDataBindingSafeUnboxModelProgressVisibleGetValue);
      this.editPinOld.setEnabled(notAndroidxDatabindingViewDataBindingSafeUnboxModelProgressVisibleGetValue);
      this.progress.setVisibility(com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt.convertBooleanToVisibility(androidxDatabindingViewDataBindingSafeUnboxModelProgressVisibleGetValue));
    }
    if ((dirtyFlags & 0x34L) != 0) {

      // Enabled state comes only from saveButtonEnabled, after unboxing null to false.
      this.btnSave.setEnabled(androidxDatabindingViewDataBindingSafeUnboxModelSaveButtonEnabledGetValue);
    }
    if ((dirtyFlags & 0x31L) != 0) {

      // The text follows the description LiveData each time bit 0x1 is set.
      this.tvDescription.setText(modelDescriptionGetValue);
    }
    if ((dirtyFlags & 0x38L) != 0) {

      // The text follows the headline LiveData each time bit 0x8 is set.
      this.tvHeadline.setText(modelHeadlineGetValue);
    }
  }
  // callback impls
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View view) {
    // model
    com.ixtatia.mbappfamily.pin.UserPinViewModel model = mModel;
    // model != null
    boolean modelJavaLangObjectNull = false;



    // The source id picks the model method: 4 is save, 5 is later, and 6 and 7 are the forgotten
    // and reset buttons. Both 6 and 7 call onResetPinClicked.
    switch(sourceId) {
      case 5: {
        // When model method is called
        modelJavaLangObjectNull = (model) != (null);
        // model methods
        if (modelJavaLangObjectNull) {


          // With no model bound the click is dropped without error.
          model.onLaterClicked();
        }






        break;
      }
      case 4: {
        // When model method is called
        modelJavaLangObjectNull = (model) != (null);
        // model methods
        if (modelJavaLangObjectNull) {


          model.onSaveClicked();
        }






        break;
      }
      case 7: {
        // When model method is called
        modelJavaLangObjectNull = (model) != (null);
        // model methods
        if (modelJavaLangObjectNull) {


          model.onResetPinClicked();
        }






        break;
      }
      case 6: {
        // When model method is called
        modelJavaLangObjectNull = (model) != (null);
        // model methods
        if (modelJavaLangObjectNull) {


          // Source 6 is mCallback75, which is attached to btnForgotten, so it ends in the same
          // model method as the reset button.
          model.onResetPinClicked();
        }






        break;
      }
    }
  }
  @Override
  public final void _internalCallbackOnPinChanged(int sourceId , java.lang.String pin) {
    // model
    com.ixtatia.mbappfamily.pin.UserPinViewModel model = mModel;
    // model != null
    boolean modelJavaLangObjectNull = false;



    // Source 1 is editPinOld, 2 is editPinNew and 3 is editPinConfirm, matching how the
    // constructor created mCallback70–72. The PIN string is passed through unchanged.
    switch(sourceId) {
      case 1: {
        // When model method is called
        modelJavaLangObjectNull = (model) != (null);
        // model methods
        if (modelJavaLangObjectNull) {


          model.onOldPinInputChanged(pin);
        }






        break;
      }
      case 2: {
        // When model method is called
        modelJavaLangObjectNull = (model) != (null);
        // model methods
        if (modelJavaLangObjectNull) {


          model.onNewPinInputChanged(pin);
        }






        break;
      }
      case 3: {
        // When model method is called
        modelJavaLangObjectNull = (model) != (null);
        // model methods
        if (modelJavaLangObjectNull) {


          // As with clicks, a PIN change is dropped when no model is bound.
          model.onConfirmPinInputChanged(pin);
        }






        break;
      }
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): model.description
      flag 1 (0x2L): model.progressVisible
      flag 2 (0x4L): model.saveButtonEnabled
      flag 3 (0x8L): model.headline
      flag 4 (0x10L): model
      flag 5 (0x20L): invalidate all
      flag 6 (0x40L): model.newPinVisible ? View.GONE : View.VISIBLE
      flag 7 (0x80L): model.newPinVisible ? View.GONE : View.VISIBLE
      flag 8 (0x100L): model.skipPinVisible ? View.VISIBLE : View.GONE
      flag 9 (0x200L): model.skipPinVisible ? View.VISIBLE : View.GONE
    flag mapping end*/
}
