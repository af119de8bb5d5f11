/*
 * Binds a summary screen layout to a SummaryScreenViewModel. Eighteen LiveData values of the model
 * are observed and pushed into list items, group containers, dividers and title text views, and a
 * click on btnLater is passed back to the model. All pending work is kept in one long bit mask,
 * mDirtyFlags: bits 0 to 17 each mark one observed LiveData, bit 18 (0x40000) marks a new model
 * and bit 19 (0x80000) marks a full first pass. setModel, invalidateAll and the onChange handlers
 * only set bits and ask for a rebind. executeBindings later takes and clears the mask, re-reads
 * only the dirty values, re-registers observers, and writes only to the views whose inputs
 * changed.
 */
package mercedesbenz.feature.misc.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt;
import com.branovex.mbuidesignkit.interoperability.components.layouts.MBElevatedConstraintLayout;
import com.branovex.mbuidesignkit.interoperability.widgets.WidgetBindingsKt;
import com.branovex.mbuidesignkit.interoperability.widgets.buttons.MBPrimaryButton;
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBHeadline4SerifTextView;
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBSubtitle2TextView;

import mercedesbenz.feature.common.vehiclestage.StageConfig;
import mercedesbenz.feature.common.views.MBStageIndicatorLayout;
import mercedesbenz.feature.misc.BR;
import mercedesbenz.feature.misc.R;
import mercedesbenz.feature.misc.generated.callback.OnClickListener;
import mercedesbenz.feature.misc.summary.SummaryScreenViewModel;
import mercedesbenz.feature.misc.summary.model.SummaryItem;
import mercedesbenz.feature.misc.summary.model.SummaryItemLiveData;
import mercedesbenz.feature.misc.summary.views.MBDetailedLinkoutListItemView;

/**
 * Implements OnClickListener.Listener so that the single click callback built in the constructor
 * can reach _internalCallbackOnClick. Every view field without an "mbound" prefix is declared in
 * the FragmentSummaryScreenBinding superclass and filled through its constructor.
 */
public class FragmentSummaryScreenBindingImpl extends FragmentSummaryScreenBinding implements OnClickListener.Listener {

