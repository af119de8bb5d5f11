/*
 * Binds a QuickFilterItem to a single InputChipView that is the root of the layout. The chip's
 * checked state and elevation follow item.isSelected, its text follows item.title, and a click
 * calls item.onClicked. setItem and the change callbacks collect bits in mDirtyFlags: 0x1 item,
 * 0x2 isSelected, 0x4 title, 0x8 full rebind. executeBindings takes those bits and updates only
 * the affected chip properties.
 */
package com.ixtatia.ris.enterprise.mymap.categorysearch.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;

import com.ixtatia.ris.enterprise.mymap.categorysearch.BR;
import com.ixtatia.ris.enterprise.mymap.categorysearch.R;
import com.ixtatia.ris.enterprise.mymap.categorysearch.generated.callback.OnClickListener;
import com.ixtatia.ris.enterprise.mymap.categorysearch.ui.categorysearch.items.QuickFilterItem;
import com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData;

public class ItemQuickFilterBindingImpl extends ItemQuickFilterBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Overwritten with 0x8 by the constructor's invalidateAll. Bits 0x10 and 0x20 are set only on
     * the local copy in executeBindings.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final com.ixtatia.ris.enterprise.shared.ui.custom.InputChipView mboundView0;
    /**
     * The only click callback, so _internalCallbackOnClick never looks at its sourceId.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback28;

    public ItemQuickFilterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills one slot, the chip at the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ItemQuickFilterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 observed slots: 0 item, 1 isSelected, 2 title. No view fields are passed up.
        super(bindingComponent, root, 3
            );
        this.mboundView0 = (com.ixtatia.ris.enterprise.shared.ui.custom.InputChipView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback28 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is inside every mask tested (0xf, 0xb, 0xd, 0x8), so the first pass
                // refreshes every property and attaches the listener.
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
        // Only BR.item is accepted. Any other id returns false.
        if (BR.item == variableId) {
            setItem((com.ixtatia.ris.enterprise.mymap.categorysearch.ui.categorysearch.items.QuickFilterItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.ixtatia.ris.enterprise.mymap.categorysearch.ui.categorysearch.items.QuickFilterItem Item) {
        // Slot 0 observes the item. Registering a new item moves the observer off the old one, and
        // null leaves the slot empty.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            // 0x1 lies in both the 0xb and 0xd masks, so a new item re-reads isSelected and title
            // and re-registers their observers.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot numbers match those given to updateRegistration and updateLiveDataRegistration.
        // Unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeItem((com.ixtatia.ris.enterprise.mymap.categorysearch.ui.categorysearch.items.QuickFilterItem) object, fieldId);
            case 1 :
                return onChangeItemIsSelected((com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeItemTitle((com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(com.ixtatia.ris.enterprise.mymap.categorysearch.ui.categorysearch.items.QuickFilterItem Item, int fieldId) {
        // Only BR._all notifications count as a change.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemIsSelected(com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean> Item, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemTitle(com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Integer> Item, int fieldId) {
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
            // The bits are copied and cleared together under the lock, so a change arriving
            // mid-pass schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        QuickFilterItem item = mItem;
        NonNullableLiveData<Boolean> itemIsSelected = null;
        Boolean itemIsSelectedGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxItemIsSelectedGetValue = false;
        float itemIsSelectedElevation = 0f;
        NonNullableLiveData<Integer> itemTitle = null;
        Integer itemTitleGetValue = null;
        int androidxDatabindingViewDataBindingSafeUnboxItemTitleGetValue = 0;

        // 0xf skips every read when no bit is set.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xb = item 0x1, isSelected 0x2 or full rebind 0x8.
            if ((dirtyFlags & 0xbL) != 0) {
                    if (item != null) {
                        // read item.isSelected
                        itemIsSelected = item.isSelected();
                    }
                // Runs even for a null item, so the observer on the previous item's LiveData is
                // released.
                updateLiveDataRegistration(1, itemIsSelected);


                if (itemIsSelected != null) {
                    // read item.isSelected.getValue()
                    itemIsSelectedGetValue = itemIsSelected.getValue();
                }

                        // read androidx.databinding.ViewDataBinding.safeUnbox(item.isSelected.getValue())
                        androidxDatabindingViewDataBindingSafeUnboxItemIsSelectedGetValue = ViewDataBinding.safeUnbox(itemIsSelectedGetValue);
                    if((dirtyFlags & 0xbL) != 0) {
                        if(androidxDatabindingViewDataBindingSafeUnboxItemIsSelectedGetValue) {
                                dirtyFlags |= 0x20L;
                        }
                        else {
                                dirtyFlags |= 0x10L;
                        }
                    }
                        // read mboundView0.getResources().getDimension(isSelected ? @dimen/common_dimension_2dp : @dimen/common_dimension_0dp)
                        itemIsSelectedElevation = mboundView0.getResources().getDimension(androidxDatabindingViewDataBindingSafeUnboxItemIsSelectedGetValue ? R.dimen.common_dimension_2dp : R.dimen.common_dimension_0dp);
            }
            // 0xd = item 0x1, title 0x4 or full rebind 0x8. A selection change alone does not
            // touch the text.
            if ((dirtyFlags & 0xdL) != 0) {
                    if (item != null) {
                        // read item.title
                        itemTitle = item.getTitle();
                    }
                updateLiveDataRegistration(2, itemTitle);


                if (itemTitle != null) {
                    // read item.title.getValue()
                    itemTitleGetValue = itemTitle.getValue();
                }

                        // read androidx.databinding.ViewDataBinding.safeUnbox(item.title.getValue())
                        androidxDatabindingViewDataBindingSafeUnboxItemTitleGetValue = ViewDataBinding.safeUnbox(itemTitleGetValue);
            }
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // The library adapter calls setChecked only when the value differs from the chip's
            // current state, so an unchanged value does not refire checked-change listeners.
            CompoundButtonBindingAdapter.setChecked(this.mboundView0, androidxDatabindingViewDataBindingSafeUnboxItemIsSelectedGetValue);
            // setElevation exists only from API 21, so older devices get the checked state without
            // elevation.
            if (getBuildSdkInt() >= 21) {

                this.mboundView0.setElevation(itemIsSelectedElevation);
            }
        }
        // Only a full rebind attaches the listener. It reads mItem at click time, so item changes
        // need no reattachment.
        if ((dirtyFlags & 0x8L) != 0) {

            this.mboundView0.setOnClickListener(mCallback28);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // The chip text is set from a string resource id.
            this.mboundView0.setText(androidxDatabindingViewDataBindingSafeUnboxItemTitleGetValue);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // item != null
        boolean itemJavaLangObjectNull = false;
        // item
        com.ixtatia.ris.enterprise.mymap.categorysearch.ui.categorysearch.items.QuickFilterItem item = mItem;



        itemJavaLangObjectNull = (item) != (null);
        // A click with no item bound does nothing.
        if (itemJavaLangObjectNull) {




            item.onClicked();
        }
    }
}
