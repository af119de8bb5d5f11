/*
 * Keeps a parking-transactions screen in step with its view model: a progress spinner, a
 * transactions diagram and a day-item recycler inside a scroll view. Each of five LiveData
 * properties of the model owns one bit of mDirtyFlags, the model itself owns 0x20 and a full
 * refresh owns 0x40. Setting the model, or a change on an observed LiveData, sets bits and asks
 * for a rebind. executeBindings then reads the flags once, re-reads only the properties whose
 * masks match, re-registers observers on them and pushes the values into the views.
 */
package com.ixtatia.mbappfamily.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.ixtatia.mbappfamily.BR;
import com.ixtatia.mbappfamily.transactions.common.TransactionDayItem;
import com.ixtatia.mbappfamily.transactions.common.TransactionDiagramView;
import com.ixtatia.mbappfamily.transactions.parking.ParkingTransactionsViewModel;
import com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt;
import com.branovex.mbuidesignkit.interoperability.components.recyclerview.MutableLiveArrayList;
import com.branovex.mbuidesignkit.interoperability.utils.bindings.RecyclerViewBindingsKt;
import com.branovex.mbuidesignkit.interoperability.widgets.loadingindicators.MBSpinner;

public class FragmentParkingTransactionsBindingImpl extends FragmentParkingTransactionsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.core.widget.NestedScrollView scrollView;
    @NonNull
    private final com.branovex.mbuidesignkit.interoperability.widgets.loadingindicators.MBSpinner progressSpinner;

    // Dirty flag
    private  long mDirtyFlags = -1L;

    public FragmentParkingTransactionsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the four views of the layout into an array indexed 0 to 3, which
        // the private constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentParkingTransactionsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observable slots, matching the slot ids 0 to 4 used with
        // updateLiveDataRegistration and dispatched in onFieldChange.
        super(bindingComponent, root, 5
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.ixtatia.mbappfamily.transactions.common.TransactionDiagramView) bindings[1]
            );
        this.scrollView = (androidx.core.widget.NestedScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.progressSpinner = (com.branovex.mbuidesignkit.interoperability.widgets.loadingindicators.MBSpinner) bindings[3];
        this.progressSpinner.setTag(null);
        this.recycler.setTag(null);
        this.transactionsDiagram.setTag(null);
        setRootTag(root);
        // Schedules the first full pass so the views show the model state even before any LiveData
        // fires.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, since the full-refresh bit alone already matches every
                // mask in executeBindings.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the model or full-refresh bit, means executeBindings still
            // has work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the model variable is known; any other id returns false so the caller can tell the
        // variable was not taken.
        if (BR.model == variableId) {
            setModel((com.ixtatia.mbappfamily.transactions.parking.ParkingTransactionsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.ixtatia.mbappfamily.transactions.parking.ParkingTransactionsViewModel Model) {
        // The field is written before the flag is raised so the pass triggered by requestRebind
        // reads the new model.
        this.mModel = Model;
        synchronized(this) {
            // The model bit is part of all five property masks, so a new model, or null, re-reads
            // every property.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed to updateLiveDataRegistration, so each case must
        // stay paired with the slot used for that property in executeBindings; an unknown slot
        // reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeModelDayDataVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeModelOverallPrice((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeModelProgressVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeModelItems((com.branovex.mbuidesignkit.interoperability.components.recyclerview.MutableLiveArrayList<com.ixtatia.mbappfamily.transactions.common.TransactionDayItem>) object, fieldId);
            case 4 :
                return onChangeModelOverallDataVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelDayDataVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ModelDayDataVisible, int fieldId) {
        // LiveData observers report changes with BR._all, so only that id marks the property
        // dirty; returning true lets the caller schedule a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelOverallPrice(androidx.lifecycle.MutableLiveData<java.lang.String> ModelOverallPrice, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelProgressVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ModelProgressVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelItems(com.branovex.mbuidesignkit.interoperability.components.recyclerview.MutableLiveArrayList<com.ixtatia.mbappfamily.transactions.common.TransactionDayItem> ModelItems, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelOverallDataVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ModelOverallDataVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a change arriving while views
            // are being updated sets fresh bits and gets its own pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> modelDayDataVisible = null;
        java.lang.String modelOverallPriceGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> modelProgressVisible = null;
        com.ixtatia.mbappfamily.transactions.parking.ParkingTransactionsViewModel model = mModel;
        boolean modelDayDataVisibleGetValue = false;
        com.branovex.mbuidesignkit.interoperability.components.recyclerview.MutableLiveArrayList<com.ixtatia.mbappfamily.transactions.common.TransactionDayItem> modelItems = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> modelOverallPrice = null;
        boolean modelProgressVisibleGetValue = false;
        boolean modelOverallDataVisibleGetValue = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> modelOverallDataVisible = null;

        // 0x7f covers all seven bits; with none set, no property is read.
        if ((dirtyFlags & 0x7fL) != 0) {


            // 0x61 is the dayDataVisible bit 0x1 plus the model bit 0x20 and the full-refresh bit
            // 0x40; for example a change only on overallPrice (0x2) skips this block.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (model != null) {
                        // read model.dayDataVisible
                        modelDayDataVisible = model.getDayDataVisible();
                    }
                    // Re-registering moves observation from any old LiveData in slot 0 to the
                    // current one; with a null model the value is null and the slot stops
                    // observing.
                    updateLiveDataRegistration(0, modelDayDataVisible);


                    // read model.dayDataVisible.getValue()
                    modelDayDataVisibleGetValue = ViewDataBinding.safeUnbox(modelDayDataVisible != null ? modelDayDataVisible.getValue() : null);
            }
            if ((dirtyFlags & 0x62L) != 0) {

                    if (model != null) {
                        // read model.overallPrice
                        modelOverallPrice = model.getOverallPrice();
                    }
                    updateLiveDataRegistration(1, modelOverallPrice);


                    // The price stays null when the model or its value is absent, and that null is
                    // passed to setOverallPrice.
                    if (modelOverallPrice != null) {
                        // read model.overallPrice.getValue()
                        modelOverallPriceGetValue = modelOverallPrice.getValue();
                    }
            }
            if ((dirtyFlags & 0x64L) != 0) {

                    if (model != null) {
                        // read model.progressVisible
                        modelProgressVisible = model.getProgressVisible();
                    }
                    updateLiveDataRegistration(2, modelProgressVisible);


                    // read model.progressVisible.getValue()
                    modelProgressVisibleGetValue = ViewDataBinding.safeUnbox(modelProgressVisible != null ? modelProgressVisible.getValue() : null);
            }
            if ((dirtyFlags & 0x68L) != 0) {

                    if (model != null) {
                        // read model.items
                        modelItems = model.getItems();
                    }
                    // The registration makes list changes re-run this pass through bit 0x8; the
                    // list object itself, not its value, goes to setItems below.
                    updateLiveDataRegistration(3, modelItems);


                    if (modelItems != null) {
                        // read model.items.getValue()
                        modelItems.getValue();
                    }
            }
            if ((dirtyFlags & 0x70L) != 0) {

                    if (model != null) {
                        // read model.overallDataVisible
                        modelOverallDataVisible = model.getOverallDataVisible();
                    }
                    updateLiveDataRegistration(4, modelOverallDataVisible);


                    // read model.overallDataVisible.getValue()
                    modelOverallDataVisibleGetValue = ViewDataBinding.safeUnbox(modelOverallDataVisible != null ? modelOverallDataVisible.getValue() : null);
            }
        }
        // The view writes run after all reads and use the same masks, so each view is touched only
        // when one of its inputs changed; for example dirtyFlags 0x4 updates only the spinner.
        if ((dirtyFlags & 0x64L) != 0) {

            this.progressSpinner.setVisibility(com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt.convertBooleanToVisibility(modelProgressVisibleGetValue));
        }
        if ((dirtyFlags & 0x61L) != 0) {

            this.recycler.setVisibility(com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt.convertBooleanToVisibility(modelDayDataVisibleGetValue));
        }
        if ((dirtyFlags & 0x68L) != 0) {

            // modelItems is null when the model is null, and that null is passed to setItems.
            com.branovex.mbuidesignkit.interoperability.utils.bindings.RecyclerViewBindingsKt.setItems(this.recycler, modelItems);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            this.transactionsDiagram.setOverallPrice(modelOverallPriceGetValue);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            this.transactionsDiagram.setVisibility(com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt.convertBooleanToVisibility(modelOverallDataVisibleGetValue));
        }
    }
}
// flag mapping
//   flag 0 (0x1L): model.dayDataVisible
//   flag 1 (0x2L): model.overallPrice
//   flag 2 (0x4L): model.progressVisible
//   flag 3 (0x8L): model.items
//   flag 4 (0x10L): model.overallDataVisible
//   flag 5 (0x20L): model
//   flag 6 (0x40L): invalidate all
