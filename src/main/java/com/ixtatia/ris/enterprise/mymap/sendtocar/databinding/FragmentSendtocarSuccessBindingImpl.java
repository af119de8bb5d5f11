/*
 * Binds the send-to-car success screen's views to a SendToCarSuccessViewModel. Five LiveData
 * string properties feed the title, top info, car info, hint and button texts, and a button click
 * calls the view model's dismiss. All state lives in the bitmask mDirtyFlags. setViewModel,
 * invalidateAll and the per-property change handlers set bits in it under the instance lock, and
 * executeBindings takes a snapshot, clears it, then re-reads, re-registers and pushes to the views
 * only the properties whose bits are set. The constructor has to end with invalidateAll so the
 * first pass binds every view and installs the click listener.
 */
package com.ixtatia.ris.enterprise.mymap.sendtocar.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtatia.ris.enterprise.mymap.sendtocar.BR;

public class FragmentSendtocarSuccessBindingImpl extends FragmentSendtocarSuccessBinding implements com.ixtatia.ris.enterprise.mymap.sendtocar.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts, so mapBindings receives null here.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Puts the two divider views in slots 6 and 7 of the bindings array so they can be handed
        // to the superclass as fields; they get no tag clearing or value updates below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.ixtatia.ris.enterprise.mymap.sendtocar.R.id.top_divider, 6);
        sViewsWithIds.put(com.ixtatia.ris.enterprise.mymap.sendtocar.R.id.mid_divider, 7);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback83;

    public FragmentSendtocarSuccessBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree from root and fills an 8-slot array: slots 0 to 5 hold
        // the bound views, and slots 6 and 7 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentSendtocarSuccessBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observed local fields and matches registration slots 0 to 4 used
        // by updateLiveDataRegistration and onFieldChange; each array slot is cast to the view
        // type the superclass expects in that position.
        super(bindingComponent, root, 5
            , (com.ixtatia.mbuikit.widgets.buttons.MBPrimaryTextButton) bindings[5]
            , (android.view.View) bindings[7]
            , (com.ixtatia.mbuikit.widgets.textviews.MBSubtitle2TextView) bindings[3]
            , (com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView) bindings[4]
            , (com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView) bindings[2]
            , (com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBHeadline5SerifTextView) bindings[1]
            , (android.view.View) bindings[6]
            );
        // Clears the tag on each bound view once mapBindings has located it.
        this.goToApp.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.successCar.setTag(null);
        this.successHint.setTag(null);
        this.successTop.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // listeners
        mCallback83 = new com.ixtatia.ris.enterprise.mymap.sendtocar.generated.callback.OnClickListener(this, 1);
        // Starts with only bit 0x40, which is part of every read mask in executeBindings, so the
        // first pass fills all views and sets the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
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
        if (BR.viewModel == variableId) {
            setViewModel((com.ixtatia.ris.enterprise.mymap.ui.sendtocar.success.SendToCarSuccessViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.ixtatia.ris.enterprise.mymap.ui.sendtocar.success.SendToCarSuccessViewModel ViewModel) {
        // Bit 0x20 is part of every property mask, so the next pass re-reads all five LiveData
        // from the new model and moves each registration over to it. A null model leaves every
        // view with null text and hides the hint.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelInfoHint((com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelInfoTop((com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelTitle((com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelPositiveButtonText((com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelInfoCar((com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelInfoHint(com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.String> ViewModelInfoHint, int fieldId) {
        // Only a whole-value change (BR._all) counts; any other field id returns false and sets no
        // bit.
        if (fieldId != BR._all) {
            return false;
        }
        synchronized(this) {
            // Example: a new infoHint value sets 0x1, which matches only mask 0x61 in
            // executeBindings, so only the hint's text and visibility are rebound.
            mDirtyFlags |= 0x1L;
        }
        return true;
    }
    private boolean onChangeViewModelInfoTop(com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.String> ViewModelInfoTop, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized(this) {
            // Bit 0x2 reaches only mask 0x62, so only successTop is updated.
            mDirtyFlags |= 0x2L;
        }
        return true;
    }
    private boolean onChangeViewModelTitle(com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.String> ViewModelTitle, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized(this) {
            // Bit 0x4 reaches only mask 0x64, which sets the title text.
            mDirtyFlags |= 0x4L;
        }
        return true;
    }
    private boolean onChangeViewModelPositiveButtonText(com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.String> ViewModelPositiveButtonText, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized(this) {
            // Bit 0x8 reaches only mask 0x68, which sets the button text.
            mDirtyFlags |= 0x8L;
        }
        return true;
    }
    private boolean onChangeViewModelInfoCar(com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.String> ViewModelInfoCar, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized(this) {
            // Bit 0x10 reaches only mask 0x70, which sets successCar's text.
            mDirtyFlags |= 0x10L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        int viewModelInfoHintShowAndHide = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a change that arrives during this pass
            // sets fresh bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelPositiveButtonTextGetValue = null;
        boolean viewModelInfoHintGetValueTextViewHidden = false;
        java.lang.String viewModelInfoCarGetValue = null;
        java.lang.String viewModelInfoHintGetValue = null;
        com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.String> viewModelTitle = null;
        java.lang.String viewModelTitleGetValue = null;
        com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.String> viewModelInfoHint = null;
        com.ixtatia.ris.enterprise.mymap.ui.sendtocar.success.SendToCarSuccessViewModel viewModel = mViewModel;
        com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.String> viewModelInfoTop = null;
        com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.String> viewModelPositiveButtonText = null;
        java.lang.String viewModelInfoTopGetValue = null;
        com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.String> viewModelInfoCar = null;

        // 0x7f covers property bits 0x1 to 0x10, the view-model bit 0x20 and the full-rebind bit
        // 0x40.
        if ((dirtyFlags & 0x7fL) != 0) {


            // 0x61 is the infoHint bit plus the view-model and full-rebind bits.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.infoHint
                        viewModelInfoHint = viewModel.getInfoHint();
                    }
                    // Registers slot 0 against the current LiveData, or against null when there is
                    // no view model, replacing the previous registration. Later changes to that
                    // LiveData then arrive through onFieldChange slot 0.
                    updateLiveDataRegistration(0, viewModelInfoHint);


                    // With no view model or no LiveData the value stays null. TextUtils.isEmpty
                    // treats null and "" alike, so in either case the hint is set to GONE.
                    if (viewModelInfoHint != null) {
                        // read viewModel.infoHint.getValue()
                        viewModelInfoHintGetValue = viewModelInfoHint.getValue();
                    }


                    // read android.text.TextUtils.isEmpty(viewModel.infoHint.getValue()) ? View.GONE : View.VISIBLE
                    viewModelInfoHintGetValueTextViewHidden = android.text.TextUtils.isEmpty(viewModelInfoHintGetValue);
                // Bits 0x100 and 0x80 are set only in the local copy and record which branch of
                // the visibility choice was taken.
                if((dirtyFlags & 0x61L) != 0) {
                    if(viewModelInfoHintGetValueTextViewHidden) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                    // read android.text.TextUtils.isEmpty(viewModel.infoHint.getValue()) ? View.GONE : View.VISIBLE
                    viewModelInfoHintShowAndHide = ((viewModelInfoHintGetValueTextViewHidden) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // 0x62 is the infoTop bit plus the view-model and full-rebind bits.
            if ((dirtyFlags & 0x62L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.infoTop
                        viewModelInfoTop = viewModel.getInfoTop();
                    }
                    updateLiveDataRegistration(1, viewModelInfoTop);


                    if (viewModelInfoTop != null) {
                        // read viewModel.infoTop.getValue()
                        viewModelInfoTopGetValue = viewModelInfoTop.getValue();
                    }
            }
            // 0x64 is the title bit plus the view-model and full-rebind bits.
            if ((dirtyFlags & 0x64L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle = viewModel.getTitle();
                    }
                    updateLiveDataRegistration(2, viewModelTitle);


                    if (viewModelTitle != null) {
                        // read viewModel.title.getValue()
                        viewModelTitleGetValue = viewModelTitle.getValue();
                    }
            }
            // 0x68 is the button-text bit plus the view-model and full-rebind bits.
            if ((dirtyFlags & 0x68L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.positiveButtonText
                        viewModelPositiveButtonText = viewModel.getPositiveButtonText();
                    }
                    updateLiveDataRegistration(3, viewModelPositiveButtonText);


                    if (viewModelPositiveButtonText != null) {
                        // read viewModel.positiveButtonText.getValue()
                        viewModelPositiveButtonTextGetValue = viewModelPositiveButtonText.getValue();
                    }
            }
            // 0x70 is the infoCar bit plus the view-model and full-rebind bits.
            if ((dirtyFlags & 0x70L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.infoCar
                        viewModelInfoCar = viewModel.getInfoCar();
                    }
                    updateLiveDataRegistration(4, viewModelInfoCar);


                    if (viewModelInfoCar != null) {
                        // read viewModel.infoCar.getValue()
                        viewModelInfoCarGetValue = viewModelInfoCar.getValue();
                    }
            }
        }
        // The listener is set only on a full rebind. It does not need the view model bit because
        // the callback reads mViewModel at click time.
        if ((dirtyFlags & 0x40L) != 0) {

            this.goToApp.setOnClickListener(mCallback83);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            // TextViewBindingAdapter.setText skips the call when the text is unchanged; a null
            // value shows empty text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.goToApp, viewModelPositiveButtonTextGetValue);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.successCar, viewModelInfoCarGetValue);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.successHint, viewModelInfoHintGetValue);
            // The hint's text and visibility are updated together under the same mask, so a
            // cleared hint is also hidden.
            this.successHint.setVisibility(viewModelInfoHintShowAndHide);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.successTop, viewModelInfoTopGetValue);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            // The title is set through its own setText rather than the adapter, so it is applied
            // on every matching pass.
            this.title.setText(viewModelTitleGetValue);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.ixtatia.ris.enterprise.mymap.ui.sendtocar.success.SendToCarSuccessViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.dismiss();
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.infoHint
        flag 1 (0x2L): viewModel.infoTop
        flag 2 (0x4L): viewModel.title
        flag 3 (0x8L): viewModel.positiveButtonText
        flag 4 (0x10L): viewModel.infoCar
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
        flag 7 (0x80L): android.text.TextUtils.isEmpty(viewModel.infoHint.getValue()) ? View.GONE : View.VISIBLE
        flag 8 (0x100L): android.text.TextUtils.isEmpty(viewModel.infoHint.getValue()) ? View.GONE : View.VISIBLE
    flag mapping end*/
}
