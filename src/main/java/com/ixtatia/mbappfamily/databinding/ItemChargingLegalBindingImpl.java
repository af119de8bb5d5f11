/*
 * Binds an expandable charging legal row. The model's title and description fill the two text
 * views, and its expanded flag chooses the expand-less or expand-more icon and the description's
 * visibility. The binding registers no observers, so views change only after setModel or
 * invalidateAll sets a dirty bit and executeBindings runs. Bit 0x1 marks a new model and 0x2 a
 * full rebind; both lead to the same complete update.
 */
package com.ixtatia.mbappfamily.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;

import com.ixtatia.mbappfamily.BR;
import com.ixtatia.mbappfamily.R;
import com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt;

public class ItemChargingLegalBindingImpl extends ItemChargingLegalBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // These two views have ids but no expressions. They take slots 4 and 5 of the six mapped
        // views, after the root (0), title (1), switch (2) and description (3).
        sViewsWithIds.put(R.id.expand_click_area, 4);
        sViewsWithIds.put(R.id.divider, 5);
    }


    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    public ItemChargingLegalBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemChargingLegalBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reserves zero observer slots, so nothing on the model is watched.
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
                , (android.view.View) bindings[5]
                , (android.view.View) bindings[4]
                , (com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody1TextView) bindings[3]
                , (com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody1TextView) bindings[1]
        );
        this.btnExpandSwitch.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvDescription.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone is enough, since both masks tested in executeBindings are 0x3.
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
            setModel((com.ixtatia.mbappfamily.transactions.charginglegal.items.ChargingLegalItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.ixtatia.mbappfamily.transactions.charginglegal.items.ChargingLegalItem Model) {
        // The model is not registered as an observable here. Toggling expanded on the same item
        // therefore shows only after setModel is called again or the binding is invalidated.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no registered observables there is never a field change to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the bits under the lock lets a setModel during the update
            // schedule another pass.
            mDirtyFlags = 0;
        }
        com.ixtatia.mbappfamily.transactions.charginglegal.items.ChargingLegalItem Model = mModel;
        android.graphics.drawable.Drawable javaLangObjectRnullModelExpanded = null;
        java.lang.String ModelDescription = null;
        java.lang.String ModelTitle = null;
        boolean modelExpanded = false;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model, title and description stay null and expanded stays false. The
                // row then shows the expand-more icon, and false is passed to the visibility
                // conversion.
                if (Model != null) {
                    // read Model.title
                    ModelTitle = Model.getTitle();
                    // read Model.description
                    ModelDescription = Model.getDescription();
                    // read Model.expanded
                    modelExpanded = Model.isExpanded();
                }
                modelExpanded = androidx.databinding.ViewDataBinding.safeUnbox(java.lang.Boolean.valueOf(modelExpanded));
            if((dirtyFlags & 0x3L) != 0) {
                if(modelExpanded) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read androidx.appcompat.content.res.AppCompatResources.getDrawable(Model.expanded ? btnExpandSwitch.getContext() : btnExpandSwitch.getContext(), Model.expanded ? R.drawable.ic_expand_less : R.drawable.ic_expand_more)
                javaLangObjectRnullModelExpanded = androidx.appcompat.content.res.AppCompatResources.getDrawable(((modelExpanded) ? (btnExpandSwitch.getContext()) : (btnExpandSwitch.getContext())), ((modelExpanded) ? (R.drawable.ic_expand_less) : (R.drawable.ic_expand_more)));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // All four view writes run together under the same mask, so each pass reflects the
            // current model completely.
            ImageViewBindingAdapter.setImageDrawable(this.btnExpandSwitch, javaLangObjectRnullModelExpanded);
            this.tvDescription.setText(ModelDescription);
            this.tvDescription.setVisibility(BindingConversionsKt.convertBooleanToVisibility(modelExpanded));
            this.tvTitle.setText(ModelTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
