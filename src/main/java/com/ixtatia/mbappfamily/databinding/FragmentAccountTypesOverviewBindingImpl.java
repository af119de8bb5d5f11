/*
 * Binds the account-types overview to an AccountTypesOverviewViewModel: a spinner follows the
 * model's progressVisible LiveData, the RecyclerView follows the model's items list, and the
 * header takes a fixed title, description and banner from resources. Both LiveData values are
 * observed through registration slots 0 and 1. Their changes arrive at onFieldChange, which sets
 * dirty bits and asks for a rebind. executeBindings then refreshes only the views whose bits are
 * set: 0x1 is progress, 0x2 is items, 0x4 is a new model and 0x8 is full invalidation.
 */
package com.ixtatia.mbappfamily.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtatia.mbappfamily.BR;
import com.ixtatia.mbappfamily.R;

public class FragmentAccountTypesOverviewBindingImpl extends FragmentAccountTypesOverviewBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.widget.ScrollView mboundView0;
    /**
     * The spinner has no public field and is reached only through bindings slot 3.
     */
    @NonNull
    private final com.branovex.mbuidesignkit.interoperability.widgets.loadingindicators.MBSpinner mboundView3;

    public FragmentAccountTypesOverviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentAccountTypesOverviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields are watched: slot 0 is progressVisible and slot 1 is items. These
        // indexes must match the switch in onFieldChange and the updateLiveDataRegistration calls.
        super(bindingComponent, root, 2
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (mercedesbenz.feature.common.views.AccountLinkageHeaderView) bindings[1]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (com.branovex.mbuidesignkit.interoperability.widgets.loadingindicators.MBSpinner) bindings[3];
        this.mboundView3.setTag(null);
        this.recyclerItems.setTag(null);
        this.viewHeader.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 lies inside both the 0xd and 0xe masks, so a full invalidation refreshes
                // the spinner and the items, and it is the only bit that sets the header.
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
        if (BR.model == variableId) {
            setModel((com.ixtatia.mbappfamily.accountlinkage.types.AccountTypesOverviewViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.ixtatia.mbappfamily.accountlinkage.types.AccountTypesOverviewViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x4 is in both masks, so a new model makes the next pass read both LiveData
            // objects again and move the observers onto them.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slots 0 and 1 exist, and any other slot returns false, so no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeModelProgressVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeModelItems((com.branovex.mbuidesignkit.interoperability.components.recyclerview.MutableLiveArrayList<com.ixtatia.mbappfamily.accountlinkage.types.items.AccountTypeItem>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelProgressVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ModelProgressVisible, int fieldId) {
        // Other field ids are ignored. A false result means this change asks for no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelItems(com.branovex.mbuidesignkit.interoperability.components.recyclerview.MutableLiveArrayList<com.ixtatia.mbappfamily.accountlinkage.types.items.AccountTypeItem> ModelItems, int fieldId) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> modelProgressVisible = null;
        com.ixtatia.mbappfamily.accountlinkage.types.AccountTypesOverviewViewModel model = mModel;
        java.lang.Boolean modelProgressVisibleGetValue = null;
        int convertBooleanToVisibility = 0;
        com.branovex.mbuidesignkit.interoperability.components.recyclerview.MutableLiveArrayList<com.ixtatia.mbappfamily.accountlinkage.types.items.AccountTypeItem> modelItems = null;

        // Mask 0xf covers every bit this pass acts on.
        if ((dirtyFlags & 0xfL) != 0) {


            // Mask 0xd is 0x1|0x4|0x8: the progress value changed, the model was replaced, or the
            // whole binding was invalidated. A change in items alone (0x2) skips this block.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (model != null) {
                        // read model.progressVisible
                        modelProgressVisible = model.getProgressVisible();
                    }
                    // Registration runs even with a null LiveData, so the observer on a previous
                    // model's LiveData is dropped when the model changes or becomes null.
                    updateLiveDataRegistration(0, modelProgressVisible);


                    if (modelProgressVisible != null) {
                        // read model.progressVisible.getValue()
                        modelProgressVisibleGetValue = modelProgressVisible.getValue();
                    }
                // read com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt.convertBooleanToVisibility(model.progressVisible.getValue())
                convertBooleanToVisibility = com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt.convertBooleanToVisibility(androidx.databinding.ViewDataBinding.safeUnbox(modelProgressVisibleGetValue));
            }
            // Mask 0xe is 0x2|0x4|0x8, so the items are read again when the list changes, the
            // model is replaced, or everything is invalidated.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (model != null) {
                        // read model.items
                        modelItems = model.getItems();
                    }
                    // Slot 1 is registered the same way as slot 0, so list changes come back
                    // through onChangeModelItems as bit 0x2.
                    updateLiveDataRegistration(1, modelItems);


                    if (modelItems != null) {
                        // read model.items.getValue()
                        modelItems.getValue();
                    }
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            this.mboundView3.setVisibility(convertBooleanToVisibility);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // The list object itself is handed over, and it may be null when there is no model.
            com.branovex.mbuidesignkit.interoperability.utils.bindings.RecyclerViewBindingsKt.setItems(this.recyclerItems, modelItems);
        }
        // The header content does not depend on the model, so it is set only on full invalidation:
        // once after construction and again on each invalidateAll.
        if ((dirtyFlags & 0x8L) != 0) {
            java.lang.String viewHeaderResourcesGetStringRAndroidStringAccountLinkageGroupsDescription = null;
            java.lang.String viewHeaderResourcesGetStringRAndroidStringAccountLinkageGroupsTitle = null;
            android.content.res.Resources viewHeaderResources3 = null;
            android.content.res.Resources viewHeaderResources2 = null;

            viewHeaderResources3 = this.viewHeader.getResources();
            // read viewHeader.resources.getString(R.string.account_linkage_groups_description)
            viewHeaderResourcesGetStringRAndroidStringAccountLinkageGroupsDescription = viewHeaderResources3.getString(R.string.account_linkage_groups_description);
            this.viewHeader.setHeaderDescription(viewHeaderResourcesGetStringRAndroidStringAccountLinkageGroupsDescription);
            viewHeaderResources2 = this.viewHeader.getResources();
            // read viewHeader.resources.getString(R.string.account_linkage_groups_title)
            viewHeaderResourcesGetStringRAndroidStringAccountLinkageGroupsTitle = viewHeaderResources2.getString(R.string.account_linkage_groups_title);
            this.viewHeader.setHeaderTitle(viewHeaderResourcesGetStringRAndroidStringAccountLinkageGroupsTitle);

            // A null image URL is passed together with the banner drawable as the fallback.
            mercedesbenz.feature.common.views.AccountLinkageHeaderViewKt.setHeaderImageUrlAndFallback(this.viewHeader, null, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.viewHeader.getContext(), R.drawable.banner_account_linkage), false);
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
