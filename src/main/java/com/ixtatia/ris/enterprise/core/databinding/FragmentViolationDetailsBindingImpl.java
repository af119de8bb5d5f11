/*
 * Binds a violation-details screen to its view model. The constructor maps the inflated views.
 * After that, each change to the view model, or to one of its LiveData values, sets a bit in
 * mDirtyFlags and asks for a rebind, and executeBindings later reads those bits so that it updates
 * only the affected views. Bits 0x1 to 0x40 stand for six observed LiveData fields and the
 * included title bar, 0x80 for a new view model, and 0x100 for a full refresh. Bits 0x200 and
 * 0x400 are set only inside executeBindings, to record whether the location text is empty. A click
 * on the dismiss button goes through mCallback26 to the view model's delete handler.
 */
package com.ixtatia.ris.enterprise.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt;
import com.ixtatia.ris.enterprise.core.BR;
import com.ixtatia.ris.enterprise.core.R;

/**
 * Implements the generated callback listener interface so that the click listener created in the
 * constructor can call back into _internalCallbackOnClick.
 */
public class FragmentViolationDetailsBindingImpl extends FragmentViolationDetailsBinding implements com.ixtatia.ris.enterprise.core.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized 15 to match the array that mapBindings returns. The title bar layout, which is
        // included in the root at index 0, lands in slot 9.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(0, 
            new String[] {"layout_title_bar"},
            new int[] {9},
            new int[] {R.layout.layout_title_bar});
        // Views that have an id but no binding expression get fixed slots 10 to 14, which the
        // constructor then casts by index.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.btn_back_placeholder, 10);
        sViewsWithIds.put(R.id.btn_close_placeholder, 11);
        sViewsWithIds.put(R.id.divider, 12);
        sViewsWithIds.put(R.id.img_location, 13);
        sViewsWithIds.put(R.id.layout_bottom_actionbuttons, 14);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback26;

    public FragmentViolationDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns a 15-element array indexed by the slots
        // above and by the layout's binding tags. The private constructor then casts each slot to
        // its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentViolationDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the number of local field ids (0 to 6) used by onFieldChange and
        // updateLiveDataRegistration. Observing another LiveData needs a new id here and in both
        // of those places.
        super(bindingComponent, root, 7
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (com.branovex.mbuidesignkit.interoperability.widgets.buttons.MBSecondaryButton) bindings[7]
            , (com.branovex.mbuidesignkit.interoperability.widgets.divider.MBDivider) bindings[12]
            , (com.branovex.mbuidesignkit.interoperability.widgets.loadingindicators.MBLoadingSpinner) bindings[8]
            , (android.widget.ImageView) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (com.ixtatia.ris.enterprise.core.databinding.LayoutTitleBarBinding) bindings[9]
            , (com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody1TextView) bindings[3]
            , (com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody1TextView) bindings[2]
            , (com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody1TextView) bindings[5]
            , (com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody1TextView) bindings[6]
            , (com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBSubtitle1TextView) bindings[1]
            );
        // Clears the tag that each bound view carried for mapBindings to find it.
        this.btnDismiss.setTag(null);
        this.geofencingLoadingSpinner.setTag(null);
        this.locationWrapper.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers the included title bar binding as contained in this one; invalidateAll,
        // setLifecycleOwner and executeBindings then forward to it.
        setContainedBinding(this.titleBar);
        this.tvViolationDetails.setTag(null);
        this.tvViolationTime.setTag(null);
        this.txtViolationLocation.setTag(null);
        this.txtViolationLocationSubtext.setTag(null);
        this.txtViolationTitle.setTag(null);
        // Stores this binding on the root view so that a later bind call on the same root can find
        // it.
        setRootTag(root);
        // listeners
        mCallback26 = new com.ixtatia.ris.enterprise.core.generated.callback.OnClickListener(this, 1);
        // Marks everything dirty so that the first executeBindings pass sets every text, every
        // visibility and the click listener, and the title bar is flagged as well.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags instead of ORing them. 0x100 alone is enough because every
                // per-field mask tested in executeBindings includes it, so all LiveData are
                // re-read and re-registered.
                mDirtyFlags = 0x100L;
        }
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set, including the title bar bit 0x4, counts as pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work pending in the included title bar also counts, because executeBindings forwards to
        // it.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel variable is known here. Any other id returns false, so the caller can
        // tell that the variable was not applied.
        if (BR.viewModel == variableId) {
            setViewModel((com.ixtatia.ris.enterprise.mymap.geofencing.ui.violationdetails.ViolationDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.ixtatia.ris.enterprise.mymap.geofencing.ui.violationdetails.ViolationDetailsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x80 is in every per-field mask. A new view model therefore makes the next pass
            // re-read and re-register all six LiveData fields, so observation moves to the new
            // model's fields.
            mDirtyFlags |= 0x80L;
        }
        // Notifies observers of this binding's viewModel property before the rebind is scheduled.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so that the included title bar observes its data under the same lifecycle
        // owner.
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateLiveDataRegistration in executeBindings. Each case
        // number, and the bit its handler sets, must stay in step with those ids and with the
        // masks tested there.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelViolationTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelViolationLocation((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeTitleBar((com.ixtatia.ris.enterprise.core.databinding.LayoutTitleBarBinding) object, fieldId);
            case 3 :
                return onChangeViewModelViolationLocationSubtext((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelViolationDetails((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelIsDeleting((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeViewModelViolationTime((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        // An unknown id reports no change, so no rebind follows.
        return false;
    }
    private boolean onChangeViewModelViolationTitle(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelViolationTitle, int fieldId) {
        // Only a whole-object change (BR._all) marks the field dirty. Returning true tells the
        // caller that a rebind is needed.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelViolationLocation(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelViolationLocation, int fieldId) {
        // Bit 0x2 is part of mask 0x18a, so a location change also recomputes the visibility of
        // the location wrapper.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitleBar(com.ixtatia.ris.enterprise.core.databinding.LayoutTitleBarBinding TitleBar, int fieldId) {
        // The title bar's own views are refreshed by executeBindingsOn(titleBar) at the end of
        // each pass, not by a mask on this bit.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelViolationLocationSubtext(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelViolationLocationSubtext, int fieldId) {
        // Bit 0x8 drives both the subtext view (mask 0x188) and the wrapper visibility (mask
        // 0x18a).
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelViolationDetails(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelViolationDetails, int fieldId) {
        // Bit 0x10 only refreshes the details text (mask 0x190).
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsDeleting(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsDeleting, int fieldId) {
        // Bit 0x20 updates both the enabled state of the dismiss button and the spinner visibility
        // (mask 0x1a0).
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelViolationTime(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelViolationTime, int fieldId) {
        // Bit 0x40 only refreshes the time text (mask 0x1c0).
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the lock. Changes that arrive while the views are being
        // set then raise new bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelViolationTitleGetValue = null;
        com.ixtatia.ris.enterprise.mymap.geofencing.ui.violationdetails.ViolationDetailsViewModel viewModel = mViewModel;
        java.lang.String viewModelViolationLocationGetValue = null;
        boolean viewModelIsDeletingGetValue = false;
        boolean viewModelNotDeleting = false;
        java.lang.String viewModelViolationTimeGetValue = null;
        java.lang.String viewModelViolationDetailsGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelViolationLocationSubtext = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelViolationLocation = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelViolationDetails = null;
        java.lang.Boolean viewModelIsDeletingGetValueBoolean = null;
        java.lang.String viewModelViolationLocationSubtextGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsDeleting = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelViolationTime = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelViolationTitle = null;
        boolean violationLocationEmpty = false;
        boolean violationLocationNotEmpty = false;
        boolean violationLocationSubtextEmpty = false;
        boolean violationLocationSubtextNotEmpty = false;

        // 0x1fb covers bits 0x1 to 0x100 except the title bar bit 0x4. Each inner block re-reads
        // only its own field, and only when that field's bit, the view model bit 0x80 or the
        // refresh bit 0x100 is set. For example, if only violationTime changed, dirtyFlags is 0x40
        // and only the 0x1c0 blocks run.
        if ((dirtyFlags & 0x1fbL) != 0) {


            if ((dirtyFlags & 0x181L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.violationTitle
                        viewModelViolationTitle = viewModel.getViolationTitle();
                    }
                    // Re-registered under id 0 each time this block runs, so onFieldChange case 0
                    // follows whichever LiveData the current view model returns.
                    updateLiveDataRegistration(0, viewModelViolationTitle);


                    // With no view model, or no LiveData, the title stays null and the text view
                    // is set to null.
                    if (viewModelViolationTitle != null) {
                        // read viewModel.violationTitle.getValue()
                        viewModelViolationTitleGetValue = viewModelViolationTitle.getValue();
                    }
            }
            // Also runs when only the subtext changed (0x8), because the wrapper visibility
            // depends on both the location and the subtext.
            if ((dirtyFlags & 0x18aL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.violationLocation
                        viewModelViolationLocation = viewModel.getViolationLocation();
                    }
                    updateLiveDataRegistration(1, viewModelViolationLocation);


                    if (viewModelViolationLocation != null) {
                        // read viewModel.violationLocation.getValue()
                        viewModelViolationLocationGetValue = viewModelViolationLocation.getValue();
                    }


                    // For example, a value of "" gives violationLocationEmpty true and
                    // violationLocationNotEmpty false.
                    if (viewModelViolationLocationGetValue != null) {
                        violationLocationEmpty = viewModelViolationLocationGetValue.isEmpty();
                    }
                    // read !viewModel.violationLocation.getValue().isEmpty()
                    violationLocationNotEmpty = !violationLocationEmpty;
                // Records which case the wrapper visibility needs: 0x400 when the location text is
                // shown, and 0x200 when it is empty and the subtext decides. These bits exist only
                // in the local copy of dirtyFlags.
                if((dirtyFlags & 0x18aL) != 0) {
                    if(violationLocationNotEmpty) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
            }
            // Sets both the subtext view and its own visibility from one read.
            if ((dirtyFlags & 0x188L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.violationLocationSubtext
                        viewModelViolationLocationSubtext = viewModel.getViolationLocationSubtext();
                    }
                    updateLiveDataRegistration(3, viewModelViolationLocationSubtext);


                    if (viewModelViolationLocationSubtext != null) {
                        // read viewModel.violationLocationSubtext.getValue()
                        viewModelViolationLocationSubtextGetValue = viewModelViolationLocationSubtext.getValue();
                    }


                    if (viewModelViolationLocationSubtextGetValue != null) {
                        violationLocationSubtextEmpty = viewModelViolationLocationSubtextGetValue.isEmpty();
                    }
                    // read !viewModel.violationLocationSubtext.getValue().isEmpty()
                    violationLocationSubtextNotEmpty = !violationLocationSubtextEmpty;
            }
            if ((dirtyFlags & 0x190L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.violationDetails
                        viewModelViolationDetails = viewModel.getViolationDetails();
                    }
                    updateLiveDataRegistration(4, viewModelViolationDetails);


                    if (viewModelViolationDetails != null) {
                        // read viewModel.violationDetails.getValue()
                        viewModelViolationDetailsGetValue = viewModelViolationDetails.getValue();
                    }
            }
            // isDeleting holds a nullable Boolean. safeUnbox turns null into false, so a missing
            // value enables the button and passes false to the spinner's visibility conversion.
            if ((dirtyFlags & 0x1a0L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.isDeleting
                        viewModelIsDeleting = viewModel.isDeleting();
                    }
                    updateLiveDataRegistration(5, viewModelIsDeleting);


                    if (viewModelIsDeleting != null) {
                        // read viewModel.isDeleting.getValue()
                        viewModelIsDeletingGetValueBoolean = viewModelIsDeleting.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isDeleting.getValue())
                    viewModelIsDeletingGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsDeletingGetValueBoolean);
                    // read androidx.databinding.ViewDataBinding.safeUnbox(!viewModel.isDeleting.getValue())
                    viewModelNotDeleting = androidx.databinding.ViewDataBinding.safeUnbox(java.lang.Boolean.valueOf(!viewModelIsDeletingGetValue));
            }
            if ((dirtyFlags & 0x1c0L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.violationTime
                        viewModelViolationTime = viewModel.getViolationTime();
                    }
                    updateLiveDataRegistration(6, viewModelViolationTime);


                    if (viewModelViolationTime != null) {
                        // read viewModel.violationTime.getValue()
                        viewModelViolationTimeGetValue = viewModelViolationTime.getValue();
                    }
            }
        }

        // Runs only when the location block set bit 0x200. The subtext LiveData is fetched and
        // registered again here because the 0x188 block does not run when only the location
        // changed. For example, location "" and subtext "Gate 3" give
        // violationLocationSubtextNotEmpty true.
        if ((dirtyFlags & 0x200L) != 0) {
            // the location text is empty, so the wrapper visibility depends on the subtext
            if (viewModel != null) {
                viewModelViolationLocationSubtext = viewModel.getViolationLocationSubtext();
            }
            updateLiveDataRegistration(3, viewModelViolationLocationSubtext);

            if (viewModelViolationLocationSubtext != null) {
                viewModelViolationLocationSubtextGetValue = viewModelViolationLocationSubtext.getValue();
            }
            violationLocationSubtextNotEmpty = !(viewModelViolationLocationSubtextGetValue != null ? viewModelViolationLocationSubtextGetValue.isEmpty() : violationLocationSubtextEmpty);
        }

            if ((dirtyFlags & 0x1a0L) != 0) {
                // The button is disabled while a delete is in progress, and the spinner's
                // visibility follows the same flag.
                this.btnDismiss.setEnabled(viewModelNotDeleting);
                this.geofencingLoadingSpinner.setVisibility(BindingConversionsKt.convertBooleanToVisibility(viewModelIsDeletingGetValue));
            }
        // The listener is attached only on a full refresh, since mCallback26 stays the same for
        // the lifetime of the binding.
        if ((dirtyFlags & 0x100L) != 0) {
            this.btnDismiss.setOnClickListener(mCallback26);
        }
        if ((dirtyFlags & 0x18aL) != 0) {
            // The wrapper is shown when either line has text. A true violationLocationNotEmpty
            // decides at once; otherwise the subtext result from the 0x188 or 0x200 block decides.
            // With the "" and "Gate 3" example, the wrapper gets the visibility for true while the
            // location line gets the one for false.
            this.locationWrapper.setVisibility(BindingConversionsKt.convertBooleanToVisibility(violationLocationNotEmpty ? true : violationLocationSubtextNotEmpty));
        }
        if ((dirtyFlags & 0x180L) != 0) {
            // Hands the same view model to the title bar only when the model is replaced or on a
            // full refresh.
            this.titleBar.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x190L) != 0) {
            this.tvViolationDetails.setText(viewModelViolationDetailsGetValue);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {
            this.tvViolationTime.setText(viewModelViolationTimeGetValue);
        }
        if ((dirtyFlags & 0x182L) != 0) {
            this.txtViolationLocation.setText(viewModelViolationLocationGetValue);
            // The location line takes its visibility from its own text alone, whatever the subtext
            // holds.
            this.txtViolationLocation.setVisibility(BindingConversionsKt.convertBooleanToVisibility(violationLocationNotEmpty));
        }
        if ((dirtyFlags & 0x188L) != 0) {
            this.txtViolationLocationSubtext.setText(viewModelViolationLocationSubtextGetValue);
            this.txtViolationLocationSubtext.setVisibility(BindingConversionsKt.convertBooleanToVisibility(violationLocationSubtextNotEmpty));
        }
        if ((dirtyFlags & 0x181L) != 0) {
            this.txtViolationTitle.setText(viewModelViolationTitleGetValue);
        }
        // Runs the included title bar's pending bindings after this binding's own views are set.
        executeBindingsOn(titleBar);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View view) {
        // localize variables for thread safety
        // viewModel
        com.ixtatia.ris.enterprise.mymap.geofencing.ui.violationdetails.ViolationDetailsViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel != null
        viewModelJavaLangObjectNull = (viewModel) != (null);
        // sourceId is not checked, because mCallback26 (source id 1) is the only callback created.
        // With no view model set, the click is ignored.
        if (viewModelJavaLangObjectNull) {

    
            viewModel.onDeleteClicked();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
