/*
 * Keeps the button and spinner of item_simple_action_button in step with a SimpleActionButton
 * config. The button text follows config.getPrimaryTextRes(); while config.isPrimaryLoading() is
 * true the button is disabled and the spinner's visibility comes from
 * convertBooleanToVisibility(true). Setting a config, or a change in either LiveData, sets bits in
 * mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits under the
 * object lock and refreshes only the views whose inputs changed. Clicks go through mCallback15 to
 * _internalCallbackOnClick, which calls config.onClickPrim() when a config is present.
 */
package com.ixtatia.ris.enterprise.mymap.categorysearch.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtatia.ris.enterprise.mymap.categorysearch.BR;

public class ItemSimpleActionButtonBindingImpl extends ItemSimpleActionButtonBinding implements com.ixtatia.ris.enterprise.mymap.categorysearch.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Neither included layouts nor id-only views exist, so mapBindings locates the three bound
        // views through their binding tags alone.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback15;

    public ItemSimpleActionButtonBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the size of the view array: index 0 is the root ConstraintLayout, 1 the button and
        // 2 the spinner, matching the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemSimpleActionButtonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // This 3 is a different count: the local observable slots 0 to 2 used by
        // updateRegistration, updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 3
            , (com.ixtatia.mbuikit.widgets.buttons.MBPrimaryButton) bindings[1]
            , (com.ixtatia.mbuikit.widgets.loadingindicators.MBLoadingSpinner) bindings[2]
            );
        // Clearing the tags after mapping removes the binding markers that mapBindings used to
        // find these views.
        this.buttonActionPrim.setTag(null);
        this.loading.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback15 = new com.ixtatia.ris.enterprise.mymap.categorysearch.generated.callback.OnClickListener(this, 1);
        // Ensures the first executeBindings sets the text, enabled state, spinner visibility and
        // click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the flag with no variable behind it. It is also part of the masks 0xd and
                // 0xe, so a full invalidate refreshes every view, not only the click listener.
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
        // Only BR.config is accepted; any other id returns false, telling the caller this layout
        // has no such variable.
        if (BR.config == variableId) {
            // A variable of another type fails this cast with a ClassCastException.
            setConfig((com.ixtatia.ris.enterprise.mymap.categorysearch.ui.mychargingstationform.items.SimpleActionButton) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setConfig(@Nullable com.ixtatia.ris.enterprise.mymap.categorysearch.ui.mychargingstationform.items.SimpleActionButton Config) {
        // Registering the config at slot 2 routes its property changes through onFieldChange to
        // onChangeConfig.
        updateRegistration(2, Config);
        this.mConfig = Config;
        synchronized(this) {
            // 0x4 lies in both 0xd and 0xe, so a new config re-reads both LiveData values and
            // refreshes text, enabled state and spinner.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.config);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot used at registration: 0 is the text LiveData, 1 the loading
        // LiveData and 2 the config. Unknown ids report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeConfigPrimaryTextRes((com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeConfigIsPrimaryLoading((com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeConfig((com.ixtatia.ris.enterprise.mymap.categorysearch.ui.mychargingstationform.items.SimpleActionButton) object, fieldId);
        }
        return false;
    }
    private boolean onChangeConfigPrimaryTextRes(com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Integer> ConfigPrimaryTextRes, int fieldId) {
        // Only a change reported as BR._all sets flag 0x1. Returning true lets the caller schedule
        // a rebind; false leaves the binding untouched.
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
    private boolean onChangeConfig(com.ixtatia.ris.enterprise.mymap.categorysearch.ui.mychargingstationform.items.SimpleActionButton Config, int fieldId) {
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
        synchronized(this) {
            // Copying and zeroing the flags inside the lock means a change that arrives during the
            // view updates sets fresh bits for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so a concurrent setConfig cannot swap the config partway through
        // this pass.
        com.ixtatia.ris.enterprise.mymap.categorysearch.ui.mychargingstationform.items.SimpleActionButton config = mConfig;
        com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Integer> configPrimaryTextRes1 = null;
        java.lang.Integer configPrimaryTextResValue = null;
        int androidxDatabindingViewDataBindingSafeUnboxConfigPrimaryTextRes = 0;
        com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean> configIsPrimaryLoading1 = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxConfigIsPrimaryLoading = false;
        java.lang.Boolean configIsPrimaryLoadingAndroidDatabindingObservableFieldsTrue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxConfigIsPrimaryLoadingAndroidDatabindingObservableFieldsTrue = false;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd covers 0x1, 0x4 and 0x8: a text LiveData change, a new config, or a full
            // invalidate.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (config != null) {
                        // read config.primaryTextRes
                        configPrimaryTextRes1 = config.getPrimaryTextRes();
                    }
                    // Also called with null when there is no config, so slot 0 always tracks
                    // whatever LiveData the current config provides.
                    updateLiveDataRegistration(0, configPrimaryTextRes1);


                    // With no config or no value, the Integer stays null and safeUnbox turns it
                    // into 0, which is what setText then receives.
                    if (configPrimaryTextRes1 != null) {
                        // read config.primaryTextRes.getValue()
                        configPrimaryTextResValue = ((java.lang.Integer)configPrimaryTextRes1.getValue());
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(config.primaryTextRes.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxConfigPrimaryTextRes = androidx.databinding.ViewDataBinding.safeUnbox(configPrimaryTextResValue);
            }
            // 0xe covers 0x2, 0x4 and 0x8: a loading LiveData change, a new config, or a full
            // invalidate.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (config != null) {
                        // read config.isPrimaryLoading
                        configIsPrimaryLoading1 = config.isPrimaryLoading();
                    }
                    updateLiveDataRegistration(1, configIsPrimaryLoading1);


                    // A missing config or value unboxes to false, so the button ends up enabled
                    // and the spinner gets the visibility for false.
                    if (configIsPrimaryLoading1 != null) {
                        // read config.isPrimaryLoading.getValue()
                        configIsPrimaryLoadingAndroidDatabindingObservableFieldsTrue = configIsPrimaryLoading1.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(config.isPrimaryLoading.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxConfigIsPrimaryLoading = androidx.databinding.ViewDataBinding.safeUnbox(configIsPrimaryLoadingAndroidDatabindingObservableFieldsTrue);
                    // read !config.isPrimaryLoading.getValue()
                    androidxDatabindingViewDataBindingSafeUnboxConfigIsPrimaryLoadingAndroidDatabindingObservableFieldsTrue = !androidxDatabindingViewDataBindingSafeUnboxConfigIsPrimaryLoading;
                    // read androidx.databinding.ViewDataBinding.safeUnbox(!config.isPrimaryLoading.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxConfigIsPrimaryLoadingAndroidDatabindingObservableFieldsTrue = androidx.databinding.ViewDataBinding.safeUnbox(androidxDatabindingViewDataBindingSafeUnboxConfigIsPrimaryLoadingAndroidDatabindingObservableFieldsTrue);
            }
        }
        // Enabled is the negation of loading. For example, loading true gives setEnabled(false)
        // and passes true to convertBooleanToVisibility for the spinner.
        if ((dirtyFlags & 0xeL) != 0) {

            this.buttonActionPrim.setEnabled(androidxDatabindingViewDataBindingSafeUnboxConfigIsPrimaryLoadingAndroidDatabindingObservableFieldsTrue);
            this.loading.setVisibility(com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt.convertBooleanToVisibility(androidxDatabindingViewDataBindingSafeUnboxConfigIsPrimaryLoading));
        }
        // Only invalidateAll sets 0x8, so the listener is attached once and not again on config
        // changes. This works because the callback reads mConfig at click time.
        if ((dirtyFlags & 0x8L) != 0) {

            this.buttonActionPrim.setOnClickListener(mCallback15);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            this.buttonActionPrim.setText(androidxDatabindingViewDataBindingSafeUnboxConfigPrimaryTextRes);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.ixtatia.ris.enterprise.mymap.categorysearch.ui.mychargingstationform.items.SimpleActionButton config = mConfig;
        // config != null
        boolean configJavaLangObjectNull = false;



        // A click before any config is set, or after it was set to null, does nothing.
        configJavaLangObjectNull = (config) != (null);
        if (configJavaLangObjectNull) {


            config.onClickPrim();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): config.primaryTextRes
        flag 1 (0x2L): config.isPrimaryLoading
        flag 2 (0x4L): config
        flag 3 (0x8L): null
    flag mapping end*/
}
