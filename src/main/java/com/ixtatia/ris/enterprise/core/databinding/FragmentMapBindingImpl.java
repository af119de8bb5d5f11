/*
 * Binds the map screen layout to a MapViewModel. It keeps references to the layout's views and
 * watches fifteen LiveData values on the view model plus the included parking banner binding,
 * sixteen numbered fields in all. It turns those values into visibility, icons, tint and rotation.
 * A change to any field sets one bit in the shared mDirtyFlags through onFieldChange;
 * executeBindings later takes that mask, re-reads only the sources the set bits call for, and
 * writes only the views they affect. Taps go through numbered click listeners into
 * _internalCallbackOnClick, which calls the current view model, while the banner gets the same
 * view model, lifecycle owner and rebind passes.
 */
package com.ixtatia.ris.enterprise.core.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt;
import com.ixtatia.ris.enterprise.core.BR;
import com.ixtatia.ris.enterprise.core.R;
import com.ixtatia.ris.enterprise.mymap.ui.map.FollowOnMap;
import com.ixtatia.ris.enterprise.mymap.ui.map.MapViewModel;
import com.ixtatia.ris.enterprise.mymap.utils.CustomBindings;
import com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData;

import mercedesbenz.feature.common.utils.bindings.ImageViewBindingsKt;

/**
 * Implementing the callback Listener lets each numbered click listener built in the constructor
 * send its tap back into _internalCallbackOnClick, tagged with its own source id.
 */
public class FragmentMapBindingImpl extends FragmentMapBinding implements com.ixtatia.ris.enterprise.core.generated.callback.OnClickListener.Listener {

