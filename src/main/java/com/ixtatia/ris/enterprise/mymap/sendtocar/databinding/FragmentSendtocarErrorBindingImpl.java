/*
 * Binds the send-to-car error layout to a SendToCarErrorViewModel and keeps the views in step with
 * four LiveData values: hasTryAgain, title, hasLink and errorText. Setting the model, a LiveData
 * change or invalidateAll each set bits in mDirtyFlags and request a rebind. executeBindings later
 * takes and clears those bits, re-reads and re-registers only the values they cover, and updates
 * only the affected views. The base bits are 0x1 hasTryAgain, 0x2 title, 0x4 hasLink, 0x8
 * errorText, 0x10 model replaced and 0x20 rebind-all.
 */
package com.ixtatia.ris.enterprise.mymap.sendtocar.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtatia.ris.enterprise.mymap.sendtocar.BR;
import com.ixtatia.ris.enterprise.mymap.sendtocar.R;

public class FragmentSendtocarErrorBindingImpl extends FragmentSendtocarErrorBinding implements com.ixtatia.ris.enterprise.mymap.sendtocar.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;

        // topDivider and midDivider carry no bound values, so they are found by id and placed in
        // slots 8 and 9 of the mapped view array; no layouts are included, so sIncludes stays
        // null.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.top_divider, 8);
        sViewsWithIds.put(R.id.mid_divider, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // click listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    /**
     * Each callback forwards clicks to _internalCallbackOnClick with its own source id: mCallback5
     * is 1 (goToApp), mCallback6 is 2 (closeSecondary), mCallback7 is 3 (tryAgain) and mCallback8
     * is 4 (closePrimary).
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings walks the root and fills a 10-slot array, one slot per view this binding needs,
     * which the private constructor then unpacks.
     */
    public FragmentSendtocarErrorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentSendtocarErrorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 4 matches the four LiveData ids 0 to 3 handled in
        // onFieldChange; the slots are 0 root, 1 title, 2 errorText, 3 goToApp, 4 botDivider, 5
        // closeSecondary, 6 tryAgain, 7 closePrimary, 8 topDivider and 9 midDivider.
        super(bindingComponent, root, 4
            , (android.view.View) bindings[4]
            , (com.ixtatia.mbuikit.widgets.buttons.MBPrimaryTextButton) bindings[7]
            , (com.ixtatia.mbuikit.widgets.buttons.MBSecondaryTextButton) bindings[5]
            , (com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView) bindings[2]
            , (com.ixtatia.mbuikit.widgets.buttons.MBPrimaryTextButton) bindings[3]
            , (android.view.View) bindings[9]
            , (com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBHeadline5SerifTextView) bindings[1]
            , (android.view.View) bindings[8]
            , (com.ixtatia.mbuikit.widgets.buttons.MBPrimaryTextButton) bindings[6]
            );
        // The views located through their tags have those tags cleared once mapped; topDivider and
        // midDivider, which were located by id, are left untouched.
        this.botDivider.setTag(null);
        this.closePrimary.setTag(null);
        this.closeSecondary.setTag(null);
        this.errorText.setTag(null);
        this.goToApp.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.title.setTag(null);
        this.tryAgain.setTag(null);
        // Stores this binding on the root view so that a later bind call on the same view can find
        // it.
        setRootTag(root);
        // listeners
        mCallback8 = new com.ixtatia.ris.enterprise.mymap.sendtocar.generated.callback.OnClickListener(this, 4);
        mCallback6 = new com.ixtatia.ris.enterprise.mymap.sendtocar.generated.callback.OnClickListener(this, 2);
        mCallback7 = new com.ixtatia.ris.enterprise.mymap.sendtocar.generated.callback.OnClickListener(this, 3);
        mCallback5 = new com.ixtatia.ris.enterprise.mymap.sendtocar.generated.callback.OnClickListener(this, 1);
        // mDirtyFlags starts with every bit set, but this call overwrites it with 0x20, so the
        // first executeBindings treats every value and every listener as dirty.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is a plain assignment rather than an OR, because 0x20 lies inside every
                // base mask tested in executeBindings and other bits would add nothing.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit counts as pending, including one set by setViewModel or by a LiveData change
            // that has not yet been applied.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel belongs to this layout; any other id returns false, so a caller
        // setting variables generically can tell that the value was ignored.
        if (BR.viewModel == variableId) {
            setViewModel((com.ixtatia.ris.enterprise.mymap.ui.sendtocar.error.SendToCarErrorViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.ixtatia.ris.enterprise.mymap.ui.sendtocar.error.SendToCarErrorViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x10 lies in every model-dependent mask, so the next pass re-reads all four LiveData
            // from the new model and moves their registrations off the old one.
            mDirtyFlags |= 0x10L;
        }
        // Notifies listeners that observe this binding that its viewModel property changed.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateLiveDataRegistration: 0 hasTryAgain, 1 title, 2
        // hasLink, 3 errorText. Any other id returns false and causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelHasTryAgain((com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelTitle((com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelHasLink((com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelErrorText((com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelHasTryAgain(com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean> ViewModelHasTryAgain, int fieldId) {
        // Only a whole-value change (BR._all) marks the bit; returning true tells the base class
        // that a rebind is needed, while any other field id is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitle(com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.String> ViewModelTitle, int fieldId) {
        // Same rule, marking 0x2 so that the next pass refreshes only the title text.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHasLink(com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean> ViewModelHasLink, int fieldId) {
        // Same rule, marking 0x4, which refreshes the dividers, goToApp and both close buttons.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelErrorText(com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.String> ViewModelErrorText, int fieldId) {
        // Same rule, marking 0x8 so that only the error text is reapplied.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a change that arrives while views
        // are being updated sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelErrorTextGetValue = null;
        boolean safeUnboxViewModelHasTryAgainGetValue = false;
        boolean notSafeUnboxViewModelHasTryAgainGetValue = false;
        boolean viewModelHasTryAgainBooleanValue = false;
        java.lang.String viewModelTitleGetValue = null;
        java.lang.Boolean viewModelHasLinkGetValue = null;
        boolean safeUnboxViewModelHasLinkGetValue = false;
        boolean closeSecondaryVisible = false;
        boolean closePrimaryVisible = false;
        com.ixtatia.ris.enterprise.mymap.ui.sendtocar.error.SendToCarErrorViewModel viewModel = mViewModel;
        java.lang.Boolean viewModelHasTryAgainGetValue = null;
        com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean> viewModelHasTryAgain = null;
        com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.String> viewModelErrorText = null;
        com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.String> viewModelTitle = null;
        com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean> viewModelHasLink = null;

        // 0x3f is any of the six base bits. The derived bits 0x40 to 0x200 are set only inside
        // this block, so when none of the base bits is set the close-button logic below is skipped
        // as well.
        if ((dirtyFlags & 0x3fL) != 0) {

            // 0x35 combines hasTryAgain, hasLink, a new model and rebind-all, because the close
            // buttons depend on hasTryAgain and hasLink together.
            if ((dirtyFlags & 0x35L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.hasTryAgain
                        viewModelHasTryAgain = viewModel.getHasTryAgain();
                    }
                    // Registers the LiveData under local id 0 so that its later changes return
                    // through onFieldChange; with no model this registers null.
                    updateLiveDataRegistration(0, viewModelHasTryAgain);

                    if (viewModelHasTryAgain != null) {
                        // read viewModel.hasTryAgain.getValue()
                        viewModelHasTryAgainGetValue = viewModelHasTryAgain.getValue();
                    }
                    // safeUnbox turns a null Boolean into false, so a missing hasTryAgain behaves
                    // as false.
                    safeUnboxViewModelHasTryAgainGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelHasTryAgainGetValue);
                // Records the branch as a derived bit, 0x80 for true and 0x40 for false; the later
                // close-button blocks test these bits instead of the boolean.
                if((dirtyFlags & 0x35L) != 0) {
                    if(safeUnboxViewModelHasTryAgainGetValue) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                    notSafeUnboxViewModelHasTryAgainGetValue = !safeUnboxViewModelHasTryAgainGetValue;
                // The same is done for the negation: hasTryAgain false sets 0x40 and 0x200, and
                // true sets 0x80 and 0x100.
                if((dirtyFlags & 0x35L) != 0) {
                    if(notSafeUnboxViewModelHasTryAgainGetValue) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                // tryAgain's own visibility ignores hasLink, hence the narrower 0x31 mask; a null
                // value leaves it false.
                if ((dirtyFlags & 0x31L) != 0 && viewModelHasTryAgainGetValue != null) {
                    viewModelHasTryAgainBooleanValue = viewModelHasTryAgainGetValue.booleanValue();
                }
            }

            // 0x32 means the title changed, the model was replaced or everything was invalidated.
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle = viewModel.getTitle();
                    }
                    updateLiveDataRegistration(1, viewModelTitle);

                    if (viewModelTitle != null) {
                        // read viewModel.title.getValue()
                        viewModelTitleGetValue = viewModelTitle.getValue();
                    }
            }
            // hasLink is read here for botDivider and goToApp; the close buttons may read it again
            // below.
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.hasLink
                        viewModelHasLink = viewModel.getHasLink();
                    }
                    updateLiveDataRegistration(2, viewModelHasLink);

                    if (viewModelHasLink != null) {
                        // read viewModel.hasLink.getValue()
                        viewModelHasLinkGetValue = viewModelHasLink.getValue();
                    }

                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.hasLink.getValue())
                    safeUnboxViewModelHasLinkGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelHasLinkGetValue);
            }
            // 0x38 covers errorText, a new model and rebind-all; a null model or value leaves the
            // text null.
            if ((dirtyFlags & 0x38L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.errorText
                        viewModelErrorText = viewModel.getErrorText();
                    }
                    updateLiveDataRegistration(3, viewModelErrorText);

                    if (viewModelErrorText != null) {
                        // read viewModel.errorText.getValue()
                        viewModelErrorTextGetValue = viewModelErrorText.getValue();
                    }
            }
        }
        // hasLink is only needed for the close buttons when hasTryAgain is false
        if ((dirtyFlags & 0x240L) != 0) {
            // Both 0x40 and 0x200 mean hasTryAgain was false; when it is true neither bit is set
            // and this block is skipped.
            if (viewModel != null) {
                viewModelHasLink = viewModel.getHasLink();
            }
            // This reuses local id 2, the same id as the hasLink registration above.
            updateLiveDataRegistration(2, viewModelHasLink);
            if (viewModelHasLink != null) {
                viewModelHasLinkGetValue = viewModelHasLink.getValue();
            }
            closeSecondaryVisible = androidx.databinding.ViewDataBinding.safeUnbox(viewModelHasLinkGetValue);
            if ((dirtyFlags & 0x200L) != 0) {
                // closePrimaryVisible is computed only when 0x200 is set; for example hasTryAgain
                // false and hasLink true give secondary true and primary false.
                closePrimaryVisible = !closeSecondaryVisible;
            }
        }
        if ((dirtyFlags & 0x35L) != 0) {
            // secondary close: hasTryAgain || hasLink; primary close: neither of them
            closeSecondaryVisible = (safeUnboxViewModelHasTryAgainGetValue) ? (true) : (closeSecondaryVisible);
            // Example: when hasTryAgain is true, 0x80 and 0x100 are set, so secondary is forced
            // true and primary false whatever hasLink holds.
            closePrimaryVisible = (notSafeUnboxViewModelHasTryAgainGetValue) ? (closePrimaryVisible) : (false);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            // botDivider and goToApp are shown or hidden together by hasLink.
            this.botDivider.setVisibility(com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt.convertBooleanToVisibility(safeUnboxViewModelHasLinkGetValue));
            this.goToApp.setVisibility(com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt.convertBooleanToVisibility(safeUnboxViewModelHasLinkGetValue));
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // Listeners are attached only on rebind-all, because they read mViewModel at click
            // time and never need refreshing when the model changes.
            this.closePrimary.setOnClickListener(mCallback8);
            this.closeSecondary.setOnClickListener(mCallback6);
            this.goToApp.setOnClickListener(mCallback5);
            this.tryAgain.setOnClickListener(mCallback7);
        }
        if ((dirtyFlags & 0x35L) != 0) {
            this.closePrimary.setVisibility(com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt.convertBooleanToVisibility(closePrimaryVisible));
            this.closeSecondary.setVisibility(com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt.convertBooleanToVisibility(closeSecondaryVisible));
        }
        if ((dirtyFlags & 0x38L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.errorText, viewModelErrorTextGetValue);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            this.title.setText(viewModelTitleGetValue);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // tryAgain uses the unboxed value, which is false when there is no model, no LiveData
            // or a null value.
            this.tryAgain.setVisibility(com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt.convertBooleanToVisibility(viewModelHasTryAgainBooleanValue));
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id given to each OnClickListener in the constructor; ids 2 and 4 both
        // call close, since closeSecondary and closePrimary perform the same action.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                com.ixtatia.ris.enterprise.mymap.ui.sendtocar.error.SendToCarErrorViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                // With no model bound, a click on goToApp is ignored.
                if (viewModelJavaLangObjectNull) {



                    viewModel.goToApp();
                }
                break;
            }
            // Source id 4 belongs to closePrimary.
            case 4: {
                // localize variables for thread safety
                // viewModel
                com.ixtatia.ris.enterprise.mymap.ui.sendtocar.error.SendToCarErrorViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.close();
                }
                break;
            }
            // Source id 3 belongs to the tryAgain button.
            case 3: {
                // localize variables for thread safety
                // viewModel
                com.ixtatia.ris.enterprise.mymap.ui.sendtocar.error.SendToCarErrorViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.tryAgain();
                }
                break;
            }
            // Source id 2 belongs to closeSecondary.
            case 2: {
                // localize variables for thread safety
                // viewModel
                com.ixtatia.ris.enterprise.mymap.ui.sendtocar.error.SendToCarErrorViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.close();
                }
                break;
            }
        }
    }
}
