/*
 * Binds an AppChooserItem to the app-chooser row: its name and description go into text views, its
 * image URL goes to an image-loading helper for the icon, and clicks on the row call the item's
 * onItemClicked. Setting the item or invalidating sets bits in mDirtyFlags and requests a rebind.
 * executeBindings takes the bits, reads the item's three fields and updates the views, and it
 * installs the click listener only on a full refresh. Only whole-object change notifications from
 * the item mark the row dirty.
 */
package com.ixtatia.mbappfamily.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.mbappfamily.BR;
import com.ixtatia.mbappfamily.R;

public class ItemChooseAppBindingImpl extends ItemChooseAppBinding implements com.ixtatia.mbappfamily.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // rounded_icon_container has no binding tag, so mapBindings places it in slot 4 by its id;
        // it is never written during binding and is passed on only for the public field.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rounded_icon_container, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback95;
    // dirty flag
    private long mDirtyFlags = -1L;

    public ItemChooseAppBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 is the root, 1 to 3 are the tagged icon, name and description, and 4 is
        // the container found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemChooseAppBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[4]
            , (com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody2TextView) bindings[3]
            , (com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBSubtitle1TextView) bindings[2]
            );
        // Tags are cleared on the tagged views only; the id-mapped container never carried one.
        this.ivIcon.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvDescription.setTag(null);
        this.tvName.setTag(null);
        setRootTag(root);
        // listeners
        mCallback95 = new com.ixtatia.mbappfamily.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone covers both the item fields, tested with mask 0x3, and the listener
                // install.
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
            setItem((com.ixtatia.mbappfamily.familyapps.AppChooserItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.ixtatia.mbappfamily.familyapps.AppChooserItem Item) {
        // Moves the observer on local field 0 from the previous item to this one.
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
                return onChangeItem((com.ixtatia.mbappfamily.familyapps.AppChooserItem) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(com.ixtatia.mbappfamily.familyapps.AppChooserItem Item, int fieldId) {
        // A single-property notification returns false and leaves the row unchanged until a
        // whole-object change or another setItem.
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
            mDirtyFlags = 0;
        }
        java.lang.String itemName = null;
        java.lang.String itemDescription = null;
        com.ixtatia.mbappfamily.familyapps.AppChooserItem item = mItem;
        java.lang.String itemImageUrl = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item all three values stay null: the texts are cleared and the
                // loader receives a null URL.
                if (item != null) {
                    // read item.name
                    itemName = item.getName();
                    // read item.description
                    itemDescription = item.getDescription();
                    // read item.imageUrl
                    itemImageUrl = item.getImageUrl();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The five trailing nulls leave the helper's optional arguments unset; what the icon
            // shows for a null or failing URL depends on that helper.
            mercedesbenz.feature.common.utils.bindings.ImageViewBindingsKt.loadImageFromUrl(this.ivIcon, itemImageUrl, null, null, null, null, null);
            this.tvDescription.setText(itemDescription);
            this.tvName.setText(itemName);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // Installed on a full refresh only; item changes alone do not touch the listener.
            this.mboundView0.setOnClickListener(mCallback95);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View view) {
        // localize variables for thread safety
        // item != null
        boolean itemJavaLangObjectNull = false;
        // item
        com.ixtatia.mbappfamily.familyapps.AppChooserItem item = mItem;



        // Reads mItem at click time, so a click before any item is bound does nothing.
        itemJavaLangObjectNull = (item) != (null);
        if (itemJavaLangObjectNull) {

            item.onItemClicked();
        }
    }
}
