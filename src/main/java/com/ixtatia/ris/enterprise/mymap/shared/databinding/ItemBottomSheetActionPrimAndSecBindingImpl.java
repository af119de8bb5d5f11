/*
 * Binds a DoubleActionButtonConfig to a layout that has a primary button, a secondary button, two
 * loading spinners and a background view, and sends button clicks back to that config. setConfig
 * stores the config and marks it dirty. Changes to the config's four LiveData values reach
 * onFieldChange, which sets one bit per value in mDirtyFlags. executeBindings then takes and
 * clears those bits under the object lock and updates only the views whose inputs changed. Both
 * buttons are enabled only while neither loading value is true, and each click is routed back here
 * by its source id.
 */
package com.ixtatia.ris.enterprise.mymap.shared.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt;
import com.ixtatia.ris.enterprise.mymap.shared.BR;
import com.ixtatia.ris.enterprise.mymap.shared.R;

/**
 * Implements the click Listener so that the two OnClickListener objects made in the constructor
 * can pass each click back through _internalCallbackOnClick, together with the id they were built
 * with.
 */
public class ItemBottomSheetActionPrimAndSecBindingImpl extends ItemBottomSheetActionPrimAndSecBinding implements com.ixtatia.ris.enterprise.mymap.shared.generated.callback.OnClickListener.Listener {

