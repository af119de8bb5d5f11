/*
 * Binds a VehicleFinderButtonItem to a layout made of a ConstraintLayout container, a secondary
 * button, an icon, a subtitle and an action text. Setting the item, or a change in either of its
 * two LiveData flags, ORs a bit into mDirtyFlags and requests a rebind. executeBindings then takes
 * and clears those bits and updates only the views that depend on them. Bit 0x1 tracks isVisible,
 * 0x2 shouldDisplayTextBelow, 0x4 the item, and 0x8 a full refresh, which every update mask
 * includes. Clicks on the container and on the button both reach the item's onClickedItem through
 * _internalCallbackOnClick.
 */
package com.ixtatia.ris.enterprise.mymap.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.ris.enterprise.mymap.BR;

import mercedesbenz.feature.common.utils.bindings.ImageViewBindingsKt;

/**
 * Implements the callback Listener so that both click listeners it creates call back into this
 * instance with their own source id.
 */
public class ViewVehicleFinderSecondaryBtnBindingImpl extends ViewVehicleFinderSecondaryBtnBinding implements com.ixtatia.ris.enterprise.mymap.generated.callback.OnClickListener.Listener {

    /**
     * Null values tell mapBindings that there are no included layouts and no extra id-only views
     * to collect.
     */
    @Nullable
        private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
        @Nullable
        private static final android.util.SparseIntArray sViewsWithIds;
        static {
            sIncludes = null;
            sViewsWithIds = null;
        }
        // dirty flags, all set until the first binding pass
        private long mDirtyFlags = -1L;
        // views
        @NonNull
        private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
        // variables
        @Nullable
        private final android.view.View.OnClickListener mCallback5;
        /**
         * Listener with source id 1, attached to the root container; mCallback5 carries id 2 and
         * is attached to the button.
         */
        @Nullable
        private final android.view.View.OnClickListener mCallback4;

