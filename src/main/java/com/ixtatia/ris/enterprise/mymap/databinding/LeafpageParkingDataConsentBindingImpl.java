/*
 * Binds a ParkingDataConsentViewModel to a data-consent layout. It shows the name, email,
 * licence-plate and address values with their warning icons, a terms switch and several progress
 * indicators, and it forwards taps on those rows to the view model. Twelve LiveData values from
 * the view model are observed in slots 0 to 11: a change in slot n sets bit 1<<n in mDirtyFlags,
 * setViewModel sets 0x1000 and invalidateAll sets 0x2000. executeBindings takes and clears those
 * bits under the object lock, recomputes only the values whose mask matches, then pushes them to
 * the views. Click listeners are attached on a full invalidation and look up the view model only
 * when tapped.
 */
package com.ixtatia.ris.enterprise.mymap.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import com.ixtatia.ris.enterprise.mymap.BR;
import com.ixtatia.ris.enterprise.mymap.R;
import com.ixtatia.ris.enterprise.mymap.ui.parking.onboarding.leafpage.dataconsent.ParkingDataConsentViewModel;
import com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData;

/**
 * Implements the OnClickListener.Listener interface so each of the twelve listener objects built
 * in the constructor can call back into _internalCallbackOnClick with its own source id.
 */
public class LeafpageParkingDataConsentBindingImpl extends LeafpageParkingDataConsentBinding implements com.ixtatia.ris.enterprise.mymap.generated.callback.OnClickListener.Listener {

