/*
 * Fills one category row from a CategorySettingsItem. Changes are kept as bits and applied in a
 * later pass. The title is refreshed only when the model changes or on a full rebind. The items
 * LiveData is registered as local field 0, and a new value in it triggers a pass that updates only
 * the nested list.
 */
package mercedesbenz.feature.settings.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import mercedesbenz.feature.settings.BR;

/**
 * Binds a CategorySettingsItem: its title, and its entries (a LiveData) to the inner list.
 * Dirty bits: 0x1 model.items, 0x2 model, 0x4 full rebind.
 */
public class ItemSettingsCategoryBindingImpl extends ItemSettingsCategoryBinding {

    /**
     * Null because the layout has no included layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Null because views are found only through their binding tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemSettingsCategoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three views are mapped: the root LinearLayout at 0, the title at 1 and the list at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemSettingsCategoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The constructor takes the list first and the title second, so index 2 comes before index
        // 1 here.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody1TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rvItems.setTag(null);
        // The binding tags are cleared once the views have been captured.
        this.tvTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing: 0x4 falls inside both the 0x7 and the 0x6 masks, so
                // title and list are both rebound.
                mDirtyFlags = 0x4L;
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
        // Only BR.model is accepted. Any other id returns false.
        if (BR.model == variableId) {
            setModel((mercedesbenz.feature.settings.items.CategorySettingsItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable mercedesbenz.feature.settings.items.CategorySettingsItem Model) {
        // The model bit 0x2 marks both the title and the items list for the next pass.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the items LiveData. Other ids report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeModelItems((com.branovex.mbuidesignkit.interoperability.components.recyclerview.MutableLiveArrayList<com.branovex.mbuidesignkit.interoperability.components.recyclerview.MBBaseRecyclerItem>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelItems(com.branovex.mbuidesignkit.interoperability.components.recyclerview.MutableLiveArrayList<com.branovex.mbuidesignkit.interoperability.components.recyclerview.MBBaseRecyclerItem> ModelItems, int fieldId) {
        // Only BR._all, sent for a new LiveData value, sets the items bit 0x1.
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
        long dirtyFlags = 0;
        // The bits are read and cleared under the lock, so changes made during the pass wait for
        // the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        mercedesbenz.feature.settings.items.CategorySettingsItem Model = mModel;
        java.lang.String ModelTitle = null;
        com.branovex.mbuidesignkit.interoperability.components.recyclerview.MutableLiveArrayList<com.branovex.mbuidesignkit.interoperability.components.recyclerview.MBBaseRecyclerItem> ModelItems = null;

        // Any bit, including a list-only change, reads the items and re-registers the LiveData.
        if ((dirtyFlags & 0x7L) != 0) {

                if (Model != null) {
                    // read Model.items
                    ModelItems = Model.getItems();
                }
                // Passing null stops observing a list registered earlier.
                updateLiveDataRegistration(0, ModelItems);
            // The title depends only on the model. For example, a list-only change gives 0x1, and
            // 0x1 & 0x6 is zero, so the title is not read again.
            if ((dirtyFlags & 0x6L) != 0) {

                    if (Model != null) {
                        // read Model.title
                        ModelTitle = Model.getTitle();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {

            // With a null model, the title is set to null and shows empty text, while the list
            // below keeps its contents.
            this.tvTitle.setText(ModelTitle);
        }
        if ((dirtyFlags & 0x7L) != 0 && ModelItems != null) {

            // A null list is skipped, so the nested RecyclerView keeps its current entries.
            com.branovex.mbuidesignkit.interoperability.utils.bindings.RecyclerViewBindingsKt.setItems(this.rvItems, ModelItems);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.items
        flag 1 (0x2L): model
        flag 2 (0x4L): null
    flag mapping end*/
}
