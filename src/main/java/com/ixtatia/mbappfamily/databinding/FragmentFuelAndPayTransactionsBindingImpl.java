/*
 * Keeps the fuel-and-pay transactions screen in step with its view model through one bit mask,
 * mDirtyFlags. setModel, invalidateAll and the LiveData change handlers reached via onFieldChange
 * update that mask and ask for a rebind. executeBindings later takes and clears the mask, re-reads
 * from the model only the LiveData whose bits are set, re-registers observers on them, and pushes
 * the values into visibility, text, diagram and list setters. Bits 0 to 8 stand for the nine
 * observed LiveData slots, bit 9 for the model itself and bit 10 for a full refresh, as the flag
 * mapping at the end lists.
 */
package com.ixtatia.mbappfamily.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.mbappfamily.BR;
import com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt;
import com.branovex.mbuidesignkit.interoperability.utils.bindings.RecyclerViewBindingsKt;

public class FragmentFuelAndPayTransactionsBindingImpl extends FragmentFuelAndPayTransactionsBinding  {

    /**
     * Null because this layout includes no other layouts and needs no extra id-only views beyond
     * those mapped by index.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.view.View dayDataView;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final com.branovex.mbuidesignkit.interoperability.widgets.loadingindicators.MBSpinner mboundView9;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    /**
     * The bindings array has 10 slots, indices 0 to 9, one for each view this binding touches; the
     * private constructor casts each slot to its view type.
     */
    public FragmentFuelAndPayTransactionsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentFuelAndPayTransactionsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 9 passed as local field count matches the nine LiveData slots, ids 0 to 8, that
        // executeBindings registers and onFieldChange dispatches on.
        super(bindingComponent, root, 9
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (com.ixtatia.mbappfamily.transactions.common.TransactionDiagramView) bindings[2]
            , (com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody2TextView) bindings[6]
            , (com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody2TextView) bindings[4]
            );
        // Each mapped view has its tag cleared once it is held in a field, so no marker tags are
        // left on the views.
        this.ivAverageCost.setTag(null);
        this.ivOverallVolume.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.dayDataView = (android.view.View) bindings[7];
        this.dayDataView.setTag(null);
        this.mboundView9 = (com.branovex.mbuidesignkit.interoperability.widgets.loadingindicators.MBSpinner) bindings[9];
        this.mboundView9.setTag(null);
        this.recycler.setTag(null);
        this.transactionsDiagram.setTag(null);
        this.tvAverageCost.setTag(null);
        this.tvOverallVolume.setTag(null);
        // Links the root view to this binding so a later bind on the same view can find it.
        setRootTag(root);
        // Forces the first bind to refresh every view, even before any model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, but bit 10 (0x400) is in every mask that
                // executeBindings tests (0x601 through 0x700), so the next pass still refreshes
                // every view and registration.
                mDirtyFlags = 0x400L;
        }
        // Schedules executeBindings instead of running it here, so several changes made in a row
        // are applied in one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit means executeBindings still has work; the lock matches the writers of
        // mDirtyFlags.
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
        // Only the model variable is known here; any other id leaves the binding unchanged and
        // returns false so the caller can tell it was not accepted.
        if (BR.model == variableId) {
            setModel((com.ixtatia.mbappfamily.transactions.fuelandpay.FuelAndPayTransactionsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.ixtatia.mbappfamily.transactions.fuelandpay.FuelAndPayTransactionsViewModel Model) {
        // Setting bit 9 (0x200) matters because every group mask in executeBindings contains it,
        // so a new model, or null, makes all nine LiveData be re-read and their observers moved to
        // the new model's objects.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        // Tells observers of this binding that the model property changed, then schedules the
        // rebind that applies it.
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // localFieldId is the slot number that executeBindings passed to
        // updateLiveDataRegistration, so slot 0 is the overall price LiveData, slot 6 the items
        // list, and so on; each handler sets the matching dirty bit.
        switch (localFieldId) {
            case 0 :
                return onChangeModelOverallPrice((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeModelOverallVolumeVisible((androidx.lifecycle.MediatorLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeModelProgressVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeModelOverallVolume((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeModelDayDataVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeModelAveragePriceVisible((androidx.lifecycle.MediatorLiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeModelItems((com.branovex.mbuidesignkit.interoperability.components.recyclerview.MutableLiveArrayList<com.ixtatia.mbappfamily.transactions.common.TransactionDayItem>) object, fieldId);
            case 7 :
                return onChangeModelOverallDataVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 8 :
                return onChangeModelAveragePrice((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        // Unknown slots report no change, so no rebind is requested.
        return false;
    }
    private boolean onChangeModelOverallPrice(androidx.lifecycle.MutableLiveData<java.lang.String> ModelOverallPrice, int fieldId) {
        // A LiveData change arrives with fieldId BR._all; returning true lets the base class
        // request a rebind, and bit 0 limits that pass to the overall price path.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelOverallVolumeVisible(androidx.lifecycle.MediatorLiveData<java.lang.Boolean> ModelOverallVolumeVisible, int fieldId) {
        // Marks bit 1 so only the overall volume image and text visibility are recomputed.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelProgressVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ModelProgressVisible, int fieldId) {
        // Marks bit 2 so only the spinner's visibility is recomputed.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelOverallVolume(androidx.lifecycle.MutableLiveData<java.lang.String> ModelOverallVolume, int fieldId) {
        // Marks bit 3 so only the overall volume text is refreshed.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelDayDataVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ModelDayDataVisible, int fieldId) {
        // Marks bit 4 so the day data view and recycler visibility are recomputed together.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelAveragePriceVisible(androidx.lifecycle.MediatorLiveData<java.lang.Boolean> ModelAveragePriceVisible, int fieldId) {
        // Marks bit 5 so the average cost image and text visibility are recomputed together.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelItems(com.branovex.mbuidesignkit.interoperability.components.recyclerview.MutableLiveArrayList<com.ixtatia.mbappfamily.transactions.common.TransactionDayItem> ModelItems, int fieldId) {
        // Marks bit 6 so the list object is passed to the recycler again.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelOverallDataVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ModelOverallDataVisible, int fieldId) {
        // Marks bit 7 so the overall data container's visibility is recomputed.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelAveragePrice(androidx.lifecycle.MutableLiveData<java.lang.String> ModelAveragePrice, int fieldId) {
        // Marks bit 8 so only the average cost text is refreshed.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The mask is copied and zeroed under the lock, so a change that arrives while views are
        // being updated sets fresh bits and gets its own later pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxModelOverallPriceGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxModelOverallVolumeVisibleGetValue = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxModelProgressVisibleGetValue = false;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxModelOverallVolumeGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxModelDayDataVisibleGetValue = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxModelAveragePriceVisibleGetValue = false;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxModelAveragePriceGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxModelOverallDataVisibleGetValue = false;
        androidx.lifecycle.MutableLiveData<java.lang.String> modelOverallPrice = null;
        androidx.lifecycle.MediatorLiveData<java.lang.Boolean> modelOverallVolumeVisible = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> modelProgressVisible = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> modelOverallVolume = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> modelDayDataVisible = null;
        androidx.lifecycle.MediatorLiveData<java.lang.Boolean> modelAveragePriceVisible = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> modelAveragePrice = null;
        com.branovex.mbuidesignkit.interoperability.components.recyclerview.MutableLiveArrayList<com.ixtatia.mbappfamily.transactions.common.TransactionDayItem> modelItems = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> modelOverallDataVisible = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxModelOverallVolumeVisibleGetValueViewGONEViewVISIBLE = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxModelProgressVisibleGetValueViewGONEViewVISIBLE = false;
        com.ixtatia.mbappfamily.transactions.fuelandpay.FuelAndPayTransactionsViewModel model = mModel;
        boolean androidxDatabindingViewDataBindingSafeUnboxModelDayDataVisibleGetValueViewGONEViewVISIBLE = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxModelAveragePriceVisibleGetValueViewGONEViewVISIBLE = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxModelOverallDataVisibleGetValueViewGONEViewVISIBLE = false;

        // 0x7ff covers all eleven flags; each block below then tests its own bit together with
        // 0x600, the model and full-refresh bits.
        if ((dirtyFlags & 0x7ffL) != 0) {


            // Example: if only the overall price LiveData fired, the mask is 0x1, so 0x1 and 0x601
            // overlap and this block runs while the other eight are skipped.
            if ((dirtyFlags & 0x601L) != 0) {

                    if (model != null) {
                        // read model.overallPrice
                        modelOverallPrice = model.getOverallPrice();
                    }
                    // Moves the slot 0 observer to the LiveData just read; when the model is null
                    // the slot is given null and stops observing.
                    updateLiveDataRegistration(0, modelOverallPrice);


                    // A null LiveData or a null value leaves the price as null, and that null is
                    // what the diagram receives.
                    if (modelOverallPrice != null) {
                        // read model.overallPrice.getValue()
                        androidxDatabindingViewDataBindingSafeUnboxModelOverallPriceGetValue = modelOverallPrice.getValue();
                    }
            }
            // Covers the overall volume visibility flag, bit 1, plus the model and refresh bits.
            if ((dirtyFlags & 0x602L) != 0) {

                    if (model != null) {
                        // read model.overallVolumeVisible
                        modelOverallVolumeVisible = model.getOverallVolumeVisible();
                    }
                    // Re-registers slot 1 so later changes in visibility reach onFieldChange.
                    updateLiveDataRegistration(1, modelOverallVolumeVisible);


                    // safeUnbox turns a null Boolean into false, so a missing value counts as not
                    // visible instead of failing on unboxing.
                    if (modelOverallVolumeVisible != null) {
                        // read model.overallVolumeVisible.getValue()
                        androidxDatabindingViewDataBindingSafeUnboxModelOverallVolumeVisibleGetValue = ViewDataBinding.safeUnbox(modelOverallVolumeVisible.getValue());
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(model.overallVolumeVisible.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxModelOverallVolumeVisibleGetValueViewGONEViewVISIBLE = androidxDatabindingViewDataBindingSafeUnboxModelOverallVolumeVisibleGetValue;
            }
            // Covers the progress visibility flag, bit 2, with the same null-to-false rule.
            if ((dirtyFlags & 0x604L) != 0) {

                    if (model != null) {
                        // read model.progressVisible
                        modelProgressVisible = model.getProgressVisible();
                    }
                    updateLiveDataRegistration(2, modelProgressVisible);


                    if (modelProgressVisible != null) {
                        // read model.progressVisible.getValue()
                        androidxDatabindingViewDataBindingSafeUnboxModelProgressVisibleGetValue = ViewDataBinding.safeUnbox(modelProgressVisible.getValue());
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(model.progressVisible.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxModelProgressVisibleGetValueViewGONEViewVISIBLE = androidxDatabindingViewDataBindingSafeUnboxModelProgressVisibleGetValue;
            }
            // Covers the overall volume text, bit 3; the string is passed on unchanged, null
            // included.
            if ((dirtyFlags & 0x608L) != 0) {

                    if (model != null) {
                        // read model.overallVolume
                        modelOverallVolume = model.getOverallVolume();
                    }
                    updateLiveDataRegistration(3, modelOverallVolume);


                    if (modelOverallVolume != null) {
                        // read model.overallVolume.getValue()
                        androidxDatabindingViewDataBindingSafeUnboxModelOverallVolumeGetValue = modelOverallVolume.getValue();
                    }
            }
            // Covers the day data visibility flag, bit 4, which feeds two views further down.
            if ((dirtyFlags & 0x610L) != 0) {

                    if (model != null) {
                        // read model.dayDataVisible
                        modelDayDataVisible = model.getDayDataVisible();
                    }
                    updateLiveDataRegistration(4, modelDayDataVisible);


                    if (modelDayDataVisible != null) {
                        // read model.dayDataVisible.getValue()
                        androidxDatabindingViewDataBindingSafeUnboxModelDayDataVisibleGetValue = ViewDataBinding.safeUnbox(modelDayDataVisible.getValue());
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(model.dayDataVisible.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxModelDayDataVisibleGetValueViewGONEViewVISIBLE = androidxDatabindingViewDataBindingSafeUnboxModelDayDataVisibleGetValue;
            }
            // Covers the average price visibility flag, bit 5, also shared by two views.
            if ((dirtyFlags & 0x620L) != 0) {

                    if (model != null) {
                        // read model.averagePriceVisible
                        modelAveragePriceVisible = model.getAveragePriceVisible();
                    }
                    updateLiveDataRegistration(5, modelAveragePriceVisible);


                    if (modelAveragePriceVisible != null) {
                        // read model.averagePriceVisible.getValue()
                        androidxDatabindingViewDataBindingSafeUnboxModelAveragePriceVisibleGetValue = ViewDataBinding.safeUnbox(modelAveragePriceVisible.getValue());
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(model.averagePriceVisible.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxModelAveragePriceVisibleGetValueViewGONEViewVISIBLE = androidxDatabindingViewDataBindingSafeUnboxModelAveragePriceVisibleGetValue;
            }
            // Covers the items list, bit 6; the list object itself, not its value, is what reaches
            // the recycler.
            if ((dirtyFlags & 0x640L) != 0) {

                    if (model != null) {
                        // read model.items
                        modelItems = model.getItems();
                    }
                    // Registering slot 6 lets changes to the list trigger a rebind through
                    // onChangeModelItems.
                    updateLiveDataRegistration(6, modelItems);


                    if (modelItems != null) {
                        // read model.items.getValue()
                        modelItems.getValue();
                    }
            }
            // Covers the overall data visibility flag, bit 7, with the same null-to-false rule.
            if ((dirtyFlags & 0x680L) != 0) {

                    if (model != null) {
                        // read model.overallDataVisible
                        modelOverallDataVisible = model.getOverallDataVisible();
                    }
                    updateLiveDataRegistration(7, modelOverallDataVisible);


                    if (modelOverallDataVisible != null) {
                        // read model.overallDataVisible.getValue()
                        androidxDatabindingViewDataBindingSafeUnboxModelOverallDataVisibleGetValue = ViewDataBinding.safeUnbox(modelOverallDataVisible.getValue());
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(model.overallDataVisible.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxModelOverallDataVisibleGetValueViewGONEViewVISIBLE = androidxDatabindingViewDataBindingSafeUnboxModelOverallDataVisibleGetValue;
            }
            // 0x700 is bit 8 plus the model and refresh bits, so only the average price text
            // depends on it.
            if ((dirtyFlags & 0x700L) != 0) {

                    if (model != null) {
                        // read model.averagePrice
                        modelAveragePrice = model.getAveragePrice();
                    }
                    updateLiveDataRegistration(8, modelAveragePrice);


                    if (modelAveragePrice != null) {
                        // read model.averagePrice.getValue()
                        androidxDatabindingViewDataBindingSafeUnboxModelAveragePriceGetValue = modelAveragePrice.getValue();
                    }
            }
        }
        // Views are touched only when their own bit or the model or refresh bit is set; with a
        // null model every flag is false and every string null.
        if ((dirtyFlags & 0x620L) != 0) {

            // The average cost image and text always share one visibility value.
            this.ivAverageCost.setVisibility(BindingConversionsKt.convertBooleanToVisibility(androidxDatabindingViewDataBindingSafeUnboxModelAveragePriceVisibleGetValueViewGONEViewVISIBLE));
            this.tvAverageCost.setVisibility(BindingConversionsKt.convertBooleanToVisibility(androidxDatabindingViewDataBindingSafeUnboxModelAveragePriceVisibleGetValueViewGONEViewVISIBLE));
        }
        if ((dirtyFlags & 0x602L) != 0) {

            // The overall volume image and text share the bit 1 value the same way.
            this.ivOverallVolume.setVisibility(BindingConversionsKt.convertBooleanToVisibility(androidxDatabindingViewDataBindingSafeUnboxModelOverallVolumeVisibleGetValueViewGONEViewVISIBLE));
            this.tvOverallVolume.setVisibility(BindingConversionsKt.convertBooleanToVisibility(androidxDatabindingViewDataBindingSafeUnboxModelOverallVolumeVisibleGetValueViewGONEViewVISIBLE));
        }
        if ((dirtyFlags & 0x680L) != 0) {

            // The overall data container follows bit 7 alone.
            this.mboundView1.setVisibility(BindingConversionsKt.convertBooleanToVisibility(androidxDatabindingViewDataBindingSafeUnboxModelOverallDataVisibleGetValueViewGONEViewVISIBLE));
        }
        if ((dirtyFlags & 0x610L) != 0) {

            // The day data view and the recycler are shown or hidden together.
            this.dayDataView.setVisibility(BindingConversionsKt.convertBooleanToVisibility(androidxDatabindingViewDataBindingSafeUnboxModelDayDataVisibleGetValueViewGONEViewVISIBLE));
            this.recycler.setVisibility(BindingConversionsKt.convertBooleanToVisibility(androidxDatabindingViewDataBindingSafeUnboxModelDayDataVisibleGetValueViewGONEViewVISIBLE));
        }
        if ((dirtyFlags & 0x604L) != 0) {

            // The loading spinner follows the progress flag alone.
            this.mboundView9.setVisibility(BindingConversionsKt.convertBooleanToVisibility(androidxDatabindingViewDataBindingSafeUnboxModelProgressVisibleGetValueViewGONEViewVISIBLE));
        }
        if ((dirtyFlags & 0x640L) != 0) {

            // Hands the list object to the recycler helper; it may be null when the model is null.
            RecyclerViewBindingsKt.setItems(this.recycler, modelItems);
        }
        if ((dirtyFlags & 0x601L) != 0) {

            // The diagram gets the overall price string as read, null included.
            this.transactionsDiagram.setOverallPrice(androidxDatabindingViewDataBindingSafeUnboxModelOverallPriceGetValue);
        }
        if ((dirtyFlags & 0x700L) != 0) {

            // This text is independent of its visibility flag, which lives under bit 5.
            this.tvAverageCost.setText(androidxDatabindingViewDataBindingSafeUnboxModelAveragePriceGetValue);
        }
        if ((dirtyFlags & 0x608L) != 0) {

            // Likewise, the overall volume text follows bit 3 while its visibility follows bit 1.
            this.tvOverallVolume.setText(androidxDatabindingViewDataBindingSafeUnboxModelOverallVolumeGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.overallPrice
        flag 1 (0x2L): model.overallVolumeVisible
        flag 2 (0x4L): model.progressVisible
        flag 3 (0x8L): model.overallVolume
        flag 4 (0x10L): model.dayDataVisible
        flag 5 (0x20L): model.averagePriceVisible
        flag 6 (0x40L): model.items
        flag 7 (0x80L): model.overallDataVisible
        flag 8 (0x100L): model.averagePrice
        flag 9 (0x200L): model
        flag 10 (0x400L): null
    flag mapping end*/
}
