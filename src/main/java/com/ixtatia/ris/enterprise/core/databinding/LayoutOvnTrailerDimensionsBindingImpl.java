/*
 * Keeps a form of four trailer dimension fields (height, length, width and weight) in step with an
 * OvnTrailerParametersViewModel, which exposes each field's text, hint, validity flag and warning
 * message as LiveData. Setting the view model, or a change to any of the fifteen LiveData values
 * it observes, ORs a bit into a shared dirty mask and schedules a rebind. executeBindings later
 * takes and clears that mask under the instance lock, reads only the values whose bits are set,
 * and then pushes them to the edit texts, input layouts and caption views. Each validity flag
 * drives three things for its field: the edit text background, the input layout end icon and the
 * visibility of the warning caption.
 */
package com.ixtatia.ris.enterprise.core.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.ixtatia.ris.enterprise.core.BR;
import com.ixtatia.ris.enterprise.core.R;
import com.ixtatia.ris.enterprise.mymap.settings.ui.oversizednavigation.OvnTrailerParametersViewModel;
import com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData;

/**
 * Bits in mDirtyFlags work as follows. Bits 0x1 through 0x4000 are the fifteen LiveData slots,
 * where bit 1<<n belongs to local field id n. Bit 0x8000 means the view model variable was
 * replaced, and bit 0x10000 means everything must be rebound. Every read and write in
 * executeBindings tests its slot bit together with 0x18000, so a new view model or a full
 * invalidation refreshes all of them.
 */
public class LayoutOvnTrailerDimensionsBindingImpl extends LayoutOvnTrailerDimensionsBinding  {

