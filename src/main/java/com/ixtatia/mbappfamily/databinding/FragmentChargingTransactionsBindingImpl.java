/*
 * Binds the charging-transactions screen layout to a ChargingTransactionsViewModel: it holds the
 * mapped views, watches sixteen LiveData fields of the model and pushes their values into view
 * text and visibility. setModel, invalidateAll and the per-field change handlers record what
 * changed as bits in mDirtyFlags, then request a rebind, which later runs executeBindings.
 * executeBindings takes and clears those bits under a lock and refreshes only the views whose bits
 * are set. Bits 0 to 15 match the local field ids used in updateLiveDataRegistration and
 * onFieldChange, bit 16 marks a new model and bit 17 a full invalidation. Two click callbacks send
 * taps on the legal-info icons back to the model's showChargingInfo.
 */
package com.ixtatia.mbappfamily.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import com.ixtatia.mbappfamily.BR;
import com.ixtatia.mbappfamily.R;
import com.ixtatia.mbappfamily.generated.callback.OnClickListener;
import com.ixtatia.mbappfamily.transactions.charging.ChargingTransactionsViewModel;
import com.ixtatia.mbappfamily.transactions.charging.model.ChargingData;
import com.ixtatia.mbappfamily.transactions.common.TransactionDayItem;
import com.ixtatia.mbmobilesdk.service.transactions.domain.model.charging.ChargingTransactionType;
import com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt;
import com.branovex.mbuidesignkit.interoperability.components.recyclerview.MutableLiveArrayList;
import com.branovex.mbuidesignkit.interoperability.utils.bindings.RecyclerViewBindingsKt;

import java.util.List;

/**
 * Implements OnClickListener.Listener so the two OnClickListener instances built in the
 * constructor can forward clicks, with their numeric source id, to _internalCallbackOnClick.
 */
public class FragmentChargingTransactionsBindingImpl extends FragmentChargingTransactionsBinding implements OnClickListener.Listener {

    /**
     * Null because this layout maps no included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Holds views that have an id but no binding expression and assigns them slots 30 to 50 of
        // the bindings array. Slots 0 to 29 hold the views the layout marks for binding.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_overview, 30);
        sViewsWithIds.put(R.id.tv_total_title, 31);
        sViewsWithIds.put(R.id.iv_battery, 32);
        sViewsWithIds.put(R.id.iv_clock, 33);
        sViewsWithIds.put(R.id.public_charging_info_layout, 34);
        sViewsWithIds.put(R.id.iv_public_charging_info, 35);
        sViewsWithIds.put(R.id.tv_public_charging_info, 36);
        sViewsWithIds.put(R.id.divider_public_charging_info, 37);
        sViewsWithIds.put(R.id.iv_public_charging_dot, 38);
        sViewsWithIds.put(R.id.tv_public_charging_title, 39);
        sViewsWithIds.put(R.id.private_charging_info_layout, 40);
        sViewsWithIds.put(R.id.iv_private_charging_info, 41);
        sViewsWithIds.put(R.id.tv_private_charging_info, 42);
        sViewsWithIds.put(R.id.divider_private_charging_info, 43);
        sViewsWithIds.put(R.id.iv_home_wallbox_charging_dot, 44);
        sViewsWithIds.put(R.id.tv_home_wallbox_charging_title, 45);
        sViewsWithIds.put(R.id.iv_home_history_charging_dot, 46);
        sViewsWithIds.put(R.id.tv_home_history_charging_title, 47);
        sViewsWithIds.put(R.id.iv_home_reimbursement_charging_dot, 48);
        sViewsWithIds.put(R.id.tv_home_reimbursement_charging_title, 49);
        sViewsWithIds.put(R.id.iv_home_reimbursement_charge_units, 50);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    /**
     * The spinner and the root scroll view are bound views without a field in the base class, so
     * they are kept here. The spinner's visibility follows progressVisible.
     */
    @NonNull
    private final com.branovex.mbuidesignkit.interoperability.widgets.loadingindicators.MBSpinner mboundView25;
    // listeners
    private final View.OnClickListener mCallback39;
    private final View.OnClickListener mCallback38;

