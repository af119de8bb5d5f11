/*
 * Keeps a parking transaction detail screen's views in step with a
 * ParkingTransactionDetailViewModel and sends nine click sources back to it. When one of the
 * eighteen observed live-data values changes, onFieldChange sets that value's bit in mDirtyFlags
 * and a rebind is requested. executeBindings then reads and clears the flags, re-reads only the
 * changed values and writes only the views that depend on them. Each click goes through a small
 * listener object that carries a source id, and the id picks the view model method to call.
 * mDirtyFlags is shared between the notifying thread and the binding pass, so it is only touched
 * under synchronized(this). The constructor must create the listeners before its final
 * invalidateAll, because the first pass is the one that attaches them.
 */
package com.ixtatia.mycar.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt;
import com.ixtatia.mycar.R;
import com.ixtatia.mycar.screen.transaction.ParkingTransactionDetailViewModel;
import com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData;

/**
 * Implements both callback listener interfaces so that every click wrapper built in the
 * constructor can call back into this one object with its own source id.
 */
public class ActivityParkingTransactionDetailBindingImpl extends ActivityParkingTransactionDetailBinding implements com.ixtatia.mycar.generated.callback.OnClickListener.Listener, com.ixtatia.mycar.generated.callback.OnButtonClickedListener.Listener {

    /**
     * Null because the layout maps no included layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps ids of views that have an id but no binding expression to their slot in the
        // bindings array; these take slots 25 to 38, after the bound views in slots 0 to 24.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.parking_icon, 25);
        sViewsWithIds.put(R.id.arrival, 26);
        sViewsWithIds.put(R.id.divider_arrival, 27);
        sViewsWithIds.put(R.id.departure, 28);
        sViewsWithIds.put(R.id.divider_departure, 29);
        sViewsWithIds.put(R.id.duration, 30);
        sViewsWithIds.put(R.id.divider_duration, 31);
        sViewsWithIds.put(R.id.total_title, 32);
        sViewsWithIds.put(R.id.total_divider, 33);
        sViewsWithIds.put(R.id.card_title, 34);
        sViewsWithIds.put(R.id.card, 35);
        sViewsWithIds.put(R.id.divider_card, 36);
        sViewsWithIds.put(R.id.payment_divider, 37);
        sViewsWithIds.put(R.id.support_title, 38);
    }
    // Bits 0-17 track the view model's live data, bit 18 the view model itself, bit 19 the click listeners
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.LinearLayout rootContainer;
    /**
     * Held here and not in the base class; mapBindings puts it at slot 3, and it shows the
     * fetch-in-progress state.
     */
    @NonNull
    private final com.ixtatia.mbuikit.widgets.loadingindicators.MBLoadingSpinner fetchProgress;
    // variables
    @Nullable
    private final android.view.View.OnClickListener parkingPassClickListener;
    /**
     * Source id 5: a click on the invoice view reaches case 5 of _internalCallbackOnClick, which
     * calls onInvoiceClicked.
     */
    @Nullable
    private final android.view.View.OnClickListener invoiceClickListener;
    /**
     * Source id 4, routed to navigateToMap.
     */
    @Nullable
    private final android.view.View.OnClickListener navigateToMapClickListener;
    /**
     * Source id 8, routed to cancelClicked.
     */
    @Nullable
    private final android.view.View.OnClickListener cancelClickListener;
    /**
     * Source id 3, routed to navigateToMap, the same as ids 2 and 4.
     */
    @Nullable
    private final android.view.View.OnClickListener spotAddressClickListener;
    /**
     * Source id 9, routed to supportClicked.
     */
    @Nullable
    private final android.view.View.OnClickListener supportClickListener;
    /**
     * Source id 2, routed to navigateToMap.
     */
    @Nullable
    private final android.view.View.OnClickListener spotNameClickListener;
    /**
     * Source id 1 and the only toolbar-style callback, so _internalCallbackOnButtonClicked needs
     * no switch on the id.
     */
    @Nullable
    private final com.branovex.mbuidesignkit.interoperability.widgets.toolbar.MBToolbar.OnButtonClickedListener toolbarButtonListener;
    /**
     * Source id 7, routed to onRetryPaymentClicked.
     */
    @Nullable
    private final android.view.View.OnClickListener retryPaymentClickListener;

