/*
 * Binds a manual code-entry screen to its ManualInputViewModel, keeping the entered text two-way
 * synced with the view model's connectorId and showing torch, permission, error and loading state.
 * Setting the view model, observed LiveData changes and invalidateAll each set bits in mDirtyFlags
 * and request a rebind. executeBindings then takes those bits, re-reads only the view-model values
 * whose masks match, re-registers each LiveData in its observation slot and updates the matching
 * views. Clicks go through three OnClickListener ids into _internalCallbackOnClick, which reads
 * mViewModel at click time, so swapping the view model needs no new listeners.
 */
package com.ixtatia.ris.enterprise.mymap.categorysearch.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt;
import com.ixtatia.mbuikit.widgets.buttons.MBPrimaryButton;
import com.ixtatia.mbuikit.widgets.edittexts.MBEditText;
import com.ixtatia.mbuikit.widgets.loadingindicators.MBLoadingSpinner;
import com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView;
import com.ixtatia.mbuikit.widgets.textviews.MBBody2TextView;
import com.ixtatia.ris.enterprise.mymap.categorysearch.BR;
import com.ixtatia.ris.enterprise.mymap.categorysearch.R;
import com.ixtatia.ris.enterprise.mymap.categorysearch.generated.callback.OnClickListener;
import com.ixtatia.ris.enterprise.mymap.categorysearch.ui.chargingWithQr.manual.EnterCodeManuallyHandler;
import com.ixtatia.ris.enterprise.mymap.categorysearch.ui.chargingWithQr.manual.ManualInputViewModel;
import com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData;

