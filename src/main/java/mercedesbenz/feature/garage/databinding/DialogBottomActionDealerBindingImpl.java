/*
 * Concrete binding for the dealer action dialog: it copies a DealerActionDialogViewModel's texts
 * and visibility flags into the views and routes the four button clicks back to it. State changes
 * set bits in mDirtyFlags and request a rebind: 0x1 for the save-progress LiveData, 0x2 for a
 * replaced model and 0x4 for a full refresh. executeBindings later takes and clears those bits and
 * updates only the views each bit affects. The save-progress LiveData is observed under local
 * field id 0, and clicks reach _internalCallbackOnClick through adapters with source ids 1 to 4.
 */
package mercedesbenz.feature.garage.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import mercedesbenz.feature.garage.BR;

public class DialogBottomActionDealerBindingImpl extends DialogBottomActionDealerBinding implements mercedesbenz.feature.garage.generated.callback.OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Views that have ids but no bound expressions get array slots 7 and 8, after the tagged views
    // in slots 0 to 6.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(mercedesbenz.feature.garage.R.id.divider_name, 7);
    sViewsWithIds.put(mercedesbenz.feature.garage.R.id.divider_options, 8);
  }
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  /**
   * Each callback is built once in the constructor with a fixed source id: mCallback3 is 1 for
   * tvCall, mCallback4 is 2 for tvNavigate, mCallback5 is 3 for tvSave and mCallback6 is 4 for
   * tvCancel.
   */
  @NonNull
  private final android.view.View.OnClickListener mCallback6;
  @Nullable
  private final android.view.View.OnClickListener mCallback4;
  @Nullable
  private final android.view.View.OnClickListener mCallback5;
  @Nullable
  private final android.view.View.OnClickListener mCallback3;
  /**
   * Guarded by synchronized(this); the starting value of -1 is replaced by 0x4 when the
   * constructor calls invalidateAll.
   */
  private long mDirtyFlags = -1L;

  public DialogBottomActionDealerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings fills a 9-slot array with the views found under the root.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private DialogBottomActionDealerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // There is one local field, the save-progress LiveData. The indices pick the views: 5 is the
    // spinner, 2 call, 6 cancel, 1 dealer name, 3 navigate and 4 save.
    super(bindingComponent, root, 1
      , (android.view.View) bindings[7]
      , (android.view.View) bindings[8]
      , (com.branovex.mbuidesignkit.interoperability.widgets.loadingindicators.MBSpinner) bindings[5]
      , (com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBHeadline6TextView) bindings[2]
      , (com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBHeadline6TextView) bindings[6]
      , (com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody2TextView) bindings[1]
      , (com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBHeadline6TextView) bindings[3]
      , (com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBHeadline6TextView) bindings[4]
      );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // The views have been located, so their binding tags are cleared; setRootTag then attaches
    // this binding to the root.
    this.mboundView0.setTag(null);
    this.progressSave.setTag(null);
    this.tvCall.setTag(null);
    this.tvCancel.setTag(null);
    this.tvDealerName.setTag(null);
    this.tvNavigate.setTag(null);
    this.tvSave.setTag(null);
    setRootTag(root);
    mCallback6 = new mercedesbenz.feature.garage.generated.callback.OnClickListener(this, 4);
    mCallback4 = new mercedesbenz.feature.garage.generated.callback.OnClickListener(this, 2);
    mCallback5 = new mercedesbenz.feature.garage.generated.callback.OnClickListener(this, 3);
    mCallback3 = new mercedesbenz.feature.garage.generated.callback.OnClickListener(this, 1);
    // Schedules the first full bind, which also attaches the click listeners.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 alone reaches every block in executeBindings, because 0x4 & 0x7, 0x4 & 0x6 and 0x4 &
        // 0x4 are all nonzero.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // True while any change is still waiting for executeBindings.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only BR.model (8) is accepted; any other id returns false and the value is ignored.
    if (BR.model == variableId) {
      setModel((mercedesbenz.feature.garage.dealer.dealeraction.DealerActionDialogViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setModel(@Nullable mercedesbenz.feature.garage.dealer.dealeraction.DealerActionDialogViewModel Model) {
    // A null model is accepted; executeBindings then sets null texts and false visibility flags
    // and drops the LiveData registration.
    this.mModel = Model;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.model);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local id 0 is the save-progress LiveData registered in executeBindings; a true result makes
    // the base class schedule a rebind.
    switch (localFieldId) {
      case 0 :
        return onChangeModelSaveProgressVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeModelSaveProgressVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ModelSaveProgressVisible, int fieldId) {
    // LiveData changes arrive with fieldId BR._all; any other id is ignored and returns false.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // The flags are read and cleared in one locked step, so a change that arrives during binding
    // sets new bits for the next pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String modelDealerName = null;
    java.lang.Boolean modelSaveProgressVisibleAndroidXLifecycleMutableLiveDataGetValue = null;
    java.lang.String modelBottomButton = null;
    mercedesbenz.feature.garage.dealer.dealeraction.DealerActionDialogViewModel model = mModel;
    boolean modelMiddleButtonVisible = false;
    java.lang.String modelMiddleButton = null;
    boolean androidxDatabindingViewDataBindingSafeUnboxModelSaveProgressVisibleAndroidXLifecycleMutableLiveDataGetValue = false;
    java.lang.String modelTopButton = null;
    androidx.lifecycle.MutableLiveData<java.lang.Boolean> modelSaveProgressVisible = null;
    boolean androidxDatabindingViewDataBindingSafeUnboxModelMiddleButtonVisible = false;
    boolean modelBottomButtonVisible = false;
    boolean androidxDatabindingViewDataBindingSafeUnboxModelBottomButtonVisible = false;
    boolean modelTopButtonVisible = false;
    boolean androidxDatabindingViewDataBindingSafeUnboxModelTopButtonVisible = false;

    // For example, when only the LiveData fired (0x1), this block runs but the inner 0x6 block is
    // skipped, so only the spinner visibility is recomputed.
    if ((dirtyFlags & 0x7L) != 0) {

            if ((dirtyFlags & 0x6L) != 0) {

                // Without a model the strings stay null and the three visibility flags stay false.
                if (model != null) {
                    // read model.dealerName
                    modelDealerName = model.getDealerName();
                    // read model.bottomButton
                    modelBottomButton = model.getBottomButton();
                    // read model.middleButton
                    modelMiddleButton = model.getMiddleButton();
                    // read model.middleButtonVisible
                    modelMiddleButtonVisible = model.getMiddleButtonVisible();
                    // read model.topButton
                    modelTopButton = model.getTopButton();
                    // read model.bottomButtonVisible
                    modelBottomButtonVisible = model.getBottomButtonVisible();
                    // read model.topButtonVisible
                    modelTopButtonVisible = model.getTopButtonVisible();
                }


                // read BindingUtils.safeUnbox(model.middleButtonVisible)
                androidxDatabindingViewDataBindingSafeUnboxModelMiddleButtonVisible = androidx.databinding.ViewDataBinding.safeUnbox(modelMiddleButtonVisible);
                // read BindingUtils.safeUnbox(model.bottomButtonVisible)
                androidxDatabindingViewDataBindingSafeUnboxModelBottomButtonVisible = androidx.databinding.ViewDataBinding.safeUnbox(modelBottomButtonVisible);
                // read BindingUtils.safeUnbox(model.topButtonVisible)
                androidxDatabindingViewDataBindingSafeUnboxModelTopButtonVisible = androidx.databinding.ViewDataBinding.safeUnbox(modelTopButtonVisible);
            }


                // Read on any dirty bit, since a replaced model (0x2) may bring a different
                // LiveData instance.
                if (model != null) {
                    // read model.saveProgressVisible
                    modelSaveProgressVisible = model.getSaveProgressVisible();
                }
        // Moves the observer for local field 0 to the current LiveData; with a null model the
        // argument is null and the previous registration is dropped.
        updateLiveDataRegistration(0, modelSaveProgressVisible);


                // read model.saveProgressVisible.getValue()
                modelSaveProgressVisibleAndroidXLifecycleMutableLiveDataGetValue = modelSaveProgressVisible != null ? modelSaveProgressVisible.getValue() : null;


                // read BindingUtils.safeUnbox(model.saveProgressVisible.getValue())
                androidxDatabindingViewDataBindingSafeUnboxModelSaveProgressVisibleAndroidXLifecycleMutableLiveDataGetValue = androidx.databinding.ViewDataBinding.safeUnbox(modelSaveProgressVisibleAndroidXLifecycleMutableLiveDataGetValue);
    }
    if ((dirtyFlags & 0x7L) != 0) {

        // A null LiveData or a null value unboxes to false before the conversion.
        progressSave.setVisibility(com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt.convertBooleanToVisibility(androidxDatabindingViewDataBindingSafeUnboxModelSaveProgressVisibleAndroidXLifecycleMutableLiveDataGetValue));
    }
    // Listeners are set only on a full refresh; the callbacks read mModel at click time, so
    // replacing the model needs no re-attach.
    if ((dirtyFlags & 0x4L) != 0) {

        this.tvCall.setOnClickListener(mCallback3);
        this.tvCancel.setOnClickListener(mCallback6);
        this.tvNavigate.setOnClickListener(mCallback4);
        this.tvSave.setOnClickListener(mCallback5);
    }
    // Texts and button visibilities change only when the model is replaced or on a full refresh,
    // not on LiveData updates.
    if ((dirtyFlags & 0x6L) != 0) {

        this.tvCall.setText(modelTopButton);
        this.tvCall.setVisibility(com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt.convertBooleanToVisibility(androidxDatabindingViewDataBindingSafeUnboxModelTopButtonVisible));
        this.tvDealerName.setText(modelDealerName);
        this.tvNavigate.setText(modelMiddleButton);
        this.tvNavigate.setVisibility(com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt.convertBooleanToVisibility(androidxDatabindingViewDataBindingSafeUnboxModelMiddleButtonVisible));
        this.tvSave.setText(modelBottomButton);
        this.tvSave.setVisibility(com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt.convertBooleanToVisibility(androidxDatabindingViewDataBindingSafeUnboxModelBottomButtonVisible));
    }
  }
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // The model is read when the click happens; with no model the click does nothing.
    mercedesbenz.feature.garage.dealer.dealeraction.DealerActionDialogViewModel model = mModel;
    boolean modelJavaLangObjectNull = false;



    modelJavaLangObjectNull = (model) != (null);
    if (modelJavaLangObjectNull) {


      // Source ids match the constructor: 1 is the top button, 2 the middle, 3 the bottom and 4
      // cancel.
      switch(sourceId) {
        case 4: {
          model.onCancelClick();
          break;
        }
        case 2: {
          model.onMiddleButtonClicked();
          break;
        }
        case 3: {
          model.onBottomButtonClicked();
          break;
        }
        case 1: {
          model.onTopButtonClicked();
          break;
        }
      }
    }
  }
  /* flag mapping
      flag 0 (0x1L): model.saveProgressVisible
      flag 1 (0x2L): model
      flag 2 (0x4L): null
    flag mapping end*/
}
