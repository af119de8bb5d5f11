/*
 * Binds the bottom-sheet layout through the data binding runtime: mapBindings walks the view tree
 * once and fills a seven-slot array, placing each view with an ID at the index the table below
 * gives it. The entries are cast and handed to the superclass, after which the binding tracks only
 * one dirty bit, since it stores no variables and observes no fields.
 */
package com.drasazo.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.drasazo.android.R;

public class BottomSheetBaseFragmentBindingImpl extends BottomSheetBaseFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Indices 1 to 6 say where mapBindings stores each view with an ID; index 0, absent here,
        // holds the LinearLayout root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar_frame_layout, 1);
        sViewsWithIds.put(R.id.toolbar_icon, 2);
        sViewsWithIds.put(R.id.toolbar_title, 3);
        sViewsWithIds.put(R.id.dummy_icon, 4);
        sViewsWithIds.put(R.id.bottom_sheet_divider, 5);
        sViewsWithIds.put(R.id.bottom_sheet_fragment_container, 6);
    }

    public BottomSheetBaseFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private BottomSheetBaseFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observable local fields, which is why onFieldChange never has
        // anything to handle.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[5]
            , (androidx.fragment.app.FragmentContainerView) bindings[6]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.ImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBSubtitle1TextView) bindings[3]
            );
        // Clearing the tag on the root LinearLayout and then storing this binding on root through
        // setRootTag lets the binding later be found from the view.
        this.designBottomSheet.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The field initializer sets all bits, but it runs before this constructor's body,
                // so from the first call onward the flags hold just 0x1.
                mDirtyFlags = 0x1L;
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
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only resets the flags under the lock; there are no expressions to apply to the views.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
