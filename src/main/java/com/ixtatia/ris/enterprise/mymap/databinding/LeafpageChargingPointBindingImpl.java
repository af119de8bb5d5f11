/*
 * Binds a charging-point page to a ChargingPointViewModel. It pulls views out of the inflated
 * layout and observes eight LiveData or observable fields of the view model, then pushes their
 * values into the station list, the charge button, an error text, an info text and a loading
 * spinner. Each observed field, plus a new view model and invalidateAll, owns one bit in
 * mDirtyFlags. Change callbacks and setters set bits and request a rebind. executeBindings later
 * takes and clears the bits under the object lock and re-reads only the expressions whose mask
 * overlaps them. Clicks on the charge button call the view model's onUnlockClicked.
 */
package com.ixtatia.ris.enterprise.mymap.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.ris.enterprise.mymap.BR;
import com.ixtatia.ris.enterprise.mymap.R;

/**
 * Implements the click Listener interface so the charge button's click wrapper can call back into
 * _internalCallbackOnClick.
 */
public class LeafpageChargingPointBindingImpl extends LeafpageChargingPointBinding implements com.ixtatia.ris.enterprise.mymap.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views without binding expressions are found by id and placed in slots 6 to 9 of the
        // bindings array that mapBindings fills. Slots 0 to 5 are found by their layout tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 6);
        sViewsWithIds.put(R.id.scroll_shadow, 7);
        sViewsWithIds.put(R.id.bottom_shadow, 8);
        sViewsWithIds.put(R.id.spacer, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final com.ixtatia.mbuikit.widgets.loadingindicators.MBLoadingSpinner loadingSpinner;
    // listeners
    @NonNull
    private final android.view.View.OnClickListener mCallback26;

    public LeafpageChargingPointBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots hold the root, the five tagged views and the four id-only views. mapBindings
        // fills them before the private constructor casts them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private LeafpageChargingPointBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 8 is the number of local observable fields, ids 0 to 7 in onFieldChange. The casts
        // must follow the parent constructor's parameter order, which is why the slot numbers are
        // out of sequence.
        super(bindingComponent, root, 8
            , (android.view.View) bindings[8]
            , (com.ixtatia.mbuikit.widgets.buttons.MBPrimaryButton) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[7]
            , (android.widget.Space) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (com.ixtatia.mbuikit.widgets.textviews.MBSubtitle1TextView) bindings[6]
            );
        // Clears the tags that mapBindings used to locate these views. rootLayout and
        // loadingSpinner are kept in private fields of this class.
        this.chargeButton.setTag(null);
        this.errorMsg.setTag(null);
        this.infotxt.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.loadingSpinner = (com.ixtatia.mbuikit.widgets.loadingindicators.MBLoadingSpinner) bindings[4];
        this.loadingSpinner.setTag(null);
        this.stationList.setTag(null);
        // Associates this binding with the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mCallback26 = new com.ixtatia.ris.enterprise.mymap.generated.callback.OnClickListener(this, 1);
        // invalidateAll runs last so that the first executeBindings sees every field assigned,
        // including mCallback26, which is attached under bit 0x200.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x200 belongs to every mask in executeBindings, so this
                // one bit forces all expressions to be re-read and the click listener to be
                // re-attached.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // mDirtyFlags starts as all ones and is then set to 0x200 by the constructor, so the
            // binding reports pending work until its first executeBindings clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is accepted. Any other id returns false, so a caller can tell the id
        // was not handled here.
        if (BR.viewModel == variableId) {
            setViewModel((com.ixtatia.ris.enterprise.mymap.ui.chargingpoint.ChargingPointViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.ixtatia.ris.enterprise.mymap.ui.chargingpoint.ChargingPointViewModel ViewModel) {
        // The field is written before the bit is set, so a rebind triggered by the bit reads the
        // new view model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x100 is part of every mask. A new or null view model therefore re-reads all paths
            // and moves each LiveData registration off the old model.
            mDirtyFlags |= 0x100L;
        }
        // Lets observers of this binding's own viewModel property hear the change; the view
        // refresh is then requested separately.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id passed to updateLiveDataRegistration or updateRegistration in
        // executeBindings. Each case maps id n to dirty bit 1 << n, and unknown ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelBindingList((com.ixtatia.mbuikit.components.recyclerview.MutableLiveArrayList<com.ixtatia.ris.enterprise.mymap.recyclerview.MultipleRecyclerItem>) object, fieldId);
            case 1 :
                return onChangeViewModelSelectedEvseActive((com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelIsBottomPanelVisible((com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelPaymentItemHasRemoteAuthentication((com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelChargeButtonState((com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData<com.ixtatia.ris.enterprise.mymap.domain.CurrentChargingState>) object, fieldId);
            case 5 :
                return onChangeViewModelPaymentItem((com.ixtatia.ris.enterprise.mymap.ui.chargingpoint.items.PaymentItem) object, fieldId);
            case 6 :
                return onChangeViewModelSelectedIndex((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 7 :
                return onChangeViewModelErrorMessage((com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelBindingList(com.ixtatia.mbuikit.components.recyclerview.MutableLiveArrayList<com.ixtatia.ris.enterprise.mymap.recyclerview.MultipleRecyclerItem> ViewModelBindingList, int fieldId) {
        // Only BR._all, the id a LiveData change reports, marks the list dirty. Returning true
        // asks the base class to schedule a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSelectedEvseActive(com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData<java.lang.Boolean> ViewModelSelectedEvseActive, int fieldId) {
        // Bit 0x2 is covered only by mask 0x33e, so it feeds just the charge-button state call.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsBottomPanelVisible(com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData<java.lang.Boolean> ViewModelIsBottomPanelVisible, int fieldId) {
        // Bit 0x4 is in masks 0x33e and 0x314, so a panel change refreshes the button state plus
        // the info text, spinner and error visibility.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPaymentItemHasRemoteAuthentication(com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData<java.lang.Boolean> ViewModelPaymentItemHasRemoteAuthentication, int fieldId) {
        // Bit 0x8 is covered only by 0x33e and reaches the button state call as the negated
        // remote-authentication flag.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelChargeButtonState(com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData<com.ixtatia.ris.enterprise.mymap.domain.CurrentChargingState> ViewModelChargeButtonState, int fieldId) {
        // Bit 0x10 is in 0x33e, 0x314 and 0x310, so a state change touches every view whose
        // visibility or look depends on the charging state.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPaymentItem(com.ixtatia.ris.enterprise.mymap.ui.chargingpoint.items.PaymentItem ViewModelPaymentItem, int fieldId) {
        // For the PaymentItem observable, only a full change (BR._all) counts. A notification for
        // a single property returns false and leaves the bindings as they are.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSelectedIndex(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelSelectedIndex, int fieldId) {
        // Bit 0x40 is in 0x341 only, so a new selected index re-sends the list together with the
        // index.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelErrorMessage(com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData<java.lang.String> ViewModelErrorMessage, int fieldId) {
        // Bit 0x80 is in 0x380 only, so a new message changes errorMsg's text but not its
        // visibility.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the bits in one locked step means a change arriving during this
            // pass sets fresh bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The view model is read once, so every expression in this pass uses the same instance.
        com.ixtatia.ris.enterprise.mymap.ui.chargingpoint.ChargingPointViewModel viewModel = mViewModel;
        com.ixtatia.mbuikit.components.recyclerview.MutableLiveArrayList<com.ixtatia.ris.enterprise.mymap.recyclerview.MultipleRecyclerItem> viewModelBindingList = null;
        java.util.ArrayList<com.ixtatia.ris.enterprise.mymap.recyclerview.MultipleRecyclerItem> viewModelBindingListValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelSelectedIndex = null;
        java.lang.Integer viewModelSelectedIndexValue = null;
        com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData<java.lang.Boolean> viewModelSelectedEvseActive = null;
        java.lang.Boolean viewModelSelectedEvseActiveValue = null;
        boolean viewModelSelectedEvseActiveValue1 = false;
        com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData<java.lang.Boolean> viewModelIsBottomPanelVisible = null;
        java.lang.Boolean viewModelIsBottomPanelVisibleValue = null;
        boolean viewModelIsBottomPanelVisibleValue1 = false;
        com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData<com.ixtatia.ris.enterprise.mymap.domain.CurrentChargingState> viewModelChargeButtonState = null;
        com.ixtatia.ris.enterprise.mymap.domain.CurrentChargingState viewModelChargeButtonStateValue = null;
        com.ixtatia.ris.enterprise.mymap.ui.chargingpoint.items.PaymentItem viewModelPaymentItem = null;
        com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData<java.lang.Boolean> viewModelPaymentItemHasRemoteAuthentication = null;
        java.lang.Boolean viewModelPaymentItemHasRemoteAuthenticationValue = null;
        boolean viewModelPaymentItemHasRemoteAuthenticationValueNot = false;
        boolean viewModelChargeButtonStatePending = false;
        boolean viewModelChargeButtonStateStarted = false;
        boolean viewModelChargeButtonStateNotAvailable = false;
        int chargeButtonVisibility = 0;
        int errorMsgShownVisibility = 0;
        int errorMsgVisibility = 0;
        boolean infotxtVisible = false;
        boolean loadingSpinnerVisible = false;
        com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData<java.lang.String> viewModelErrorMessage = null;
        java.lang.String viewModelErrorMessageValue = null;

        // 0x3ff covers the eight field bits plus 0x100 (view model) and 0x200 (invalidateAll).
        // Nothing is read unless one of them is set.
        if ((dirtyFlags & 0x3ffL) != 0) {


            // 0x341 is bindingList (0x1), selectedIndex (0x40), view model and invalidate. List
            // and index are read together because the adapter call at the end takes both.
            if ((dirtyFlags & 0x341L) != 0) {
                    // read viewModel.bindingList and viewModel.selectedIndex
                    if (viewModel != null) {
                        viewModelBindingList = viewModel.getBindingList();
                        viewModelSelectedIndex = viewModel.getSelectedIndex();
                    } else {
                        viewModelBindingList = null;
                        viewModelSelectedIndex = null;
                    }
                // Registering even a null LiveData under its id drops any observer left from a
                // previous view model, so changes on an old model no longer dirty this binding.
                updateLiveDataRegistration(0, viewModelBindingList);
                updateLiveDataRegistration(6, viewModelSelectedIndex);
                if (viewModelBindingList != null) {
                    // read viewModel.bindingList.getValue()
                    viewModelBindingListValue = viewModelBindingList.getValue();
                }
                if (viewModelSelectedIndex != null) {
                    // read viewModel.selectedIndex.getValue()
                    viewModelSelectedIndexValue = viewModelSelectedIndex.getValue();
                }
            }
            // 0x33e covers selectedEvseActive (0x2), isBottomPanelVisible (0x4),
            // hasRemoteAuthentication (0x8), chargeButtonState (0x10), paymentItem (0x20), view
            // model and invalidate. These are every input of the charge-button state call.
            if ((dirtyFlags & 0x33eL) != 0) {


                    // read viewModel.selectedEvseActive, isBottomPanelVisible, chargeButtonState and paymentItem
                    if (viewModel != null) {
                        viewModelSelectedEvseActive = viewModel.getSelectedEvseActive();
                        viewModelIsBottomPanelVisible = viewModel.isBottomPanelVisible();
                        viewModelChargeButtonState = viewModel.getChargeButtonState();
                        viewModelPaymentItem = viewModel.getPaymentItem();
                    } else {
                        viewModelSelectedEvseActive = null;
                        viewModelIsBottomPanelVisible = null;
                        viewModelChargeButtonState = null;
                        viewModelPaymentItem = null;
                    }
                updateLiveDataRegistration(1, viewModelSelectedEvseActive);
                updateLiveDataRegistration(2, viewModelIsBottomPanelVisible);
                updateLiveDataRegistration(4, viewModelChargeButtonState);
                // PaymentItem is registered as an observable object rather than LiveData. Its
                // hasRemoteAuthentication LiveData is taken from it, so a 0x20 change re-reads and
                // re-registers id 3 below.
                updateRegistration(5, viewModelPaymentItem);
                if (viewModelSelectedEvseActive != null) {
                    // read viewModel.selectedEvseActive.getValue()
                    viewModelSelectedEvseActiveValue = viewModelSelectedEvseActive.getValue();
                }
                if (viewModelIsBottomPanelVisible != null) {
                    // read viewModel.isBottomPanelVisible.getValue()
                    viewModelIsBottomPanelVisibleValue = viewModelIsBottomPanelVisible.getValue();
                }
                if (viewModelChargeButtonState != null) {
                    // read viewModel.chargeButtonState.getValue()
                    viewModelChargeButtonStateValue = viewModelChargeButtonState.getValue();
                }

                if (viewModelPaymentItem != null) {
                    // read viewModel.paymentItem.hasRemoteAuthentication
                    viewModelPaymentItemHasRemoteAuthentication = viewModelPaymentItem.getHasRemoteAuthentication();
                }
                // Id 3 is registered only after paymentItem is read. When paymentItem is null,
                // this removes the old observer and the value stays null.
                updateLiveDataRegistration(3, viewModelPaymentItemHasRemoteAuthentication);


                // read viewModel.selectedEvseActive.getValue()
                viewModelSelectedEvseActiveValue1 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelSelectedEvseActiveValue);
                // read viewModel.isBottomPanelVisible.getValue()
                viewModelIsBottomPanelVisibleValue1 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsBottomPanelVisibleValue);
                // 0x314 is chargeButtonState, isBottomPanelVisible, view model and invalidate.
                // safeUnbox above turns a null Boolean into false, so a missing panel flag counts
                // as hidden. Bit 0x8000 records a visible panel so the error visibility is worked
                // out below only when it will be used.
                if((dirtyFlags & 0x314L) != 0) {
                    if(viewModelIsBottomPanelVisibleValue1) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }


                    // A null remote-authentication LiveData or value unboxes to false, so the
                    // negated flag passed to the button becomes true.
                    if (viewModelPaymentItemHasRemoteAuthentication != null) {
                        // read viewModel.paymentItem.hasRemoteAuthentication.getValue()
                        viewModelPaymentItemHasRemoteAuthenticationValue = viewModelPaymentItemHasRemoteAuthentication.getValue();
                    }
                    // read !(viewModel.paymentItem.hasRemoteAuthentication.getValue())
                    viewModelPaymentItemHasRemoteAuthenticationValueNot = !androidx.databinding.ViewDataBinding.safeUnbox(viewModelPaymentItemHasRemoteAuthenticationValue);
                // These are reference comparisons on enum constants. A null state, from no view
                // model or no value, is neither PENDING nor STARTED, so the spinner and info text
                // stay hidden.
                if((dirtyFlags & 0x314L) != 0) {
                    // read (viewModel.chargeButtonState.getValue()) == (com.ixtatia.ris.enterprise.mymap.domain.CurrentChargingState.PENDING)
                    viewModelChargeButtonStatePending = (viewModelChargeButtonStateValue) == (com.ixtatia.ris.enterprise.mymap.domain.CurrentChargingState.PENDING);
                    // read (viewModel.chargeButtonState.getValue()) == (com.ixtatia.ris.enterprise.mymap.domain.CurrentChargingState.STARTED)
                    viewModelChargeButtonStateStarted = (viewModelChargeButtonStateValue) == (com.ixtatia.ris.enterprise.mymap.domain.CurrentChargingState.STARTED);
                    if(viewModelChargeButtonStatePending) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                    if((dirtyFlags & 0x314L) != 0) {
                        if(viewModelChargeButtonStateStarted) {
                                dirtyFlags |= 0x2000L;
                        }
                        else {
                                dirtyFlags |= 0x1000L;
                        }
                    }
                }
                // 0x310 narrows to chargeButtonState, view model and invalidate, the only inputs
                // of the button's own visibility. Example: NOT_AVAILABLE gives INVISIBLE, while
                // PENDING, STARTED or null give VISIBLE.
                if((dirtyFlags & 0x310L) != 0) {
                    // read (viewModel.chargeButtonState.getValue()) == (com.ixtatia.ris.enterprise.mymap.domain.CurrentChargingState.NOT_AVAILABLE)
                    viewModelChargeButtonStateNotAvailable = (viewModelChargeButtonStateValue) == (com.ixtatia.ris.enterprise.mymap.domain.CurrentChargingState.NOT_AVAILABLE);
                        if((dirtyFlags & 0x8000L) != 0) {
                            if(viewModelChargeButtonStateNotAvailable) {
                                    dirtyFlags |= 0x800L;
                            }
                            else {
                                    dirtyFlags |= 0x400L;
                            }
                        }
                        if((dirtyFlags & 0x310L) != 0) {
                            if(viewModelChargeButtonStateNotAvailable) {
                                    dirtyFlags |= 0x20000L;
                            }
                            else {
                                    dirtyFlags |= 0x10000L;
                            }
                        }
                        // read (viewModel.chargeButtonState.getValue()) == (com.ixtatia.ris.enterprise.mymap.domain.CurrentChargingState.NOT_AVAILABLE) ? View.INVISIBLE : View.VISIBLE
                        chargeButtonVisibility = ((viewModelChargeButtonStateNotAvailable) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
                }
            }
            // 0x380 is errorMessage (0x80), view model and invalidate. The text is read apart from
            // the state flags because it affects only errorMsg's text.
            if ((dirtyFlags & 0x380L) != 0) {


                    // read viewModel.errorMessage
                    if (viewModel != null) {
                        viewModelErrorMessage = viewModel.getErrorMessage();
                    } else {
                        viewModelErrorMessage = null;
                    }
                updateLiveDataRegistration(7, viewModelErrorMessage);
                if (viewModelErrorMessage != null) {
                    // read viewModel.errorMessage.getValue()
                    viewModelErrorMessageValue = viewModelErrorMessage.getValue();
                }
            }
        }

        // 0x314 is a subset of 0x33e, so both flags were already read above. Example: state
        // PENDING with the panel visible gives spinner true and info text false; with the panel
        // hidden, both are false.
        if ((dirtyFlags & 0x314L) != 0) {

                // read (viewModel.chargeButtonState.getValue()) == STARTED ? viewModel.isBottomPanelVisible.getValue() : false
                infotxtVisible = viewModelChargeButtonStateStarted ? viewModelIsBottomPanelVisibleValue1 : false;
                // read (viewModel.chargeButtonState.getValue()) == PENDING ? viewModel.isBottomPanelVisible.getValue() : false
                loadingSpinnerVisible = viewModelChargeButtonStatePending ? viewModelIsBottomPanelVisibleValue1 : false;
        }
        // Runs only when 0x8000 was set above, that is when the panel is visible, because
        // errorMsgShownVisibility is read only in that case at the next step.
        if ((dirtyFlags & 0x8000L) != 0) {

                // read (viewModel.chargeButtonState.getValue()) == (com.ixtatia.ris.enterprise.mymap.domain.CurrentChargingState.NOT_AVAILABLE)
                viewModelChargeButtonStateNotAvailable = (viewModelChargeButtonStateValue) == (com.ixtatia.ris.enterprise.mymap.domain.CurrentChargingState.NOT_AVAILABLE);
                if((dirtyFlags & 0x8000L) != 0) {
                    if(viewModelChargeButtonStateNotAvailable) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                if((dirtyFlags & 0x310L) != 0) {
                    if(viewModelChargeButtonStateNotAvailable) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }
                // read (viewModel.chargeButtonState.getValue()) == (com.ixtatia.ris.enterprise.mymap.domain.CurrentChargingState.NOT_AVAILABLE) ? View.VISIBLE : View.INVISIBLE
                errorMsgShownVisibility = ((viewModelChargeButtonStateNotAvailable) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }
        // Example: a visible panel with state NOT_AVAILABLE gives VISIBLE. A visible panel with
        // any other state gives INVISIBLE, which keeps its space. A hidden panel gives GONE
        // whatever the state.
        if ((dirtyFlags & 0x314L) != 0) {

                // read (viewModel.isBottomPanelVisible.getValue()) ? ((viewModel.chargeButtonState.getValue()) == NOT_AVAILABLE ? View.VISIBLE : View.INVISIBLE) : View.GONE
                errorMsgVisibility = ((viewModelIsBottomPanelVisibleValue1) ? (errorMsgShownVisibility) : (android.view.View.GONE));
        }
        // The click listener is attached only on invalidateAll, which the constructor calls. The
        // callback reads mViewModel at click time, so a later setViewModel needs no re-attach.
        if ((dirtyFlags & 0x200L) != 0) {

            this.chargeButton.setOnClickListener(mCallback26);
        }
        if ((dirtyFlags & 0x310L) != 0) {

            // Applied under 0x310 only, so panel or payment changes do not reset the button's
            // visibility.
            this.chargeButton.setVisibility(chargeButtonVisibility);
        }
        if ((dirtyFlags & 0x33eL) != 0) {

                // Called whenever any of its inputs changes. Missing LiveData values arrive as a
                // null state and false booleans, and the remote-authentication flag arrives
                // negated.
                com.ixtatia.ris.enterprise.mymap.utils.ChargingBinding.setChargingButtonState(this.chargeButton, viewModelChargeButtonStateValue, viewModelIsBottomPanelVisibleValue1, viewModelSelectedEvseActiveValue1, viewModelPaymentItemHasRemoteAuthenticationValueNot, false);
        }
        if ((dirtyFlags & 0x380L) != 0) {

            // A null message, including one from a missing view model, is passed on as null text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.errorMsg, viewModelErrorMessageValue);
        }
        if ((dirtyFlags & 0x314L) != 0) {

            // All three visibilities share mask 0x314, so they change together whenever the state
            // or the panel visibility changes.
            this.errorMsg.setVisibility(errorMsgVisibility);
            this.infotxt.setVisibility(com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt.convertBooleanToVisibility(infotxtVisible));
            this.loadingSpinner.setVisibility(com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt.convertBooleanToVisibility(loadingSpinnerVisible));
        }
        if ((dirtyFlags & 0x341L) != 0) {

                // The list and the selected index go to the RecyclerView together. Either may be
                // null when the view model or its value is absent.
                com.ixtatia.ris.enterprise.mymap.recyclerview.Bindings.bindItemsToListAdapter(this.stationList, viewModelBindingListValue, viewModelSelectedIndexValue);
        }
    }

    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.ixtatia.ris.enterprise.mymap.ui.chargingpoint.ChargingPointViewModel viewModel = mViewModel;



        // sourceId is not checked because mCallback26, id 1, is the only click wrapper here. A
        // click before a view model is set does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.onUnlockClicked();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
