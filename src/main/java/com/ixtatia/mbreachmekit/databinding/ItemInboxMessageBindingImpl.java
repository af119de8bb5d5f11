/*
 * Concrete binding for the inbox message row: it observes an InboxMessageItem and each of its
 * observable properties, records what changed as bits in mDirtyFlags, and in executeBindings
 * copies only the affected values into the views. Bit 0x1 stands for the item itself, bits 0x2 to
 * 0x200 for the nine properties in registration slots 1 to 9, and 0x400 for a full refresh.
 * Property callbacks, setItem and invalidateAll only set bits and request a rebind;
 * executeBindings takes and clears the bits under the object lock, then tests one mask per group
 * of views. Clicks, long clicks and checkbox changes return through three callback objects and are
 * forwarded to the current item.
 */
package com.ixtatia.mbreachmekit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtatia.mbreachmekit.BR;
import com.ixtatia.mbreachmekit.R;

import kotlin.Unit;

public class ItemInboxMessageBindingImpl extends ItemInboxMessageBinding implements com.ixtatia.mbreachmekit.generated.callback.OnClickListener.Listener, com.ixtatia.mbreachmekit.generated.callback.Function0.Listener, com.ixtatia.mbreachmekit.generated.callback.CheckedChangedListener.Listener {

    /**
     * Views with no binding expression, keyed by resource id to their slot in the array built by
     * mapBindings: slots 10 to 12, after slots 0 to 9 that hold the bound views.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.g_start, 10);
        sViewsWithIds.put(R.id.g_end, 11);
        sViewsWithIds.put(R.id.favorite_image, 12);
    }
    // views
    @Nullable
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView2;
    // listeners
    @Nullable
    public final com.ixtatia.mbreachmekit.generated.callback.OnClickListener mCallback9;
    @Nullable
    public final com.ixtatia.mbreachmekit.generated.callback.Function0 mCallback10;
    @Nullable
    public final com.ixtatia.mbreachmekit.generated.callback.CheckedChangedListener mCallback11;
    // dirty flags of the bound observables, one bit per local field
    public long mDirtyFlags = 0xffffffffffffffffL;

    public ItemInboxMessageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the size of the bindings array: slots 0 to 9 for bound views plus the three
        // id-mapped ones.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }
    private ItemInboxMessageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 10 is the count of observable slots, matching registrations 0 to 9 below; array slots
        // fill the parent's fields in constructor order, so slot 0 is the root layout and slot 1
        // the checkbox.
        super(bindingComponent, root, 10
            , (com.branovex.mbuidesignkit.interoperability.widgets.checkboxes.MBCheckBox) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.ImageView) bindings[12]
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (android.widget.ImageView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[3]
            );
        // mapBindings located these views by their tags; the tags are reset to null once the views
        // are held in fields.
        this.chMessages.setTag(null);
        this.favorite.setTag(null);
        this.imAttachment.setTag(null);
        this.mainLayout.setTag(null);
        this.mboundView2 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.tvContent.setTag(null);
        this.tvSender.setTag(null);
        this.tvTime.setTag(null);
        this.tvTitle.setTag(null);
        this.vRead.setTag(null);
        // Links the root view to this binding so DataBindingUtil can recover the binding from the
        // view.
        setRootTag(root);
        // listeners
        mCallback9 = new com.ixtatia.mbreachmekit.generated.callback.OnClickListener(this, 2);
        mCallback10 = new com.ixtatia.mbreachmekit.generated.callback.Function0(this, 3);
        mCallback11 = new com.ixtatia.mbreachmekit.generated.callback.CheckedChangedListener(this, 1);
        // Schedules the first full pass, which is also the pass that attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x400 alone is enough because every mask in
                // executeBindings includes it, so each branch runs and older bits add nothing.
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, the refresh bit included, counts as pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the item variable exists in this layout; any other id is ignored and false is
        // returned.
        if (BR.item == variableId) {
            setItem((com.ixtatia.mbreachmekit.presentation.lanlalor.ui.adapter.InboxMessageItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable com.ixtatia.mbreachmekit.presentation.lanlalor.ui.adapter.InboxMessageItem Item) {
        // Slot 0 observes the item object itself; registering another object, or null, drops the
        // observer on the previous one.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x1 is in every mask except the listener one, so a new item re-reads all nine
            // properties and refreshes every view group without reattaching listeners.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Maps registration slot n to dirty bit 1 << n: slot 3 (time) gives 0x8, slot 9 (content)
        // gives 0x200. Only BR._all, the id sent when an ObservableField or ObservableBoolean
        // changes as a whole, sets a bit; a change reported for a single property id is ignored.
        // Returning true has the base class schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onItemChanged(fieldId);
            case 1 :
                return onSenderChanged(fieldId);
            case 2 :
                return onReadChanged(fieldId);
            case 3 :
                return onTimeChanged(fieldId);
            case 4 :
                return onTitleChanged(fieldId);
            case 5 :
                return onEditModeChanged(fieldId);
            case 6 :
                return onFavouriteChanged(fieldId);
            case 7 :
                return onSelectedChanged(fieldId);
            case 8 :
                return onHasAttachmentsChanged(fieldId);
            case 9 :
                if (fieldId == BR._all) {
                    synchronized(this) {
                            mDirtyFlags |= 0x200L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }
    /**
     * Each handler below follows this pattern with its own bit.
     */
    public final boolean onItemChanged(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onSenderChanged(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onReadChanged(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onTimeChanged(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onTitleChanged(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onEditModeChanged(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    public final boolean onFavouriteChanged(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    public final boolean onSelectedChanged(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    public final boolean onHasAttachmentsChanged(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the bits in one locked step, so a change reported while views are
        // being updated sets fresh bits for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemSenderGet = null;
        // Read once per pass; when null, every local keeps its default: empty text, hidden
        // checkbox, favourite and attachment icons, a visible unread marker, a bold title and no
        // offset.
        com.ixtatia.mbreachmekit.presentation.lanlalor.ui.adapter.InboxMessageItem item = mItem;
        java.lang.String itemTimeGet = null;
        int itemFavouriteAndroidxDatabindingViewDataBindingSafeUnboxItemFavouriteGetBooleanViewVISIBLEViewGONE = 0;
        float imboundView2AndroidDimenMandatoryMessageWidth = 0f;
        java.lang.String itemTitleGet = null;
        int itemHasAttachmentsAndroidxDatabindingViewDataBindingSafeUnboxItemHasAttachmentsGetBooleanViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableField<java.lang.String> itemContent = null;
        androidx.databinding.ObservableField<java.lang.String> itemTime = null;
        java.lang.String itemContentGet = null;
        int viewEdit = 0;
        boolean itemSelectedGet = false;
        androidx.databinding.ObservableBoolean itemFavourite = null;
        androidx.databinding.ObservableBoolean itemSelected = null;
        androidx.databinding.ObservableBoolean itemEditMode = null;
        androidx.databinding.ObservableField<java.lang.String> itemTitle = null;
        androidx.databinding.ObservableField<java.lang.String> itemSender = null;
        androidx.databinding.ObservableBoolean itemHasAttachments = null;
        androidx.databinding.ObservableBoolean itemRead = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxItemRead = false;
        int viewUnidentifiedVISIBLEViewGONE = 0;
        boolean itemReadGetBoolean = false;
        boolean itemFavouriteGet = false;
        boolean itemHasAttachmentsGet = false;
        boolean itemEditModeGet = false;

        // 0x7ff covers bits 0x1 through 0x400; the item's values are read only when one of them is
        // set.
        if ((dirtyFlags & 0x7ffL) != 0) {


            // Mask 0x403 is the sender bit 0x2 plus the item bit 0x1 and the refresh bit 0x400.
            // Example: a change to the sender alone leaves dirtyFlags at 0x2, which passes here
            // but fails 0x405, 0x409 and the other masks, so only tvSender is rewritten.
            if ((dirtyFlags & 0x403L) != 0) {

                    if (item != null) {
                        // read item.sender
                        itemSender = item.getSender();
                    }
                    // Registers slot 1 again on each pass so it follows the sender field of
                    // whichever item is current; a null field removes the observer.
                    updateRegistration(1, itemSender);


                    if (itemSender != null) {
                        // read item.sender.get()
                        itemSenderGet = itemSender.get();
                    }
            }
            // A read message hides the vRead marker and un-bolds the title; an unread one shows
            // the marker and bolds the title, as applied at the end of this method.
            if ((dirtyFlags & 0x405L) != 0) {

                    if (item != null) {
                        // read item.read
                        itemRead = item.getRead();
                    }
                    updateRegistration(2, itemRead);


                    if (itemRead != null) {
                        // read item.read.get()
                        itemReadGetBoolean = itemRead.get();
                    }
                if((dirtyFlags & 0x405L) != 0) {
                    if(itemReadGetBoolean) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }

                    // read item.read.get() ? View.GONE : View.VISIBLE
                    viewUnidentifiedVISIBLEViewGONE = ((itemReadGetBoolean) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // read !item.read.get()
                    androidxDatabindingViewDataBindingSafeUnboxItemRead = !itemReadGetBoolean;
            }
            if ((dirtyFlags & 0x409L) != 0) {

                    if (item != null) {
                        // read item.time
                        itemTime = item.getTime();
                    }
                    updateRegistration(3, itemTime);


                    if (itemTime != null) {
                        // read item.time.get()
                        itemTimeGet = itemTime.get();
                    }
            }
            if ((dirtyFlags & 0x411L) != 0) {

                    if (item != null) {
                        // read item.title
                        itemTitle = item.getTitle();
                    }
                    updateRegistration(4, itemTitle);


                    if (itemTitle != null) {
                        // read item.title.get()
                        itemTitleGet = itemTitle.get();
                    }
            }
            if ((dirtyFlags & 0x421L) != 0) {

                    if (item != null) {
                        // read item.editMode
                        itemEditMode = item.getEditMode();
                    }
                    updateRegistration(5, itemEditMode);


                    if (itemEditMode != null) {
                        // read item.editMode.get()
                        itemEditModeGet = itemEditMode.get();
                    }
                if((dirtyFlags & 0x421L) != 0) {
                    if(itemEditModeGet) {
                            dirtyFlags |= 0x41000L;
                    }
                    else {
                            dirtyFlags |= 0x20800L;
                    }
                }

                        // Raw View constants: 0 is VISIBLE and 8 is GONE, so the checkbox appears
                        // only in edit mode.
                        viewEdit = ((itemEditModeGet) ? (0) : (8));
                        // in edit mode the message row is shifted to make room for the checkbox
                        if (itemEditModeGet) {
                            // The offset is 55 dp converted to pixels; outside edit mode it stays
                            // 0f, which moves the row back.
                            imboundView2AndroidDimenMandatoryMessageWidth = com.ixtatia.mbreachmekit.core.utils.extensions.BasicTypeConversionsKt.dpToPx(getRoot().getContext(), 55);
                        }
            }
            // Favourite and attachment icons are shown only when their flag is true; a null field
            // counts as false and leaves them GONE.
            if ((dirtyFlags & 0x441L) != 0) {

                    if (item != null) {
                        // read item.favourite
                        itemFavourite = item.getFavourite();
                    }
                    updateRegistration(6, itemFavourite);


                    if (itemFavourite != null) {
                        // read item.favourite.get()
                        itemFavouriteGet = itemFavourite.get();
                    }
                if((dirtyFlags & 0x441L) != 0) {
                    if(itemFavouriteGet) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }


                    // read item.favourite.get() ? View.VISIBLE : View.GONE
                    itemFavouriteAndroidxDatabindingViewDataBindingSafeUnboxItemFavouriteGetBooleanViewVISIBLEViewGONE = itemFavouriteGet ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            // Sets only the checkbox's checked state; a user's toggle travels the other way
            // through mCallback11.
            if ((dirtyFlags & 0x481L) != 0) {

                    if (item != null) {
                        // read item.selected
                        itemSelected = item.getSelected();
                    }
                    updateRegistration(7, itemSelected);


                    if (itemSelected != null) {
                        // read item.selected.get()
                        itemSelectedGet = itemSelected.get();
                    }
            }
            if ((dirtyFlags & 0x501L) != 0) {

                    if (item != null) {
                        // read item.hasAttachments
                        itemHasAttachments = item.getHasAttachments();
                    }
                    updateRegistration(8, itemHasAttachments);


                    if (itemHasAttachments != null) {
                        // read item.hasAttachments.get()
                        itemHasAttachmentsGet = itemHasAttachments.get();
                    }
                if((dirtyFlags & 0x501L) != 0) {
                    if(itemHasAttachmentsGet) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }


                    // read item.hasAttachments.get() ? View.VISIBLE : View.GONE
                    itemHasAttachmentsAndroidxDatabindingViewDataBindingSafeUnboxItemHasAttachmentsGetBooleanViewVISIBLEViewGONE = itemHasAttachmentsGet ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            // Content uses slot 9 and bit 0x200, the last bit before the refresh bit.
            if ((dirtyFlags & 0x601L) != 0) {

                    if (item != null) {
                        // read item.content
                        itemContent = item.getContent();
                    }
                    updateRegistration(9, itemContent);


                    if (itemContent != null) {
                        // read item.content.get()
                        itemContentGet = itemContent.get();
                    }
            }
        }
        // View updates run after all values are read, and each block uses the same mask as the
        // read that produced its value.
        if ((dirtyFlags & 0x481L) != 0) {

            this.chMessages.setChecked(itemSelectedGet);
        }
        if ((dirtyFlags & 0x421L) != 0) {

            this.chMessages.setVisibility(viewEdit);
            // The same edit-mode flag sets margins on each listed view through the app's binding
            // helper.
            com.ixtatia.mbreachmekit.core.utils.bindings.InboxBindingsKt.setMarginsEditModeStatus(this.imAttachment, itemEditModeGet);
            com.ixtatia.mbreachmekit.core.utils.bindings.InboxBindingsKt.setMarginsEditModeStatus(this.tvContent, itemEditModeGet);
            com.ixtatia.mbreachmekit.core.utils.bindings.InboxBindingsKt.setMarginsEditModeStatus(this.tvSender, itemEditModeGet);
            com.ixtatia.mbreachmekit.core.utils.bindings.InboxBindingsKt.setMarginsEditModeStatus(this.tvTitle, itemEditModeGet);
            com.ixtatia.mbreachmekit.core.utils.bindings.InboxBindingsKt.setMarginsEditModeStatus(this.vRead, itemEditModeGet);
            // getBuildSdkInt guards calls that need a minimum platform level; setTranslationX
            // needs 11.
            if(androidx.databinding.ViewDataBinding.getBuildSdkInt() >= 11) {
                this.mboundView2.setTranslationX(imboundView2AndroidDimenMandatoryMessageWidth);
            }
        }
        // Listeners are bound only when the refresh bit is set, that is after invalidateAll; later
        // item changes keep the same listener objects, which read mItem when they fire.
        if ((dirtyFlags & 0x400L) != 0) {

            com.branovex.mbuidesignkit.interoperability.widgets.WidgetBindingsKt.setOnCheckedChange(this.chMessages, mCallback11);
            this.mboundView2.setOnClickListener(mCallback9);
            com.ixtatia.mbreachmekit.core.utils.bindings.InboxBindingsKt.setOnLongClickListener(this.mboundView2, mCallback10);
        }
        if ((dirtyFlags & 0x441L) != 0) {

            this.favorite.setVisibility(itemFavouriteAndroidxDatabindingViewDataBindingSafeUnboxItemFavouriteGetBooleanViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x501L) != 0) {

            this.imAttachment.setVisibility(itemHasAttachmentsAndroidxDatabindingViewDataBindingSafeUnboxItemHasAttachmentsGetBooleanViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x601L) != 0) {

            // The same string also becomes the content description, so accessibility services read
            // what is shown; a null string is passed to both.
            if(androidx.databinding.ViewDataBinding.getBuildSdkInt() >= 4) {
                this.tvContent.setContentDescription(itemContentGet);
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvContent, itemContentGet);
        }
        if ((dirtyFlags & 0x403L) != 0) {

            if(androidx.databinding.ViewDataBinding.getBuildSdkInt() >= 4) {
                this.tvSender.setContentDescription(itemSenderGet);
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSender, itemSenderGet);
        }
        if ((dirtyFlags & 0x409L) != 0) {

            if(androidx.databinding.ViewDataBinding.getBuildSdkInt() >= 4) {
                this.tvTime.setContentDescription(itemTimeGet);
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTime, itemTimeGet);
        }
        if ((dirtyFlags & 0x411L) != 0) {

            if(androidx.databinding.ViewDataBinding.getBuildSdkInt() >= 4) {
                this.tvTitle.setContentDescription(itemTitleGet);
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, itemTitleGet);
        }
        if ((dirtyFlags & 0x405L) != 0) {

            // Bold is the inverse of read, so an unread title is bold.
            com.ixtatia.mbreachmekit.core.utils.bindings.InboxBindingsKt.setBold(this.tvTitle, androidxDatabindingViewDataBindingSafeUnboxItemRead);
            this.vRead.setVisibility(viewUnidentifiedVISIBLEViewGONE);
        }
    }
    /**
     * Long-click callback from mCallback10; mItem is read when the event fires, so after
     * setItem(null) the press is ignored. Returns null as the Kotlin Unit result.
     */
    @Override
    public final Unit _internalCallbackInvoke(int sourceId ) {
        // item != null
        boolean itemJavaLangObjectNull = false;
        // item
        com.ixtatia.mbreachmekit.presentation.lanlalor.ui.adapter.InboxMessageItem item = mItem;



        itemJavaLangObjectNull = (item) != (null);
        if (itemJavaLangObjectNull) {


            item.onLongSelect();
        }
        return null;
    }
    /**
     * Forwards the checkbox's new state to the current item, if there is one.
     */
    @Override
    public final void _internalCallbackOnCheckedChanged(int sourceId , boolean isChecked) {
        // item
        com.ixtatia.mbreachmekit.presentation.lanlalor.ui.adapter.InboxMessageItem item = mItem;
        // item != null
        boolean itemJavaLangObjectNull = false;



        itemJavaLangObjectNull = (item) != (null);
        if (itemJavaLangObjectNull) {


            item.onCheckedChanged(isChecked);
        }
    }
    /**
     * Click on the row container, forwarded to the current item's onSelect; the clicked view
     * argument is not used.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // item != null
        boolean itemJavaLangObjectNull = false;
        // item
        com.ixtatia.mbreachmekit.presentation.lanlalor.ui.adapter.InboxMessageItem item = mItem;



        itemJavaLangObjectNull = (item) != (null);
        if (itemJavaLangObjectNull) {


            item.onSelect();
        }
    }
}
