/*
 * Keeps a form of five vehicle size inputs (height, length, width, weight and trailer weight) in
 * step with one OvnVehicleParametersViewModel. Each input has an outlined layout, an edit text and
 * a warning caption. Setting the view model, or a change in any of its twenty observed LiveData
 * values, sets a bit in mDirtyFlags under a lock and requests a rebind. executeBindings later
 * takes and clears those bits, reads only the LiveData whose bit or the view model bit is set, and
 * writes only the views those values feed. Each validity flag picks an end icon, an edit text
 * background and a caption visibility, while the trailer weight layout and caption also depend on
 * showTrailerProperties and checkState. Data flows only from the LiveData to the views; nothing
 * here writes typed input back to the view model.
 */
package com.ixtatia.ris.enterprise.core.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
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
import com.ixtatia.ris.enterprise.mymap.settings.ui.oversizednavigation.OvnVehicleParametersViewModel;
import com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData;

/**
 * The only state kept between calls is the dirty bit mask and the bound view model reference.
 * Setters and change callbacks only set bits and request a rebind, and views change only inside
 * executeBindings, so a view shows a new LiveData value only after that pass has run.
 */
public class LayoutOvnVehicleDimensionsBindingImpl extends LayoutOvnVehicleDimensionsBinding {

    /**
     * Null because the layout has no included layouts, so mapBindings has no nested bindings to
     * build.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Null because no bound view is looked up by id alone; every view in the bindings array is
     * found through the tag it carries in the layout.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * mapBindings walks the inflated tree and fills an array of 16 slots with the tagged views.
     * The count must be one more than the highest index the private constructor reads
     * (bindings[15]); a smaller count would make those reads go out of bounds.
     */
    public LayoutOvnVehicleDimensionsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    /**
     * The 20 given to the superclass is the number of local observer slots, matching ids 0 to 19
     * used by onFieldChange and updateLiveDataRegistration. Each bindings slot is cast to a fixed
     * view type, so a layout whose tagged view at that index has another type fails here with a
     * ClassCastException.
     */
    private LayoutOvnVehicleDimensionsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 20
            , (com.google.android.material.textfield.TextInputEditText) bindings[11]
            , (com.google.android.material.textfield.TextInputEditText) bindings[8]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (com.google.android.material.textfield.TextInputEditText) bindings[14]
            , (com.google.android.material.textfield.TextInputEditText) bindings[5]
            , (com.google.android.material.textfield.TextInputLayout) bindings[10]
            , (com.google.android.material.textfield.TextInputLayout) bindings[7]
            , (com.google.android.material.textfield.TextInputLayout) bindings[1]
            , (com.google.android.material.textfield.TextInputLayout) bindings[13]
            , (com.google.android.material.textfield.TextInputLayout) bindings[4]
            , (com.ixtatia.mbuikit.widgets.textviews.MBCaptionTextView) bindings[9]
            , (com.ixtatia.mbuikit.widgets.textviews.MBCaptionTextView) bindings[3]
            , (com.ixtatia.mbuikit.widgets.textviews.MBCaptionTextView) bindings[12]
            , (com.ixtatia.mbuikit.widgets.textviews.MBCaptionTextView) bindings[15]
            , (com.ixtatia.mbuikit.widgets.textviews.MBCaptionTextView) bindings[6]
            );
        // Clears the tag each view carried so mapBindings could find it, leaving the view's tag
        // free once the binding holds direct references.
        this.edtTrailerWeight.setTag(null);
        this.edtVehicleHeight.setTag(null);
        this.edtVehicleLength.setTag(null);
        this.edtVehicleWeight.setTag(null);
        this.edtVehicleWidth.setTag(null);
        // Index 0 is the root ConstraintLayout; it is kept here because the superclass is not
        // given that slot.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tplTrailerWeight.setTag(null);
        this.tplVehicleHeight.setTag(null);
        this.tplVehicleLength.setTag(null);
        this.tplVehicleWeight.setTag(null);
        this.tplVehicleWidth.setTag(null);
        this.tvHeightWarningText.setTag(null);
        this.tvLengthWarningText.setTag(null);
        this.tvTrailerWeightWarningText.setTag(null);
        this.tvWeightWarningText.setTag(null);
        this.tvWidthWarningText.setTag(null);
        // Links this binding to the root view so the binding can later be looked up from the view.
        setRootTag(root);
        // Runs last so that every view field is assigned before the first full pass is queued.
        invalidateAll();
    }

    /**
     * Marks everything stale with the single bit 0x200000, which has no entry in the flag mapping
     * but is part of every mask in the first section of executeBindings. For example 0x200000 &
     * 0x300001 is nonzero, so the trailer weight warning is re-read; the same holds for all twenty
     * reads and every view write.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A plain assignment is enough because this bit already selects every block, so
                // other pending bits add nothing. It also replaces the all-ones starting value
                // mDirtyFlags has during construction.
                mDirtyFlags = 0x200000L;
        }
        // Schedules a later executeBindings pass rather than binding now.
        requestRebind();
    }

    /**
     * Reads under the same lock the setters use, so it reports true from the moment any bit is set
     * until executeBindings has copied and cleared the mask.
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
     * Only BR.viewModelDimension is accepted; any other id returns false so a caller setting
     * variables by id can tell this layout does not declare it.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The cast throws ClassCastException for an object of another type, while null passes and
        // clears the bound view model.
        if (BR.viewModelDimension == variableId) {
            setViewModelDimension((OvnVehicleParametersViewModel) variable);
        }
        else {
            // An unknown id leaves the binding untouched and marks nothing dirty.
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Accepts null. With no view model every LiveData local in executeBindings stays null, every
     * boolean unboxes to false and every text to null. The four vehicle fields then show the
     * warning icon, the error background and a visible caption, while the trailer layout and its
     * caption are GONE because checkState also reads false.
     */
    @Override
    public void setViewModelDimension(@Nullable OvnVehicleParametersViewModel ViewModelDimension) {
        // Assigned before the lock is taken; executeBindings reads the field once at its start, so
        // a pass already running keeps using the model it captured.
        this.mViewModelDimension = ViewModelDimension;
        synchronized(this) {
            // Bit 0x100000 is part of every read mask, so a new model causes every LiveData to be
            // re-read and every observer slot to be re-pointed at the new model's objects.
            mDirtyFlags |= 0x100000L;
        }
        // Tells observers of this binding that the variable changed; the rebind request after it
        // queues the pass that applies the new bit.
        notifyPropertyChanged(BR.viewModelDimension);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot number given to updateLiveDataRegistration, and each case casts to
     * the type registered in that slot. A mismatch between a slot number here and the number used
     * at registration would route the change to the wrong handler. Ids outside 0 to 19 return
     * false and request nothing.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDimensionTrailerWeightWarning((com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelDimensionIsVehicleHeightValid((com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelDimensionVehicleWeightWarning((com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelDimensionHeightHint((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelDimensionShowTrailerProperties((com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelDimensionOvnHeight((com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelDimensionIsVehicleLengthValid((com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeViewModelDimensionWidthWarning((com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeViewModelDimensionOvnWidth((com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeViewModelDimensionOvnTrailerWeight((com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.String>) object, fieldId);
            case 10 :
                return onChangeViewModelDimensionIsVehicleWidthValid((com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean>) object, fieldId);
            case 11 :
                return onChangeViewModelDimensionCheckState((com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean>) object, fieldId);
            case 12 :
                return onChangeViewModelDimensionLengthHint((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 13 :
                return onChangeViewModelDimensionHeightWarning((com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.String>) object, fieldId);
            case 14 :
                return onChangeViewModelDimensionOvnLength((com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.String>) object, fieldId);
            case 15 :
                return onChangeViewModelDimensionLengthWarning((com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.String>) object, fieldId);
            case 16 :
                return onChangeViewModelDimensionWidthHint((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 17 :
                return onChangeViewModelDimensionIsVehicleWeightValid((com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean>) object, fieldId);
            case 18 :
                return onChangeViewModelDimensionIsTrailerWeightValid((com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean>) object, fieldId);
            case 19 :
                return onChangeViewModelDimensionOvnWeight((com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler sets the bit 1 << localFieldId, here 0x1, and returns true so the superclass
     * schedules a rebind. LiveData changes arrive with fieldId BR._all; any other fieldId is
     * ignored and returns false.
     */
    private boolean onChangeViewModelDimensionTrailerWeightWarning(NonNullableLiveData<java.lang.String> ViewModelDimensionTrailerWeightWarning, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDimensionIsVehicleHeightValid(NonNullableLiveData<java.lang.Boolean> ViewModelDimensionIsVehicleHeightValid, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDimensionVehicleWeightWarning(NonNullableLiveData<java.lang.String> ViewModelDimensionVehicleWeightWarning, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * The hint values are plain MutableLiveData rather than NonNullableLiveData, so a null value
     * can reach the layout hint; the handler logic is the same.
     */
    private boolean onChangeViewModelDimensionHeightHint(MutableLiveData<java.lang.String> ViewModelDimensionHeightHint, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 belongs to mask 0x300810, which also includes checkState's bit 0x800, so a change
     * to either re-computes the trailer layout visibility.
     */
    private boolean onChangeViewModelDimensionShowTrailerProperties(NonNullableLiveData<java.lang.Boolean> ViewModelDimensionShowTrailerProperties, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDimensionOvnHeight(NonNullableLiveData<java.lang.String> ViewModelDimensionOvnHeight, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDimensionIsVehicleLengthValid(NonNullableLiveData<java.lang.Boolean> ViewModelDimensionIsVehicleLengthValid, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDimensionWidthWarning(NonNullableLiveData<java.lang.String> ViewModelDimensionWidthWarning, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDimensionOvnWidth(NonNullableLiveData<java.lang.String> ViewModelDimensionOvnWidth, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDimensionOvnTrailerWeight(NonNullableLiveData<java.lang.String> ViewModelDimensionOvnTrailerWeight, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDimensionIsVehicleWidthValid(NonNullableLiveData<java.lang.Boolean> ViewModelDimensionIsVehicleWidthValid, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x800 appears in two masks, 0x300810 and 0x340800, so a checkState change re-runs both
     * the showTrailerProperties and the isTrailerWeightValid reads; that is what makes checkState
     * itself readable in the same pass.
     */
    private boolean onChangeViewModelDimensionCheckState(NonNullableLiveData<java.lang.Boolean> ViewModelDimensionCheckState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDimensionLengthHint(MutableLiveData<java.lang.String> ViewModelDimensionLengthHint, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDimensionHeightWarning(NonNullableLiveData<java.lang.String> ViewModelDimensionHeightWarning, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDimensionOvnLength(NonNullableLiveData<java.lang.String> ViewModelDimensionOvnLength, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDimensionLengthWarning(NonNullableLiveData<java.lang.String> ViewModelDimensionLengthWarning, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDimensionWidthHint(MutableLiveData<java.lang.String> ViewModelDimensionWidthHint, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDimensionIsVehicleWeightValid(NonNullableLiveData<java.lang.Boolean> ViewModelDimensionIsVehicleWeightValid, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40000 appears in 0x340000, which drives the trailer weight icon and background, and in
     * 0x340800, which drives the trailer caption visibility together with checkState.
     */
    private boolean onChangeViewModelDimensionIsTrailerWeightValid(NonNullableLiveData<java.lang.Boolean> ViewModelDimensionIsTrailerWeightValid, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDimensionOvnWeight(NonNullableLiveData<java.lang.String> ViewModelDimensionOvnWeight, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Works in two stages. The first reads every LiveData whose bit or the view model bit is
     * pending, re-registers its observer slot and derives drawables, visibilities and booleans
     * into locals. The second writes each view only when its input mask is set. checkState and the
     * two combined trailer visibilities sit between the stages because they need values from
     * several reads.
     */
    @Override
    protected void executeBindings() {
        // The pending bits are copied and then cleared under the lock, so a LiveData change that
        // arrives during this pass sets fresh bits and leads to another pass instead of being
        // lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once so the whole pass works against the same model even if the setter runs
        // meanwhile.
        OvnVehicleParametersViewModel viewModelDimension = mViewModelDimension;
        // These defaults are what reaches the views when the model or a LiveData is null: null for
        // texts and hints, false for flags, 0 for visibilities. Each view write is guarded by the
        // same mask as its read, so a default is written only for a value whose block actually
        // ran.
        java.lang.String viewModelDimensionOvnTrailerWeightGetValue = null;
        com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.String> viewModelDimensionTrailerWeightWarning = null;
        java.lang.String viewModelDimensionTrailerWeightWarningGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelDimensionLengthHint = null;
        java.lang.String viewModelDimensionLengthHintGetValue = null;
        com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.String> viewModelDimensionVehicleWeightWarning = null;
        java.lang.String viewModelDimensionVehicleWeightWarningGetValue = null;
        com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.String> viewModelDimensionOvnWidth = null;
        com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean> viewModelDimensionIsVehicleHeightValid = null;
        java.lang.String viewModelDimensionOvnWidthGetValue = null;
        int viewModelDimensionShowTrailerPropertiesAndCheckStateViewVISIBLEViewGONE = 0;
        com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean> viewModelDimensionShowTrailerProperties = null;
        boolean viewModelDimensionShowTrailerPropertiesGetValue = false;
        com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.String> viewModelDimensionWidthWarning = null;
        com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.String> viewModelDimensionLengthWarning = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelDimensionHeightHint = null;
        java.lang.String viewModelDimensionHeightHintGetValue = null;
        boolean viewModelDimensionIsVehicleHeightValidGetValue = false;
        java.lang.String viewModelDimensionOvnWeightGetValue = null;
        com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.String> viewModelDimensionOvnWeight = null;
        com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.String> viewModelDimensionHeightWarning = null;
        com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean> viewModelDimensionIsVehicleLengthValid = null;
        Drawable tplVehicleHeightAndroidDrawableIcOversizedVehicleParametersInfoTplVehicleHeightAndroidDrawableIcOversizedVehicleParametersWarning = null;
        Drawable tplVehicleWeightAndroidDrawableIcOversizedVehicleParametersInfoTplVehicleWeightAndroidDrawableIcOversizedVehicleParametersWarning = null;
        java.lang.String viewModelDimensionLengthWarningGetValue = null;
        Drawable edtVehicleWidthAndroidDrawableOvnTextInputOutlineGreyBackgroundAndroidDrawableOvnEdittextBackgroundError = null;
        com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean> viewModelDimensionCheckState = null;
        boolean viewModelDimensionCheckStateGetValue = false;
        int notViewModelDimensionIsTrailerWeightValidAndCheckStateViewVISIBLEViewGONE = 0;
        boolean viewModelDimensionIsVehicleWidthValidGetValue = false;
        java.lang.String viewModelDimensionWidthWarningGetValue = null;
        com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean> viewModelDimensionIsVehicleWeightValid = null;
        int viewModelDimensionIsVehicleHeightValidViewGONEViewVISIBLE = 0;
        int viewModelDimensionIsVehicleWidthValidViewGONEViewVISIBLE = 0;
        boolean viewModelDimensionIsTrailerWeightValidGetValue = false;
        boolean notViewModelDimensionIsTrailerWeightValidGetValue = false;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelDimensionWidthHint = null;
        java.lang.String viewModelDimensionWidthHintGetValue = null;
        com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean> viewModelDimensionIsVehicleWidthValid = null;
        java.lang.String viewModelDimensionHeightWarningGetValue = null;
        com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.String> viewModelDimensionOvnLength = null;
        Drawable tplTrailerWeightAndroidDrawableIcOversizedVehicleParametersInfoTplTrailerWeightAndroidDrawableIcOversizedVehicleParametersWarning = null;
        Drawable tplVehicleWidthAndroidDrawableIcOversizedVehicleParametersInfoTplVehicleWidthAndroidDrawableIcOversizedVehicleParametersWarning = null;
        int viewModelDimensionIsVehicleLengthValidViewGONEViewVISIBLE = 0;
        int viewModelDimensionIsVehicleWeightValidViewGONEViewVISIBLE = 0;
        java.lang.String viewModelDimensionOvnLengthGetValue = null;
        Drawable edtVehicleHeightAndroidDrawableOvnTextInputOutlineGreyBackgroundAndroidDrawableOvnEdittextBackgroundError = null;
        Drawable edtVehicleWeightAndroidDrawableOvnTextInputOutlineGreyBackgroundAndroidDrawableOvnEdittextBackgroundError = null;
        java.lang.String viewModelDimensionOvnHeightGetValue = null;
        boolean viewModelDimensionIsVehicleLengthValidGetValue = false;
        Drawable edtTrailerWeightAndroidDrawableOvnTextInputOutlineGreyBackgroundAndroidDrawableOvnEdittextBackgroundError = null;
        boolean viewModelDimensionIsVehicleWeightValidGetValue = false;
        com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.String> viewModelDimensionOvnTrailerWeight = null;
        com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean> viewModelDimensionIsTrailerWeightValid = null;
        Drawable edtVehicleLengthAndroidDrawableOvnTextInputOutlineGreyBackgroundAndroidDrawableOvnEdittextBackgroundError = null;
        Drawable tplVehicleLengthAndroidDrawableIcOversizedVehicleParametersInfoTplVehicleLengthAndroidDrawableIcOversizedVehicleParametersWarning = null;
        com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.String> viewModelDimensionOvnHeight = null;
        boolean viewModelDimensionShowTrailerPropertiesAndCheckState = false;
        boolean notViewModelDimensionIsTrailerWeightValidAndCheckState = false;

        // 0x3fffff covers bits 0 to 21, which are the twenty LiveData bits, the view model bit and
        // the invalidate bit. Bits above it are only set on the local copy during this pass.
        if ((dirtyFlags & 0x3fffffL) != 0) {


            // Each block tests its own bit together with 0x300000, so it runs when its LiveData
            // changed, when the view model was replaced or after invalidateAll.
            if ((dirtyFlags & 0x300001L) != 0) {

                    // With no model the local stays null, and the registration below then drops
                    // the observer held in slot 0.
                    if (viewModelDimension != null) {
                        // read viewModelDimension.trailerWeightWarning
                        viewModelDimensionTrailerWeightWarning = viewModelDimension.getTrailerWeightWarning();
                    }
                    // Re-points observer slot 0 at the object just read, so a LiveData belonging
                    // to a replaced model stops triggering rebinds. This happens before the value
                    // is read, so the binding listens to the same object whose value it shows.
                    updateLiveDataRegistration(0, viewModelDimensionTrailerWeightWarning);


                    // A null LiveData leaves the text null, which the caption then shows as empty
                    // text.
                    if (viewModelDimensionTrailerWeightWarning != null) {
                        // read viewModelDimension.trailerWeightWarning.getValue()
                        viewModelDimensionTrailerWeightWarningGetValue = viewModelDimensionTrailerWeightWarning.getValue();
                    }
            }
            // Validity blocks unbox through safeUnbox, so a null LiveData or a null value counts
            // as false, which selects the warning state.
            if ((dirtyFlags & 0x300002L) != 0) {

                    if (viewModelDimension != null) {
                        // read viewModelDimension.isVehicleHeightValid
                        viewModelDimensionIsVehicleHeightValid = viewModelDimension.isVehicleHeightValid();
                    }
                    // Keeps slot 1 observing the height validity of the current model only.
                    updateLiveDataRegistration(1, viewModelDimensionIsVehicleHeightValid);


                    // read viewModelDimension.isVehicleHeightValid.getValue()
                    viewModelDimensionIsVehicleHeightValidGetValue = ViewDataBinding.safeUnbox(viewModelDimensionIsVehicleHeightValid != null ? viewModelDimensionIsVehicleHeightValid.getValue() : null);
                // Height valid gives the info end icon, the grey outline background and a GONE
                // caption; false or null gives the warning icon, the error background and a
                // VISIBLE caption. The bits set here and below change only the local copy of
                // dirtyFlags, not mDirtyFlags.
                if((dirtyFlags & 0x300002L) != 0) {
                    if(viewModelDimensionIsVehicleHeightValidGetValue) {
                            dirtyFlags |= 0x2000020000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000010000000L;
                    }
                }
                    // read viewModelDimension.isVehicleHeightValid.getValue() ? @drawable/ic_oversized_vehicle_parameters_info : @drawable/ic_oversized_vehicle_parameters_warning
                    tplVehicleHeightAndroidDrawableIcOversizedVehicleParametersInfoTplVehicleHeightAndroidDrawableIcOversizedVehicleParametersWarning = AppCompatResources.getDrawable(tplVehicleHeight.getContext(), (viewModelDimensionIsVehicleHeightValidGetValue) ? (R.drawable.ic_oversized_vehicle_parameters_info) : (R.drawable.ic_oversized_vehicle_parameters_warning));
                    // read viewModelDimension.isVehicleHeightValid.getValue() ? @drawable/ovn_text_input_outline_grey_background : @drawable/ovn_edittext_background_error
                    edtVehicleHeightAndroidDrawableOvnTextInputOutlineGreyBackgroundAndroidDrawableOvnEdittextBackgroundError = AppCompatResources.getDrawable(edtVehicleHeight.getContext(), (viewModelDimensionIsVehicleHeightValidGetValue) ? (R.drawable.ovn_text_input_outline_grey_background) : (R.drawable.ovn_edittext_background_error));
                if((dirtyFlags & 0x300002L) != 0) {
                    if(!viewModelDimensionIsVehicleHeightValidGetValue) {
                            dirtyFlags |= 0x20000000000L;
                    }
                    else {
                            dirtyFlags |= 0x10000000000L;
                    }
                }
                    // read !viewModelDimension.isVehicleHeightValid.getValue() ? View.VISIBLE : View.GONE
                    viewModelDimensionIsVehicleHeightValidViewGONEViewVISIBLE = ((!viewModelDimensionIsVehicleHeightValidGetValue) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0x300004L) != 0) {

                    if (viewModelDimension != null) {
                        // read viewModelDimension.vehicleWeightWarning
                        viewModelDimensionVehicleWeightWarning = viewModelDimension.getVehicleWeightWarning();
                    }
                    updateLiveDataRegistration(2, viewModelDimensionVehicleWeightWarning);


                    if (viewModelDimensionVehicleWeightWarning != null) {
                        // read viewModelDimension.vehicleWeightWarning.getValue()
                        viewModelDimensionVehicleWeightWarningGetValue = viewModelDimensionVehicleWeightWarning.getValue();
                    }
            }
            if ((dirtyFlags & 0x300008L) != 0) {

                    if (viewModelDimension != null) {
                        // read viewModelDimension.heightHint
                        viewModelDimensionHeightHint = viewModelDimension.getHeightHint();
                    }
                    updateLiveDataRegistration(3, viewModelDimensionHeightHint);


                    if (viewModelDimensionHeightHint != null) {
                        // read viewModelDimension.heightHint.getValue()
                        viewModelDimensionHeightHintGetValue = viewModelDimensionHeightHint.getValue();
                    }
            }
            // Runs when checkState changes too, because the trailer layout visibility combines
            // showTrailerProperties with checkState and needs this value again.
            if ((dirtyFlags & 0x300810L) != 0) {

                    if (viewModelDimension != null) {
                        // read viewModelDimension.showTrailerProperties
                        viewModelDimensionShowTrailerProperties = viewModelDimension.getShowTrailerProperties();
                    }
                    updateLiveDataRegistration(4, viewModelDimensionShowTrailerProperties);


                    // read viewModelDimension.showTrailerProperties.getValue()
                    viewModelDimensionShowTrailerPropertiesGetValue = ViewDataBinding.safeUnbox(viewModelDimensionShowTrailerProperties != null ? viewModelDimensionShowTrailerProperties.getValue() : null);
                if((dirtyFlags & 0x300810L) != 0) {
                    // A true value sets bit 0x2000000000, one of the two bits that allow
                    // checkState to be read later in this pass.
                    if(viewModelDimensionShowTrailerPropertiesGetValue) {
                            dirtyFlags |= 0x2000000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000000L;
                    }
                }
            }
            if ((dirtyFlags & 0x300020L) != 0) {

                    if (viewModelDimension != null) {
                        // read viewModelDimension.ovnHeight
                        viewModelDimensionOvnHeight = viewModelDimension.getOvnHeight();
                    }
                    updateLiveDataRegistration(5, viewModelDimensionOvnHeight);


                    if (viewModelDimensionOvnHeight != null) {
                        // read viewModelDimension.ovnHeight.getValue()
                        viewModelDimensionOvnHeightGetValue = viewModelDimensionOvnHeight.getValue();
                    }
            }
            // Length follows the same rule as height: valid selects the info icon and grey
            // background with the caption GONE, invalid or null selects the warning icon, the
            // error background and a VISIBLE caption.
            if ((dirtyFlags & 0x300040L) != 0) {

                    if (viewModelDimension != null) {
                        // read viewModelDimension.isVehicleLengthValid
                        viewModelDimensionIsVehicleLengthValid = viewModelDimension.isVehicleLengthValid();
                    }
                    updateLiveDataRegistration(6, viewModelDimensionIsVehicleLengthValid);


                    // read viewModelDimension.isVehicleLengthValid.getValue()
                    viewModelDimensionIsVehicleLengthValidGetValue = ViewDataBinding.safeUnbox(viewModelDimensionIsVehicleLengthValid != null ? viewModelDimensionIsVehicleLengthValid.getValue() : null);
                if((dirtyFlags & 0x300040L) != 0) {
                    if(viewModelDimensionIsVehicleLengthValidGetValue) {
                            dirtyFlags |= 0x80800000000L;
                    }
                    else {
                            dirtyFlags |= 0x40400000000L;
                    }
                }
                    // read viewModelDimension.isVehicleLengthValid.getValue() ? @drawable/ic_oversized_vehicle_parameters_info : @drawable/ic_oversized_vehicle_parameters_warning
                    tplVehicleLengthAndroidDrawableIcOversizedVehicleParametersInfoTplVehicleLengthAndroidDrawableIcOversizedVehicleParametersWarning = AppCompatResources.getDrawable(tplVehicleLength.getContext(), (viewModelDimensionIsVehicleLengthValidGetValue) ? (R.drawable.ic_oversized_vehicle_parameters_info) : (R.drawable.ic_oversized_vehicle_parameters_warning));
                    // read viewModelDimension.isVehicleLengthValid.getValue() ? @drawable/ovn_text_input_outline_grey_background : @drawable/ovn_edittext_background_error
                    edtVehicleLengthAndroidDrawableOvnTextInputOutlineGreyBackgroundAndroidDrawableOvnEdittextBackgroundError = AppCompatResources.getDrawable(edtVehicleLength.getContext(), (viewModelDimensionIsVehicleLengthValidGetValue) ? (R.drawable.ovn_text_input_outline_grey_background) : (R.drawable.ovn_edittext_background_error));
                if((dirtyFlags & 0x300040L) != 0) {
                    if(!viewModelDimensionIsVehicleLengthValidGetValue) {
                            dirtyFlags |= 0x800000000000L;
                    }
                    else {
                            dirtyFlags |= 0x400000000000L;
                    }
                }
                    // read !viewModelDimension.isVehicleLengthValid.getValue() ? View.VISIBLE : View.GONE
                    viewModelDimensionIsVehicleLengthValidViewGONEViewVISIBLE = ((!viewModelDimensionIsVehicleLengthValidGetValue) ? (View.VISIBLE) : (View.GONE));
            }
            // The width caption text is set whenever this block runs; whether the caption is seen
            // depends only on isVehicleWidthValid.
            if ((dirtyFlags & 0x300080L) != 0) {

                    if (viewModelDimension != null) {
                        // read viewModelDimension.widthWarning
                        viewModelDimensionWidthWarning = viewModelDimension.getWidthWarning();
                    }
                    updateLiveDataRegistration(7, viewModelDimensionWidthWarning);


                    if (viewModelDimensionWidthWarning != null) {
                        // read viewModelDimension.widthWarning.getValue()
                        viewModelDimensionWidthWarningGetValue = viewModelDimensionWidthWarning.getValue();
                    }
            }
            if ((dirtyFlags & 0x300100L) != 0) {

                    if (viewModelDimension != null) {
                        // read viewModelDimension.ovnWidth
                        viewModelDimensionOvnWidth = viewModelDimension.getOvnWidth();
                    }
                    updateLiveDataRegistration(8, viewModelDimensionOvnWidth);


                    if (viewModelDimensionOvnWidth != null) {
                        // read viewModelDimension.ovnWidth.getValue()
                        viewModelDimensionOvnWidthGetValue = viewModelDimensionOvnWidth.getValue();
                    }
            }
            if ((dirtyFlags & 0x300200L) != 0) {

                    if (viewModelDimension != null) {
                        // read viewModelDimension.ovnTrailerWeight
                        viewModelDimensionOvnTrailerWeight = viewModelDimension.getOvnTrailerWeight();
                    }
                    updateLiveDataRegistration(9, viewModelDimensionOvnTrailerWeight);


                    if (viewModelDimensionOvnTrailerWeight != null) {
                        // read viewModelDimension.ovnTrailerWeight.getValue()
                        viewModelDimensionOvnTrailerWeightGetValue = viewModelDimensionOvnTrailerWeight.getValue();
                    }
            }
            // Width derives its background, icon and caption visibility before recording branch
            // bits, unlike the height and length blocks, but yields the same results for the same
            // input.
            if ((dirtyFlags & 0x300400L) != 0) {

                    if (viewModelDimension != null) {
                        // read viewModelDimension.isVehicleWidthValid
                        viewModelDimensionIsVehicleWidthValid = viewModelDimension.isVehicleWidthValid();
                    }
                    updateLiveDataRegistration(10, viewModelDimensionIsVehicleWidthValid);


                    // read viewModelDimension.isVehicleWidthValid.getValue()
                    viewModelDimensionIsVehicleWidthValidGetValue = ViewDataBinding.safeUnbox(viewModelDimensionIsVehicleWidthValid != null ? viewModelDimensionIsVehicleWidthValid.getValue() : null);



                    // Only the local copy of dirtyFlags gains these bits; no later mask in this
                    // pass tests them.
                    if((dirtyFlags & 0x300400L) != 0) {
                        if(viewModelDimensionIsVehicleWidthValidGetValue) {
                                dirtyFlags |= 0xa0000000000000L;
                        }
                        else {
                                dirtyFlags |= 0x50000000000000L;
                        }
                    }
                    // read viewModelDimension.isVehicleWidthValid.getValue() ? @drawable/ovn_text_input_outline_grey_background : @drawable/ovn_edittext_background_error
                    edtVehicleWidthAndroidDrawableOvnTextInputOutlineGreyBackgroundAndroidDrawableOvnEdittextBackgroundError = AppCompatResources.getDrawable(edtVehicleWidth.getContext(), (viewModelDimensionIsVehicleWidthValidGetValue) ? (R.drawable.ovn_text_input_outline_grey_background) : (R.drawable.ovn_edittext_background_error));
                    // read viewModelDimension.isVehicleWidthValid.getValue() ? @drawable/ic_oversized_vehicle_parameters_info : @drawable/ic_oversized_vehicle_parameters_warning
                    tplVehicleWidthAndroidDrawableIcOversizedVehicleParametersInfoTplVehicleWidthAndroidDrawableIcOversizedVehicleParametersWarning = AppCompatResources.getDrawable(tplVehicleWidth.getContext(), (viewModelDimensionIsVehicleWidthValidGetValue) ? (R.drawable.ic_oversized_vehicle_parameters_info) : (R.drawable.ic_oversized_vehicle_parameters_warning));
                    // read !viewModelDimension.isVehicleWidthValid.getValue() ? View.VISIBLE : View.GONE
                    viewModelDimensionIsVehicleWidthValidViewGONEViewVISIBLE = ((!viewModelDimensionIsVehicleWidthValidGetValue) ? (View.VISIBLE) : (View.GONE));
                if((dirtyFlags & 0x300400L) != 0) {
                    if(!viewModelDimensionIsVehicleWidthValidGetValue) {
                            dirtyFlags |= 0x8000000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000000L;
                    }
                }
            }
            // The length hint is read from a plain MutableLiveData and written to the layout hint
            // unchanged, null included.
            if ((dirtyFlags & 0x301000L) != 0) {

                    if (viewModelDimension != null) {
                        // read viewModelDimension.lengthHint
                        viewModelDimensionLengthHint = viewModelDimension.getLengthHint();
                    }
                    updateLiveDataRegistration(12, viewModelDimensionLengthHint);


                    if (viewModelDimensionLengthHint != null) {
                        // read viewModelDimension.lengthHint.getValue()
                        viewModelDimensionLengthHintGetValue = viewModelDimensionLengthHint.getValue();
                    }
            }
            if ((dirtyFlags & 0x302000L) != 0) {

                    if (viewModelDimension != null) {
                        // read viewModelDimension.heightWarning
                        viewModelDimensionHeightWarning = viewModelDimension.getHeightWarning();
                    }
                    updateLiveDataRegistration(13, viewModelDimensionHeightWarning);


                    if (viewModelDimensionHeightWarning != null) {
                        // read viewModelDimension.heightWarning.getValue()
                        viewModelDimensionHeightWarningGetValue = viewModelDimensionHeightWarning.getValue();
                    }
            }
            if ((dirtyFlags & 0x304000L) != 0) {

                    if (viewModelDimension != null) {
                        // read viewModelDimension.ovnLength
                        viewModelDimensionOvnLength = viewModelDimension.getOvnLength();
                    }
                    updateLiveDataRegistration(14, viewModelDimensionOvnLength);


                    if (viewModelDimensionOvnLength != null) {
                        // read viewModelDimension.ovnLength.getValue()
                        viewModelDimensionOvnLengthGetValue = viewModelDimensionOvnLength.getValue();
                    }
            }
            if ((dirtyFlags & 0x308000L) != 0) {

                    if (viewModelDimension != null) {
                        // read viewModelDimension.lengthWarning
                        viewModelDimensionLengthWarning = viewModelDimension.getLengthWarning();
                    }
                    updateLiveDataRegistration(15, viewModelDimensionLengthWarning);


                    if (viewModelDimensionLengthWarning != null) {
                        // read viewModelDimension.lengthWarning.getValue()
                        viewModelDimensionLengthWarningGetValue = viewModelDimensionLengthWarning.getValue();
                    }
            }
            if ((dirtyFlags & 0x310000L) != 0) {

                    if (viewModelDimension != null) {
                        // read viewModelDimension.widthHint
                        viewModelDimensionWidthHint = viewModelDimension.getWidthHint();
                    }
                    updateLiveDataRegistration(16, viewModelDimensionWidthHint);


                    if (viewModelDimensionWidthHint != null) {
                        // read viewModelDimension.widthHint.getValue()
                        viewModelDimensionWidthHintGetValue = viewModelDimensionWidthHint.getValue();
                    }
            }
            // Weight uses the same valid and invalid mapping as height, length and width, driving
            // the weight background, icon and caption.
            if ((dirtyFlags & 0x320000L) != 0) {

                    if (viewModelDimension != null) {
                        // read viewModelDimension.isVehicleWeightValid
                        viewModelDimensionIsVehicleWeightValid = viewModelDimension.isVehicleWeightValid();
                    }
                    updateLiveDataRegistration(17, viewModelDimensionIsVehicleWeightValid);


                    // read viewModelDimension.isVehicleWeightValid.getValue()
                    viewModelDimensionIsVehicleWeightValidGetValue = ViewDataBinding.safeUnbox(viewModelDimensionIsVehicleWeightValid != null ? viewModelDimensionIsVehicleWeightValid.getValue() : null);
                if((dirtyFlags & 0x320000L) != 0) {
                    if(viewModelDimensionIsVehicleWeightValidGetValue) {
                            dirtyFlags |= 0x200000800000L;
                    }
                    else {
                            dirtyFlags |= 0x100000400000L;
                    }
                }
                    // read viewModelDimension.isVehicleWeightValid.getValue() ? @drawable/ic_oversized_vehicle_parameters_info : @drawable/ic_oversized_vehicle_parameters_warning
                    tplVehicleWeightAndroidDrawableIcOversizedVehicleParametersInfoTplVehicleWeightAndroidDrawableIcOversizedVehicleParametersWarning = AppCompatResources.getDrawable(tplVehicleWeight.getContext(), (viewModelDimensionIsVehicleWeightValidGetValue) ? (R.drawable.ic_oversized_vehicle_parameters_info) : (R.drawable.ic_oversized_vehicle_parameters_warning));
                    // read viewModelDimension.isVehicleWeightValid.getValue() ? @drawable/ovn_text_input_outline_grey_background : @drawable/ovn_edittext_background_error
                    edtVehicleWeightAndroidDrawableOvnTextInputOutlineGreyBackgroundAndroidDrawableOvnEdittextBackgroundError = AppCompatResources.getDrawable(edtVehicleWeight.getContext(), (viewModelDimensionIsVehicleWeightValidGetValue) ? (R.drawable.ovn_text_input_outline_grey_background) : (R.drawable.ovn_edittext_background_error));
                    // read !viewModelDimension.isVehicleWeightValid.getValue() ? View.VISIBLE : View.GONE
                    viewModelDimensionIsVehicleWeightValidViewGONEViewVISIBLE = ((!viewModelDimensionIsVehicleWeightValidGetValue) ? (View.VISIBLE) : (View.GONE));
                if((dirtyFlags & 0x320000L) != 0) {
                    if(!viewModelDimensionIsVehicleWeightValidGetValue) {
                            dirtyFlags |= 0x80000000L;
                    }
                    else {
                            dirtyFlags |= 0x40000000L;
                    }
                }
            }
            // Runs when checkState changes as well, because the trailer caption visibility needs
            // the negated validity computed here.
            if ((dirtyFlags & 0x340800L) != 0) {

                    if (viewModelDimension != null) {
                        // read viewModelDimension.isTrailerWeightValid
                        viewModelDimensionIsTrailerWeightValid = viewModelDimension.isTrailerWeightValid();
                    }
                    updateLiveDataRegistration(18, viewModelDimensionIsTrailerWeightValid);


                    // read viewModelDimension.isTrailerWeightValid.getValue()
                    viewModelDimensionIsTrailerWeightValidGetValue = ViewDataBinding.safeUnbox(viewModelDimensionIsTrailerWeightValid != null ? viewModelDimensionIsTrailerWeightValid.getValue() : null);
                // Uses 0x340000 without checkState's bit, so a change to checkState alone does not
                // reload the trailer icon or background.
                if((dirtyFlags & 0x340000L) != 0) {
                    if(viewModelDimensionIsTrailerWeightValidGetValue) {
                            dirtyFlags |= 0x8000008000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000004000000L;
                    }
                }
                // The drawables are computed only when validity or the model changed; the view
                // writes at the end use the same 0x340000 mask, so they never receive the null
                // defaults from a pass that skipped this step.
                if((dirtyFlags & 0x340000L) != 0) {
                    // read viewModelDimension.isTrailerWeightValid.getValue() ? @drawable/ovn_text_input_outline_grey_background : @drawable/ovn_edittext_background_error
                    edtTrailerWeightAndroidDrawableOvnTextInputOutlineGreyBackgroundAndroidDrawableOvnEdittextBackgroundError = AppCompatResources.getDrawable(edtTrailerWeight.getContext(), (viewModelDimensionIsTrailerWeightValidGetValue) ? (R.drawable.ovn_text_input_outline_grey_background) : (R.drawable.ovn_edittext_background_error));
                    // read viewModelDimension.isTrailerWeightValid.getValue() ? @drawable/ic_oversized_vehicle_parameters_info : @drawable/ic_oversized_vehicle_parameters_warning
                    tplTrailerWeightAndroidDrawableIcOversizedVehicleParametersInfoTplTrailerWeightAndroidDrawableIcOversizedVehicleParametersWarning = AppCompatResources.getDrawable(tplTrailerWeight.getContext(), (viewModelDimensionIsTrailerWeightValidGetValue) ? (R.drawable.ic_oversized_vehicle_parameters_info) : (R.drawable.ic_oversized_vehicle_parameters_warning));
                }
                    // read !viewModelDimension.isTrailerWeightValid.getValue()
                    notViewModelDimensionIsTrailerWeightValidGetValue = !viewModelDimensionIsTrailerWeightValidGetValue;
                // Kept as a separate boolean because it is used both to allow the checkState read
                // and to compute the caption visibility.
                if((dirtyFlags & 0x340800L) != 0) {
                    // An invalid trailer weight sets bit 0x200000000000000, the second bit that
                    // allows checkState to be read.
                    if(notViewModelDimensionIsTrailerWeightValidGetValue) {
                            dirtyFlags |= 0x200000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x100000000000000L;
                    }
                }
            }
            // The weight text goes into edtVehicleWeight through the 0x380000 mask at the end of
            // the pass.
            if ((dirtyFlags & 0x380000L) != 0) {

                    if (viewModelDimension != null) {
                        // read viewModelDimension.ovnWeight
                        viewModelDimensionOvnWeight = viewModelDimension.getOvnWeight();
                    }
                    updateLiveDataRegistration(19, viewModelDimensionOvnWeight);


                    if (viewModelDimensionOvnWeight != null) {
                        // read viewModelDimension.ovnWeight.getValue()
                        viewModelDimensionOvnWeightGetValue = viewModelDimensionOvnWeight.getValue();
                    }
            }
        }
        // checkState is only read while the trailer field is shown or the trailer weight is invalid
        if ((dirtyFlags & 0x200002000000000L) != 0) {

                // When checkState is skipped its value stays false, which does not change either
                // result below: showTrailerProperties false makes the first combination false, and
                // a valid trailer weight makes the second false. In that case slot 11 keeps its
                // earlier registration.
                if (viewModelDimension != null) {
                    // read viewModelDimension.checkState
                    viewModelDimensionCheckState = viewModelDimension.getCheckState();
                }
                // Slot 11 is re-pointed only on passes where checkState is actually read.
                updateLiveDataRegistration(11, viewModelDimensionCheckState);


                // read viewModelDimension.checkState.getValue()
                viewModelDimensionCheckStateGetValue = ViewDataBinding.safeUnbox(viewModelDimensionCheckState != null ? viewModelDimensionCheckState.getValue() : null);
        }
        // Uses the same mask as the showTrailerProperties read, so the value tested here was
        // computed in this pass.
        if ((dirtyFlags & 0x300810L) != 0) {

                // read viewModelDimension.showTrailerProperties.getValue() ? viewModelDimension.checkState.getValue() : false
                viewModelDimensionShowTrailerPropertiesAndCheckState = ((viewModelDimensionShowTrailerPropertiesGetValue) ? (viewModelDimensionCheckStateGetValue) : (false));
            if((dirtyFlags & 0x300810L) != 0) {
                if(viewModelDimensionShowTrailerPropertiesAndCheckState) {
                        dirtyFlags |= 0x2000000L;
                }
                else {
                        dirtyFlags |= 0x1000000L;
                }
            }
                // Example: showTrailerProperties true and checkState true give VISIBLE;
                // showTrailerProperties true and checkState false give GONE; showTrailerProperties
                // false gives GONE whatever checkState holds.
                viewModelDimensionShowTrailerPropertiesAndCheckStateViewVISIBLEViewGONE = ((viewModelDimensionShowTrailerPropertiesAndCheckState) ? (View.VISIBLE) : (View.GONE));
        }
        // Uses the same mask as the isTrailerWeightValid read, so the negated value here is
        // current.
        if ((dirtyFlags & 0x340800L) != 0) {

                // read !viewModelDimension.isTrailerWeightValid.getValue() ? viewModelDimension.checkState.getValue() : false
                notViewModelDimensionIsTrailerWeightValidAndCheckState = ((notViewModelDimensionIsTrailerWeightValidGetValue) ? (viewModelDimensionCheckStateGetValue) : (false));
            if((dirtyFlags & 0x340800L) != 0) {
                if(notViewModelDimensionIsTrailerWeightValidAndCheckState) {
                        dirtyFlags |= 0x200000000L;
                }
                else {
                        dirtyFlags |= 0x100000000L;
                }
            }
                // Example: trailer weight invalid and checkState true give VISIBLE; invalid and
                // checkState false give GONE; a valid trailer weight gives GONE whatever
                // checkState holds.
                notViewModelDimensionIsTrailerWeightValidAndCheckStateViewVISIBLEViewGONE = ((notViewModelDimensionIsTrailerWeightValidAndCheckState) ? (View.VISIBLE) : (View.GONE));
        }
        // From here on each view is written only when the mask of its inputs is set, so a pass
        // caused by one LiveData leaves all other views untouched.
        if ((dirtyFlags & 0x340000L) != 0) {

            ViewBindingAdapter.setBackground(this.edtTrailerWeight, edtTrailerWeightAndroidDrawableOvnTextInputOutlineGreyBackgroundAndroidDrawableOvnEdittextBackgroundError);
            this.tplTrailerWeight.setEndIconDrawable(tplTrailerWeightAndroidDrawableIcOversizedVehicleParametersInfoTplTrailerWeightAndroidDrawableIcOversizedVehicleParametersWarning);
        }
        // TextViewBindingAdapter.setText skips the write when the new text matches what the field
        // already holds, so re-binding the same value does not disturb text being edited.
        if ((dirtyFlags & 0x300200L) != 0) {

            TextViewBindingAdapter.setText(this.edtTrailerWeight, viewModelDimensionOvnTrailerWeightGetValue);
        }
        // Height background, end icon and caption visibility share the mask of
        // isVehicleHeightValid, which set all three locals together.
        if ((dirtyFlags & 0x300002L) != 0) {

            ViewBindingAdapter.setBackground(this.edtVehicleHeight, edtVehicleHeightAndroidDrawableOvnTextInputOutlineGreyBackgroundAndroidDrawableOvnEdittextBackgroundError);
            this.tplVehicleHeight.setEndIconDrawable(tplVehicleHeightAndroidDrawableIcOversizedVehicleParametersInfoTplVehicleHeightAndroidDrawableIcOversizedVehicleParametersWarning);
            this.tvHeightWarningText.setVisibility(viewModelDimensionIsVehicleHeightValidViewGONEViewVISIBLE);
        }
        // The height text depends only on ovnHeight, not on its validity, so an invalid value
        // stays in the field beside the warning.
        if ((dirtyFlags & 0x300020L) != 0) {

            TextViewBindingAdapter.setText(this.edtVehicleHeight, viewModelDimensionOvnHeightGetValue);
        }
        if ((dirtyFlags & 0x300040L) != 0) {

            ViewBindingAdapter.setBackground(this.edtVehicleLength, edtVehicleLengthAndroidDrawableOvnTextInputOutlineGreyBackgroundAndroidDrawableOvnEdittextBackgroundError);
            this.tplVehicleLength.setEndIconDrawable(tplVehicleLengthAndroidDrawableIcOversizedVehicleParametersInfoTplVehicleLengthAndroidDrawableIcOversizedVehicleParametersWarning);
            this.tvLengthWarningText.setVisibility(viewModelDimensionIsVehicleLengthValidViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x304000L) != 0) {

            TextViewBindingAdapter.setText(this.edtVehicleLength, viewModelDimensionOvnLengthGetValue);
        }
        // Weight background, icon and caption visibility change together whenever
        // isVehicleWeightValid or the model changes.
        if ((dirtyFlags & 0x320000L) != 0) {

            ViewBindingAdapter.setBackground(this.edtVehicleWeight, edtVehicleWeightAndroidDrawableOvnTextInputOutlineGreyBackgroundAndroidDrawableOvnEdittextBackgroundError);
            this.tplVehicleWeight.setEndIconDrawable(tplVehicleWeightAndroidDrawableIcOversizedVehicleParametersInfoTplVehicleWeightAndroidDrawableIcOversizedVehicleParametersWarning);
            this.tvWeightWarningText.setVisibility(viewModelDimensionIsVehicleWeightValidViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x380000L) != 0) {

            TextViewBindingAdapter.setText(this.edtVehicleWeight, viewModelDimensionOvnWeightGetValue);
        }
        // Width uses the same three-part update as height, length and weight.
        if ((dirtyFlags & 0x300400L) != 0) {

            ViewBindingAdapter.setBackground(this.edtVehicleWidth, edtVehicleWidthAndroidDrawableOvnTextInputOutlineGreyBackgroundAndroidDrawableOvnEdittextBackgroundError);
            this.tplVehicleWidth.setEndIconDrawable(tplVehicleWidthAndroidDrawableIcOversizedVehicleParametersInfoTplVehicleWidthAndroidDrawableIcOversizedVehicleParametersWarning);
            this.tvWidthWarningText.setVisibility(viewModelDimensionIsVehicleWidthValidViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x300100L) != 0) {

            TextViewBindingAdapter.setText(this.edtVehicleWidth, viewModelDimensionOvnWidthGetValue);
        }
        // The trailer weight layout is hidden unless showTrailerProperties and checkState are both
        // true, while its icon and background above still follow the trailer weight validity.
        if ((dirtyFlags & 0x300810L) != 0) {

            this.tplTrailerWeight.setVisibility(viewModelDimensionShowTrailerPropertiesAndCheckStateViewVISIBLEViewGONE);
        }
        // The hint is applied to the layout rather than to the edit text, with the same null
        // handling as the text fields.
        if ((dirtyFlags & 0x300008L) != 0) {

            this.tplVehicleHeight.setHint(viewModelDimensionHeightHintGetValue);
        }
        if ((dirtyFlags & 0x301000L) != 0) {

            this.tplVehicleLength.setHint(viewModelDimensionLengthHintGetValue);
        }
        if ((dirtyFlags & 0x310000L) != 0) {

            this.tplVehicleWidth.setHint(viewModelDimensionWidthHintGetValue);
        }
        // Caption texts are set even while a caption is GONE, so the right message is already in
        // place when validity turns false.
        if ((dirtyFlags & 0x302000L) != 0) {

            TextViewBindingAdapter.setText(this.tvHeightWarningText, viewModelDimensionHeightWarningGetValue);
        }
        if ((dirtyFlags & 0x308000L) != 0) {

            TextViewBindingAdapter.setText(this.tvLengthWarningText, viewModelDimensionLengthWarningGetValue);
        }
        if ((dirtyFlags & 0x300001L) != 0) {

            TextViewBindingAdapter.setText(this.tvTrailerWeightWarningText, viewModelDimensionTrailerWeightWarningGetValue);
        }
        // This caption needs an invalid trailer weight and a true checkState before it is shown,
        // unlike the four vehicle captions, which follow their validity flag alone.
        if ((dirtyFlags & 0x340800L) != 0) {

            this.tvTrailerWeightWarningText.setVisibility(notViewModelDimensionIsTrailerWeightValidAndCheckStateViewVISIBLEViewGONE);
        }
        // The weight caption text comes from vehicleWeightWarning, observed in slot 2, while its
        // visibility comes from isVehicleWeightValid in slot 17.
        if ((dirtyFlags & 0x300004L) != 0) {

            TextViewBindingAdapter.setText(this.tvWeightWarningText, viewModelDimensionVehicleWeightWarningGetValue);
        }
        // Last write of the pass; any bits set in mDirtyFlags during the pass are left for the
        // next executeBindings run.
        if ((dirtyFlags & 0x300080L) != 0) {

            TextViewBindingAdapter.setText(this.tvWidthWarningText, viewModelDimensionWidthWarningGetValue);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModelDimension.trailerWeightWarning
        flag 1 (0x2L): viewModelDimension.isVehicleHeightValid
        flag 2 (0x4L): viewModelDimension.vehicleWeightWarning
        flag 3 (0x8L): viewModelDimension.heightHint
        flag 4 (0x10L): viewModelDimension.showTrailerProperties
        flag 5 (0x20L): viewModelDimension.ovnHeight
        flag 6 (0x40L): viewModelDimension.isVehicleLengthValid
        flag 7 (0x80L): viewModelDimension.widthWarning
        flag 8 (0x100L): viewModelDimension.ovnWidth
        flag 9 (0x200L): viewModelDimension.ovnTrailerWeight
        flag 10 (0x400L): viewModelDimension.isVehicleWidthValid
        flag 11 (0x800L): viewModelDimension.checkState
        flag 12 (0x1000L): viewModelDimension.lengthHint
        flag 13 (0x2000L): viewModelDimension.heightWarning
        flag 14 (0x4000L): viewModelDimension.ovnLength
        flag 15 (0x8000L): viewModelDimension.lengthWarning
        flag 16 (0x10000L): viewModelDimension.widthHint
        flag 17 (0x20000L): viewModelDimension.isVehicleWeightValid
        flag 18 (0x40000L): viewModelDimension.isTrailerWeightValid
        flag 19 (0x80000L): viewModelDimension.ovnWeight
        flag 20 (0x100000L): viewModelDimension
    flag mapping end*/
}