    /**
     * Both tables are null because this layout has no included layouts and no views found by id
     * alone; mapBindings receives them unchanged.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // dirty flags
    private long mDirtyFlags = -1L;

    public LayoutOvnTrailerDimensionsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root hierarchy and fills an array of 13 views, indices 0 to 12,
        // which the private constructor then unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private LayoutOvnTrailerDimensionsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 15 here counts observable slots (local field ids 0 to 14 in onFieldChange), not
        // views. The cast indices and argument order must match both the array mapBindings filled
        // and the superclass constructor's parameter order.
        super(bindingComponent, root, 15
            , (com.google.android.material.textfield.TextInputEditText) bindings[8]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (com.google.android.material.textfield.TextInputEditText) bindings[11]
            , (com.google.android.material.textfield.TextInputEditText) bindings[5]
            , (com.google.android.material.textfield.TextInputLayout) bindings[7]
            , (com.google.android.material.textfield.TextInputLayout) bindings[1]
            , (com.google.android.material.textfield.TextInputLayout) bindings[10]
            , (com.google.android.material.textfield.TextInputLayout) bindings[4]
            , (com.ixtatia.mbuikit.widgets.textviews.MBCaptionTextView) bindings[9]
            , (com.ixtatia.mbuikit.widgets.textviews.MBCaptionTextView) bindings[3]
            , (com.ixtatia.mbuikit.widgets.textviews.MBCaptionTextView) bindings[12]
            , (com.ixtatia.mbuikit.widgets.textviews.MBCaptionTextView) bindings[6]
            );
        // Once each mapped view is held in a field, its binding tag is cleared because it is no
        // longer needed to find the view.
        this.edtTrailerHeight.setTag(null);
        this.edtTrailerLength.setTag(null);
        this.edtTrailerWeight.setTag(null);
        this.edtTrailerWidth.setTag(null);
        // bindings[0] is the root ConstraintLayout; it is kept only so its tag can be cleared like
        // the others.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tplTrailerHeight.setTag(null);
        this.tplTrailerLength.setTag(null);
        this.tplTrailerWeight.setTag(null);
        this.tplTrailerWidth.setTag(null);
        this.tvHeightWarningText.setTag(null);
        this.tvLengthWarningText.setTag(null);
        this.tvWeightWarningText.setTag(null);
        this.tvWidthWarningText.setTag(null);
        // Attaches this binding to the root view so it can be looked up again from that view.
        setRootTag(root);
        // Queues the first full bind; without it the views keep their layout defaults until some
        // value changes.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR. Bit 0x10000 alone is enough because every mask
                // in executeBindings includes it, so any bits set earlier are covered anyway.
                mDirtyFlags = 0x10000L;
        }
        // requestRebind schedules executeBindings instead of running it, so several invalidations
        // before the next pass are handled in one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including a lone 0x10000 after invalidateAll; the
            // flags go back to zero only inside executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // BR.viewModelDimension is the only variable handled here. Any other id stores nothing and
        // makes the method return false, so the caller knows the value was not applied.
        if (BR.viewModelDimension == variableId) {
            setViewModelDimension((com.ixtatia.ris.enterprise.mymap.settings.ui.oversizednavigation.OvnTrailerParametersViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModelDimension(@Nullable com.ixtatia.ris.enterprise.mymap.settings.ui.oversizednavigation.OvnTrailerParametersViewModel viewModelDimension) {
        // The field is written before the dirty bit is set, so the rebind this call triggers reads
        // the new view model. Null is accepted and makes every LiveData read in executeBindings
        // yield null.
        this.mViewModelDimension = viewModelDimension;
        synchronized(this) {
            mDirtyFlags |= 0x8000L;
        }
        // Lets anything observing this binding as an Observable see the variable change.
        // super.requestRebind then schedules the pass that registers all fifteen slots against the
        // new view model.
        notifyPropertyChanged(BR.viewModelDimension);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case maps a local field id to its handler, and the id and cast type must stay in
        // step with the updateLiveDataRegistration calls in executeBindings. For example, id 3 is
        // registered with getHeightHint(), which returns a MutableLiveData, and is cast to that
        // type here.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDimensionTrailerWeightWarning((com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelDimensionIsVehicleHeightValid((com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelDimensionIsVehicleWidthValid((com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelDimensionHeightHint((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelDimensionLengthHint((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelDimensionOvnHeight((com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelDimensionIsVehicleLengthValid((com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeViewModelDimensionHeightWarning((com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeViewModelDimensionOvnLength((com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeViewModelDimensionWidthWarning((com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.String>) object, fieldId);
            case 10 :
                return onChangeViewModelDimensionLengthWarning((com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.String>) object, fieldId);
            case 11 :
                return onChangeViewModelDimensionWidthHint((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 12 :
                return onChangeViewModelDimensionOvnWidth((com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.String>) object, fieldId);
            case 13 :
                return onChangeViewModelDimensionIsTrailerWeightValid((com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean>) object, fieldId);
            case 14 :
                return onChangeViewModelDimensionOvnTrailerWeight((com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.String>) object, fieldId);
        }
        // An id outside 0 to 14 reports no change, so the base class requests no rebind.
        return false;
    }
    private boolean onChangeViewModelDimensionTrailerWeightWarning(com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.String> ViewModelDimensionTrailerWeightWarning, int fieldId) {
        // Only a change reported as BR._all marks slot 0, bit 0x1, as dirty. Returning true tells
        // the base class to request a rebind, and returning false leaves the views as they are.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1, bit 0x2, is the height validity flag; it feeds the 0x18002 mask that updates the
     * height background, end icon and warning visibility.
     */
    private boolean onChangeViewModelDimensionIsVehicleHeightValid(com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean> ViewModelDimensionIsVehicleHeightValid, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2, bit 0x4, is the width validity flag behind mask 0x18004.
     */
    private boolean onChangeViewModelDimensionIsVehicleWidthValid(com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean> ViewModelDimensionIsVehicleWidthValid, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3, bit 0x8, drives only the hint of the height input layout, through mask 0x18008.
     */
    private boolean onChangeViewModelDimensionHeightHint(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelDimensionHeightHint, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4, bit 0x10, drives only the length input layout hint.
     */
    private boolean onChangeViewModelDimensionLengthHint(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelDimensionLengthHint, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5, bit 0x20, drives the text shown in edtTrailerHeight.
     */
    private boolean onChangeViewModelDimensionOvnHeight(com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.String> ViewModelDimensionOvnHeight, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 6, bit 0x40, is the length validity flag behind mask 0x18040.
     */
    private boolean onChangeViewModelDimensionIsVehicleLengthValid(com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean> ViewModelDimensionIsVehicleLengthValid, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 7, bit 0x80, sets the text of the height warning caption but not its visibility.
     */
    private boolean onChangeViewModelDimensionHeightWarning(com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.String> ViewModelDimensionHeightWarning, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 8, bit 0x100, drives the text of edtTrailerLength.
     */
    private boolean onChangeViewModelDimensionOvnLength(com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.String> ViewModelDimensionOvnLength, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 9, bit 0x200, sets the width warning caption text.
     */
    private boolean onChangeViewModelDimensionWidthWarning(com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.String> ViewModelDimensionWidthWarning, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 10, bit 0x400, sets the length warning caption text.
     */
    private boolean onChangeViewModelDimensionLengthWarning(com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.String> ViewModelDimensionLengthWarning, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 11, bit 0x800, drives the width input layout hint.
     */
    private boolean onChangeViewModelDimensionWidthHint(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelDimensionWidthHint, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 12, bit 0x1000, gives mask 0x19000 for the text of edtTrailerWidth.
     */
    private boolean onChangeViewModelDimensionOvnWidth(com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.String> ViewModelDimensionOvnWidth, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 13, bit 0x2000, combines with 0x18000 into mask 0x1a000, which covers the weight
     * field's background, end icon and warning visibility.
     */
    private boolean onChangeViewModelDimensionIsTrailerWeightValid(com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean> ViewModelDimensionIsTrailerWeightValid, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 14, bit 0x4000, gives mask 0x1c000 for the text of edtTrailerWeight.
     */
    private boolean onChangeViewModelDimensionOvnTrailerWeight(com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.String> ViewModelDimensionOvnTrailerWeight, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and zeroed inside the lock. A change that arrives while views
            // are being written then sets a fresh bit and causes another pass, instead of being
            // wiped by a later reset.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The view model is read once into a local, so the whole pass works against one instance
        // even if setViewModelDimension runs meanwhile.
        OvnTrailerParametersViewModel viewModelDimension = mViewModelDimension;
        // Every computed value starts as null. Values stay null when the view model or a LiveData
        // is missing, and they are written only to views whose masks are set.
        java.lang.String viewModelDimensionTrailerWeightWarningIsVal = null;
        java.lang.String viewModelDimensionHeightHintIsVal = null;
        java.lang.String viewModelDimensionLengthHintIsVal = null;
        java.lang.String viewModelDimensionWidthHintIsVal = null;
        java.lang.String viewModelDimensionOvnHeightIsVal = null;
        java.lang.String viewModelDimensionOvnLengthIsVal = null;
        java.lang.String viewModelDimensionOvnWidthIsVal = null;
        java.lang.String viewModelDimensionOvnTrailerWeightIsVal = null;
        java.lang.String viewModelDimensionHeightWarningIsVal = null;
        java.lang.String viewModelDimensionLengthWarningIsVal = null;
        java.lang.String viewModelDimensionWidthWarningIsVal = null;
        Drawable edtTrailerHeightBackground = null;
        Drawable tplTrailerHeightEndIcon = null;
        // The visibility ints start at 0, which equals View.VISIBLE. They are used only when the
        // block that assigns them has run under the same mask.
        int viewModelDimensionIsVehicleHeightValidIsValViewVISIBLEViewGONE = 0;
        Drawable edtTrailerWidthBackground = null;
        Drawable tplTrailerWidthEndIcon = null;
        int viewModelDimensionIsVehicleWidthValidIsValViewVISIBLEViewGONE = 0;
        Drawable edtTrailerLengthBackground = null;
        Drawable tplTrailerLengthEndIcon = null;
        int viewModelDimensionIsVehicleLengthValidIsValViewVISIBLEViewGONE = 0;
        Drawable edtTrailerWeightBackground = null;
        Drawable tplTrailerWeightEndIcon = null;
        int viewModelDimensionIsTrailerWeightValidIsValViewVISIBLEViewGONE = 0;

        // 0x1ffff covers all seventeen meaningful bits, so with none of them set there is nothing
        // to read.
        if ((dirtyFlags & 0x1ffffL) != 0) {

            // Mask 0x18001 is slot bit 0x1 plus 0x8000 plus 0x10000. For example, after
            // invalidateAll the flags equal 0x10000, and 0x10000 & 0x18001 is non-zero, so this
            // block runs.
            if ((dirtyFlags & 0x18001L) != 0) {
                    // read ViewModelDimension.trailerWeightWarning
                    NonNullableLiveData<java.lang.String> viewModelDimensionTrailerWeightWarning = viewModelDimension != null ? viewModelDimension.getTrailerWeightWarning() : null;
                    // Registering slot 0 with the current LiveData moves its observer off any
                    // previous view model's LiveData. When the view model is null, the slot is
                    // registered with null and stops observing.
                    updateLiveDataRegistration(0, viewModelDimensionTrailerWeightWarning);

                    // getValue() may still return null here, and that null is written to the
                    // caption as is.
                    if (viewModelDimensionTrailerWeightWarning != null) {
                        viewModelDimensionTrailerWeightWarningIsVal = viewModelDimensionTrailerWeightWarning.getValue();
                    }
            }
            if ((dirtyFlags & 0x18002L) != 0) {
                    // read ViewModelDimension.isVehicleHeightValid
                    NonNullableLiveData<java.lang.Boolean> viewModelDimensionIsVehicleHeightValid = viewModelDimension != null ? viewModelDimension.isVehicleHeightValid() : null;
                    // From here on, changes to this flag call onFieldChange with id 1, which sets
                    // bit 0x2.
                    updateLiveDataRegistration(1, viewModelDimensionIsVehicleHeightValid);

                    // safeUnbox turns a null Boolean into false. A missing view model or an unset
                    // value therefore shows as invalid: error background, warning icon and a
                    // visible warning caption.
                    boolean viewModelDimensionIsVehicleHeightValidIsValBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelDimensionIsVehicleHeightValid != null ? viewModelDimensionIsVehicleHeightValid.getValue() : null);
                if((dirtyFlags & 0x18002L) != 0) {
                    if(viewModelDimensionIsVehicleHeightValidIsValBoolean) {
                            dirtyFlags |= 0x10001000000L;
                    }
                    else {
                            dirtyFlags |= 0x8000800000L;
                    }
                }
                    // A valid height gets the grey outline background and the info icon, and an
                    // invalid one gets the error background and the warning icon. Each drawable is
                    // loaded through AppCompatResources using the target view's own context.
                    edtTrailerHeightBackground = viewModelDimensionIsVehicleHeightValidIsValBoolean ? AppCompatResources.getDrawable(edtTrailerHeight.getContext(), R.drawable.ovn_text_input_outline_grey_background) : AppCompatResources.getDrawable(edtTrailerHeight.getContext(), R.drawable.ovn_edittext_background_error);
                    tplTrailerHeightEndIcon = viewModelDimensionIsVehicleHeightValidIsValBoolean ? AppCompatResources.getDrawable(tplTrailerHeight.getContext(), R.drawable.ic_oversized_vehicle_parameters_info) : AppCompatResources.getDrawable(tplTrailerHeight.getContext(), R.drawable.ic_oversized_vehicle_parameters_warning);
                if((dirtyFlags & 0x18002L) != 0) {
                    if(!viewModelDimensionIsVehicleHeightValidIsValBoolean) {
                            dirtyFlags |= 0x1000000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000000L;
                    }
                }
                    // the warning text is shown only while the value is invalid
                    viewModelDimensionIsVehicleHeightValidIsValViewVISIBLEViewGONE = viewModelDimensionIsVehicleHeightValidIsValBoolean ? View.GONE : View.VISIBLE;
            }
            // Width follows the same validity pattern as height, with slot 2 and mask 0x18004.
            if ((dirtyFlags & 0x18004L) != 0) {
                    // read ViewModelDimension.isVehicleWidthValid
                    NonNullableLiveData<java.lang.Boolean> viewModelDimensionIsVehicleWidthValid = viewModelDimension != null ? viewModelDimension.isVehicleWidthValid() : null;
                    updateLiveDataRegistration(2, viewModelDimensionIsVehicleWidthValid);

                    boolean viewModelDimensionIsVehicleWidthValidIsValBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelDimensionIsVehicleWidthValid != null ? viewModelDimensionIsVehicleWidthValid.getValue() : null);
                if((dirtyFlags & 0x18004L) != 0) {
                    if(viewModelDimensionIsVehicleWidthValidIsValBoolean) {
                            dirtyFlags |= 0x110000000L;
                    }
                    else {
                            dirtyFlags |= 0x88000000L;
                    }
                }
                    // The end icon and background for width are chosen by the same boolean, so the
                    // two always agree after a bind.
                    tplTrailerWidthEndIcon = viewModelDimensionIsVehicleWidthValidIsValBoolean ? AppCompatResources.getDrawable(tplTrailerWidth.getContext(), R.drawable.ic_oversized_vehicle_parameters_info) : AppCompatResources.getDrawable(tplTrailerWidth.getContext(), R.drawable.ic_oversized_vehicle_parameters_warning);
                    edtTrailerWidthBackground = viewModelDimensionIsVehicleWidthValidIsValBoolean ? AppCompatResources.getDrawable(edtTrailerWidth.getContext(), R.drawable.ovn_text_input_outline_grey_background) : AppCompatResources.getDrawable(edtTrailerWidth.getContext(), R.drawable.ovn_edittext_background_error);
                if((dirtyFlags & 0x18004L) != 0) {
                    if(!viewModelDimensionIsVehicleWidthValidIsValBoolean) {
                            dirtyFlags |= 0x400000000L;
                    }
                    else {
                            dirtyFlags |= 0x200000000L;
                    }
                }
                    viewModelDimensionIsVehicleWidthValidIsValViewVISIBLEViewGONE = viewModelDimensionIsVehicleWidthValidIsValBoolean ? View.GONE : View.VISIBLE;
            }
            // heightHint is a plain MutableLiveData rather than a NonNullableLiveData, so its
            // value may be null; a null is passed to setHint unchanged.
            if ((dirtyFlags & 0x18008L) != 0) {
                    // read ViewModelDimension.heightHint
                    MutableLiveData<java.lang.String> viewModelDimensionHeightHint = viewModelDimension != null ? viewModelDimension.getHeightHint() : null;
                    // Registering slot 3 ties later height hint changes to bit 0x8 through
                    // onFieldChange.
                    updateLiveDataRegistration(3, viewModelDimensionHeightHint);

                    if (viewModelDimensionHeightHint != null) {
                        viewModelDimensionHeightHintIsVal = viewModelDimensionHeightHint.getValue();
                    }
            }
            if ((dirtyFlags & 0x18010L) != 0) {
                    // read ViewModelDimension.lengthHint
                    MutableLiveData<java.lang.String> viewModelDimensionLengthHint = viewModelDimension != null ? viewModelDimension.getLengthHint() : null;
                    updateLiveDataRegistration(4, viewModelDimensionLengthHint);

                    if (viewModelDimensionLengthHint != null) {
                        viewModelDimensionLengthHintIsVal = viewModelDimensionLengthHint.getValue();
                    }
            }
            // ovnHeight supplies the height edit text's content.
            if ((dirtyFlags & 0x18020L) != 0) {
                    // read ViewModelDimension.ovnHeight
                    NonNullableLiveData<java.lang.String> viewModelDimensionOvnHeight = viewModelDimension != null ? viewModelDimension.getOvnHeight() : null;
                    updateLiveDataRegistration(5, viewModelDimensionOvnHeight);

                    if (viewModelDimensionOvnHeight != null) {
                        viewModelDimensionOvnHeightIsVal = viewModelDimensionOvnHeight.getValue();
                    }
            }
            // Length follows the same validity pattern as height, with slot 6 and mask 0x18040.
            if ((dirtyFlags & 0x18040L) != 0) {
                    // read ViewModelDimension.isVehicleLengthValid
                    NonNullableLiveData<java.lang.Boolean> viewModelDimensionIsVehicleLengthValid = viewModelDimension != null ? viewModelDimension.isVehicleLengthValid() : null;
                    updateLiveDataRegistration(6, viewModelDimensionIsVehicleLengthValid);

                    // If the value is null or the view model is missing, this boolean is false, so
                    // length is shown with the error styling.
                    boolean viewModelDimensionIsVehicleLengthValidIsValBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelDimensionIsVehicleLengthValid != null ? viewModelDimensionIsVehicleLengthValid.getValue() : null);
                if((dirtyFlags & 0x18040L) != 0) {
                    if(viewModelDimensionIsVehicleLengthValidIsValBoolean) {
                            dirtyFlags |= 0x4040000000L;
                    }
                    else {
                            dirtyFlags |= 0x2020000000L;
                    }
                }
                    tplTrailerLengthEndIcon = viewModelDimensionIsVehicleLengthValidIsValBoolean ? AppCompatResources.getDrawable(tplTrailerLength.getContext(), R.drawable.ic_oversized_vehicle_parameters_info) : AppCompatResources.getDrawable(tplTrailerLength.getContext(), R.drawable.ic_oversized_vehicle_parameters_warning);
                    edtTrailerLengthBackground = viewModelDimensionIsVehicleLengthValidIsValBoolean ? AppCompatResources.getDrawable(edtTrailerLength.getContext(), R.drawable.ovn_text_input_outline_grey_background) : AppCompatResources.getDrawable(edtTrailerLength.getContext(), R.drawable.ovn_edittext_background_error);
                if((dirtyFlags & 0x18040L) != 0) {
                    if(!viewModelDimensionIsVehicleLengthValidIsValBoolean) {
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                    }
                }
                    viewModelDimensionIsVehicleLengthValidIsValViewVISIBLEViewGONE = viewModelDimensionIsVehicleLengthValidIsValBoolean ? View.GONE : View.VISIBLE;
            }
            // heightWarning supplies only the caption text; whether that caption shows depends on
            // slot 1.
            if ((dirtyFlags & 0x18080L) != 0) {
                    // read ViewModelDimension.heightWarning
                    NonNullableLiveData<java.lang.String> viewModelDimensionHeightWarning = viewModelDimension != null ? viewModelDimension.getHeightWarning() : null;
                    updateLiveDataRegistration(7, viewModelDimensionHeightWarning);

                    if (viewModelDimensionHeightWarning != null) {
                        viewModelDimensionHeightWarningIsVal = viewModelDimensionHeightWarning.getValue();
                    }
            }
            // ovnLength supplies the length edit text's content through slot 8.
            if ((dirtyFlags & 0x18100L) != 0) {
                    // read ViewModelDimension.ovnLength
                    NonNullableLiveData<java.lang.String> viewModelDimensionOvnLength = viewModelDimension != null ? viewModelDimension.getOvnLength() : null;
                    updateLiveDataRegistration(8, viewModelDimensionOvnLength);

                    if (viewModelDimensionOvnLength != null) {
                        viewModelDimensionOvnLengthIsVal = viewModelDimensionOvnLength.getValue();
                    }
            }
            // widthWarning fills the width caption text; its visibility comes from slot 2.
            if ((dirtyFlags & 0x18200L) != 0) {
                    // read ViewModelDimension.widthWarning
                    NonNullableLiveData<java.lang.String> viewModelDimensionWidthWarning = viewModelDimension != null ? viewModelDimension.getWidthWarning() : null;
                    updateLiveDataRegistration(9, viewModelDimensionWidthWarning);

                    if (viewModelDimensionWidthWarning != null) {
                        viewModelDimensionWidthWarningIsVal = viewModelDimensionWidthWarning.getValue();
                    }
            }
            // lengthWarning fills the length caption text; its visibility comes from slot 6.
            if ((dirtyFlags & 0x18400L) != 0) {
                    // read ViewModelDimension.lengthWarning
                    NonNullableLiveData<java.lang.String> viewModelDimensionLengthWarning = viewModelDimension != null ? viewModelDimension.getLengthWarning() : null;
                    updateLiveDataRegistration(10, viewModelDimensionLengthWarning);

                    if (viewModelDimensionLengthWarning != null) {
                        viewModelDimensionLengthWarningIsVal = viewModelDimensionLengthWarning.getValue();
                    }
            }
            // widthHint, like heightHint, is a MutableLiveData whose value may be null.
            if ((dirtyFlags & 0x18800L) != 0) {
                    // read ViewModelDimension.widthHint
                    MutableLiveData<java.lang.String> viewModelDimensionWidthHint = viewModelDimension != null ? viewModelDimension.getWidthHint() : null;
                    updateLiveDataRegistration(11, viewModelDimensionWidthHint);

                    if (viewModelDimensionWidthHint != null) {
                        viewModelDimensionWidthHintIsVal = viewModelDimensionWidthHint.getValue();
                    }
            }
            // 0x19000 is 0x1000 | 0x18000, the slot for the width edit text's content.
            if ((dirtyFlags & 0x19000L) != 0) {
                    // read ViewModelDimension.ovnWidth
                    NonNullableLiveData<java.lang.String> viewModelDimensionOvnWidth = viewModelDimension != null ? viewModelDimension.getOvnWidth() : null;
                    updateLiveDataRegistration(12, viewModelDimensionOvnWidth);

                    if (viewModelDimensionOvnWidth != null) {
                        viewModelDimensionOvnWidthIsVal = viewModelDimensionOvnWidth.getValue();
                    }
            }
            // Weight validity uses slot 13; its mask 0x1a000 is 0x2000 | 0x18000.
            if ((dirtyFlags & 0x1a000L) != 0) {
                    // read ViewModelDimension.isTrailerWeightValid
                    NonNullableLiveData<java.lang.Boolean> viewModelDimensionIsTrailerWeightValid = viewModelDimension != null ? viewModelDimension.isTrailerWeightValid() : null;
                    updateLiveDataRegistration(13, viewModelDimensionIsTrailerWeightValid);

                    boolean viewModelDimensionIsTrailerWeightValidIsValBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelDimensionIsTrailerWeightValid != null ? viewModelDimensionIsTrailerWeightValid.getValue() : null);
                if((dirtyFlags & 0x1a000L) != 0) {
                    if(viewModelDimensionIsTrailerWeightValidIsValBoolean) {
                            dirtyFlags |= 0x4040000L;
                    }
                    else {
                            dirtyFlags |= 0x2020000L;
                    }
                }
                    // Weight uses the same drawable pair as the other fields: grey outline and
                    // info icon when valid, error background and warning icon otherwise.
                    edtTrailerWeightBackground = viewModelDimensionIsTrailerWeightValidIsValBoolean ? AppCompatResources.getDrawable(edtTrailerWeight.getContext(), R.drawable.ovn_text_input_outline_grey_background) : AppCompatResources.getDrawable(edtTrailerWeight.getContext(), R.drawable.ovn_edittext_background_error);
                    tplTrailerWeightEndIcon = viewModelDimensionIsTrailerWeightValidIsValBoolean ? AppCompatResources.getDrawable(tplTrailerWeight.getContext(), R.drawable.ic_oversized_vehicle_parameters_info) : AppCompatResources.getDrawable(tplTrailerWeight.getContext(), R.drawable.ic_oversized_vehicle_parameters_warning);
                if((dirtyFlags & 0x1a000L) != 0) {
                    if(!viewModelDimensionIsTrailerWeightValidIsValBoolean) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }
                    // A false or null weight flag makes tvWeightWarningText visible.
                    viewModelDimensionIsTrailerWeightValidIsValViewVISIBLEViewGONE = viewModelDimensionIsTrailerWeightValidIsValBoolean ? View.GONE : View.VISIBLE;
            }
            // 0x1c000 is 0x4000 | 0x18000, the slot for the trailer weight edit text's content.
            if ((dirtyFlags & 0x1c000L) != 0) {
                    // read ViewModelDimension.ovnTrailerWeight
                    NonNullableLiveData<java.lang.String> viewModelDimensionOvnTrailerWeight = viewModelDimension != null ? viewModelDimension.getOvnTrailerWeight() : null;
                    updateLiveDataRegistration(14, viewModelDimensionOvnTrailerWeight);

                    if (viewModelDimensionOvnTrailerWeight != null) {
                        viewModelDimensionOvnTrailerWeightIsVal = viewModelDimensionOvnTrailerWeight.getValue();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x18002L) != 0) {
            // Views are written only after all reads. Each write is gated by the same mask that
            // computed its values, so a default left by a skipped read block is never written to a
            // view.
            ViewBindingAdapter.setBackground(this.edtTrailerHeight, edtTrailerHeightBackground);
            this.tplTrailerHeight.setEndIconDrawable(tplTrailerHeightEndIcon);
            this.tvHeightWarningText.setVisibility(viewModelDimensionIsVehicleHeightValidIsValViewVISIBLEViewGONE);
        }
        // TextViewBindingAdapter.setText returns without writing when the new text matches what is
        // shown, which avoids resetting the edit text while its content is unchanged.
        if ((dirtyFlags & 0x18020L) != 0) {
            TextViewBindingAdapter.setText(this.edtTrailerHeight, viewModelDimensionOvnHeightIsVal);
        }
        // The length field's background, end icon and caption visibility all come from slot 6, so
        // they are written together.
        if ((dirtyFlags & 0x18040L) != 0) {
            ViewBindingAdapter.setBackground(this.edtTrailerLength, edtTrailerLengthBackground);
            this.tplTrailerLength.setEndIconDrawable(tplTrailerLengthEndIcon);
            this.tvLengthWarningText.setVisibility(viewModelDimensionIsVehicleLengthValidIsValViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x18100L) != 0) {
            TextViewBindingAdapter.setText(this.edtTrailerLength, viewModelDimensionOvnLengthIsVal);
        }
        // The weight field's background, end icon and caption visibility are written together from
        // slot 13.
        if ((dirtyFlags & 0x1a000L) != 0) {
            ViewBindingAdapter.setBackground(this.edtTrailerWeight, edtTrailerWeightBackground);
            this.tplTrailerWeight.setEndIconDrawable(tplTrailerWeightEndIcon);
            this.tvWeightWarningText.setVisibility(viewModelDimensionIsTrailerWeightValidIsValViewVISIBLEViewGONE);
        }
        // The weight edit text's text comes from slot 14 and is written independently of its
        // validity styling.
        if ((dirtyFlags & 0x1c000L) != 0) {
            TextViewBindingAdapter.setText(this.edtTrailerWeight, viewModelDimensionOvnTrailerWeightIsVal);
        }
        // The width field's styling and caption visibility are written together from slot 2.
        if ((dirtyFlags & 0x18004L) != 0) {
            ViewBindingAdapter.setBackground(this.edtTrailerWidth, edtTrailerWidthBackground);
            this.tplTrailerWidth.setEndIconDrawable(tplTrailerWidthEndIcon);
            this.tvWidthWarningText.setVisibility(viewModelDimensionIsVehicleWidthValidIsValViewVISIBLEViewGONE);
        }
        // The width edit text's text comes from slot 12.
        if ((dirtyFlags & 0x19000L) != 0) {
            TextViewBindingAdapter.setText(this.edtTrailerWidth, viewModelDimensionOvnWidthIsVal);
        }
        // Hints are bound for height, length and width only; this binding never sets a hint on the
        // weight input layout.
        if ((dirtyFlags & 0x18008L) != 0) {
            this.tplTrailerHeight.setHint(viewModelDimensionHeightHintIsVal);
        }
        if ((dirtyFlags & 0x18010L) != 0) {
            this.tplTrailerLength.setHint(viewModelDimensionLengthHintIsVal);
        }
        if ((dirtyFlags & 0x18800L) != 0) {
            this.tplTrailerWidth.setHint(viewModelDimensionWidthHintIsVal);
        }
        // Caption text is bound separately from caption visibility, so a message can be updated
        // while the caption stays hidden for a valid value.
        if ((dirtyFlags & 0x18080L) != 0) {
            TextViewBindingAdapter.setText(this.tvHeightWarningText, viewModelDimensionHeightWarningIsVal);
        }
        if ((dirtyFlags & 0x18400L) != 0) {
            TextViewBindingAdapter.setText(this.tvLengthWarningText, viewModelDimensionLengthWarningIsVal);
        }
        // The weight caption text comes from slot 0 (trailerWeightWarning), while its visibility
        // comes from slot 13. For example, a change only to slot 0 sets bit 0x1, which rewrites
        // this text but leaves the caption's visibility alone.
        if ((dirtyFlags & 0x18001L) != 0) {
            TextViewBindingAdapter.setText(this.tvWeightWarningText, viewModelDimensionTrailerWeightWarningIsVal);
        }
        if ((dirtyFlags & 0x18200L) != 0) {
            TextViewBindingAdapter.setText(this.tvWidthWarningText, viewModelDimensionWidthWarningIsVal);
        }
    }
}