    /**
     * mapBindings walks the view tree under root and fills an array of 51 slots, one per mapped
     * view. That array is passed on to the private constructor.
     */
    public FragmentChargingTransactionsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 51, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each slot to the type the base class declares for it. The order of arguments must
     * match the base-class constructor, or views land in the wrong fields or the cast fails.
     */
    private FragmentChargingTransactionsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 16 is the number of observable local fields, matching cases 0 to 15 in onFieldChange and
        // the ids given to updateLiveDataRegistration.
        super(bindingComponent, root, 16
            , (androidx.cardview.widget.CardView) bindings[14]
            , (androidx.cardview.widget.CardView) bindings[8]
            , (android.view.View) bindings[43]
            , (android.view.View) bindings[37]
            , (com.branovex.mbuidesignkit.interoperability.widgets.donutchart.MBDonutChartView) bindings[3]
            , (androidx.constraintlayout.widget.Group) bindings[1]
            , (androidx.constraintlayout.widget.Group) bindings[19]
            , (androidx.constraintlayout.widget.Group) bindings[22]
            , (androidx.constraintlayout.widget.Group) bindings[16]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.ImageView) bindings[46]
            , (android.widget.ImageView) bindings[50]
            , (android.widget.ImageView) bindings[48]
            , (android.widget.ImageView) bindings[44]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.ImageView) bindings[41]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[38]
            , (android.widget.ImageView) bindings[35]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[40]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[34]
            , (androidx.recyclerview.widget.RecyclerView) bindings[27]
            , (android.view.View) bindings[26]
            , (com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBCaptionTextView) bindings[29]
            , (com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody2TextView) bindings[20]
            , (com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody2TextView) bindings[47]
            , (com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody2TextView) bindings[21]
            , (com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody2TextView) bindings[23]
            , (com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody2TextView) bindings[49]
            , (com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody2TextView) bindings[24]
            , (com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody2TextView) bindings[17]
            , (com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody2TextView) bindings[45]
            , (com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody2TextView) bindings[18]
            , (com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody1TextView) bindings[28]
            , (com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody2TextView) bindings[4]
            , (com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody2TextView) bindings[6]
            , (com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBHeadline4SerifTextView) bindings[2]
            , (com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody2TextView) bindings[7]
            , (com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBOverlineTextView) bindings[42]
            , (com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBOverlineTextView) bindings[36]
            , (com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody2TextView) bindings[10]
            , (com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody2TextView) bindings[39]
            , (com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody2TextView) bindings[11]
            , (com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody2TextView) bindings[13]
            , (com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody2TextView) bindings[31]
            );
        // Clears the tags that mapBindings used to find each view, now that every view is held in
        // a field.
        this.cardPrivateChargingInfo.setTag(null);
        this.cardPublicChargingInfo.setTag(null);
        this.donutChart.setTag(null);
        this.groupOverall.setTag(null);
        this.groupPrivateHistoryCharging.setTag(null);
        this.groupPrivateReimbursementCharging.setTag(null);
        this.groupPrivateWallboxCharging.setTag(null);
        this.ivChargeUnits.setTag(null);
        this.ivPrivateChargingLegal.setTag(null);
        this.ivPublicChargingLegal.setTag(null);
        this.ivPublicGreenChargingLogo.setTag(null);
        // Slot 0 is the layout root, and it is also the view passed to setRootTag below.
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView25 = (com.branovex.mbuidesignkit.interoperability.widgets.loadingindicators.MBSpinner) bindings[25];
        this.mboundView25.setTag(null);
        this.recycler.setTag(null);
        this.shadowSpacer.setTag(null);
        this.tvDisclaimer.setTag(null);
        this.tvHomeHistoryChargingKwh.setTag(null);
        this.tvHomeHistoryChargingTotalCosts.setTag(null);
        this.tvHomeReimbursementChargingCu.setTag(null);
        this.tvHomeReimbursementChargingTotalCosts.setTag(null);
        this.tvHomeWallboxChargingKwh.setTag(null);
        this.tvHomeWallboxChargingTotalCosts.setTag(null);
        this.tvNoTransactionsError.setTag(null);
        this.tvOverallCharge.setTag(null);
        this.tvOverallChargeUnits.setTag(null);
        this.tvOverallPrice.setTag(null);
        this.tvOverallTime.setTag(null);
        this.tvPublicChargingKwh.setTag(null);
        this.tvPublicChargingTotalCosts.setTag(null);
        this.tvPublicGreenChargingDetails.setTag(null);
        // Links the root view to this binding so the binding can later be looked up from the view.
        setRootTag(root);
        // listeners
        mCallback39 = new OnClickListener(this, 2);
        mCallback38 = new OnClickListener(this, 1);
        // Runs last so the first bind is requested only after every field and listener exists. It
        // also replaces the all-ones starting value of mDirtyFlags with bit 17 alone.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20000L;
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
            setModel((ChargingTransactionsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable ChargingTransactionsViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x10000L;
        }
        // Tells anyone observing this binding's model property that it changed, before the rebind
        // is scheduled.
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    @SuppressWarnings("unchecked")
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModelHasChargeUnits((MutableLiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeModelOverallChargeUnits((MutableLiveData<String>) object, fieldId);
            case 2 :
                return onChangeModelHasPrivateCharging((MutableLiveData<Boolean>) object, fieldId);
            case 3 :
                return onChangeModelChargingData((MutableLiveData<ChargingData>) object, fieldId);
            case 4 :
                return onChangeModelChargingTypes((MutableLiveData<List<ChargingTransactionType>>) object, fieldId);
            case 5 :
                return onChangeModelOverallPrice((MutableLiveData<String>) object, fieldId);
            case 6 :
                return onChangeModelSavedCO2((MutableLiveData<String>) object, fieldId);
            case 7 :
                return onChangeModelHasAnyCharging((MutableLiveData<Boolean>) object, fieldId);
            case 8 :
                return onChangeModelOverallCharge((MutableLiveData<String>) object, fieldId);
            case 9 :
                return onChangeModelDayDataVisible((MutableLiveData<Boolean>) object, fieldId);
            case 10 :
                return onChangeModelErrorVisible((MutableLiveData<Boolean>) object, fieldId);
            case 11 :
                return onChangeModelProgressVisible((MutableLiveData<Boolean>) object, fieldId);
            case 12 :
                return onChangeModelEmptyDataText((MutableLiveData<String>) object, fieldId);
            case 13 :
                return onChangeModelOverallTime((MutableLiveData<String>) object, fieldId);
            case 14 :
                return onChangeModelItems((MutableLiveArrayList<TransactionDayItem>) object, fieldId);
            case 15 :
                return onChangeModelOverallDataVisible((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * A change is marked dirty only when fieldId is BR._all, the id a LiveData change arrives
     * with. Returning true signals that a rebind is needed.
     */
    private boolean onChangeModelHasChargeUnits(MutableLiveData<Boolean> ModelHasChargeUnits, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 1. This refreshes only the text of tvOverallChargeUnits; its visibility belongs to
     * bit 0.
     */
    private boolean onChangeModelOverallChargeUnits(MutableLiveData<String> ModelOverallChargeUnits, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelHasPrivateCharging(MutableLiveData<Boolean> ModelHasPrivateCharging, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 3. The whole ChargingData value is reread, and all eight cost and charge texts are
     * rewritten together.
     */
    private boolean onChangeModelChargingData(MutableLiveData<ChargingData> ModelChargingData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 4. This recomputes the type checks that drive the public card, the donut chart and
     * three private-charging groups.
     */
    private boolean onChangeModelChargingTypes(MutableLiveData<List<ChargingTransactionType>> ModelChargingTypes, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelOverallPrice(MutableLiveData<String> ModelOverallPrice, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 6. This drives both the green-charging text and the visibility of its logo and
     * details.
     */
    private boolean onChangeModelSavedCO2(MutableLiveData<String> ModelSavedCO2, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelHasAnyCharging(MutableLiveData<Boolean> ModelHasAnyCharging, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelOverallCharge(MutableLiveData<String> ModelOverallCharge, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 9. The recycler and the disclaimer both show or hide on this flag.
     */
    private boolean onChangeModelDayDataVisible(MutableLiveData<Boolean> ModelDayDataVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 10. This refreshes only the visibility of tvNoTransactionsError; its text belongs
     * to bit 12.
     */
    private boolean onChangeModelErrorVisible(MutableLiveData<Boolean> ModelErrorVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelProgressVisible(MutableLiveData<Boolean> ModelProgressVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelEmptyDataText(MutableLiveData<String> ModelEmptyDataText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelOverallTime(MutableLiveData<String> ModelOverallTime, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 14. The item list object is handed to the recycler again, which is how list changes
     * reach it.
     */
    private boolean onChangeModelItems(MutableLiveArrayList<TransactionDayItem> ModelItems, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 15, which controls groupOverall.
     */
    private boolean onChangeModelOverallDataVisible(MutableLiveData<Boolean> ModelOverallDataVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared inside the lock. A change that arrives during this pass
        // sets fresh bits and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // mModel is read once, so every group in this pass uses the same model even if setModel
        // runs meanwhile.
        ChargingTransactionsViewModel model = mModel;
        // These defaults are what views receive when the model or a LiveData is null or holds
        // null: false for flags, null for text.
        MutableLiveData<Boolean> modelHasChargeUnits = null;
        boolean modelHasChargeUnitsValue = false;
        MutableLiveData<String> modelOverallChargeUnits = null;
        String modelOverallChargeUnitsValue = null;
        MutableLiveData<Boolean> modelHasPrivateCharging = null;
        boolean modelHasPrivateChargingValue = false;
        MutableLiveData<ChargingData> modelChargingData = null;
        ChargingData modelChargingDataValue = null;
        String modelPrivateWallboxCost = null;
        String modelPrivateReimbursementCost = null;
        String modelPublicCost = null;
        String modelPrivateWallboxCharge = null;
        String modelPrivateHomeCost = null;
        String modelPrivateHomeCharge = null;
        String modelPublicCharge = null;
        String modelPrivateReimbursementCharge = null;
        MutableLiveData<List<ChargingTransactionType>> modelChargingTypes = null;
        List<ChargingTransactionType> modelChargingTypesValue = null;
        boolean modelPublicType = false;
        boolean modelPrivateWallboxType = false;
        boolean modelPrivateVbrType = false;
        boolean modelPrivateHomeType = false;
        int modelChargingTypesSize = 0;
        boolean modelChargingTypesSizeGreaterThanOne = false;
        MutableLiveData<String> modelOverallPrice = null;
        String modelOverallPriceValue = null;
        MutableLiveData<String> modelSavedCO2 = null;
        String modelSavedCO2Value = null;
        boolean modelSavedCO2NotEmpty = false;
        MutableLiveData<Boolean> modelHasAnyCharging = null;
        boolean modelHasAnyChargingValue = false;
        MutableLiveData<String> modelOverallCharge = null;
        String modelOverallChargeValue = null;
        MutableLiveData<Boolean> modelDayDataVisible = null;
        boolean modelDayDataVisibleValue = false;
        MutableLiveData<Boolean> modelErrorVisible = null;
        boolean modelErrorVisibleValue = false;
        MutableLiveData<Boolean> modelProgressVisible = null;
        boolean modelProgressVisibleValue = false;
        MutableLiveData<String> modelEmptyDataText = null;
        String modelEmptyDataTextValue = null;
        MutableLiveData<String> modelOverallTime = null;
        String modelOverallTimeValue = null;
        MutableLiveArrayList<TransactionDayItem> modelItems = null;
        MutableLiveData<Boolean> modelOverallDataVisible = null;
        boolean modelOverallDataVisibleValue = false;

        // 0x3ffff covers all 18 bits (0 to 17), so with no bits set the read phase is skipped
        // entirely.
        if ((dirtyFlags & 0x3ffffL) != 0) {


            // Each mask is the field's own bit plus bits 16 and 17. For example, 0x30001 matches a
            // hasChargeUnits change, a new model or invalidateAll. A change to bit 5 alone fails
            // this test and leaves these views untouched.
            if ((dirtyFlags & 0x30001L) != 0) {

                    if (model != null) {
                        // read model.hasChargeUnits
                        modelHasChargeUnits = model.getHasChargeUnits();
                    }
                    // Moves observer slot 0 onto the current LiveData. Passing null when the model
                    // is null drops the observer, so an old model's LiveData stops triggering
                    // rebinds.
                    updateLiveDataRegistration(0, modelHasChargeUnits);


                    // read model.hasChargeUnits.getValue()
                    modelHasChargeUnitsValue = ViewDataBinding.safeUnbox(modelHasChargeUnits != null ? modelHasChargeUnits.getValue() : null);
            }
            if ((dirtyFlags & 0x30002L) != 0) {

                    if (model != null) {
                        // read model.overallChargeUnits
                        modelOverallChargeUnits = model.getOverallChargeUnits();
                    }
                    // The string is read only when the LiveData exists; otherwise the text stays
                    // null.
                    updateLiveDataRegistration(1, modelOverallChargeUnits);


                    if (modelOverallChargeUnits != null) {
                        // read model.overallChargeUnits.getValue()
                        modelOverallChargeUnitsValue = modelOverallChargeUnits.getValue();
                    }
            }
            if ((dirtyFlags & 0x30004L) != 0) {

                    if (model != null) {
                        // read model.hasPrivateCharging
                        modelHasPrivateCharging = model.getHasPrivateCharging();
                    }
                    updateLiveDataRegistration(2, modelHasPrivateCharging);


                    // read model.hasPrivateCharging.getValue()
                    modelHasPrivateChargingValue = ViewDataBinding.safeUnbox(modelHasPrivateCharging != null ? modelHasPrivateCharging.getValue() : null);
            }
            if ((dirtyFlags & 0x30008L) != 0) {

                    if (model != null) {
                        // read model.chargingData
                        modelChargingData = model.getChargingData();
                    }
                    // Registered at slot 3 even if its value is null, so a later value still
                    // triggers a rebind.
                    updateLiveDataRegistration(3, modelChargingData);


                    if (modelChargingData != null) {
                        // read model.chargingData.getValue()
                        modelChargingDataValue = modelChargingData.getValue();
                    }


                    // With no ChargingData value, all eight strings stay null and each text view
                    // below is given null.
                    if (modelChargingDataValue != null) {
                        modelPrivateWallboxCost = modelChargingDataValue.getPrivateWallboxCost();
                        modelPrivateReimbursementCost = modelChargingDataValue.getPrivateReimbursementCost();
                        modelPublicCost = modelChargingDataValue.getPublicCost();
                        modelPrivateWallboxCharge = modelChargingDataValue.getPrivateWallboxCharge();
                        modelPrivateHomeCost = modelChargingDataValue.getPrivateHomeCost();
                        modelPrivateHomeCharge = modelChargingDataValue.getPrivateHomeCharge();
                        modelPublicCharge = modelChargingDataValue.getPublicCharge();
                        modelPrivateReimbursementCharge = modelChargingDataValue.getPrivateReimbursementCharge();
                    }
            }
            if ((dirtyFlags & 0x30010L) != 0) {

                    if (model != null) {
                        // read model.chargingTypes
                        modelChargingTypes = model.getChargingTypes();
                    }
                    updateLiveDataRegistration(4, modelChargingTypes);


                    if (modelChargingTypes != null) {
                        // read model.chargingTypes.getValue()
                        modelChargingTypesValue = modelChargingTypes.getValue();
                    }


                    // A null list leaves all four type flags false and the size at 0, which hides
                    // the public card, all three private groups and the donut chart.
                    if (modelChargingTypesValue != null) {
                        modelPublicType = modelChargingTypesValue.contains(ChargingTransactionType.PUBLIC);
                        // For example, [PUBLIC, PRIVATE_WALLBOX] gives size 2: the public card,
                        // the wallbox group and the donut chart show, and the history and
                        // reimbursement groups are hidden. [PUBLIC] alone hides the donut chart.
                        modelChargingTypesSize = modelChargingTypesValue.size();
                        modelPrivateWallboxType = modelChargingTypesValue.contains(ChargingTransactionType.PRIVATE_WALLBOX);
                        modelPrivateVbrType = modelChargingTypesValue.contains(ChargingTransactionType.PRIVATE_VBR);
                        modelPrivateHomeType = modelChargingTypesValue.contains(ChargingTransactionType.PRIVATE_HOME);
                    }

                    // the donut chart is only shown when more than one charging type is present
                    modelChargingTypesSizeGreaterThanOne = (modelChargingTypesSize > 1);
            }
            if ((dirtyFlags & 0x30020L) != 0) {

                    if (model != null) {
                        // read model.overallPrice
                        modelOverallPrice = model.getOverallPrice();
                    }
                    updateLiveDataRegistration(5, modelOverallPrice);


                    if (modelOverallPrice != null) {
                        // read model.overallPrice.getValue()
                        modelOverallPriceValue = modelOverallPrice.getValue();
                    }
            }
            if ((dirtyFlags & 0x30040L) != 0) {

                    if (model != null) {
                        // read model.savedCO2
                        modelSavedCO2 = model.getSavedCO2();
                    }
                    updateLiveDataRegistration(6, modelSavedCO2);


                    if (modelSavedCO2 != null) {
                        // read model.savedCO2.getValue()
                        modelSavedCO2Value = modelSavedCO2.getValue();
                    }


                    // TextUtils.isEmpty is true for both null and "", so either value hides the
                    // green-charging logo and details.
                    modelSavedCO2NotEmpty = !TextUtils.isEmpty(modelSavedCO2Value);
            }
            if ((dirtyFlags & 0x30080L) != 0) {

                    if (model != null) {
                        // read model.hasAnyCharging
                        modelHasAnyCharging = model.getHasAnyCharging();
                    }
                    updateLiveDataRegistration(7, modelHasAnyCharging);


                    // read model.hasAnyCharging.getValue()
                    modelHasAnyChargingValue = ViewDataBinding.safeUnbox(modelHasAnyCharging != null ? modelHasAnyCharging.getValue() : null);
            }
            if ((dirtyFlags & 0x30100L) != 0) {

                    if (model != null) {
                        // read model.overallCharge
                        modelOverallCharge = model.getOverallCharge();
                    }
                    updateLiveDataRegistration(8, modelOverallCharge);


                    if (modelOverallCharge != null) {
                        // read model.overallCharge.getValue()
                        modelOverallChargeValue = modelOverallCharge.getValue();
                    }
            }
            if ((dirtyFlags & 0x30200L) != 0) {

                    if (model != null) {
                        // read model.dayDataVisible
                        modelDayDataVisible = model.getDayDataVisible();
                    }
                    updateLiveDataRegistration(9, modelDayDataVisible);


                    // read model.dayDataVisible.getValue()
                    modelDayDataVisibleValue = ViewDataBinding.safeUnbox(modelDayDataVisible != null ? modelDayDataVisible.getValue() : null);
            }
            if ((dirtyFlags & 0x30400L) != 0) {

                    if (model != null) {
                        // read model.errorVisible
                        modelErrorVisible = model.getErrorVisible();
                    }
                    updateLiveDataRegistration(10, modelErrorVisible);


                    // read model.errorVisible.getValue()
                    modelErrorVisibleValue = ViewDataBinding.safeUnbox(modelErrorVisible != null ? modelErrorVisible.getValue() : null);
            }
            if ((dirtyFlags & 0x30800L) != 0) {

                    if (model != null) {
                        // read model.progressVisible
                        modelProgressVisible = model.getProgressVisible();
                    }
                    updateLiveDataRegistration(11, modelProgressVisible);


                    // read model.progressVisible.getValue()
                    modelProgressVisibleValue = ViewDataBinding.safeUnbox(modelProgressVisible != null ? modelProgressVisible.getValue() : null);
            }
            // emptyDataText (bit 12) and errorVisible (bit 10) are separate flags, so the message
            // can change without changing its visibility.
            if ((dirtyFlags & 0x31000L) != 0) {

                    if (model != null) {
                        // read model.emptyDataText
                        modelEmptyDataText = model.getEmptyDataText();
                    }
                    updateLiveDataRegistration(12, modelEmptyDataText);


                    if (modelEmptyDataText != null) {
                        // read model.emptyDataText.getValue()
                        modelEmptyDataTextValue = modelEmptyDataText.getValue();
                    }
            }
            if ((dirtyFlags & 0x32000L) != 0) {

                    if (model != null) {
                        // read model.overallTime
                        modelOverallTime = model.getOverallTime();
                    }
                    updateLiveDataRegistration(13, modelOverallTime);


                    if (modelOverallTime != null) {
                        // read model.overallTime.getValue()
                        modelOverallTimeValue = modelOverallTime.getValue();
                    }
            }
            if ((dirtyFlags & 0x34000L) != 0) {

                    if (model != null) {
                        // read model.items
                        modelItems = model.getItems();
                    }
                    // Observer slot 14 watches the item list object itself, which is a
                    // MutableLiveArrayList rather than a plain MutableLiveData.
                    updateLiveDataRegistration(14, modelItems);


                    if (modelItems != null) {
                        // read model.items.getValue()
                        modelItems.getValue();
                    }
            }
            if ((dirtyFlags & 0x38000L) != 0) {

                    if (model != null) {
                        // read model.overallDataVisible
                        modelOverallDataVisible = model.getOverallDataVisible();
                    }
                    updateLiveDataRegistration(15, modelOverallDataVisible);


                    // read model.overallDataVisible.getValue()
                    modelOverallDataVisibleValue = ViewDataBinding.safeUnbox(modelOverallDataVisible != null ? modelOverallDataVisible.getValue() : null);
            }
        }
        // The update phase begins here. Each block reuses the same mask as its read block, so a
        // view is written only when its source was reread in this pass.
        if ((dirtyFlags & 0x30004L) != 0) {

            // The private card follows the hasPrivateCharging flag, while the public card below
            // follows whether chargingTypes contains PUBLIC.
            this.cardPrivateChargingInfo.setVisibility(BindingConversionsKt.convertBooleanToVisibility(modelHasPrivateChargingValue));
        }
        if ((dirtyFlags & 0x30010L) != 0) {

            // The five visibilities come from one chargingTypes read. A single list change updates
            // the cards, groups and donut chart together.
            this.cardPublicChargingInfo.setVisibility(BindingConversionsKt.convertBooleanToVisibility(modelPublicType));
            this.donutChart.setVisibility(BindingConversionsKt.convertBooleanToVisibility(modelChargingTypesSizeGreaterThanOne));
            // The history group follows PRIVATE_HOME and the reimbursement group follows
            // PRIVATE_VBR.
            this.groupPrivateHistoryCharging.setVisibility(BindingConversionsKt.convertBooleanToVisibility(modelPrivateHomeType));
            this.groupPrivateReimbursementCharging.setVisibility(BindingConversionsKt.convertBooleanToVisibility(modelPrivateVbrType));
            this.groupPrivateWallboxCharging.setVisibility(BindingConversionsKt.convertBooleanToVisibility(modelPrivateWallboxType));
        }
        if ((dirtyFlags & 0x38000L) != 0) {

            this.groupOverall.setVisibility(BindingConversionsKt.convertBooleanToVisibility(modelOverallDataVisibleValue));
        }
        if ((dirtyFlags & 0x30001L) != 0) {

            // The icon and the units text share the hasChargeUnits visibility. The units text's
            // content is set separately, from overallChargeUnits, under bit 1.
            this.ivChargeUnits.setVisibility(BindingConversionsKt.convertBooleanToVisibility(modelHasChargeUnitsValue));
            this.tvOverallChargeUnits.setVisibility(BindingConversionsKt.convertBooleanToVisibility(modelHasChargeUnitsValue));
        }
        // Listeners are attached only on bit 17, not on a model change. They do not need resetting
        // because the callbacks read mModel at click time.
        if ((dirtyFlags & 0x20000L) != 0) {

            this.ivPrivateChargingLegal.setOnClickListener(mCallback39);
            this.ivPublicChargingLegal.setOnClickListener(mCallback38);
        }
        if ((dirtyFlags & 0x30040L) != 0) {

            // The text is set even when empty or null, but the logo and details are shown only
            // when the saved-CO2 string is non-empty.
            this.ivPublicGreenChargingLogo.setVisibility(BindingConversionsKt.convertBooleanToVisibility(modelSavedCO2NotEmpty));
            this.tvPublicGreenChargingDetails.setText(modelSavedCO2Value);
            this.tvPublicGreenChargingDetails.setVisibility(BindingConversionsKt.convertBooleanToVisibility(modelSavedCO2NotEmpty));
        }
        if ((dirtyFlags & 0x30800L) != 0) {

            this.mboundView25.setVisibility(BindingConversionsKt.convertBooleanToVisibility(modelProgressVisibleValue));
        }
        if ((dirtyFlags & 0x30200L) != 0) {

            // The recycler and the disclaimer appear and disappear together.
            this.recycler.setVisibility(BindingConversionsKt.convertBooleanToVisibility(modelDayDataVisibleValue));
            this.tvDisclaimer.setVisibility(BindingConversionsKt.convertBooleanToVisibility(modelDayDataVisibleValue));
        }
        if ((dirtyFlags & 0x34000L) != 0) {

            // The whole MutableLiveArrayList, or null when the model is null, is handed to
            // RecyclerViewBindingsKt.setItems to fill the recycler.
            RecyclerViewBindingsKt.setItems(this.recycler, modelItems);
        }
        if ((dirtyFlags & 0x30080L) != 0) {

            this.shadowSpacer.setVisibility(BindingConversionsKt.convertBooleanToVisibility(modelHasAnyChargingValue));
        }
        // Maps the ChargingData parts onto the views: home charge and cost go to the history row,
        // reimbursement charge and cost to the reimbursement row, wallbox values to the wallbox
        // row, and public values to the public card.
        if ((dirtyFlags & 0x30008L) != 0) {

            this.tvHomeHistoryChargingKwh.setText(modelPrivateHomeCharge);
            this.tvHomeHistoryChargingTotalCosts.setText(modelPrivateHomeCost);
            this.tvHomeReimbursementChargingCu.setText(modelPrivateReimbursementCharge);
            this.tvHomeReimbursementChargingTotalCosts.setText(modelPrivateReimbursementCost);
            this.tvHomeWallboxChargingKwh.setText(modelPrivateWallboxCharge);
            this.tvHomeWallboxChargingTotalCosts.setText(modelPrivateWallboxCost);
            this.tvPublicChargingKwh.setText(modelPublicCharge);
            this.tvPublicChargingTotalCosts.setText(modelPublicCost);
        }
        if ((dirtyFlags & 0x31000L) != 0) {

            // The message text and, below, its visibility are written under different bits, so
            // each can update on its own.
            this.tvNoTransactionsError.setText(modelEmptyDataTextValue);
        }
        if ((dirtyFlags & 0x30400L) != 0) {

            this.tvNoTransactionsError.setVisibility(BindingConversionsKt.convertBooleanToVisibility(modelErrorVisibleValue));
        }
        if ((dirtyFlags & 0x30100L) != 0) {

            this.tvOverallCharge.setText(modelOverallChargeValue);
        }
        // Only the text is written here. Visibility was set above from hasChargeUnits.
        if ((dirtyFlags & 0x30002L) != 0) {

            this.tvOverallChargeUnits.setText(modelOverallChargeUnitsValue);
        }
        if ((dirtyFlags & 0x30020L) != 0) {

            this.tvOverallPrice.setText(modelOverallPriceValue);
        }
        if ((dirtyFlags & 0x32000L) != 0) {

            this.tvOverallTime.setText(modelOverallTimeValue);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                // model != null
                boolean modelJavaLangObjectNull = false;
                // model
                ChargingTransactionsViewModel model = mModel;



                // mModel is copied to a local first, so the null check and the call use the same
                // reference even if setModel runs at the same time.
                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {




                    model.showChargingInfo();
                }
                break;
            }
            // Same as case 2, for the public legal icon.
            case 1: {
                // localize variables for thread safety
                // model != null
                boolean modelJavaLangObjectNull = false;
                // model
                ChargingTransactionsViewModel model = mModel;



                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {




                    model.showChargingInfo();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.hasChargeUnits
        flag 1 (0x2L): model.overallChargeUnits
        flag 2 (0x4L): model.hasPrivateCharging
        flag 3 (0x8L): model.chargingData
        flag 4 (0x10L): model.chargingTypes
        flag 5 (0x20L): model.overallPrice
        flag 6 (0x40L): model.savedCO2
        flag 7 (0x80L): model.hasAnyCharging
        flag 8 (0x100L): model.overallCharge
        flag 9 (0x200L): model.dayDataVisible
        flag 10 (0x400L): model.errorVisible
        flag 11 (0x800L): model.progressVisible
        flag 12 (0x1000L): model.emptyDataText
        flag 13 (0x2000L): model.overallTime
        flag 14 (0x4000L): model.items
        flag 15 (0x8000L): model.overallDataVisible
        flag 16 (0x10000L): model
        flag 17 (0x20000L): null
    flag mapping end*/
}
