/*
 * Keeps the primary vehicle-finder button views in step with a VehicleFinderButtonItem. Setting
 * the item, or a change in one of its five observed LiveData values, sets a bit in mDirtyFlags and
 * requests a rebind. executeBindings later takes and clears those bits under the object's lock,
 * re-reads only the values whose bits are set, and pushes root visibility, enabled state, subtitle
 * alpha, text, icon and the button's processing state to the views. Bits 0x1 to 0x10 belong to
 * LiveData fields 0 to 4, 0x20 to a new item and 0x40 to a full invalidate. Higher bits only
 * record branch choices inside a single pass. Both the root and the button forward clicks to the
 * item's onClickedItem().
 */
package com.ixtatia.ris.enterprise.mymap.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.ixtatia.mbuikit.widgets.buttons.MBPrimaryLoadingButton;
import com.ixtatia.mbuikit.widgets.textviews.MBCaptionTextView;
import com.ixtatia.ris.enterprise.mymap.BR;
import com.ixtatia.ris.enterprise.mymap.generated.callback.OnClickListener;
import com.ixtatia.ris.enterprise.mymap.ui.vehicle.VehicleFinderButtonItem;

import mercedesbenz.feature.common.utils.bindings.ImageViewBindingsKt;

public class ViewVehicleFinderPrimaryBtnBindingImpl extends ViewVehicleFinderPrimaryBtnBinding implements OnClickListener.Listener {

