/*
 * Renders a TransactionDayItem as a title above a nested list of that day's transactions. setModel
 * sets bit 0x1 and requests a rebind. executeBindings then reads the title and the transaction
 * item list and hands them to the title view and, through setTransactionItems, to the recycler.
 * Nothing in the model is observed, so edits to its title or list appear only after setModel or
 * invalidateAll. The recycler is located by its id through sViewsWithIds, while the root and the
 * title are bound by index.
 */
package com.ixtatia.mbappfamily.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.mbappfamily.BR;
import com.ixtatia.mbappfamily.R;

/**
 * Binds a TransactionDayItem: the day's title, and its transaction rows in the day's own list.
 */
public class ItemTransactionDayBindingImpl extends ItemTransactionDayBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // The recycler's id is mapped to index 2, so mapBindings stores the view at bindings[2],
        // where the constructor reads it.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.recycler, 2);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBSubtitle2TextView mboundView1;

    public ItemTransactionDayBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: the root row at index 0, the title at 1 and the recycler at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemTransactionDayBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields; the recycler is passed up as the base class's public view.
        super(bindingComponent, root, 0
                , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBSubtitle2TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // The setup bit makes the first pass run both setters even before a model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Both setters use mask 0x3, which includes 0x2, so this rebinds everything.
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
            setModel((com.ixtatia.mbappfamily.transactions.common.TransactionDayItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.ixtatia.mbappfamily.transactions.common.TransactionDayItem Model) {
        this.mModel = Model;
        synchronized(this) {
            // Only bit 0x1 is set; no registration is made, so later edits inside the item go
            // unseen.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because no fields were registered.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixtatia.mbappfamily.transactions.common.TransactionDayItem model = mModel;
        java.lang.String modelTitle = null;
        java.util.List<com.branovex.mbuidesignkit.interoperability.components.recyclerview.MBBaseRecyclerItem> modelTransactionItems = null;

        // Example: a new model sets 0x1, 0x3 matches, and both the title and the items are read
        // again; bit 0x2 alone leads to the same work, so setup and model changes do the same
        // thing here.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model, both values stay null and are passed on as null.
                if (model != null) {
                    // read model.title
                    modelTitle = model.getTitle();
                    // read model.transactionItems
                    modelTransactionItems = model.getTransactionItems();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            this.mboundView1.setText(modelTitle);
            // setTransactionItems in TransactionsAdapterKt receives the list, or null when no
            // model is set.
            com.ixtatia.mbappfamily.transactions.common.TransactionsAdapterKt.setTransactionItems(this.recycler, modelTransactionItems);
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