    /**
     * Null because this layout declares no included bound layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots in the bindings array; only the background view is looked up by id,
     * and the other slots come from the layout's bound views.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 5 is the view passed as the first view argument to the superclass constructor
        // below.
        sViewsWithIds.put(R.id.background, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Spinner whose visibility follows config.isSecondLoading.
     */
    @NonNull
    private final com.ixtatia.mbuikit.widgets.loadingindicators.MBLoadingSpinner mboundView3;
    /**
     * Spinner whose visibility follows config.isPrimaryLoading.
     */
    @NonNull
    private final com.ixtatia.mbuikit.widgets.loadingindicators.MBLoadingSpinner mboundView4;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    /**
     * mCallback2 carries source id 2 and is set on the primary button; mCallback3 carries id 1 and
     * is set on the secondary button.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback2;


    /**
     * mapBindings fills an array of 6 views, indices 0 to 5, that the private constructor unpacks
     * by index.
     */
    public ItemBottomSheetActionPrimAndSecBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemBottomSheetActionPrimAndSecBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of observed field slots, 0 to 4, that onFieldChange dispatches on.
        super(bindingComponent, root, 5
            , (android.view.View) bindings[5]
            , (com.ixtatia.mbuikit.widgets.buttons.MBPrimaryButton) bindings[2]
            , (com.ixtatia.mbuikit.widgets.buttons.MBSecondaryButton) bindings[1]
            );
        // Tags on the mapped views are cleared once each view has been taken from the bindings
        // array.
        this.buttonActionPrim.setTag(null);
        this.buttonActionSec.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (com.ixtatia.mbuikit.widgets.loadingindicators.MBLoadingSpinner) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.ixtatia.mbuikit.widgets.loadingindicators.MBLoadingSpinner) bindings[4];
        this.mboundView4.setTag(null);
        // Links this binding to its root view.
        setRootTag(root);
        // listeners
        mCallback3 = new com.ixtatia.ris.enterprise.mymap.shared.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.ixtatia.ris.enterprise.mymap.shared.generated.callback.OnClickListener(this, 2);
        // Schedules the first full bind; this replaces the all-ones initial value of mDirtyFlags
        // with 0x20.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x20 instead of OR-ing it in, because every mask tested in
                // executeBindings includes 0x20, so this bit alone updates all views and sets the
                // click listeners.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the internal bits 0x40 and 0x80, counts as a pending binding.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // config is the only variable this layout accepts; for any other id, nothing is stored and
        // false is returned.
        if (BR.config == variableId) {
            // A value that is not a DoubleActionButtonConfig makes this cast throw
            // ClassCastException.
            setConfig((com.ixtatia.ris.enterprise.mymap.data.local.DoubleActionButtonConfig) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setConfig(@Nullable com.ixtatia.ris.enterprise.mymap.data.local.DoubleActionButtonConfig Config) {
        // Slot 3 observes the config object itself, so property changes on it reach
        // onChangeConfig.
        updateRegistration(3, Config);
        this.mConfig = Config;
        synchronized(this) {
            // Flag 0x8 falls within every value mask, so a new config rereads all four LiveData
            // values.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.config);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot number is the id given to updateRegistration or updateLiveDataRegistration: 0
        // primary text, 1 second text, 2 primary loading, 3 config, 4 second loading.
        switch (localFieldId) {
            case 0 :
                return onChangeConfigPrimaryTextRes((com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeConfigSecondTextRes((com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeConfigIsPrimaryLoading((com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeConfig((com.ixtatia.ris.enterprise.mymap.data.local.DoubleActionButtonConfig) object, fieldId);
            case 4 :
                return onChangeConfigIsSecondLoading((com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Like the handlers below, this reacts only to BR._all: it sets its own bit and returns true
     * so that the change counts as relevant, and any other field id is ignored.
     */
    private boolean onChangeConfigPrimaryTextRes(com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Integer> ConfigPrimaryTextRes, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeConfigSecondTextRes(com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Integer> ConfigSecondTextRes, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeConfigIsPrimaryLoading(com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean> ConfigIsPrimaryLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeConfig(com.ixtatia.ris.enterprise.mymap.data.local.DoubleActionButtonConfig Config, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeConfigIsSecondLoading(com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean> ConfigIsSecondLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags inside the lock, so a change that arrives during this pass
        // sets new bits for the next pass and is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean androidxDatabindingViewDataBindingSafeUnboxConfigIsSecondLoadingGet = false;
        java.lang.Boolean configIsSecondLoadingGet = null;
        com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean> configIsSecondLoading = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxConfigIsPrimaryLoadingGet = false;
        java.lang.Boolean configIsPrimaryLoadingGet = null;
        com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Integer> configSecondTextRes = null;
        com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Integer> configPrimaryTextRes = null;
        java.lang.Integer configSecondTextResGet = null;
        java.lang.Integer configPrimaryTextResGet = null;
        int androidxDatabindingViewDataBindingSafeUnboxConfigPrimaryTextResGet = 0;
        int androidxDatabindingViewDataBindingSafeUnboxConfigSecondTextResGet = 0;
        boolean configIsPrimaryLoadingNot = false;
        boolean configIsSecondLoadingNot = false;
        boolean buttonsEnabled = false;
        com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean> configIsPrimaryLoading = null;
        // Reads mConfig once, so this whole pass uses the same config even if setConfig runs at
        // the same time.
        com.ixtatia.ris.enterprise.mymap.data.local.DoubleActionButtonConfig config = mConfig;

        // 0x3f covers bits 0 to 5; the internal bits 0x40 and 0x80 are set only inside this block.
        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x29 is 0x20, 0x8 and 0x1, meaning a full rebind, a new config, or a new primary
            // text value.
            if ((dirtyFlags & 0x29L) != 0) {

                    if (config != null) {
                        // read config.primaryTextRes
                        configPrimaryTextRes = config.getPrimaryTextRes();
                    }
                // Re-points slot 0 at the current LiveData, so a later value change there sets
                // flag 0x1.
                updateLiveDataRegistration(0, configPrimaryTextRes);


                // With a null config or a null value, safeUnbox below yields 0.
                if (configPrimaryTextRes != null) {
                    // read config.primaryTextRes.getValue()
                    configPrimaryTextResGet = configPrimaryTextRes.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(config.primaryTextRes.getValue())
                androidxDatabindingViewDataBindingSafeUnboxConfigPrimaryTextResGet = androidx.databinding.ViewDataBinding.safeUnbox(configPrimaryTextResGet);
            }
            // 0x2a is 0x20, 0x8 and 0x2, the inputs of the secondary button text.
            if ((dirtyFlags & 0x2aL) != 0) {

                    if (config != null) {
                        // read config.secondTextRes
                        configSecondTextRes = config.getSecondTextRes();
                    }
                updateLiveDataRegistration(1, configSecondTextRes);


                if (configSecondTextRes != null) {
                    // read config.secondTextRes.getValue()
                    configSecondTextResGet = configSecondTextRes.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(config.secondTextRes.getValue())
                androidxDatabindingViewDataBindingSafeUnboxConfigSecondTextResGet = androidx.databinding.ViewDataBinding.safeUnbox(configSecondTextResGet);
            }
            // 0x3c is 0x20, 0x10, 0x8 and 0x4; the primary loading value is read when any input of
            // the enabled state changes, not only when it changes itself.
            if ((dirtyFlags & 0x3cL) != 0) {

                    if (config != null) {
                        // read config.isPrimaryLoading
                        configIsPrimaryLoading = config.isPrimaryLoading();
                    }
                updateLiveDataRegistration(2, configIsPrimaryLoading);


                if (configIsPrimaryLoading != null) {
                    // read config.isPrimaryLoading.getValue()
                    configIsPrimaryLoadingGet = configIsPrimaryLoading.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(config.isPrimaryLoading.getValue())
                androidxDatabindingViewDataBindingSafeUnboxConfigIsPrimaryLoadingGet = androidx.databinding.ViewDataBinding.safeUnbox(configIsPrimaryLoadingGet);
                // A missing value unboxes to false, so a null config counts as not loading.
                configIsPrimaryLoadingNot = !androidxDatabindingViewDataBindingSafeUnboxConfigIsPrimaryLoadingGet;
            if((dirtyFlags & 0x3cL) != 0) {
                // the second loading state is only read when the primary action is not loading
                if(configIsPrimaryLoadingNot) {
                        // 0x80 asks the code after the batch to read the second loading value;
                        // with 0x40 it is skipped, because a loading primary action already
                        // disables both buttons.
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            }
            // 0x38 is 0x20, 0x10 and 0x8, the inputs of the secondary spinner's visibility.
            if ((dirtyFlags & 0x38L) != 0) {

                    if (config != null) {
                        // read config.isSecondLoading
                        configIsSecondLoading = config.isSecondLoading();
                    }
                updateLiveDataRegistration(4, configIsSecondLoading);


                if (configIsSecondLoading != null) {
                    // read config.isSecondLoading.getValue()
                    configIsSecondLoadingGet = configIsSecondLoading.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(config.isSecondLoading.getValue())
                androidxDatabindingViewDataBindingSafeUnboxConfigIsSecondLoadingGet = androidx.databinding.ViewDataBinding.safeUnbox(configIsSecondLoadingGet);
            }
        }
        // batch finished

        if ((dirtyFlags & 0x80L) != 0) {

                // Reached only when the primary action is not loading; if the block above has
                // already read this LiveData in the same pass, the same value is read again.
                if (config != null) {
                    // read config.isSecondLoading
                    configIsSecondLoading = config.isSecondLoading();
                }
            updateLiveDataRegistration(4, configIsSecondLoading);


            if (configIsSecondLoading != null) {
                // read config.isSecondLoading.getValue()
                configIsSecondLoadingGet = configIsSecondLoading.getValue();
            }


            // read androidx.databinding.ViewDataBinding.safeUnbox(config.isSecondLoading.getValue())
            androidxDatabindingViewDataBindingSafeUnboxConfigIsSecondLoadingGet = androidx.databinding.ViewDataBinding.safeUnbox(configIsSecondLoadingGet);
            // Stays false when flag 0x80 is not set, which is harmless because buttonsEnabled is
            // then false anyway.
            configIsSecondLoadingNot = !androidxDatabindingViewDataBindingSafeUnboxConfigIsSecondLoadingGet;
        }

        // Example: primary loading false and second loading true gives configIsPrimaryLoadingNot
        // true, so 0x80 is set and configIsSecondLoadingNot is false, and both buttons end up
        // disabled.
        if ((dirtyFlags & 0x3cL) != 0) {

                // buttons are enabled only while neither action is loading
                buttonsEnabled = ((configIsPrimaryLoadingNot) ? (configIsSecondLoadingNot) : (false));
        }
        if ((dirtyFlags & 0x3cL) != 0) {

            // Both buttons share one enabled state, so neither can be pressed while either action
            // is loading.
            this.buttonActionPrim.setEnabled(buttonsEnabled);
            this.buttonActionSec.setEnabled(buttonsEnabled);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // Listeners are set only on a full rebind (0x20), because the callback objects never
            // change; they read mConfig when clicked.
            this.buttonActionPrim.setOnClickListener(mCallback2);
            this.buttonActionSec.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            // The value is passed as an int, so the button receives a resource id and not a
            // string.
            this.buttonActionPrim.setText(androidxDatabindingViewDataBindingSafeUnboxConfigPrimaryTextResGet);
        }
        if ((dirtyFlags & 0x2aL) != 0) {

            this.buttonActionSec.setText(androidxDatabindingViewDataBindingSafeUnboxConfigSecondTextResGet);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // mboundView3 follows the secondary action's loading state, mboundView4 below follows
            // the primary's, and the boolean becomes a visibility value through
            // convertBooleanToVisibility.
            this.mboundView3.setVisibility(BindingConversionsKt.convertBooleanToVisibility(androidxDatabindingViewDataBindingSafeUnboxConfigIsSecondLoadingGet));
        }
        if ((dirtyFlags & 0x2cL) != 0) {

            // 0x2c is 0x20, 0x8 and 0x4, the inputs of the primary spinner's visibility.
            this.mboundView4.setVisibility(BindingConversionsKt.convertBooleanToVisibility(androidxDatabindingViewDataBindingSafeUnboxConfigIsPrimaryLoadingGet));
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // Source ids match the ids given in the constructor: 1 comes from mCallback3 on the
        // secondary button, and 2 from mCallback2 on the primary button.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // config
                com.ixtatia.ris.enterprise.mymap.data.local.DoubleActionButtonConfig config1 = mConfig;
                // config != null
                boolean config1JavaLangObjectNull = false;



                // The config is copied to a local first, so a setConfig call running at the same
                // time cannot make it null between this check and the call below.
                config1JavaLangObjectNull = (config1) != (null);
                if (config1JavaLangObjectNull) {



                    // With no config set, the click does nothing.
                    config1.onClickSec();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // config
                com.ixtatia.ris.enterprise.mymap.data.local.DoubleActionButtonConfig config1 = mConfig;
                // config != null
                boolean config1JavaLangObjectNull = false;



                config1JavaLangObjectNull = (config1) != (null);
                if (config1JavaLangObjectNull) {



                    // Primary button click, passed to the config only when one is set.
                    config1.onClickPrim();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): config.primaryTextRes.value
        flag 1 (0x2L): config.secondTextRes.value
        flag 2 (0x4L): config.isPrimaryLoading.value
        flag 3 (0x8L): config
        flag 4 (0x10L): config.isSecondLoading.value
        flag 5 (0x20L): null
        flag 6 (0x40L): primary action loading
        flag 7 (0x80L): primary action not loading
    flag mapping end*/
}
