/*
 * Binds a pictures row to its PicturesItem. It observes the item in slot 0 and the item's pictures
 * list in slot 1, and on rebind hands the list's current value to the horizontal carousel through
 * bindItemsToListAdapter. Dirty bits are 0x1 item, 0x2 pictures and 0x4 invalidate-all. setItem
 * and the change handlers set these bits, and executeBindings snapshots, clears and acts on them.
 * Every bit leads to the same single binding, so any change re-reads the pictures and rebinds the
 * carousel.
 */
package com.ixtatia.ris.enterprise.mymap.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.ris.enterprise.mymap.BR;

public class ItemPicturesBindingImpl extends ItemPicturesBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view is located by id; mapBindings finds the root and the carousel through their
        // binding tags alone.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final com.ixtatia.ris.enterprise.mymap.recyclerview.HorizontalCarouselRecyclerView picturesList;

    private long mDirtyFlags = -1L;

    public ItemPicturesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has two slots: 0 is the LinearLayout root and 1 the carousel.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemPicturesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.picturesList = (com.ixtatia.ris.enterprise.mymap.recyclerview.HorizontalCarouselRecyclerView) bindings[1];
        this.picturesList.setTag(null);
        setRootTag(root);
        // invalidateAll sets 0x4 and requests the first rebind. If no item has been set by then,
        // the carousel receives a null list.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
            setItem((com.ixtatia.ris.enterprise.mymap.ui.poi.PicturesItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.ixtatia.ris.enterprise.mymap.ui.poi.PicturesItem Item) {
        // Slot 0 listens to the item itself, and passing null unregisters the previous item. Bit
        // 0x1 then forces the pictures to be read again from the new item.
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
        // Each handler marks its bit only for BR._all and returns true so the base class schedules
        // a rebind; other field ids are ignored and return false.
        switch (localFieldId) {
            case 0 :
                return onChangeItem((com.ixtatia.ris.enterprise.mymap.ui.poi.PicturesItem) object, fieldId);
            case 1 :
                return onChangeItemPictures((com.ixtatia.mbuikit.components.recyclerview.MutableLiveArrayList<com.ixtatia.ris.enterprise.mymap.ui.poi.PictureItem>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(com.ixtatia.ris.enterprise.mymap.ui.poi.PicturesItem Item, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemPictures(com.ixtatia.mbuikit.components.recyclerview.MutableLiveArrayList<com.ixtatia.ris.enterprise.mymap.ui.poi.PictureItem> ItemPictures, int fieldId) {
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
        // The flags are snapshotted and cleared under the lock, so a change arriving during this
        // pass sets a new bit and schedules another.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixtatia.ris.enterprise.mymap.ui.poi.PicturesItem item = mItem;
        java.util.ArrayList<com.ixtatia.ris.enterprise.mymap.ui.poi.PictureItem> itemPicturesGetValue = null;
        com.ixtatia.mbuikit.components.recyclerview.MutableLiveArrayList<com.ixtatia.ris.enterprise.mymap.ui.poi.PictureItem> itemPictures = null;

        // Mask 0x7 covers every bit, so any change re-fetches item.getPictures() and re-registers
        // it in slot 1. A null item unregisters the old list. The current value is then read and
        // may be null.
        if ((dirtyFlags & 0x7L) != 0) {


                if (item != null) {
                    // read item.pictures
                    itemPictures = item.getPictures();
                }
                updateLiveDataRegistration(1, itemPictures);

            if (itemPictures != null) {
                // read item.pictures.value
                itemPicturesGetValue = itemPictures.getValue();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            com.ixtatia.ris.enterprise.mymap.recyclerview.Bindings.bindItemsToListAdapter(this.picturesList, itemPicturesGetValue, null);
        }
    }
}