    /**
     * mapBindings walks the root's view tree and fills a 39-slot array (indexes 0 to 38), using
     * layout tags for bound views and sViewsWithIds for the others.
     */
    public ActivityParkingTransactionDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 39, sIncludes, sViewsWithIds));
    }
    /**
     * Takes the filled array. The 18 passed to super is the number of live-data observation slots,
     * matching localFieldId 0 to 17 in onFieldChange.
     */
    private ActivityParkingTransactionDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast argument must line up with the base class constructor's parameter at the same
        // position; a wrong slot index would throw ClassCastException or bind the wrong view.
        super(bindingComponent, root, 18
            , (com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView) bindings[26]
            , (com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView) bindings[11]
            , (com.ixtatia.mbuikit.widgets.buttons.MBSecondaryButton) bindings[21]
            , (com.ixtatia.mbuikit.widgets.loadingindicators.MBLoadingSpinner) bindings[22]
            , (com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView) bindings[20]
            , (com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView) bindings[35]
            , (com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView) bindings[34]
            , (com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView) bindings[28]
            , (com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView) bindings[12]
            , (android.view.View) bindings[27]
            , (android.view.View) bindings[36]
            , (android.view.View) bindings[29]
            , (android.view.View) bindings[31]
            , (android.widget.ImageView) bindings[7]
            , (android.view.View) bindings[16]
            , (com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView) bindings[30]
            , (com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView) bindings[13]
            , (androidx.constraintlayout.widget.Group) bindings[24]
            , (com.ixtatia.mbuikit.widgets.buttons.MBPrimaryTextButton) bindings[15]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.ImageView) bindings[6]
            , (com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[25]
            , (com.ixtatia.mbuikit.widgets.buttons.MBPrimaryTextButton) bindings[17]
            , (android.widget.ImageView) bindings[37]
            , (com.ixtatia.mbuikit.widgets.buttons.MBSecondaryLoadingButton) bindings[19]
            , (com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView) bindings[18]
            , (com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView) bindings[5]
            , (com.ixtatia.mbuikit.widgets.textviews.MBSubtitle2TextView) bindings[4]
            , (com.ixtatia.mbuikit.widgets.buttons.MBSecondaryButton) bindings[23]
            , (com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView) bindings[38]
            , (com.branovex.mbuidesignkit.interoperability.widgets.toolbar.MBToolbar) bindings[1]
            , (com.ixtatia.mbuikit.widgets.textviews.MBSubtitle2TextView) bindings[14]
            , (android.view.View) bindings[33]
            , (com.ixtatia.mbuikit.widgets.textviews.MBSubtitle2TextView) bindings[32]
            );
        // Clears the tags that mapBindings used to locate the bound views, so the tag field no
        // longer holds layout data.
        this.arrivalTime.setTag(null);
        this.cancelButton.setTag(null);
        this.cancelProgress.setTag(null);
        this.cancelTitle.setTag(null);
        this.departureTime.setTag(null);
        this.dividerSpot.setTag(null);
        this.dotDivider.setTag(null);
        this.durationTime.setTag(null);
        this.group.setTag(null);
        this.invoice.setTag(null);
        this.mapContainer.setTag(null);
        // The root LinearLayout always takes slot 0 and is kept only in this class.
        this.rootContainer = (android.widget.LinearLayout) bindings[0];
        this.rootContainer.setTag(null);
        this.fetchProgress = (com.ixtatia.mbuikit.widgets.loadingindicators.MBLoadingSpinner) bindings[3];
        this.fetchProgress.setTag(null);
        this.navigateToMap.setTag(null);
        this.notice.setTag(null);
        this.noticeDivider.setTag(null);
        this.noticeIcon.setTag(null);
        this.parkingPass.setTag(null);
        this.retryPaymentButton.setTag(null);
        this.retryPaymentTitle.setTag(null);
        this.spotAddress.setTag(null);
        this.spotName.setTag(null);
        this.supportButton.setTag(null);
        this.toolbar.setTag(null);
        this.total.setTag(null);
        // Links this binding to the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        parkingPassClickListener = new com.ixtatia.mycar.generated.callback.OnClickListener(this, 6);
        // Each listener is built once and is final. The number is the source id that the callback
        // switch uses to pick the view model method.
        invoiceClickListener = new com.ixtatia.mycar.generated.callback.OnClickListener(this, 5);
        navigateToMapClickListener = new com.ixtatia.mycar.generated.callback.OnClickListener(this, 4);
        cancelClickListener = new com.ixtatia.mycar.generated.callback.OnClickListener(this, 8);
        spotAddressClickListener = new com.ixtatia.mycar.generated.callback.OnClickListener(this, 3);
        supportClickListener = new com.ixtatia.mycar.generated.callback.OnClickListener(this, 9);
        spotNameClickListener = new com.ixtatia.mycar.generated.callback.OnClickListener(this, 2);
        // The toolbar uses a different callback type whose method gets no View argument, only the
        // source id.
        toolbarButtonListener = new com.ixtatia.mycar.generated.callback.OnButtonClickedListener(this, 1);
        retryPaymentClickListener = new com.ixtatia.mycar.generated.callback.OnClickListener(this, 7);
        // Must run after all listener fields are assigned: it sets bit 19, and the first binding
        // pass uses that bit to attach the listeners to their views.
        invalidateAll();
    }

    /**
     * Replaces all pending bits with bit 19 alone. Every compute and apply mask contains 0x80000,
     * so the next pass refreshes every view and re-attaches every listener. For example, 0xc0001 &
     * 0x80000 is non-zero.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80000L;
        }
        // Schedules executeBindings rather than running it now, so several invalidations before
        // the next frame merge into one pass.
        requestRebind();
    }

    /**
     * Reports pending work whenever any bit, of any of the twenty in use, is still set in
     * mDirtyFlags.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (14 == variableId) {
            setViewModel((com.ixtatia.mycar.screen.transaction.ParkingTransactionDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The field is written before the flag is raised, so the pass that bit 18 triggers reads the
     * new model. Bit 18 is in every live-data mask but not in the listener mask 0x80000. The
     * listeners need no re-attaching because they read mViewModel when clicked.
     */
    @Override
    public void setViewModel(@Nullable com.ixtatia.mycar.screen.transaction.ParkingTransactionDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40000L;
        }
        // Tells anyone observing this binding's properties that variable 14 changed.
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot number given to updateLiveDataRegistration in executeBindings, and
     * slot n sets bit 1 << n; for example, slot 12 (notice) sets 0x1000. Unknown slots return
     * false and cause no rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsCancellationInProgress((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelAddress((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelDepartureTimeText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelEnableInvoice((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelShowParkingPass((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelShowRetryPayment((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeViewModelShowCancelSection((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeViewModelCancelTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeViewModelParkingDuration((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeViewModelEnableParkingPass((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 10 :
                return onChangeViewModelArrivalTimeText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 11 :
                return onChangeViewModelTotalPrice((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 12 :
                return onChangeViewModelNotice((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 13 :
                return onChangeViewModelSpotName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 14 :
                return onChangeViewModelToolbarTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 15 :
                return onChangeViewModelIsFetchUpdatedDataInProgress((com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean>) object, fieldId);
            case 16 :
                return onChangeViewModelShowData((com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean>) object, fieldId);
            case 17 :
                return onChangeViewModelIsRetryPaymentInProgress((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, which signals that the whole live-data value changed, marks the slot dirty
     * and returns true so a rebind follows; any other fieldId is ignored.
     */
    private boolean onChangeViewModelIsCancellationInProgress(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsCancellationInProgress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAddress(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelAddress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDepartureTimeText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelDepartureTimeText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEnableInvoice(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelEnableInvoice, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowParkingPass(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelShowParkingPass, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowRetryPayment(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelShowRetryPayment, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowCancelSection(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelShowCancelSection, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCancelTitle(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelCancelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelParkingDuration(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelParkingDuration, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEnableParkingPass(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelEnableParkingPass, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelArrivalTimeText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelArrivalTimeText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTotalPrice(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTotalPrice, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNotice(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelNotice, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSpotName(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelSpotName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelToolbarTitle(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelToolbarTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 15 sets 1 << 15, which is 0x8000. This is one of the two slots backed by
     * NonNullableLiveData rather than MutableLiveData.
     */
    private boolean onChangeViewModelIsFetchUpdatedDataInProgress(com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean> ViewModelIsFetchUpdatedDataInProgress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowData(com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean> ViewModelShowData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 17 sets 0x20000, the highest live-data bit, just below the view-model bit 0x40000.
     */
    private boolean onChangeViewModelIsRetryPaymentInProgress(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsRetryPaymentInProgress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Works in two phases. First it re-reads each value whose mask overlaps the dirty bits, then
     * it writes each view whose mask overlaps them. A compute block and its apply block share the
     * same mask, so a view is written only with a freshly computed value.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes the bits and clears them under the lock. A change that arrives during the pass
            // sets a new bit and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read once, so the whole pass works against a single view model even if
        // setViewModel runs meanwhile.
        ParkingTransactionDetailViewModel viewModel = mViewModel;
        // These defaults are never written to a view unless their compute block ran, because the
        // matching apply block is guarded by the same mask.
        int cancelProgressVisibility = 0;
        boolean invoiceEnabled = false;
        int invoiceTextColor = 0;
        int parkingPassVisibility = 0;
        int noticeVisibility = 0;
        boolean fetchUpdatedDataInProgressValue = false;
        boolean showDataValue = false;
        boolean parkingPassEnabled = false;
        int parkingPassTextColor = 0;
        int cancelSectionVisibility = 0;
        int spotNameVisibility = 0;
        boolean retryPaymentEnabled = false;
        boolean retryPaymentInProgressValue = false;
        int retryPaymentVisibility = 0;
        java.lang.String arrivalTimeValue = null;
        java.lang.String viewModelNoticeValue = null;
        java.lang.String viewModelToolbarTitleValue = null;
        java.lang.String totalPriceValue = null;
        java.lang.String viewModelParkingDurationValue = null;
        java.lang.String viewModelSpotNameValue = null;
        java.lang.String cancelTitleValue = null;
        java.lang.String viewModelAddressValue = null;
        java.lang.String viewModelDepartureTimeTextValue = null;

        // 0xfffff covers bits 0 to 19, so any pending bit leads into the compute phase.
        if ((dirtyFlags & 0xfffffL) != 0) {
            // 0xc0001 is bit 0 (the value itself) plus bit 18 (a new view model) plus bit 19
            // (invalidateAll); any of the three causes a re-read.
            if ((dirtyFlags & 0xc0001L) != 0) {
                // With no view model the live data is null, and everything derived from it falls
                // back to null or false.
                MutableLiveData<java.lang.Boolean> cancellationInProgress = viewModel != null ? viewModel.isCancellationInProgress() : null;
                // Points slot 0's observer at the current live data, so a replaced view model's
                // object is watched and the old one is dropped; null removes the observer.
                updateLiveDataRegistration(0, cancellationInProgress);
                // safeUnbox turns a null Boolean into false, so a missing model or an unset value
                // hides the cancel spinner.
                boolean cancellationInProgressValue = ViewDataBinding.safeUnbox(cancellationInProgress != null ? cancellationInProgress.getValue() : null);
                dirtyFlags |= cancellationInProgressValue ? 0x2000000L : 0x1000000L;
                // GONE rather than INVISIBLE, so the spinner takes no space in the layout while
                // hidden.
                cancelProgressVisibility = cancellationInProgressValue ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0xc0002L) != 0) {
                MutableLiveData<java.lang.String> address = viewModel != null ? viewModel.getAddress() : null;
                updateLiveDataRegistration(1, address);
                viewModelAddressValue = address != null ? address.getValue() : null;
            }
            if ((dirtyFlags & 0xc0004L) != 0) {
                MutableLiveData<java.lang.String> departureTimeText = viewModel != null ? viewModel.getDepartureTimeText() : null;
                updateLiveDataRegistration(2, departureTimeText);
                viewModelDepartureTimeTextValue = departureTimeText != null ? departureTimeText.getValue() : null;
            }
            if ((dirtyFlags & 0xc0008L) != 0) {
                MutableLiveData<java.lang.Boolean> enableInvoice = viewModel != null ? viewModel.getEnableInvoice() : null;
                updateLiveDataRegistration(3, enableInvoice);
                invoiceEnabled = ViewDataBinding.safeUnbox(enableInvoice != null ? enableInvoice.getValue() : null);
                dirtyFlags |= invoiceEnabled ? 0x20000000L : 0x10000000L;
                // Enabled invoice text uses parking_transaction_enable, disabled uses
                // grey_light_d8. Both are resolved against the invoice view's own context.
                invoiceTextColor = invoiceEnabled ? getColorFromResource(this.invoice, R.color.parking_transaction_enable) : getColorFromResource(this.invoice, R.color.grey_light_d8);
            }
            if ((dirtyFlags & 0xc0010L) != 0) {
                MutableLiveData<java.lang.Boolean> showParkingPass = viewModel != null ? viewModel.getShowParkingPass() : null;
                updateLiveDataRegistration(4, showParkingPass);
                boolean showParkingPassValue = ViewDataBinding.safeUnbox(showParkingPass != null ? showParkingPass.getValue() : null);
                dirtyFlags |= showParkingPassValue ? 0x800000000L : 0x400000000L;
                // The same flag drives both the parking pass view and its dot divider further
                // down.
                parkingPassVisibility = showParkingPassValue ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0xc0020L) != 0) {
                MutableLiveData<java.lang.Boolean> showRetryPayment = viewModel != null ? viewModel.getShowRetryPayment() : null;
                updateLiveDataRegistration(5, showRetryPayment);
                boolean showRetryPaymentValue = ViewDataBinding.safeUnbox(showRetryPayment != null ? showRetryPayment.getValue() : null);
                dirtyFlags |= showRetryPaymentValue ? 0x200000L : 0x100000L;
                retryPaymentVisibility = showRetryPaymentValue ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0xc0040L) != 0) {
                MutableLiveData<java.lang.Boolean> showCancelSection = viewModel != null ? viewModel.getShowCancelSection() : null;
                updateLiveDataRegistration(6, showCancelSection);
                boolean showCancelSectionValue = ViewDataBinding.safeUnbox(showCancelSection != null ? showCancelSection.getValue() : null);
                dirtyFlags |= showCancelSectionValue ? 0x800000L : 0x400000L;
                // One value controls both the cancel button and the cancel title.
                cancelSectionVisibility = showCancelSectionValue ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0xc0080L) != 0) {
                MutableLiveData<java.lang.String> cancelTitle = viewModel != null ? viewModel.getCancelTitle() : null;
                updateLiveDataRegistration(7, cancelTitle);
                cancelTitleValue = cancelTitle != null ? cancelTitle.getValue() : null;
            }
            if ((dirtyFlags & 0xc0100L) != 0) {
                MutableLiveData<java.lang.String> parkingDuration = viewModel != null ? viewModel.getParkingDuration() : null;
                updateLiveDataRegistration(8, parkingDuration);
                viewModelParkingDurationValue = parkingDuration != null ? parkingDuration.getValue() : null;
            }
            if ((dirtyFlags & 0xc0200L) != 0) {
                MutableLiveData<java.lang.Boolean> enableParkingPass = viewModel != null ? viewModel.getEnableParkingPass() : null;
                updateLiveDataRegistration(9, enableParkingPass);
                parkingPassEnabled = ViewDataBinding.safeUnbox(enableParkingPass != null ? enableParkingPass.getValue() : null);
                dirtyFlags |= parkingPassEnabled ? 0x80000000L : 0x40000000L;
                // Same colour rule as the invoice: true gives parking_transaction_enable, and
                // false or null gives grey_light_d8.
                parkingPassTextColor = parkingPassEnabled ? getColorFromResource(this.parkingPass, R.color.parking_transaction_enable) : getColorFromResource(this.parkingPass, R.color.grey_light_d8);
            }
            if ((dirtyFlags & 0xc0400L) != 0) {
                MutableLiveData<java.lang.String> arrivalTimeText = viewModel != null ? viewModel.getArrivalTimeText() : null;
                updateLiveDataRegistration(10, arrivalTimeText);
                arrivalTimeValue = arrivalTimeText != null ? arrivalTimeText.getValue() : null;
            }
            if ((dirtyFlags & 0xc0800L) != 0) {
                MutableLiveData<java.lang.String> totalPrice = viewModel != null ? viewModel.getTotalPrice() : null;
                updateLiveDataRegistration(11, totalPrice);
                totalPriceValue = totalPrice != null ? totalPrice.getValue() : null;
            }
            if ((dirtyFlags & 0xc1000L) != 0) {
                MutableLiveData<java.lang.String> notice = viewModel != null ? viewModel.getNotice() : null;
                updateLiveDataRegistration(12, notice);
                // The notice text also decides whether four views are shown.
                viewModelNoticeValue = notice != null ? notice.getValue() : null;
                // a null notice counts as not empty
                boolean noticeEmpty = viewModelNoticeValue != null ? viewModelNoticeValue.isEmpty() : false;
                // Worked cases: "" gives isEmpty true and GONE, "Closed" gives VISIBLE, and null
                // gives VISIBLE with no text.
                noticeVisibility = !noticeEmpty ? View.VISIBLE : View.GONE;
                dirtyFlags |= !noticeEmpty ? 0x200000000L : 0x100000000L;
            }
            if ((dirtyFlags & 0xc2000L) != 0) {
                MutableLiveData<java.lang.String> spotName = viewModel != null ? viewModel.getSpotName() : null;
                updateLiveDataRegistration(13, spotName);
                // Visibility depends on the spot name text itself, not on a separate flag.
                viewModelSpotNameValue = spotName != null ? spotName.getValue() : null;
                // a null spot name counts as not empty
                boolean spotNameEmpty = viewModelSpotNameValue != null ? viewModelSpotNameValue.isEmpty() : false;
                dirtyFlags |= !spotNameEmpty ? 0x8000000L : 0x4000000L;
                // For example, "" hides the spot name view, while "A12" or null leaves it visible.
                spotNameVisibility = !spotNameEmpty ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0xc4000L) != 0) {
                MutableLiveData<java.lang.String> toolbarTitle = viewModel != null ? viewModel.getToolbarTitle() : null;
                updateLiveDataRegistration(14, toolbarTitle);
                viewModelToolbarTitleValue = toolbarTitle != null ? toolbarTitle.getValue() : null;
            }
            // Mask 0xc8000 is bit 15 plus bits 18 and 19.
            if ((dirtyFlags & 0xc8000L) != 0) {
                NonNullableLiveData<java.lang.Boolean> fetchUpdatedDataInProgress = viewModel != null ? viewModel.isFetchUpdatedDataInProgress() : null;
                updateLiveDataRegistration(15, fetchUpdatedDataInProgress);
                fetchUpdatedDataInProgressValue = ViewDataBinding.safeUnbox(fetchUpdatedDataInProgress != null ? fetchUpdatedDataInProgress.getValue() : null);
            }
            // Mask 0xd0000 is 0x10000 + 0x40000 + 0x80000. The explicit null check gives the same
            // false result that safeUnbox gives elsewhere.
            if ((dirtyFlags & 0xd0000L) != 0) {
                NonNullableLiveData<java.lang.Boolean> showData = viewModel != null ? viewModel.getShowData() : null;
                updateLiveDataRegistration(16, showData);
                java.lang.Boolean showDataBoxed = showData != null ? showData.getValue() : null;
                showDataValue = showDataBoxed != null ? showDataBoxed : false;
            }
            // Mask 0xe0000 is 0x20000 + 0x40000 + 0x80000.
            if ((dirtyFlags & 0xe0000L) != 0) {
                MutableLiveData<java.lang.Boolean> retryPaymentInProgress = viewModel != null ? viewModel.isRetryPaymentInProgress() : null;
                updateLiveDataRegistration(17, retryPaymentInProgress);
                retryPaymentInProgressValue = ViewDataBinding.safeUnbox(retryPaymentInProgress != null ? retryPaymentInProgress.getValue() : null);
                // Enabled is the inverse of in-progress. For example, true gives a disabled button
                // showing its processing state, and false or null gives an enabled, idle button.
                retryPaymentEnabled = ViewDataBinding.safeUnbox(java.lang.Boolean.valueOf(!retryPaymentInProgressValue));
            }
        }

        if ((dirtyFlags & 0xc0400L) != 0) {
            TextViewBindingAdapter.setText(this.arrivalTime, arrivalTimeValue);
        }
        // Bit 19 alone guards this block, so the listeners are attached after invalidateAll
        // (including the constructor's call) but not after a plain setViewModel.
        if ((dirtyFlags & 0x80000L) != 0) {
            this.cancelButton.setOnClickListener(cancelClickListener);
            this.invoice.setOnClickListener(invoiceClickListener);
            this.navigateToMap.setOnClickListener(navigateToMapClickListener);
            this.parkingPass.setOnClickListener(parkingPassClickListener);
            this.retryPaymentButton.setOnClickListener(retryPaymentClickListener);
            this.spotAddress.setOnClickListener(spotAddressClickListener);
            this.spotName.setOnClickListener(spotNameClickListener);
            this.supportButton.setOnClickListener(supportClickListener);
            // The toolbar's start button goes through the separate button callback with source id
            // 1.
            this.toolbar.setStartButtonListener(toolbarButtonListener);
        }
        // Both views take the same value, so the cancel section appears or disappears as a unit.
        if ((dirtyFlags & 0xc0040L) != 0) {
            this.cancelButton.setVisibility(cancelSectionVisibility);
            this.cancelTitle.setVisibility(cancelSectionVisibility);
        }
        if ((dirtyFlags & 0xc0001L) != 0) {
            this.cancelProgress.setVisibility(cancelProgressVisibility);
        }
        if ((dirtyFlags & 0xc0080L) != 0) {
            TextViewBindingAdapter.setText(this.cancelTitle, cancelTitleValue);
        }
        if ((dirtyFlags & 0xc0004L) != 0) {
            TextViewBindingAdapter.setText(this.departureTime, viewModelDepartureTimeTextValue);
        }
        // dividerSpot, notice, noticeDivider and noticeIcon share one visibility, so an empty
        // notice removes the whole notice row, its icon and its dividers.
        if ((dirtyFlags & 0xc1000L) != 0) {
            this.dividerSpot.setVisibility(noticeVisibility);
            TextViewBindingAdapter.setText(this.notice, viewModelNoticeValue);
            this.notice.setVisibility(noticeVisibility);
            this.noticeDivider.setVisibility(noticeVisibility);
            this.noticeIcon.setVisibility(noticeVisibility);
        }
        if ((dirtyFlags & 0xc0010L) != 0) {
            // The dot divider is hidden along with the parking pass view, so no stray separator
            // remains when the pass is not offered.
            this.dotDivider.setVisibility(parkingPassVisibility);
            this.parkingPass.setVisibility(parkingPassVisibility);
        }
        if ((dirtyFlags & 0xc0100L) != 0) {
            TextViewBindingAdapter.setText(this.durationTime, viewModelParkingDurationValue);
        }
        if ((dirtyFlags & 0xd0000L) != 0) {
            // Both the data group and the map container follow showData through the shared
            // conversion helper.
            this.group.setVisibility(BindingConversionsKt.convertBooleanToVisibility(showDataValue));
            this.mapContainer.setVisibility(BindingConversionsKt.convertBooleanToVisibility(showDataValue));
        }
        if ((dirtyFlags & 0xc0008L) != 0) {
            // Enabled state and text colour are written together from the same flag, so a disabled
            // invoice always shows the grey colour.
            this.invoice.setEnabled(invoiceEnabled);
            this.invoice.setTextColor(invoiceTextColor);
        }
        if ((dirtyFlags & 0xc8000L) != 0) {
            // The fetch spinner depends only on bit 15 and the view-model bits, independent of
            // showData.
            this.fetchProgress.setVisibility(BindingConversionsKt.convertBooleanToVisibility(fetchUpdatedDataInProgressValue));
        }
        if ((dirtyFlags & 0xc0200L) != 0) {
            // As with the invoice, the enabled state and the colour come from one value and change
            // together.
            this.parkingPass.setEnabled(parkingPassEnabled);
            this.parkingPass.setTextColor(parkingPassTextColor);
        }
        if ((dirtyFlags & 0xe0000L) != 0) {
            // Both writes come from the same in-progress value, so the button is never enabled
            // while it shows processing.
            this.retryPaymentButton.setEnabled(retryPaymentEnabled);
            this.retryPaymentButton.setIsProcessing(retryPaymentInProgressValue);
        }
        if ((dirtyFlags & 0xc0020L) != 0) {
            // Visibility comes from a separate live value, so the retry section can be shown while
            // the button is in either state.
            this.retryPaymentButton.setVisibility(retryPaymentVisibility);
            this.retryPaymentTitle.setVisibility(retryPaymentVisibility);
        }
        if ((dirtyFlags & 0xc0002L) != 0) {
            TextViewBindingAdapter.setText(this.spotAddress, viewModelAddressValue);
        }
        if ((dirtyFlags & 0xc2000L) != 0) {
            // Text and visibility are written together because both come from the same spot name
            // value.
            TextViewBindingAdapter.setText(this.spotName, viewModelSpotNameValue);
            this.spotName.setVisibility(spotNameVisibility);
        }
        if ((dirtyFlags & 0xc4000L) != 0) {
            // A null title is passed straight to the toolbar when the view model or its value is
            // missing.
            this.toolbar.setToolbarTitle(viewModelToolbarTitleValue);
        }
        if ((dirtyFlags & 0xc0800L) != 0) {
            // The total is shown exactly as the view model formats it; this class does no price
            // formatting.
            TextViewBindingAdapter.setText(this.total, totalPriceValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.ixtatia.mycar.screen.transaction.ParkingTransactionDetailViewModel viewModel = mViewModel;

        // The id comes from the listener built in the constructor. Ids 2, 3 and 4 (spot name, spot
        // address and navigate) all open the map. Any other id, including 1, does nothing here.
        // With no view model every click is ignored.
        switch(sourceId) {
            // The spot name view, id 2.
            case 2: {
                // viewModel.navigateToMap()
                if (viewModel != null) {
                    viewModel.navigateToMap();
                }
                break;
            }
            // The spot address view, id 3.
            case 3: {
                // viewModel.navigateToMap()
                if (viewModel != null) {
                    viewModel.navigateToMap();
                }
                break;
            }
            // The navigate button, id 4.
            case 4: {
                // viewModel.navigateToMap()
                if (viewModel != null) {
                    viewModel.navigateToMap();
                }
                break;
            }
            // The invoice view; it is also disabled by enableInvoice, in which case it takes no
            // clicks.
            case 5: {
                // viewModel.onInvoiceClicked()
                if (viewModel != null) {
                    viewModel.onInvoiceClicked();
                }
                break;
            }
            // The parking pass view; it is gated by enableParkingPass in the same way.
            case 6: {
                // viewModel.onParkingPassClicked()
                if (viewModel != null) {
                    viewModel.onParkingPassClicked();
                }
                break;
            }
            // The retry payment button; it is disabled while retry is in progress.
            case 7: {
                // viewModel.onRetryPaymentClicked()
                if (viewModel != null) {
                    viewModel.onRetryPaymentClicked();
                }
                break;
            }
            // The cancel button, which is visible only while the cancel section is shown.
            case 8: {
                // viewModel.cancelClicked()
                if (viewModel != null) {
                    viewModel.cancelClicked();
                }
                break;
            }
            // The support button.
            case 9: {
                // viewModel.supportClicked()
                if (viewModel != null) {
                    viewModel.supportClicked();
                }
                break;
            }
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnButtonClicked(int sourceId) {
        // localize variables for thread safety
        // viewModel
        com.ixtatia.mycar.screen.transaction.ParkingTransactionDetailViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        // viewModel != null
        viewModelJavaLangObjectNull = (viewModel) != (null);
        // No check on sourceId is needed because the toolbar listener with id 1 is the only caller
        // of this method.
        if (viewModelJavaLangObjectNull) {
            // Without a view model, back presses from the toolbar are ignored.
            viewModel.onBackClicked();
        }
    }
}
