/*
 * Keeps the parking booking layout in step with a BookingViewModel. It fills in the spot, time,
 * duration, price, restriction, cancellation and terms texts, shows or hides two spinners, enables
 * the booking button, and passes taps on five views to the view model. Each of the view model's
 * fifteen LiveData values owns a slot number from 0 to 14 and a matching bit in mDirtyFlags; bit
 * 0x8000 stands for a new view model and 0x10000 for a full refresh. Setters and onFieldChange
 * only set bits and request a rebind. executeBindings later takes and clears those bits, re-reads
 * only the values whose masks match, re-registers them and writes the affected views.
 */
package com.ixtatia.ris.enterprise.mymap.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtatia.ris.enterprise.mymap.BR;
import com.ixtatia.ris.enterprise.mymap.R;

/**
 * Implementing OnClickListener.Listener lets one method, _internalCallbackOnClick, serve all five
 * click listeners built in the constructor; each listener is told apart only by the source id it
 * was created with.
 */
public class LeafpageParkingBookingBindingImpl extends LeafpageParkingBookingBinding implements com.ixtatia.ris.enterprise.mymap.generated.callback.OnClickListener.Listener {

    /**
     * Passed as null to mapBindings, so no included layouts are resolved while the root is
     * scanned.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the ids of views that carry no binding expression to their slots in the bindings array,
     * so mapBindings can place them by id. Slots 0 to 16 hold the bound views, which mapBindings
     * finds by tag, and slots 17 to 28 hold these.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Twelve entries, slots 17 to 28; with the 17 tagged slots this gives the array size of 29
        // passed to mapBindings in the public constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title, 17);
        sViewsWithIds.put(R.id.divider, 18);
        sViewsWithIds.put(R.id.parking_icon, 19);
        sViewsWithIds.put(R.id.divider_spot, 20);
        sViewsWithIds.put(R.id.divider_arrival, 21);
        sViewsWithIds.put(R.id.divider_departure, 22);
        sViewsWithIds.put(R.id.duration, 23);
        sViewsWithIds.put(R.id.divider_duration, 24);
        sViewsWithIds.put(R.id.price_title, 25);
        sViewsWithIds.put(R.id.price_inclusive_title, 26);
        sViewsWithIds.put(R.id.divider_price, 27);
        sViewsWithIds.put(R.id.booking_btn_divider, 28);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback82;
    /**
     * The listener fields mCallback80 to mCallback84 carry source ids 1 to 5 in the order of their
     * numbers. They go, in that order, on the booking button, the arrival label, the arrival time,
     * the departure label and the departure time.
     */
    private final android.view.View.OnClickListener mCallback83;
    private final android.view.View.OnClickListener mCallback84;
    private final android.view.View.OnClickListener mCallback80;
    private final android.view.View.OnClickListener mCallback81;

