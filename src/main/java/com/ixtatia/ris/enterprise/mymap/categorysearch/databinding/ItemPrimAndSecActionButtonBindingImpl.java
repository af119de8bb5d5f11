/*
 * Drives a two-button row from a DoubleActionButton config. The button texts follow primaryTextRes
 * and secondTextRes, the two spinners follow isPrimaryLoading and isSecondLoading, and both
 * buttons are enabled only while neither side is loading. Setting the config, or a change in any
 * of its four LiveData values, ORs a bit into mDirtyFlags and asks for a rebind. executeBindings
 * later takes and clears those bits under the lock and refreshes only the views whose inputs
 * changed. Clicks reach _internalCallbackOnClick through two callback objects, which forward to
 * onClickPrim or onClickSec on the config current at click time.
 */
package com.ixtatia.ris.enterprise.mymap.categorysearch.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt;
import com.ixtatia.ris.enterprise.mymap.categorysearch.BR;
import com.ixtatia.ris.enterprise.mymap.categorysearch.generated.callback.OnClickListener;
import com.ixtatia.ris.enterprise.mymap.categorysearch.ui.mychargingstationform.items.DoubleActionButton;
import com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData;

public class ItemPrimAndSecActionButtonBindingImpl extends ItemPrimAndSecActionButtonBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Bits: 0x1 primaryTextRes, 0x2 secondTextRes, 0x4 isPrimaryLoading, 0x8 config, 0x10
     * isSecondLoading, 0x20 full rebind. The constructor's invalidateAll replaces the -1 start
     * value. Bits 0x40 and 0x80 are set only on the local copy inside executeBindings.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Spinner whose visibility follows isSecondLoading.
     */
    @NonNull
    private final com.ixtatia.mbuikit.widgets.loadingindicators.MBLoadingSpinner mboundView3;
    /**
     * Spinner whose visibility follows isPrimaryLoading.
     */
    @NonNull
    private final com.ixtatia.mbuikit.widgets.loadingindicators.MBLoadingSpinner mboundView4;
    /**
     * Built with source id 2 and attached to the primary button. mCallback9 has id 1 and goes on
     * the secondary button.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback10;
    @Nullable
    private final android.view.View.OnClickListener mCallback9;

    public ItemPrimAndSecActionButtonBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills five slots from the view tree. Casts below show: 0 root layout, 1
        // secondary button, 2 primary button, 3 and 4 spinners.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemPrimAndSecActionButtonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of observed slots: 0 primaryTextRes, 1 secondTextRes, 2
        // isPrimaryLoading, 3 config, 4 isSecondLoading.
        super(bindingComponent, root, 5
            , (com.ixtatia.mbuikit.widgets.buttons.MBPrimaryButton) bindings[2]
            , (com.ixtatia.mbuikit.widgets.buttons.MBSecondaryButton) bindings[1]
            );
        // Tags are cleared once each view is captured, so they no longer hold the markers used to
        // find the views.
        this.buttonActionPrim.setTag(null);
        this.buttonActionSec.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (com.ixtatia.mbuikit.widgets.loadingindicators.MBLoadingSpinner) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.ixtatia.mbuikit.widgets.loadingindicators.MBLoadingSpinner) bindings[4];
        this.mboundView4.setTag(null);
        // Stores this binding on the root, so a later lookup from that view returns this instance.
        setRootTag(root);
        // listeners
        mCallback10 = new OnClickListener(this, 2);
        mCallback9 = new OnClickListener(this, 1);
        // Must run after the callbacks are built, because the first pass attaches them to the
        // buttons.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 alone is enough. Every mask tested in executeBindings contains it, and the
                // 0x3c block then sets 0x40 or 0x80, so every view is refreshed.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit is a change that executeBindings has not consumed yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.config belongs to this binding. Any other id returns false and leaves state
        // unchanged.
        if (BR.config == variableId) {
            setConfig((com.ixtatia.ris.enterprise.mymap.categorysearch.ui.mychargingstationform.items.DoubleActionButton) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setConfig(@Nullable com.ixtatia.ris.enterprise.mymap.categorysearch.ui.mychargingstationform.items.DoubleActionButton Config) {
        // Slot 3 observes the config object itself. Re-registering moves the observer from the
        // previous config to the new one, and null leaves the slot empty.
        updateRegistration(3, Config);
        this.mConfig = Config;
        synchronized(this) {
            // 0x8 appears in every mask except the bare 0x20 listener check. A new config
            // therefore re-reads all four LiveData values and re-registers their observers.
            mDirtyFlags |= 0x8L;
        }
        // Lets observers of this binding's own properties learn that config changed.
        notifyPropertyChanged(BR.config);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration or updateLiveDataRegistration.
        // Returning true tells the base class a rebind is needed; unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeConfigPrimaryTextRes((com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeConfigSecondTextRes((com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeConfigIsPrimaryLoading((com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeConfig((com.ixtatia.ris.enterprise.mymap.categorysearch.ui.mychargingstationform.items.DoubleActionButton) object, fieldId);
            case 4 :
                return onChangeConfigIsSecondLoading((com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeConfigPrimaryTextRes(com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Integer> Config, int fieldId) {
        // Only BR._all notifications mark the value dirty. Other field ids return false, and no
        // rebind follows.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeConfigSecondTextRes(com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Integer> Config, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeConfigIsPrimaryLoading(com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean> Config, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeConfig(com.ixtatia.ris.enterprise.mymap.categorysearch.ui.mychargingstationform.items.DoubleActionButton Config, int fieldId) {
        // Reached when the config object reports a whole-object change. It sets the same 0x8 bit
        // as setConfig.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeConfigIsSecondLoading(com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean> Config, int fieldId) {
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
        long dirtyFlags = 0;
        // The bits are copied and zeroed together under the lock, so a change arriving during this
        // pass sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // mConfig is read once, so the whole pass works on a single config.
        DoubleActionButton config = mConfig;
        NonNullableLiveData<Integer> configPrimaryTextRes = null;
        Integer configPrimaryTextResGetValue = null;
        // These defaults (0, false) are what the views get when config or a LiveData value is
        // null, via safeUnbox.
        int androidxDatabindingViewDataBindingSafeUnboxConfigPrimaryTextResGetValue = 0;
        NonNullableLiveData<Integer> configSecondTextRes = null;
        Integer configSecondTextResGetValue = null;
        int androidxDatabindingViewDataBindingSafeUnboxConfigSecondTextResGetValue = 0;
        NonNullableLiveData<Boolean> configIsPrimaryLoading = null;
        Boolean configIsPrimaryLoadingGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxConfigIsPrimaryLoadingGetValue = false;
        boolean configNotIsPrimaryLoading = false;
        NonNullableLiveData<Boolean> configIsSecondLoading = null;
        Boolean configIsSecondLoadingGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxConfigIsSecondLoadingGetValue = false;
        boolean configNotIsSecondLoading = false;
        boolean buttonsEnabled = false;

        // 0x3f covers every input bit plus the full-rebind bit, so it skips reading entirely when
        // nothing changed.
        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x29 = primaryTextRes 0x1, config 0x8 or full rebind 0x20.
            if ((dirtyFlags & 0x29L) != 0) {
                    if (config != null) {
                        // read config.primaryTextRes
                        configPrimaryTextRes = config.getPrimaryTextRes();
                    }
                // This runs even with a null config, so the observer on the old config's LiveData
                // is dropped. Slot 0 then reports through onChangeConfigPrimaryTextRes.
                updateLiveDataRegistration(0, configPrimaryTextRes);


                if (configPrimaryTextRes != null) {
                    // read config.primaryTextRes.getValue()
                    configPrimaryTextResGetValue = configPrimaryTextRes.getValue();
                }

                    // read androidx.databinding.ViewDataBinding.safeUnbox(config.primaryTextRes.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxConfigPrimaryTextResGetValue = ViewDataBinding.safeUnbox(configPrimaryTextResGetValue);
            }
            // 0x2a = secondTextRes 0x2, config 0x8 or full rebind 0x20.
            if ((dirtyFlags & 0x2aL) != 0) {
                    if (config != null) {
                        // read config.secondTextRes
                        configSecondTextRes = config.getSecondTextRes();
                    }
                // Slot 1 reports through onChangeConfigSecondTextRes.
                updateLiveDataRegistration(1, configSecondTextRes);


                if (configSecondTextRes != null) {
                    // read config.secondTextRes.getValue()
                    configSecondTextResGetValue = configSecondTextRes.getValue();
                }

                    // read androidx.databinding.ViewDataBinding.safeUnbox(config.secondTextRes.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxConfigSecondTextResGetValue = ViewDataBinding.safeUnbox(configSecondTextResGetValue);
            }
            // 0x3c = isPrimaryLoading 0x4, config 0x8, isSecondLoading 0x10 or full rebind 0x20.
            // isSecondLoading is included because the shared enabled state also depends on it.
            if ((dirtyFlags & 0x3cL) != 0) {
                    if (config != null) {
                        // read config.isPrimaryLoading
                        configIsPrimaryLoading = config.isPrimaryLoading();
                    }
                // Slot 2 reports through onChangeConfigIsPrimaryLoading.
                updateLiveDataRegistration(2, configIsPrimaryLoading);


                if (configIsPrimaryLoading != null) {
                    // read config.isPrimaryLoading.getValue()
                    configIsPrimaryLoadingGetValue = configIsPrimaryLoading.getValue();
                }

                    // read androidx.databinding.ViewDataBinding.safeUnbox(config.isPrimaryLoading.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxConfigIsPrimaryLoadingGetValue = ViewDataBinding.safeUnbox(configIsPrimaryLoadingGetValue);
                // read !androidx.databinding.ViewDataBinding.safeUnbox(config.isPrimaryLoading.getValue())
                configNotIsPrimaryLoading = !androidxDatabindingViewDataBindingSafeUnboxConfigIsPrimaryLoadingGetValue;


                // 0x80 means the primary side is idle, so the secondary state must be read to
                // decide the enabled flag. 0x40 means it is loading, which makes the flag false
                // without that read.
                if((dirtyFlags & 0x3cL) != 0) {
                    if(configNotIsPrimaryLoading) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
            }
            // 0x38 = config 0x8, isSecondLoading 0x10 or full rebind 0x20. It excludes
            // isPrimaryLoading.
            if ((dirtyFlags & 0x38L) != 0) {
                    if (config != null) {
                        // read config.isSecondLoading
                        configIsSecondLoading = config.isSecondLoading();
                    }
                updateLiveDataRegistration(4, configIsSecondLoading);


                if (configIsSecondLoading != null) {
                    // read config.isSecondLoading.getValue()
                    configIsSecondLoadingGetValue = configIsSecondLoading.getValue();
                }

                    // read androidx.databinding.ViewDataBinding.safeUnbox(config.isSecondLoading.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxConfigIsSecondLoadingGetValue = ViewDataBinding.safeUnbox(configIsSecondLoadingGetValue);
            }
        }
        // the second loading state is only needed for the enabled state while the primary one is not loading
        if ((dirtyFlags & 0x80L) != 0) {

                // Needed because 0x80 can be set when the 0x38 block did not run. Example: only
                // isPrimaryLoading changed (0x4), so 0x38 was skipped, but the enabled flag still
                // needs isSecondLoading.
                if (config != null) {
                    // read config.isSecondLoading
                    configIsSecondLoading = config.isSecondLoading();
                }
            updateLiveDataRegistration(4, configIsSecondLoading);


                if (configIsSecondLoading != null) {
                    // read config.isSecondLoading.getValue()
                    configIsSecondLoadingGetValue = configIsSecondLoading.getValue();
                }

                // read androidx.databinding.ViewDataBinding.safeUnbox(config.isSecondLoading.getValue())
                androidxDatabindingViewDataBindingSafeUnboxConfigIsSecondLoadingGetValue = ViewDataBinding.safeUnbox(configIsSecondLoadingGetValue);
                // configNotIsSecondLoading is computed only here, so it stays false whenever the
                // primary side is loading.
                configNotIsSecondLoading = !androidxDatabindingViewDataBindingSafeUnboxConfigIsSecondLoadingGetValue;
        }
        // Example: primary idle and secondary loading sets 0x80, configNotIsSecondLoading is
        // false, and both buttons are disabled. Both idle gives true. Primary loading gives false
        // whatever the secondary state.
        if ((dirtyFlags & 0x3cL) != 0) {

                // read !config.isPrimaryLoading ? !config.isSecondLoading : false
                buttonsEnabled = ((configNotIsPrimaryLoading)) ? (configNotIsSecondLoading) : (false);
        }
        if ((dirtyFlags & 0x3cL) != 0) {

            // Both buttons share the one flag, so a load on either side disables both.
            this.buttonActionPrim.setEnabled(buttonsEnabled);
            this.buttonActionSec.setEnabled(buttonsEnabled);
        }
        // Set only on a full rebind. The callbacks are fixed instances that read mConfig at click
        // time, so a new config needs no reattachment.
        if ((dirtyFlags & 0x20L) != 0) {

            this.buttonActionPrim.setOnClickListener(mCallback10);
            this.buttonActionSec.setOnClickListener(mCallback9);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            // The unboxed value is a string resource id; a null LiveData value arrives here as 0.
            this.buttonActionPrim.setText(androidxDatabindingViewDataBindingSafeUnboxConfigPrimaryTextResGetValue);
        }
        if ((dirtyFlags & 0x2aL) != 0) {

            this.buttonActionSec.setText(androidxDatabindingViewDataBindingSafeUnboxConfigSecondTextResGetValue);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // mboundView3 tracks isSecondLoading; the boolean passes through
            // convertBooleanToVisibility.
            this.mboundView3.setVisibility(BindingConversionsKt.convertBooleanToVisibility(androidxDatabindingViewDataBindingSafeUnboxConfigIsSecondLoadingGetValue));
        }
        // 0x2c = isPrimaryLoading 0x4, config 0x8 or full rebind 0x20.
        if ((dirtyFlags & 0x2cL) != 0) {

            this.mboundView4.setVisibility(BindingConversionsKt.convertBooleanToVisibility(androidxDatabindingViewDataBindingSafeUnboxConfigIsPrimaryLoadingGetValue));
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id each callback was built with: 2 for the primary button, 1 for the
        // secondary.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                // config != null
                boolean configJavaLangObjectNull = false;
                // config
                com.ixtatia.ris.enterprise.mymap.categorysearch.ui.mychargingstationform.items.DoubleActionButton config = mConfig;



                // With no config set, or after it is set to null, a click does nothing.
                configJavaLangObjectNull = (config) != (null);
                if (configJavaLangObjectNull) {




                    config.onClickPrim();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // config != null
                boolean configJavaLangObjectNull = false;
                // config
                com.ixtatia.ris.enterprise.mymap.categorysearch.ui.mychargingstationform.items.DoubleActionButton config = mConfig;



                configJavaLangObjectNull = (config) != (null);
                if (configJavaLangObjectNull) {




                    config.onClickSec();
                }
                break;
            }
        }
    }
}
