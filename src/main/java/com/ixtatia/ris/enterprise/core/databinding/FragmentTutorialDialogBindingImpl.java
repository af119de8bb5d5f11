/*
 * Binds the tutorial dialog's two buttons to a TutorialViewModel: their labels come from the view
 * model's next and skip text LiveData, and their clicks go to the view model. Each LiveData slot
 * and the view-model reference own one bit in mDirtyFlags, set by setViewModel, invalidateAll or
 * the change callbacks. executeBindings reads a cleared snapshot of the bits and updates only the
 * affected button. The pager and its indicator are located by id and passed to the superclass, but
 * no values are bound to them here.
 */
package com.ixtatia.ris.enterprise.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;

import com.ixtatia.ris.enterprise.core.BR;

/**
 * Receives clicks from the two listeners created in the constructor, told apart by source id.
 */
public class FragmentTutorialDialogBindingImpl extends FragmentTutorialDialogBinding implements com.ixtatia.ris.enterprise.core.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.ixtatia.ris.enterprise.core.R.id.vp_container, 3);
        sViewsWithIds.put(com.ixtatia.ris.enterprise.core.R.id.vp_indicator, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;

    public FragmentTutorialDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a five-slot array: the root at 0, the two buttons at 1 and 2, and the
        // pager and indicator at 3 and 4 through the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentTutorialDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observed local field slots, one for each button-text LiveData
        // handled in onFieldChange.
        super(bindingComponent, root, 2
            , (com.branovex.mbuidesignkit.interoperability.widgets.buttons.MBPrimaryTextButton) bindings[2]
            , (com.branovex.mbuidesignkit.interoperability.widgets.buttons.MBSecondaryTextButton) bindings[1]
            , (androidx.viewpager2.widget.ViewPager2) bindings[3]
            , (com.ixtatia.ris.enterprise.shared.ui.PageIndicatorView) bindings[4]
            );
        // Marks every bit dirty until invalidateAll below narrows the flags to the full-refresh
        // bit 0x8.
        this.mDirtyFlags = -1L;
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tutorialNextButton.setTag(null);
        this.tutorialSkipBackButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new com.ixtatia.ris.enterprise.core.generated.callback.OnClickListener(this, 2);
        // Source id 1 belongs to the skip/back button and id 2 to the next button;
        // _internalCallbackOnClick maps them to view-model calls.
        mCallback4 = new com.ixtatia.ris.enterprise.core.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone forces a full pass because both text masks (0xd and 0xe) contain it,
                // and it also triggers listener attachment.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // There are no included layouts, so only this binding's own flags are checked.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel id is accepted; any other id returns false and changes nothing.
        if (BR.viewModel == variableId) {
            setViewModel((com.ixtatia.ris.enterprise.mymap.ui.tutorial.TutorialViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.ixtatia.ris.enterprise.mymap.ui.tutorial.TutorialViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 is part of both text masks, so a new view model re-reads both labels and
            // moves the LiveData observers to it.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the next-button text and slot 1 the skip-button text, matching the
        // registrations in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelNextButtonText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelSkipButtonText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelNextButtonText(MutableLiveData<String> ViewModelNextButtonText, int fieldId) {
        // Only a whole-value change sets bit 0x1 and asks for a rebind; other field ids are
        // ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSkipButtonText(MutableLiveData<String> ViewModelSkipButtonText, int fieldId) {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock lets a change that arrives during this pass set a bit for
            // the next one.
            mDirtyFlags = 0;
        }
        java.lang.String viewModelNextButtonTextGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelNextButtonText = null;
        java.lang.String viewModelSkipButtonTextGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelSkipButtonText = null;
        com.ixtatia.ris.enterprise.mymap.ui.tutorial.TutorialViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is full refresh, view model or next text; 0xe is the same with skip text
            // instead. So a change to one label does not re-read the other.
            if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.nextButtonText
                    viewModelNextButtonText = viewModel.getNextButtonText();
                }
                // Points slot 0 at the current LiveData, or unregisters it when the view model is
                // null, in which case the button text is set to null.
                updateLiveDataRegistration(0, viewModelNextButtonText);


                if (viewModelNextButtonText != null) {
                    // read viewModel.nextButtonText.value
                    viewModelNextButtonTextGetValue = viewModelNextButtonText.getValue();
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                if (viewModel != null) {
                    // read viewModel.skipButtonText
                    viewModelSkipButtonText = viewModel.getSkipButtonText();
                }
                updateLiveDataRegistration(1, viewModelSkipButtonText);


                if (viewModelSkipButtonText != null) {
                    // read viewModel.skipButtonText.value
                    viewModelSkipButtonTextGetValue = viewModelSkipButtonText.getValue();
                }
            }
        }
        // Listeners are attached only on full refreshes, such as the one the constructor queues.
        if ((dirtyFlags & 0x8L) != 0) {

            this.tutorialNextButton.setOnClickListener(mCallback5);
            this.tutorialSkipBackButton.setOnClickListener(mCallback4);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            this.tutorialNextButton.setText(viewModelNextButtonTextGetValue);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            this.tutorialSkipBackButton.setText(viewModelSkipButtonTextGetValue);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source 1 calls onSkipClicked and source 2 calls onNextClicked; with no view model set,
        // the click does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                com.ixtatia.ris.enterprise.mymap.ui.tutorial.TutorialViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onSkipClicked();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                com.ixtatia.ris.enterprise.mymap.ui.tutorial.TutorialViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onNextClicked();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
