/*
 * Binds a SimpleActionButtonConfig to a primary button and a loading spinner. The button text
 * comes from a LiveData string resource id, the spinner follows a loading LiveData, and the button
 * is disabled while that same value is true. Changes set bits in mDirtyFlags under the instance
 * lock, and executeBindings updates only the views whose bits are set. A single click listener
 * forwards every button click to the config's onClickPrim.
 */
package com.ixtatia.ris.enterprise.mymap.shared.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtatia.ris.enterprise.mymap.shared.BR;
import com.ixtatia.ris.enterprise.mymap.shared.R;

public class ItemBottomSheetActionButtonBindingImpl extends ItemBottomSheetActionButtonBinding implements com.ixtatia.ris.enterprise.mymap.shared.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The background view is found by its id and stored in slot 3. It is passed to the
        // superclass, but no expression here writes to it.
        sViewsWithIds.put(R.id.background, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mPrimaryCallback;

    public ItemBottomSheetActionButtonBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the view array size: root in slot 0, button in 1, spinner in 2, background in 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemBottomSheetActionButtonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observed local field ids (0 text resource, 1 loading, 2 config),
        // matching the cases in onFieldChange.
        super(bindingComponent, root, 3
            , (android.view.View) bindings[3]
            , (com.ixtatia.mbuikit.widgets.buttons.MBPrimaryButton) bindings[1]
            , (com.ixtatia.mbuikit.widgets.loadingindicators.MBLoadingSpinner) bindings[2]
            );
        this.buttonActionPrim.setTag(null);
        this.loading.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mPrimaryCallback = new com.ixtatia.ris.enterprise.mymap.shared.generated.callback.OnClickListener(this, 1);
        // The listener was created with source id 1. Only bit 0x8 is set here, and it lies in
        // every mask, so the first pass attaches the listener and evaluates the text, the enabled
        // state and the spinner.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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
        // Only config is accepted; any other id returns false and changes nothing.
        if (BR.config == variableId) {
            setConfig((com.ixtatia.ris.enterprise.mymap.data.local.SimpleActionButtonConfig) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setConfig(@Nullable com.ixtatia.ris.enterprise.mymap.data.local.SimpleActionButtonConfig Config) {
        // Registers the config under local id 2 and sets 0x4, which lies in both 0xd and 0xe. A
        // new config therefore causes the text and loading state to be reread, while the listener
        // stays in place.
        updateRegistration(2, Config);
        this.mConfig = Config;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.config);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id to bit: 0 text resource 0x1, 1 loading 0x2, 2 config 0x4. Each handler marks
        // its bit only for BR._all and returns false for any other field id.
        switch (localFieldId) {
            case 0 :
                return onChangeConfigPrimaryTextRes((com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeConfigIsPrimaryLoading((com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeConfig((com.ixtatia.ris.enterprise.mymap.data.local.SimpleActionButtonConfig) object, fieldId);
        }
        return false;
    }
    private boolean onChangeConfigPrimaryTextRes(com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Integer> ConfigPrimaryTextRes, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeConfigIsPrimaryLoading(com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean> ConfigIsPrimaryLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeConfig(com.ixtatia.ris.enterprise.mymap.data.local.SimpleActionButtonConfig Config, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits under the lock keeps any change made during this pass for
        // the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean booleanTrueConfigIsPrimaryLoadingBooleanFalse = null;
        int configPrimaryTextResGet = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxConfigIsPrimaryLoadingGet = false;
        com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean> configIsPrimaryLoading = null;
        com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Integer> configPrimaryTextRes = null;
        com.ixtatia.ris.enterprise.mymap.data.local.SimpleActionButtonConfig Config = mConfig;
        boolean configIsPrimaryLoadingGet = false;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is invalidate-all, config and text resource, and 0xe is invalidate-all, config
            // and loading. For example, if only loading changed, dirtyFlags is 0x2. Then 0xd & 0x2
            // is zero and the text is left alone, while 0xe & 0x2 is nonzero and the loading state
            // is reread.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (Config != null) {
                        // read Config.getPrimaryTextRes()
                        configPrimaryTextRes = Config.getPrimaryTextRes();
                    }
                    // Registering null when Config is null drops observation of the old config's
                    // text LiveData. A missing config or value then unboxes to resource id 0.
                    updateLiveDataRegistration(0, configPrimaryTextRes);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(Config.getPrimaryTextRes().getValue())
                    configPrimaryTextResGet = androidx.databinding.ViewDataBinding.safeUnbox(configPrimaryTextRes != null ? configPrimaryTextRes.getValue() : null);
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (Config != null) {
                        // read Config.isPrimaryLoading()
                        configIsPrimaryLoading = Config.isPrimaryLoading();
                    }
                    updateLiveDataRegistration(1, configIsPrimaryLoading);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(Config.isPrimaryLoading().getValue())
                    configIsPrimaryLoadingGet = androidx.databinding.ViewDataBinding.safeUnbox(configIsPrimaryLoading != null ? configIsPrimaryLoading.getValue() : null);


                    // read !androidx.databinding.ViewDataBinding.safeUnbox(Config.isPrimaryLoading().getValue())
                    booleanTrueConfigIsPrimaryLoadingBooleanFalse = java.lang.Boolean.valueOf(!configIsPrimaryLoadingGet);
                    // The enabled value is the negation of loading. Loading true gives enabled
                    // false, and a missing config or value gives loading false and enabled true.
                    androidxDatabindingViewDataBindingSafeUnboxConfigIsPrimaryLoadingGet = androidx.databinding.ViewDataBinding.safeUnbox(booleanTrueConfigIsPrimaryLoadingBooleanFalse);
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {

            this.buttonActionPrim.setEnabled(androidxDatabindingViewDataBindingSafeUnboxConfigIsPrimaryLoadingGet);
            // The spinner's visibility follows the loading value itself, not its negation.
            this.loading.setVisibility(com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt.convertBooleanToVisibility(configIsPrimaryLoadingGet));
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // The listener reads mConfig at click time, so it is attached only on invalidate-all
            // and survives config changes.
            this.buttonActionPrim.setOnClickListener(mPrimaryCallback);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            this.buttonActionPrim.setText(configPrimaryTextResGet);
        }
    }
    /**
     * Every click calls onClickPrim on the config current at that moment, whatever its sourceId,
     * since only one listener exists. With no config set, the click is ignored.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Config
        com.ixtatia.ris.enterprise.mymap.data.local.SimpleActionButtonConfig config = mConfig;
        // Config != null
        boolean configJavaLangObjectNull = false;



        // Config != null
        configJavaLangObjectNull = (config) != (null);
        // Config != null
        if (configJavaLangObjectNull) {


            config.onClickPrim();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Config.getPrimaryTextRes()
        flag 1 (0x2L): Config.isPrimaryLoading()
        flag 2 (0x4L): Config
        flag 3 (0x8L): invalidate all
    flag mapping end*/
}
