/*
 * Fills ActivityMessageDetailBinding by walking an inflated activity_message_detail tree once and
 * storing each id'd view by slot. sViewsWithIds assigns slots 1 to 10, and slot 0 holds the root.
 * The private constructor then casts each slot into the matching parent field. The layout declares
 * no variables or observed fields, so the dirty-flag methods only track whether invalidateAll has
 * run since the last executeBindings.
 */
package com.ixtatia.mbreachmekit.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.mbreachmekit.R;
import com.ixtatia.mbreachmekit.core.widget.ZalriDexWebView;

public class ActivityMessageDetailBindingImpl extends ActivityMessageDetailBinding  {

    /**
     * Maps a view resource id to its index in the bindings array; every index must stay below the
     * count of 11 passed to mapBindings.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.pb_loading, 2);
        sViewsWithIds.put(R.id.cl_message_error, 3);
        sViewsWithIds.put(R.id.scrollView, 4);
        sViewsWithIds.put(R.id.cl_message, 5);
        sViewsWithIds.put(R.id.g_start, 6);
        sViewsWithIds.put(R.id.g_end, 7);
        sViewsWithIds.put(R.id.v_header, 8);
        sViewsWithIds.put(R.id.wv_content, 9);
        sViewsWithIds.put(R.id.rv_attachments_details, 10);
    }

    public ActivityMessageDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns 11 slots, one per mapped id plus the root at 0. A slot whose id is
        // not found in the tree stays null, and the cast then gives a null field.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }
    private ActivityMessageDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[5]
            , (ComposeView) bindings[3]
            , (Guideline) bindings[7]
            , (Guideline) bindings[6]
            , (ComposeView) bindings[2]
            , (ComposeView) bindings[10]
            , (NestedScrollView) bindings[4]
            , (ComposeView) bindings[1]
            , (ComposeView) bindings[8]
            , (ZalriDexWebView) bindings[9]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // setRootTag stores this binding on the root view so the binding can later be looked up
        // from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only dirty bit. requestRebind schedules executeBindings, which just
                // clears it.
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Java runs this initializer after the super constructor returns and before the constructor
     * body, so the body's invalidateAll replaces the all-ones value with 0x1.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