public class FragmentEnterCodeManuallyBindingImpl extends FragmentEnterCodeManuallyBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings only has to find plain views.
        sIncludes = null;
        // Views that have ids but no binding expressions are mapped to fixed slots 8, 9 and 10 of
        // the 11-entry bindings array; slots 0 to 7 are filled by mapBindings from the layout's
        // binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 8);
        sViewsWithIds.put(R.id.hint_txt, 9);
        sViewsWithIds.put(R.id.input_frame, 10);
    }
    // views
    @NonNull
    private final MBLoadingSpinner mboundView2;
    @NonNull
    private final View mboundView3;
    @NonNull
    private final MBBody2TextView mboundView4;
    @NonNull
    private final MBBody2TextView mboundView6;
    // click callbacks
    @Nullable
    private final View.OnClickListener mCallback6;
    @Nullable
    private final View.OnClickListener mCallback4;
    @Nullable
    private final View.OnClickListener mCallback5;
    // two-way binding of the input text to viewModel.connectorId
    private InverseBindingListener inputIdandroidTextAttrChanged = new InverseBindingListener() {
        // Runs when the input text changes: the current text is copied into viewModel.connectorId,
        // whose registration in slot 3 then reports back through onChangeViewModelConnectorId,
        // setting bit 0x8 and scheduling a rebind.
        @Override
        public void onChange() {
            // Inverse of viewModel.connectorId.getValue()
            String connectorIdGetValue = TextViewBindingAdapter.getTextString(inputId);
            ManualInputViewModel ViewModelConnectorId = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            viewModelJavaLangObjectNull = (mViewModel) != (null);
            // viewModel.connectorId != null
            boolean viewModelConnectorIdJavaLangObjectNull = false;
            // viewModel.connectorId
            NonNullableLiveData<String> ViewModelConnectorIdGetConnectorId = null;
            // If there is no view model, or it returns a null connectorId, the typed text is
            // simply not stored.
            if (viewModelJavaLangObjectNull) {

                ViewModelConnectorIdGetConnectorId = ViewModelConnectorId.getConnectorId();

                viewModelConnectorIdJavaLangObjectNull = (ViewModelConnectorIdGetConnectorId) != (null);
                if (viewModelConnectorIdJavaLangObjectNull) {
                    ViewModelConnectorIdGetConnectorId.setValue(((String) (connectorIdGetValue)));
                }
            }
        }
    };
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces this with 0x40 before
     * any binding pass runs.
     */
    private long mDirtyFlags = -1L;

    public FragmentEnterCodeManuallyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the total number of views mapped into the bindings array, matching the highest
        // index used below (10) plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentEnterCodeManuallyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of LiveData observation slots, numbered 0 to 4, which onFieldChange
        // and the updateLiveDataRegistration calls share.
        super(bindingComponent, root, 5
            , (ImageView) bindings[7]
            , (MBBody2TextView) bindings[9]
            , (FrameLayout) bindings[10]
            , (MBEditText) bindings[1]
            , (ConstraintLayout) bindings[0]
            , (MBPrimaryButton) bindings[5]
            , (MBBody1TextView) bindings[8]
            );
        // Clearing the tags drops the layout's binding markers so the views' tags are free after
        // mapping.
        this.buttonAction.setTag(null);
        this.inputId.setTag(null);
        this.mapSettingsLayout.setTag(null);
        this.mboundView2 = (MBLoadingSpinner) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (View) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (MBBody2TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (MBBody2TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.searchButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback6 = new OnClickListener(this, 3);
        mCallback4 = new OnClickListener(this, 1);
        mCallback5 = new OnClickListener(this, 2);
        invalidateAll();
    }

    /**
     * Sets exactly 0x40, a bit included in every mask tested in executeBindings, so the next pass
     * refreshes every view and re-attaches the listeners.
     */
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
        // viewModel is the only variable accepted; any other id returns false and changes nothing.
        if (BR.viewModel == variableId) {
            setViewModel((ManualInputViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ManualInputViewModel ViewModel) {
        // Bit 0x20 is in every mask below, so a new view model makes the next pass re-read and
        // re-register all five LiveData values.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateLiveDataRegistration: 0 torch, 1 error, 2
        // permission denied, 3 connectorId, 4 loading; each handler sets bit 1 shifted by that
        // slot.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsTorchEnabled((NonNullableLiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelOnError((NonNullableLiveData<Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelPermissionDeniedByUser((NonNullableLiveData<Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelConnectorId((NonNullableLiveData<String>) object, fieldId);
            case 4 :
                return onChangeViewModelIsLoading((NonNullableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsTorchEnabled(NonNullableLiveData<Boolean> ViewModelIsTorchEnabled, int fieldId) {
        // LiveData changes arrive as BR._all; any other field id is ignored and reported as not
        // handled.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOnError(NonNullableLiveData<Boolean> ViewModelOnError, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPermissionDeniedByUser(NonNullableLiveData<Boolean> ViewModelPermissionDeniedByUser, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelConnectorId(NonNullableLiveData<String> ViewModelConnectorId, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsLoading(NonNullableLiveData<Boolean> ViewModelIsLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are taken and cleared under the lock, so a change arriving during this pass
        // sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ManualInputViewModel viewModel = mViewModel;
        Drawable torchDrawable = null;
        boolean onErrorValue = false;
        boolean permissionDenied = false;
        boolean permissionGranted = false;
        NonNullableLiveData<String> connectorId = null;
        String connectorIdValue = null;
        boolean loading = false;
        boolean notLoading = false;
        int confirmButtonTextRes = 0;
        boolean inputEnabled = false;

        // 0x7f covers the seven source bits (slots 0 to 4, view model, invalidateAll); the higher
        // bits are only added inside this block.
        if ((dirtyFlags & 0x7fL) != 0) {

            // 0x61 is torch slot, view model or invalidateAll.
            if ((dirtyFlags & 0x61L) != 0) {
                // read viewModel.isTorchEnabled()
                NonNullableLiveData<Boolean> torchEnabled = null;
                if (viewModel != null) {
                    torchEnabled = viewModel.isTorchEnabled();
                }
                updateLiveDataRegistration(0, torchEnabled);
                // safeUnbox turns a missing view model or null value into false, so the
                // flashlight-off drawable is used by default.
                boolean torchEnabledValue = ViewDataBinding.safeUnbox(torchEnabled != null ? torchEnabled.getValue() : null);
                if ((dirtyFlags & 0x61L) != 0) {
                    if (torchEnabledValue) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                // The drawable is loaded with the button's own context so theme-dependent
                // resources resolve for that view.
                torchDrawable = AppCompatResources.getDrawable(buttonAction.getContext(), torchEnabledValue ? R.drawable.ico_flashlight_on : R.drawable.ico_flashlight_off);
            }

            if ((dirtyFlags & 0x62L) != 0) {
                // read viewModel.onError
                NonNullableLiveData<Boolean> onError = null;
                if (viewModel != null) {
                    onError = viewModel.getOnError();
                }
                updateLiveDataRegistration(1, onError);
                onErrorValue = ViewDataBinding.safeUnbox(onError != null ? onError.getValue() : null);
            }

            if ((dirtyFlags & 0x64L) != 0) {
                // read viewModel.permissionDeniedByUser
                NonNullableLiveData<Boolean> permissionDeniedByUser = null;
                if (viewModel != null) {
                    permissionDeniedByUser = viewModel.getPermissionDeniedByUser();
                }
                updateLiveDataRegistration(2, permissionDeniedByUser);
                permissionDenied = ViewDataBinding.safeUnbox(permissionDeniedByUser != null ? permissionDeniedByUser.getValue() : null);
                permissionGranted = ViewDataBinding.safeUnbox(!permissionDenied);
            }

            // 0x68 is connectorId slot, view model or invalidateAll.
            if ((dirtyFlags & 0x68L) != 0) {
                // read viewModel.connectorId.getValue()
                if (viewModel != null) {
                    connectorId = viewModel.getConnectorId();
                }
                updateLiveDataRegistration(3, connectorId);
                if (connectorId != null) {
                    connectorIdValue = connectorId.getValue();
                }
            }

            // The handler's text resource is not observed; it is refreshed only when the view
            // model is set or everything is invalidated (0x60).
            if ((dirtyFlags & 0x60L) != 0) {
                // read viewModel.enterCodeManuallyHandler.mapToConfirmButtonTextRes()
                EnterCodeManuallyHandler enterCodeManuallyHandler = null;
                if (viewModel != null) {
                    enterCodeManuallyHandler = viewModel.getEnterCodeManuallyHandler();
                }
                if (enterCodeManuallyHandler != null) {
                    confirmButtonTextRes = enterCodeManuallyHandler.mapToConfirmButtonTextRes();
                }
            }

            // 0x78 also includes the connectorId bit, because the search button's enabled state
            // depends on both loading and the entered code.
            if ((dirtyFlags & 0x78L) != 0) {
                // read viewModel.isLoading
                NonNullableLiveData<Boolean> isLoading = null;
                if (viewModel != null) {
                    isLoading = viewModel.isLoading();
                }
                updateLiveDataRegistration(4, isLoading);
                loading = ViewDataBinding.safeUnbox(isLoading != null ? isLoading.getValue() : null);
                notLoading = !loading;
                if ((dirtyFlags & 0x78L) != 0) {
                    if (notLoading) {
                            // 0x100 marks the not-loading case, which alone requires the emptiness
                            // check of connectorId below.
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                if ((dirtyFlags & 0x70L) != 0) {
                    // The input is editable only while not loading; this is applied under 0x70 and
                    // does not depend on connectorId changes.
                    inputEnabled = ViewDataBinding.safeUnbox(notLoading);
                }
            }
        }

        // !viewModel.connectorId.getValue().empty, only needed while not loading
        boolean connectorIdNotEmpty = false;
        if ((dirtyFlags & 0x100L) != 0) {
            if (viewModel != null) {
                connectorId = viewModel.getConnectorId();
            }
            updateLiveDataRegistration(3, connectorId);
            if (connectorId != null) {
                connectorIdValue = connectorId.getValue();
            }
            connectorIdNotEmpty = !(connectorIdValue != null ? connectorIdValue.isEmpty() : false);
        }

        boolean searchEnabled = false;
        if ((dirtyFlags & 0x78L) != 0) {
            // Search is enabled only when not loading and the code is not empty: loading true
            // gives false, not loading with "AB12" gives true, not loading with "" gives false.
            searchEnabled = notLoading ? connectorIdNotEmpty : false;
        }
        // batch finished

        if ((dirtyFlags & 0x61L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.buttonAction, torchDrawable);
        }
        // Listeners and the text watcher are attached only on a full invalidation; they stay valid
        // across view-model changes because the callbacks read mViewModel when invoked.
        if ((dirtyFlags & 0x40L) != 0) {
            this.buttonAction.setOnClickListener(mCallback6);
            // Only the after-change notification is used, feeding inputIdandroidTextAttrChanged
            // for the two-way binding.
            TextViewBindingAdapter.setTextWatcher(this.inputId, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, inputIdandroidTextAttrChanged);
            this.mboundView6.setOnClickListener(mCallback5);
            this.searchButton.setOnClickListener(mCallback4);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            this.buttonAction.setVisibility(BindingConversionsKt.convertBooleanToVisibility(permissionGranted));
            this.mboundView6.setVisibility(BindingConversionsKt.convertBooleanToVisibility(permissionDenied));
        }
        if ((dirtyFlags & 0x70L) != 0) {
            this.inputId.setEnabled(inputEnabled);
            // The spinner and the view at mboundView3 are both shown while loading and hidden
            // otherwise.
            this.mboundView2.setVisibility(BindingConversionsKt.convertBooleanToVisibility(loading));
            this.mboundView3.setVisibility(BindingConversionsKt.convertBooleanToVisibility(loading));
        }
        if ((dirtyFlags & 0x68L) != 0) {
            // Pushes connectorId into the field under 0x68, which includes the view model's own
            // writes made by the inverse listener.
            TextViewBindingAdapter.setText(this.inputId, connectorIdValue);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            // The view at mboundView4 is visible only while onError holds true.
            this.mboundView4.setVisibility(BindingConversionsKt.convertBooleanToVisibility(onErrorValue));
        }
        if ((dirtyFlags & 0x78L) != 0) {
            this.searchButton.setEnabled(searchEnabled);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            // Applies the resource id from the handler; it stays 0 when the view model or its
            // handler is null.
            this.searchButton.setText(confirmButtonTextRes);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        ManualInputViewModel viewModel = mViewModel;

        // sourceId values match those given to the OnClickListener instances in the constructor;
        // clicks with no view model do nothing.
        switch(sourceId) {
            case 3: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onClickFlashlight();
                }
                break;
            }
            case 1: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.checkConnectorId();
                }
                break;
            }
            case 2: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // Passes the root view's context to openAppSettings.
                    viewModel.openAppSettings(getRoot().getContext());
                }
                break;
            }
        }
    }
}