    /**
     * The layout declares no included layouts and no extra id-mapped views, so mapBindings
     * receives null for both tables.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    /**
     * mapBindings walks root and returns five views by binding index: 0 is the root
     * ConstraintLayout, 1 the button, 2 txtActionSecondary, 3 icon and 4 tvSubtitle.
     */
    public ViewVehicleFinderPrimaryBtnBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ViewVehicleFinderPrimaryBtnBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // This 5 is the number of observed local fields, which matches cases 0 to 4 in
        // onFieldChange.
        super(bindingComponent, root, 5
            , (MBPrimaryLoadingButton) bindings[1]
            , (ImageView) bindings[3]
            , (MBCaptionTextView) bindings[4]
            , (TextView) bindings[2]
            );
        // The views were found through their tags, so each tag is cleared once the view is stored
        // in a field. setRootTag then records this binding on root.
        this.button.setTag(null);
        this.icon.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvSubtitle.setTag(null);
        this.txtActionSecondary.setTag(null);
        setRootTag(root);
        // listeners
        mCallback6 = new OnClickListener(this, 2);
        mCallback5 = new OnClickListener(this, 1);
        // Requesting a full pass here means the first executeBindings sets every view and attaches
        // the click listeners, even before any item is given.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // This assigns rather than ORs. 0x40 alone is enough because every mask tested in
        // executeBindings includes it, so every view is rebound.
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit counts as pending, including the 0x40 left by the constructor before the
        // first pass.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.item is accepted. Any other id returns false and changes nothing, and a value of
        // another type fails the cast with a ClassCastException.
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((VehicleFinderButtonItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable VehicleFinderButtonItem Item) {
        // Bit 0x20 makes every item-dependent branch in executeBindings re-read the new item,
        // which also moves the LiveData observers onto that item's LiveData. The view update
        // itself waits for the requested rebind.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index passed to updateLiveDataRegistration: 0 isCommandRunning, 1
        // isAnyCommandPending, 2 isVisible, 3 isBlocking, 4 shouldDisplayTextBelow. An unknown
        // index returns false, so no rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeItemIsCommandRunning((LiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeItemIsAnyCommandPending((LiveData<Boolean>) object, fieldId);
            case 2 :
                return onChangeItemIsVisible((LiveData<Boolean>) object, fieldId);
            case 3 :
                return onChangeItemIsBlocking((LiveData<Boolean>) object, fieldId);
            case 4 :
                return onChangeItemShouldDisplayTextBelow((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Each of these handlers marks only its own bit and returns true only for BR._all, which
     * reports a change of the whole LiveData value. Returning true lets the base class schedule a
     * rebind.
     */
    private boolean onChangeItemIsCommandRunning(LiveData<Boolean> ItemIsCommandRunning, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemIsAnyCommandPending(LiveData<Boolean> ItemIsAnyCommandPending, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemIsVisible(LiveData<Boolean> ItemIsVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemIsBlocking(LiveData<Boolean> ItemIsBlocking, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemShouldDisplayTextBelow(LiveData<Boolean> ItemShouldDisplayTextBelow, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing mDirtyFlags in one locked step means a change that arrives while
        // views are being set marks bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults apply when item is null. Every safeUnbox(null) gives false, so the root
        // becomes GONE, while enabled works out to !false && !false = true.
        Boolean itemIsAnyCommandPendingGetValue = null;
        Boolean itemShouldDisplayTextBelowGetValue = null;
        Boolean itemIsVisibleGetValue = null;
        Boolean itemIsBlockingGetValue = null;
        boolean itemIsCommandRunningGetValueUnboxItemIsCommandRunningGetValue = false;
        boolean itemIsCommandRunningGetValueUnboxItemIsCommandRunningGetValue1 = false;
        Boolean itemIsCommandRunningGetValue = null;
        boolean itemIsAnyCommandPendingGetValueUnboxItemIsAnyCommandPendingGetValue = false;
        VehicleFinderButtonItem item = mItem;
        boolean itemShouldDisplayTextBelowGetValueUnboxItemIsBlockingGetValue = false;
        boolean itemShouldDisplayTextBelowGetValueUnboxItemShouldDisplayTextBelowGetValueUnboxItemIsBlockingGetValue = false;
        int itemShouldDisplayTextBelowViewGONEViewVISIBLE = 0;
        LiveData<Boolean> itemIsCommandRunning = null;
        LiveData<Boolean> itemShouldDisplayTextBelow = null;
        boolean itemIsBlockingGetValue1 = false;
        LiveData<Boolean> itemIsAnyCommandPending = null;
        int viewVISIBLEViewGONE = 0;
        boolean showIcon = false;
        LiveData<Boolean> itemIsVisible = null;
        float viewSDKInt11IsEnabledItemIsBlockingGetValueTvSubtitleAndroidFloatVarItemIsBlockingGetValue = 0f;
        LiveData<Boolean> itemIsBlocking = null;
        int itemShouldDisplayTextBelowViewVISIBLEViewGONE = 0;
        boolean itemIsVisibleGetValueUnboxItemIsVisibleGetValue = false;
        int itemIsVisibleViewVISIBLEViewGONE = 0;
        int itemTitle = 0;
        String itemTitleString = null;
        boolean itemIsBlockingGetValueUnboxItemIsBlockingGetValue = false;
        boolean itemIsBlockingGetValueUnboxItemIsBlockingGetValue1 = false;
        int itemIcon = 0;
        boolean itemIsAnyCommandPendingGetValue1 = false;

        // 0x7f covers all seven input bits. The higher bits are set only within this pass.
        if ((dirtyFlags & 0x7fL) != 0) {


            // The mask includes 0x10 as well as 0x1 because the icon's visibility depends on both
            // isCommandRunning and shouldDisplayTextBelow.
            if ((dirtyFlags & 0x71L) != 0) {
                    if (item != null) {
                        // read item.isCommandRunning()
                        itemIsCommandRunning = item.isCommandRunning();
                    }
                // Re-registering on each pass moves the field-0 observer to the current item's
                // LiveData, or removes it when that LiveData is null.
                updateLiveDataRegistration(0, itemIsCommandRunning);


                if (itemIsCommandRunning != null) {
                    // read item.isCommandRunning().getValue()
                    itemIsCommandRunningGetValue = itemIsCommandRunning.getValue();
                }
                // read safeUnbox(item.isCommandRunning().getValue())
                itemIsCommandRunningGetValueUnboxItemIsCommandRunningGetValue = ViewDataBinding.safeUnbox(itemIsCommandRunningGetValue);
                // read !(safeUnbox(item.isCommandRunning().getValue()))
                itemIsCommandRunningGetValueUnboxItemIsCommandRunningGetValue1 = !(itemIsCommandRunningGetValueUnboxItemIsCommandRunningGetValue);
                if ((dirtyFlags & 0x71L) != 0) {
                    // 0x4000 (not running) enables the later read of shouldDisplayTextBelow that
                    // showIcon needs. 0x2000 marks the running case, where showIcon is simply
                    // false.
                    if (itemIsCommandRunningGetValueUnboxItemIsCommandRunningGetValue) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
            }

            // Title and icon are plain ints, not LiveData, so they are re-read only on a new item
            // or a full invalidate. Changing them on the same item shows nothing until then.
            if ((dirtyFlags & 0x60L) != 0) {
                    if (item != null) {
                        // read item.getTitle()
                        itemTitle = item.getTitle();
                        // read item.getIcon()
                        itemIcon = item.getIcon();
                    }
                // getTitle() is used as a string resource id and resolved with the root view's
                // context.
                itemTitleString = getRoot().getContext().getString(itemTitle);
            }

            if ((dirtyFlags & 0x64L) != 0) {
                    if (item != null) {
                        // read item.isVisible()
                        itemIsVisible = item.isVisible();
                    }
                updateLiveDataRegistration(2, itemIsVisible);


                if (itemIsVisible != null) {
                    // read item.isVisible().getValue()
                    itemIsVisibleGetValue = itemIsVisible.getValue();
                }
                // read safeUnbox(item.isVisible().getValue())
                itemIsVisibleGetValueUnboxItemIsVisibleGetValue = ViewDataBinding.safeUnbox(itemIsVisibleGetValue);
                // safeUnbox turns a null LiveData or a null value into false, so an item without a
                // visibility value hides the whole root as View.GONE.
                if ((dirtyFlags & 0x64L) != 0) {
                    if (itemIsVisibleGetValueUnboxItemIsVisibleGetValue) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }


                // read safeUnbox(item.isVisible().getValue()) ? View.VISIBLE : View.GONE
                itemIsVisibleViewVISIBLEViewGONE = ((itemIsVisibleGetValueUnboxItemIsVisibleGetValue) ? (View.VISIBLE) : (View.GONE));
            }

            // The mask includes 0x2 because the enabled state also depends on isAnyCommandPending,
            // which is read only after isBlocking turns out false.
            if ((dirtyFlags & 0x6aL) != 0) {
                    if (item != null) {
                        // read item.isBlocking()
                        itemIsBlocking = item.isBlocking();
                    }
                updateLiveDataRegistration(3, itemIsBlocking);


                if (itemIsBlocking != null) {
                    // read item.isBlocking().getValue()
                    itemIsBlockingGetValue = itemIsBlocking.getValue();
                }
                // read safeUnbox(item.isBlocking().getValue())
                itemIsBlockingGetValueUnboxItemIsBlockingGetValue = ViewDataBinding.safeUnbox(itemIsBlockingGetValue);
                if ((dirtyFlags & 0x68L) != 0) {
                    if (itemIsBlockingGetValueUnboxItemIsBlockingGetValue) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                // Alpha depends only on isBlocking: a blocking item dims tvSubtitle to 0.4,
                // otherwise the subtitle stays fully opaque at 1.0.
                if ((dirtyFlags & 0x68L) != 0) {

                        // read (safeUnbox(item.isBlocking().getValue())) ? (0.4f) : (1.0f)
                        viewSDKInt11IsEnabledItemIsBlockingGetValueTvSubtitleAndroidFloatVarItemIsBlockingGetValue = ((itemIsBlockingGetValueUnboxItemIsBlockingGetValue) ? (0.4f) : (1.0f));
                }
                if ((dirtyFlags & 0x6aL) != 0) {

                        // read !(safeUnbox(item.isBlocking().getValue()))
                        itemIsBlockingGetValueUnboxItemIsBlockingGetValue1 = !(itemIsBlockingGetValueUnboxItemIsBlockingGetValue);
                    if ((dirtyFlags & 0x6aL) != 0) {
                        // 0x400 (not blocking) lets the block below read isAnyCommandPending. When
                        // blocking, enabled is already false, so that value is not read.
                        if (itemIsBlockingGetValueUnboxItemIsBlockingGetValue) {
                                dirtyFlags |= 0x200L;
                        }
                        else {
                                dirtyFlags |= 0x400L;
                        }
                    }
                }
            }

            if ((dirtyFlags & 0x70L) != 0) {
                    if (item != null) {
                        // read item.getShouldDisplayTextBelow()
                        itemShouldDisplayTextBelow = item.getShouldDisplayTextBelow();
                    }
                updateLiveDataRegistration(4, itemShouldDisplayTextBelow);


                if (itemShouldDisplayTextBelow != null) {
                    // read item.getShouldDisplayTextBelow().getValue()
                    itemShouldDisplayTextBelowGetValue = itemShouldDisplayTextBelow.getValue();
                }
                // read safeUnbox(item.getShouldDisplayTextBelow().getValue())
                itemShouldDisplayTextBelowGetValueUnboxItemIsBlockingGetValue = ViewDataBinding.safeUnbox(itemShouldDisplayTextBelowGetValue);
                if ((dirtyFlags & 0x70L) != 0) {
                    if (itemShouldDisplayTextBelowGetValueUnboxItemIsBlockingGetValue) {
                            dirtyFlags |= 0x41000L;
                    }
                    else {
                            dirtyFlags |= 0x20800L;
                    }
                }


                // read safeUnbox(item.getShouldDisplayTextBelow().getValue()) ? View.GONE : View.VISIBLE
                itemShouldDisplayTextBelowViewGONEViewVISIBLE = ((itemShouldDisplayTextBelowGetValueUnboxItemIsBlockingGetValue) ? (View.GONE) : (View.VISIBLE));
                // read safeUnbox(item.getShouldDisplayTextBelow().getValue()) ? View.VISIBLE : View.GONE
                itemShouldDisplayTextBelowViewVISIBLEViewGONE = ((itemShouldDisplayTextBelowGetValueUnboxItemIsBlockingGetValue) ? (View.VISIBLE) : (View.GONE));
            }
        }

        // Worked case: isBlocking false sets 0x400, and pending true gives !true = false. Enabled
        // is then true && false = false, and both the button and the root are disabled.
        if ((dirtyFlags & 0x400L) != 0) {

                if (item != null) {
                    // read item.isAnyCommandPending()
                    itemIsAnyCommandPending = item.isAnyCommandPending();
                }
            updateLiveDataRegistration(1, itemIsAnyCommandPending);


            if (itemIsAnyCommandPending != null) {
                // read item.isAnyCommandPending().getValue()
                itemIsAnyCommandPendingGetValue = itemIsAnyCommandPending.getValue();
            }
            // read safeUnbox(item.isAnyCommandPending().getValue())
            itemIsAnyCommandPendingGetValueUnboxItemIsAnyCommandPendingGetValue = ViewDataBinding.safeUnbox(itemIsAnyCommandPendingGetValue);

                // read !(safeUnbox(item.isAnyCommandPending().getValue()))
                itemIsAnyCommandPendingGetValue1 = !(itemIsAnyCommandPendingGetValueUnboxItemIsAnyCommandPendingGetValue);
        }

        // This read covers a pass where only 0x1 is dirty. The 0x70 block above did not run, yet
        // showIcon still needs shouldDisplayTextBelow once the command has stopped.
        if ((dirtyFlags & 0x4000L) != 0) {

                if (item != null) {
                    // read item.getShouldDisplayTextBelow()
                    itemShouldDisplayTextBelow = item.getShouldDisplayTextBelow();
                }
            updateLiveDataRegistration(4, itemShouldDisplayTextBelow);


            if (itemShouldDisplayTextBelow != null) {
                // read item.getShouldDisplayTextBelow().getValue()
                itemShouldDisplayTextBelowGetValue = itemShouldDisplayTextBelow.getValue();
            }
            // read safeUnbox(item.getShouldDisplayTextBelow().getValue())
            itemShouldDisplayTextBelowGetValueUnboxItemShouldDisplayTextBelowGetValueUnboxItemIsBlockingGetValue = ViewDataBinding.safeUnbox(itemShouldDisplayTextBelowGetValue);
            if ((dirtyFlags & 0x70L) != 0) {
                if (itemShouldDisplayTextBelowGetValueUnboxItemShouldDisplayTextBelowGetValueUnboxItemIsBlockingGetValue) {
                        dirtyFlags |= 0x41000L;
                }
                else {
                        dirtyFlags |= 0x20800L;
                }
            }
        }

        // Enabled means neither blocking nor pending. When blocking, the second operand keeps its
        // false default, which does not change the false result.
        if ((dirtyFlags & 0x6aL) != 0) {

                // read !(safeUnbox(item.isBlocking().getValue())) && !(safeUnbox(item.isAnyCommandPending().getValue()))
                itemIsBlockingGetValue1 = (itemIsBlockingGetValueUnboxItemIsBlockingGetValue1) && (itemIsAnyCommandPendingGetValue1);
        }

        // Example: running = false and textBelow = true give showIcon = true, so the icon is
        // VISIBLE. running = true always gives GONE.
        if ((dirtyFlags & 0x71L) != 0) {

                // read !(safeUnbox(item.isCommandRunning().getValue())) ? safeUnbox(item.getShouldDisplayTextBelow().getValue()) : false
                showIcon = ((itemIsCommandRunningGetValueUnboxItemIsCommandRunningGetValue1) ? (itemShouldDisplayTextBelowGetValueUnboxItemShouldDisplayTextBelowGetValueUnboxItemIsBlockingGetValue) : (false));
            if ((dirtyFlags & 0x71L) != 0) {
                if (showIcon) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }


                viewVISIBLEViewGONE = ((showIcon) ? (View.VISIBLE) : (View.GONE));
        }

        // The root and the button share one enabled value, so they are enabled or disabled
        // together.
        if ((dirtyFlags & 0x6aL) != 0) {

            this.button.setEnabled(itemIsBlockingGetValue1);
            this.mboundView0.setEnabled(itemIsBlockingGetValue1);
        }
        // setItem does not reattach these listeners. They don't need to change, because the click
        // handler reads mItem at the moment of the click.
        if ((dirtyFlags & 0x40L) != 0) {

            this.button.setOnClickListener(mCallback6);
            this.mboundView0.setOnClickListener(mCallback5);
        }
        // 0x61 leaves out 0x10, so a change to shouldDisplayTextBelow alone does not touch the
        // button's processing state.
        if ((dirtyFlags & 0x61L) != 0) {

            this.button.setIsProcessing(itemIsCommandRunningGetValueUnboxItemIsCommandRunningGetValue);
        }
        // Both text views get the same title string. Which one is seen depends on the visibility
        // set at the end of this method.
        if ((dirtyFlags & 0x60L) != 0) {

            ImageViewBindingsKt.setImageFromRes(this.icon, itemIcon);
            TextViewBindingAdapter.setText(this.tvSubtitle, itemTitleString);
            TextViewBindingAdapter.setText(this.txtActionSecondary, itemTitleString);
        }
        if ((dirtyFlags & 0x71L) != 0) {

            this.icon.setVisibility(viewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            this.mboundView0.setVisibility(itemIsVisibleViewVISIBLEViewGONE);
        }
        // Alpha is applied only when getBuildSdkInt() reports at least 11.
        if ((dirtyFlags & 0x68L) != 0) {
            if(getBuildSdkInt() >= 11) {

                this.tvSubtitle.setAlpha(viewSDKInt11IsEnabledItemIsBlockingGetValueTvSubtitleAndroidFloatVarItemIsBlockingGetValue);
            }
        }
        if ((dirtyFlags & 0x70L) != 0) {

            // When shouldDisplayTextBelow is true, tvSubtitle is VISIBLE and txtActionSecondary is
            // GONE. Otherwise, including a null value, it is the reverse, so exactly one caption
            // shows.
            this.tvSubtitle.setVisibility(itemShouldDisplayTextBelowViewVISIBLEViewGONE);
            this.txtActionSecondary.setVisibility(itemShouldDisplayTextBelowViewGONEViewVISIBLE);
        }
    }
    /**
     * Both sources behave the same: they call onClickedItem on the item that is current at click
     * time, or do nothing when no item is set.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // item != null
        boolean itemJavaLangObjectNull = false;
        // item
        VehicleFinderButtonItem item = mItem;



        switch(sourceId) {
            case 1: {
                // item != null
                itemJavaLangObjectNull = (item) != (null);
                if (itemJavaLangObjectNull) {


                    item.onClickedItem();
                }
                break;
            }
            case 2: {
                // item != null
                itemJavaLangObjectNull = (item) != (null);
                if (itemJavaLangObjectNull) {


                    item.onClickedItem();
                }
                break;
            }
        }
    }
    // callbacks
    private final View.OnClickListener mCallback6;
    /**
     * Both listeners are created once in the constructor and reused whenever a full invalidate
     * reattaches them.
     */
    private final View.OnClickListener mCallback5;
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
