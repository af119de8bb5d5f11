/*
 * Binds a PickableMonthItem to a clickable row. The LinearLayout root sends clicks to the item's
 * onItemClicked, and tvMonth shows the item's text in the color held by its ObservableInt.
 * setModel, observable changes and invalidateAll each set bits in mDirtyFlags and request a
 * rebind. executeBindings later takes and clears those bits and updates only the views they cover.
 * Slot 0 watches the item itself and slot 1 watches its textColor, so a color change alone redraws
 * the color without rereading the text.
 */
package com.ixtatia.mbappfamily.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtatia.mbappfamily.BR;

/**
 * Implements the OnClickListener.Listener callback so that one listener object, created with
 * source id 1, can route clicks on the root back into this binding.
 */
public class ItemPickableMonthBindingImpl extends ItemPickableMonthBinding implements com.ixtatia.mbappfamily.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback64;

    public ItemPickableMonthBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 2 views into an array indexed by binding position, with no included
        // layouts and no id-mapped views: the root at 0 and tvMonth at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemPickableMonthBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 2 matches the two observer slots used by updateRegistration: 0
        // for the item and 1 for its textColor.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvMonth.setTag(null);
        setRootTag(root);
        // Source id 1 is what _internalCallbackOnClick receives. The listener is built once here
        // and installed only on a full-invalidation pass.
        mCallback64 = new com.ixtatia.mbappfamily.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x4 is set, yet every mask in executeBindings (0x7, 0x5, 0x4) contains
                // it. One pass therefore rereads the text and the color and installs the click
                // listener.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means executeBindings still has work to do. The lock matches the one
            // taken by setModel and the change handlers.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the model id is consumed. Any other id leaves state untouched and returns false.
        if (BR.model == variableId) {
            setModel((com.ixtatia.mbappfamily.views.monthpicker.PickableMonthItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.ixtatia.mbappfamily.views.monthpicker.PickableMonthItem Model) {
        // Slot 0 is registered to the new item before it is stored, so that later whole-object
        // changes on it reach onFieldChange.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x1 triggers rereading the text (mask 0x5) and the textColor observable (mask
            // 0x7), but does not reinstall the click listener (mask 0x4).
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration: 0 is the item and 1 is its
        // textColor. Unknown slots report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeModel((com.ixtatia.mbappfamily.views.monthpicker.PickableMonthItem) object, fieldId);
            case 1 :
                return onChangeModelTextColor((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(com.ixtatia.mbappfamily.views.monthpicker.PickableMonthItem Model, int fieldId) {
        // Only a change reported as BR._all marks the item dirty. Any other property id returns
        // false and causes no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelTextColor(androidx.databinding.ObservableInt ModelTextColor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x2 lies only in mask 0x7, so a color change updates the text color
                    // without rereading or resetting the text.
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
            // The flags are copied and cleared under the lock, so a change arriving during this
            // pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.CharSequence modelText = null;
        com.ixtatia.mbappfamily.views.monthpicker.PickableMonthItem model = mModel;
        int modelTextColorGet = 0;
        androidx.databinding.ObservableInt modelTextColor = null;

        if ((dirtyFlags & 0x7L) != 0) {


                if (model != null) {
                    // read model.textColor
                    modelTextColor = model.getTextColor();
                }
                // Slot 1 is re-registered on each pass because the item may now return a different
                // ObservableInt, or none when there is no model.
                updateRegistration(1, modelTextColor);


                // With no model or no color observable, modelTextColorGet stays 0, and 0 is what
                // setTextColor receives.
                if (modelTextColor != null) {
                    // read model.textColor.get()
                    modelTextColorGet = modelTextColor.get();
                }


            // The text is reread only for the item bit or a full invalidation. A color-only change
            // (0x2) skips it.
            if (((dirtyFlags & 0x5L) != 0) && (model != null)) {
                // read model.text
                modelText = model.getText();
            }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // The listener reads mModel at click time, so it needs installing only once and not on
            // every model change.
            this.mboundView0.setOnClickListener(mCallback64);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // With a null model, modelText stays null and null is what is passed for the text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMonth, modelText);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.tvMonth.setTextColor(modelTextColorGet);
        }
    }
    /**
     * sourceId is not consulted. Clicks that arrive while no model is set are dropped.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.ixtatia.mbappfamily.views.monthpicker.PickableMonthItem model = mModel;
        // model != null
        boolean modelJavaLangObjectNull = false;



        modelJavaLangObjectNull = (model) != (null);
        if (modelJavaLangObjectNull) {



            model.onItemClicked();
        }
    }
    /**
     * Starts with all bits set. The constructor's invalidateAll then narrows it to 0x4.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): model.textColor
        flag 2 (0x4L): null
    flag mapping end*/
}