    /**
     * Describes the one included layout: the banner sits inside the root view (slot 0), and its
     * binding is stored in slot 12 of the 23-slot array that mapBindings fills.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that carry only an id and no bound expression; each id maps to a slot from 13 to 22 so
     * the constructor can pass them to the superclass as fields.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The size 23 is the total slot count: twelve tagged views in slots 0 to 11, one include
        // in slot 12 and ten id-only views in slots 13 to 22.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(23);
        sIncludes.setIncludes(0, 
            new String[] {"layout_active_parking_banner"},
            new int[] {12},
            new int[] {com.ixtatia.ris.enterprise.core.R.layout.layout_active_parking_banner});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.ixtatia.ris.enterprise.core.R.id.map_background_view, 13);
        sViewsWithIds.put(com.ixtatia.ris.enterprise.core.R.id.mapContainer, 14);
        sViewsWithIds.put(com.ixtatia.ris.enterprise.core.R.id.geofence_circle, 15);
        sViewsWithIds.put(com.ixtatia.ris.enterprise.core.R.id.sticky_view_container, 16);
        sViewsWithIds.put(com.ixtatia.ris.enterprise.core.R.id.view_navigation_top_hint, 17);
        sViewsWithIds.put(com.ixtatia.ris.enterprise.core.R.id.bottom_sheet, 18);
        sViewsWithIds.put(com.ixtatia.ris.enterprise.core.R.id.bottom_layout, 19);
        sViewsWithIds.put(com.ixtatia.ris.enterprise.core.R.id.snackbar_container, 20);
        sViewsWithIds.put(com.ixtatia.ris.enterprise.core.R.id.layout_actionbuttons, 21);
        sViewsWithIds.put(com.ixtatia.ris.enterprise.core.R.id.map_overlay, 22);
    }
    /**
     * Seven click listeners, one per tappable control, each holding the source id that
     * _internalCallbackOnClick switches on; they are final and built once per binding, and
     * executeBindings attaches them to the views.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;

    /**
     * mapBindings walks the root view tree once and fills the 23-slot array from the tags, the
     * include table and the id table above; the private constructor then unpacks that array into
     * typed fields.
     */
    public FragmentMapBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private FragmentMapBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 16 is the number of observable fields this binding tracks, matching localFieldId 0
        // to 15 in onFieldChange; each later argument is an array slot cast to the view type the
        // superclass expects, so slot numbers must stay in step with sIncludes and sViewsWithIds.
        super(bindingComponent, root, 16
            , (com.ixtatia.ris.enterprise.core.databinding.LayoutActiveParkingBannerBinding) bindings[12]
            , (android.widget.LinearLayout) bindings[19]
            , (com.ixtatia.ris.enterprise.mymap.ui.MapBottomSlidePanelView) bindings[18]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[10]
            , (com.ixtatia.ris.enterprise.shared.ui.custom.GeofenceCircleView) bindings[15]
            , (android.widget.FrameLayout) bindings[21]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[3]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[4]
            , (com.ixtatia.mbuikit.image.background.MBBrandBackgroundView) bindings[13]
            , (android.widget.FrameLayout) bindings[14]
            , (android.widget.FrameLayout) bindings[22]
            , (com.ixtatia.mbuikit.widgets.loadingindicators.MBLoadingSpinner) bindings[1]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[5]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (android.widget.ImageButton) bindings[2]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[9]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[20]
            , (android.widget.FrameLayout) bindings[16]
            , (com.ixtatia.mbuikit.widgets.buttons.MBSecondaryButton) bindings[6]
            , (android.widget.LinearLayout) bindings[8]
            , (com.ixtatia.mbuikit.widgets.loadingindicators.MBLoadingSpinner) bindings[7]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[11]
            , (com.ixtatia.ris.enterprise.shared.ui.custom.NavigationTopHintView) bindings[17]
            );
        // Registers the banner as a child binding, so its pending state and rebinding are tied to
        // this binding's.
        setContainedBinding(this.activeParking);
        // Clearing the tags removes the markers that mapBindings used to find these views; the
        // root then gets this binding as its tag through setRootTag.
        this.compassFab.setTag(null);
        this.localizationButton.setTag(null);
        this.localizationButton2.setTag(null);
        this.progressBar.setTag(null);
        this.qrReaderFab.setTag(null);
        this.root.setTag(null);
        this.routeSearchButton.setTag(null);
        this.settingsFab.setTag(null);
        this.topButton.setTag(null);
        this.topRightActions.setTag(null);
        this.topSpinner.setTag(null);
        this.tutorialInfoButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new com.ixtatia.ris.enterprise.core.generated.callback.OnClickListener(this, 2);
        mCallback6 = new com.ixtatia.ris.enterprise.core.generated.callback.OnClickListener(this, 6);
        mCallback5 = new com.ixtatia.ris.enterprise.core.generated.callback.OnClickListener(this, 5);
        mCallback7 = new com.ixtatia.ris.enterprise.core.generated.callback.OnClickListener(this, 7);
        mCallback3 = new com.ixtatia.ris.enterprise.core.generated.callback.OnClickListener(this, 3);
        mCallback1 = new com.ixtatia.ris.enterprise.core.generated.callback.OnClickListener(this, 1);
        mCallback4 = new com.ixtatia.ris.enterprise.core.generated.callback.OnClickListener(this, 4);
        // Runs last, so every listener field is assigned before the first pass attaches them; it
        // also replaces the all-ones starting value of mDirtyFlags with the single
        // full-invalidation bit.
        invalidateAll();
    }

    /**
     * Overwrites the dirty mask with bit 0x20000 instead of OR-ing it in. Every view-update mask
     * in executeBindings includes that bit, so the next pass re-reads every source, rewrites every
     * view and re-attaches the click listeners. The banner is invalidated before the rebind is
     * requested.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20000L;
        }
        activeParking.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work when any dirty bit of this binding is set or when the included banner
     * has pending bindings of its own; the lock covers only the read of mDirtyFlags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (activeParking.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only BR.viewModel is accepted; any other id leaves all state as it was and returns false,
     * telling the caller the variable does not belong to this layout. A value of the wrong type
     * fails with ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.ixtatia.ris.enterprise.mymap.ui.map.MapViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model first, then sets bit 0x10000, so every block whose mask includes that bit
     * re-reads its LiveData from the new model on the next pass. Null is accepted: the reads then
     * produce null LiveData, registrations are dropped and views fall back to false, 0 or null
     * defaults.
     */
    @Override
    public void setViewModel(@Nullable com.ixtatia.ris.enterprise.mymap.ui.map.MapViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10000L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Passes the same owner to the banner so its LiveData observations follow the same lifecycle
     * as this binding's.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        activeParking.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Called when a registered observable changes. localFieldId is the number given to
     * updateLiveDataRegistration in executeBindings, with 3 reserved for the banner binding, and
     * the chosen handler decides whether a dirty bit is set. Unknown ids return false, so no
     * rebind is scheduled.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelOnGoingParkingBannerVisibility((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelTopSpinnerVisibility((com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelQrReaderButtonVisibility((com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeActiveParking((com.ixtatia.ris.enterprise.core.databinding.LayoutActiveParkingBannerBinding) object, fieldId);
            case 4 :
                return onChangeViewModelOnGoingParkingSpotIdSame((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelTopButtonVisibility((com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeViewModelRotationAngle((com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Float>) object, fieldId);
            case 7 :
                return onChangeViewModelOverallRouteButtonVisibility((androidx.lifecycle.MediatorLiveData<java.lang.Boolean>) object, fieldId);
            case 8 :
                return onChangeViewModelLoadingMap((com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean>) object, fieldId);
            case 9 :
                return onChangeViewModelDeviceLocationAvailable((com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean>) object, fieldId);
            case 10 :
                return onChangeViewModelSettingsVisible((com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean>) object, fieldId);
            case 11 :
                return onChangeViewModelExpandParkingDetail((com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean>) object, fieldId);
            case 12 :
                return onChangeViewModelQrCodeScannerIcon((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 13 :
                return onChangeViewModelIsFullscreen((com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean>) object, fieldId);
            case 14 :
                return onChangeViewModelVehicleLocationAvailable((com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean>) object, fieldId);
            case 15 :
                return onChangeViewModelFollowOnMap((com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<com.ixtatia.ris.enterprise.mymap.ui.map.FollowOnMap>) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler follows this pattern: only a BR._all notification, which is what a LiveData
     * change reports, sets bit 1 shifted left by the field id (id 0 gives 0x1), and returning true
     * lets the superclass schedule a rebind. Any other fieldId is ignored and returns false.
     */
    private boolean onChangeViewModelOnGoingParkingBannerVisibility(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelOnGoingParkingBannerVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field id 1 gives bit 0x2, tested only by mask 0x30002, which drives the top spinner's
     * visibility.
     */
    private boolean onChangeViewModelTopSpinnerVisibility(com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean> ViewModelTopSpinnerVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field id 2 gives bit 0x4, part of masks 0x32504 (the loading-flag block) and 0x32104, which
     * sets the QR reader button's visibility.
     */
    private boolean onChangeViewModelQrReaderButtonVisibility(com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean> ViewModelQrReaderButtonVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field id 3 gives bit 0x8. Mask 0x3fff7 in executeBindings leaves this bit out, so a pass
     * where only 0x8 is set skips every view model read and reaches the banner only through
     * executeBindingsOn.
     */
    private boolean onChangeActiveParking(com.ixtatia.ris.enterprise.core.databinding.LayoutActiveParkingBannerBinding ActiveParking, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field id 4 gives bit 0x10, part of mask 0x32011, which guards the banner root's visibility.
     */
    private boolean onChangeViewModelOnGoingParkingSpotIdSame(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelOnGoingParkingSpotIdSame, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field id 5 gives bit 0x20, part of mask 0x32020, which drives the top button's visibility.
     */
    private boolean onChangeViewModelTopButtonVisibility(com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean> ViewModelTopButtonVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field id 6 gives bit 0x40, tested only by mask 0x30040, which sets the compass rotation.
     */
    private boolean onChangeViewModelRotationAngle(com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Float> ViewModelRotationAngle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field id 7 gives bit 0x80, tested only by mask 0x30080, which sets the route search button's
     * visibility.
     */
    private boolean onChangeViewModelOverallRouteButtonVisibility(androidx.lifecycle.MediatorLiveData<java.lang.Boolean> ViewModelOverallRouteButtonVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field id 8 gives bit 0x100. The loading flag appears in masks 0x30100 (progress bar),
     * 0x30500 (settings), 0x32104 (QR reader) and 0x32900 (both localization buttons), so one
     * change can update five views.
     */
    private boolean onChangeViewModelLoadingMap(com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean> ViewModelLoadingMap, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field id 9 gives bit 0x200, tested by 0x30200 for the device button's icon and by 0x38200
     * for its tint.
     */
    private boolean onChangeViewModelDeviceLocationAvailable(com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean> ViewModelDeviceLocationAvailable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field id 10 gives bit 0x400, part of masks 0x32504 and 0x30500, the latter setting the
     * settings button's visibility.
     */
    private boolean onChangeViewModelSettingsVisible(com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean> ViewModelSettingsVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field id 11 gives bit 0x800, part of mask 0x32900 for the two localization buttons.
     */
    private boolean onChangeViewModelExpandParkingDetail(com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean> ViewModelExpandParkingDetail, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field id 12 gives bit 0x1000, tested only by mask 0x31000, which sets the QR reader icon.
     */
    private boolean onChangeViewModelQrCodeScannerIcon(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelQrCodeScannerIcon, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field id 13 gives bit 0x2000. The fullscreen flag appears in masks 0x32011, 0x32020,
     * 0x32104, 0x32504, 0x32900 and 0x32000, so toggling it re-evaluates most visibility chains.
     */
    private boolean onChangeViewModelIsFullscreen(com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean> ViewModelIsFullscreen, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field id 14 gives bit 0x4000, tested by 0x34000 for the vehicle button's icon and by 0x3c000
     * for its tint.
     */
    private boolean onChangeViewModelVehicleLocationAvailable(com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean> ViewModelVehicleLocationAvailable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field id 15 gives bit 0x8000, the highest field bit below 0x10000 (view model replaced) and
     * 0x20000 (full invalidation); it appears in 0x38200 and 0x3c000, the tints of both
     * localization buttons.
     */
    private boolean onChangeViewModelFollowOnMap(com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<com.ixtatia.ris.enterprise.mymap.ui.map.FollowOnMap> ViewModelFollowOnMap, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs in three phases: read each LiveData whose bits are dirty, registering it under its
     * field id so later changes come back through onFieldChange; evaluate the chained conditions;
     * then write each view whose mask meets the dirty bits. Bits above 0x20000 are set only in the
     * local copy, never in mDirtyFlags, and record which side of a condition was taken, so later
     * operands of an and-chain are read only when the earlier ones are true.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the mask under the lock means a change that arrives during this pass
        // sets a fresh bit and causes another pass, rather than being wiped out.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // A local copy, so the whole pass works with one view model even if setViewModel runs
        // meanwhile.
        MapViewModel viewModel = mViewModel;
        // These defaults stand when a block is skipped or the model or LiveData is null. Because
        // safeUnbox turns a null Boolean into false, a missing flag counts as false throughout.
        float viewModelRotationAngleGetFloat = 0f;
        FollowOnMap viewModelFollowOnMapGetGet = null;
        Drawable viewModelDeviceLocationAvailableDrawable = null;
        boolean viewModelDeviceLocationAvailableGet = false;
        boolean viewModelLoadingMapGetViewBoolean = false;
        Boolean viewModelLoadingMapGet = null;
        NonNullableLiveData<Boolean> viewModelLoadingMapGet1 = null;
        int viewModelOverallRouteButtonVisibilityViewVISIBLEViewGONE = 0;
        int viewModelTopSpinnerVisibilityViewVISIBLEViewGONE = 0;
        int viewModelQrCodeScannerIconGetValue1 = 0;
        Drawable viewModelVehicleLocationAvailableDrawable = null;
        boolean viewModelVehicleLocationAvailableGet = false;
        // !viewModel.isFullscreen
        boolean viewModelIsFullscreenGetBooleanFalse = false;
        boolean viewModelIsFullscreenGetBoolean1 = false;
        // !viewModel.loadingMap
        boolean viewModelLoadingMapGetBooleanFalse = false;
        boolean viewModelTopButtonVisibilityGet = false;
        boolean viewModelOnGoingParkingBannerVisibilityGet = false;
        NonNullableLiveData<Boolean> viewModelIsFullscreenGet2 = null;
        Boolean viewModelIsFullscreenGetValue = null;

        // 0x3fff7 is every field bit plus 0x10000 and 0x20000, with only 0x8 left out, so a change
        // that concerns only the banner binding skips this entire read phase.
        if ((dirtyFlags & 0x3fff7L) != 0) {
            if ((dirtyFlags & 0x32011L) != 0) {
                    MutableLiveData<Boolean> viewModelOnGoingParkingBannerVisibilityGet1 = null;
                    if (viewModel != null) {
                        // read viewModel.onGoingParkingBannerVisibility
                        viewModelOnGoingParkingBannerVisibilityGet1 = viewModel.getOnGoingParkingBannerVisibility();
                    }
                    // Points the field 0 observer at the LiveData just read, or drops it when the
                    // model is null, so later banner-flag changes come back through onFieldChange.
                    updateLiveDataRegistration(0, viewModelOnGoingParkingBannerVisibilityGet1);

                    viewModelOnGoingParkingBannerVisibilityGet = ViewDataBinding.safeUnbox(viewModelOnGoingParkingBannerVisibilityGet1 != null ? viewModelOnGoingParkingBannerVisibilityGet1.getValue() : null);

                // Records the result as branch bit 0x2000000000 when true or 0x1000000000 when
                // false; the true bit later gates the read of onGoingParkingSpotIdSame.
                if((dirtyFlags & 0x32011L) != 0) {
                    if(viewModelOnGoingParkingBannerVisibilityGet) {
                            dirtyFlags |= 0x2000000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000000L;
                    }
                }
            }
            if ((dirtyFlags & 0x30002L) != 0) {
                    NonNullableLiveData<Boolean> viewModelTopSpinnerVisibilityGet = null;
                    if (viewModel != null) {
                        // read viewModel.topSpinnerVisibility
                        viewModelTopSpinnerVisibilityGet = viewModel.getTopSpinnerVisibility();
                    }
                    updateLiveDataRegistration(1, viewModelTopSpinnerVisibilityGet);

                    boolean viewModelTopSpinnerVisibilityGetViewGet = ViewDataBinding.safeUnbox(viewModelTopSpinnerVisibilityGet != null ? viewModelTopSpinnerVisibilityGet.getValue() : null);

                if((dirtyFlags & 0x30002L) != 0) {
                    if(viewModelTopSpinnerVisibilityGetViewGet) {
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                    }
                }

                    // GONE rather than INVISIBLE, so a hidden spinner gives up its layout space.
                    viewModelTopSpinnerVisibilityViewVISIBLEViewGONE = ((viewModelTopSpinnerVisibilityGetViewGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x32020L) != 0) {
                    NonNullableLiveData<Boolean> viewModelTopButtonVisibilityGet1 = null;
                    if (viewModel != null) {
                        // read viewModel.topButtonVisibility
                        viewModelTopButtonVisibilityGet1 = viewModel.getTopButtonVisibility();
                    }
                    updateLiveDataRegistration(5, viewModelTopButtonVisibilityGet1);

                    // The unboxed flag is kept for the and-chain below; when true, branch bit
                    // 0x20000000 causes a fullscreen read further down.
                    viewModelTopButtonVisibilityGet = ViewDataBinding.safeUnbox(viewModelTopButtonVisibilityGet1 != null ? viewModelTopButtonVisibilityGet1.getValue() : null);

                if((dirtyFlags & 0x32020L) != 0) {
                    if(viewModelTopButtonVisibilityGet) {
                            dirtyFlags |= 0x20000000L;
                    }
                    else {
                            dirtyFlags |= 0x10000000L;
                    }
                }
            }
            if ((dirtyFlags & 0x30040L) != 0) {
                    NonNullableLiveData<Float> viewModelRotationAngleGet = null;
                    if (viewModel != null) {
                        // read viewModel.rotationAngle
                        viewModelRotationAngleGet = viewModel.getRotationAngle();
                    }
                    updateLiveDataRegistration(6, viewModelRotationAngleGet);

                    // A null LiveData or value unboxes to 0f, which leaves the compass unrotated.
                    viewModelRotationAngleGetFloat = ViewDataBinding.safeUnbox(viewModelRotationAngleGet != null ? viewModelRotationAngleGet.getValue() : null);
            }
            if ((dirtyFlags & 0x30080L) != 0) {
                    MediatorLiveData<Boolean> viewModelOverallRouteButtonVisibilityGet = null;
                    if (viewModel != null) {
                        // read viewModel.overallRouteButtonVisibility
                        viewModelOverallRouteButtonVisibilityGet = viewModel.getOverallRouteButtonVisibility();
                    }
                    updateLiveDataRegistration(7, viewModelOverallRouteButtonVisibilityGet);

                    boolean viewModelOverallRouteButtonVisibilityGetViewGet = ViewDataBinding.safeUnbox(viewModelOverallRouteButtonVisibilityGet != null ? viewModelOverallRouteButtonVisibilityGet.getValue() : null);

                if((dirtyFlags & 0x30080L) != 0) {
                    if(viewModelOverallRouteButtonVisibilityGetViewGet) {
                            dirtyFlags |= 0x200000000000L;
                    }
                    else {
                            dirtyFlags |= 0x100000000000L;
                    }
                }

                    // GONE when false, so the hidden route button frees its space.
                    viewModelOverallRouteButtonVisibilityViewVISIBLEViewGONE = ((viewModelOverallRouteButtonVisibilityGetViewGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Mask 0x32504 covers every consumer of the loading flag. The raw Boolean is kept
            // without unboxing so the progress bar can keep its default when the value is null.
            if ((dirtyFlags & 0x32504L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.loadingMap
                        viewModelLoadingMapGet1 = viewModel.getLoadingMap();
                    }
                    updateLiveDataRegistration(8, viewModelLoadingMapGet1);

                    viewModelLoadingMapGet = viewModelLoadingMapGet1 != null ? viewModelLoadingMapGet1.getValue() : null;

                // The progress bar value is taken only when its own mask is dirty and the value is
                // non-null; otherwise it stays false.
                if((dirtyFlags & 0x30100L) != 0) {
                        if(viewModelLoadingMapGet != null) {
                            viewModelLoadingMapGetViewBoolean = viewModelLoadingMapGet;
                        }
                }
                    // Negated so true means "not loading". Example: value null, safeUnbox gives
                    // false, negation gives true, so a missing flag counts as not loading.
                    viewModelLoadingMapGetBooleanFalse = !ViewDataBinding.safeUnbox(viewModelLoadingMapGet);

                // Two branch bits come from the same value: 0x8000000000 gates the read of
                // qrReaderButtonVisibility and 0x80000000000 gates the read of settingsVisible,
                // each set only when its own mask is dirty.
                if((dirtyFlags & 0x32104L) != 0) {
                    if(viewModelLoadingMapGetBooleanFalse) {
                            dirtyFlags |= 0x8000000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000000L;
                    }
                }

                if((dirtyFlags & 0x30500L) != 0) {
                    if(viewModelLoadingMapGetBooleanFalse) {
                            dirtyFlags |= 0x80000000000L;
                    }
                    else {
                            dirtyFlags |= 0x40000000000L;
                    }
                }
            }
            // Mask 0x38200 includes the follow-state bit because the tint call needs the
            // availability value too, while the icon below reacts only to 0x30200.
            if ((dirtyFlags & 0x38200L) != 0) {
                    NonNullableLiveData<Boolean> viewModelDeviceLocationAvailableGet2 = null;
                    if (viewModel != null) {
                        // read viewModel.deviceLocationAvailable
                        viewModelDeviceLocationAvailableGet2 = viewModel.getDeviceLocationAvailable();
                    }
                    updateLiveDataRegistration(9, viewModelDeviceLocationAvailableGet2);

                    viewModelDeviceLocationAvailableGet = ViewDataBinding.safeUnbox(viewModelDeviceLocationAvailableGet2 != null ? viewModelDeviceLocationAvailableGet2.getValue() : null);
                if((dirtyFlags & 0x30200L) != 0) {
                        if(viewModelDeviceLocationAvailableGet) {
                                dirtyFlags |= 0x800000000L;
                        }
                        else {
                                dirtyFlags |= 0x400000000L;
                        }
                }
                if((dirtyFlags & 0x30200L) != 0) {
                    // Picks the known or unknown location icon from the availability flag,
                    // resolved through the button's own context.
                    viewModelDeviceLocationAvailableDrawable = AppCompatResources.getDrawable(localizationButton.getContext(), (viewModelDeviceLocationAvailableGet) ? (R.drawable.ic_my_location) : (R.drawable.ic_my_location_unknown));
                }
            }
            if ((dirtyFlags & 0x31000L) != 0) {
                    MutableLiveData<Integer> viewModelQrCodeScannerIconGet = null;
                    if (viewModel != null) {
                        // read viewModel.qrCodeScannerIcon
                        viewModelQrCodeScannerIconGet = viewModel.getQrCodeScannerIcon();
                    }
                    updateLiveDataRegistration(12, viewModelQrCodeScannerIconGet);

                    // The icon resource id; a null LiveData or value gives 0, which is passed on
                    // to setImageFromRes unchanged.
                    viewModelQrCodeScannerIconGetValue1 = ViewDataBinding.safeUnbox(viewModelQrCodeScannerIconGet != null ? viewModelQrCodeScannerIconGet.getValue() : null);
            }
            // The negated fullscreen value ("not fullscreen") is an operand of several chains, so
            // it is read whenever any of the fullscreen, detail or loading bits change.
            if ((dirtyFlags & 0x32900L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.isFullscreen
                        viewModelIsFullscreenGet2 = viewModel.isFullscreen();
                    }
                    updateLiveDataRegistration(13, viewModelIsFullscreenGet2);

                    if (viewModelIsFullscreenGet2 != null) {
                        viewModelIsFullscreenGetValue = viewModelIsFullscreenGet2.getValue();
                    }
                    viewModelIsFullscreenGetBooleanFalse = !ViewDataBinding.safeUnbox(viewModelIsFullscreenGetValue);
                // Branch bit 0x20000000000 (not fullscreen) later triggers a fresh loading read
                // for passes where the loading block above did not run.
                if((dirtyFlags & 0x32900L) != 0) {
                        if(viewModelIsFullscreenGetBooleanFalse) {
                                dirtyFlags |= 0x20000000000L;
                        }
                        else {
                                dirtyFlags |= 0x10000000000L;
                        }
                }

                if((dirtyFlags & 0x32000L) != 0) {
                    // The top-right actions show only outside fullscreen. Example: isFullscreen
                    // true gives false here, and the actions are hidden.
                    viewModelIsFullscreenGetBoolean1 = ViewDataBinding.safeUnbox(Boolean.valueOf(viewModelIsFullscreenGetBooleanFalse));
                }
            }
            // Mask 0x3c000 includes the follow-state bit because the vehicle tint needs this
            // availability value as well.
            if ((dirtyFlags & 0x3c000L) != 0) {
                    NonNullableLiveData<Boolean> viewModelVehicleLocationAvailableGet1 = null;
                    if (viewModel != null) {
                        // read viewModel.vehicleLocationAvailable
                        viewModelVehicleLocationAvailableGet1 = viewModel.getVehicleLocationAvailable();
                    }
                    updateLiveDataRegistration(14, viewModelVehicleLocationAvailableGet1);

                    viewModelVehicleLocationAvailableGet = ViewDataBinding.safeUnbox(viewModelVehicleLocationAvailableGet1 != null ? viewModelVehicleLocationAvailableGet1.getValue() : null);
                if((dirtyFlags & 0x34000L) != 0) {
                        if(viewModelVehicleLocationAvailableGet) {
                                dirtyFlags |= 0x80000000L;
                        }
                        else {
                                dirtyFlags |= 0x40000000L;
                        }
                }
                if((dirtyFlags & 0x34000L) != 0) {
                    // Same icon choice as the device button, using the vehicle position icons and
                    // the second button's context.
                    viewModelVehicleLocationAvailableDrawable = AppCompatResources.getDrawable(localizationButton2.getContext(), (viewModelVehicleLocationAvailableGet) ? (R.drawable.ic_vehicleposition) : (R.drawable.ic_vehicleposition_unknown));
                }
            }
            // Follow state is read when either availability or the follow state itself changes,
            // because both tint calls take it as an argument.
            if ((dirtyFlags & 0x3c200L) != 0) {
                    NonNullableLiveData<FollowOnMap> viewModelFollowOnMapGet = null;
                    if (viewModel != null) {
                        // read viewModel.followOnMap
                        viewModelFollowOnMapGet = viewModel.getFollowOnMap();
                    }
                    updateLiveDataRegistration(15, viewModelFollowOnMapGet);

                    viewModelFollowOnMapGetGet = viewModelFollowOnMapGet != null ? viewModelFollowOnMapGet.getValue() : null;
            }
        }
        // Holds "parked spot differs", read and registered only when branch bit 0x2000000000 shows
        // the banner flag was true; otherwise it stays false.
        boolean viewModelOnGoingParkingSpotIdSameGetBooleanFalse = false;
        if ((dirtyFlags & 0x2000000000L) != 0) {
                MutableLiveData<Boolean> viewModelOnGoingParkingSpotIdSameGet1 = null;
                if (viewModel != null) {
                    // read viewModel.onGoingParkingSpotIdSame
                    viewModelOnGoingParkingSpotIdSameGet1 = viewModel.getOnGoingParkingSpotIdSame();
                }
                updateLiveDataRegistration(4, viewModelOnGoingParkingSpotIdSameGet1);

                viewModelOnGoingParkingSpotIdSameGetBooleanFalse = !ViewDataBinding.safeUnbox(viewModelOnGoingParkingSpotIdSameGet1 != null ? viewModelOnGoingParkingSpotIdSameGet1.getValue() : null);
        }
        // When the top button flag is true, fullscreen is re-read here, because a pass where only
        // bit 0x20 is dirty skips the fullscreen block above (mask 0x32900 does not include 0x20).
        if ((dirtyFlags & 0x20000000L) != 0) {
                if (viewModel != null) {
                    // read viewModel.isFullscreen
                    viewModelIsFullscreenGet2 = viewModel.isFullscreen();
                }
                updateLiveDataRegistration(13, viewModelIsFullscreenGet2);

                if (viewModelIsFullscreenGet2 != null) {
                    viewModelIsFullscreenGetValue = viewModelIsFullscreenGet2.getValue();
                }
                viewModelIsFullscreenGetBooleanFalse = !ViewDataBinding.safeUnbox(viewModelIsFullscreenGetValue);
            if((dirtyFlags & 0x32900L) != 0) {
                if(viewModelIsFullscreenGetBooleanFalse) {
                        dirtyFlags |= 0x20000000000L;
                }
                else {
                        dirtyFlags |= 0x10000000000L;
                }
            }
        }
        // Top button is visible only when its own flag is true and fullscreen is off. Example:
        // flag true and fullscreen false gives true; flag true and fullscreen true gives false.
        boolean topButtonVisible = false;
        if ((dirtyFlags & 0x32020L) != 0 && viewModelTopButtonVisibilityGet) {
            topButtonVisible = viewModelIsFullscreenGetBooleanFalse;
        }
        // Forces "spot differs" to false when the banner flag is false, which ends the and-chain
        // early; the else branch clears it when the banner mask is not dirty.
        if ((dirtyFlags & 0x32011L) != 0) {
                if(!viewModelOnGoingParkingBannerVisibilityGet) {
                        viewModelOnGoingParkingSpotIdSameGetBooleanFalse = false;
                }
            if((dirtyFlags & 0x32011L) != 0) {
                if(viewModelOnGoingParkingSpotIdSameGetBooleanFalse) {
                        dirtyFlags |= 0x800000L;
                }
                else {
                        dirtyFlags |= 0x400000L;
                }
            }
        }
        else {
            viewModelOnGoingParkingSpotIdSameGetBooleanFalse = false;
        }
        // When banner and differing spot are both true (bit 0x800000), fullscreen is re-read,
        // because a pass dirty only in bits 0x1 or 0x10 skips the fullscreen block, whose mask
        // 0x32900 includes neither.
        if ((dirtyFlags & 0x800000L) != 0) {
                if (viewModel != null) {
                    // read viewModel.isFullscreen
                    viewModelIsFullscreenGet2 = viewModel.isFullscreen();
                }
                updateLiveDataRegistration(13, viewModelIsFullscreenGet2);

                if (viewModelIsFullscreenGet2 != null) {
                    viewModelIsFullscreenGetValue = viewModelIsFullscreenGet2.getValue();
                }
                viewModelIsFullscreenGetBooleanFalse = !ViewDataBinding.safeUnbox(viewModelIsFullscreenGetValue);
            if((dirtyFlags & 0x32900L) != 0) {
                if(viewModelIsFullscreenGetBooleanFalse) {
                        dirtyFlags |= 0x20000000000L;
                }
                else {
                        dirtyFlags |= 0x10000000000L;
                }
            }
        }
        // Example: banner flag true, spot differs true and fullscreen false gives VISIBLE; turning
        // fullscreen on or matching the spot gives GONE.
        int activeParkingRootVisibility = 0;
        if ((dirtyFlags & 0x32011L) != 0) {
                // banner shown for another spot while not in fullscreen
                boolean activeParkingRootVisible = viewModelOnGoingParkingSpotIdSameGetBooleanFalse ? viewModelIsFullscreenGetBooleanFalse : false;
            if((dirtyFlags & 0x32011L) != 0) {
                if(activeParkingRootVisible) {
                        dirtyFlags |= 0x800000000000L;
                }
                else {
                        dirtyFlags |= 0x400000000000L;
                }
            }
                activeParkingRootVisibility = ((activeParkingRootVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Loading is re-read once "not fullscreen" is known, covering passes such as one where
        // only the detail bit 0x800 is dirty and the loading block did not run; a null LiveData
        // falls back to the Boolean read earlier.
        if ((dirtyFlags & 0x20000000000L) != 0) {
                if (viewModel != null) {
                    // read viewModel.loadingMap
                    viewModelLoadingMapGet1 = viewModel.getLoadingMap();
                }
                updateLiveDataRegistration(8, viewModelLoadingMapGet1);

                viewModelLoadingMapGetBooleanFalse = !ViewDataBinding.safeUnbox(viewModelLoadingMapGet1 != null ? viewModelLoadingMapGet1.getValue() : viewModelLoadingMapGet);

            if((dirtyFlags & 0x32104L) != 0) {
                if(viewModelLoadingMapGetBooleanFalse) {
                        dirtyFlags |= 0x8000000000L;
                }
                else {
                        dirtyFlags |= 0x4000000000L;
                }
            }
            if((dirtyFlags & 0x30500L) != 0) {
                if(viewModelLoadingMapGetBooleanFalse) {
                        dirtyFlags |= 0x80000000000L;
                }
                else {
                        dirtyFlags |= 0x40000000000L;
                }
            }
        }
        // The QR button flag is read only when branch bit 0x8000000000 shows the map is not
        // loading.
        boolean viewModelQrReaderButtonVisibilityGet = false;
        if ((dirtyFlags & 0x8000000000L) != 0) {
                NonNullableLiveData<Boolean> viewModelQrReaderButtonVisibilityGet1 = null;
                if (viewModel != null) {
                    // read viewModel.qrReaderButtonVisibility
                    viewModelQrReaderButtonVisibilityGet1 = viewModel.getQrReaderButtonVisibility();
                }
                updateLiveDataRegistration(2, viewModelQrReaderButtonVisibilityGet1);

                viewModelQrReaderButtonVisibilityGet = ViewDataBinding.safeUnbox(viewModelQrReaderButtonVisibilityGet1 != null ? viewModelQrReaderButtonVisibilityGet1.getValue() : null);
        }
        // The settings flag is read only when branch bit 0x80000000000 shows the map is not
        // loading.
        boolean viewModelSettingsVisibleGet = false;
        if ((dirtyFlags & 0x80000000000L) != 0) {
                NonNullableLiveData<Boolean> viewModelSettingsVisibleGet1 = null;
                if (viewModel != null) {
                    // read viewModel.settingsVisible
                    viewModelSettingsVisibleGet1 = viewModel.isSettingsVisible();
                }
                updateLiveDataRegistration(10, viewModelSettingsVisibleGet1);

                viewModelSettingsVisibleGet = ViewDataBinding.safeUnbox(viewModelSettingsVisibleGet1 != null ? viewModelSettingsVisibleGet1.getValue() : null);
        }
        // Makes the QR value "not loading and QR flag true"; it is forced false when loading, and
        // also when its mask is not dirty.
        if ((dirtyFlags & 0x32104L) != 0) {
                if(!viewModelLoadingMapGetBooleanFalse) {
                        viewModelQrReaderButtonVisibilityGet = false;
                }
            if((dirtyFlags & 0x32104L) != 0) {
                if(viewModelQrReaderButtonVisibilityGet) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
            }
        }
        else {
            viewModelQrReaderButtonVisibilityGet = false;
        }
        // The settings button becomes "not loading and settings flag true". This must run before
        // the variable is reassigned further down, where it starts meaning "not fullscreen and not
        // loading".
        if ((dirtyFlags & 0x30500L) == 0 || !viewModelLoadingMapGetBooleanFalse) {
            viewModelSettingsVisibleGet = false;
        }
        // When the QR flag survives, fullscreen is read for the last operand; if the model is
        // null, the LiveData reference and value from earlier in this pass are used instead.
        if ((dirtyFlags & 0x80000L) != 0) {
                NonNullableLiveData<Boolean> viewModelIsFullscreenGet3 = viewModel != null ? viewModel.isFullscreen() : viewModelIsFullscreenGet2;
                updateLiveDataRegistration(13, viewModelIsFullscreenGet3);

                viewModelIsFullscreenGetBooleanFalse = !ViewDataBinding.safeUnbox(viewModelIsFullscreenGet3 != null ? viewModelIsFullscreenGet3.getValue() : viewModelIsFullscreenGetValue);
            if((dirtyFlags & 0x32900L) != 0) {
                if(viewModelIsFullscreenGetBooleanFalse) {
                        dirtyFlags |= 0x20000000000L;
                }
                else {
                        dirtyFlags |= 0x10000000000L;
                }
            }
        }
        // Hidden with INVISIBLE rather than GONE, so the button keeps its layout space. Example:
        // not loading, QR flag true and not fullscreen gives VISIBLE; any false operand gives
        // INVISIBLE.
        int qrReaderFabVisibility = 0;
        if ((dirtyFlags & 0x32104L) != 0) {
                boolean qrReaderFabVisible = viewModelQrReaderButtonVisibilityGet ? viewModelIsFullscreenGetBooleanFalse : false;
            if((dirtyFlags & 0x32104L) != 0) {
                if(qrReaderFabVisible) {
                        dirtyFlags |= 0x2000000L;
                }
                else {
                        dirtyFlags |= 0x1000000L;
                }
            }
                qrReaderFabVisibility = ((qrReaderFabVisible) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }
        // From here the loading variable is reused to mean "not fullscreen and not loading";
        // branch bit 0x8000000 then gates the read of expandParkingDetail.
        if ((dirtyFlags & 0x32900L) != 0) {
                if(!viewModelIsFullscreenGetBooleanFalse) {
                        viewModelLoadingMapGetBooleanFalse = false;
                }
            if((dirtyFlags & 0x32900L) != 0) {
                if(viewModelLoadingMapGetBooleanFalse) {
                        dirtyFlags |= 0x8000000L;
                }
                else {
                        dirtyFlags |= 0x4000000L;
                }
            }
        }
        else {
            viewModelLoadingMapGetBooleanFalse = false;
        }
        // The device button becomes "not fullscreen, not loading and detail not expanded".
        // Example: all three hold gives true; expanding the parking detail turns it false.
        boolean localizationButtonVisible = false;
        if ((dirtyFlags & 0x8000000L) != 0) {
                NonNullableLiveData<Boolean> viewModelExpandParkingDetailGet = null;
                if (viewModel != null) {
                    // read viewModel.expandParkingDetail
                    viewModelExpandParkingDetailGet = viewModel.getExpandParkingDetail();
                }
                updateLiveDataRegistration(11, viewModelExpandParkingDetailGet);

                localizationButtonVisible = !ViewDataBinding.safeUnbox(viewModelExpandParkingDetailGet != null ? viewModelExpandParkingDetailGet.getValue() : null);
        }
        if ((dirtyFlags & 0x32900L) != 0) {
                if(!viewModelLoadingMapGetBooleanFalse) {
                        localizationButtonVisible = false;
                }
            if((dirtyFlags & 0x32900L) != 0) {
                if(localizationButtonVisible) {
                        dirtyFlags |= 0x200000000L;
                }
                else {
                        dirtyFlags |= 0x100000000L;
                }
            }
        }
        else {
            localizationButtonVisible = false;
        }
        // the vehicle button is hidden for temporary users
        boolean localizationButton2Visible = (dirtyFlags & 0x200000000L) != 0
                ? !(viewModel != null ? viewModel.isUserTemporaryUser() : false) : false;
        // The vehicle button is shown only when the device button is. isUserTemporaryUser is a
        // plain call rather than observed LiveData, so a change there shows only after some other
        // change causes a rebind.
        boolean localizationButtonsChanged = (dirtyFlags & 0x32900L) != 0;
        if (!localizationButtonsChanged || !localizationButtonVisible) {
            localizationButton2Visible = false;
        }
        // Write phase: each view is touched only when its mask meets the dirty bits, so unrelated
        // changes leave it alone.
        if ((dirtyFlags & 0x32011L) != 0) {
            this.activeParking.getRoot().setVisibility(activeParkingRootVisibility);
        }
        // Hands the view model to the banner whenever the model is replaced or everything is
        // invalidated.
        if ((dirtyFlags & 0x30000L) != 0) {
            this.activeParking.setViewModelParking(viewModel);
        }
        // Listeners are attached only on full invalidation, which covers the constructor's first
        // pass and any later invalidateAll.
        if ((dirtyFlags & 0x20000L) != 0) {
            this.compassFab.setOnClickListener(mCallback6);
            this.localizationButton.setOnClickListener(mCallback2);
            this.localizationButton2.setOnClickListener(mCallback3);
            this.qrReaderFab.setOnClickListener(mCallback4);
            this.routeSearchButton.setOnClickListener(mCallback1);
            this.settingsFab.setOnClickListener(mCallback5);
            this.tutorialInfoButton.setOnClickListener(mCallback7);
        }
        if ((dirtyFlags & 0x30040L) != 0) {
            // setRotation is used only when the build SDK is 11 or higher.
            if(getBuildSdkInt() >= 11) {
                // api target 11

                this.compassFab.setRotation(viewModelRotationAngleGetFloat);
            }
        }
        if ((dirtyFlags & 0x30200L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.localizationButton, viewModelDeviceLocationAvailableDrawable);
        }
        // Both localization buttons share mask 0x32900 and are always updated together, keeping
        // the vehicle button's rule tied to the device button's.
        if (localizationButtonsChanged) {
            this.localizationButton.setVisibility(BindingConversionsKt.convertBooleanToVisibility(localizationButtonVisible));
            this.localizationButton2.setVisibility(BindingConversionsKt.convertBooleanToVisibility(localizationButton2Visible));
        }
        if ((dirtyFlags & 0x38200L) != 0) {
            // Tint depends on both the follow state and device availability; either value may be
            // its default (null or false) when the model is null.
            CustomBindings.tintByFollowStateDevice(this.localizationButton, viewModelFollowOnMapGetGet, viewModelDeviceLocationAvailableGet);
        }
        if ((dirtyFlags & 0x34000L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.localizationButton2, viewModelVehicleLocationAvailableDrawable);
        }
        if ((dirtyFlags & 0x3c000L) != 0) {
            CustomBindings.tintByFollowStateVehicle(this.localizationButton2, viewModelFollowOnMapGetGet, viewModelVehicleLocationAvailableGet);
        }
        if ((dirtyFlags & 0x30100L) != 0) {
            // Spinner shows while loading is true; a null value leaves it hidden through the false
            // default.
            this.progressBar.setVisibility(BindingConversionsKt.convertBooleanToVisibility(viewModelLoadingMapGetViewBoolean));
        }
        if ((dirtyFlags & 0x31000L) != 0) {
            // Applies the icon resource id, which is 0 when the LiveData or its value is missing.
            ImageViewBindingsKt.setImageFromRes(this.qrReaderFab, viewModelQrCodeScannerIconGetValue1);
        }
        if ((dirtyFlags & 0x32104L) != 0) {
            this.qrReaderFab.setVisibility(qrReaderFabVisibility);
        }
        if ((dirtyFlags & 0x30080L) != 0) {
            this.routeSearchButton.setVisibility(viewModelOverallRouteButtonVisibilityViewVISIBLEViewGONE);
        }
        // Settings button visibility uses the value computed before the loading variable was
        // reassigned.
        if ((dirtyFlags & 0x30500L) != 0) {
            this.settingsFab.setVisibility(BindingConversionsKt.convertBooleanToVisibility(viewModelSettingsVisibleGet));
        }
        if ((dirtyFlags & 0x32020L) != 0) {
            this.topButton.setVisibility(BindingConversionsKt.convertBooleanToVisibility(topButtonVisible));
        }
        // Uses the "not fullscreen" value taken at the fullscreen read, so the actions hide in
        // fullscreen.
        if ((dirtyFlags & 0x32000L) != 0) {
            this.topRightActions.setVisibility(BindingConversionsKt.convertBooleanToVisibility(viewModelIsFullscreenGetBoolean1));
        }
        if ((dirtyFlags & 0x30002L) != 0) {
            this.topSpinner.setVisibility(viewModelTopSpinnerVisibilityViewVISIBLEViewGONE);
        }
        // Runs the banner's own pending bindings at the end of this pass, so the view model given
        // to it above takes effect right away.
        executeBindingsOn(activeParking);
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case reads mViewModel at tap time, so listeners built once follow later
        // setViewModel calls; with a null model the tap is ignored.
        switch(sourceId) {
            // Source 2 comes from the device localization button and starts the device-location
            // action.
            case 2: {
                com.ixtatia.ris.enterprise.mymap.ui.map.MapViewModel viewModel = mViewModel;
                // is viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.deviceLocationClicked();
                }
                break;
            }
            // Source 1 comes from the route search button.
            case 1: {
                com.ixtatia.ris.enterprise.mymap.ui.map.MapViewModel viewModel = mViewModel;
                // is viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onRouteClicked();
                }
                break;
            }
            // Source 3 comes from the vehicle localization button.
            case 3: {
                com.ixtatia.ris.enterprise.mymap.ui.map.MapViewModel viewModel = mViewModel;
                // is viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.vehicleLocationClicked();
                }
                break;
            }
            // Source 4 comes from the QR reader button.
            case 4: {
                com.ixtatia.ris.enterprise.mymap.ui.map.MapViewModel viewModel = mViewModel;
                // is viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onQrReaderClicked();
                }
                break;
            }
            // Source 5 comes from the settings button.
            case 5: {
                com.ixtatia.ris.enterprise.mymap.ui.map.MapViewModel viewModel = mViewModel;
                // is viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onSettingsClicked();
                }
                break;
            }
            // Source 6 comes from the compass button.
            case 6: {
                com.ixtatia.ris.enterprise.mymap.ui.map.MapViewModel viewModel = mViewModel;
                // is viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onCompassClicked();
                }
                break;
            }
            // Source 7 comes from the tutorial info button.
            case 7: {
                com.ixtatia.ris.enterprise.mymap.ui.map.MapViewModel viewModel = mViewModel;
                // is viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onTutorialInfoClicked();
                }
                break;
            }
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
