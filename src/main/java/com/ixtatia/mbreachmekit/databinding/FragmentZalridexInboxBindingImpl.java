/*
 * Fills FragmentZalridexInboxBinding from an inflated fragment_zalridex_inbox tree in one
 * mapBindings pass over ten slots: the SwipeRefreshLayout root at 0 and nine id'd descendants at 1
 * to 9. The private constructor casts each slot to its field type in the parent's argument order.
 * With no variables or observed fields, invalidateAll, hasPendingBindings and executeBindings only
 * set, test and clear one dirty bit.
 */
package com.ixtatia.mbreachmekit.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ixtatia.mbreachmekit.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.branovex.mbuidesignkit.interoperability.widgets.loadingindicators.MBLoadingSpinner;

public class FragmentZalridexInboxBindingImpl extends FragmentZalridexInboxBinding  {

    /**
     * These slot numbers decide which index each cast below reads, so changing one means changing
     * the matching cast.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.g_start, 1);
        sViewsWithIds.put(R.id.g_end, 2);
        sViewsWithIds.put(R.id.pb_loading, 3);
        sViewsWithIds.put(R.id.top_bar_messages, 4);
        sViewsWithIds.put(R.id.top_bar_edit_mode_messages, 5);
        sViewsWithIds.put(R.id.horizontal_barrier, 6);
        sViewsWithIds.put(R.id.v_error_state, 7);
        sViewsWithIds.put(R.id.rv_messages, 8);
        sViewsWithIds.put(R.id.bottom_navigation_bar, 9);
    }

    public FragmentZalridexInboxBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }
    private FragmentZalridexInboxBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent's alphabetical field order, not slot order; for example,
        // gEnd reads slot 2 and gStart reads slot 1.
        super(bindingComponent, root, 0
            , (BottomNavigationView) bindings[9]
            , (Guideline) bindings[2]
            , (Guideline) bindings[1]
            , (Barrier) bindings[6]
            , (MBLoadingSpinner) bindings[3]
            , (RecyclerView) bindings[8]
            , (SwipeRefreshLayout) bindings[0]
            , (ComposeView) bindings[5]
            , (ComposeView) bindings[4]
            , (ComposeView) bindings[7]
            );
        // Clears the tag on the root through its field, since here the root is srMessagesList.
        // setRootTag then stores this binding on the root view.
        this.srMessagesList.setTag(null);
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
     * Starts as all ones, but the constructor's invalidateAll overwrites it with 0x1 before any
     * caller can see the binding.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
