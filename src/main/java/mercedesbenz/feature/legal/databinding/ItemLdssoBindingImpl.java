/*
 * Binds one legal-list row: the title text and a click on the whole row. setModel sets bit 0x1 and
 * requests a rebind. executeBindings takes and clears the bits, reads the title by checking the
 * model's type, and sets it. The click listener is installed only on the full-refresh pass marked
 * by 0x2, and it reads the model at click time, so it follows later setModel calls.
 */
package mercedesbenz.feature.legal.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import mercedesbenz.feature.legal.BR;
import mercedesbenz.feature.legal.tou.ldsso.CustomLegalItem;
import mercedesbenz.feature.legal.tou.ldsso.LdssoItem;

public class ItemLdssoBindingImpl extends ItemLdssoBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private final View.OnClickListener mCallback1 = v -> {
        // Reads the model at click time, not at bind time, so a recycled row reports to its
        // current model.
        com.branovex.mbuidesignkit.interoperability.components.recyclerview.MBBaseRecyclerItem model = mModel;
        // A null model, or one of neither type, fails both checks, so the click does nothing.
        if (model instanceof LdssoItem) {
            ((LdssoItem) model).onItemClicked();
        } else if (model instanceof CustomLegalItem) {
            ((CustomLegalItem) model).onItemClicked();
        }
    };

    public ItemLdssoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps two slots: the root LinearLayout at index 0 and the title view at index 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemLdssoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: nothing observable is registered, so only setModel triggers a rebind.
        super(bindingComponent, root, 0
            , (com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody1TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks the full refresh. It also lies in mask 0x3, so the first pass sets the
                // title as well.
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
            setModel((com.branovex.mbuidesignkit.interoperability.components.recyclerview.MBBaseRecyclerItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.branovex.mbuidesignkit.interoperability.components.recyclerview.MBBaseRecyclerItem Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so every change notice returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.branovex.mbuidesignkit.interoperability.components.recyclerview.MBBaseRecyclerItem model = mModel;
        java.lang.String modelTitle = null;

        // Example: setModel with an LdssoItem sets 0x1. Since 0x1 & 0x3 is nonzero, its getTitle
        // result is read and shown, while 0x1 & 0x2 is zero, so the listener is not reset. Any
        // other model leaves modelTitle null and clears the text.
        if ((dirtyFlags & 0x3L) != 0) {
                // read model.title
                if (model instanceof LdssoItem) {
                    modelTitle = ((LdssoItem) model).getTitle();
                } else if (model instanceof CustomLegalItem) {
                    modelTitle = ((CustomLegalItem) model).getTitle();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x2L) != 0) {
            this.mboundView0.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.tvTitle.setText(modelTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