    /**
     * There are no included layouts, so sIncludes stays null and mapBindings receives no include
     * information.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the ids of views that have no binding expressions to slots 22 to 40 of the bindings
        // array; slots 0 to 21 are filled with views found through their binding tags instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.txt_leaf_page_title, 22);
        sViewsWithIds.put(R.id.title_divider, 23);
        // scrollView lands in slot 24, which the constructor casts to NestedScrollView, so the
        // view with this id must be that class or construction throws ClassCastException.
        sViewsWithIds.put(R.id.scrollView, 24);
        sViewsWithIds.put(R.id.txt_personal_data_title, 25);
        sViewsWithIds.put(R.id.view_personal_data_divider, 26);
        sViewsWithIds.put(R.id.txt_user_info, 27);
        sViewsWithIds.put(R.id.view_item_divider, 28);
        sViewsWithIds.put(R.id.view_email_divider, 29);
        sViewsWithIds.put(R.id.view_license_divider, 30);
        // tariff_divider goes to slot 31, which the constructor passes on as an ImageView, so the
        // view with this id must be an ImageView for the cast to succeed.
        sViewsWithIds.put(R.id.tariff_divider, 31);
        sViewsWithIds.put(R.id.manage_access_title, 32);
        sViewsWithIds.put(R.id.manage_access_title_divider, 33);
        // rl_data_consent_container goes to slot 34, which the constructor casts to RecyclerView.
        sViewsWithIds.put(R.id.rl_data_consent_container, 34);
        sViewsWithIds.put(R.id.details_shadow_divider, 35);
        sViewsWithIds.put(R.id.details_title, 36);
        sViewsWithIds.put(R.id.details_divider, 37);
        sViewsWithIds.put(R.id.details_text, 38);
        sViewsWithIds.put(R.id.txt_toc_title, 39);
        // txt_toc_disclaimer takes slot 40, the highest index, which is why mapBindings is asked
        // for 41 entries.
        sViewsWithIds.put(R.id.txt_toc_disclaimer, 40);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * mboundView1 is the loading spinner in slot 1, and its visibility follows
     * isUpdateDataInProgress; mboundView0 just above it is the root ConstraintLayout in slot 0.
     */
    @NonNull
    private final com.ixtatia.mbuikit.widgets.loadingindicators.MBLoadingSpinner mboundView1;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback27;
    /**
     * Each callback field holds a listener built with a source id from 1 to 12, and the number in
     * the field name is that id plus 23: mCallback24 has id 1 and mCallback35 has id 12.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback30;
    @Nullable
    private final android.view.View.OnClickListener mCallback28;
    @Nullable
    private final android.view.View.OnClickListener mCallback32;
    @Nullable
    private final android.view.View.OnClickListener mCallback31;
    @Nullable
    private final android.view.View.OnClickListener mCallback25;
    @Nullable
    private final android.view.View.OnClickListener mCallback26;
    @Nullable
    private final android.view.View.OnClickListener mCallback35;
    @Nullable
    private final android.view.View.OnClickListener mCallback24;
    @Nullable
    private final android.view.View.OnClickListener mCallback33;
    @Nullable
    private final android.view.View.OnClickListener mCallback29;
    @Nullable
    private final android.view.View.OnClickListener mCallback34;

    /**
     * mapBindings walks the root view hierarchy and fills a 41-entry array (slots 0 to 40) before
     * the private constructor casts each entry to its view type.
     */
    public LeafpageParkingDataConsentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 41, sIncludes, sViewsWithIds));
    }
    private LeafpageParkingDataConsentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 12 passed here is the number of observable slots, matching LiveData indexes 0 to 11
        // used by updateLiveDataRegistration and onFieldChange. The remaining arguments hand the
        // superclass its named view fields in declaration order, and each cast must match the real
        // view class at that slot.
        super(bindingComponent, root, 12
            , (android.widget.ImageView) bindings[15]
            , (android.view.View) bindings[37]
            , (android.widget.ImageView) bindings[35]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[36]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[19]
            , (com.ixtatia.mbuikit.widgets.loadingindicators.MBLoadingSpinner) bindings[14]
            , (android.widget.ImageView) bindings[10]
            , (com.ixtatia.mbuikit.widgets.textviews.MBOverlineTextView) bindings[32]
            , (android.view.View) bindings[33]
            , (com.ixtatia.mbuikit.widgets.loadingindicators.MBLoadingSpinner) bindings[21]
            , (android.widget.ImageView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[34]
            , (androidx.core.widget.NestedScrollView) bindings[24]
            , (com.ixtatia.mbuikit.widgets.switches.MBSwitch) bindings[20]
            , (android.widget.ImageView) bindings[31]
            , (android.view.View) bindings[23]
            , (com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView) bindings[16]
            , (com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView) bindings[17]
            , (com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView) bindings[7]
            , (com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView) bindings[8]
            , (com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView) bindings[11]
            , (com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView) bindings[12]
            , (com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView) bindings[3]
            , (com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView) bindings[4]
            , (com.ixtatia.mbuikit.widgets.textviews.MBSubtitle1TextView) bindings[22]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[27]
            , (android.view.View) bindings[29]
            , (android.view.View) bindings[28]
            , (android.view.View) bindings[30]
            , (android.view.View) bindings[26]
            );
        // Clears the layout tags that mapBindings used to find this slot-0-to-21 view; the same is
        // done for every tagged view below.
        this.addressWarningIcon.setTag(null);
        this.emailWarningIcon.setTag(null);
        this.imgAddressInfo.setTag(null);
        this.imgEmailInfo.setTag(null);
        this.imgLicenseInfo.setTag(null);
        this.imgNameInfo.setTag(null);
        this.imgTermsWarningIcon.setTag(null);
        this.licenseUpdate.setTag(null);
        this.licenseWarningIcon.setTag(null);
        this.manageAccessTitleDividerProgress.setTag(null);
        // The root layout and the first spinner are kept in this class's own fields because the
        // superclass constructor does not receive them.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.ixtatia.mbuikit.widgets.loadingindicators.MBLoadingSpinner) bindings[1];
        this.mboundView1.setTag(null);
        this.nameWarningIcon.setTag(null);
        this.switchToc.setTag(null);
        this.tvAddressLabel.setTag(null);
        this.tvAddressValue.setTag(null);
        this.tvEmailLabel.setTag(null);
        this.tvEmailValue.setTag(null);
        this.tvLicenseLabel.setTag(null);
        this.tvLicenseValue.setTag(null);
        this.tvNameLabel.setTag(null);
        this.tvNameValue.setTag(null);
        // Ties this binding object to the root view so the binding can be looked up from that view
        // later.
        setRootTag(root);
        // listeners
        mCallback27 = new com.ixtatia.ris.enterprise.mymap.generated.callback.OnClickListener(this, 4);
        // The ids given to the listeners decide the case taken in _internalCallbackOnClick; the
        // order in which the fields are built does not matter.
        mCallback30 = new com.ixtatia.ris.enterprise.mymap.generated.callback.OnClickListener(this, 7);
        mCallback28 = new com.ixtatia.ris.enterprise.mymap.generated.callback.OnClickListener(this, 5);
        mCallback32 = new com.ixtatia.ris.enterprise.mymap.generated.callback.OnClickListener(this, 9);
        mCallback31 = new com.ixtatia.ris.enterprise.mymap.generated.callback.OnClickListener(this, 8);
        mCallback25 = new com.ixtatia.ris.enterprise.mymap.generated.callback.OnClickListener(this, 2);
        mCallback26 = new com.ixtatia.ris.enterprise.mymap.generated.callback.OnClickListener(this, 3);
        mCallback35 = new com.ixtatia.ris.enterprise.mymap.generated.callback.OnClickListener(this, 12);
        mCallback24 = new com.ixtatia.ris.enterprise.mymap.generated.callback.OnClickListener(this, 1);
        mCallback33 = new com.ixtatia.ris.enterprise.mymap.generated.callback.OnClickListener(this, 10);
        mCallback29 = new com.ixtatia.ris.enterprise.mymap.generated.callback.OnClickListener(this, 6);
        mCallback34 = new com.ixtatia.ris.enterprise.mymap.generated.callback.OnClickListener(this, 11);
        // Runs last, after every view field and listener exists, because the pass it schedules
        // touches all of them. Setting 0x2000 makes the first executeBindings run every data block
        // and also attach the click listeners, which only happens when 0x2000 is set.
        invalidateAll();
    }

    /**
     * Sets exactly 0x2000 instead of OR-ing it in. That is enough because every mask tested in
     * executeBindings includes 0x2000, so one bit forces a full recompute plus listener wiring.
     */
    @Override
    public void invalidateAll() {
        // mDirtyFlags is written from LiveData callbacks and setViewModel, and read and cleared in
        // executeBindings, so every access goes through this object's lock.
        synchronized(this) {
                // Overwrites the all-ones start value of mDirtyFlags, and any partial bits already
                // set, with the single full-invalidate bit.
                mDirtyFlags = 0x2000L;
        }
        // Asks the base class to schedule executeBindings; no view is changed inside this call.
        requestRebind();
    }

    /**
     * Reports true while any dirty bit is still set; this binding has no nested bindings, so its
     * own flags are the whole answer.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checked under the lock so a bit set by another thread is seen before the answer is
            // given.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Generic entry point used when the variable id is only known at run time; only BR.viewModel
     * is recognised.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // A non-null object of another class passed for BR.viewModel fails the cast here with
        // ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((com.ixtatia.ris.enterprise.mymap.ui.parking.onboarding.leafpage.dataconsent.ParkingDataConsentViewModel) variable);
        }
        else {
            // Any other variable id leaves all state untouched and reports false so the caller
            // knows the id does not belong to this layout.
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Passing null is allowed: the next pass then sees no view model and fills every view from the
     * default locals in executeBindings.
     */
    @Override
    public void setViewModel(@Nullable com.ixtatia.ris.enterprise.mymap.ui.parking.onboarding.leafpage.dataconsent.ParkingDataConsentViewModel ViewModel) {
        // The field is stored before the dirty bit is raised, so the pass that the bit schedules
        // reads the new instance.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Every data mask in executeBindings contains 0x1000, so all twelve values are re-read
            // and their LiveData re-registered. The listener block, which tests only 0x2000, is
            // skipped, because the listeners fetch mViewModel when tapped.
            mDirtyFlags |= 0x1000L;
        }
        // Tells observers of this binding's viewModel property that it changed.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Called when an observed LiveData in slot localFieldId emits. The slot numbers are the ones
     * given to updateLiveDataRegistration in executeBindings, so the casts here must agree with
     * the types registered there. A true result means a dirty bit was set and the base class
     * should schedule a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is isUpdateDataInProgress; the cases that follow keep the same slot order
                // as the registration calls in executeBindings.
                return onChangeViewModelIsUpdateDataInProgress((com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelIsNameValid((com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelAddressText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelIsTermsAccepted((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelSaveInProgress((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelEmailText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelIsEmailValid((com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeViewModelIsAddressValid((com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean>) object, fieldId);
            case 8 :
                return onChangeViewModelIsLicensePlateIsValid((com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean>) object, fieldId);
            case 9 :
                return onChangeViewModelLicensePlateUpdateInProgress((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 10 :
                return onChangeViewModelNameText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 11 :
                return onChangeViewModelLicensePlateText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        // Slot ids outside 0 to 11 match no case and cause no rebind.
        return false;
    }
    /**
     * Only a BR._all notification marks bit 0x1 and returns true; any other field id is ignored.
     * Each handler below works the same way with its own bit, doubling from 0x2 for slot 1 up to
     * 0x800 for slot 11.
     */
    private boolean onChangeViewModelIsUpdateDataInProgress(com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean> ViewModelIsUpdateDataInProgress, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                // Bit 0x1 is tested by the 0x3001 masks in executeBindings, which drive the
                // full-screen spinner in mboundView1.
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsNameValid(com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean> ViewModelIsNameValid, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                // Bit 0x2 reaches only the name warning icon, through the 0x3002 masks.
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAddressText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelAddressText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                // Bit 0x4 is part of 0x3c24 as well as 0x3004, so an address change also re-reads
                // noInformationText before recolouring the address value.
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsTermsAccepted(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsTermsAccepted, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                // Bit 0x8 drives both the terms warning icon and the switch's checked state.
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSaveInProgress(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelSaveInProgress, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                // Bit 0x10 drives three outputs: the progress divider, and the switch's enabled
                // state and visibility.
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEmailText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelEmailText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                // Bit 0x20 re-reads the email text and noInformationText and recolours
                // tvEmailValue.
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsEmailValid(com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean> ViewModelIsEmailValid, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                // Bit 0x40 toggles only the email warning icon.
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsAddressValid(com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean> ViewModelIsAddressValid, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                // Bit 0x80 toggles only the address warning icon.
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsLicensePlateIsValid(com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean> ViewModelIsLicensePlateIsValid, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                // Bit 0x100 toggles only the licence-plate warning icon.
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLicensePlateUpdateInProgress(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelLicensePlateUpdateInProgress, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                // Bit 0x200 switches the licenseUpdate spinner between VISIBLE and INVISIBLE.
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNameText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelNameText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                // Bit 0x400 re-reads the name text and recolours tvNameValue.
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLicensePlateText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelLicensePlateText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                // Bit 0x800, the highest slot bit, re-reads the licence-plate text and recolours
                // tvLicenseValue.
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs in two phases: first every view-model read whose mask matches fills a set of locals,
     * then each view is updated from those locals under the same mask. Reads that are skipped
     * leave their locals at defaults, but the matching update is skipped too, so a view never
     * receives a default it was not meant to get.
     */
    @Override
    protected void executeBindings() {
        // Works on a local copy of the flags so the marker bits set below never reach the shared
        // field.
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags in one locked step means a LiveData change that arrives
            // during this pass sets a fresh bit in mDirtyFlags and triggers another pass instead
            // of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads mViewModel once so the whole pass uses one instance even if setViewModel runs at
        // the same time.
        ParkingDataConsentViewModel viewModel = mViewModel;
        // These locals start as null, false or 0; when viewModel is null, these defaults are what
        // reaches the views.
        java.lang.String viewModelNoInformationText = null;
        NonNullableLiveData<java.lang.Boolean> viewModelIsUpdateDataInProgress = null;
        boolean safeUnboxViewModelIsUpdateDataInProgress = false;
        NonNullableLiveData<java.lang.Boolean> viewModelIsNameValid = null;
        int viewModelIsNameValidViewGONEViewVISIBLE = 0;
        MutableLiveData<java.lang.String> viewModelAddressText = null;
        java.lang.String viewModelAddressTextGetValue = null;
        // Colour locals hold resolved colour ints from getColorFromResource, not resource ids, so
        // setTextColor can take them directly.
        int viewModelTvAddressValueAndroidColorRedViewModelTvAddressValueAndroidColorMbTextColorPrimaryTvAddressValueAndroidColorMbTextColorPrimaryViewModelTvAddressValueAndroidColorRed = 0;
        MutableLiveData<java.lang.Boolean> viewModelIsTermsAccepted = null;
        boolean safeUnboxViewModelIsTermsAccepted = false;
        int viewModelIsTermsAcceptedViewVISIBLEViewGONE = 0;
        MutableLiveData<java.lang.Boolean> viewModelSaveInProgress = null;
        int viewModelSaveInProgressViewVISIBLEViewGONE = 0;
        int viewModelSaveInProgressViewINVISIBLEViewVISIBLE = 0;
        boolean safeUnboxViewModelIsSaveInProgressInverse = false;
        MutableLiveData<java.lang.String> viewModelEmailText = null;
        java.lang.String viewModelEmailTextGetValue = null;
        int viewModelTvEmailValueAndroidColorRedViewModelTvEmailValueAndroidColorMbTextColorPrimaryTvEmailValueAndroidColorMbTextColorPrimaryViewModelTvEmailValueAndroidColorRed = 0;
        NonNullableLiveData<java.lang.Boolean> viewModelIsEmailValid = null;
        int viewModelIsEmailValidViewGONEViewVISIBLE = 0;
        NonNullableLiveData<java.lang.Boolean> viewModelIsAddressValid = null;
        int viewModelIsAddressValidViewGONEViewVISIBLE = 0;
        NonNullableLiveData<java.lang.Boolean> viewModelIsLicensePlateIsValid = null;
        int viewModelLicensePlateWarningIconViewVISIBLEViewGONE = 0;
        MutableLiveData<java.lang.Boolean> viewModelLicensePlateUpdateInProgress = null;
        int viewModelLicensePlateUpdateInProgressViewVISIBLEViewINVISIBLE = 0;
        MutableLiveData<java.lang.String> viewModelNameText = null;
        java.lang.String viewModelNameTextGetValue = null;
        int viewModelTvNameValueAndroidColorMbTextColorPrimaryViewModelTvNameValueAndroidColorRedTvNameValueAndroidColorMbTextColorPrimaryTvNameValueAndroidColorRed = 0;
        MutableLiveData<java.lang.String> viewModelLicensePlateText = null;
        java.lang.String viewModelLicensePlateTextGetValue = null;
        int viewModelTvLicenseValueAndroidColorRedViewModelTvLicenseValueAndroidColorMbTextColorPrimaryTvLicenseValueAndroidColorMbTextColorPrimaryTvLicenseValueAndroidColorRed = 0;

        // 0x3fff covers bits 0x1 through 0x2000: the twelve LiveData slots, the view-model bit and
        // the full-invalidate bit.
        if ((dirtyFlags & 0x3fffL) != 0) {


            // 0x3c24 is 0x2000 | 0x1000 | 0x800 | 0x400 | 0x20 | 0x4, the four text slots
            // (address, email, name, licence plate) plus the two global bits. noInformationText()
            // is therefore fetched whenever any text block below runs, because each of their masks
            // is a subset of this one.
            if ((dirtyFlags & 0x3c24L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.noInformationText()
                        viewModelNoInformationText = viewModel.noInformationText();
                    }
            }
            // Each block tests its own slot bit plus 0x3000. For example, with dirtyFlags equal to
            // 0x1 only this block and the mboundView1 update further down run.
            if ((dirtyFlags & 0x3001L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isUpdateDataInProgress
                        viewModelIsUpdateDataInProgress = viewModel.isUpdateDataInProgress();
                    }
                    // Re-registering slot 0 on every run of this block keeps the observer attached
                    // to whichever LiveData instance the current view model returns.
                    updateLiveDataRegistration(0, viewModelIsUpdateDataInProgress);


                    // read viewModel.isUpdateDataInProgress.getValue()
                    safeUnboxViewModelIsUpdateDataInProgress = ViewDataBinding.safeUnbox(viewModelIsUpdateDataInProgress != null ? viewModelIsUpdateDataInProgress.getValue() : null);
            }
            if ((dirtyFlags & 0x3002L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isNameValid
                        viewModelIsNameValid = viewModel.isNameValid();
                    }
                    updateLiveDataRegistration(1, viewModelIsNameValid);


                    // read viewModel.isNameValid.getValue()
                    boolean safeUnboxViewModelIsNameValid = ViewDataBinding.safeUnbox(viewModelIsNameValid != null ? viewModelIsNameValid.getValue() : null);
                // The bits set here lie above 0x3fff and only record in the local copy which
                // branch was chosen; the view updates below test masks within 0x3fff, so these
                // bits do not change what is applied.
                if((dirtyFlags & 0x3002L) != 0) {
                    if(safeUnboxViewModelIsNameValid) {
                            dirtyFlags |= 0x10000000L;
                    }
                    else {
                            dirtyFlags |= 0x20000000L;
                    }
                }
                    // read viewModel.isNameValid.getValue() ? View.GONE : View.VISIBLE
                    viewModelIsNameValidViewGONEViewVISIBLE = safeUnboxViewModelIsNameValid ? View.GONE : View.VISIBLE;
            }
            if ((dirtyFlags & 0x3004L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.addressText
                        viewModelAddressText = viewModel.getAddressText();
                    }
                    // Slot 2 ties addressText to onChangeViewModelAddressText, which raises bit
                    // 0x4.
                    updateLiveDataRegistration(2, viewModelAddressText);


                    if (viewModelAddressText != null) {
                        // read viewModel.addressText.getValue()
                        viewModelAddressTextGetValue = viewModelAddressText.getValue();
                    }

                    // read viewModel.addressText.getValue() != viewModel.noInformationText()
                    boolean viewModelAddressTextGetValueViewModelNoInformationText = (viewModelAddressTextGetValue) != (viewModelNoInformationText);
                if((dirtyFlags & 0x3004L) != 0) {
                    if(viewModelAddressTextGetValueViewModelNoInformationText) {
                            dirtyFlags |= 0x200000000L;
                    }
                    else {
                            dirtyFlags |= 0x100000000L;
                    }
                }
                    // read viewModel.addressText.getValue() != viewModel.noInformationText() ? @color/mb_text_color_primary : @color/red
                    viewModelTvAddressValueAndroidColorRedViewModelTvAddressValueAndroidColorMbTextColorPrimaryTvAddressValueAndroidColorMbTextColorPrimaryViewModelTvAddressValueAndroidColorRed = viewModelAddressTextGetValueViewModelNoInformationText ? getColorFromResource(tvAddressValue, R.color.mb_text_color_primary) : getColorFromResource(tvAddressValue, R.color.red);
            }
            if ((dirtyFlags & 0x3008L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isTermsAccepted
                        viewModelIsTermsAccepted = viewModel.isTermsAccepted();
                    }
                    // Slot 3 ties isTermsAccepted to bit 0x8.
                    updateLiveDataRegistration(3, viewModelIsTermsAccepted);


                    // read viewModel.isTermsAccepted.getValue()
                    safeUnboxViewModelIsTermsAccepted = ViewDataBinding.safeUnbox(viewModelIsTermsAccepted != null ? viewModelIsTermsAccepted.getValue() : null);
                if((dirtyFlags & 0x3008L) != 0) {
                    if(safeUnboxViewModelIsTermsAccepted) {
                            dirtyFlags |= 0x4000000L;
                    }
                    else {
                            dirtyFlags |= 0x8000000L;
                    }
                }


                    // read !viewModel.isTermsAccepted.getValue() ? View.VISIBLE : View.GONE
                    viewModelIsTermsAcceptedViewVISIBLEViewGONE = !safeUnboxViewModelIsTermsAccepted ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x3010L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.saveInProgress
                        viewModelSaveInProgress = viewModel.getSaveInProgress();
                    }
                    // Slot 4 ties saveInProgress to bit 0x10.
                    updateLiveDataRegistration(4, viewModelSaveInProgress);


                    // read viewModel.saveInProgress.getValue()
                    boolean safeUnboxViewModelSaveInProgress = ViewDataBinding.safeUnbox(viewModelSaveInProgress != null ? viewModelSaveInProgress.getValue() : null);
                if((dirtyFlags & 0x3010L) != 0) {
                    if(safeUnboxViewModelSaveInProgress) {
                            // Two marker bits are set at once because saveInProgress feeds two
                            // separate visibility values below.
                            dirtyFlags |= 0x80020000L;
                    }
                    else {
                            dirtyFlags |= 0x40010000L;
                    }
                }


                    // read viewModel.saveInProgress.getValue() ? View.VISIBLE : View.GONE
                    viewModelSaveInProgressViewVISIBLEViewGONE = safeUnboxViewModelSaveInProgress ? View.VISIBLE : View.GONE;
                    // read viewModel.saveInProgress.getValue() ? View.INVISIBLE : View.VISIBLE
                    viewModelSaveInProgressViewINVISIBLEViewVISIBLE = safeUnboxViewModelSaveInProgress ? View.INVISIBLE : View.VISIBLE;
                    // read !viewModel.saveInProgress.getValue()
                    safeUnboxViewModelIsSaveInProgressInverse = ViewDataBinding.safeUnbox(!safeUnboxViewModelSaveInProgress);
            }
            // Worked case: an email text change sets only 0x20. It matches 0x3c24 (placeholder
            // re-read) and 0x3020 (this block and the email update at the end), and no other
            // block.
            if ((dirtyFlags & 0x3020L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.emailText
                        viewModelEmailText = viewModel.getEmailText();
                    }
                    // Slot 5 ties emailText to bit 0x20.
                    updateLiveDataRegistration(5, viewModelEmailText);


                    if (viewModelEmailText != null) {
                        // read viewModel.emailText.getValue()
                        viewModelEmailTextGetValue = viewModelEmailText.getValue();
                    }

                    // read viewModel.emailText.getValue() != viewModel.noInformationText()
                    boolean viewModelEmailTextGetValueViewModelNoInformationText = (viewModelEmailTextGetValue) != (viewModelNoInformationText);
                if((dirtyFlags & 0x3020L) != 0) {
                    if(viewModelEmailTextGetValueViewModelNoInformationText) {
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                    }
                }


                    // read viewModel.emailText.getValue() != viewModel.noInformationText() ? @color/mb_text_color_primary : @color/red
                    viewModelTvEmailValueAndroidColorRedViewModelTvEmailValueAndroidColorMbTextColorPrimaryTvEmailValueAndroidColorMbTextColorPrimaryViewModelTvEmailValueAndroidColorRed = viewModelEmailTextGetValueViewModelNoInformationText ? getColorFromResource(tvEmailValue, R.color.mb_text_color_primary) : getColorFromResource(tvEmailValue, R.color.red);
            }
            if ((dirtyFlags & 0x3040L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isEmailValid
                        viewModelIsEmailValid = viewModel.isEmailValid();
                    }
                    // Slot 6 ties isEmailValid to bit 0x40.
                    updateLiveDataRegistration(6, viewModelIsEmailValid);


                    // read viewModel.isEmailValid.getValue()
                    boolean safeUnboxViewModelIsEmailValid = ViewDataBinding.safeUnbox(viewModelIsEmailValid != null ? viewModelIsEmailValid.getValue() : null);
                if((dirtyFlags & 0x3040L) != 0) {
                    if(safeUnboxViewModelIsEmailValid) {
                            dirtyFlags |= 0x1000000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000000L;
                    }
                }
                    // read viewModel.isEmailValid.getValue() ? View.GONE : View.VISIBLE
                    viewModelIsEmailValidViewGONEViewVISIBLE = safeUnboxViewModelIsEmailValid ? View.GONE : View.VISIBLE;
            }
            if ((dirtyFlags & 0x3080L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isAddressValid
                        viewModelIsAddressValid = viewModel.isAddressValid();
                    }
                    // Slot 7 ties isAddressValid to bit 0x80.
                    updateLiveDataRegistration(7, viewModelIsAddressValid);


                    // read viewModel.isAddressValid.getValue()
                    boolean safeUnboxViewModelIsAddressValid = ViewDataBinding.safeUnbox(viewModelIsAddressValid != null ? viewModelIsAddressValid.getValue() : null);
                if((dirtyFlags & 0x3080L) != 0) {
                    if(safeUnboxViewModelIsAddressValid) {
                            dirtyFlags |= 0x1000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000L;
                    }
                }
                    // read viewModel.isAddressValid.getValue() ? View.GONE : View.VISIBLE
                    viewModelIsAddressValidViewGONEViewVISIBLE = safeUnboxViewModelIsAddressValid ? View.GONE : View.VISIBLE;
            }
            if ((dirtyFlags & 0x3100L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isLicensePlateIsValid
                        viewModelIsLicensePlateIsValid = viewModel.isLicensePlateIsValid();
                    }
                    // Slot 8 ties isLicensePlateIsValid to bit 0x100.
                    updateLiveDataRegistration(8, viewModelIsLicensePlateIsValid);


                    // read viewModel.isLicensePlateIsValid.getValue()
                    boolean safeUnboxViewModelIsLicensePlateIsValid = ViewDataBinding.safeUnbox(viewModelIsLicensePlateIsValid != null ? viewModelIsLicensePlateIsValid.getValue() : null);
                if((dirtyFlags & 0x3100L) != 0) {
                    if(safeUnboxViewModelIsLicensePlateIsValid) {
                            dirtyFlags |= 0x400000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000000L;
                    }
                }
                    // read !viewModel.isLicensePlateIsValid.getValue() ? View.VISIBLE : View.GONE
                    viewModelLicensePlateWarningIconViewVISIBLEViewGONE = !safeUnboxViewModelIsLicensePlateIsValid ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x3200L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.licensePlateUpdateInProgress
                        viewModelLicensePlateUpdateInProgress = viewModel.getLicensePlateUpdateInProgress();
                    }
                    // Slot 9 ties licensePlateUpdateInProgress to bit 0x200.
                    updateLiveDataRegistration(9, viewModelLicensePlateUpdateInProgress);


                    // read viewModel.licensePlateUpdateInProgress.getValue()
                    boolean safeUnboxViewModelLicensePlateUpdateInProgress = ViewDataBinding.safeUnbox(viewModelLicensePlateUpdateInProgress != null ? viewModelLicensePlateUpdateInProgress.getValue() : null);
                if((dirtyFlags & 0x3200L) != 0) {
                    if(safeUnboxViewModelLicensePlateUpdateInProgress) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }


                    // read viewModel.licensePlateUpdateInProgress.getValue() ? View.VISIBLE : View.INVISIBLE
                    viewModelLicensePlateUpdateInProgressViewVISIBLEViewINVISIBLE = safeUnboxViewModelLicensePlateUpdateInProgress ? View.VISIBLE : View.INVISIBLE;
            }
            if ((dirtyFlags & 0x3400L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.nameText
                        viewModelNameText = viewModel.getNameText();
                    }
                    // Slot 10 ties nameText to bit 0x400.
                    updateLiveDataRegistration(10, viewModelNameText);


                    if (viewModelNameText != null) {
                        // read viewModel.nameText.getValue()
                        viewModelNameTextGetValue = viewModelNameText.getValue();
                    }

                    // read viewModel.nameText.getValue() != viewModel.noInformationText()
                    boolean viewModelNameTextGetValueViewModelNoInformationText = (viewModelNameTextGetValue) != (viewModelNoInformationText);
                if((dirtyFlags & 0x3400L) != 0) {
                    if(viewModelNameTextGetValueViewModelNoInformationText) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }


                    // read viewModel.nameText.getValue() != viewModel.noInformationText() ? @color/mb_text_color_primary : @color/red
                    viewModelTvNameValueAndroidColorMbTextColorPrimaryViewModelTvNameValueAndroidColorRedTvNameValueAndroidColorMbTextColorPrimaryTvNameValueAndroidColorRed = viewModelNameTextGetValueViewModelNoInformationText ? getColorFromResource(tvNameValue, R.color.mb_text_color_primary) : getColorFromResource(tvNameValue, R.color.red);
            }
            if ((dirtyFlags & 0x3800L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.licensePlateText
                        viewModelLicensePlateText = viewModel.getLicensePlateText();
                    }
                    // Slot 11 ties licensePlateText to bit 0x800.
                    updateLiveDataRegistration(11, viewModelLicensePlateText);


                    if (viewModelLicensePlateText != null) {
                        // read viewModel.licensePlateText.getValue()
                        viewModelLicensePlateTextGetValue = viewModelLicensePlateText.getValue();
                    }

                    // read viewModel.licensePlateText.getValue() != viewModel.noInformationText()
                    boolean viewModelLicensePlateTextGetValueViewModelNoInformationText = (viewModelLicensePlateTextGetValue) != (viewModelNoInformationText);
                if((dirtyFlags & 0x3800L) != 0) {
                    if(viewModelLicensePlateTextGetValueViewModelNoInformationText) {
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x400000L;
                    }
                }


                    // read viewModel.licensePlateText.getValue() != viewModel.noInformationText() ? @color/mb_text_color_primary : @color/red
                    viewModelTvLicenseValueAndroidColorRedViewModelTvLicenseValueAndroidColorMbTextColorPrimaryTvLicenseValueAndroidColorMbTextColorPrimaryTvLicenseValueAndroidColorRed = viewModelLicensePlateTextGetValueViewModelNoInformationText ? getColorFromResource(tvLicenseValue, R.color.mb_text_color_primary) : getColorFromResource(tvLicenseValue, R.color.red);
            }
        }
        // batch finished
            if ((dirtyFlags & 0x3008L) != 0) {
                // api target 1

                this.imgTermsWarningIcon.setVisibility(viewModelIsTermsAcceptedViewVISIBLEViewGONE);
                // CompoundButtonBindingAdapter.setChecked skips the call when the switch already
                // has that state, which avoids firing its change listener for no reason.
                androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.switchToc, safeUnboxViewModelIsTermsAccepted);
            }
            // Each update block repeats the mask of the block that filled its locals, so a view is
            // touched only when its input was recomputed in this pass.
            if ((dirtyFlags & 0x3200L) != 0) {
                // api target 1

                this.licenseUpdate.setVisibility(viewModelLicensePlateUpdateInProgressViewVISIBLEViewINVISIBLE);
            }
            // Shows or hides the licence-plate warning from the value computed under the same
            // 0x3100 mask.
            if ((dirtyFlags & 0x3100L) != 0) {
                // api target 1

                this.licenseWarningIcon.setVisibility(viewModelLicensePlateWarningIconViewVISIBLEViewGONE);
            }
            // This block sets the switch's enabled state and visibility from saveInProgress, while
            // its checked state comes from the 0x3008 block; on a full pass both run.
            if ((dirtyFlags & 0x3010L) != 0) {
                // api target 1

                this.manageAccessTitleDividerProgress.setVisibility(viewModelSaveInProgressViewVISIBLEViewGONE);
                this.switchToc.setEnabled(safeUnboxViewModelIsSaveInProgressInverse);
                this.switchToc.setVisibility(viewModelSaveInProgressViewINVISIBLEViewVISIBLE);
            }
            // The full-screen spinner's visibility comes from the boolean through
            // convertBooleanToVisibility; with no view model the input is false.
            if ((dirtyFlags & 0x3001L) != 0) {
                // api target 1

                this.mboundView1.setVisibility(com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt.convertBooleanToVisibility(safeUnboxViewModelIsUpdateDataInProgress));
            }
            // Applies the name warning visibility worked out under 0x3002.
            if ((dirtyFlags & 0x3002L) != 0) {
                // api target 1

                this.nameWarningIcon.setVisibility(viewModelIsNameValidViewGONEViewVISIBLE);
            }
            // TextViewBindingAdapter.setText avoids resetting text that is unchanged. The colour
            // is set in the same block so text and colour always come from the same pass.
            if ((dirtyFlags & 0x3004L) != 0) {
                // api target 1

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAddressValue, viewModelAddressTextGetValue);
                this.tvAddressValue.setTextColor(viewModelTvAddressValueAndroidColorRedViewModelTvAddressValueAndroidColorMbTextColorPrimaryTvAddressValueAndroidColorMbTextColorPrimaryViewModelTvAddressValueAndroidColorRed);
            }
            // Applies the address warning visibility from the 0x3080 block.
            if ((dirtyFlags & 0x3080L) != 0) {
                // api target 1

                this.addressWarningIcon.setVisibility(viewModelIsAddressValidViewGONEViewVISIBLE);
            }
            // Applies the email warning visibility from the 0x3040 block.
            if ((dirtyFlags & 0x3040L) != 0) {
                // api target 1

                this.emailWarningIcon.setVisibility(viewModelIsEmailValidViewGONEViewVISIBLE);
            }
            // Email text and its colour are applied together, both taken from the 0x3020 block.
            if ((dirtyFlags & 0x3020L) != 0) {
                // api target 1

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvEmailValue, viewModelEmailTextGetValue);
                this.tvEmailValue.setTextColor(viewModelTvEmailValueAndroidColorRedViewModelTvEmailValueAndroidColorMbTextColorPrimaryTvEmailValueAndroidColorMbTextColorPrimaryViewModelTvEmailValueAndroidColorRed);
            }
            // Licence-plate text and colour are applied together, both taken from the 0x3800
            // block.
            if ((dirtyFlags & 0x3800L) != 0) {
                // api target 1

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLicenseValue, viewModelLicensePlateTextGetValue);
                this.tvLicenseValue.setTextColor(viewModelTvLicenseValueAndroidColorRedViewModelTvLicenseValueAndroidColorMbTextColorPrimaryTvLicenseValueAndroidColorMbTextColorPrimaryTvLicenseValueAndroidColorRed);
            }
            // Name text and colour are applied together, both taken from the 0x3400 block.
            if ((dirtyFlags & 0x3400L) != 0) {
                // api target 1

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNameValue, viewModelNameTextGetValue);
                this.tvNameValue.setTextColor(viewModelTvNameValueAndroidColorMbTextColorPrimaryViewModelTvNameValueAndroidColorRedTvNameValueAndroidColorMbTextColorPrimaryTvNameValueAndroidColorRed);
            }
        // Runs only when 0x2000 is set, so listeners are attached on a full invalidation,
        // including the first pass. setViewModel does not reattach them, because each listener
        // reads mViewModel when tapped. The name label, value and info icon use ids 1, 2 and 3;
        // email uses 4 to 6, licence plate 7 to 9 and address 10 to 12.
        if ((dirtyFlags & 0x2000L) != 0) {
            // api target 1

            this.imgAddressInfo.setOnClickListener(mCallback35);
            // The email info icon gets id 6, and each remaining view in this block likewise gets
            // the listener whose id matches its row.
            this.imgEmailInfo.setOnClickListener(mCallback29);
            this.imgLicenseInfo.setOnClickListener(mCallback32);
            this.imgNameInfo.setOnClickListener(mCallback26);
            this.tvAddressLabel.setOnClickListener(mCallback33);
            this.tvAddressValue.setOnClickListener(mCallback34);
            this.tvEmailLabel.setOnClickListener(mCallback27);
            this.tvEmailValue.setOnClickListener(mCallback28);
            this.tvLicenseLabel.setOnClickListener(mCallback30);
            this.tvLicenseValue.setOnClickListener(mCallback31);
            this.tvNameLabel.setOnClickListener(mCallback24);
            this.tvNameValue.setOnClickListener(mCallback25);
        }
    }
    // Listener Stub Implementations
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id the listener was built with. Ids 7 to 9, the licence-plate row, call
        // onLicensePlateClicked; every other id calls onProfileFieldClicked.
        switch(sourceId) {
            // Id 1 belongs to tvNameLabel.
            case 1: {
                // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.ixtatia.ris.enterprise.mymap.ui.parking.onboarding.leafpage.dataconsent.ParkingDataConsentViewModel viewModel = mViewModel;



        // mViewModel is copied to a local once, so the null check and the call use the same
        // instance; with no view model, the tap does nothing. Every case below follows this
        // pattern.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            // A name-row tap goes to the general profile-field handler.
            viewModel.onProfileFieldClicked();
        }
    }
            break;
            // Id 2 belongs to tvNameValue.
            case 2: {
                // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.ixtatia.ris.enterprise.mymap.ui.parking.onboarding.leafpage.dataconsent.ParkingDataConsentViewModel viewModel = mViewModel;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            viewModel.onProfileFieldClicked();
        }
    }
            break;
            // Id 3 belongs to the name info icon.
            case 3: {
                // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.ixtatia.ris.enterprise.mymap.ui.parking.onboarding.leafpage.dataconsent.ParkingDataConsentViewModel viewModel = mViewModel;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            viewModel.onProfileFieldClicked();
        }
    }
            break;
            // Id 4 belongs to tvEmailLabel.
            case 4: {
                // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.ixtatia.ris.enterprise.mymap.ui.parking.onboarding.leafpage.dataconsent.ParkingDataConsentViewModel viewModel = mViewModel;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            viewModel.onProfileFieldClicked();
        }
    }
            break;
            // Id 5 belongs to tvEmailValue.
            case 5: {
                // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.ixtatia.ris.enterprise.mymap.ui.parking.onboarding.leafpage.dataconsent.ParkingDataConsentViewModel viewModel = mViewModel;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            viewModel.onProfileFieldClicked();
        }
    }
            break;
            // Id 6 belongs to the email info icon.
            case 6: {
                // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.ixtatia.ris.enterprise.mymap.ui.parking.onboarding.leafpage.dataconsent.ParkingDataConsentViewModel viewModel = mViewModel;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            viewModel.onProfileFieldClicked();
        }
    }
            break;
            // Id 7 belongs to tvLicenseLabel, the first of the three licence-plate ids.
            case 7: {
                // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.ixtatia.ris.enterprise.mymap.ui.parking.onboarding.leafpage.dataconsent.ParkingDataConsentViewModel viewModel = mViewModel;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            // The licence-plate row uses its own handler rather than onProfileFieldClicked.
            viewModel.onLicensePlateClicked();
        }
    }
            break;
            // Id 8 belongs to tvLicenseValue.
            case 8: {
                // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.ixtatia.ris.enterprise.mymap.ui.parking.onboarding.leafpage.dataconsent.ParkingDataConsentViewModel viewModel = mViewModel;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            viewModel.onLicensePlateClicked();
        }
    }
            break;
            // Id 9 belongs to the licence info icon.
            case 9: {
                // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.ixtatia.ris.enterprise.mymap.ui.parking.onboarding.leafpage.dataconsent.ParkingDataConsentViewModel viewModel = mViewModel;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            viewModel.onLicensePlateClicked();
        }
    }
            break;
            // Id 10 belongs to tvAddressLabel; the address row returns to the profile handler.
            case 10: {
                // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.ixtatia.ris.enterprise.mymap.ui.parking.onboarding.leafpage.dataconsent.ParkingDataConsentViewModel viewModel = mViewModel;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            viewModel.onProfileFieldClicked();
        }
    }
            break;
            // Id 11 belongs to tvAddressValue.
            case 11: {
                // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.ixtatia.ris.enterprise.mymap.ui.parking.onboarding.leafpage.dataconsent.ParkingDataConsentViewModel viewModel = mViewModel;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            viewModel.onProfileFieldClicked();
        }
    }
            break;
            // Id 12 belongs to the address info icon, the last listener id.
            case 12: {
                // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.ixtatia.ris.enterprise.mymap.ui.parking.onboarding.leafpage.dataconsent.ParkingDataConsentViewModel viewModel = mViewModel;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            viewModel.onProfileFieldClicked();
        }
    }
            // Any sourceId outside 1 to 12 matches no case, so the tap is ignored.
            break;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
