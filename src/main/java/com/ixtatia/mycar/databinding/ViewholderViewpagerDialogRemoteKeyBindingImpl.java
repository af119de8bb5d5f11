/*
 * Implements the page binding with a bit set of pending changes, and applies the model's icon,
 * title and content to the three child views when the data binding library calls executeBindings.
 * setModel and invalidateAll set bits and request a rebind. executeBindings takes and clears the
 * bits under the object's lock, then reads the model once and pushes its values. The model object
 * itself is not observed, so changes inside it reach the views only after another setModel or
 * invalidateAll call.
 */
package com.ixtatia.mycar.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ViewholderViewpagerDialogRemoteKeyBindingImpl extends ViewholderViewpagerDialogRemoteKeyBinding {

    /**
     * Null tables tell mapBindings there are no included layouts and no views to find by id alone.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public ViewholderViewpagerDialogRemoteKeyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills four slots, matching the casts below: slot 0 is the ScrollView root, 1
        // the image, 2 the title and 3 the content.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ViewholderViewpagerDialogRemoteKeyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView) bindings[3]
            , (com.ixtatia.mbuikit.widgets.textviews.MBSubtitle1TextView) bindings[2]
            );
        // Each mapped view's tag is cleared, and setRootTag then ties the root view to this
        // binding.
        this.ivImage.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.tvContent.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x2, so the first executeBindings fills the
        // views even if no model is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, for example the 0x1 left by setModel, means executeBindings has not yet
            // run for that change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 8 is the binding id of the "model" variable
        if (8 == variableId) {
            setModel((com.ixtatia.mycar.screen.leafpage.remotekeydeactivation.RemoteKeyDialogViewPagerModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.ixtatia.mycar.screen.leafpage.remotekeydeactivation.RemoteKeyDialogViewPagerModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x1 marks the model as changed; ORing it keeps any pending 0x2 from
            // invalidateAll.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every field because this binding registers no observable fields (its
        // local field count is 0).
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and then zeroing under the lock means a setModel call during this pass sets
        // fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.CharSequence modelContent = null;
        int modelIcon = 0;
        java.lang.String modelTitle = null;
        com.ixtatia.mycar.screen.leafpage.remotekeydeactivation.RemoteKeyDialogViewPagerModel model = mModel;

        // Mask 0x3 covers both bits: after setModel the flags are 0x1 and after invalidateAll they
        // are 0x2, and either gives a nonzero result.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model the defaults above are applied to the views: icon 0 and null
                // for both texts.
                if (model != null) {
                    // read model.content
                    modelContent = model.getContent();
                    // read model.title
                    modelTitle = model.getTitle();
                    // read model.icon
                    modelIcon = model.getIcon();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            mercedesbenz.feature.common.utils.bindings.ImageViewBindingsKt.setImageFromRes(this.ivImage, modelIcon);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvContent, modelContent);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, modelTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
