/*
 * Binds the splash layout to a splash view model. Two live Boolean values, an offline-warning flag
 * and a loading flag, decide whether the content group and the loading spinner are visible, and
 * two buttons pass their clicks to the model. Each change is recorded as a bit in a dirty mask:
 * setModel, LiveData change callbacks and invalidateAll set bits and request a rebind.
 * executeBindings then takes and clears the mask under the lock, reads only the values whose bits
 * are set and pushes them into the views. Click listeners are attached on the pass that follows
 * invalidateAll, and both buttons route through one callback method keyed by source id.
 */
package com.ixtatia.mbappfamily.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.mbappfamily.BR;
import com.ixtatia.mbappfamily.R;

public class ActivitySplashBindingImpl extends ActivitySplashBinding implements com.ixtatia.mbappfamily.generated.callback.OnClickListener.Listener {

    /**
     * No layouts are included in this one, so mapBindings gets null for includes.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the headline id to slot 5 of the bindings array, which the private constructor
        // passes to the superclass as the headline widget.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.headline, 5);
    }
    // views
    @NonNull
    private final android.view.View.OnClickListener mCallback1;
    @NonNull
    private final android.view.View.OnClickListener mCallback2;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final androidx.constraintlayout.widget.Group contentGroup;

    public ActivitySplashBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots, indices 0 to 5, match the highest index the private constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivitySplashBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 2 reserves the two observer slots used by updateLiveDataRegistration:
        // 0 for the offline-warning event and 1 for loading. The array indices are 3 for the first
        // button, 5 for the headline, 4 for the retry button and 1 for the spinner.
        super(bindingComponent, root, 2
            , (com.branovex.mbuidesignkit.interoperability.widgets.buttons.MBPrimaryTextButton) bindings[3]
            , (com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBHeadline5SerifTextView) bindings[5]
            , (com.branovex.mbuidesignkit.interoperability.widgets.buttons.MBPrimaryButton) bindings[4]
            , (com.branovex.mbuidesignkit.interoperability.widgets.loadingindicators.MBSpinner) bindings[1]
            );
        // The lookup tags are cleared once the views have been mapped into the bindings array.
        this.foss.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentGroup = (androidx.constraintlayout.widget.Group) bindings[2];
        this.contentGroup.setTag(null);
        this.retry.setTag(null);
        this.splashLoadingSpinner.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.ixtatia.mbappfamily.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.ixtatia.mbappfamily.generated.callback.OnClickListener(this, 2);
        // Sets bit 0x8 and requests the first rebind, which attaches the listeners and reads every
        // value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The mask is assigned 0x8 rather than ORed. Every later range check (0xf, 0xe)
                // contains 0x8, so this one bit forces all reads as well as the one-time listener
                // setup.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the branch-free initial 0x8, counts as a pending binding.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the model variable belongs to this layout. Any other id returns false, and nothing
        // is stored.
        if (BR.model == variableId) {
            setModel((com.ixtatia.mbappfamily.splash.SplashViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.ixtatia.mbappfamily.splash.SplashViewModel Model) {
        // The field is stored before bit 0x4 is set, so the rebind it requests sees the new model.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field ids are the slots passed to updateLiveDataRegistration in
        // executeBindings. Any other id is not observed here and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeModelShowOfflineWarningEvent((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeModelLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelShowOfflineWarningEvent(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ModelShowOfflineWarningEvent, int fieldId) {
        // Only a whole-object change (BR._all) sets bit 0x1 and returns true to trigger a rebind.
        // Other field ids are ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ModelLoading, int fieldId) {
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
        // The mask is copied and zeroed under the lock, so a change that arrives during binding
        // sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> modelShowOfflineWarningEvent = null;
        com.ixtatia.mbappfamily.splash.SplashViewModel model = mModel;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> modelLoading = null;
        boolean modelShowOfflineWarningEventGetValue = false;
        java.lang.Boolean modelLoadingGetValue = null;
        boolean modelLoadingGetValueNot = false;
        boolean modelLoadingGetValue1 = false;
        java.lang.Boolean modelShowOfflineWarningEventGetValue1 = null;

        // 0xf covers warning (0x1), loading (0x2), model (0x4) and initial (0x8). The warning
        // value is read for any of them because it gates the content group.
        if ((dirtyFlags & 0xfL) != 0) {



                if (model != null) {
                    // read model.showOfflineWarningEvent
                    modelShowOfflineWarningEvent = model.getShowOfflineWarningEvent();
                }
                // Slot 0 is pointed at the current LiveData, so later changes to it reach
                // onChangeModelShowOfflineWarningEvent.
                updateLiveDataRegistration(0, modelShowOfflineWarningEvent);


                if (modelShowOfflineWarningEvent != null) {
                    // read model.showOfflineWarningEvent.getValue()
                    modelShowOfflineWarningEventGetValue1 = modelShowOfflineWarningEvent.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(model.showOfflineWarningEvent.getValue())
                modelShowOfflineWarningEventGetValue = androidx.databinding.ViewDataBinding.safeUnbox(modelShowOfflineWarningEventGetValue1);
            // The branch bit is set only in the local copy, so it lives for this pass: 0x20 when
            // the warning is true, which makes the block below read loading and negate it, and
            // 0x10 when it is false.
            if((dirtyFlags & 0xfL) != 0) {
                if(modelShowOfflineWarningEventGetValue) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
        }
        // 0xe leaves out 0x1, so a change to the warning alone skips re-reading loading and leaves
        // the spinner untouched.
        if ((dirtyFlags & 0xeL) != 0) {



                if (model != null) {
                    // read model.loading
                    modelLoading = model.getLoading();
                }
                updateLiveDataRegistration(1, modelLoading);


                if (modelLoading != null) {
                    // read model.loading.getValue()
                    modelLoadingGetValue = modelLoading.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(model.loading.getValue())
                modelLoadingGetValue1 = androidx.databinding.ViewDataBinding.safeUnbox(modelLoadingGetValue);
        }
        // Runs only when the warning unboxed to true this pass. A null model or null value unboxes
        // to false, and then this block is skipped.
        if ((dirtyFlags & 0x20L) != 0) {



                if (model != null) {
                    // read model.loading
                    modelLoading = model.getLoading();
                }
                updateLiveDataRegistration(1, modelLoading);


                if (modelLoading != null) {
                    // read model.loading.getValue()
                    modelLoadingGetValue = modelLoading.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(model.loading.getValue())
                modelLoadingGetValue1 = androidx.databinding.ViewDataBinding.safeUnbox(modelLoadingGetValue);


                // read !androidx.databinding.ViewDataBinding.safeUnbox(model.loading.getValue())
                modelLoadingGetValueNot = !modelLoadingGetValue1;
        }

        // The content group shows when the warning is true and loading is false. Warning true with
        // loading null gives loading false and a negation of true. Warning false gives false
        // whatever loading holds.
        if ((dirtyFlags & 0xfL) != 0) {

                // read androidx.databinding.ViewDataBinding.safeUnbox(model.showOfflineWarningEvent.getValue()) ? !androidx.databinding.ViewDataBinding.safeUnbox(model.loading.getValue()) : false
                modelLoadingGetValueNot = ((modelShowOfflineWarningEventGetValue)) ? (modelLoadingGetValueNot) : false;
        }
        // Bit 0x8 is set only by invalidateAll, so click listeners are attached on that pass and
        // not on ordinary value changes.
        if ((dirtyFlags & 0x8L) != 0) {

            com.branovex.mbuidesignkit.interoperability.widgets.WidgetBindingsKt.setButtonClickListener(this.foss, mCallback1);
            com.branovex.mbuidesignkit.interoperability.widgets.WidgetBindingsKt.setButtonClickListener(this.retry, mCallback2);
        }
        if ((dirtyFlags & 0xfL) != 0) {

            // The visibility comes from the combined warning-and-not-loading value computed just
            // above.
            this.contentGroup.setVisibility(com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt.convertBooleanToVisibility(modelLoadingGetValueNot));
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // The spinner follows loading directly, with null unboxed to false.
            this.splashLoadingSpinner.setVisibility(com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt.convertBooleanToVisibility(modelLoadingGetValue1));
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // The model is read once into a local, and a click while it is null does nothing. Source 1
        // is the first button and source 2 is the retry button, as wired in the constructor.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // model
                com.ixtatia.mbappfamily.splash.SplashViewModel model = mModel;
                // model != null
                boolean modelJavaLangObjectNull = false;
                // model
                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {
                    model.onFossClicked();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // model
                com.ixtatia.mbappfamily.splash.SplashViewModel model = mModel;
                // model != null
                boolean modelJavaLangObjectNull = false;
                // model
                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {
                    model.runConnectivityCheck();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.showOfflineWarningEvent
        flag 1 (0x2L): model.loading
        flag 2 (0x4L): model
        flag 3 (0x8L): null
        flag 4 (0x10L): androidx.databinding.ViewDataBinding.safeUnbox(model.showOfflineWarningEvent.getValue()) is false
        flag 5 (0x20L): androidx.databinding.ViewDataBinding.safeUnbox(model.showOfflineWarningEvent.getValue()) is true, so !androidx.databinding.ViewDataBinding.safeUnbox(model.loading.getValue()) is read
    flag mapping end*/
}
