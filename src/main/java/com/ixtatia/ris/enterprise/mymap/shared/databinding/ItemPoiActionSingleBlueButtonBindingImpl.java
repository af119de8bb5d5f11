/*
 * Concrete binding for item_poi_action_single_blue_button that keeps the views in step with a
 * PoiActionSingleButtonsItem. Each source of change owns one bit in mDirtyFlags: 0x1 for title,
 * 0x2 for isActive, 0x4 for isSimpleLayoutType and 0x8 for icon, which are the item's four
 * LiveData fields, plus 0x10 for a new item and 0x20 for a full invalidation. setItem, the
 * LiveData callbacks routed through onFieldChange, and invalidateAll only set bits and ask for a
 * rebind. executeBindings later takes and clears the bits, re-reads just the affected values,
 * re-registers the LiveData observers and writes to the views. Clicks on the root and on the
 * button both reach _internalCallbackOnClick.
 */
package com.ixtatia.ris.enterprise.mymap.shared.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.ris.enterprise.mymap.shared.BR;
import com.ixtatia.ris.enterprise.mymap.shared.R;

public class ItemPoiActionSingleBlueButtonBindingImpl extends ItemPoiActionSingleBlueButtonBinding implements com.ixtatia.ris.enterprise.mymap.shared.generated.callback.OnClickListener.Listener {

