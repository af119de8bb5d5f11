/*
 * Binds the send-to-car dialog layout to a Send2CarViewModel. It maps the layout's views by index,
 * watches eight LiveData fields of the view model, and pushes their values into view text,
 * visibility, alpha and enabled state. Changes arrive through onFieldChange, which sets one bit
 * per field in mDirtyFlags and returns true so the base class schedules a rebind; setViewModel and
 * invalidateAll set their own bits. executeBindings snapshots and clears those bits under the
 * lock, reads only the fields whose bits are set, re-registers their observers, and then applies
 * only the view updates those bits cover. Clicks on three views go through numbered callbacks to
 * the view model's edit, cancel and send handlers, and text typed into the edit field is written
 * back to the title LiveData.
 */
package com.ixtatia.ris.enterprise.mymap.sendtocar.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.ris.enterprise.mymap.sendtocar.BR;
import com.ixtatia.ris.enterprise.mymap.sendtocar.R;

/**
 * Implements the callback Listener so that all three click listeners can route into the single
 * _internalCallbackOnClick switch below.
 */
public class FragmentSend2CarDialogBindingImpl extends FragmentSend2CarDialogBinding implements com.ixtatia.ris.enterprise.mymap.sendtocar.generated.callback.OnClickListener.Listener {

    /**
     * No included sub-layouts, so mapBindings gets null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to binding-array slots 14 to 17 for views that have ids but no bound
        // expressions; mapBindings uses this table to place those views in the array so they can
        // be passed to the superclass constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.icon, 14);
        sViewsWithIds.put(R.id.top_shadow, 15);
        sViewsWithIds.put(R.id.bottom_shadow, 16);
        sViewsWithIds.put(R.id.bottom_divider, 17);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.FrameLayout topOverlay;
    @NonNull
    private final com.ixtatia.mbuikit.widgets.loadingindicators.MBLoadingSpinner loadingSpinner;
    @NonNull
    private final android.widget.ImageView mboundView5;
    @NonNull
    private final com.ixtatia.mbuikit.widgets.textviews.MBBody2TextView mboundView7;
    @NonNull
    private final android.widget.FrameLayout mboundView8;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener sendCallback;
    @Nullable
    private final android.view.View.OnClickListener cancelCallback;
    @Nullable
    private final android.view.View.OnClickListener editCallback;

    public FragmentSend2CarDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree and fills an 18-slot array (indices 0 to 17): slots 0 to
        // 13 hold the bound views and slots 14 to 17 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private FragmentSend2CarDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 8 is the local field count, matching the eight LiveData observer slots 0 to 7 used
        // by updateLiveDataRegistration and onFieldChange. The array indices must match the
        // layout's view order, or each cast would pick up the wrong view.
        super(bindingComponent, root, 8
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[17]
            , (android.widget.ImageView) bindings[16]
            , (com.ixtatia.mbuikit.widgets.buttons.MBSecondaryTextButton) bindings[11]
            , (com.ixtatia.mbuikit.widgets.edittexts.MBEditText) bindings[4]
            , (android.widget.ImageView) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (com.ixtatia.mbuikit.widgets.buttons.MBPrimaryTextButton) bindings[12]
            , (com.ixtatia.mbuikit.widgets.loadingindicators.MBLoadingSpinner) bindings[10]
            , (com.ixtatia.mbuikit.widgets.textviews.MBSubtitle2TextView) bindings[2]
            , (com.google.android.material.textfield.TextInputLayout) bindings[3]
            , (android.widget.ImageView) bindings[15]
            );
        // Once each bound view is held in a field, the tags used to locate it during mapping are
        // cleared.
        this.address.setTag(null);
        this.cancelAction.setTag(null);
        this.edit.setTag(null);
        this.list.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.topOverlay = (android.widget.FrameLayout) bindings[1];
        this.topOverlay.setTag(null);
        this.loadingSpinner = (com.ixtatia.mbuikit.widgets.loadingindicators.MBLoadingSpinner) bindings[13];
        this.loadingSpinner.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (com.ixtatia.mbuikit.widgets.textviews.MBBody2TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.FrameLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.sendAction.setTag(null);
        this.spinnerItem.setTag(null);
        this.title.setTag(null);
        this.titleEdit.setTag(null);
        // Stores this binding on the root view so that a later bind or lookup on the same root
        // finds this instance instead of creating another.
        setRootTag(root);
        // listeners
        sendCallback = new com.ixtatia.ris.enterprise.mymap.sendtocar.generated.callback.OnClickListener(this, 3);
        cancelCallback = new com.ixtatia.ris.enterprise.mymap.sendtocar.generated.callback.OnClickListener(this, 2);
        editCallback = new com.ixtatia.ris.enterprise.mymap.sendtocar.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x200 is part of every field mask (0x301, 0x302, 0x304, 0x308, 0x310, 0x370,
                // 0x340, 0x380), so this one bit refreshes every field and also rewires the
                // listeners; for example 0x200 & 0x304 = 0x200, which is nonzero.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // mDirtyFlags only ever holds bits 0 to 9; bits 10 to 17 are set only on the local
            // copy inside executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is accepted; any other id returns false so the caller knows the
        // variable does not belong to this layout.
        if (BR.viewModel == variableId) {
            setViewModel((com.ixtatia.ris.enterprise.mymap.ui.sendtocar.sendtocardialog.Send2CarViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.ixtatia.ris.enterprise.mymap.ui.sendtocar.sendtocardialog.Send2CarViewModel ViewModel) {
        // The field is assigned before the flag is set, so any rebind that follows sees the new
        // view model. Bit 0x100 is in every field mask, so each LiveData is re-read and
        // re-registered, but the listener wiring under 0x200 does not rerun.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that executeBindings passed to updateLiveDataRegistration, and
        // slot n maps to dirty bit 1 << n. An unknown slot returns false, which schedules no
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTitle((com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelSendLoading((com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelAddress((com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelItems((com.ixtatia.mbuikit.components.recyclerview.MutableLiveArrayList<com.ixtatia.ris.enterprise.mymap.recyclerview.MultipleRecyclerItem>) object, fieldId);
            case 4 :
                return onChangeViewModelLoading((com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelSendActive((com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeViewModelEditMode((com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeViewModelSendError((com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTitle(com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData<java.lang.String> ViewModelTitle, int fieldId) {
        // Only a BR._all notification marks the field dirty; any other fieldId returns false and
        // leaves the flags untouched.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSendLoading(com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData<java.lang.Boolean> ViewModelSendLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAddress(com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData<java.lang.String> ViewModelAddress, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * The items list follows the same pattern on slot 3 and bit 0x8; any change to the list
     * re-runs bindItemsToListAdapter.
     */
    private boolean onChangeViewModelItems(com.ixtatia.mbuikit.components.recyclerview.MutableLiveArrayList<com.ixtatia.ris.enterprise.mymap.recyclerview.MultipleRecyclerItem> ViewModelItems, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoading(com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData<java.lang.Boolean> ViewModelLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * sendActive on bit 0x20 feeds both the send button's enabled state and the loading and
     * editMode re-reads further down.
     */
    private boolean onChangeViewModelSendActive(com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData<java.lang.Boolean> ViewModelSendActive, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEditMode(com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData<java.lang.Boolean> ViewModelEditMode, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSendError(com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData<java.lang.Boolean> ViewModelSendError, int fieldId) {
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
        // The flags are copied and cleared under the lock, so a change that arrives while views
        // are being updated sets fresh bits and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // mViewModel is read once so that every section works with the same instance, even if
        // setViewModel runs during the pass.
        com.ixtatia.ris.enterprise.mymap.ui.sendtocar.sendtocardialog.Send2CarViewModel viewModel = mViewModel;
        com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData<java.lang.String> viewModelTitle = null;
        java.lang.String androidTextViewModelTitle = null;
        com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData<java.lang.Boolean> viewModelSendLoading = null;
        boolean viewModelSendLoadingValue = false;
        java.lang.String androidTextViewModelSendLoadingValueBooleanTrueAndroidTextStr = null;
        com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData<java.lang.String> viewModelAddress = null;
        java.lang.String viewModelAddressValue = null;
        com.ixtatia.mbuikit.components.recyclerview.MutableLiveArrayList<com.ixtatia.ris.enterprise.mymap.recyclerview.MultipleRecyclerItem> viewModelItems = null;
        java.util.ArrayList viewModelItemsValue = null;
        com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData<java.lang.Boolean> viewModelLoading = null;
        java.lang.Boolean viewModelLoadingValue_1 = null;
        boolean viewModelLoadingValue = false;
        float viewModelLoadingValueAlpha = 0;
        com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData<java.lang.Boolean> viewModelSendActive = null;
        boolean viewModelSendActiveValue = false;
        com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData<java.lang.Boolean> viewModelEditMode = null;
        java.lang.Boolean viewModelEditModeValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelEditMode = false;
        boolean viewModelEditModeValueInvert = false;
        boolean safeUnboxViewModelEditModeValueInvert = false;
        com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData<java.lang.Boolean> viewModelSendError = null;
        boolean viewModelSendErrorValue = false;
        boolean viewModelLoadingValueInvert = false;
        boolean viewModelLoadingValueInvertViewModelSendActiveValue = false;
        boolean viewModelSendActiveValueViewModelEditModeValueInvert = false;

        // 0x3ff covers bits 0 to 9, which are the eight fields, the view model and full
        // invalidation; the branch bits 10 to 17 are added only to this local copy further down.
        if ((dirtyFlags & 0x3ffL) != 0) {

            // Each section's mask is its own field bit OR 0x300, so a new view model (0x100) or
            // invalidateAll (0x200) also reruns it; here 0x301 = 0x1 | 0x100 | 0x200.
            if ((dirtyFlags & 0x301L) != 0) {

                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                }
                // This runs even when viewModelTitle is null, so the observer for the previous
                // view model's title on slot 0 is removed when there is nothing left to watch.
                updateLiveDataRegistration(0, viewModelTitle);

                if (viewModelTitle != null) {
                    // read viewModel.title.getValue()
                    androidTextViewModelTitle = viewModelTitle.getValue();
                }
            }
            if ((dirtyFlags & 0x302L) != 0) {

                // safeUnbox below turns a null Boolean into false, so a missing view model or an
                // unset value counts as not sending.
                if (viewModel != null) {
                    // read viewModel.sendLoading
                    viewModelSendLoading = viewModel.getSendLoading();
                }
                updateLiveDataRegistration(1, viewModelSendLoading);

                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.sendLoading.getValue())
                    viewModelSendLoadingValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelSendLoading != null ? viewModelSendLoading.getValue() : null);
                if((dirtyFlags & 0x302L) != 0) {
                    if(viewModelSendLoadingValue) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                    // read (viewModel.sendLoading.getValue()) ? ("") : ("Send")
                    androidTextViewModelSendLoadingValueBooleanTrueAndroidTextStr = ((viewModelSendLoadingValue) ? ("") : ("Send"));
            }
            if ((dirtyFlags & 0x304L) != 0) {

                if (viewModel != null) {
                    // read viewModel.address
                    viewModelAddress = viewModel.getAddress();
                }
                updateLiveDataRegistration(2, viewModelAddress);

                if (viewModelAddress != null) {
                    // read viewModel.address.getValue()
                    viewModelAddressValue = viewModelAddress.getValue();
                }
            }
            // viewModelItemsValue stays null when there is no view model, and that null is passed
            // on to bindItemsToListAdapter.
            if ((dirtyFlags & 0x308L) != 0) {

                if (viewModel != null) {
                    // read viewModel.items
                    viewModelItems = viewModel.getItems();
                }
                updateLiveDataRegistration(3, viewModelItems);

                if (viewModelItems != null) {
                    // read viewModel.items.getValue()
                    viewModelItemsValue = viewModelItems.getValue();
                }
            }
            // Loading dims the content: loading true gives alpha 0.6 on topOverlay and mboundView8
            // and makes spinnerItem visible; loading false gives alpha 1.0.
            if ((dirtyFlags & 0x310L) != 0) {

                if (viewModel != null) {
                    // read viewModel.loading
                    viewModelLoading = viewModel.getLoading();
                }
                updateLiveDataRegistration(4, viewModelLoading);

                if (viewModelLoading != null) {
                    // read viewModel.loading.getValue()
                    viewModelLoadingValue_1 = viewModelLoading.getValue();
                }

                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.loading.getValue())
                    viewModelLoadingValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoadingValue_1);
                if((dirtyFlags & 0x310L) != 0) {
                    if(viewModelLoadingValue) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.loading.getValue()) ? (0.6f) : (1.0f)
                    viewModelLoadingValueAlpha = ((viewModelLoadingValue) ? (0.6f) : (1.0f));
            }
            // 0x370 = 0x20 | 0x10 | 0x40 | 0x300, because the send button's enabled state depends
            // on sendActive, loading and editMode together, so a change to any of them recomputes
            // sendActive here.
            if ((dirtyFlags & 0x370L) != 0) {

                if (viewModel != null) {
                    // read viewModel.sendActive
                    viewModelSendActive = viewModel.getSendActive();
                }
                updateLiveDataRegistration(5, viewModelSendActive);

                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.sendActive.getValue())
                    viewModelSendActiveValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelSendActive != null ? viewModelSendActive.getValue() : null);
                if((dirtyFlags & 0x370L) != 0) {
                    // Bit 0x2000 set here gates the re-read of loading just below, which the
                    // enabled expression needs only when sendActive is true.
                    if(viewModelSendActiveValue) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
            }
            // Both editMode and its negation are computed: title and mboundView5 follow the
            // negation, while titleEdit follows editMode itself.
            if ((dirtyFlags & 0x340L) != 0) {

                if (viewModel != null) {
                    // read viewModel.editMode
                    viewModelEditMode = viewModel.getEditMode();
                }
                updateLiveDataRegistration(6, viewModelEditMode);

                if (viewModelEditMode != null) {
                    // read viewModel.editMode.getValue()
                    viewModelEditModeValue = viewModelEditMode.getValue();
                }

                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.editMode.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelEditMode = androidx.databinding.ViewDataBinding.safeUnbox(viewModelEditModeValue);
                    // read !androidx.databinding.ViewDataBinding.safeUnbox(viewModel.editMode.getValue())
                    viewModelEditModeValueInvert = !androidxDatabindingViewDataBindingSafeUnboxViewModelEditMode;
                    // read androidx.databinding.ViewDataBinding.safeUnbox(!androidx.databinding.ViewDataBinding.safeUnbox(viewModel.editMode.getValue()))
                    safeUnboxViewModelEditModeValueInvert = androidx.databinding.ViewDataBinding.safeUnbox(java.lang.Boolean.valueOf(viewModelEditModeValueInvert));
            }
            if ((dirtyFlags & 0x380L) != 0) {

                if (viewModel != null) {
                    // read viewModel.sendError
                    viewModelSendError = viewModel.getSendError();
                }
                updateLiveDataRegistration(7, viewModelSendError);

                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.sendError.getValue())
                    viewModelSendErrorValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelSendError != null ? viewModelSendError.getValue() : null);
            }
        }
        // loading is only needed for the send button when sendActive is true
        if ((dirtyFlags & 0x2000L) != 0) {

                // Loading is re-read here because, when only sendActive changed, the 0x310 section
                // did not run; for example, bit 0x20 alone gives 0x20 & 0x310 = 0, so
                // viewModelLoadingValue would otherwise still be its default false.
                if (viewModel != null) {
                    // read viewModel.loading
                    viewModelLoading = viewModel.getLoading();
                }
            // Re-registering slot 4 keeps the loading observer in place on the path where the
            // 0x310 section was skipped.
            updateLiveDataRegistration(4, viewModelLoading);

                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.loading.getValue())
                viewModelLoadingValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoading != null ? viewModelLoading.getValue() : viewModelLoadingValue_1);
                if((dirtyFlags & 0x310L) != 0) {
                    if(viewModelLoadingValue) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
                // read !androidx.databinding.ViewDataBinding.safeUnbox(viewModel.loading.getValue())
                viewModelLoadingValueInvert = !viewModelLoadingValue;
        }

        // Computes sendActive && !loading. When sendActive is false the result is false without
        // consulting viewModelLoadingValueInvert, which stays at its default on that path.
        if ((dirtyFlags & 0x370L) != 0) {

            // read viewModel.sendActive.getValue() && !viewModel.loading.getValue()
            viewModelLoadingValueInvertViewModelSendActiveValue = ((viewModelSendActiveValue) ? (viewModelLoadingValueInvert) : (false));
            if((dirtyFlags & 0x370L) != 0) {
                if(viewModelLoadingValueInvertViewModelSendActiveValue) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }
        }
        // editMode is only needed for the send button when sendActive is true and loading is false
        if ((dirtyFlags & 0x20000L) != 0) {

            // editMode is re-read when sendActive && !loading is true, since the 0x340 section
            // does not run if only loading changed; for example, 0x10 & 0x340 = 0.
            if (viewModel != null) {
                // read viewModel.editMode
                viewModelEditMode = viewModel.getEditMode();
            }
            updateLiveDataRegistration(6, viewModelEditMode);

            // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.editMode.getValue())
            androidxDatabindingViewDataBindingSafeUnboxViewModelEditMode = androidx.databinding.ViewDataBinding.safeUnbox(viewModelEditMode != null ? viewModelEditMode.getValue() : viewModelEditModeValue);
            viewModelEditModeValueInvert = !androidxDatabindingViewDataBindingSafeUnboxViewModelEditMode;
        }

        // The final enabled state is sendActive && !loading && !editMode. For example, sendActive
        // true, loading false and editMode true give false, so the button is disabled while
        // editing.
        if ((dirtyFlags & 0x370L) != 0) {

            // read !loading && sendActive && !editMode
            viewModelSendActiveValueViewModelEditModeValueInvert = ((viewModelLoadingValueInvertViewModelSendActiveValue) ? (viewModelEditModeValueInvert) : (false));
        }
        // Each view update runs under the same mask that computed its value, so values still at
        // their null or false defaults are never written to views.
        if ((dirtyFlags & 0x304L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.address, viewModelAddressValue);
        }
        // Bit 0x200 comes only from invalidateAll, so the click listeners and the text watcher are
        // attached at construction and again on each later invalidateAll, never on ordinary field
        // changes.
        if ((dirtyFlags & 0x200L) != 0) {

            this.cancelAction.setOnClickListener(cancelCallback);
            // The watcher passes editandroidTextAttrChanged as the after-change hook, so each edit
            // to the field's text triggers onChange below and writes the text into title.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editandroidTextAttrChanged);
            this.mboundView5.setOnClickListener(editCallback);
            this.sendAction.setOnClickListener(sendCallback);
        }
        if ((dirtyFlags & 0x301L) != 0) {

            // The same title goes into both the editable field and the read-only title.
            // TextViewBindingAdapter.setText leaves the text alone when it already matches, which
            // keeps the write-back from the watcher from looping.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edit, androidTextViewModelTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, androidTextViewModelTitle);
        }
        if ((dirtyFlags & 0x308L) != 0) {

            // The null third argument is passed straight to bindItemsToListAdapter along with the
            // possibly null item list.
            com.ixtatia.ris.enterprise.mymap.recyclerview.Bindings.bindItemsToListAdapter(this.list, viewModelItemsValue, (java.lang.Integer)null);
        }
        if ((dirtyFlags & 0x310L) != 0) {

            // setAlpha needs API 11, so on older builds the alpha is skipped while visibility is
            // still applied.
            if(getBuildSdkInt() >= 11) {
                this.topOverlay.setAlpha(viewModelLoadingValueAlpha);
                this.mboundView8.setAlpha(viewModelLoadingValueAlpha);
            }
            this.spinnerItem.setVisibility(com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt.convertBooleanToVisibility(viewModelLoadingValue));
        }
        if ((dirtyFlags & 0x302L) != 0) {

            // The spinner and the empty button text come from the same sendLoading value, so they
            // switch together.
            this.loadingSpinner.setVisibility(com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt.convertBooleanToVisibility(viewModelSendLoadingValue));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sendAction, androidTextViewModelSendLoadingValueBooleanTrueAndroidTextStr);
        }
        if ((dirtyFlags & 0x340L) != 0) {

            // mboundView5 and title are shown only outside edit mode, and titleEdit only inside
            // it, so exactly one of the two title forms is visible for any editMode value.
            this.mboundView5.setVisibility(com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt.convertBooleanToVisibility(safeUnboxViewModelEditModeValueInvert));
            this.title.setVisibility(com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt.convertBooleanToVisibility(safeUnboxViewModelEditModeValueInvert));
            this.titleEdit.setVisibility(com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt.convertBooleanToVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelEditMode));
        }
        if ((dirtyFlags & 0x380L) != 0) {

            // mboundView7 is visible only while sendError is true; a null value unboxes to false
            // and keeps it hidden.
            this.mboundView7.setVisibility(com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt.convertBooleanToVisibility(viewModelSendErrorValue));
        }
        if ((dirtyFlags & 0x370L) != 0) {

            // Runs under 0x370, so a change to sendActive, loading or editMode each re-evaluates
            // whether the button is enabled.
            this.sendAction.setEnabled(viewModelSendActiveValueViewModelEditModeValueInvert);
        }
    }
    /**
     * sourceId matches the numbers given to the callbacks in the constructor. Each case does
     * nothing while no view model is set, so clicks before setViewModel are ignored.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // viewModel
                com.ixtatia.ris.enterprise.mymap.ui.sendtocar.sendtocardialog.Send2CarViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelNull = false;



                viewModelNull = viewModel != null;
                if (viewModelNull) {




                    viewModel.onEditClicked();
                }
                break;
            }
            case 2: {
                // viewModel
                com.ixtatia.ris.enterprise.mymap.ui.sendtocar.sendtocardialog.Send2CarViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelNull = false;



                viewModelNull = viewModel != null;
                if (viewModelNull) {




                    viewModel.onCancelClicked();
                }
                break;
            }
            case 3: {
                // viewModel
                com.ixtatia.ris.enterprise.mymap.ui.sendtocar.sendtocardialog.Send2CarViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelNull = false;



                viewModelNull = viewModel != null;
                if (viewModelNull) {




                    viewModel.onSendClicked();
                }
                break;
            }
        }
    }
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener editandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Reads the edit field's current text and writes it into the title LiveData only when both
        // the view model and its title exist; viewModelNull is reused for the second check.
        // Setting title then raises bit 0x1 through onFieldChange, which updates the read-only
        // title too.
        @Override
        public void onChange() {
            // writes the text of edit back to viewModel.title
            java.lang.String callbackArg0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(edit);
            // viewModel != null
            boolean viewModelNull = false;
            // viewModel.title
            com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData<java.lang.String> viewModelTitle = null;
            // viewModel
            com.ixtatia.ris.enterprise.mymap.ui.sendtocar.sendtocardialog.Send2CarViewModel viewModel = mViewModel;



            viewModelNull = viewModel != null;
            if (viewModelNull) {


                viewModelTitle = viewModel.getTitle();

                viewModelNull = viewModelTitle != null;
            }




            if (viewModelNull) {
                // read viewModel.title.setValue((java.lang.String) androidx.databinding.adapters.TextViewBindingAdapter.getTextString(edit))
                viewModelTitle.setValue(((java.lang.String) callbackArg0));
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.title
        flag 1 (0x2L): viewModel.sendLoading
        flag 2 (0x4L): viewModel.address
        flag 3 (0x8L): viewModel.items
        flag 4 (0x10L): viewModel.loading
        flag 5 (0x20L): viewModel.sendActive
        flag 6 (0x40L): viewModel.editMode
        flag 7 (0x80L): viewModel.sendError
        flag 8 (0x100L): viewModel
        flag 9 (0x200L): null
        flag 10 (0x400L): viewModel.sendLoading.getValue() is false
        flag 11 (0x800L): viewModel.sendLoading.getValue() is true
        flag 12 (0x1000L): viewModel.sendActive.getValue() is false
        flag 13 (0x2000L): viewModel.sendActive.getValue() is true
        flag 14 (0x4000L): viewModel.loading.getValue() is false
        flag 15 (0x8000L): viewModel.loading.getValue() is true
        flag 16 (0x10000L): viewModel.sendActive.getValue() && !viewModel.loading.getValue() is false
        flag 17 (0x20000L): viewModel.sendActive.getValue() && !viewModel.loading.getValue() is true
    flag mapping end*/
}
