/*
 * Concrete binding for settings_title, with one observable slot for the item and two dirty bits:
 * 0x1 for an item change and 0x2 for a full rebind. executeBindings reads the title and shadow
 * flag from the item and writes the title text and the shadow's visibility.
 */
package com.ixtatia.ris.enterprise.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtatia.ris.enterprise.core.BR;

public class SettingsTitleBindingImpl extends SettingsTitleBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public SettingsTitleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three views are mapped: the root at index 0, the shadow at 1 and navigateTo at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private SettingsTitleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the single observable slot, used for the item.
        super(bindingComponent, root, 1
            , (com.ixtatia.mbuikit.widgets.textviews.MBOverlineTextView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.navigateTo.setTag(null);
        this.shadow.setTag(null);
        setRootTag(root);
        // Schedules the first full pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 falls inside the 0x3 mask, so a full rebind refreshes both views.
                mDirtyFlags = 0x2L;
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
        if (BR.item == variableId) {
            setItem((com.ixtatia.ris.enterprise.mymap.settings.ui.models.SettingsTitle) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.ixtatia.ris.enterprise.mymap.settings.ui.models.SettingsTitle Item) {
        // Observes the item in slot 0 so its notices reach onChangeItem; null clears the slot.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItem((com.ixtatia.ris.enterprise.mymap.settings.ui.models.SettingsTitle) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(com.ixtatia.ris.enterprise.mymap.settings.ui.models.SettingsTitle Item, int fieldId) {
        // Only BR._all counts; a notice for any other property id returns false and schedules no
        // rebind.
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are cleared under the lock so changes made during the pass trigger a new
            // one.
            mDirtyFlags = 0;
        }
        com.ixtatia.ris.enterprise.mymap.settings.ui.models.SettingsTitle Item = mItem;
        int ItemTitle = 0;
        int shadowVisibility = 0;
        boolean itemShadow = false;

        if ((dirtyFlags & 0x3L) != 0) {


                // A null item leaves the title at 0 and the shadow flag false, which hides the
                // shadow.
                if (Item != null) {
                    // read item.title
                    ItemTitle = Item.getTitle();
                    // read item.shadow
                    itemShadow = Item.getShadow();
                }
            if ((dirtyFlags & 0x3L) != 0) {
                if(itemShadow) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

                // For example, shadow true gives VISIBLE and false gives GONE, so the hidden
                // shadow takes no layout space.
                shadowVisibility = itemShadow ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The int overload treats the title as a string resource id.
            this.navigateTo.setText(ItemTitle);
            this.shadow.setVisibility(shadowVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
