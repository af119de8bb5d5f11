/*
 * Drives the two trailer cards from an OvnTrailerParametersViewModel. It observes the view model's
 * two selected-trailer LiveData values. It shows or hides each card from the view model's
 * availability checks and each tick from its selected value, and it forwards card taps back to the
 * view model. Setters and LiveData callbacks only OR bits into mDirtyFlags under the object lock
 * and ask for a rebind; executeBindings later takes and clears those bits and writes the views.
 * The constructor ends with invalidateAll, so the first pass also attaches the click listeners.
 */
package com.ixtatia.ris.enterprise.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtatia.ris.enterprise.core.BR;

/**
 * The two trailers (small, large) of the trailer parameters page: a card shows when the vehicle has that trailer,
 * its tick while it is the selected one, and a tap selects it. Bits: 0x1 small selected, 0x2 large selected,
 * 0x4 view model, 0x8 full rebind.
 */
public class OvnV3TrailerImageBindingImpl extends OvnV3TrailerImageBinding implements com.ixtatia.ris.enterprise.core.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout ids to slots of the bindings array; slots 0 to 4 hold views that have no entry
     * here.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 5 to 10 hold the names, active labels and images of both trailers, matching the
        // casts in the superclass constructor call.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.ixtatia.ris.enterprise.core.R.id.tv_trailer_1_name, 5);
        sViewsWithIds.put(com.ixtatia.ris.enterprise.core.R.id.tv_trailer_1_active, 6);
        sViewsWithIds.put(com.ixtatia.ris.enterprise.core.R.id.tv_trailer_image_1, 7);
        sViewsWithIds.put(com.ixtatia.ris.enterprise.core.R.id.tv_trailer_2_name, 8);
        sViewsWithIds.put(com.ixtatia.ris.enterprise.core.R.id.tv_trailer_2_active, 9);
        sViewsWithIds.put(com.ixtatia.ris.enterprise.core.R.id.tv_trailer_image_2, 10);
    }
    /**
     * Listener with source id 1, which _internalCallbackOnClick routes to the small trailer;
     * mCallback2 carries id 2 for the large one.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public OvnV3TrailerImageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private OvnV3TrailerImageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 gives slot 0 to the small selected LiveData and slot 1 to the
        // large one; the argument order decides which bindings slot becomes which field.
        super(bindingComponent, root, 2
            , (androidx.cardview.widget.CardView) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView) bindings[6]
            , (com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBSubtitle1TextView) bindings[5]
            , (com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView) bindings[9]
            , (com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBSubtitle1TextView) bindings[8]
            , (com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView) bindings[2]
            , (com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView) bindings[4]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[10]
            );
        this.ovnTrailer1.setTag(null);
        this.ovnTrailer2.setTag(null);
        this.ovnTrailers.setTag(null);
        this.tvTrailerActiveTick1.setTag(null);
        this.tvTrailerActiveTick2.setTag(null);
        setRootTag(root);
        mCallback1 = new com.ixtatia.ris.enterprise.core.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.ixtatia.ris.enterprise.core.generated.callback.OnClickListener(this, 2);
        // Marks everything dirty so the first pass also sets the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs; 0x8 lies inside the 0xf mask, so this bit alone
                // recomputes all four view states and reattaches the listeners.
                mDirtyFlags = 0x8L;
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
        // Only BR.viewModel is accepted; any other id returns false, and a value of another type
        // fails the cast.
        if (BR.viewModel == variableId) {
            setViewModel((com.ixtatia.ris.enterprise.mymap.settings.ui.oversizednavigation.OvnTrailerParametersViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.ixtatia.ris.enterprise.mymap.settings.ui.oversizednavigation.OvnTrailerParametersViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // The new view model's LiveData are registered in the next executeBindings, not here.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the small selected LiveData and slot 1 the large one; any other slot or field
        // id returns false. Example: a change reported for slot 1 sets 0x2.
        if ((localFieldId == 0 || localFieldId == 1) && fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= (localFieldId == 0) ? 0x1L : 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the bits in one locked step, so a change arriving during this pass sets
        // fresh bits for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixtatia.ris.enterprise.mymap.settings.ui.oversizednavigation.OvnTrailerParametersViewModel viewModel = mViewModel;
        boolean smallSelected = false;
        boolean largeSelected = false;
        // These defaults apply when the view model is null: both cards are GONE and, through the
        // false flags, both ticks are INVISIBLE.
        int smallCardVisibility = android.view.View.GONE;
        int largeCardVisibility = android.view.View.GONE;

        // Any one of the four bits recomputes all four view states together. Example: with only
        // 0x1 set, 0x1 & 0xf is 1, so both cards and both ticks are rewritten.
        if ((dirtyFlags & 0xfL) != 0) {
            if (viewModel != null) {
                // The registration slots must match onFieldChange: 0 for small, 1 for large.
                updateLiveDataRegistration(0, viewModel.getSmallTrailerSelected());
                updateLiveDataRegistration(1, viewModel.getLargeTrailerSelected());
                // safeUnbox turns a null value into false, so an unset LiveData leaves the tick
                // hidden.
                smallSelected = androidx.databinding.ViewDataBinding.safeUnbox(viewModel.getSmallTrailerSelected().getValue());
                largeSelected = androidx.databinding.ViewDataBinding.safeUnbox(viewModel.getLargeTrailerSelected().getValue());
                smallCardVisibility = viewModel.isSmallTrailerAvailable() ? android.view.View.VISIBLE : android.view.View.GONE;
                largeCardVisibility = viewModel.isLargeTrailerAvailable() ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            this.ovnTrailer1.setVisibility(smallCardVisibility);
            this.ovnTrailer2.setVisibility(largeCardVisibility);
            this.tvTrailerActiveTick1.setVisibility(smallSelected ? android.view.View.VISIBLE : android.view.View.INVISIBLE);
            this.tvTrailerActiveTick2.setVisibility(largeSelected ? android.view.View.VISIBLE : android.view.View.INVISIBLE);
        }
        // The listeners never change, so they are set only on a full rebind (0x8).
        if ((dirtyFlags & 0x8L) != 0) {
            this.ovnTrailer1.setOnClickListener(mCallback1);
            this.ovnTrailer2.setOnClickListener(mCallback2);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        com.ixtatia.ris.enterprise.mymap.settings.ui.oversizednavigation.OvnTrailerParametersViewModel viewModel = mViewModel;
        if (viewModel == null) {
            return;
        }
        // Any id other than 1 goes to the large trailer; only ids 1 and 2 are created.
        if (sourceId == 1) {
            viewModel.onSmallTrailerClicked();
        } else {
            viewModel.onLargeTrailerClicked();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
