/*
 * Concrete binding for fragment_asset_list, built from an existing root view. The constructor
 * collects the layout's views into a six-slot array through mapBindings, passes them to the
 * parent's final fields, then calls invalidateAll. It keeps one dirty-flag word guarded by the
 * object's lock. The layout has no binding expressions, so executeBindings only clears the flags
 * and setStringProvider only stores the provider.
 */
package com.drasazo.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.drasazo.android.BR;
import com.drasazo.android.R;

public class FragmentAssetListBindingImpl extends FragmentAssetListBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slot 0 has no entry here and is the
        // root, passed on as main.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.swipe_to_refresh_layout, 1);
        sViewsWithIds.put(R.id.assets_recyclerview, 2);
        sViewsWithIds.put(R.id.button_layout, 3);
        sViewsWithIds.put(R.id.asset_list_add_payment_button, 4);
        sViewsWithIds.put(R.id.progress_bar, 5);
    }

    public FragmentAssetListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root plus the five ids listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentAssetListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.branovex.mbuidesignkit.interoperability.widgets.buttons.MBPrimaryButton) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.branovex.mbuidesignkit.interoperability.widgets.loadingindicators.MBLoadingSpinner) bindings[5]
            , (com.drasazo.android.utils.view.WrappingSwipeRefreshLayout) bindings[1]
            );
        // Clears the tag that marked the root during inflation before setRootTag links the view to
        // this binding.
        this.main.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind flag; it replaces the all-ones start value.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until executeBindings next clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.stringProvider == variableId) {
            setStringProvider((com.drasazo.android.utils.text.CCStringProvider) variable);
        }
        else {
            // Any id other than stringProvider is reported as not set.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStringProvider(@Nullable com.drasazo.android.utils.text.CCStringProvider StringProvider) {
        // Sets no dirty flag and requests no rebind.
        this.mStringProvider = StringProvider;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
