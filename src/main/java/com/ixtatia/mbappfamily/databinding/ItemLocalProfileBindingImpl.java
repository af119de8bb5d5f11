/*
 * Binds one local profile row to a LocalProfileItem: the name text shows the item's name and the
 * radio button follows the item's ObservableBoolean selection flag. Two observables are watched,
 * the item itself at local field 1 and its isSelected flag at local field 0. executeBindings
 * re-registers local field 0 on each pass, so the watch follows whichever item is current.
 * mDirtyFlags uses 0x1 for a selection change, 0x2 for an item change and 0x4 for a full refresh
 * that also attaches the row click listener. Tapping the row forwards to the current item's
 * onItemClicked.
 */
package com.ixtatia.mbappfamily.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtatia.mbappfamily.BR;
import com.ixtatia.mbappfamily.R;

public class ItemLocalProfileBindingImpl extends ItemLocalProfileBinding implements com.ixtatia.mbappfamily.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The profile icon is located by id into slot 3; slots 1 and 2 hold the name text and the
        // radio button, found by tag.
        sViewsWithIds.put(R.id.iv_profile_icon, 3);
    }
    // dirty flag
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemLocalProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The bindings array has four slots: 0 for the root layout, 1 for the name, 2 for the
        // radio button and 3 for the icon.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemLocalProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 covers both observed local fields: 0 for the item's isSelected flag and 1 for the
        // item.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[3]
            , (com.branovex.mbuidesignkit.interoperability.widgets.radiobuttons.MBRadioButton) bindings[2]
            , (com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody1TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.profileRadioButton.setTag(null);
        this.tvProfileName.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new com.ixtatia.mbappfamily.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone reaches every block: 0x7 guards the radio button, 0x6 the name and 0x4
                // the listener.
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
        if (BR.item == variableId) {
            setItem((com.ixtatia.mbappfamily.vehicleprofilelist.localprofiles.item.LocalProfileItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.ixtatia.mbappfamily.vehicleprofilelist.localprofiles.item.LocalProfileItem Item) {
        // This registration watches only the item; the selection flag is re-pointed at field 0 on
        // the next executeBindings, not here.
        updateRegistration(1, Item);
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // ObservableBoolean.set reports its change as BR._all, which
                // onChangeItemIsSelected turns into bit 0x1.
                return onChangeItemIsSelected((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeItem((com.ixtatia.mbappfamily.vehicleprofilelist.localprofiles.item.LocalProfileItem) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemIsSelected(androidx.databinding.ObservableBoolean ItemIsSelected, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItem(com.ixtatia.mbappfamily.vehicleprofilelist.localprofiles.item.LocalProfileItem Item, int fieldId) {
        // As with the selection flag, a change reported for a single property returns false and
        // triggers no rebind.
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
            // The flags are copied and cleared under the lock, so changes that arrive during this
            // pass are kept for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemName = null;
        boolean itemIsSelectedGet = false;
        androidx.databinding.ObservableBoolean itemIsSelected = null;
        com.ixtatia.mbappfamily.vehicleprofilelist.localprofiles.item.LocalProfileItem item = mItem;

        // Example: toggling the selection sets only 0x1. Since 0x1 & 0x7 is non-zero, isSelected
        // is re-read and the radio button updated; since 0x1 & 0x6 is 0, the name is left
        // untouched.
        if ((dirtyFlags & 0x7L) != 0) {



                if (item != null) {
                    // read item.isSelected
                    itemIsSelected = item.isSelected();
                }
                // Re-registering on every pass moves the watch from a previous item's flag to the
                // current item's; with a null item, itemIsSelected is null at this point.
                updateRegistration(0, itemIsSelected);


                // A missing item or flag leaves itemIsSelectedGet false, so the radio button shows
                // unchecked.
                if (itemIsSelected != null) {
                    // read itemIsSelected.get()
                    itemIsSelectedGet = itemIsSelected.get();
                }
            // The name depends only on the item, so a change to the selection flag alone skips
            // this read.
            if ((dirtyFlags & 0x6L) != 0) {

                    if (item != null) {
                        // read item.name
                        itemName = item.getName();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x4L) != 0) {

            // The listener is attached only on a full refresh, because mCallback2 is fixed at
            // construction.
            this.mboundView0.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Hands the selection state to the radio button through the design kit's setChecked
            // binding helper.
            com.branovex.mbuidesignkit.interoperability.widgets.WidgetBindingsKt.setChecked(this.profileRadioButton, itemIsSelectedGet);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.tvProfileName.setText(itemName);
        }
    }
    // callback impls
    private final android.view.View.OnClickListener mCallback2;
    // callback functions
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // item != null
        boolean modelJavaLangObjectNull = false;
        // item
        com.ixtatia.mbappfamily.vehicleprofilelist.localprofiles.item.LocalProfileItem item = mItem;



        // A tap with no item bound is ignored; sourceId is not checked because the only click
        // source uses id 1.
        modelJavaLangObjectNull = (item) != (null);
        if (modelJavaLangObjectNull) {



            item.onItemClicked();
        }
    }
}
