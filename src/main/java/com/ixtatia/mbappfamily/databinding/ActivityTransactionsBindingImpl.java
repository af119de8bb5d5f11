/*
 * Binds the transactions layout to a transactions view model. Two LiveData dates set the month
 * picker's maximum and minimum, and a date the user selects in the picker is forwarded to the
 * model as two ints. The same dirty-mask scheme applies: setModel, LiveData callbacks and
 * invalidateAll set bits and request a rebind, and executeBindings consumes the mask under the
 * lock and updates only the affected picker bounds. The picker listener is attached on the pass
 * that follows invalidateAll.
 */
package com.ixtatia.mbappfamily.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtatia.mbappfamily.BR;
import com.ixtatia.mbappfamily.R;

public class ActivityTransactionsBindingImpl extends ActivityTransactionsBinding implements com.ixtatia.mbappfamily.generated.callback.MonthPickerListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The header goes to slot 2 and the content container to slot 3 of the bindings array. The
        // root and the month picker fill slots 0 and 1.
        sViewsWithIds.put(R.id.root_header, 2);
        sViewsWithIds.put(R.id.content_container_transactions, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final com.ixtatia.mbappfamily.views.monthpicker.MonthPickerListener monthPickerListener;

    public ActivityTransactionsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots, indices 0 to 3, match the indices the private constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityTransactionsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observer slots, 0 for maximumDate and 1 for minimumDate, match the cases in
        // onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.FrameLayout) bindings[3]
            , (com.ixtatia.mbappfamily.views.monthpicker.MBMonthPickerView) bindings[1]
            , (com.branovex.mbuidesignkit.interoperability.components.layouts.MBElevatedFrameLayout) bindings[2]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.monthPicker.setTag(null);
        setRootTag(root);
        // listeners
        monthPickerListener = new com.ixtatia.mbappfamily.generated.callback.MonthPickerListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x8 alone is enough for a full first pass, because both range masks
                // 0xd and 0xe include it.
                mDirtyFlags = 0x8L;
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
        // Any variable other than model is rejected with false and is not stored.
        if (BR.model == variableId) {
            setModel((com.ixtatia.mbappfamily.transactions.TransactionsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.ixtatia.mbappfamily.transactions.TransactionsViewModel Model) {
        // Stored before bit 0x4 is set, so the rebind reads the new model's dates.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids 0 and 1 are the slots registered in executeBindings. Anything else returns false and
        // causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeModelMaximumDate((androidx.lifecycle.MutableLiveData<java.util.Date>) object, fieldId);
            case 1 :
                return onChangeModelMinimumDate((androidx.lifecycle.MutableLiveData<java.util.Date>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelMaximumDate(androidx.lifecycle.MutableLiveData<java.util.Date> ModelMaximumDate, int fieldId) {
        // Only BR._all marks the maximum-date bit 0x1. Other field ids leave the mask alone.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelMinimumDate(androidx.lifecycle.MutableLiveData<java.util.Date> ModelMinimumDate, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the mask together under the lock keeps a change made during binding
        // for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.util.Date> modelMaximumDate = null;
        com.ixtatia.mbappfamily.transactions.TransactionsViewModel model = mModel;
        androidx.lifecycle.MutableLiveData<java.util.Date> modelMinimumDate = null;
        java.util.Date modelMaximumDateGetValue = null;
        java.util.Date modelMinimumDateGetValue = null;

        // 0xd is max date (0x1), model (0x4) and initial (0x8). It leaves out 0x2, so a
        // minimum-date change does not touch the maximum.
        if ((dirtyFlags & 0xdL) != 0) {



                if (model != null) {
                    // read model.maximumDate
                    modelMaximumDate = model.getMaximumDate();
                }
                // Slot 0 now observes whichever maximumDate LiveData the current model returns.
                updateLiveDataRegistration(0, modelMaximumDate);


                if (modelMaximumDate != null) {
                    // read model.maximumDate.getValue()
                    modelMaximumDateGetValue = modelMaximumDate.getValue();
                }
        }
        // 0xe is min date (0x2), model and initial. The maximum-date bit 0x1 alone does not reach
        // here.
        if ((dirtyFlags & 0xeL) != 0) {



                if (model != null) {
                    // read model.minimumDate
                    modelMinimumDate = model.getMinimumDate();
                }
                updateLiveDataRegistration(1, modelMinimumDate);


                if (modelMinimumDate != null) {
                    // read model.minimumDate.getValue()
                    modelMinimumDateGetValue = modelMinimumDate.getValue();
                }
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Attached only on the 0x8 pass, so the listener is set once per invalidateAll, not on
            // each date change.
            this.monthPicker.setListener(this.monthPickerListener);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // With a null model or a null LiveData value, null is passed as the bound.
            this.monthPicker.setMaximumDate(modelMaximumDateGetValue);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            this.monthPicker.setMinimumDate(modelMinimumDateGetValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnDateSelected(int sourceId , int callbackArg_0, int callbackArg_1) {
        // localize variables for thread safety
        // model
        com.ixtatia.mbappfamily.transactions.TransactionsViewModel model = mModel;
        // model != null
        boolean modelJavaLangObjectNull = false;
        // model
        modelJavaLangObjectNull = (model) != (null);
        // The model is read once into a local. A selection made while no model is set is dropped,
        // and the two ints are passed through unchanged.
        if (modelJavaLangObjectNull) {


            model.onDateSelected(callbackArg_0, callbackArg_1);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.maximumDate
        flag 1 (0x2L): model.minimumDate
        flag 2 (0x4L): model
        flag 3 (0x8L): null
    flag mapping end*/
}