    /**
     * Both stay null, so mapBindings resolves the five views from their binding tags alone.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    private long mDirtyFlags = -1L;
    // OnClickListener
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    /**
     * mCallback2 (id 2) serves the button and mCallback1 (id 1) serves the root layout; the ids
     * come back as sourceId in _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public ItemPoiActionSingleBlueButtonBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a five-slot array: 0 is the root ConstraintLayout, 1 the button, 2
        // txtActionSecondary, 3 icon and 4 tvSubtitle.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemPoiActionSingleBlueButtonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observed fields, matching localFieldId 0 to 3 in onFieldChange.
        super(bindingComponent, root, 4
            , (com.ixtatia.mbuikit.widgets.buttons.MBPrimaryButton) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (com.ixtatia.mbuikit.widgets.textviews.MBCaptionTextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the binding tags once the views are resolved; setRootTag then ties the root view
        // back to this binding.
        this.button.setTag(null);
        this.icon.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvSubtitle.setTag(null);
        this.txtActionSecondary.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new com.ixtatia.ris.enterprise.mymap.shared.generated.callback.OnClickListener(this, 2);
        mCallback1 = new com.ixtatia.ris.enterprise.mymap.shared.generated.callback.OnClickListener(this, 1);
        // Schedules the first bind, which also attaches both click listeners because only the 0x20
        // bit does that.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x20 falls within every mask that executeBindings tests
                // (0x31, 0x32, 0x34, 0x38 and 0x3f), so this one bit forces every view to refresh.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a change that has not yet been written to the views.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.item is known here; other ids return false, so the caller can tell the variable
        // was not accepted.
        if (BR.item == variableId) {
            setItem((com.ixtatia.ris.enterprise.mymap.ui.items.PoiActionSingleButtonsItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.ixtatia.ris.enterprise.mymap.ui.items.PoiActionSingleButtonsItem Item) {
        this.mItem = Item;
        synchronized(this) {
            // Sets 0x10, which lies in all four value masks, so a new item re-reads and
            // re-registers all four LiveData fields.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot given to updateLiveDataRegistration in executeBindings; a true
     * result tells the base class to schedule a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItemTitle((com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeItemIsActive((com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeItemIsSimpleLayoutType((com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeItemIcon((com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemTitle(com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Integer> ItemTitle, int fieldId) {
        // Only a change reported for BR._all marks the title bit; any other field id returns false
        // and causes no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemIsActive(com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean> ItemIsActive, int fieldId) {
        // Sets 0x2 so the next bind recomputes the button's enabled state and the text alpha.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemIsSimpleLayoutType(com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean> ItemIsSimpleLayoutType, int fieldId) {
        // Sets 0x4 so the next bind recomputes the three visibility values.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemIcon(com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Integer> ItemIcon, int fieldId) {
        // Sets 0x8 so the next bind reloads both the icon drawable and the start drawable.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so bits that another thread sets during this
        // pass are kept for the next rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are used when item or a LiveData is null: 0 for ints, false for booleans
        // and null for the drawable.
        int itemTitleGetValue = 0;
        com.ixtatia.ris.enterprise.mymap.ui.items.PoiActionSingleButtonsItem item = mItem;
        com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean> itemIsActive = null;
        com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean> itemIsSimpleLayoutType = null;
        boolean itemIsSimpleLayoutTypeGetValue = false;
        com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Integer> itemTitle = null;
        boolean itemIsActiveGetValue = false;
        int javaLangObjectItemIsSimpleLayoutTypeGetValueViewVISIBLEViewGONE = 0;
        int javaLangObjectItemIsSimpleLayoutTypeGetValueAndroidViewViewGONEViewVISIBLE = 0;
        float javaLangFloatItemIsActiveItem40Item35 = 0f;
        android.graphics.drawable.Drawable drawableGetDrawableItemIconGetValue = null;
        java.lang.Integer itemIconGetValue1 = null;
        int androidxDatabindingViewDataBindingSafeUnboxItemIconGetValue = 0;
        com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Integer> itemIcon = null;

        // 0x3f covers all six source bits; if none of them is set, nothing is read from the item.
        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x31 combines the title bit, the item bit and the invalidate bit.
            if ((dirtyFlags & 0x31L) != 0) {

                if (item != null) {
                    // read item.title
                    itemTitle = item.getTitle();
                }
                    // Called even when itemTitle is null, so an observer on a previous item's
                    // LiveData is dropped; slot 0 matches case 0 in onFieldChange.
                    updateLiveDataRegistration(0, itemTitle);

                // safeUnbox turns a null value into 0, so itemTitleGetValue is 0 when the LiveData
                // holds nothing.
                if (itemTitle != null) {
                    // read item.title.getValue()
                    itemTitleGetValue = ViewDataBinding.safeUnbox(itemTitle.getValue());
                }
            }
            // 0x32 combines the isActive, item and invalidate bits. For example, isActive false
            // gives a disabled button and alpha 0.4 on both texts, while true gives an enabled
            // button and alpha 1.0; a null item or value counts as false.
            if ((dirtyFlags & 0x32L) != 0) {

                if (item != null) {
                    // read item.isActive()
                    itemIsActive = item.isActive();
                }
                    updateLiveDataRegistration(1, itemIsActive);

                if (itemIsActive != null) {
                    // read item.isActive().getValue()
                    itemIsActiveGetValue = ViewDataBinding.safeUnbox(itemIsActive.getValue());
                }
                if((dirtyFlags & 0x32L) != 0) {
                    if(itemIsActiveGetValue) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                    // read item.isActive() ? 1.0f : 0.4f
                    javaLangFloatItemIsActiveItem40Item35 = ((itemIsActiveGetValue) ? (1.0f) : (0.4f));
            }
            // For example, isSimpleLayoutType true hides icon and tvSubtitle (GONE) and shows
            // txtActionSecondary; false does the opposite, and a null item counts as false.
            if ((dirtyFlags & 0x34L) != 0) {

                if (item != null) {
                    // read item.isSimpleLayoutType()
                    itemIsSimpleLayoutType = item.isSimpleLayoutType();
                }
                    updateLiveDataRegistration(2, itemIsSimpleLayoutType);

                if (itemIsSimpleLayoutType != null) {
                    // read item.isSimpleLayoutType().getValue()
                    itemIsSimpleLayoutTypeGetValue = ViewDataBinding.safeUnbox(itemIsSimpleLayoutType.getValue());
                }
                if((dirtyFlags & 0x34L) != 0) {
                    if(itemIsSimpleLayoutTypeGetValue) {
                            dirtyFlags |= 0x880L;
                    }
                    else {
                            dirtyFlags |= 0x440L;
                    }
                }


                    // read item.isSimpleLayoutType() ? View.VISIBLE : View.GONE
                    javaLangObjectItemIsSimpleLayoutTypeGetValueViewVISIBLEViewGONE = ((itemIsSimpleLayoutTypeGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read item.isSimpleLayoutType() ? android.view.View.GONE : View.VISIBLE
                    javaLangObjectItemIsSimpleLayoutTypeGetValueAndroidViewViewGONEViewVISIBLE = ((itemIsSimpleLayoutTypeGetValue) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // The icon value is used as a drawable resource id: null unboxes to 0, and the same
            // int feeds both the icon drawable here and setDrawableStart below.
            if ((dirtyFlags & 0x38L) != 0) {

                if (item != null) {
                    // read item.icon
                    itemIcon = item.getIcon();
                }
                    updateLiveDataRegistration(3, itemIcon);

                if (itemIcon != null) {
                    // read item.icon.getValue()
                    itemIconGetValue1 = itemIcon.getValue();
                }


                    // read ViewDataBinding.safeUnbox(item.icon.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxItemIconGetValue = ViewDataBinding.safeUnbox(itemIconGetValue1);


                    // read getRoot().getContext().getDrawable(ViewDataBinding.safeUnbox(item.icon.getValue()))
                    drawableGetDrawableItemIconGetValue = getRoot().getContext().getDrawable(androidxDatabindingViewDataBindingSafeUnboxItemIconGetValue);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x20L) != 0) {

            // Listeners are attached only on a full invalidation (0x20); they read mItem at click
            // time, so they need no refresh when the item changes.
            this.button.setOnClickListener(mCallback2);
            this.mboundView0.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            this.button.setEnabled(itemIsActiveGetValue);
            // setAlpha exists only from API 11 on; below that level the alpha step is skipped,
            // while the enabled state is still applied.
            if(getBuildSdkInt() >= 11) {

                this.tvSubtitle.setAlpha(javaLangFloatItemIsActiveItem40Item35);
                this.txtActionSecondary.setAlpha(javaLangFloatItemIsActiveItem40Item35);
            }
        }
        if ((dirtyFlags & 0x38L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.icon, drawableGetDrawableItemIconGetValue);
            // Tints the start drawable with contrast_color_inverted, resolved through
            // txtActionSecondary.
            com.ixtatia.ris.enterprise.mymap.utils.bindings.TextViewBindingsKt.setDrawableStart(this.txtActionSecondary, androidxDatabindingViewDataBindingSafeUnboxItemIconGetValue, getColorFromResource(txtActionSecondary, R.color.contrast_color_inverted));
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // icon and tvSubtitle take the value that is GONE when the layout is simple, and
            // txtActionSecondary takes the one that is VISIBLE when simple, so either the
            // secondary text or the icon and subtitle pair shows.
            this.icon.setVisibility(javaLangObjectItemIsSimpleLayoutTypeGetValueAndroidViewViewGONEViewVISIBLE);
            this.tvSubtitle.setVisibility(javaLangObjectItemIsSimpleLayoutTypeGetValueAndroidViewViewGONEViewVISIBLE);
            this.txtActionSecondary.setVisibility(javaLangObjectItemIsSimpleLayoutTypeGetValueViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // The title is an int passed to setText(int), so TextView treats it as a string
            // resource id.
            this.tvSubtitle.setText(itemTitleGetValue);
            this.txtActionSecondary.setText(itemTitleGetValue);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId 2 is the button and 1 is the root layout; both forward to item.onClickedItem
        // and do nothing while no item is set.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                // item
                com.ixtatia.ris.enterprise.mymap.ui.items.PoiActionSingleButtonsItem item = mItem;
                // item != null
                boolean itemJavaLangObjectNull = false;



                itemJavaLangObjectNull = (item) != (null);
                if (itemJavaLangObjectNull) {



                    item.onClickedItem();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // item
                com.ixtatia.ris.enterprise.mymap.ui.items.PoiActionSingleButtonsItem item = mItem;
                // item != null
                boolean itemJavaLangObjectNull = false;



                itemJavaLangObjectNull = (item) != (null);
                if (itemJavaLangObjectNull) {



                    item.onClickedItem();
                }
                break;
            }
        }
    }
}
