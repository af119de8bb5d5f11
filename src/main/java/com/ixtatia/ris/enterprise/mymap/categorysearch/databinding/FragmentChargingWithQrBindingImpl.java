/*
 * Binds the charging-with-QR screen's views to a ScanQrCodeViewModel and sends two button clicks
 * back to it. Three LiveData values (torch, loading and camera permission) are observed. Each
 * change sets a bit in mDirtyFlags and asks for a rebind. executeBindings then recomputes only the
 * views whose mask matches: the flashlight icon, the visibility of the scanner, hint, loading and
 * manual-entry views, and the click listeners. setViewModel and invalidateAll set bits 0x10 and
 * 0x20, and those two bits appear in every mask. Clicks are sent back through
 * _internalCallbackOnClick by source id.
 */
package com.ixtatia.ris.enterprise.mymap.categorysearch.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt;
import com.ixtatia.ris.enterprise.mymap.categorysearch.BR;
import com.ixtatia.ris.enterprise.mymap.categorysearch.R;

public class FragmentChargingWithQrBindingImpl extends FragmentChargingWithQrBinding implements com.ixtatia.ris.enterprise.mymap.categorysearch.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with no binding tag are given fixed slots in the 11-entry array that mapBindings
        // fills: 9 for the no-camera-access include and 10 for the title. Slots 0 to 8 come from
        // tagged views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.no_camera_access_layout, 9);
        sViewsWithIds.put(R.id.title, 10);
    }
    // listeners
    private final android.view.View.OnClickListener mCallback23;
    /**
     * Both listeners call back into _internalCallbackOnClick with the id given in the constructor:
     * 2 for the flashlight button and 1 for the manual-entry text.
     */
    private final android.view.View.OnClickListener mCallback22;

    public FragmentChargingWithQrBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and collects 11 views into an array. The private
        // constructor then casts that array by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentChargingWithQrBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of LiveData registration slots (0 to 3) used by
        // updateLiveDataRegistration and onFieldChange. Slot 9 is bound as an include only when
        // that view exists, and is null otherwise.
        super(bindingComponent, root, 4
            , (android.widget.ImageView) bindings[8]
            , (com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView) bindings[7]
            , (com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (bindings[9] != null) ? com.ixtatia.ris.enterprise.shared.databinding.LayoutNoCameraAccessBinding.bind((android.view.View) bindings[9]) : null
            , (com.ixtatia.mycar.screen.shared.customview.QrScannerView) bindings[5]
            , (com.ixtatia.mycar.screen.shared.customview.QrScannerOverlayView) bindings[6]
            , (com.ixtatia.mbuikit.widgets.loadingindicators.MBLoadingSpinner) bindings[3]
            , (com.ixtatia.mbuikit.widgets.textviews.MBSubtitle1TextView) bindings[10]
            );
        // The binding tags have already been used by mapBindings, so they are cleared here.
        // setRootTag then links the root view to this binding.
        this.buttonAction.setTag(null);
        this.enterIdManual.setTag(null);
        this.hintTxt.setTag(null);
        this.icQr.setTag(null);
        this.loadingInfo.setTag(null);
        this.mapSettingsLayout.setTag(null);
        this.qrReader.setTag(null);
        this.scannerFrame.setTag(null);
        this.sendToCarProgressBar.setTag(null);
        setRootTag(root);
        // listeners
        mCallback23 = new com.ixtatia.ris.enterprise.mymap.categorysearch.generated.callback.OnClickListener(this, 2);
        mCallback22 = new com.ixtatia.ris.enterprise.mymap.categorysearch.generated.callback.OnClickListener(this, 1);
        // Queues the first full bind, so every view and both listeners are set on the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assignment drops any pending bits and keeps only 0x20, the full-refresh
                // bit. That is enough, because every mask tested in executeBindings includes 0x20.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, from a LiveData change, a new model or a full refresh, counts as
            // pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel variable is known here. Any other id returns false, which tells the
        // caller this layout does not use that variable.
        if (BR.viewModel == variableId) {
            setViewModel((com.ixtatia.ris.enterprise.mymap.categorysearch.ui.chargingWithQr.qrscanner.ScanQrCodeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.ixtatia.ris.enterprise.mymap.categorysearch.ui.chargingWithQr.qrscanner.ScanQrCodeViewModel ViewModel) {
        // The model is stored before it is marked dirty, so the next pass reads the new model. Bit
        // 0x10 makes that pass re-read and re-register every LiveData.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration: 0 is torch, 1 is
        // isLoading (registered only while manual input is enabled), 2 is permission, and 3 is
        // isLoading again. A true result asks for a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsTorchEnabled((com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelIsLoading((com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelPermissionGranted((com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelIsLoading1((com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsTorchEnabled(com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean> ViewModelIsTorchEnabled, int fieldId) {
        // Only a whole-value change (BR._all) marks bit 0x1. Any other field id returns false, so
        // no rebind follows.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsLoading(com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean> ViewModelIsLoading, int fieldId) {
        // Bit 0x2 is tested only in the 0x32 masks, which set the manual-entry visibility.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPermissionGranted(com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean> ViewModelPermissionGranted, int fieldId) {
        // Bit 0x4 marks the camera permission, which drives the flashlight button and the scanner
        // visibility.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsLoading1(com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean> ViewModelIsLoading1, int fieldId) {
        // Bit 0x8 belongs to the slot-3 copy of isLoading, which drives the hint, loading, scanner
        // and frame views.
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
        // The flags are copied and cleared under the lock. A change that arrives while views are
        // being set lands in mDirtyFlags for the next pass and is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // mViewModel is read once, so the whole pass works from one model even if setViewModel
        // runs meanwhile.
        com.ixtatia.ris.enterprise.mymap.categorysearch.ui.chargingWithQr.qrscanner.ScanQrCodeViewModel viewModel = mViewModel;
        android.graphics.drawable.Drawable buttonActionAndroidDrawableIcoFlashlightOnButtonActionAndroidDrawableIcoFlashlightOff = null;
        java.lang.Boolean viewModelIsLoadingGetValue1 = null;
        boolean viewModelPermissionGrantedGetValue = false;
        com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean> viewModelIsTorchEnabled = null;
        com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean> viewModelIsLoading = null;
        boolean viewModelIsTorchEnabledGetValue1 = false;
        int hintTxtVisibility = 0;
        boolean viewModelShouldShowQrCodeIcon = false;
        com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean> viewModelPermissionGranted = null;
        java.lang.Boolean viewModelIsTorchEnabledGetValue2 = null;
        int viewModelIsLoadingIsManualQrCodeInputEnabledLoadingInfoVisibilityReaderVisibilityViewModelIsLoadingGetValue1invertViewModelIsLoadingReaderVisibilityScannerFrameVisibilityBaseline = 0;
        java.lang.Boolean viewModelPermissionGrantedGetValue1 = null;
        boolean viewModelIsLoadingIsManualQrCodeInputEnabled = false;
        int enterIdManualVisibility = 0;
        boolean viewModelIsLoadingInvertViewModelIsLoading = false;
        boolean viewModelIsLoading1 = false;
        java.lang.Boolean viewModelIsLoadingGetValue2 = null;
        com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean> viewModelIsLoading2 = null;
        boolean viewModelIsLoadingInvertViewModelIsLoadingReaderVisibilityScannerFrameVisibilityBaseline = false;
        boolean viewModelIsLoadingGetValue1InvertViewModelIsLoading = false;
        boolean viewModelIsManualQrCodeInputEnabledInvertViewModelIsLoading = false;

        // 0x3f covers the six change bits. Bits 0x40 and above are set only in the local copy, to
        // record which branch of a condition was taken.
        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x31 means the torch LiveData changed, the model changed, or a full refresh was
            // asked for.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isTorchEnabled
                        viewModelIsTorchEnabled = viewModel.isTorchEnabled();
                    }
                    // Registering slot 0 makes later torch changes come back through onFieldChange
                    // case 0.
                    updateLiveDataRegistration(0, viewModelIsTorchEnabled);


                    if (viewModelIsTorchEnabled != null) {
                        // read viewModel.isTorchEnabled.getValue()
                        viewModelIsTorchEnabledGetValue2 = viewModelIsTorchEnabled.getValue();
                    }


                    // read safeUnbox(viewModel.isTorchEnabled.getValue())
                    viewModelIsTorchEnabledGetValue1 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsTorchEnabledGetValue2);
                if((dirtyFlags & 0x31L) != 0) {
                    if(viewModelIsTorchEnabledGetValue1) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
                // read safeUnbox(viewModel.isTorchEnabled.getValue()) ? @drawable/ico_flashlight_on : @drawable/ico_flashlight_off
                buttonActionAndroidDrawableIcoFlashlightOnButtonActionAndroidDrawableIcoFlashlightOff = viewModelIsTorchEnabledGetValue1 ? androidx.appcompat.content.res.AppCompatResources.getDrawable(buttonAction.getContext(), R.drawable.ico_flashlight_on) : androidx.appcompat.content.res.AppCompatResources.getDrawable(buttonAction.getContext(), R.drawable.ico_flashlight_off);
            }
            // 0x34 means the permission changed, the model changed, or a full refresh was asked
            // for.
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.permissionGranted
                        viewModelPermissionGranted = viewModel.getPermissionGranted();
                    }
                    updateLiveDataRegistration(2, viewModelPermissionGranted);


                    if (viewModelPermissionGranted != null) {
                        // read viewModel.permissionGranted.getValue()
                        viewModelPermissionGrantedGetValue1 = viewModelPermissionGranted.getValue();
                    }


                    // read safeUnbox(viewModel.permissionGranted.getValue())
                    viewModelPermissionGrantedGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelPermissionGrantedGetValue1);
            }
            // shouldShowQrCodeIcon is a plain method call, not a LiveData, so it is re-read only
            // when the model changes or a full refresh runs.
            if ((dirtyFlags & 0x30L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.shouldShowQrCodeIcon()
                        viewModelShouldShowQrCodeIcon = viewModel.shouldShowQrCodeIcon();
                    }
            }
            // 0x32 means the slot-1 isLoading changed, the model changed, or a full refresh was
            // asked for.
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isManualQrCodeInputEnabled()
                        viewModelIsLoadingIsManualQrCodeInputEnabled = viewModel.isManualQrCodeInputEnabled();
                    }
                if((dirtyFlags & 0x32L) != 0) {
                    // Bit 0x2000 records that manual input is enabled. The slot-1 isLoading read
                    // further down depends on it.
                    if(viewModelIsLoadingIsManualQrCodeInputEnabled) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
            }
            // 0x3c covers the permission, the slot-3 isLoading, the model and a full refresh,
            // because the scanner visibility depends on both values.
            if ((dirtyFlags & 0x3cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isLoading
                        viewModelIsLoading2 = viewModel.isLoading();
                    }
                    updateLiveDataRegistration(3, viewModelIsLoading2);


                    if (viewModelIsLoading2 != null) {
                        // read viewModel.isLoading.getValue()
                        viewModelIsLoadingGetValue2 = viewModelIsLoading2.getValue();
                    }


                    // read safeUnbox(viewModel.isLoading.getValue())
                    viewModelIsLoading1 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsLoadingGetValue2);
                // The hint is INVISIBLE while loading and VISIBLE otherwise. INVISIBLE keeps its
                // layout space.
                if((dirtyFlags & 0x38L) != 0) {
                    if(viewModelIsLoading1) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                    // read safeUnbox(viewModel.isLoading.getValue()) ? View.INVISIBLE : View.VISIBLE
                    hintTxtVisibility = ((viewModelIsLoading1) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
                }
                    // read !safeUnbox(viewModel.isLoading.getValue())
                    viewModelIsLoadingInvertViewModelIsLoading = !viewModelIsLoading1;
                if((dirtyFlags & 0x3cL) != 0) {
                    // Bit 0x800 records "not loading". The permission re-read further down depends
                    // on it.
                    if(viewModelIsLoadingInvertViewModelIsLoading) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
            }
        }
            // isLoading is read into slot 1 only when manual input is enabled. When it is
            // disabled, the manual-entry view is GONE whatever the loading state.
            if ((dirtyFlags & 0x2000L) != 0) {

            if (viewModel != null) {
                // read viewModel.isLoading
                viewModelIsLoading = viewModel.isLoading();
            }
            updateLiveDataRegistration(1, viewModelIsLoading);


            if (viewModelIsLoading != null) {
                // read viewModel.isLoading.getValue()
                viewModelIsLoadingGetValue1 = viewModelIsLoading.getValue();
            }


            // read !safeUnbox(viewModel.isLoading.getValue())
            viewModelIsLoadingGetValue1InvertViewModelIsLoading = !androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsLoadingGetValue1);
        }
            // The permission value matters only when not loading, because the scanner visibility
            // is !loading && permission. This read covers passes where the 0x34 block did not run,
            // such as when only bit 0x8 was dirty.
            if ((dirtyFlags & 0x800L) != 0) {

            if (viewModel != null) {
                // read viewModel.permissionGranted
                viewModelPermissionGranted = viewModel.getPermissionGranted();
            }
            updateLiveDataRegistration(2, viewModelPermissionGranted);


            if (viewModelPermissionGranted != null) {
                // read viewModel.permissionGranted.getValue()
                viewModelPermissionGrantedGetValue1 = viewModelPermissionGranted.getValue();
            }


            // read safeUnbox(viewModel.permissionGranted.getValue())
            viewModelPermissionGrantedGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelPermissionGrantedGetValue1);
        }
        // For example, loading false with permission true gives VISIBLE. Loading true gives
        // INVISIBLE, whatever the permission.
        if ((dirtyFlags & 0x3cL) != 0) {

                // read (!safeUnbox(viewModel.isLoading.getValue())) && (safeUnbox(viewModel.permissionGranted.getValue()))
                viewModelIsLoadingInvertViewModelIsLoadingReaderVisibilityScannerFrameVisibilityBaseline = viewModelIsLoadingInvertViewModelIsLoading && viewModelPermissionGrantedGetValue;
            if((dirtyFlags & 0x3cL) != 0) {
                if(viewModelIsLoadingInvertViewModelIsLoadingReaderVisibilityScannerFrameVisibilityBaseline) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }
            // read (!safeUnbox(viewModel.isLoading.getValue())) && (safeUnbox(viewModel.permissionGranted.getValue())) ? View.VISIBLE : View.INVISIBLE
            viewModelIsLoadingIsManualQrCodeInputEnabledLoadingInfoVisibilityReaderVisibilityViewModelIsLoadingGetValue1invertViewModelIsLoadingReaderVisibilityScannerFrameVisibilityBaseline = ((viewModelIsLoadingInvertViewModelIsLoadingReaderVisibilityScannerFrameVisibilityBaseline) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }
        // For example, manual true with loading false gives VISIBLE. Manual true with loading true
        // gives GONE, and manual false always gives GONE.
        if ((dirtyFlags & 0x32L) != 0) {

                // read viewModel.isManualQrCodeInputEnabled() && !safeUnbox(viewModel.isLoading.getValue())
                viewModelIsManualQrCodeInputEnabledInvertViewModelIsLoading = viewModelIsLoadingIsManualQrCodeInputEnabled && viewModelIsLoadingGetValue1InvertViewModelIsLoading;
            if((dirtyFlags & 0x32L) != 0) {
                if(viewModelIsManualQrCodeInputEnabledInvertViewModelIsLoading) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
                // read viewModel.isManualQrCodeInputEnabled() && !safeUnbox(viewModel.isLoading.getValue()) ? View.VISIBLE : View.GONE
                enterIdManualVisibility = ((viewModelIsManualQrCodeInputEnabledInvertViewModelIsLoading) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // The listeners are set only on a full refresh. They read mViewModel at click time, so a
        // new model needs no new listeners.
        if ((dirtyFlags & 0x20L) != 0) {

            this.buttonAction.setOnClickListener(mCallback23);
            this.enterIdManual.setOnClickListener(mCallback22);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.buttonAction, buttonActionAndroidDrawableIcoFlashlightOnButtonActionAndroidDrawableIcoFlashlightOff);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // The flashlight button's visibility follows the camera permission.
            this.buttonAction.setVisibility(BindingConversionsKt.convertBooleanToVisibility(viewModelPermissionGrantedGetValue));
        }
        if ((dirtyFlags & 0x32L) != 0) {

            this.enterIdManual.setVisibility(enterIdManualVisibility);
        }
        // loadingInfo and the progress bar follow isLoading directly, while the hint uses the
        // inverse computed above.
        if ((dirtyFlags & 0x38L) != 0) {

            this.hintTxt.setVisibility(hintTxtVisibility);
            this.loadingInfo.setVisibility(BindingConversionsKt.convertBooleanToVisibility(viewModelIsLoading1));
            this.sendToCarProgressBar.setVisibility(BindingConversionsKt.convertBooleanToVisibility(viewModelIsLoading1));
        }
        if ((dirtyFlags & 0x30L) != 0) {

            this.icQr.setVisibility(BindingConversionsKt.convertBooleanToVisibility(viewModelShouldShowQrCodeIcon));
        }
        // The QR reader and its overlay frame share one visibility value, so they are always shown
        // or hidden together.
        if ((dirtyFlags & 0x3cL) != 0) {

            this.qrReader.setVisibility(viewModelIsLoadingIsManualQrCodeInputEnabledLoadingInfoVisibilityReaderVisibilityViewModelIsLoadingGetValue1invertViewModelIsLoadingReaderVisibilityScannerFrameVisibilityBaseline);
            this.scannerFrame.setVisibility(viewModelIsLoadingIsManualQrCodeInputEnabledLoadingInfoVisibilityReaderVisibilityViewModelIsLoadingGetValue1invertViewModelIsLoadingReaderVisibilityScannerFrameVisibilityBaseline);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg) {
        // sourceId 2 is the flashlight button and 1 is the manual-entry text, matching the ids
        // given when the listeners were built.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                // viewModel
                com.ixtatia.ris.enterprise.mymap.categorysearch.ui.chargingWithQr.qrscanner.ScanQrCodeViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                // The model is read into a local first, so the null check and the call use the
                // same object. When no model is set, the click is ignored.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onClickFlashlight();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // viewModel
                com.ixtatia.ris.enterprise.mymap.categorysearch.ui.chargingWithQr.qrscanner.ScanQrCodeViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    // Leaving the scanner for manual code entry is left entirely to the view
                    // model.
                    viewModel.navigateToManualMode();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
