/*
 * Writes an MBCheckBoxDialogViewModel into the checkbox dialog views. The checkbox shows the
 * model's checkbox text, and both the checkbox and a second plain view are hidden when that text
 * is null or empty. Pending work is kept as bits in mDirtyFlags: setModel sets 0x1 and
 * invalidateAll sets 0x2, and both then request a rebind. executeBindings later takes and clears
 * the bits under the object's lock, then reads the model and updates the views.
 */
package com.ixtatia.mycar.core.ui.contract.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.mycar.core.ui.contract.BR;
import com.ixtatia.mycar.core.ui.contract.R;

public class ViewPartCheckboxDialogBindingImpl extends ViewPartCheckboxDialogBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // txt_content has an ID but no expressions, so it is found through this map and put in
        // slot 3; slots 0 to 2 hold the root, the plain view and the checkbox.
        sViewsWithIds.put(R.id.txt_content, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.view.View mboundView1;

    public ViewPartCheckboxDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 4 slots, one per view index 0 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ViewPartCheckboxDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.ixtatia.mbuikit.widgets.checkboxes.MBCheckBox) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.checkbox.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.view.View) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass writes the views even before any model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than ORing, leaving only the invalidate bit;
                // executeBindings tests 0x3, so this bit alone refreshes every view.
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
        if (BR.model == variableId) {
            setModel((com.ixtatia.ris.enterprise.shared.ui.dialog.checkbox.MBCheckBoxDialogViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.ixtatia.ris.enterprise.shared.ui.dialog.checkbox.MBCheckBoxDialogViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is registered here (the local field count is 0), so no field change
        // marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock so flags set by a concurrent setModel go to the next
        // pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelCheckboxText = null;
        boolean modelCheckboxTextIsEmptyViewGONEViewVISIBLE = false;
        com.ixtatia.ris.enterprise.shared.ui.dialog.checkbox.MBCheckBoxDialogViewModel model = mModel;
        int ModelCheckboxTextIsEmptyViewGONEViewVISIBLEViewGONEViewVISIBLE = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model the text stays null, which counts as empty below.
                if (model != null) {
                    // read model.checkboxText
                    modelCheckboxText = model.getCheckboxText();
                }


                // read TextUtils.isEmpty(model.checkboxText)
                modelCheckboxTextIsEmptyViewGONEViewVISIBLE = android.text.TextUtils.isEmpty(modelCheckboxText);
            if((dirtyFlags & 0x3L) != 0) {
                if(modelCheckboxTextIsEmptyViewGONEViewVISIBLE) {
                        // Bits 0x4 and 0x8 only record which branch was taken; nothing later in
                        // this method reads them.
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read TextUtils.isEmpty(model.checkboxText) ? View.GONE : View.VISIBLE
                ModelCheckboxTextIsEmptyViewGONEViewVISIBLEViewGONEViewVISIBLE = ((modelCheckboxTextIsEmptyViewGONEViewVISIBLE) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // For example, checkbox text null or "" makes isEmpty true and both views GONE, while
        // "Agree" makes them VISIBLE and shows that text.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.checkbox, modelCheckboxText);
            this.checkbox.setVisibility(ModelCheckboxTextIsEmptyViewGONEViewVISIBLEViewGONEViewVISIBLE);
            // The plain view at index 1 follows the checkbox's visibility.
            this.mboundView1.setVisibility(ModelCheckboxTextIsEmptyViewGONEViewVISIBLEViewGONEViewVISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
