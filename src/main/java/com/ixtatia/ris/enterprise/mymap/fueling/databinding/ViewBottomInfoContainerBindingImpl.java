/*
 * Concrete binding for view_bottom_info_container that holds the views but binds no variables or
 * expressions. The public constructor runs mapBindings over the inflated views to fill a
 * seven-slot array, then passes each slot to the parent constructor by index. Dirty state lives in
 * one long: invalidateAll sets a bit and asks for a rebind, executeBindings clears it, and
 * hasPendingBindings reports whether it is non-zero.
 */
package com.ixtatia.ris.enterprise.mymap.fueling.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtatia.ris.enterprise.mymap.fueling.R;

public class ViewBottomInfoContainerBindingImpl extends ViewBottomInfoContainerBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These two views are found by ID alone and stored in slots 5 and 6, which the private
        // constructor passes on as txtInfoTitle and txtInfoSubtitle; slots 0 to 4 are filled by
        // mapBindings from the other views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.txt_info_title, 5);
        sViewsWithIds.put(R.id.txt_info_subtitle, 6);
    }

    public ViewBottomInfoContainerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] views) {
        // 7 is the length of the array mapBindings fills, one more than the highest slot index 6
        // used below.
        this(bindingComponent, views, mapBindings(bindingComponent, views, 7, sIncludes, sViewsWithIds));
    }
    private ViewBottomInfoContainerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] views, Object[] bindings) {
        super(bindingComponent, views[0], 0
            , (androidx.constraintlayout.widget.Group) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView) bindings[3]
            , (com.ixtatia.ris.enterprise.shared.ui.custom.MBPrimaryButtonWithProgress) bindings[1]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[0]
            , (com.ixtatia.mbuikit.widgets.textviews.MBBody2TextView) bindings[6]
            , (com.ixtatia.mbuikit.widgets.textviews.MBBody2TextView) bindings[5]
            );
        // Clears the tags on the five views in slots 0 to 4, which leaves those tags free for
        // other use once the views are mapped.
        this.additionalInfoGroup.setTag(null);
        this.additionalInfoIcon.setTag(null);
        this.additionalInfoText.setTag(null);
        this.button.setTag(null);
        this.infoGroup.setTag(null);
        // setRootTag ties the root views to this binding, so the library's lookup of an existing
        // binding for them finds this instance.
        setRootTag(views);
        // Marks the binding dirty so the first rebind runs even though no variable was ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // All access to mDirtyFlags is synchronized on this instance, so a set in invalidateAll
        // and a clear in executeBindings never interleave.
        synchronized(this) {
                // Only bit 0 is used, because the layout has no variables that need their own
                // flags.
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
            // Takes any variable id and reports true without storing anything, since the layout
            // declares no variables.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields there is nothing observed, so no field change ever triggers a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // No expressions to evaluate, so running the bindings only clears the dirty flags.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
