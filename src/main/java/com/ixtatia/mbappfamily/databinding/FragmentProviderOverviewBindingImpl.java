/*
 * Keeps the views of the provider overview screen in step with a ProviderOverviewViewModel through
 * the androidx data binding library. Each of the model's ten observable properties owns one bit of
 * mDirtyFlags, from 0x1 to 0x200. Bit 0x400 stands for the model itself and bit 0x800 for the
 * first full pass. setModel and onFieldChange only set bits under the instance lock and ask for a
 * rebind. executeBindings later takes and clears the bits, re-reads and re-subscribes only the
 * properties whose bits are set, and writes their values into the views. A click on the add button
 * goes through mCallback1 to _internalCallbackOnClick, which calls onPauseAccount on whatever
 * model is current at click time.
 */
package com.ixtatia.mbappfamily.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import com.ixtatia.mbappfamily.BR;
import com.ixtatia.mbappfamily.R;
import com.ixtatia.mbappfamily.accountlinkage.overview.ProviderOverviewViewModel;
import com.ixtatia.mbappfamily.accountlinkage.overview.items.AccountOverviewItem;
import com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt;
import com.branovex.mbuidesignkit.interoperability.components.recyclerview.MutableLiveArrayList;
import com.branovex.mbuidesignkit.interoperability.utils.bindings.RecyclerViewBindingsKt;
import com.branovex.mbuidesignkit.interoperability.widgets.WidgetBindingsKt;

import mercedesbenz.feature.common.views.AccountLinkageHeaderViewKt;

/**
 * Implementing the Listener interface lets the single click callback object created in the
 * constructor call back into _internalCallbackOnClick with its source id.
 */
public class FragmentProviderOverviewBindingImpl extends FragmentProviderOverviewBinding implements com.ixtatia.mbappfamily.generated.callback.OnClickListener.Listener {

