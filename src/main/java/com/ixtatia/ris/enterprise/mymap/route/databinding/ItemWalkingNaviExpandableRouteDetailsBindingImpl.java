/*
 * Binds the expandable route-details row, whose text, bottom bar and expand button are looked up
 * by id. No view reads the view model or any observable, so a binding pass does no view work. The
 * dirty flags only record whether a pass is pending, and executeBindings just clears them.
 */
package com.ixtatia.ris.enterprise.mymap.route.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.ris.enterprise.mymap.route.BR;
import com.ixtatia.ris.enterprise.mymap.route.R;

public class ItemWalkingNaviExpandableRouteDetailsBindingImpl extends ItemWalkingNaviExpandableRouteDetailsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // All three child views are mapped by id into slots 1 to 3, and slot 0 is the root layout.
        sViewsWithIds.put(R.id.txt_route_details, 1);
        sViewsWithIds.put(R.id.bottom_bar, 2);
        sViewsWithIds.put(R.id.btn_expand, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemWalkingNaviExpandableRouteDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemWalkingNaviExpandableRouteDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No local observable slots are reserved, so there is nothing to register and
        // onFieldChange has no field to handle.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only flag used here; any nonzero value keeps hasPendingBindings true
                // until the next pass.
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
        // Returns true only for BR.viewModel and ignores any other id.
        if (BR.viewModel == variableId) {
            setViewModel((com.ixtatia.ris.enterprise.mymap.ui.walkingnavi.WalkingNavigationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.ixtatia.ris.enterprise.mymap.ui.walkingnavi.WalkingNavigationViewModel ViewModel) {
        // The model is only stored for getViewModel. Since no view depends on it, no flag is set
        // and no rebind is requested.
        this.mViewModel = ViewModel;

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
