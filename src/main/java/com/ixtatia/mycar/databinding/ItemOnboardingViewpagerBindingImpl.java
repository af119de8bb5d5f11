/*
 * Concrete onboarding pager binding with no variables and no observed fields. It maps the root and
 * five id'd views into the base-class fields, and keeps only a dirty flag, so the framework's
 * rebind cycle of invalidate, request rebind and execute runs with nothing to bind.
 */
package com.ixtatia.mycar.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtatia.mycar.R;

public class ItemOnboardingViewpagerBindingImpl extends ItemOnboardingViewpagerBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slot 0 holds the root layout, and
        // the size of 6 passed to mapBindings covers slots 0 to 5.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_image, 1);
        sViewsWithIds.put(R.id.half_guideline, 2);
        sViewsWithIds.put(R.id.bottom_guideline, 3);
        sViewsWithIds.put(R.id.txt_title, 4);
        sViewsWithIds.put(R.id.txt_subtitle, 5);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * Starts at -1 with every bit set, so a new binding reports pending bindings until the first
     * execute; invalidateAll then sets it to a single bit.
     */
    private long mDirtyFlags = -1L;

    public ItemOnboardingViewpagerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemOnboardingViewpagerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots must match sViewsWithIds: 3 is bottom_guideline, 2 half_guideline, 1 iv_image, 5
        // txt_subtitle, 4 txt_title; the field count is 0 because nothing is observed.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView) bindings[5]
            , (com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBHeadline3SerifTextView) bindings[4]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root layout's tag; setRootTag then tags root with this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag means a rebind is pending until executeBindings resets it to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout has no variables, so every id is reported as handled and nothing is stored.
        boolean variableSet = true;
        return variableSet;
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
}