    /**
     * Null because the layout pulls in no included layouts, so mapBindings has no nested bindings
     * to build.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Lists views that have an id but no binding expression, so that mapBindings still stores them
     * in the bindings array.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Puts item_container at slot 9 of the bindings array, where the constructor reads it as
        // the third view handed to the base class.
        sViewsWithIds.put(R.id.item_container, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The spinner has no field on the base class; it is kept here because executeBindings drives
     * its visibility from progressVisible.
     */
    @NonNull
    private final com.branovex.mbuidesignkit.interoperability.widgets.loadingindicators.MBSpinner mboundView8;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    /**
     * mapBindings walks the tree under root and fills an array of 10 views, indices 0 to 9, that
     * the private constructor reads by index.
     */
    public FragmentProviderOverviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentProviderOverviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 10 passed here is the number of observed fields, the slot ids 0 to 9 handled by
        // onFieldChange, not the number of views; each view is cast from its array slot in the
        // order the base constructor takes them.
        super(bindingComponent, root, 10
            , (com.branovex.mbuidesignkit.interoperability.widgets.buttons.MBPrimaryLoadingButton) bindings[7]
            , (com.branovex.mbuidesignkit.interoperability.components.layouts.MBElevatedConstraintLayout) bindings[6]
            , (com.branovex.mbuidesignkit.interoperability.components.layouts.MBElevatedConstraintLayout) bindings[9]
            , (android.widget.ImageView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.branovex.mbuidesignkit.interoperability.components.layouts.MBElevatedConstraintLayout) bindings[2]
            , (com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody2TextView) bindings[4]
            , (mercedesbenz.feature.common.views.AccountLinkageHeaderView) bindings[1]
            );
        // Clears the tags that mapBindings used to find each bound view, so those tags are free
        // again once the views are mapped.
        this.addNewVehicleProfile.setTag(null);
        this.buttonContainer.setTag(null);
        this.ivSyncStatus.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView8 = (com.branovex.mbuidesignkit.interoperability.widgets.loadingindicators.MBSpinner) bindings[8];
        this.mboundView8.setTag(null);
        this.recyclerItems.setTag(null);
        this.syncStatusContainer.setTag(null);
        this.tvSyncStatus.setTag(null);
        this.viewHeader.setTag(null);
        // Links root to this binding, so the library's lookup of a binding for a given view can
        // find this instance later.
        setRootTag(root);
        // listeners
        mCallback1 = new com.ixtatia.mbappfamily.generated.callback.OnClickListener(this, 1);
        // Replaces the all-ones starting value of mDirtyFlags with 0x800 and schedules the first
        // executeBindings, which binds every view and attaches the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x800L;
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
            setModel((com.ixtatia.mbappfamily.accountlinkage.overview.ProviderOverviewViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.ixtatia.mbappfamily.accountlinkage.overview.ProviderOverviewViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModelHeaderImageUrl((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeModelHeaderTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeModelSyncStatusButtonText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeModelProgressVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeModelButtonProgressVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeModelSyncStatusVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeModelSyncStatusText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeModelSyncStatusImage((androidx.lifecycle.MutableLiveData<android.graphics.drawable.Drawable>) object, fieldId);
            case 8 :
                return onChangeModelItems((com.branovex.mbuidesignkit.interoperability.components.recyclerview.MutableLiveArrayList<com.ixtatia.mbappfamily.accountlinkage.overview.items.AccountOverviewItem>) object, fieldId);
            case 9 :
                return onChangeModelHeaderDescription((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a BR._all notice, the field id a LiveData change reports, sets this property's bit and
     * returns true; any other field id is ignored. The nine handlers below follow the same rule
     * with their own bits.
     */
    private boolean onChangeModelHeaderImageUrl(androidx.lifecycle.MutableLiveData<java.lang.String> ModelHeaderImageUrl, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelHeaderTitle(androidx.lifecycle.MutableLiveData<java.lang.String> ModelHeaderTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelSyncStatusButtonText(androidx.lifecycle.MutableLiveData<java.lang.String> ModelSyncStatusButtonText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelProgressVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ModelProgressVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelButtonProgressVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ModelButtonProgressVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelSyncStatusVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ModelSyncStatusVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelSyncStatusText(androidx.lifecycle.MutableLiveData<java.lang.String> ModelSyncStatusText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelSyncStatusImage(androidx.lifecycle.MutableLiveData<android.graphics.drawable.Drawable> ModelSyncStatusImage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelItems(com.branovex.mbuidesignkit.interoperability.components.recyclerview.MutableLiveArrayList<com.ixtatia.mbappfamily.accountlinkage.overview.items.AccountOverviewItem> ModelItems, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelHeaderDescription(androidx.lifecycle.MutableLiveData<java.lang.String> ModelHeaderDescription, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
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
        // Reads mModel once into a local, so a setModel on another thread cannot swap the model
        // halfway through this pass.
        ProviderOverviewViewModel model = mModel;
        MutableLiveData<String> modelHeaderImageUrl = null;
        String modelHeaderImageUrlGetValue = null;
        MutableLiveData<String> modelHeaderTitle = null;
        String modelHeaderTitleGetValue = null;
        MutableLiveData<String> modelSyncStatusButtonText = null;
        String modelSyncStatusButtonTextGetValue = null;
        MutableLiveData<Boolean> modelProgressVisible = null;
        Boolean modelProgressVisibleGetValue = null;
        boolean modelProgressVisibleSafeUnbox = false;
        MutableLiveData<Boolean> modelButtonProgressVisible = null;
        Boolean modelButtonProgressVisibleGetValue = null;
        boolean buttonProgressVisibleModelButtonProgressVisibleGetValue = false;
        boolean buttonProgressHidden = false;
        boolean buttonProgressHiddenSafeUnbox = false;
        MutableLiveData<Boolean> modelSyncStatusVisible = null;
        Boolean modelSyncStatusVisibleGetValue = null;
        boolean modelSyncStatusVisibleSafeUnbox = false;
        MutableLiveData<String> modelSyncStatusText = null;
        String modelSyncStatusTextGetValue = null;
        MutableLiveData<Drawable> modelSyncStatusImage = null;
        Drawable modelSyncStatusImageGetValue = null;
        com.branovex.mbuidesignkit.interoperability.components.recyclerview.MutableLiveArrayList<com.ixtatia.mbappfamily.accountlinkage.overview.items.AccountOverviewItem> modelItems = null;
        MutableLiveData<String> modelHeaderDescription = null;
        String modelHeaderDescriptionGetValue = null;
        // 0xfff covers all twelve bits, so any pending change, or only the setup bit, enters the
        // read phase.
        if ((dirtyFlags & 0xfffL) != 0) {



                // 0xc01 is 0x1 plus 0x400 plus 0x800: for example, after setModel the flags are
                // 0x400, 0x400 & 0xc01 is not zero, and the image URL is re-read even though that
                // LiveData never changed.
                if ((dirtyFlags & 0xc01L) != 0) {
                        if (model != null) {
                            // read model.headerImageUrl
                            modelHeaderImageUrl = model.getHeaderImageUrl();
                        }
                        // Moves slot 0's observer to the current LiveData and drops the old one,
                        // so later changes from this model come back as localFieldId 0; with no
                        // model the argument is null and the slot is only unregistered.
                        updateLiveDataRegistration(0, modelHeaderImageUrl);


                        // With no LiveData the value stays null, and null is what the view
                        // receives below.
                        if (modelHeaderImageUrl != null) {
                            // read model.headerImageUrl.getValue()
                            modelHeaderImageUrlGetValue = modelHeaderImageUrl.getValue();
                        }
                }
                if ((dirtyFlags & 0xc02L) != 0) {
                        if (model != null) {
                            // read model.headerTitle
                            modelHeaderTitle = model.getHeaderTitle();
                        }
                        updateLiveDataRegistration(1, modelHeaderTitle);


                        if (modelHeaderTitle != null) {
                            // read model.headerTitle.getValue()
                            modelHeaderTitleGetValue = modelHeaderTitle.getValue();
                        }
                }
                if ((dirtyFlags & 0xc04L) != 0) {
                        if (model != null) {
                            // read model.syncStatusButtonText
                            modelSyncStatusButtonText = model.getSyncStatusButtonText();
                        }
                        updateLiveDataRegistration(2, modelSyncStatusButtonText);


                        if (modelSyncStatusButtonText != null) {
                            // read model.syncStatusButtonText.getValue()
                            modelSyncStatusButtonTextGetValue = modelSyncStatusButtonText.getValue();
                        }
                }
                if ((dirtyFlags & 0xc08L) != 0) {
                        if (model != null) {
                            // read model.progressVisible
                            modelProgressVisible = model.getProgressVisible();
                        }
                        updateLiveDataRegistration(3, modelProgressVisible);


                        if (modelProgressVisible != null) {
                            // read model.progressVisible.getValue()
                            modelProgressVisibleGetValue = modelProgressVisible.getValue();
                        }


                        // safeUnbox turns a null Boolean into false, so an unset or missing value
                        // gives the spinner the false visibility state.
                        modelProgressVisibleSafeUnbox = ViewDataBinding.safeUnbox(modelProgressVisibleGetValue);
                }
                if ((dirtyFlags & 0xc10L) != 0) {
                        if (model != null) {
                            // read model.buttonProgressVisible
                            modelButtonProgressVisible = model.getButtonProgressVisible();
                        }
                        updateLiveDataRegistration(4, modelButtonProgressVisible);


                        if (modelButtonProgressVisible != null) {
                            // read model.buttonProgressVisible.getValue()
                            modelButtonProgressVisibleGetValue = modelButtonProgressVisible.getValue();
                        }


                        // read androidx.databinding.ViewDataBinding.safeUnbox(model.buttonProgressVisible.getValue())
                        buttonProgressVisibleModelButtonProgressVisibleGetValue = androidx.databinding.ViewDataBinding.safeUnbox(modelButtonProgressVisibleGetValue);
                        // read !androidx.databinding.ViewDataBinding.safeUnbox(model.buttonProgressVisible.getValue())
                        buttonProgressHidden = !buttonProgressVisibleModelButtonProgressVisibleGetValue;
                        // read androidx.databinding.ViewDataBinding.safeUnbox(!androidx.databinding.ViewDataBinding.safeUnbox(model.buttonProgressVisible.getValue()))
                        buttonProgressHiddenSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(Boolean.valueOf(buttonProgressHidden));
                }
                if ((dirtyFlags & 0xc20L) != 0) {
                        if (model != null) {
                            // read model.syncStatusVisible
                            modelSyncStatusVisible = model.getSyncStatusVisible();
                        }
                        updateLiveDataRegistration(5, modelSyncStatusVisible);


                        if (modelSyncStatusVisible != null) {
                            // read model.syncStatusVisible.getValue()
                            modelSyncStatusVisibleGetValue = modelSyncStatusVisible.getValue();
                        }


                        modelSyncStatusVisibleSafeUnbox = ViewDataBinding.safeUnbox(modelSyncStatusVisibleGetValue);
                }
                if ((dirtyFlags & 0xc40L) != 0) {
                        if (model != null) {
                            // read model.syncStatusText
                            modelSyncStatusText = model.getSyncStatusText();
                        }
                        updateLiveDataRegistration(6, modelSyncStatusText);


                        if (modelSyncStatusText != null) {
                            // read model.syncStatusText.getValue()
                            modelSyncStatusTextGetValue = modelSyncStatusText.getValue();
                        }
                }
                if ((dirtyFlags & 0xc80L) != 0) {
                        if (model != null) {
                            // read model.syncStatusImage
                            modelSyncStatusImage = model.getSyncStatusImage();
                        }
                        updateLiveDataRegistration(7, modelSyncStatusImage);


                        if (modelSyncStatusImage != null) {
                            // read model.syncStatusImage.getValue()
                            modelSyncStatusImageGetValue = modelSyncStatusImage.getValue();
                        }
                }
                if ((dirtyFlags & 0xd00L) != 0) {
                        if (model != null) {
                            // read model.items
                            modelItems = model.getItems();
                        }
                        updateLiveDataRegistration(8, modelItems);


                        if (modelItems != null) {
                            // read model.items.getValue()
                            modelItems.getValue();
                        }
                }
                if ((dirtyFlags & 0xe00L) != 0) {
                        if (model != null) {
                            // read model.headerDescription
                            modelHeaderDescription = model.getHeaderDescription();
                        }
                        updateLiveDataRegistration(9, modelHeaderDescription);


                        if (modelHeaderDescription != null) {
                            // read model.headerDescription.getValue()
                            modelHeaderDescriptionGetValue = modelHeaderDescription.getValue();
                        }
                }
        }
        // batch finished
        if ((dirtyFlags & 0x800L) != 0) {
            // Runs only on a pass that carries 0x800, which is invalidateAll; a new model does not
            // need a new listener because the callback reads mModel when the click happens.
            WidgetBindingsKt.setButtonClickListener(this.addNewVehicleProfile, mCallback1);
        }
        if ((dirtyFlags & 0xc04L) != 0) {
            this.addNewVehicleProfile.setText(modelSyncStatusButtonTextGetValue);
        }
        if ((dirtyFlags & 0xc10L) != 0) {
            // The button is enabled exactly when its progress flag is not true, so it cannot be
            // tapped while it shows processing.
            this.addNewVehicleProfile.setEnabled(buttonProgressHiddenSafeUnbox);
            WidgetBindingsKt.isProcessing(this.addNewVehicleProfile, buttonProgressVisibleModelButtonProgressVisibleGetValue);
        }
        if ((dirtyFlags & 0xc20L) != 0) {
            // The button container and the sync status container share syncStatusVisible, so they
            // always show or hide together.
            this.buttonContainer.setVisibility((BindingConversionsKt.convertBooleanToVisibility(modelSyncStatusVisibleSafeUnbox)));
            this.syncStatusContainer.setVisibility((BindingConversionsKt.convertBooleanToVisibility(modelSyncStatusVisibleSafeUnbox)));
        }
        if ((dirtyFlags & 0xc80L) != 0) {
            // A null drawable, for example with no model, is passed on as is, which leaves the
            // image view without an image.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivSyncStatus, modelSyncStatusImageGetValue);
        }
        if ((dirtyFlags & 0xc08L) != 0) {
            this.mboundView8.setVisibility((BindingConversionsKt.convertBooleanToVisibility(modelProgressVisibleSafeUnbox)));
        }
        if ((dirtyFlags & 0xd00L) != 0) {
            // With no model, modelItems is null and setItems receives null.
            RecyclerViewBindingsKt.setItems(this.recyclerItems, modelItems);
        }
        if ((dirtyFlags & 0xc40L) != 0) {
            this.tvSyncStatus.setText(modelSyncStatusTextGetValue);
        }
        if ((dirtyFlags & 0xe00L) != 0) {
            this.viewHeader.setHeaderDescription(modelHeaderDescriptionGetValue);
        }
        if ((dirtyFlags & 0xc02L) != 0) {
            this.viewHeader.setHeaderTitle(modelHeaderTitleGetValue);
        }
        if ((dirtyFlags & 0xc01L) != 0) {
            // The fallback drawable is looked up again from the header's context on each pass that
            // carries this bit; the image URL may be null when no model or value is present.
            AccountLinkageHeaderViewKt.setHeaderImageUrlAndFallback(this.viewHeader, modelHeaderImageUrlGetValue, (AppCompatResources.getDrawable(this.viewHeader.getContext(), R.drawable.banner_account_linkage_fallback)), (true));
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.ixtatia.mbappfamily.accountlinkage.overview.ProviderOverviewViewModel model = mModel;
        // model != null
        boolean modelJavaLangObjectNull = false;



        modelJavaLangObjectNull = (model) != (null);
        if (modelJavaLangObjectNull) {


            model.onPauseAccount();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.headerImageUrl
        flag 1 (0x2L): model.headerTitle
        flag 2 (0x4L): model.syncStatusButtonText
        flag 3 (0x8L): model.progressVisible
        flag 4 (0x10L): model.buttonProgressVisible
        flag 5 (0x20L): model.syncStatusVisible
        flag 6 (0x40L): model.syncStatusText
        flag 7 (0x80L): model.syncStatusImage
        flag 8 (0x100L): model.items
        flag 9 (0x200L): model.headerDescription
        flag 10 (0x400L): model
        flag 11 (0x800L): null
    flag mapping end*/
}
