/*
 * Connects the first-time instruction layout to its view model. The id table maps views to slots
 * of a 20-element binding array, and the constructor casts those slots into the parent's fields.
 * Four dirty bits track two LiveData registrations of the model's isDisclaimerStatusProgress value
 * (0x1, 0x2), the model itself (0x4) and the initial full bind (0x8). executeBindings uses the
 * progress value to enable or disable both buttons and to drive the accept button's processing
 * state. It uses propaneDisclaimerVisibility to show or hide the fifth description row, and it
 * attaches the two click listeners on the first pass. Accept and cancel clicks reach the model
 * through callback ids 2 and 1.
 */
package com.ixtatia.ris.enterprise.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtatia.ris.enterprise.core.BR;
import com.ixtatia.ris.enterprise.core.R;

public class FragmentOvnFirstTimeInstructionBindingImpl extends FragmentOvnFirstTimeInstructionBinding implements com.ixtatia.ris.enterprise.core.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // This layout includes no other layouts.
        sIncludes = null;
        // The table covers slots 5 to 19. Slots 1 to 4 belong to the views with binding
        // expressions: fifth icon, fifth description, cancel button and accept button, in that
        // order.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ovn_header, 5);
        sViewsWithIds.put(R.id.txt_start, 6);
        sViewsWithIds.put(R.id.ovn_assets, 7);
        sViewsWithIds.put(R.id.first_time_user_title, 8);
        sViewsWithIds.put(R.id.ovn_description_scroll, 9);
        sViewsWithIds.put(R.id.description_1_icon, 10);
        sViewsWithIds.put(R.id.first_time_user_description_one, 11);
        sViewsWithIds.put(R.id.description_2_icon, 12);
        sViewsWithIds.put(R.id.first_time_user_description_two, 13);
        sViewsWithIds.put(R.id.description_3_icon, 14);
        sViewsWithIds.put(R.id.first_time_user_description_three, 15);
        sViewsWithIds.put(R.id.description_4_icon, 16);
        sViewsWithIds.put(R.id.first_time_user_description_four, 17);
        sViewsWithIds.put(R.id.description_6_icon, 18);
        sViewsWithIds.put(R.id.first_time_user_description_six, 19);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback20;
    /**
     * mCallback19 serves the cancel button and mCallback20 the accept button.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback19;

    public FragmentOvnFirstTimeInstructionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 slots: the root in 0, the four bound views in 1 to 4 and the fifteen id-only views in
        // 5 to 19.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private FragmentOvnFirstTimeInstructionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observed local fields, both holding the same isDisclaimerStatusProgress LiveData under
        // ids 0 and 1.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[18]
            , (com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView) bindings[2]
            , (com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView) bindings[17]
            , (com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView) bindings[11]
            , (com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView) bindings[19]
            , (com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView) bindings[15]
            , (com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView) bindings[13]
            , (com.ixtatia.mbuikit.widgets.textviews.MBSubtitle1TextView) bindings[8]
            , (com.ixtatia.mbuikit.widgets.buttons.MBPrimaryLoadingButton) bindings[4]
            , (android.widget.ImageView) bindings[7]
            , (com.ixtatia.mbuikit.widgets.buttons.MBSecondaryButton) bindings[3]
            , (androidx.core.widget.NestedScrollView) bindings[9]
            , (android.widget.FrameLayout) bindings[5]
            , (com.ixtatia.mbuikit.widgets.textviews.MBSubtitle1TextView) bindings[6]
            );
        // Tags are cleared only on the root and the four views that take binding expressions.
        this.description5Icon.setTag(null);
        this.firstTimeUserDescriptionFive.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.ovnAcceptBtn.setTag(null);
        this.ovnCancelBtn.setTag(null);
        setRootTag(root);
        // listeners
        mCallback20 = new com.ixtatia.ris.enterprise.core.generated.callback.OnClickListener(this, 2);
        // Id 1 goes to onCancelClicked and id 2 to onAcceptClicked in _internalCallbackOnClick.
        mCallback19 = new com.ixtatia.ris.enterprise.core.generated.callback.OnClickListener(this, 1);
        // Runs after both callbacks exist, so the first bind attaches non-null listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone reaches every branch: 0x8 & 0xc, 0x8 & 0xd and 0x8 & 0xe are all
                // non-zero, and only this bit attaches the listeners.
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
        // Only the viewModel id is accepted; any other id returns false with nothing changed.
        if (BR.viewModel == variableId) {
            setViewModel((com.ixtatia.ris.enterprise.mymap.settings.ui.oversizednavigation.OvnInstructionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.ixtatia.ris.enterprise.mymap.settings.ui.oversizednavigation.OvnInstructionViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 falls inside 0xc, 0xd and 0xe. A new model therefore re-reads both values and
            // re-registers both LiveData slots, but does not attach the listeners again.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each local field id maps to its own dirty bit; an unknown id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsDisclaimerStatusProgress((com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelIsDisclaimerStatusProgress1((com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsDisclaimerStatusProgress(com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean> ViewModelIsDisclaimerStatusProgress, int fieldId) {
        // A LiveData change comes in as BR._all and sets 0x1. Because 0x1 is inside 0xd, only the
        // enabled state of both buttons is recomputed.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsDisclaimerStatusProgress1(com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean> ViewModelIsDisclaimerStatusProgress1, int fieldId) {
        // Sets 0x2, which is inside 0xe, so only the accept button's processing state is
        // recomputed.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under one lock, so changes that arrive during this pass are kept for
        // the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixtatia.ris.enterprise.mymap.settings.ui.oversizednavigation.OvnInstructionViewModel viewModel = mViewModel;
        // These defaults apply when the model is null. For example, a null LiveData gives
        // safeUnbox(null) = false, negated to true, so both buttons end up enabled.
        boolean viewModelPropaneDisclaimerVisibility = false;
        boolean notViewModelIsDisclaimerStatusProgress = false;
        boolean viewModelIsDisclaimerStatusProgressValue = false;

        // 0xf covers all four bits, so nothing is read when no bit is set.
        if ((dirtyFlags & 0xfL) != 0) {

                // 0xd = 0x1 | 0x4 | 0x8: this runs for a change through registration 0, a new
                // model or the initial bind.
                if ((dirtyFlags & 0xdL) != 0) {
                        // read viewModel.isDisclaimerStatusProgress
                        com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean> viewModelIsDisclaimerStatusProgress = null;
                if (viewModel != null) {
                    // read viewModel.isDisclaimerStatusProgress()
                    viewModelIsDisclaimerStatusProgress = viewModel.isDisclaimerStatusProgress();
                }
                // Moves registration 0 to the current LiveData, or drops it when the model or its
                // LiveData is null. Later value changes then reach onFieldChange as local field 0.
                // The negated value follows, e.g. true becomes false.
                updateLiveDataRegistration(0, viewModelIsDisclaimerStatusProgress);

                        // read androidx.databinding.ViewDataBinding.safeUnbox(!viewModel.isDisclaimerStatusProgress.getValue())
                        notViewModelIsDisclaimerStatusProgress = androidx.databinding.ViewDataBinding.safeUnbox(java.lang.Boolean.valueOf(!androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsDisclaimerStatusProgress != null ? viewModelIsDisclaimerStatusProgress.getValue() : null)));
                    }

            // This value is read directly and not observed. A later change to it shows only after
            // the model is set again or everything is invalidated.
            if ((dirtyFlags & 0xcL) != 0 && viewModel != null) {
                    // read viewModel.propaneDisclaimerVisibility()
                    viewModelPropaneDisclaimerVisibility = viewModel.propaneDisclaimerVisibility();
            }

                // 0xe = 0x2 | 0x4 | 0x8: this runs for a change through registration 1, a new
                // model or the initial bind.
                if ((dirtyFlags & 0xeL) != 0) {
                        // read viewModel.isDisclaimerStatusProgress
                        com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean> viewModelIsDisclaimerStatusProgress1 = null;
                if (viewModel != null) {
                    // read viewModel.isDisclaimerStatusProgress()
                    viewModelIsDisclaimerStatusProgress1 = viewModel.isDisclaimerStatusProgress();
                }
                // A second registration of the same LiveData under local field 1. Its changes set
                // 0x2 and update only the processing state.
                updateLiveDataRegistration(1, viewModelIsDisclaimerStatusProgress1);

                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isDisclaimerStatusProgress.getValue())
                        viewModelIsDisclaimerStatusProgressValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsDisclaimerStatusProgress1 != null ? viewModelIsDisclaimerStatusProgress1.getValue() : null);
                    }
        }
        // The fifth icon and the fifth description share the same visibility value.
        if ((dirtyFlags & 0xcL) != 0) {
            this.description5Icon.setVisibility(com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt.convertBooleanToVisibility(viewModelPropaneDisclaimerVisibility));
            this.firstTimeUserDescriptionFive.setVisibility(com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt.convertBooleanToVisibility(viewModelPropaneDisclaimerVisibility));
        }
        // While the progress value is true, !true = false disables both accept and cancel.
        if ((dirtyFlags & 0xdL) != 0) {
            this.ovnAcceptBtn.setEnabled(notViewModelIsDisclaimerStatusProgress);
            this.ovnCancelBtn.setEnabled(notViewModelIsDisclaimerStatusProgress);
        }
        // The accept button shows processing while the progress value is true.
        if ((dirtyFlags & 0xeL) != 0) {
            this.ovnAcceptBtn.setIsProcessing(viewModelIsDisclaimerStatusProgressValue);
        }
        // Only bit 0x8 reaches here, so listeners are attached on the first bind and after
        // invalidateAll.
        if ((dirtyFlags & 0x8L) != 0) {
            this.ovnAcceptBtn.setOnClickListener(mCallback20);
            this.ovnCancelBtn.setOnClickListener(mCallback19);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // mViewModel is read at click time; with no model, either click is dropped. An id other
        // than 1 or 2 does nothing.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                // viewModel
                com.ixtatia.ris.enterprise.mymap.settings.ui.oversizednavigation.OvnInstructionViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onAcceptClicked();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // viewModel
                com.ixtatia.ris.enterprise.mymap.settings.ui.oversizednavigation.OvnInstructionViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onCancelClicked();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isDisclaimerStatusProgress
        flag 1 (0x2L): viewModel.isDisclaimerStatusProgress
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