        /**
         * mapBindings walks the inflated root and fills a five-slot array with the bound views,
         * which the private constructor then casts by fixed index.
         */
        public ViewVehicleFinderSecondaryBtnBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
            this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
        }
        private ViewVehicleFinderSecondaryBtnBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
            // The count 2 is the number of observable local fields, ids 0 and 1, used for the two
            // LiveData flags; index 1 is the button, 3 the icon, 4 the subtitle and 2 the action
            // text.
            super(bindingComponent, root, 2
                , (com.ixtatia.mbuikit.widgets.buttons.MBSecondaryButton) bindings[1]
                , (android.widget.ImageView) bindings[3]
                , (com.ixtatia.mbuikit.widgets.textviews.MBCaptionTextView) bindings[4]
                , (android.widget.TextView) bindings[2]
                );
            // Clearing the tags removes the layout's binding markers from the views once they are
            // mapped.
            this.button.setTag(null);
            this.icon.setTag(null);
            this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
            this.mboundView0.setTag(null);
            this.tvSubtitle.setTag(null);
            this.txtActionSecondary.setTag(null);
            // Stores this binding on the root view so it can later be retrieved from that view.
            setRootTag(root);
            // listeners
            mCallback5 = new com.ixtatia.ris.enterprise.mymap.generated.callback.OnClickListener(this, 2);
            mCallback4 = new com.ixtatia.ris.enterprise.mymap.generated.callback.OnClickListener(this, 1);
            // The callbacks must exist before this first rebind request, because the pass it
            // schedules attaches them.
            invalidateAll();
        }

        @Override
        public void invalidateAll() {
            synchronized(this) {
                    // Setting 0x8 alone is enough for a full refresh, because every update mask in
                    // executeBindings includes that bit.
                    mDirtyFlags = 0x8L;
            }
            requestRebind();
        }

        @Override
        public boolean hasPendingBindings() {
            synchronized(this) {
                // Any remaining bit, including the initial -1, means a pass is still due.
                if (mDirtyFlags != 0) {
                    return true;
                }
            }
            return false;
        }

        @Override
        public boolean setVariable(int variableId, @Nullable Object variable)  {
            boolean variableSet = true;
            // Only the item variable is accepted; any other id returns false so the caller knows
            // this layout lacks it.
            if (BR.item == variableId) {
                setItem((com.ixtatia.ris.enterprise.mymap.ui.vehicle.VehicleFinderButtonItem) variable);
            }
            else {
                variableSet = false;
            }
                return variableSet;
        }

        @Override
        public void setItem(@Nullable com.ixtatia.ris.enterprise.mymap.ui.vehicle.VehicleFinderButtonItem Item) {
            // The field is written before the flag so the next pass reads the new item; 0x4 marks
            // the title, the icon and both LiveData sources as stale.
            this.mItem = Item;
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(BR.item);
            super.requestRebind();
        }

        @Override
        protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
            // Local ids match the updateLiveDataRegistration calls, 0 for isVisible and 1 for
            // shouldDisplayTextBelow; returning true lets the base class schedule a rebind.
            switch (localFieldId) {
                case 0 :
                    return onChangeItemIsVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
                case 1 :
                    return onChangeItemShouldDisplayTextBelow((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            }
            return false;
        }
        private boolean onChangeItemIsVisible(androidx.lifecycle.LiveData<java.lang.Boolean> ItemIsVisible, int fieldId) {
            // LiveData changes arrive with BR._all, so this marks only the container visibility
            // (0x1) as stale.
            if (fieldId == BR._all) {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            return false;
        }
        private boolean onChangeItemShouldDisplayTextBelow(androidx.lifecycle.LiveData<java.lang.Boolean> ItemShouldDisplayTextBelow, int fieldId) {
            // Sets 0x2, which drives the visibility of the icon, the subtitle and the action text.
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
            // Flags are read and cleared in one locked step, so a change that arrives during the
            // pass sets fresh bits and leads to another pass instead of being lost.
            synchronized(this) {
                dirtyFlags = mDirtyFlags;
                mDirtyFlags = 0;
            }
            java.lang.String itemTitleGetString = null;
            int itemTitle = 0;
            int itemIcon = 0;
            com.ixtatia.ris.enterprise.mymap.ui.vehicle.VehicleFinderButtonItem item = mItem;
            java.lang.Boolean ItemIsVisibleGetValue = null;
            androidx.lifecycle.LiveData<java.lang.Boolean> ItemIsVisible = null;
            int itemShouldDisplayTextBelowViewVISIBLEViewGONE = 0;
            java.lang.Boolean ItemShouldDisplayTextBelowGetValue = null;
            androidx.lifecycle.LiveData<java.lang.Boolean> ItemShouldDisplayTextBelow = null;
            int ItemIsVisibleViewVISIBLEViewGONE = 0;
            int ItemShouldDisplayTextBelowViewGONEViewVISIBLE = 0;

            // The nested masks select the reads each view group needs; for example, a change of
            // only 0x2 matches 0xe but neither 0xc nor 0xd, so only the text-below visibility is
            // recomputed.
            if ((dirtyFlags & 0xfL) != 0) {

                    // Title and icon depend only on the item itself (0x4) or on a full refresh
                    // (0x8).
                    if ((dirtyFlags & 0xcL) != 0) {
                        if (item != null) {
                            // read item.title
                            itemTitle = item.getTitle();
                            // read item.icon
                            itemIcon = item.getIcon();
                        }

                        // read getString(item.title)
                        itemTitleGetString = getRoot().getContext().getString(itemTitle);
                    }
                    if ((dirtyFlags & 0xdL) != 0) {

                            if (item != null) {
                                // read item.isVisible()
                                ItemIsVisible = item.isVisible();
                            }
                            // Moves the observer for local field 0 onto the current LiveData,
                            // dropping the one on a previous item's LiveData; a null value removes
                            // the registration.
                            updateLiveDataRegistration(0, ItemIsVisible);

                            if (ItemIsVisible != null) {
                                // read item.isVisible().getValue()
                                ItemIsVisibleGetValue = ItemIsVisible.getValue();
                            }

                        // safeUnbox turns a null value into false, so a missing item or an unset
                        // LiveData hides the whole container with GONE.
                        boolean itemIsVisibleUnboxed = ViewDataBinding.safeUnbox(ItemIsVisibleGetValue);
                        if ((dirtyFlags & 0xdL) != 0) {
                            dirtyFlags |= itemIsVisibleUnboxed ? 0x200L : 0x100L;
                        }
                        // read item.isVisible().getValue() ? View.VISIBLE : View.GONE
                        ItemIsVisibleViewVISIBLEViewGONE = itemIsVisibleUnboxed ? View.VISIBLE : View.GONE;
                    }
                    if ((dirtyFlags & 0xeL) != 0) {

                            if (item != null) {
                                // read item.shouldDisplayTextBelow
                                ItemShouldDisplayTextBelow = item.getShouldDisplayTextBelow();
                            }
                            // Same re-registration as for isVisible, under local field 1.
                            updateLiveDataRegistration(1, ItemShouldDisplayTextBelow);

                            if (ItemShouldDisplayTextBelow != null) {
                                // read item.shouldDisplayTextBelow.getValue()
                                ItemShouldDisplayTextBelowGetValue = ItemShouldDisplayTextBelow.getValue();
                            }

                        // Example: true shows the icon and the subtitle and hides the action text;
                        // false or null shows only the action text.
                        boolean itemShouldDisplayTextBelowUnboxed = ViewDataBinding.safeUnbox(ItemShouldDisplayTextBelowGetValue);
                        if ((dirtyFlags & 0xeL) != 0) {
                            dirtyFlags |= itemShouldDisplayTextBelowUnboxed ? 0xa0L : 0x50L;
                        }
                        // read item.shouldDisplayTextBelow.getValue() ? View.GONE : View.VISIBLE
                        ItemShouldDisplayTextBelowViewGONEViewVISIBLE = itemShouldDisplayTextBelowUnboxed ? View.GONE : View.VISIBLE;
                        // read item.shouldDisplayTextBelow.getValue() ? View.VISIBLE : View.GONE
                        itemShouldDisplayTextBelowViewVISIBLEViewGONE = itemShouldDisplayTextBelowUnboxed ? View.VISIBLE : View.GONE;
                    }
            }
            // Listeners are attached only on a full refresh, since the callback objects never
            // change after construction.
            if ((dirtyFlags & 0x8L) != 0) {

                this.button.setOnClickListener(mCallback5);
                this.mboundView0.setOnClickListener(mCallback4);
            }
            // Subtitle and action text receive the same resolved title string; the visibility
            // block below decides which one is shown.
            if ((dirtyFlags & 0xcL) != 0) {

                ImageViewBindingsKt.setImageFromRes(this.icon, itemIcon);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSubtitle, itemTitleGetString);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtActionSecondary, itemTitleGetString);
            }
            if ((dirtyFlags & 0xeL) != 0) {

                this.icon.setVisibility(itemShouldDisplayTextBelowViewVISIBLEViewGONE);
                this.tvSubtitle.setVisibility(itemShouldDisplayTextBelowViewVISIBLEViewGONE);
                this.txtActionSecondary.setVisibility(ItemShouldDisplayTextBelowViewGONEViewVISIBLE);
            }
            if ((dirtyFlags & 0xdL) != 0) {

                this.mboundView0.setVisibility(ItemIsVisibleViewVISIBLEViewGONE);
            }
        }
        // callback impls
        @Override
        public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
            // Source id 1 comes from the container and 2 from the button; both read mItem at click
            // time, so they act on the current item and do nothing while it is null.
            switch(sourceId) {
                case 1: {
                    // item.onClickedItem()
                    com.ixtatia.ris.enterprise.mymap.ui.vehicle.VehicleFinderButtonItem item = mItem;
                    // item != null
                    boolean itemOnClickedItemJavaLangObjectNull = false;
                    // item
                    itemOnClickedItemJavaLangObjectNull = (item) != (null);
                    if (itemOnClickedItemJavaLangObjectNull) {
                        item.onClickedItem();
                    }
                    break;
                }
                case 2: {
                    // item.onClickedItem()
                    com.ixtatia.ris.enterprise.mymap.ui.vehicle.VehicleFinderButtonItem item1 = mItem;
                    // item != null
                    boolean itemOnClickedItemJavaLangObjectNull = false;
                    // item
                    itemOnClickedItemJavaLangObjectNull = (item1) != (null);
                    if (itemOnClickedItemJavaLangObjectNull) {
                        item1.onClickedItem();
                    }
                    break;
                }
            }
        }
    }
