/*
 * Binds a charging-reservation confirmation layout to a ConfirmationViewModel by copying eight
 * LiveData values into the text and visibility of its views, and routes clicks back to the model.
 * A change arrives through setViewModel, invalidateAll or a LiveData change, and each of these
 * sets bits in mDirtyFlags and requests a rebind. executeBindings later takes and clears those
 * bits and refreshes only the views whose inputs changed. The visibility of the station name,
 * EVSE, icon and time combines one flag with the loading flag, so a loading change refreshes them
 * too. Five click listeners share one dispatcher, _internalCallbackOnClick, which picks the model
 * action by source id.
 */
package com.ixtatia.ris.enterprise.mymap.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtatia.ris.enterprise.mymap.BR;
import com.ixtatia.ris.enterprise.mymap.R;

/**
 * Implements the OnClickListener.Listener interface so that each of the five listeners made in the
 * constructor calls back into _internalCallbackOnClick with its own source id.
 */
public class LeafpageConfirmationChargingReservationBindingImpl extends LeafpageConfirmationChargingReservationBinding implements com.ixtatia.ris.enterprise.mymap.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps three view ids to the fixed slots 9, 10 and 11 of the bindings array, so mapBindings
     * places those views even though no expression binds them; these slot numbers must match the
     * indices read in the private constructor.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.leaf_page_title, 9);
        sViewsWithIds.put(R.id.image, 10);
        sViewsWithIds.put(R.id.title, 11);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Shimmer layout held at slot 4; its visibility follows the loading flag.
     */
    @NonNull
    private final io.supercharge.shimmerlayout.ShimmerLayout mboundView4;
    /**
     * Secondary button held at slot 8; its visibility follows isSendToCarVisible, and its click
     * carries source id 5, which calls sendToCar.
     */
    @NonNull
    private final com.ixtatia.mbuikit.widgets.buttons.MBSecondaryButton mboundView8;
    // listeners
    private final View.OnClickListener mCallback49;
    /**
     * Each listener carries a source id: 49 has 5, 47 has 3, 45 has 1, 48 has 4 and 46 has 2; each
     * is created once in the constructor and never replaced.
     */
    private final View.OnClickListener mCallback47;
    private final View.OnClickListener mCallback45;
    private final View.OnClickListener mCallback48;
    private final View.OnClickListener mCallback46;

    /**
     * Asks mapBindings for a 12-slot array, indices 0 to 11, which the private constructor reads
     * by index; the size must cover the highest slot used, 11.
     */
    public LeafpageConfirmationChargingReservationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private LeafpageConfirmationChargingReservationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 8 is the number of observable slots, matching LiveData slots 0 to 7 used by
        // updateLiveDataRegistration and onFieldChange; each cast takes a view from a fixed slot,
        // so a slot that holds a different view type fails here with ClassCastException.
        super(bindingComponent, root, 8
            , (android.view.View) bindings[3]
            , (com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView) bindings[1]
            , (android.widget.ImageView) bindings[10]
            , (com.ixtatia.mbuikit.widgets.textviews.MBSubtitle1TextView) bindings[9]
            , (com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView) bindings[7]
            , (android.widget.ImageView) bindings[5]
            , (com.ixtatia.mbuikit.widgets.textviews.MBSubtitle2TextView) bindings[6]
            , (com.ixtatia.mbuikit.widgets.textviews.MBSubtitle2TextView) bindings[2]
            , (com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBHeadline5SerifTextView) bindings[11]
            );
        // mapBindings used these tags to find each view; they are cleared once the views are held
        // in fields.
        this.box.setTag(null);
        this.description.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (io.supercharge.shimmerlayout.ShimmerLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView8 = (com.ixtatia.mbuikit.widgets.buttons.MBSecondaryButton) bindings[8];
        this.mboundView8.setTag(null);
        this.stationEvse.setTag(null);
        this.stationIcon.setTag(null);
        this.stationName.setTag(null);
        this.time.setTag(null);
        // Links this binding to the root view so that the binding can later be looked up from that
        // view.
        setRootTag(root);
        // listeners
        mCallback49 = new com.ixtatia.ris.enterprise.mymap.generated.callback.OnClickListener(this, 5);
        mCallback47 = new com.ixtatia.ris.enterprise.mymap.generated.callback.OnClickListener(this, 3);
        mCallback45 = new com.ixtatia.ris.enterprise.mymap.generated.callback.OnClickListener(this, 1);
        mCallback48 = new com.ixtatia.ris.enterprise.mymap.generated.callback.OnClickListener(this, 4);
        mCallback46 = new com.ixtatia.ris.enterprise.mymap.generated.callback.OnClickListener(this, 2);
        // Runs last so that the first bind, which attaches the click listeners, sees all five
        // listener fields already assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x200, the full-invalidate bit. Every mask checked in
                // executeBindings includes 0x200, so the next pass refreshes all views and
                // attaches the listeners again. The assignment replaces any pending bits, which
                // 0x200 already covers.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit is a change not yet applied; only executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel variable is accepted; any other id leaves the binding untouched and
        // returns false, so the caller can tell that the variable was not applied.
        if (BR.viewModel == variableId) {
            setViewModel((com.ixtatia.ris.enterprise.mymap.ui.chargingreservation.ConfirmationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.ixtatia.ris.enterprise.mymap.ui.chargingreservation.ConfirmationViewModel ViewModel) {
        // Bit 0x100 is part of every mask in executeBindings, so a new model, or null, makes each
        // LiveData be read and registered again from that model; notifyPropertyChanged informs
        // observers of the bindable viewModel property.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration: 0 is time, 1 infoText, 2
        // isStationNameVisible, 3 stationName, 4 isLoadingVisible, 5 isDataPresentable, 6
        // isSendToCarVisible and 7 evseId; any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTime((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelInfoText((com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelIsStationNameVisible((com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelStationName((com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelIsLoadingVisible((com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelIsDataPresentable((com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeViewModelIsSendToCarVisible((com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeViewModelEvseId((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler sets the bit of its slot, 1 << n (slot 4 gives 0x10), and does so only when
     * fieldId is BR._all, meaning the whole value changed; any other field id is ignored and
     * returns false.
     */
    private boolean onChangeViewModelTime(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTime, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelInfoText(com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.String> ViewModelInfoText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsStationNameVisible(com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean> ViewModelIsStationNameVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStationName(com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.String> ViewModelStationName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsLoadingVisible(com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean> ViewModelIsLoadingVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsDataPresentable(com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean> ViewModelIsDataPresentable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsSendToCarVisible(com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean> ViewModelIsSendToCarVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEvseId(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelEvseId, int fieldId) {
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags under the lock, so a change that arrives while views are
            // being updated sets fresh bits and is handled by the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTimeGet = null;
        // mViewModel is read once, so all reads in this pass come from the same model.
        com.ixtatia.ris.enterprise.mymap.ui.chargingreservation.ConfirmationViewModel viewModel = mViewModel;
        boolean isLoading = false;
        java.lang.Boolean viewModelIsLoadingVisibleGet = null;
        java.lang.String viewModelEvseIdGet = null;
        java.lang.String viewModelStationNameGet = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelEvseId = null;
        java.lang.String viewModelInfoTextGet = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTimePack = null;
        com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean> viewModelIsStationNameVisible = null;
        java.lang.Boolean viewModelIsStationNameVisibleGet = null;
        boolean isSendToCarVisible = false;
        java.lang.Boolean viewModelIsSendToCarVisibleGet = null;
        boolean isDataPresentable = false;
        java.lang.Boolean viewModelIsDataPresentableGet = null;
        com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean> viewModelIsDataPresentable = null;
        com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean> viewModelIsSendToCarVisible = null;
        com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.String> viewModelInfoTextPack = null;
        com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.String> viewModelStationNamePack = null;
        com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean> viewModelIsLoadingVisiblePack = null;
        boolean isStationNameVisible = false;
        boolean isNotLoading = false;
        boolean stationNameVisibleAndNotLoading = false;
        boolean stationNameDataPresentable = false;

        // 0x3ff covers the ten input bits: the eight LiveData slots, 0x100 for the model and 0x200
        // for a full bind. Bits above 0x3ff are set only inside this method to record which branch
        // was taken.
        if ((dirtyFlags & 0x3ffL) != 0) {

            // Each group's mask is its own bit plus 0x100 and 0x200. For time the mask is 0x301,
            // so time is read again when it changes, when the model changes, or when everything is
            // invalidated.
            if ((dirtyFlags & 0x301L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.time
                        viewModelTimePack = viewModel.getTime();
                    }
                    // Registering even a null LiveData drops the observer on the previous model's
                    // LiveData in slot 0; the other slots behave the same way.
                    updateLiveDataRegistration(0, viewModelTimePack);

                    if (viewModelTimePack != null) {
                        // read viewModel.time.getValue()
                        viewModelTimeGet = viewModelTimePack.getValue();
                    }
            }
            if ((dirtyFlags & 0x302L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.infoText
                        viewModelInfoTextPack = viewModel.getInfoText();
                    }
                    updateLiveDataRegistration(1, viewModelInfoTextPack);

                    if (viewModelInfoTextPack != null) {
                        // read viewModel.infoText.getValue()
                        viewModelInfoTextGet = viewModelInfoTextPack.getValue();
                    }
            }
            // Mask 0x314 includes the loading bit 0x10 because the station name's visibility also
            // depends on the loading flag.
            if ((dirtyFlags & 0x314L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isStationNameVisible
                        viewModelIsStationNameVisible = viewModel.isStationNameVisible();
                    }
                    updateLiveDataRegistration(2, viewModelIsStationNameVisible);

                    if (viewModelIsStationNameVisible != null) {
                        // read viewModel.isStationNameVisible.getValue()
                        viewModelIsStationNameVisibleGet = viewModelIsStationNameVisible.getValue();
                    }

                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isStationNameVisible.getValue())
                isStationNameVisible = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsStationNameVisibleGet);
                // Records the branch in dirtyFlags, 0x800 when the name is visible and 0x400 when
                // it is not, so that the loading flag is fetched below only if the name could be
                // shown.
                if((dirtyFlags & 0x314L) != 0) {
                    if(isStationNameVisible) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
            }
            if ((dirtyFlags & 0x308L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.stationName
                        viewModelStationNamePack = viewModel.getStationName();
                    }
                    updateLiveDataRegistration(3, viewModelStationNamePack);

                    if (viewModelStationNamePack != null) {
                        // read viewModel.stationName.getValue()
                        viewModelStationNameGet = viewModelStationNamePack.getValue();
                    }
            }
            if ((dirtyFlags & 0x310L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isLoadingVisible
                        viewModelIsLoadingVisiblePack = viewModel.isLoadingVisible();
                    }
                    updateLiveDataRegistration(4, viewModelIsLoadingVisiblePack);

                    if (viewModelIsLoadingVisiblePack != null) {
                        // read viewModel.isLoadingVisible.getValue()
                        viewModelIsLoadingVisibleGet = viewModelIsLoadingVisiblePack.getValue();
                    }

                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isLoadingVisible.getValue())
                    isLoading = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsLoadingVisibleGet);
            }
            // Mask 0x330 includes the loading bit 0x10 because the visibility of the EVSE, icon
            // and time combines isDataPresentable with not loading.
            if ((dirtyFlags & 0x330L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isDataPresentable
                        viewModelIsDataPresentable = viewModel.isDataPresentable();
                    }
                    updateLiveDataRegistration(5, viewModelIsDataPresentable);

                    if (viewModelIsDataPresentable != null) {
                        // read viewModel.isDataPresentable.getValue()
                        viewModelIsDataPresentableGet = viewModelIsDataPresentable.getValue();
                    }

                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isDataPresentable.getValue())
                isDataPresentable = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsDataPresentableGet);
                // Records 0x2000 when the data is presentable and 0x1000 when it is not, for the
                // same purpose as 0x800 and 0x400.
                if((dirtyFlags & 0x330L) != 0) {
                    if(isDataPresentable) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
            }
            if ((dirtyFlags & 0x340L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isSendToCarVisible
                        viewModelIsSendToCarVisible = viewModel.isSendToCarVisible();
                    }
                    updateLiveDataRegistration(6, viewModelIsSendToCarVisible);

                    if (viewModelIsSendToCarVisible != null) {
                        // read viewModel.isSendToCarVisible.getValue()
                        viewModelIsSendToCarVisibleGet = viewModelIsSendToCarVisible.getValue();
                    }

                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isSendToCarVisible.getValue())
                    isSendToCarVisible = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsSendToCarVisibleGet);
            }
            if ((dirtyFlags & 0x380L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.evseId
                        viewModelEvseId = viewModel.getEvseId();
                    }
                    updateLiveDataRegistration(7, viewModelEvseId);

                    if (viewModelEvseId != null) {
                        // read viewModel.evseId.getValue()
                        viewModelEvseIdGet = viewModelEvseId.getValue();
                    }
            }
        }
        // batch finished

        // the loading state is needed whenever the station name or the data is shown
        if ((dirtyFlags & 0x2800L) != 0) {

                // Example: if only isStationNameVisible changed, to true (bit 0x4), the 0x310
                // block above was skipped and isLoading still holds its default false; 0x800 is
                // set, though, so this block fetches the real loading value before it is combined.
                if (viewModel != null) {
                    // read viewModel.isLoadingVisible
                    viewModelIsLoadingVisiblePack = viewModel.isLoadingVisible();
                }
                updateLiveDataRegistration(4, viewModelIsLoadingVisiblePack);

                if (viewModelIsLoadingVisiblePack != null) {
                    // read viewModel.isLoadingVisible.getValue()
                    viewModelIsLoadingVisibleGet = viewModelIsLoadingVisiblePack.getValue();
                }

                // safeUnbox turns a null Boolean into false, so a missing value counts as not
                // loading.
                isLoading = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsLoadingVisibleGet);
                // read viewModel.isLoadingVisible.getValue() ?  false : true
                isNotLoading = !isLoading;
        }
        // When the name flag is false, the result stays false without consulting loading. When it
        // is true, the result is the negated loading flag: visible true with loading true gives
        // false.
        if (((dirtyFlags & 0x314L) != 0) && isStationNameVisible) {
                // read viewModel.isStationNameVisible.getValue() ?  !viewModel.isLoadingVisible.getValue() : false
                stationNameVisibleAndNotLoading = isNotLoading;
        }
        if (((dirtyFlags & 0x330L) != 0) && isDataPresentable) {
                // read viewModel.isDataPresentable.getValue() ?  !viewModel.isLoadingVisible.getValue() : false
                stationNameDataPresentable = isNotLoading;
        }
        // Listeners are attached only on a full invalidate (0x200), not on setViewModel, because
        // they read mViewModel at click time instead of holding a model.
        if ((dirtyFlags & 0x200L) != 0) {

            this.box.setOnClickListener(mCallback45);
            this.mboundView8.setOnClickListener(mCallback49);
            this.stationEvse.setOnClickListener(mCallback48);
            this.stationIcon.setOnClickListener(mCallback46);
            this.stationName.setOnClickListener(mCallback47);
        }
        if ((dirtyFlags & 0x302L) != 0) {

            // Each text view receives text only under its own LiveData's mask; description, for
            // example, is refreshed under 0x302.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.description, viewModelInfoTextGet);
        }
        if ((dirtyFlags & 0x310L) != 0) {

            // The shimmer layout's visibility follows isLoading directly, while the content views
            // below use the values already combined with loading.
            this.mboundView4.setVisibility(com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt.convertBooleanToVisibility(isLoading));
        }
        if ((dirtyFlags & 0x340L) != 0) {

            this.mboundView8.setVisibility(com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt.convertBooleanToVisibility(isSendToCarVisible));
        }
        if ((dirtyFlags & 0x380L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.stationEvse, viewModelEvseIdGet);
        }
        if ((dirtyFlags & 0x330L) != 0) {

            // All three views share stationNameDataPresentable, which is isDataPresentable
            // combined with not loading, and are refreshed together under 0x330.
            this.stationEvse.setVisibility(com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt.convertBooleanToVisibility(stationNameDataPresentable));
            this.stationIcon.setVisibility(com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt.convertBooleanToVisibility(stationNameDataPresentable));
            this.time.setVisibility(com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt.convertBooleanToVisibility(stationNameDataPresentable));
        }
        if ((dirtyFlags & 0x308L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.stationName, viewModelStationNameGet);
        }
        if ((dirtyFlags & 0x314L) != 0) {

            this.stationName.setVisibility(com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt.convertBooleanToVisibility(stationNameVisibleAndNotLoading));
        }
        if ((dirtyFlags & 0x301L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.time, viewModelTimeGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel
        com.ixtatia.ris.enterprise.mymap.ui.chargingreservation.ConfirmationViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        // A click while no model is set does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            switch(sourceId) {
                // Source id 5, from the secondary button, calls sendToCar; ids 1 to 4, from the
                // box, station icon, station name and station EVSE, all call onBoxClicked.
                case 5: {
                    viewModel.sendToCar();
                    break;
                }
                case 3: {
                    viewModel.onBoxClicked();
                    break;
                }
                case 1: {
                    viewModel.onBoxClicked();
                    break;
                }
                case 4: {
                    viewModel.onBoxClicked();
                    break;
                }
                case 2: {
                    viewModel.onBoxClicked();
                    break;
                }
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