    /**
     * Null because the layout maps no included sub-layouts, so mapBindings has no nested bindings
     * to create.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views reached through sIncludes would need child bindings; with null there are none, and
        // hasPendingBindings only has to check this object's own flags.
        sIncludes = null;
        // Maps view ids to slots 24 to 35 of the bindings array. These views carry ids but no
        // bound expressions, so mapBindings finds them by id. Slots 0 to 23 hold the views that
        // take bound values.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scroll_root, 24);
        sViewsWithIds.put(R.id.container_summary, 25);
        sViewsWithIds.put(R.id.tv_container_summary_title, 26);
        sViewsWithIds.put(R.id.tv_container_summary_description, 27);
        sViewsWithIds.put(R.id.divider_1, 28);
        sViewsWithIds.put(R.id.divider_2, 29);
        sViewsWithIds.put(R.id.container_service_activation, 30);
        sViewsWithIds.put(R.id.divider_3, 31);
        sViewsWithIds.put(R.id.divider_31, 32);
        sViewsWithIds.put(R.id.service_activation_subitems, 33);
        sViewsWithIds.put(R.id.divider_4, 34);
        sViewsWithIds.put(R.id.root_help, 35);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Bound view at slot 14 with no field in the superclass. Its visibility follows
     * showAccountLinkage together with listItemOnlineMusic.
     */
    @NonNull
    private final View mboundView14;
    /**
     * Click listener for btnLater. It is created once in the constructor and attached only during
     * the full pass marked by bit 19. A plain setModel therefore never attaches it again.
     */
    @Nullable
    private final View.OnClickListener mCallback1;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings walks the inflated root and fills a 36-slot array: slot 0 is the root, slots 1
     * to 23 are bound views, and slots 24 to 35 come from sViewsWithIds. The filled array is then
     * handed to the private constructor.
     */
    public FragmentSummaryScreenBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 36 must cover the largest slot index used below, which is 35 for
        // root_help. A larger index would not fit the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each slot to the type the superclass field expects. If the layout holds a view of
     * another class at a slot, construction fails here with a ClassCastException.
     */
    private FragmentSummaryScreenBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 18 is the number of local observable fields. It matches ids 0 to 17 used by
        // updateLiveDataRegistration and onFieldChange. The cast arguments must keep the
        // superclass constructor's parameter order, because each slot index decides which view
        // lands in which field.
        super(bindingComponent, root, 18
            , (MBPrimaryButton) bindings[23]
            , (MBElevatedConstraintLayout) bindings[19]
            , (MBElevatedConstraintLayout) bindings[16]
            , (MBElevatedConstraintLayout) bindings[30]
            , (MBElevatedConstraintLayout) bindings[25]
            , (MBElevatedConstraintLayout) bindings[4]
            , (View) bindings[28]
            , (View) bindings[29]
            , (View) bindings[31]
            , (View) bindings[32]
            , (View) bindings[34]
            , (View) bindings[21]
            , (MBDetailedLinkoutListItemView) bindings[22]
            , (MBDetailedLinkoutListItemView) bindings[11]
            , (MBDetailedLinkoutListItemView) bindings[3]
            , (MBDetailedLinkoutListItemView) bindings[18]
            , (MBDetailedLinkoutListItemView) bindings[10]
            , (MBDetailedLinkoutListItemView) bindings[13]
            , (MBDetailedLinkoutListItemView) bindings[12]
            , (MBDetailedLinkoutListItemView) bindings[15]
            , (MBDetailedLinkoutListItemView) bindings[6]
            , (MBDetailedLinkoutListItemView) bindings[8]
            , (MBDetailedLinkoutListItemView) bindings[9]
            , (ConstraintLayout) bindings[35]
            , (MBStageIndicatorLayout) bindings[1]
            , (ScrollView) bindings[24]
            , (LinearLayout) bindings[33]
            , (MBSubtitle2TextView) bindings[27]
            , (MBHeadline4SerifTextView) bindings[26]
            , (TextView) bindings[20]
            , (TextView) bindings[2]
            , (TextView) bindings[5]
            , (TextView) bindings[17]
            , (TextView) bindings[7]
            );
        // Clears the marker tags that mapBindings used to locate each bound view, so the views'
        // tags are free again once the binding holds direct references.
        this.btnLater.setTag(null);
        this.containerAdditional.setTag(null);
        this.containerPersonalOffers.setTag(null);
        this.containerVehiclePairing.setTag(null);
        this.divider5.setTag(null);
        this.listItemAdditional.setTag(null);
        this.listItemContactChannel.setTag(null);
        this.listItemCreation.setTag(null);
        this.listItemDeclarationOfConsent.setTag(null);
        this.listItemIdentityCheck.setTag(null);
        this.listItemInternetInTheCar.setTag(null);
        this.listItemMercedesMePin.setTag(null);
        this.listItemOnlineMusic.setTag(null);
        this.listItemPairing.setTag(null);
        this.listItemServiceActivation.setTag(null);
        this.listItemTermsAndConditions.setTag(null);
        // The root layout is kept here because the superclass has no field for it. Its marker tag
        // is then cleared like the others.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView14 = (View) bindings[14];
        this.mboundView14.setTag(null);
        this.rootStages.setTag(null);
        this.tvGroupTitleAdditional.setTag(null);
        this.tvGroupTitleFirst.setTag(null);
        this.tvGroupTitlePairing.setTag(null);
        this.tvGroupTitlePersonalOffers.setTag(null);
        this.tvGroupTitleServiceActivation.setTag(null);
        // Ties this binding object to the root view, so the binding can later be looked up from
        // the view.
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        // mCallback1 is assigned just before this call, so it is already non-null when the first
        // executeBindings attaches it to btnLater under bit 19.
        invalidateAll();
    }

    /**
     * Assigns rather than ORs, which replaces any pending bits. 0x80000 alone is enough because
     * every mask in executeBindings includes bit 19. For example, 0x80000 & 0xc0001 = 0x80000,
     * which is non-zero, so every read and write block runs.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80000L;
        }
        // Only schedules a pass. The views change when executeBindings runs, not during this call.
        requestRebind();
    }

    /**
     * Reports true while any dirty bit is set, meaning some change has been recorded that no
     * executeBindings pass has applied yet.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only BR.model is accepted. Any other id returns false so the caller knows the variable does
     * not exist in this layout. A non-null object of another type fails with a ClassCastException
     * at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.model == variableId) {
            setModel((SummaryScreenViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * A null model is allowed. With null, executeBindings reads no LiveData and passes null to
     * every updateLiveDataRegistration. That unregisters all observers, and the views receive null
     * item data, null text and false visibility flags.
     */
    @Override
    public void setModel(@Nullable SummaryScreenViewModel Model) {
        // The field is written before the lock is taken. The dirty bit then makes sure the next
        // pass reads this value.
        this.mModel = Model;
        synchronized(this) {
            // Bit 18 appears in every mask except the bit-19-only block. A new model therefore
            // refreshes every model-driven view but does not reattach the click listener or reset
            // the expandable list item.
            mDirtyFlags |= 0x40000L;
        }
        // Notifies observers of this binding object itself that its model property changed. The
        // views are updated separately by the rebind that follows.
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    /**
     * localFieldId is the id given to updateLiveDataRegistration. Each id routes to one handler
     * that sets dirty bit 1 << id. For example, id 12 (showGroupAdditional) sets 0x1000. An
     * unknown id returns false, so no rebind is requested.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModelShowGroupPersonalOffers((MutableLiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeModelIdentityCheckItem((SummaryItemLiveData) object, fieldId);
            case 2 :
                return onChangeModelContactChannelItem((SummaryItemLiveData) object, fieldId);
            case 3 :
                return onChangeModelMercedesMePinItem((SummaryItemLiveData) object, fieldId);
            case 4 :
                return onChangeModelFirstGroupItem((MutableLiveData<SummaryItem>) object, fieldId);
            case 5 :
                return onChangeModelShowPaymentInformation((MutableLiveData<Boolean>) object, fieldId);
            case 6 :
                return onChangeModelShowIdentityCheck((MutableLiveData<Boolean>) object, fieldId);
            case 7 :
                return onChangeModelAccountLinkageItem((SummaryItemLiveData) object, fieldId);
            case 8 :
                return onChangeModelShowInternetInTheCar((MutableLiveData<Boolean>) object, fieldId);
            case 9 :
                return onChangeModelInternetInTheCarItem((SummaryItemLiveData) object, fieldId);
            case 10 :
                return onChangeModelTermsAndConditionsItem((SummaryItemLiveData) object, fieldId);
            case 11 :
                return onChangeModelOneDoCItem((SummaryItemLiveData) object, fieldId);
            case 12 :
                return onChangeModelShowGroupAdditional((MutableLiveData<Boolean>) object, fieldId);
            case 13 :
                return onChangeModelServiceActivationItem((SummaryItemLiveData) object, fieldId);
            case 14 :
                return onChangeModelShowAccountLinkage((MutableLiveData<Boolean>) object, fieldId);
            case 15 :
                return onChangeModelVehiclePairingItem((SummaryItemLiveData) object, fieldId);
            case 16 :
                return onChangeModelAdditionalGroupTitle((MediatorLiveData<String>) object, fieldId);
            case 17 :
                return onChangeModelPaymentInformationItem((SummaryItemLiveData) object, fieldId);
        }
        return false;
    }
    /**
     * Only BR._all, the field id a LiveData change is reported with, marks bit 0. Returning true
     * tells the binding base that something changed and a rebind is needed. Any other field id is
     * ignored. The handlers below follow the same pattern, each with its own bit.
     */
    private boolean onChangeModelShowGroupPersonalOffers(MutableLiveData<Boolean> ModelShowGroupPersonalOffers, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 1 (0x2) refreshes only the item data of listItemIdentityCheck. That item's visibility
     * follows showIdentityCheck on bit 6 instead.
     */
    private boolean onChangeModelIdentityCheckItem(SummaryItemLiveData ModelIdentityCheckItem, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelContactChannelItem(SummaryItemLiveData ModelContactChannelItem, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelMercedesMePinItem(SummaryItemLiveData ModelMercedesMePinItem, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 4 (0x10) drives listItemCreation. Its source is a plain MutableLiveData<SummaryItem>
     * rather than a SummaryItemLiveData, but it is tracked the same way.
     */
    private boolean onChangeModelFirstGroupItem(MutableLiveData<SummaryItem> ModelFirstGroupItem, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 5 (0x20) drives the visibility of both divider5 and listItemAdditional.
     */
    private boolean onChangeModelShowPaymentInformation(MutableLiveData<Boolean> ModelShowPaymentInformation, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelShowIdentityCheck(MutableLiveData<Boolean> ModelShowIdentityCheck, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelAccountLinkageItem(SummaryItemLiveData ModelAccountLinkageItem, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelShowInternetInTheCar(MutableLiveData<Boolean> ModelShowInternetInTheCar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelInternetInTheCarItem(SummaryItemLiveData ModelInternetInTheCarItem, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelTermsAndConditionsItem(SummaryItemLiveData ModelTermsAndConditionsItem, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 11 (0x800) feeds the item data of listItemDeclarationOfConsent.
     */
    private boolean onChangeModelOneDoCItem(SummaryItemLiveData ModelOneDoCItem, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelShowGroupAdditional(MutableLiveData<Boolean> ModelShowGroupAdditional, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelServiceActivationItem(SummaryItemLiveData ModelServiceActivationItem, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 14 (0x4000) toggles both listItemOnlineMusic and mboundView14 from one value.
     */
    private boolean onChangeModelShowAccountLinkage(MutableLiveData<Boolean> ModelShowAccountLinkage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelVehiclePairingItem(SummaryItemLiveData ModelVehiclePairingItem, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 16 (0x10000) tracks a MediatorLiveData<String>. It is the only observed title, and it
     * feeds tvGroupTitleAdditional under mask 0xd0000.
     */
    private boolean onChangeModelAdditionalGroupTitle(MediatorLiveData<String> ModelAdditionalGroupTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 17 (0x20000) feeds the item data of listItemAdditional under mask 0xe0000. That item's
     * visibility is driven separately by bit 5.
     */
    private boolean onChangeModelPaymentInformationItem(SummaryItemLiveData ModelPaymentInformationItem, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Works in two phases. First, every block whose mask meets the dirty bits re-reads its value
     * from the model and renews its observer. Second, the write blocks use the same masks, so each
     * view is touched only when one of its inputs was marked dirty.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the same lock the setters use. A change that arrives
        // during this pass sets a fresh bit and schedules another pass instead of being erased by
        // the clear.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each local stays null or false unless its read block runs. Because the writes reuse the
        // same masks, these defaults reach a view only when the model, the LiveData or its value
        // really is null.
        String modelFirstGroupTitle = null;
        SummaryItemLiveData modelContactChannelItem = null;
        StageConfig modelStageConfig = null;
        String modelServicesGroupTitle = null;
        String modelPersonalOffersGroupTitle = null;
        MediatorLiveData<String> modelAdditionalGroupTitle = null;
        String modelAdditionalGroupTitleGetValue = null;
        SummaryItemLiveData modelInternetInTheCarItem = null;
        Boolean modelShowGroupAdditionalGetValue = null;
        Boolean modelShowInternetInTheCarGetValue = null;
        SummaryItemLiveData modelMercedesMePinItem = null;
        SummaryItem modelPaymentInformationItemGetValue = null;
        boolean modelVehicleGroupVisible = false;
        // The model field is read once here, so every value in this pass comes from the same model
        // even if setModel runs meanwhile.
        SummaryScreenViewModel model = mModel;
        Boolean modelShowGroupPersonalOffersGetValue = null;
        SummaryItem modelContactChannelItemGetValue = null;
        boolean modelShowPaymentInformationGetValue = false;
        String modelVehicleGroupTitle = null;
        MutableLiveData<Boolean> modelShowPaymentInformation = null;
        SummaryItemLiveData modelAccountLinkageItem = null;
        Boolean modelShowAccountLinkageGetValue = null;
        MutableLiveData<Boolean> modelShowInternetInTheCar = null;
        SummaryItemLiveData modelServiceActivationItem = null;
        MutableLiveData<Boolean> modelShowGroupPersonalOffers = null;
        SummaryItemLiveData modelVehiclePairingItem = null;
        Boolean modelShowIdentityCheckGetValue = null;
        SummaryItemLiveData modelOneDoCItem = null;
        SummaryItemLiveData modelTermsAndConditionsItem = null;
        SummaryItemLiveData modelIdentityCheckItem = null;
        boolean modelShowAccountLinkageGetValue_1 = false;
        boolean modelShowInternetInTheCarGetValue_1 = false;
        SummaryItem modelServiceActivationItemGetValue_1 = null;
        SummaryItem modelMercedesMePinItemGetValue = null;
        Boolean modelShowPaymentInformationGetValue_1 = null;
        SummaryItem modelTermsAndConditionsItemGetValue = null;
        MutableLiveData<Boolean> modelShowGroupAdditional = null;
        SummaryItem modelOneDoCItemGetValue_1 = null;
        MutableLiveData<SummaryItem> modelFirstGroupItem = null;
        SummaryItem modelInternetInTheCarItemGetValue_1 = null;
        SummaryItemLiveData modelPaymentInformationItem = null;
        MutableLiveData<Boolean> modelShowIdentityCheck = null;
        SummaryItem modelVehiclePairingItemGetValue = null;
        boolean modelShowGroupPersonalOffersGetValue_1 = false;
        SummaryItem modelAccountLinkageItemGetValue_1 = null;
        MutableLiveData<Boolean> modelShowAccountLinkage = null;
        SummaryItem modelFirstGroupItemGetValue_1 = null;
        boolean modelShowIdentityCheckGetValue_1 = false;
        SummaryItem modelIdentityCheckItemGetValue_1 = null;
        boolean modelShowGroupAdditionalGetValue_1 = false;

        // 0xfffff covers all twenty bits, so any recorded change enters the read phase.
        if ((dirtyFlags & 0xfffffL) != 0) {


            // Runs when LiveData 0 changed, when the model changed (bit 18) or on a full pass (bit
            // 19). For example, after setModel the flags are 0x40000, and 0x40000 & 0xc0001 is
            // non-zero.
            if ((dirtyFlags & 0xc0001L) != 0) {

                    if (model != null) {
                        // read model.showGroupPersonalOffers
                        modelShowGroupPersonalOffers = model.getShowGroupPersonalOffers();
                    }
                    // Moves the observer for id 0 onto the LiveData now returned by the model,
                    // dropping any previous one. With null it only unregisters. Later changes of
                    // this LiveData arrive in onFieldChange as id 0.
                    updateLiveDataRegistration(0, modelShowGroupPersonalOffers);


                    // The LiveData may still hold no value. safeUnbox below turns a null Boolean
                    // into false, so a group without a value is treated as not shown.
                    if (modelShowGroupPersonalOffers != null) {
                        // read model.showGroupPersonalOffers.getValue()
                        modelShowGroupPersonalOffersGetValue = modelShowGroupPersonalOffers.getValue();
                    }


                    // read safeUnbox(model.showGroupPersonalOffers.getValue())
                    modelShowGroupPersonalOffersGetValue_1 = ViewDataBinding.safeUnbox(modelShowGroupPersonalOffersGetValue);
            }
            // Same pattern for identityCheckItem under id 1. The SummaryItem is passed on
            // unchanged, null included, to setItemData.
            if ((dirtyFlags & 0xc0002L) != 0) {

                    if (model != null) {
                        // read model.identityCheckItem
                        modelIdentityCheckItem = model.getIdentityCheckItem();
                    }
                    updateLiveDataRegistration(1, modelIdentityCheckItem);


                    if (modelIdentityCheckItem != null) {
                        // read model.identityCheckItem.getValue()
                        modelIdentityCheckItemGetValue_1 = modelIdentityCheckItem.getValue();
                    }
            }
            if ((dirtyFlags & 0xc0004L) != 0) {

                    if (model != null) {
                        // read model.contactChannelItem
                        modelContactChannelItem = model.getContactChannelItem();
                    }
                    updateLiveDataRegistration(2, modelContactChannelItem);


                    if (modelContactChannelItem != null) {
                        // read model.contactChannelItem.getValue()
                        modelContactChannelItemGetValue = modelContactChannelItem.getValue();
                    }
            }
            if ((dirtyFlags & 0xc0008L) != 0) {

                    if (model != null) {
                        // read model.mercedesMePinItem
                        modelMercedesMePinItem = model.getMercedesMePinItem();
                    }
                    updateLiveDataRegistration(3, modelMercedesMePinItem);


                    if (modelMercedesMePinItem != null) {
                        // read model.mercedesMePinItem.getValue()
                        modelMercedesMePinItemGetValue = modelMercedesMePinItem.getValue();
                    }
            }
            // Id 4 is registered like the SummaryItemLiveData entries, even though it is typed as
            // a plain MutableLiveData.
            if ((dirtyFlags & 0xc0010L) != 0) {

                    if (model != null) {
                        // read model.firstGroupItem
                        modelFirstGroupItem = model.getFirstGroupItem();
                    }
                    updateLiveDataRegistration(4, modelFirstGroupItem);


                    if (modelFirstGroupItem != null) {
                        // read model.firstGroupItem.getValue()
                        modelFirstGroupItemGetValue_1 = modelFirstGroupItem.getValue();
                    }
            }
            // Here the suffix meaning is reversed: the "_1" variable holds the raw Boolean and the
            // unsuffixed one holds the unboxed primitive that is used for visibility.
            if ((dirtyFlags & 0xc0020L) != 0) {

                    if (model != null) {
                        // read model.showPaymentInformation
                        modelShowPaymentInformation = model.getShowPaymentInformation();
                    }
                    updateLiveDataRegistration(5, modelShowPaymentInformation);


                    if (modelShowPaymentInformation != null) {
                        // read model.showPaymentInformation.getValue()
                        modelShowPaymentInformationGetValue_1 = modelShowPaymentInformation.getValue();
                    }


                    // read safeUnbox(model.showPaymentInformation.getValue())
                    modelShowPaymentInformationGetValue = ViewDataBinding.safeUnbox(modelShowPaymentInformationGetValue_1);
            }
            if ((dirtyFlags & 0xc0040L) != 0) {

                    if (model != null) {
                        // read model.showIdentityCheck
                        modelShowIdentityCheck = model.getShowIdentityCheck();
                    }
                    updateLiveDataRegistration(6, modelShowIdentityCheck);


                    if (modelShowIdentityCheck != null) {
                        // read model.showIdentityCheck.getValue()
                        modelShowIdentityCheckGetValue = modelShowIdentityCheck.getValue();
                    }


                    // read safeUnbox(model.showIdentityCheck.getValue())
                    modelShowIdentityCheckGetValue_1 = ViewDataBinding.safeUnbox(modelShowIdentityCheckGetValue);
            }
            if ((dirtyFlags & 0xc0080L) != 0) {

                    if (model != null) {
                        // read model.accountLinkageItem
                        modelAccountLinkageItem = model.getAccountLinkageItem();
                    }
                    updateLiveDataRegistration(7, modelAccountLinkageItem);


                    if (modelAccountLinkageItem != null) {
                        // read model.accountLinkageItem.getValue()
                        modelAccountLinkageItemGetValue_1 = modelAccountLinkageItem.getValue();
                    }
            }
            // These six values come from plain getters with no observer. They are refreshed only
            // on setModel or a full pass, so a change inside the model stays off screen until one
            // of those happens.
            if ((dirtyFlags & 0xc0000L) != 0) {

                    if (model != null) {
                        // read model.vehicleGroupVisible
                        modelVehicleGroupVisible = model.getVehicleGroupVisible();
                        // read model.vehicleGroupTitle
                        modelVehicleGroupTitle = model.getVehicleGroupTitle();
                        // read model.personalOffersGroupTitle
                        modelPersonalOffersGroupTitle = model.getPersonalOffersGroupTitle();
                        // read model.firstGroupTitle
                        modelFirstGroupTitle = model.getFirstGroupTitle();
                        // read model.servicesGroupTitle
                        modelServicesGroupTitle = model.getServicesGroupTitle();
                        // read model.stageConfig
                        modelStageConfig = model.getStageConfig();
                    }
            }
            // Id 8 controls only the visibility of listItemInternetInTheCar. Its content comes
            // from id 9 in the next block.
            if ((dirtyFlags & 0xc0100L) != 0) {

                    if (model != null) {
                        // read model.showInternetInTheCar
                        modelShowInternetInTheCar = model.getShowInternetInTheCar();
                    }
                    updateLiveDataRegistration(8, modelShowInternetInTheCar);


                    if (modelShowInternetInTheCar != null) {
                        // read model.showInternetInTheCar.getValue()
                        modelShowInternetInTheCarGetValue = modelShowInternetInTheCar.getValue();
                    }


                    // read safeUnbox(model.showInternetInTheCar.getValue())
                    modelShowInternetInTheCarGetValue_1 = ViewDataBinding.safeUnbox(modelShowInternetInTheCarGetValue);
            }
            if ((dirtyFlags & 0xc0200L) != 0) {

                    if (model != null) {
                        // read model.internetInTheCarItem
                        modelInternetInTheCarItem = model.getInternetInTheCarItem();
                    }
                    // Id 9 carries the content of listItemInternetInTheCar, separate from its
                    // visibility on id 8.
                    updateLiveDataRegistration(9, modelInternetInTheCarItem);


                    if (modelInternetInTheCarItem != null) {
                        // read model.internetInTheCarItem.getValue()
                        modelInternetInTheCarItemGetValue_1 = modelInternetInTheCarItem.getValue();
                    }
            }
            if ((dirtyFlags & 0xc0400L) != 0) {

                    if (model != null) {
                        // read model.termsAndConditionsItem
                        modelTermsAndConditionsItem = model.getTermsAndConditionsItem();
                    }
                    updateLiveDataRegistration(10, modelTermsAndConditionsItem);


                    if (modelTermsAndConditionsItem != null) {
                        // read model.termsAndConditionsItem.getValue()
                        modelTermsAndConditionsItemGetValue = modelTermsAndConditionsItem.getValue();
                    }
            }
            // Id 11 reads oneDoCItem, which feeds listItemDeclarationOfConsent.
            if ((dirtyFlags & 0xc0800L) != 0) {

                    if (model != null) {
                        // read model.oneDoCItem
                        modelOneDoCItem = model.getOneDoCItem();
                    }
                    updateLiveDataRegistration(11, modelOneDoCItem);


                    if (modelOneDoCItem != null) {
                        // read model.oneDoCItem.getValue()
                        modelOneDoCItemGetValue_1 = modelOneDoCItem.getValue();
                    }
            }
            // Id 12 decides the visibility of the whole containerAdditional group.
            if ((dirtyFlags & 0xc1000L) != 0) {

                    if (model != null) {
                        // read model.showGroupAdditional
                        modelShowGroupAdditional = model.getShowGroupAdditional();
                    }
                    updateLiveDataRegistration(12, modelShowGroupAdditional);


                    if (modelShowGroupAdditional != null) {
                        // read model.showGroupAdditional.getValue()
                        modelShowGroupAdditionalGetValue = modelShowGroupAdditional.getValue();
                    }


                    // read safeUnbox(model.showGroupAdditional.getValue())
                    modelShowGroupAdditionalGetValue_1 = ViewDataBinding.safeUnbox(modelShowGroupAdditionalGetValue);
            }
            if ((dirtyFlags & 0xc2000L) != 0) {

                    if (model != null) {
                        // read model.serviceActivationItem
                        modelServiceActivationItem = model.getServiceActivationItem();
                    }
                    updateLiveDataRegistration(13, modelServiceActivationItem);


                    if (modelServiceActivationItem != null) {
                        // read model.serviceActivationItem.getValue()
                        modelServiceActivationItemGetValue_1 = modelServiceActivationItem.getValue();
                    }
            }
            // Id 14 is unboxed once and then reused for two views in the write phase.
            if ((dirtyFlags & 0xc4000L) != 0) {

                    if (model != null) {
                        // read model.showAccountLinkage
                        modelShowAccountLinkage = model.getShowAccountLinkage();
                    }
                    updateLiveDataRegistration(14, modelShowAccountLinkage);


                    if (modelShowAccountLinkage != null) {
                        // read model.showAccountLinkage.getValue()
                        modelShowAccountLinkageGetValue = modelShowAccountLinkage.getValue();
                    }


                    // read safeUnbox(model.showAccountLinkage.getValue())
                    modelShowAccountLinkageGetValue_1 = ViewDataBinding.safeUnbox(modelShowAccountLinkageGetValue);
            }
            if ((dirtyFlags & 0xc8000L) != 0) {

                    if (model != null) {
                        // read model.vehiclePairingItem
                        modelVehiclePairingItem = model.getVehiclePairingItem();
                    }
                    updateLiveDataRegistration(15, modelVehiclePairingItem);


                    if (modelVehiclePairingItem != null) {
                        // read model.vehiclePairingItem.getValue()
                        modelVehiclePairingItemGetValue = modelVehiclePairingItem.getValue();
                    }
            }
            // Mask 0xd0000 combines bit 16 with bits 18 and 19, so the additional group title
            // refreshes on its own change, on a new model or on a full pass.
            if ((dirtyFlags & 0xd0000L) != 0) {

                    if (model != null) {
                        // read model.additionalGroupTitle
                        modelAdditionalGroupTitle = model.getAdditionalGroupTitle();
                    }
                    updateLiveDataRegistration(16, modelAdditionalGroupTitle);


                    if (modelAdditionalGroupTitle != null) {
                        // read model.additionalGroupTitle.getValue()
                        modelAdditionalGroupTitleGetValue = modelAdditionalGroupTitle.getValue();
                    }
            }
            // Mask 0xe0000 combines bit 17 with bits 18 and 19.
            if ((dirtyFlags & 0xe0000L) != 0) {

                    if (model != null) {
                        // read model.paymentInformationItem
                        modelPaymentInformationItem = model.getPaymentInformationItem();
                    }
                    updateLiveDataRegistration(17, modelPaymentInformationItem);


                    if (modelPaymentInformationItem != null) {
                        // read model.paymentInformationItem.getValue()
                        modelPaymentInformationItemGetValue = modelPaymentInformationItem.getValue();
                    }
            }
        }
        // Only bit 19 opens this block, so it runs on the first pass and after each invalidateAll,
        // but not after setModel alone.
        if ((dirtyFlags & 0x80000L) != 0) {

            WidgetBindingsKt.setButtonClickListener(this.btnLater, mCallback1);
            // Makes the service activation item expandable and opens it once. Later item data
            // updates through setItemData do not repeat these calls.
            this.listItemServiceActivation.setExpandable(true);
            this.listItemServiceActivation.setExpanded(true);
        }
        // The whole additional container follows showGroupAdditional, and a missing value counts
        // as false.
        if ((dirtyFlags & 0xc1000L) != 0) {

            this.containerAdditional.setVisibility(BindingConversionsKt.convertBooleanToVisibility(modelShowGroupAdditionalGetValue_1));
        }
        if ((dirtyFlags & 0xc0001L) != 0) {

            this.containerPersonalOffers.setVisibility(BindingConversionsKt.convertBooleanToVisibility(modelShowGroupPersonalOffersGetValue_1));
        }
        // Written together because all these values are read in the single 0xc0000 block.
        if ((dirtyFlags & 0xc0000L) != 0) {

            this.containerVehiclePairing.setVisibility(BindingConversionsKt.convertBooleanToVisibility(modelVehicleGroupVisible));
                // Passes the model's stage configuration, null included, to the stage indicator
                // layout.
                this.rootStages.setStageConfig(modelStageConfig);
            // TextViewBindingAdapter.setText leaves the view alone when the new text equals the
            // current one, so a repeated pass does not rewrite unchanged titles.
            TextViewBindingAdapter.setText(this.tvGroupTitleFirst, modelFirstGroupTitle);
            TextViewBindingAdapter.setText(this.tvGroupTitlePairing, modelVehicleGroupTitle);
            TextViewBindingAdapter.setText(this.tvGroupTitlePersonalOffers, modelPersonalOffersGroupTitle);
            TextViewBindingAdapter.setText(this.tvGroupTitleServiceActivation, modelServicesGroupTitle);
        }
        // divider5 and listItemAdditional share showPaymentInformation. The item's content comes
        // from bit 17 below, so visibility and content update independently of each other.
        if ((dirtyFlags & 0xc0020L) != 0) {

            this.divider5.setVisibility(BindingConversionsKt.convertBooleanToVisibility(modelShowPaymentInformationGetValue));
            this.listItemAdditional.setVisibility(BindingConversionsKt.convertBooleanToVisibility(modelShowPaymentInformationGetValue));
        }
        // Reads from paymentInformationItem, not from an item named after the view, so this list
        // item shows the payment information data.
        if ((dirtyFlags & 0xe0000L) != 0) {

            this.listItemAdditional.setItemData(modelPaymentInformationItemGetValue);
        }
        if ((dirtyFlags & 0xc0004L) != 0) {

            this.listItemContactChannel.setItemData(modelContactChannelItemGetValue);
        }
        if ((dirtyFlags & 0xc0010L) != 0) {

            this.listItemCreation.setItemData(modelFirstGroupItemGetValue_1);
        }
        if ((dirtyFlags & 0xc0800L) != 0) {

            this.listItemDeclarationOfConsent.setItemData(modelOneDoCItemGetValue_1);
        }
        // Visibility and data of listItemIdentityCheck sit on different bits (6 and 1), so either
        // can change without the other being rewritten.
        if ((dirtyFlags & 0xc0040L) != 0) {

            this.listItemIdentityCheck.setVisibility(BindingConversionsKt.convertBooleanToVisibility(modelShowIdentityCheckGetValue_1));
        }
        if ((dirtyFlags & 0xc0002L) != 0) {

            this.listItemIdentityCheck.setItemData(modelIdentityCheckItemGetValue_1);
        }
        if ((dirtyFlags & 0xc0100L) != 0) {

            this.listItemInternetInTheCar.setVisibility(BindingConversionsKt.convertBooleanToVisibility(modelShowInternetInTheCarGetValue_1));
        }
        if ((dirtyFlags & 0xc0200L) != 0) {

            this.listItemInternetInTheCar.setItemData(modelInternetInTheCarItemGetValue_1);
        }
        if ((dirtyFlags & 0xc0008L) != 0) {

            this.listItemMercedesMePin.setItemData(modelMercedesMePinItemGetValue);
        }
        // listItemOnlineMusic and mboundView14 are always shown or hidden together.
        if ((dirtyFlags & 0xc4000L) != 0) {

            this.listItemOnlineMusic.setVisibility(BindingConversionsKt.convertBooleanToVisibility(modelShowAccountLinkageGetValue_1));
            this.mboundView14.setVisibility(BindingConversionsKt.convertBooleanToVisibility(modelShowAccountLinkageGetValue_1));
        }
        // listItemOnlineMusic takes its content from accountLinkageItem on id 7.
        if ((dirtyFlags & 0xc0080L) != 0) {

            this.listItemOnlineMusic.setItemData(modelAccountLinkageItemGetValue_1);
        }
        if ((dirtyFlags & 0xc8000L) != 0) {

            this.listItemPairing.setItemData(modelVehiclePairingItemGetValue);
        }
        if ((dirtyFlags & 0xc2000L) != 0) {

            this.listItemServiceActivation.setItemData(modelServiceActivationItemGetValue_1);
        }
        if ((dirtyFlags & 0xc0400L) != 0) {

            this.listItemTermsAndConditions.setItemData(modelTermsAndConditionsItemGetValue);
        }
        // A null MediatorLiveData or a missing value gives null text for the additional group
        // title.
        if ((dirtyFlags & 0xd0000L) != 0) {

            TextViewBindingAdapter.setText(this.tvGroupTitleAdditional, modelAdditionalGroupTitleGetValue);
        }
    }
    /**
     * Receives clicks from mCallback1. sourceId is not checked because btnLater's listener is the
     * only callback this binding creates.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {

        // localize variables for thread safety
        // model
        SummaryScreenViewModel model = mModel;
        // model != null
        boolean modelJavaLangObjectNull = false;



        // The model is read once into a local, and a click while no model is set does nothing.
        modelJavaLangObjectNull = (model) != (null);
        if (modelJavaLangObjectNull) {



            // Passes the btnLater click to the model's onFinishClicked. The view argument is not
            // used.
            model.onFinishClicked();
        }
    }
}