    /**
     * Public entry point: mapBindings walks the inflated root once and fills a 29-slot array with
     * the views it finds. The private constructor then hands those views out as fields.
     */
    public LeafpageParkingBookingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    /**
     * Takes the mapped array. Every slot cast here must hold a view of the stated type, or
     * construction fails with ClassCastException.
     */
    private LeafpageParkingBookingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 15 passed up equals the number of LiveData slots, 0 to 14, that onFieldChange
        // dispatches on. The remaining arguments pass each mapped view, picked by slot, to the
        // base class in the order its constructor declares.
        super(bindingComponent, root, 15
            , (com.ixtatia.mbuikit.widgets.buttons.MBPrimaryButton) bindings[1]
            , (com.ixtatia.mbuikit.widgets.textviews.MBBody2TextView) bindings[5]
            , (com.ixtatia.mbuikit.widgets.textviews.MBBody2TextView) bindings[6]
            , (android.view.View) bindings[28]
            , (com.ixtatia.mbuikit.widgets.loadingindicators.MBLoadingSpinner) bindings[2]
            , (com.ixtatia.mbuikit.widgets.textviews.MBBody2TextView) bindings[15]
            , (android.widget.ImageView) bindings[14]
            , (com.ixtatia.mbuikit.widgets.textviews.MBBody2TextView) bindings[7]
            , (com.ixtatia.mbuikit.widgets.textviews.MBBody2TextView) bindings[8]
            , (android.view.View) bindings[18]
            , (android.view.View) bindings[21]
            , (android.view.View) bindings[22]
            , (android.view.View) bindings[24]
            , (android.view.View) bindings[27]
            , (android.view.View) bindings[20]
            , (com.ixtatia.mbuikit.widgets.textviews.MBBody2TextView) bindings[23]
            , (com.ixtatia.mbuikit.widgets.textviews.MBBody2TextView) bindings[9]
            , (android.widget.ImageView) bindings[19]
            , (com.ixtatia.mbuikit.widgets.textviews.MBSubtitle2TextView) bindings[11]
            , (com.ixtatia.mbuikit.widgets.textviews.MBBody2TextView) bindings[26]
            , (com.ixtatia.mbuikit.widgets.loadingindicators.MBLoadingSpinner) bindings[10]
            , (com.ixtatia.mbuikit.widgets.textviews.MBSubtitle2TextView) bindings[25]
            , (com.ixtatia.mbuikit.widgets.textviews.MBBody2TextView) bindings[12]
            , (com.ixtatia.mbuikit.widgets.textviews.MBBody2TextView) bindings[13]
            , (com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView) bindings[4]
            , (com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView) bindings[3]
            , (com.ixtatia.mbuikit.widgets.textviews.MBBody2TextView) bindings[16]
            , (com.ixtatia.mbuikit.widgets.textviews.MBSubtitle1TextView) bindings[17]
            );
        // Each bound view, from slots 0 to 16, has its tag cleared once it is held in a field. The
        // tag was how mapBindings located it.
        this.bookingBtn.setTag(null);
        this.arrival.setTag(null);
        this.arrivalTime.setTag(null);
        this.bookingProgress.setTag(null);
        this.cancellationText.setTag(null);
        this.cancellationTextIcon.setTag(null);
        this.departure.setTag(null);
        this.departureTime.setTag(null);
        this.durationTime.setTag(null);
        // Slot 0 is the root ConstraintLayout. It is the one bound view kept in this class rather
        // than passed to the base constructor.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.price.setTag(null);
        this.priceProgress.setTag(null);
        this.quoteChangeReasonText.setTag(null);
        this.restrictionText.setTag(null);
        this.spotAddress.setTag(null);
        this.spotName.setTag(null);
        this.termsText.setTag(null);
        // Tags the root view with this binding object.
        setRootTag(root);
        // listeners
        mCallback82 = new com.ixtatia.ris.enterprise.mymap.generated.callback.OnClickListener(this, 3);
        mCallback83 = new com.ixtatia.ris.enterprise.mymap.generated.callback.OnClickListener(this, 4);
        mCallback84 = new com.ixtatia.ris.enterprise.mymap.generated.callback.OnClickListener(this, 5);
        mCallback80 = new com.ixtatia.ris.enterprise.mymap.generated.callback.OnClickListener(this, 1);
        mCallback81 = new com.ixtatia.ris.enterprise.mymap.generated.callback.OnClickListener(this, 2);
        // The field initializer has already set mDirtyFlags to all ones before this body runs;
        // invalidateAll replaces that with the single refresh bit, so the first pass reads every
        // value and also attaches the click listeners.
        invalidateAll();
    }

    /**
     * Overwrites the flags instead of OR-ing into them. 0x10000 is part of every read mask in
     * executeBindings (0x18001, 0x19102, 0x1c000 and the rest), so any partial bits set earlier
     * would add nothing.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Written inside the lock, the same lock executeBindings uses to take and clear
                // the flags, so the value cannot be lost between the two.
                mDirtyFlags = 0x10000L;
        }
        // Schedules a binding pass. The flags are already set at this point, so that pass sees
        // them.
        requestRebind();
    }

    /**
     * Any set bit counts as pending, even the refresh bit alone. executeBindings is the only
     * method here that sets the flags back to zero.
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
     * Generic setter used when the binding is handled by variable id. Only BR.viewModel is
     * accepted.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            // The value is cast to BookingViewModel, so another type passed under this id throws
            // ClassCastException; a null is accepted and clears the model.
            setViewModel((com.ixtatia.ris.enterprise.mymap.ui.parking.booking.BookingViewModel) variable);
        }
        else {
            // Any other id leaves the binding unchanged and reports false, which tells the caller
            // the variable does not belong to this layout.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.ixtatia.ris.enterprise.mymap.ui.parking.booking.BookingViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8000L;
        }
        // Notifies observers of this binding that the viewModel property changed, then asks for a
        // rebind. With a null model, the next pass registers every slot with null and writes null
        // texts, GONE spinners, a GONE price and a disabled button.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Called when a registered LiveData reports a change. localFieldId is the slot number that
     * executeBindings passed to updateLiveDataRegistration, so each case must stay paired with the
     * slot its value is registered under. A true return asks for a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slots 0 and 10 are cast to NonNullableLiveData and all other slots to
                // MutableLiveData. The cast has to match the type the view model returns for that
                // slot.
                return onChangeViewModelArrivalTimeText((com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelIsNoPriceValue((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelRestrictionText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelPrice((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelCancellationText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelTermsText((androidx.lifecycle.MutableLiveData<android.text.SpannableString>) object, fieldId);
            case 6 :
                return onChangeViewModelSpotName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelIsQuoteLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 8 :
                return onChangeViewModelBookingProgress((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 9 :
                return onChangeViewModelAddress((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 10 :
                return onChangeViewModelDepartureTimeText((com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.String>) object, fieldId);
            case 11 :
                return onChangeViewModelQuoteChangeReasonText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 12 :
                return onChangeViewModelIsQuoteSuccess((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 13 :
                return onChangeViewModelIsBookingNotCancellable((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 14 :
                return onChangeViewModelParkingDuration((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        // A slot id outside 0 to 14 is ignored and requests no rebind.
        return false;
    }
    /**
     * Each handler below sets one bit, 1 shifted left by its slot number: slot 0 gives 0x1, slot 9
     * gives 0x200, slot 14 gives 0x4000. It does so only when fieldId is BR._all; any other
     * fieldId returns false and leaves the flags alone.
     */
    private boolean onChangeViewModelArrivalTimeText(com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.String> ViewModelArrivalTimeText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 is only in masks 0x19102 and 0x19002. A change here re-reads isQuoteSuccess and
     * recomputes the price view's visibility, but isNoPriceValue itself is read again only when
     * the quote did not succeed.
     */
    private boolean onChangeViewModelIsNoPriceValue(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsNoPriceValue, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRestrictionText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelRestrictionText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPrice(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPrice, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCancellationText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelCancellationText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTermsText(androidx.lifecycle.MutableLiveData<android.text.SpannableString> ViewModelTermsText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSpotName(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelSpotName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 is only in mask 0x18080, which re-reads the loading flag and sets the price spinner
     * visible or gone.
     */
    private boolean onChangeViewModelIsQuoteLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsQuoteLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100 is in 0x18100, which drives the booking spinner, and also in 0x19102 and 0x19100.
     * A change in booking progress therefore also recomputes whether the booking button is
     * enabled.
     */
    private boolean onChangeViewModelBookingProgress(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelBookingProgress, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAddress(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelAddress, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDepartureTimeText(com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.String> ViewModelDepartureTimeText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x800 is only in mask 0x18800, which updates both the text and the visibility of
     * quoteChangeReasonText because both come from the same value.
     */
    private boolean onChangeViewModelQuoteChangeReasonText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelQuoteChangeReasonText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x1000 is in 0x19102, 0x19002 and 0x19100. A change in the quote result therefore
     * updates both the price visibility and the booking button state, but not the price text.
     */
    private boolean onChangeViewModelIsQuoteSuccess(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsQuoteSuccess, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2000 is only in mask 0x1a000, which sets the cancellation text colour and the
     * cancellation icon's visibility together.
     */
    private boolean onChangeViewModelIsBookingNotCancellable(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsBookingNotCancellable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4000 is only in mask 0x1c000, whose value goes unchanged into durationTime.
     */
    private boolean onChangeViewModelParkingDuration(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelParkingDuration, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs one binding pass. Each read block tests the taken flags against its own slot bit plus
     * 0x8000 and 0x10000, so a new model or a full refresh re-reads everything while a single
     * LiveData change touches only its own views. Example: a price change sets 0x8. Only mask
     * 0x18008 matches, so price is read, registered in slot 3 and written to the price view, and
     * no other block runs.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing happen in one locked step. A change reported while this pass runs
        // then sets new bits for a later pass instead of being wiped by this one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Locals start at null, false or 0 and are assigned only in blocks whose masks match. Each
        // view write below tests the same mask as the block that computed its value, so every
        // write uses a value from this pass.
        java.lang.Boolean viewModelIsNoPriceValue = null;
        java.lang.Boolean viewModelBookingProgressGet = null;
        android.text.SpannableString viewModelTermsTextGetValue = null;
        java.lang.Boolean viewModelIsQuoteSuccessGet = null;
        boolean viewModelIsQuoteSuccessGetValue = false;
        java.lang.String viewModelPriceGetValue = null;
        java.lang.Boolean viewModelIsQuoteLoadingGet = null;
        java.lang.String viewModelParkingDurationGet = null;
        int viewModelIsQuoteLoadingViewVISIBLEViewGONE = 0;
        boolean viewModelIsQuoteLoadingGetValue = false;
        java.lang.String viewModelAddressValue = null;
        java.lang.String viewModelQuoteChangeReasonTextGet = null;
        boolean viewModelQuoteChangeReasonTextGetEmptyBooleanFalseBooleanTrue = false;
        java.lang.String viewModelRestrictionTextGetValue = null;
        java.lang.String viewModelArrivalTimeTextGetValue = null;
        boolean viewModelIsBookingNotCancellableValue = false;
        boolean viewModelQuoteChangeReasonTextGetEmpty = false;
        int viewModelBookingProgressViewVISIBLEViewGONE = 0;
        java.lang.String viewModelDepartureTimeTextGetValue = null;
        java.lang.Boolean viewModelIsBookingNotCancellableGetValue = null;
        com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.String> viewModelArrivalTimeText = null;
        boolean viewModelIsNoPriceValueValue = false;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelSpotName = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsNoPriceValue1 = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelQuoteChangeReasonText = null;
        // The model is read once into a local, so the whole pass works on a single instance even
        // if setViewModel runs meanwhile.
        com.ixtatia.ris.enterprise.mymap.ui.parking.booking.BookingViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelCancellationText = null;
        com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.String> viewModelDepartureTimeText = null;
        int viewModelIsBookingNotCancellableCancellationTextAndroidColorTextWarningCancellationTextAndroidColorTextBlack1 = 0;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPrice = null;
        java.lang.String viewModelCancellationTextGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelRestrictionText = null;
        androidx.lifecycle.MutableLiveData<android.text.SpannableString> viewModelTermsText = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsQuoteLoading = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelParkingDuration = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelBookingProgress = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelAddress = null;
        java.lang.String viewModelSpotNameValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsQuoteSuccess = null;
        boolean viewModelBookingProgressGetValue = false;
        boolean viewModelBookingProgressGetValueNot = false;
        boolean viewModelIsQuoteSuccessBooleanTrueViewModelIsNoPriceValue = false;
        int viewModelIsQuoteSuccessBooleanTrueViewModelIsNoPriceValueViewVISIBLEViewGONE = 0;
        boolean viewModelIsQuoteSuccessViewModelBookingProgressGetValueNotBooleanFalse = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsBookingNotCancellable = null;

        // 0x1ffff covers the fifteen slot bits, the view-model bit and the refresh bit. The branch
        // bits from 0x20000 upward are set below only in the local copy.
        if ((dirtyFlags & 0x1ffffL) != 0) {


            // Each slot follows the same three steps: fetch the LiveData from the model, register
            // it under its slot number, then read its current value if the LiveData exists.
            // Registering null drops whatever that slot watched before.
            if ((dirtyFlags & 0x18001L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.arrivalTimeText
                        viewModelArrivalTimeText = viewModel.getArrivalTimeText();
                    }
                    // This registration is what lets a later change to arrivalTimeText reach
                    // onFieldChange as slot 0.
                    updateLiveDataRegistration(0, viewModelArrivalTimeText);


                    if (viewModelArrivalTimeText != null) {
                        // read viewModel.arrivalTimeText.getValue()
                        viewModelArrivalTimeTextGetValue = viewModelArrivalTimeText.getValue();
                    }
            }
            if ((dirtyFlags & 0x18004L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.restrictionText
                        viewModelRestrictionText = viewModel.getRestrictionText();
                    }
                    updateLiveDataRegistration(2, viewModelRestrictionText);


                    if (viewModelRestrictionText != null) {
                        // read viewModel.restrictionText.getValue()
                        viewModelRestrictionTextGetValue = viewModelRestrictionText.getValue();
                    }
            }
            if ((dirtyFlags & 0x18008L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.price
                        viewModelPrice = viewModel.getPrice();
                    }
                    updateLiveDataRegistration(3, viewModelPrice);


                    if (viewModelPrice != null) {
                        // read viewModel.price.getValue()
                        viewModelPriceGetValue = viewModelPrice.getValue();
                    }
            }
            if ((dirtyFlags & 0x18010L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.cancellationText
                        viewModelCancellationText = viewModel.getCancellationText();
                    }
                    updateLiveDataRegistration(4, viewModelCancellationText);


                    if (viewModelCancellationText != null) {
                        // read viewModel.cancellationText.getValue()
                        viewModelCancellationTextGetValue = viewModelCancellationText.getValue();
                    }
            }
            if ((dirtyFlags & 0x18020L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.termsText
                        viewModelTermsText = viewModel.getTermsText();
                    }
                    updateLiveDataRegistration(5, viewModelTermsText);


                    if (viewModelTermsText != null) {
                        // read viewModel.termsText.getValue()
                        viewModelTermsTextGetValue = viewModelTermsText.getValue();
                    }
            }
            if ((dirtyFlags & 0x18040L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.spotName
                        viewModelSpotName = viewModel.getSpotName();
                    }
                    updateLiveDataRegistration(6, viewModelSpotName);


                    if (viewModelSpotName != null) {
                        // read viewModel.spotName.getValue()
                        viewModelSpotNameValue = viewModelSpotName.getValue();
                    }
            }
            if ((dirtyFlags & 0x18080L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isQuoteLoading
                        viewModelIsQuoteLoading = viewModel.isQuoteLoading();
                    }
                    updateLiveDataRegistration(7, viewModelIsQuoteLoading);


                    if (viewModelIsQuoteLoading != null) {
                        // read viewModel.isQuoteLoading.getValue()
                        viewModelIsQuoteLoadingGet = viewModelIsQuoteLoading.getValue();
                    }


                    // safeUnbox turns a null Boolean into false, so a loading flag with no value
                    // yet hides the price spinner.
                    viewModelIsQuoteLoadingGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsQuoteLoadingGet);
                // Records the branch taken in the local flags: 0x40000 for true, 0x20000 for
                // false.
                if((dirtyFlags & 0x18080L) != 0) {
                    if(viewModelIsQuoteLoadingGetValue) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }

                    // read viewModel.isQuoteLoading.getValue() ? View.VISIBLE : View.GONE
                    viewModelIsQuoteLoadingViewVISIBLEViewGONE = ((viewModelIsQuoteLoadingGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x18100L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.bookingProgress
                        viewModelBookingProgress = viewModel.getBookingProgress();
                    }
                    updateLiveDataRegistration(8, viewModelBookingProgress);


                    if (viewModelBookingProgress != null) {
                        // read viewModel.bookingProgress.getValue()
                        viewModelBookingProgressGet = viewModelBookingProgress.getValue();
                    }


                    // A null booking progress unboxes to false, which hides the booking spinner.
                    viewModelBookingProgressGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelBookingProgressGet);
                if((dirtyFlags & 0x18100L) != 0) {
                    // Branch bits 0x400000 for true and 0x200000 for false, again only in the
                    // local copy.
                    if(viewModelBookingProgressGetValue) {
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                    }
                }

                    // read viewModel.bookingProgress.getValue() ? View.VISIBLE : View.GONE
                    viewModelBookingProgressViewVISIBLEViewGONE = ((viewModelBookingProgressGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x18200L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.address
                        viewModelAddress = viewModel.getAddress();
                    }
                    updateLiveDataRegistration(9, viewModelAddress);


                    if (viewModelAddress != null) {
                        // read viewModel.address.getValue()
                        viewModelAddressValue = viewModelAddress.getValue();
                    }
            }
            if ((dirtyFlags & 0x18400L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.departureTimeText
                        viewModelDepartureTimeText = viewModel.getDepartureTimeText();
                    }
                    updateLiveDataRegistration(10, viewModelDepartureTimeText);


                    if (viewModelDepartureTimeText != null) {
                        // read viewModel.departureTimeText.getValue()
                        viewModelDepartureTimeTextGetValue = viewModelDepartureTimeText.getValue();
                    }
            }
            // The raw value goes to the text, and an emptiness test sets the visibility flag. A
            // null value counts as not empty: null gives true, an empty string gives false and any
            // other string gives true. The flag is then passed to convertBooleanToVisibility.
            if ((dirtyFlags & 0x18800L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.quoteChangeReasonText
                        viewModelQuoteChangeReasonText = viewModel.getQuoteChangeReasonText();
                    }
                    updateLiveDataRegistration(11, viewModelQuoteChangeReasonText);


                    if (viewModelQuoteChangeReasonText != null) {
                        // read viewModel.quoteChangeReasonText.getValue()
                        viewModelQuoteChangeReasonTextGet = viewModelQuoteChangeReasonText.getValue();
                    }


                    // read viewModel.quoteChangeReasonText.getValue().isEmpty()
                    viewModelQuoteChangeReasonTextGetEmpty = (viewModelQuoteChangeReasonTextGet) != null ? viewModelQuoteChangeReasonTextGet.isEmpty() : false;
                    // read !viewModel.quoteChangeReasonText.getValue().isEmpty()
                    viewModelQuoteChangeReasonTextGetEmptyBooleanFalseBooleanTrue = !viewModelQuoteChangeReasonTextGetEmpty;
            }
            // isQuoteSuccess feeds two derived values, the price visibility and the button's
            // enabled state. This block therefore also runs when isNoPriceValue (0x2) or
            // bookingProgress (0x100) changes, not just on its own bit 0x1000.
            if ((dirtyFlags & 0x19102L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isQuoteSuccess
                        viewModelIsQuoteSuccess = viewModel.isQuoteSuccess();
                    }
                    updateLiveDataRegistration(12, viewModelIsQuoteSuccess);


                    if (viewModelIsQuoteSuccess != null) {
                        // read viewModel.isQuoteSuccess.getValue()
                        viewModelIsQuoteSuccessGet = viewModelIsQuoteSuccess.getValue();
                    }


                    // Null unboxes to false, so a quote with no result yet counts as unsuccessful.
                    viewModelIsQuoteSuccessGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsQuoteSuccessGet);
                // For the price expression, 0x100000 marks success and 0x80000 marks failure. Only
                // the failure bit makes the isNoPriceValue block below run.
                if((dirtyFlags & 0x19002L) != 0) {
                    if(viewModelIsQuoteSuccessGetValue) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }
                // For the button expression, 0x10000000 marks success and makes booking progress
                // be read again below. 0x8000000 marks failure, and then the button is disabled
                // without reading progress.
                if((dirtyFlags & 0x19100L) != 0) {
                    if(viewModelIsQuoteSuccessGetValue) {
                            dirtyFlags |= 0x10000000L;
                    }
                    else {
                            dirtyFlags |= 0x8000000L;
                    }
                }
            }
            if ((dirtyFlags & 0x1a000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isBookingNotCancellable
                        viewModelIsBookingNotCancellable = viewModel.isBookingNotCancellable();
                    }
                    updateLiveDataRegistration(13, viewModelIsBookingNotCancellable);


                    if (viewModelIsBookingNotCancellable != null) {
                        // read viewModel.isBookingNotCancellable.getValue()
                        viewModelIsBookingNotCancellableGetValue = viewModelIsBookingNotCancellable.getValue();
                    }


                    // A null value unboxes to false, which gives the black text colour and passes
                    // false to the icon's visibility conversion.
                    viewModelIsBookingNotCancellableValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsBookingNotCancellableGetValue);
                if((dirtyFlags & 0x1a000L) != 0) {
                    // Branch bits 0x1000000 for true and 0x800000 for false, in the local copy
                    // only.
                    if(viewModelIsBookingNotCancellableValue) {
                            dirtyFlags |= 0x1000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000L;
                    }
                }


                    // read viewModel.isBookingNotCancellable.getValue() ? @androidx.annotation.ColorRes(R.color.text_warning) : @androidx.annotation.ColorRes(R.color.text_black)
                    viewModelIsBookingNotCancellableCancellationTextAndroidColorTextWarningCancellationTextAndroidColorTextBlack1 = ((viewModelIsBookingNotCancellableValue) ? (getColorFromResource(cancellationText, R.color.text_warning)) : (getColorFromResource(cancellationText, R.color.text_black)));
            }
            if ((dirtyFlags & 0x1c000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.parkingDuration
                        viewModelParkingDuration = viewModel.getParkingDuration();
                    }
                    updateLiveDataRegistration(14, viewModelParkingDuration);


                    if (viewModelParkingDuration != null) {
                        // read viewModel.parkingDuration.getValue()
                        viewModelParkingDurationGet = viewModelParkingDuration.getValue();
                    }
            }
        }
        // isNoPriceValue is only read when the quote did not succeed
        if ((dirtyFlags & 0x80000L) != 0) {

                // Because this block runs only on the failure bit, slot 1 is registered again only
                // when the quote did not succeed. When the quote succeeds, whatever registration
                // an earlier pass made for slot 1 stays as it was.
                if (viewModel != null) {
                    // read viewModel.isNoPriceValue
                    viewModelIsNoPriceValue1 = viewModel.isNoPriceValue();
                }
                updateLiveDataRegistration(1, viewModelIsNoPriceValue1);


                if (viewModelIsNoPriceValue1 != null) {
                    // read viewModel.isNoPriceValue.getValue()
                    viewModelIsNoPriceValue = viewModelIsNoPriceValue1.getValue();
                }


                // Null unboxes to false. With no successful quote and no value here, the price
                // view is hidden.
                viewModelIsNoPriceValueValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsNoPriceValue);
        }
        // bookingProgress is re-read when the quote succeeded and the button state is needed
        if ((dirtyFlags & 0x10000000L) != 0) {

                // Booking progress is read again here for passes where only isQuoteSuccess
                // changed. In that case mask 0x18100 did not match, and the earlier block left the
                // local null and the slot untouched.
                if (viewModel != null) {
                    // read viewModel.bookingProgress
                    viewModelBookingProgress = viewModel.getBookingProgress();
                }
                updateLiveDataRegistration(8, viewModelBookingProgress);


                if (viewModelBookingProgress != null) {
                    // read viewModel.bookingProgress.getValue()
                    viewModelBookingProgressGet = viewModelBookingProgress.getValue();
                }


                viewModelBookingProgressGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelBookingProgressGet);
            // Repeats the spinner block's mask test and records the same branch bits in the local
            // copy.
            if((dirtyFlags & 0x18100L) != 0) {
                if(viewModelBookingProgressGetValue) {
                        dirtyFlags |= 0x400000L;
                }
                else {
                        dirtyFlags |= 0x200000L;
                }
            }

                // read !viewModel.bookingProgress.getValue()
                viewModelBookingProgressGetValueNot = !viewModelBookingProgressGetValue;
        }
        // Price visibility: a successful quote shows the price, and otherwise isNoPriceValue
        // decides. Example: success false with isNoPriceValue true gives VISIBLE, and both false
        // gives GONE.
        if ((dirtyFlags & 0x19002L) != 0) {

                // read viewModel.isQuoteSuccess.getValue() ? true : viewModel.isNoPriceValue.getValue()
                viewModelIsQuoteSuccessBooleanTrueViewModelIsNoPriceValue = ((viewModelIsQuoteSuccessGetValue) ? (true) : (viewModelIsNoPriceValueValue));
            // Branch bits 0x4000000 for visible and 0x2000000 for gone, local only.
            if((dirtyFlags & 0x19002L) != 0) {
                if(viewModelIsQuoteSuccessBooleanTrueViewModelIsNoPriceValue) {
                        dirtyFlags |= 0x4000000L;
                }
                else {
                        dirtyFlags |= 0x2000000L;
                }
            }

                // read (viewModel.isQuoteSuccess.getValue() ? true : viewModel.isNoPriceValue.getValue()) ? View.VISIBLE : View.GONE
                viewModelIsQuoteSuccessBooleanTrueViewModelIsNoPriceValueViewVISIBLEViewGONE = ((viewModelIsQuoteSuccessBooleanTrueViewModelIsNoPriceValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // The button is enabled only when the quote succeeded and no booking is in progress.
        // Example: success true with progress false gives true, success true with progress true
        // gives false, and success false gives false whatever the progress.
        if ((dirtyFlags & 0x19100L) != 0) {

                // read viewModel.isQuoteSuccess.getValue() ? !viewModel.bookingProgress.getValue() : false
                viewModelIsQuoteSuccessViewModelBookingProgressGetValueNotBooleanFalse = ((viewModelIsQuoteSuccessGetValue) ? (viewModelBookingProgressGetValueNot) : (false));
        }
        if ((dirtyFlags & 0x19100L) != 0) {

            this.bookingBtn.setEnabled(viewModelIsQuoteSuccessViewModelBookingProgressGetValueNotBooleanFalse);
        }
        // Only the full-refresh bit attaches the listeners; a new model (0x8000) does not need to,
        // because each click reads mViewModel at the moment it happens.
        if ((dirtyFlags & 0x10000L) != 0) {

            this.bookingBtn.setOnClickListener(mCallback80);
            this.arrival.setOnClickListener(mCallback81);
            this.arrivalTime.setOnClickListener(mCallback82);
            this.departure.setOnClickListener(mCallback83);
            this.departureTime.setOnClickListener(mCallback84);
        }
        // From here each view write tests the same mask as the block that produced its value, so a
        // single change updates only the views that depend on it.
        if ((dirtyFlags & 0x18001L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.arrivalTime, viewModelArrivalTimeTextGetValue);
        }
        if ((dirtyFlags & 0x18100L) != 0) {

            this.bookingProgress.setVisibility(viewModelBookingProgressViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x18010L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cancellationText, viewModelCancellationTextGetValue);
        }
        if ((dirtyFlags & 0x1a000L) != 0) {

            // Colour and icon share one value. True gives text_warning and
            // convertBooleanToVisibility(true) for the icon; false gives text_black and
            // convertBooleanToVisibility(false).
            this.cancellationText.setTextColor(viewModelIsBookingNotCancellableCancellationTextAndroidColorTextWarningCancellationTextAndroidColorTextBlack1);
            this.cancellationTextIcon.setVisibility(com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt.convertBooleanToVisibility(viewModelIsBookingNotCancellableValue));
        }
        if ((dirtyFlags & 0x18400L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.departureTime, viewModelDepartureTimeTextGetValue);
        }
        if ((dirtyFlags & 0x1c000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.durationTime, viewModelParkingDurationGet);
        }
        if ((dirtyFlags & 0x18008L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.price, viewModelPriceGetValue);
        }
        // Price text (0x18008) and price visibility (0x19002) have separate masks. A price change
        // alone leaves visibility as it is, and a change in the quote result leaves the text as it
        // is.
        if ((dirtyFlags & 0x19002L) != 0) {

            this.price.setVisibility(viewModelIsQuoteSuccessBooleanTrueViewModelIsNoPriceValueViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x18080L) != 0) {

            this.priceProgress.setVisibility(viewModelIsQuoteLoadingViewVISIBLEViewGONE);
        }
        // Text and visibility are written together because both come from the single value read in
        // mask 0x18800.
        if ((dirtyFlags & 0x18800L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.quoteChangeReasonText, viewModelQuoteChangeReasonTextGet);
            this.quoteChangeReasonText.setVisibility(com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt.convertBooleanToVisibility(viewModelQuoteChangeReasonTextGetEmptyBooleanFalseBooleanTrue));
        }
        if ((dirtyFlags & 0x18004L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.restrictionText, viewModelRestrictionTextGetValue);
        }
        if ((dirtyFlags & 0x18200L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.spotAddress, viewModelAddressValue);
        }
        if ((dirtyFlags & 0x18040L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.spotName, viewModelSpotNameValue);
        }
        if ((dirtyFlags & 0x18020L) != 0) {

            // termsText holds a SpannableString, so it goes through
            // ParkingBinding.setSpannableText instead of the plain text adapter.
            com.ixtatia.ris.enterprise.mymap.utils.ParkingBinding.setSpannableText(this.termsText, viewModelTermsTextGetValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Dispatches a click by the source id fixed when its listener was built. Each case copies
        // mViewModel to a local and does nothing when it is null, so a click before a model is
        // set, or after it is cleared, has no effect.
        switch(sourceId) {
            // Id 1 comes from the booking button and calls requestBooking.
            case 1: {
                // localize variables for thread safety
                com.ixtatia.ris.enterprise.mymap.ui.parking.booking.BookingViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.requestBooking();
                }
                break;
            }
            // Ids 2 and 3, from the arrival label and the arrival time view, both call
            // onArrivalDateTimeClicked, so either tap has the same effect.
            case 2: {
                // localize variables for thread safety
                com.ixtatia.ris.enterprise.mymap.ui.parking.booking.BookingViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onArrivalDateTimeClicked();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                com.ixtatia.ris.enterprise.mymap.ui.parking.booking.BookingViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onArrivalDateTimeClicked();
                }
                break;
            }
            // Ids 4 and 5, from the departure label and the departure time view, both call
            // onDepartureDateTimeClicked.
            case 4: {
                // localize variables for thread safety
                com.ixtatia.ris.enterprise.mymap.ui.parking.booking.BookingViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onDepartureDateTimeClicked();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                com.ixtatia.ris.enterprise.mymap.ui.parking.booking.BookingViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onDepartureDateTimeClicked();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
