/*
 * Concrete binding for the default toolbar layout. The constructor maps the layout's views into
 * six slots: the header root at 0, the content container at 1, the included title binding at 2,
 * and the start button, end button and avatar at 3 to 5. The layout has no variables or observable
 * fields, so a binding pass only clears the dirty flag and forwards execution to the nested title
 * binding.
 */
package com.branovex.mbuidesignkit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ToolbarDefaultV2BindingImpl extends ToolbarDefaultV2Binding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        // The view in slot 1 holds an include of view_toolbar_title_v2, whose binding is stored in
        // slot 2.
        sIncludes.setIncludes(1, 
            new String[] {"view_toolbar_title_v2"},
            new int[] {2},
            new int[] {com.branovex.mbuidesignkit.R.layout.view_toolbar_title_v2});
        // Views located by id, each mapped to its slot index.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.branovex.mbuidesignkit.R.id.iv_toolbar_btn_start, 3);
        sViewsWithIds.put(com.branovex.mbuidesignkit.R.id.iv_toolbar_btn_end, 4);
        sViewsWithIds.put(com.branovex.mbuidesignkit.R.id.iv_toolbar_btn_end_avatar, 5);
    }
    @NonNull
    private final com.branovex.mbuidesignkit.databinding.ViewToolbarTitleV2Binding mboundView1;

    public ToolbarDefaultV2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ToolbarDefaultV2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the base constructor: end button from slot 4, avatar from 5, start
        // button from 3, container from 1 and header from 0. The 0 means there are no observable
        // fields.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (com.branovex.mbuidesignkit.interoperability.widgets.avatar.MBAvatar) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (android.widget.FrameLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        this.mboundView1 = (com.branovex.mbuidesignkit.databinding.ViewToolbarTitleV2Binding) bindings[2];
        setContainedBinding(this.mboundView1);
        this.toolbarContentContainerV2.setTag(null);
        this.toolbarHeaderV2.setTag(null);
        // Stores this binding on the root so later lookups for the same view find it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        mboundView1.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included title binding counts as pending for this one.
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner down so the included binding follows it too.
        mboundView1.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist, so any id is accepted and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(mboundView1);
    }
    /**
     * A nonzero value means a binding pass is pending. invalidateAll sets it to 0x1 and
     * executeBindings clears it, each under this object's monitor.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
