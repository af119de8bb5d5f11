/*
 * Binds a RouteViewModel to the views of a route screen: texts, visibilities, enabled and
 * processing states, two recycler lists and four click actions. Each LiveData read from the view
 * model is observed under a local id from 0 to 20. A change in one of them, a new view model or a
 * full invalidation sets a bit in mDirtyFlags and requests a rebind. executeBindings then takes
 * and clears those bits under the object's lock and reads only the LiveData that a dirty bit
 * reaches. It derives combined visibilities through extra branch bits above 0x400000 and writes
 * only to views whose inputs changed. Clicks arrive with a source id and call view model methods.
 */
package com.ixtatia.ris.enterprise.mymap.route.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import com.ixtatia.mbuikit.components.recyclerview.MutableLiveArrayList;
import com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt;
import com.ixtatia.ris.enterprise.mymap.recyclerview.Bindings;
import com.ixtatia.ris.enterprise.mymap.route.BR;
import com.ixtatia.ris.enterprise.mymap.route.R;
import com.ixtatia.ris.enterprise.mymap.ui.route.RouteViewModel;
import com.ixtatia.ris.enterprise.mymap.ui.route.items.WaypointItem;
import com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData;
import com.ixtatia.ris.enterprise.shared.ui.recyclerview.MultipleRecyclerItem;

import java.util.ArrayList;

/**
 * Implements the data binding of {@link com.ixtatia.ris.enterprise.mymap.route.databinding.FragmentRouteBinding}
 *
 */
public class FragmentRouteBindingImpl extends FragmentRouteBinding implements com.ixtatia.ris.enterprise.mymap.route.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts are bound, so mapBindings receives null for them.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps four view ids to slots 17 to 20 of the bindings array, so mapBindings can place views
     * that it finds by id. The constructor passes those slots on as the three barriers and the
     * scroll shadow image.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.button_barrier, 17);
        sViewsWithIds.put(R.id.detail_barrier, 18);
        sViewsWithIds.put(R.id.title_barrier, 19);
        sViewsWithIds.put(R.id.scroll_shadow, 20);
    }
    // views
    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback2;
    /**
     * Click listeners carrying source ids 1 to 4. All four are built once in the constructor and
     * are attached to views only during a full rebind.
     */
    private final android.view.View.OnClickListener mCallback1;
    private final android.view.View.OnClickListener mCallback4;
    private final android.view.View.OnClickListener mCallback3;

    /**
     * Bit set of pending work, read and written only inside synchronized(this). Bits 0x1 to
     * 0x100000 match local field ids 0 to 20, 0x200000 means a new view model and 0x400000 a full
     * invalidation. Higher bits exist only inside executeBindings. The start value -1 keeps
     * hasPendingBindings true until the constructor's invalidateAll replaces it.
     */
    private long mDirtyFlags = -1L;

    /**
     * Locates the 21 views of the inflated layout in one pass over root and hands the resulting
     * array to the private constructor. Each index cast there must match the slot that mapBindings
     * filled.
     */
    public FragmentRouteBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull
            View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }

    private FragmentRouteBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 21 given here is the number of local observable ids, 0 to 20, that
        // updateLiveDataRegistration and onFieldChange use. The view arguments follow the
        // superclass constructor's parameter order, so reordering them would bind the wrong views.
        super(bindingComponent, root, 21
            , (com.ixtatia.mbuikit.widgets.textviews.MBBody2TextView) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.Barrier) bindings[17]
            , (androidx.constraintlayout.widget.Barrier) bindings[18]
            , (com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView) bindings[12]
            , (com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView) bindings[14]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (com.ixtatia.mbuikit.widgets.loadingindicators.MBLoadingSpinner) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (com.ixtatia.mbuikit.widgets.textviews.MBSubtitle1TextView) bindings[15]
            , (com.ixtatia.mbuikit.widgets.textviews.MBSubtitle1TextView) bindings[10]
            , (android.widget.ImageView) bindings[20]
            , (com.ixtatia.mbuikit.widgets.buttons.MBPrimaryLoadingButton) bindings[7]
            , (com.ixtatia.mbuikit.widgets.loadingindicators.MBLoadingSpinner) bindings[3]
            , (androidx.constraintlayout.widget.Barrier) bindings[19]
            , (com.ixtatia.mbuikit.widgets.textviews.MBSubtitle1TextView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            );
        // Clears the tags that mapBindings used to locate each bound view, so those tags no longer
        // hold binding markers once the views are owned by this binding.
        this.btnAddPoint.setTag(null);
        this.btnBack.setTag(null);
        this.btnClose.setTag(null);
        this.evInfoDuration.setTag(null);
        this.evInfoStops.setTag(null);
        this.evRouteIcPlug.setTag(null);
        this.evRouteIcStation.setTag(null);
        this.list.setTag(null);
        this.loadingRoute.setTag(null);
        this.maximumPointReached.setTag(null);
        // Slot 0 holds the root ConstraintLayout. It has no binding expression in executeBindings,
        // but its tag is cleared like the others.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.routeFailMessage.setTag(null);
        this.routeInformation.setTag(null);
        this.sendDeviceAddressToCar.setTag(null);
        this.spinnerItem.setTag(null);
        this.titleText.setTag(null);
        this.wayPointList.setTag(null);
        // Attaches this binding to the root view so the binding can be found again from that view.
        setRootTag(root);
        // listeners
        mCallback2 = new com.ixtatia.ris.enterprise.mymap.route.generated.callback.OnClickListener(this, 2);
        mCallback1 = new com.ixtatia.ris.enterprise.mymap.route.generated.callback.OnClickListener(this, 1);
        mCallback4 = new com.ixtatia.ris.enterprise.mymap.route.generated.callback.OnClickListener(this, 4);
        mCallback3 = new com.ixtatia.ris.enterprise.mymap.route.generated.callback.OnClickListener(this, 3);
        // Marks everything dirty through 0x400000, so the first executeBindings reads every
        // LiveData, registers every observer and attaches the click listeners, which are attached
        // on no other bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning instead of OR-ing drops no work in effect, because every mask that leads
            // to a view write in executeBindings contains 0x400000.
            mDirtyFlags = 0x400000L;
        }
        // requestRebind schedules executeBindings instead of running it at once, so flags set
        // before that pass runs are handled together.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any remaining bit, including the -1 start value, counts as pending. The check is taken
        // under the same lock that guards every flag write.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts only BR.viewModel. For any other id it stores nothing and returns false. A value of
     * the wrong type for BR.viewModel throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.ixtatia.ris.enterprise.mymap.ui.route.RouteViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@androidx.annotation.Nullable com.ixtatia.ris.enterprise.mymap.ui.route.RouteViewModel ViewModel) {
        // The field is set before the flag, so a rebind triggered by the flag already sees the new
        // view model. A null view model is accepted: the next pass reads null for every LiveData,
        // shows false or null everywhere and passes null to each observer registration.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x200000 is part of every mask in the first block of reads in executeBindings. A new
            // view model therefore refreshes all observed values and points every observer at the
            // new LiveData objects.
            mDirtyFlags |= 0x200000L;
        }
        // Tells anything observing this binding's own properties that viewModel changed.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id that was passed to updateLiveDataRegistration when the LiveData
        // was read. Each case turns it into the dirty bit 1 shifted left by that id, for example
        // id 4 gives 0x10 and id 20 gives 0x100000. A true return makes the superclass request a
        // rebind. Unknown ids return false and change nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsSendToCarLoaderVisible((com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelRouteInformationText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelEvRouteInfoStops((com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelIsAddButtonActive((com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelWaypoints((com.ixtatia.mbuikit.components.recyclerview.MutableLiveArrayList<com.ixtatia.ris.enterprise.mymap.ui.route.items.WaypointItem>) object, fieldId);
            case 5 :
                return onChangeViewModelIsAddButtonVisible((com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeViewModelIsOvnLoaderVisible((com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeViewModelRouteNotCalculated((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeViewModelSendToCarButtonText((androidx.lifecycle.MediatorLiveData<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeViewModelEvRouteInfoDuration((com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.String>) object, fieldId);
            case 10 :
                return onChangeViewModelLoadingAddress((com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean>) object, fieldId);
            case 11 :
                return onChangeViewModelIsRouteShown((com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean>) object, fieldId);
            case 12 :
                return onChangeViewModelIsMaxWaypointsShown((com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean>) object, fieldId);
            case 13 :
                return onChangeViewModelLoadingStationDetails((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 14 :
                return onChangeViewModelLoadingRouteDetails((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 15 :
                return onChangeViewModelSendToCarEnabled((com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean>) object, fieldId);
            case 16 :
                return onChangeViewModelManeuver((com.ixtatia.mbuikit.components.recyclerview.MutableLiveArrayList<com.ixtatia.ris.enterprise.shared.ui.recyclerview.MultipleRecyclerItem>) object, fieldId);
            case 17 :
                return onChangeViewModelIsOvnRouteShown((com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean>) object, fieldId);
            case 18 :
                return onChangeViewModelIsRouteFailed((com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean>) object, fieldId);
            case 19 :
                return onChangeViewModelDestinationHandover((com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean>) object, fieldId);
            case 20 :
                return onChangeViewModelIsEvRouteInfoVisible((com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Only BR._all marks the field dirty, because a LiveData change is reported with that id. Any
     * other fieldId is ignored and returns false. Bit 0x1 feeds only the processing state of the
     * send-to-car button.
     */
    private boolean onChangeViewModelIsSendToCarLoaderVisible(com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean> ViewModelIsSendToCarLoaderVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 drives only the routeInformation text. Its visibility comes from other bits.
     */
    private boolean onChangeViewModelRouteInformationText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelRouteInformationText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 drives only the evInfoStops text.
     */
    private boolean onChangeViewModelEvRouteInfoStops(com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.String> ViewModelEvRouteInfoStops, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 recomputes both add-point colours. The visibility of that button has its own bit,
     * 0x20.
     */
    private boolean onChangeViewModelIsAddButtonActive(com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean> ViewModelIsAddButtonActive, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 rebinds the wayPointList items.
     */
    private boolean onChangeViewModelWaypoints(com.ixtatia.mbuikit.components.recyclerview.MutableLiveArrayList<com.ixtatia.ris.enterprise.mymap.ui.route.items.WaypointItem> ViewModelWaypoints, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 drives only the btnAddPoint visibility.
     */
    private boolean onChangeViewModelIsAddButtonVisible(com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean> ViewModelIsAddButtonVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 reaches spinnerItem. Through mask 0x606040 it also forces loadingRouteDetails to be
     * read again, because the spinner combines both values.
     */
    private boolean onChangeViewModelIsOvnLoaderVisible(com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean> ViewModelIsOvnLoaderVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 sets the routeFailMessage text. Whether that message shows depends on the failure
     * and loading bits instead.
     */
    private boolean onChangeViewModelRouteNotCalculated(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelRouteNotCalculated, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100 sets the text of the send-to-car button.
     */
    private boolean onChangeViewModelSendToCarButtonText(androidx.lifecycle.MediatorLiveData<java.lang.String> ViewModelSendToCarButtonText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x200 sets the evInfoDuration text.
     */
    private boolean onChangeViewModelEvRouteInfoDuration(com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.String> ViewModelEvRouteInfoDuration, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x400 toggles whether the send-to-car button is enabled.
     */
    private boolean onChangeViewModelLoadingAddress(com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean> ViewModelLoadingAddress, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x800 feeds both the title visibility and the routeInformation visibility.
     */
    private boolean onChangeViewModelIsRouteShown(com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean> ViewModelIsRouteShown, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x1000 drives the maximumPointReached visibility.
     */
    private boolean onChangeViewModelIsMaxWaypointsShown(com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean> ViewModelIsMaxWaypointsShown, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2000 is in the loadingRoute, routeInformation, routeFailMessage and EV info masks,
     * since each of those depends on whether station details are loading.
     */
    private boolean onChangeViewModelLoadingStationDetails(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelLoadingStationDetails, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4000 is in the loadingRoute, routeInformation, routeFailMessage, title and spinner
     * masks. Each of those views changes while route details load.
     */
    private boolean onChangeViewModelLoadingRouteDetails(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelLoadingRouteDetails, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8000 shares mask 0x628000 with the isOvnRouteShown bit, because both decide whether
     * the send-to-car button is visible.
     */
    private boolean onChangeViewModelSendToCarEnabled(com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean> ViewModelSendToCarEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10000 rebinds the maneuver items into list.
     */
    private boolean onChangeViewModelManeuver(com.ixtatia.mbuikit.components.recyclerview.MutableLiveArrayList<com.ixtatia.ris.enterprise.shared.ui.recyclerview.MultipleRecyclerItem> ViewModelManeuver, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20000 can force the send-to-car button visible whatever sendToCarEnabled holds.
     */
    private boolean onChangeViewModelIsOvnRouteShown(com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean> ViewModelIsOvnRouteShown, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40000 feeds both the title visibility and the routeFailMessage visibility.
     */
    private boolean onChangeViewModelIsRouteFailed(com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean> ViewModelIsRouteFailed, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80000 drives only the btnBack visibility.
     */
    private boolean onChangeViewModelDestinationHandover(com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean> ViewModelDestinationHandover, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100000 drives the visibility of the four EV info views together.
     */
    private boolean onChangeViewModelIsEvRouteInfoVisible(com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean> ViewModelIsEvRouteInfoVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Takes the pending bits and resets them in one locked step. A change that arrives during
        // the rest of the pass sets a fresh bit and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The view model is read once, so every value in this pass comes from the same instance.
        RouteViewModel viewModel = mViewModel;
        boolean sendToCarLoaderVisible;
        String routeInformationTextValue;
        String evRouteInfoStopsValue;
        int addButtonTintColor;
        int addButtonTextColor;
        ArrayList waypointsValue;
        boolean addButtonVisible;
        String routeNotCalculatedValue;
        String sendToCarButtonTextValue;
        String evRouteInfoDurationValue;
        boolean notLoadingAddress;
        boolean routeNotShown;
        MutableLiveData<Boolean> viewModelLoadingRouteDetails;
        boolean maxWaypointsShown;
        boolean loadingRouteDetails;
        boolean notLoadingRouteDetails;
        Boolean loadingRouteDetailsValue;
        boolean ovnRouteShown;
        NonNullableLiveData<Boolean> viewModelIsRouteFailed;
        Boolean routeFailedValue;
        boolean routeFailed;
        boolean destinationHandover;
        ArrayList maneuverValue;
        boolean routeShown;
        boolean evRouteInfoVisible;

        // 0x7fffff covers the 21 field bits plus the view-model and invalidate bits. The derived
        // branch bits can only appear once one of these is set.
        if ((dirtyFlags & 0x7fffffL) != 0) {
            // Each read block runs when its own field bit, 0x200000 or 0x400000 is set. Reading
            // also re-registers the observer under the same id, so if the view model now returns a
            // different LiveData object, the old one stops being watched.
            if ((dirtyFlags & 0x600001L) != 0) {
                // read viewModel.isSendToCarLoaderVisible
                NonNullableLiveData<Boolean> viewModelIsSendToCarLoaderVisible = viewModel != null ? viewModel.isSendToCarLoaderVisible() : null;
                updateLiveDataRegistration(0, viewModelIsSendToCarLoaderVisible);
                // safeUnbox turns a null Boolean into false, so a missing view model or an unset
                // value reads as false instead of throwing on unboxing.
                sendToCarLoaderVisible = ViewDataBinding.safeUnbox(viewModelIsSendToCarLoaderVisible != null ? viewModelIsSendToCarLoaderVisible.getValue() : null);
            } else {
                sendToCarLoaderVisible = false;
            }
            if ((dirtyFlags & 0x600002L) != 0) {
                // read viewModel.routeInformationText
                MutableLiveData<String> viewModelRouteInformationText = viewModel != null ? viewModel.getRouteInformationText() : null;
                updateLiveDataRegistration(1, viewModelRouteInformationText);
                routeInformationTextValue = viewModelRouteInformationText != null ? viewModelRouteInformationText.getValue() : null;
            } else {
                routeInformationTextValue = null;
            }
            if ((dirtyFlags & 0x600004L) != 0) {
                // read viewModel.evRouteInfoStops
                NonNullableLiveData<String> viewModelEvRouteInfoStops = viewModel != null ? viewModel.getEvRouteInfoStops() : null;
                updateLiveDataRegistration(2, viewModelEvRouteInfoStops);
                evRouteInfoStopsValue = viewModelEvRouteInfoStops != null ? viewModelEvRouteInfoStops.getValue() : null;
            } else {
                evRouteInfoStopsValue = null;
            }
            if ((dirtyFlags & 0x600008L) != 0) {
                // read viewModel.isAddButtonActive
                NonNullableLiveData<Boolean> viewModelIsAddButtonActive = viewModel != null ? viewModel.isAddButtonActive() : null;
                updateLiveDataRegistration(3, viewModelIsAddButtonActive);
                boolean addButtonActive = ViewDataBinding.safeUnbox(viewModelIsAddButtonActive != null ? viewModelIsAddButtonActive.getValue() : null);
                // Records which branch was taken in bits above the input range: 0x50000000 when
                // the button is active, 0x28000000 otherwise.
                dirtyFlags |= addButtonActive ? 0x50000000L : 0x28000000L;
                // Example: when active, both the tint and the text use accent_primary. When
                // inactive, the drawable tint uses ris_accent_primary_20 and the text uses
                // mb_accent_primary_inactive. Colours are resolved through btnAddPoint.
                addButtonTintColor = getColorFromResource(btnAddPoint, addButtonActive ? R.color.accent_primary : R.color.ris_accent_primary_20);
                addButtonTextColor = getColorFromResource(btnAddPoint, addButtonActive ? R.color.accent_primary : R.color.mb_accent_primary_inactive);
            } else {
                addButtonTintColor = 0;
                addButtonTextColor = 0;
            }
            if ((dirtyFlags & 0x600010L) != 0) {
                // read viewModel.waypoints
                MutableLiveArrayList<WaypointItem> viewModelWaypoints = viewModel != null ? viewModel.getWaypoints() : null;
                updateLiveDataRegistration(4, viewModelWaypoints);
                // The list LiveData's value is handed straight to the adapter binding below, and
                // it is null when there is no view model.
                waypointsValue = viewModelWaypoints != null ? viewModelWaypoints.getValue() : null;
            } else {
                waypointsValue = null;
            }
            if ((dirtyFlags & 0x600020L) != 0) {
                // read viewModel.isAddButtonVisible
                NonNullableLiveData<Boolean> viewModelIsAddButtonVisible = viewModel != null ? viewModel.isAddButtonVisible() : null;
                updateLiveDataRegistration(5, viewModelIsAddButtonVisible);
                addButtonVisible = ViewDataBinding.safeUnbox(viewModelIsAddButtonVisible != null ? viewModelIsAddButtonVisible.getValue() : null);
            } else {
                addButtonVisible = false;
            }
            if ((dirtyFlags & 0x600080L) != 0) {
                // read viewModel.routeNotCalculated
                MutableLiveData<String> viewModelRouteNotCalculated = viewModel != null ? viewModel.getRouteNotCalculated() : null;
                updateLiveDataRegistration(7, viewModelRouteNotCalculated);
                routeNotCalculatedValue = viewModelRouteNotCalculated != null ? viewModelRouteNotCalculated.getValue() : null;
            } else {
                routeNotCalculatedValue = null;
            }
            if ((dirtyFlags & 0x600100L) != 0) {
                // read viewModel.sendToCarButtonText
                MediatorLiveData<String> viewModelSendToCarButtonText = viewModel != null ? viewModel.getSendToCarButtonText() : null;
                updateLiveDataRegistration(8, viewModelSendToCarButtonText);
                sendToCarButtonTextValue = viewModelSendToCarButtonText != null ? viewModelSendToCarButtonText.getValue() : null;
            } else {
                sendToCarButtonTextValue = null;
            }
            if ((dirtyFlags & 0x600200L) != 0) {
                // read viewModel.evRouteInfoDuration
                NonNullableLiveData<String> viewModelEvRouteInfoDuration = viewModel != null ? viewModel.getEvRouteInfoDuration() : null;
                updateLiveDataRegistration(9, viewModelEvRouteInfoDuration);
                evRouteInfoDurationValue = viewModelEvRouteInfoDuration != null ? viewModelEvRouteInfoDuration.getValue() : null;
            } else {
                evRouteInfoDurationValue = null;
            }
            if ((dirtyFlags & 0x600400L) != 0) {
                // read viewModel.loadingAddress
                NonNullableLiveData<Boolean> viewModelLoadingAddress = viewModel != null ? viewModel.getLoadingAddress() : null;
                updateLiveDataRegistration(10, viewModelLoadingAddress);
                // The loading flag is inverted. A null or false loading state unboxes to false, so
                // notLoadingAddress is true and the send button stays enabled, while true disables
                // it. The outer safeUnbox only converts the already boxed result back.
                notLoadingAddress = ViewDataBinding.safeUnbox(Boolean.valueOf(!ViewDataBinding.safeUnbox(viewModelLoadingAddress != null ? viewModelLoadingAddress.getValue() : null)));
            } else {
                notLoadingAddress = false;
            }
            // isRouteShown is read for its own bit and also when loadingRouteDetails,
            // loadingStationDetails or isRouteFailed change. The title and routeInformation
            // visibilities combine it with those values.
            if ((dirtyFlags & 0x646800L) != 0) {
                // read viewModel.isRouteShown
                NonNullableLiveData<Boolean> viewModelIsRouteShown = viewModel != null ? viewModel.isRouteShown() : null;
                updateLiveDataRegistration(11, viewModelIsRouteShown);
                routeShown = ViewDataBinding.safeUnbox(viewModelIsRouteShown != null ? viewModelIsRouteShown.getValue() : null);
                // 0x606800 is the routeInformation mask. Here 0x100000000 marks the route as shown
                // and 0x80000000 as not shown.
                if ((dirtyFlags & 0x606800L) != 0) {
                    dirtyFlags |= routeShown ? 0x100000000L : 0x80000000L;
                }
                // 0x644800 is the title mask. Setting 0x1000000 when the route is not shown lets a
                // later step read loadingRouteDetails again for the title, even when isRouteShown
                // itself did not change.
                if ((dirtyFlags & 0x644800L) != 0) {
                    routeNotShown = !routeShown;
                    dirtyFlags |= routeNotShown ? 0x1000000L : 0x800000L;
                } else {
                    routeNotShown = false;
                }
            } else {
                routeShown = false;
                routeNotShown = false;
            }
            if ((dirtyFlags & 0x601000L) != 0) {
                // read viewModel.isMaxWaypointsShown
                NonNullableLiveData<Boolean> viewModelIsMaxWaypointsShown = viewModel != null ? viewModel.isMaxWaypointsShown() : null;
                updateLiveDataRegistration(12, viewModelIsMaxWaypointsShown);
                maxWaypointsShown = ViewDataBinding.safeUnbox(viewModelIsMaxWaypointsShown != null ? viewModelIsMaxWaypointsShown.getValue() : null);
            } else {
                maxWaypointsShown = false;
            }
            // loadingRouteDetails is read when its own bit, loadingStationDetails or
            // isOvnLoaderVisible changes. The loading indicator and the spinner both combine it
            // with those values. The LiveData object and its boxed value stay in outer variables
            // so later re-reads can fall back on them.
            if ((dirtyFlags & 0x606040L) != 0) {
                // read viewModel.loadingRouteDetails
                viewModelLoadingRouteDetails = viewModel != null ? viewModel.getLoadingRouteDetails() : null;
                updateLiveDataRegistration(14, viewModelLoadingRouteDetails);
                loadingRouteDetailsValue = viewModelLoadingRouteDetails != null ? viewModelLoadingRouteDetails.getValue() : null;
                loadingRouteDetails = ViewDataBinding.safeUnbox(loadingRouteDetailsValue);
                if ((dirtyFlags & 0x606000L) != 0) {
                    // 0x1000000000 marks route details as loading and 0x800000000 as not loading.
                    // The latter can trigger the station-details re-read at the 0x100800000000
                    // test below.
                    dirtyFlags |= loadingRouteDetails ? 0x1000000000L : 0x800000000L;
                }
                if ((dirtyFlags & 0x604040L) != 0) {
                    notLoadingRouteDetails = !loadingRouteDetails;
                    // 0x4000000, meaning not loading, is the bit that lets the isOvnLoaderVisible
                    // read below happen. While route details load, the spinner stays hidden
                    // without that value being read.
                    dirtyFlags |= notLoadingRouteDetails ? 0x4000000L : 0x2000000L;
                } else {
                    notLoadingRouteDetails = false;
                }
            } else {
                // Without this read the route-details values stay null or false, and the later
                // re-reads start from these defaults.
                loadingRouteDetailsValue = null;
                viewModelLoadingRouteDetails = null;
                loadingRouteDetails = false;
                notLoadingRouteDetails = false;
            }
            if ((dirtyFlags & 0x610000L) != 0) {
                // read viewModel.maneuver
                MutableLiveArrayList<MultipleRecyclerItem> viewModelManeuver = viewModel != null ? viewModel.getManeuver() : null;
                updateLiveDataRegistration(16, viewModelManeuver);
                maneuverValue = viewModelManeuver != null ? viewModelManeuver.getValue() : null;
            } else {
                maneuverValue = null;
            }
            // isOvnRouteShown is read when it or sendToCarEnabled changes. The bit 0x200000000,
            // set here when it is false, is what lets sendToCarEnabled be read afterwards.
            if ((dirtyFlags & 0x628000L) != 0) {
                // read viewModel.isOvnRouteShown
                NonNullableLiveData<Boolean> viewModelIsOvnRouteShown = viewModel != null ? viewModel.isOvnRouteShown() : null;
                updateLiveDataRegistration(17, viewModelIsOvnRouteShown);
                ovnRouteShown = ViewDataBinding.safeUnbox(viewModelIsOvnRouteShown != null ? viewModelIsOvnRouteShown.getValue() : null);
                dirtyFlags |= ovnRouteShown ? 0x400000000L : 0x200000000L;
            } else {
                ovnRouteShown = false;
            }
            // isRouteFailed is read when it, loadingRouteDetails or loadingStationDetails changes,
            // for the routeFailMessage visibility. The object and its boxed value are kept so the
            // title's later re-read can fall back on them.
            if ((dirtyFlags & 0x646000L) != 0) {
                // read viewModel.isRouteFailed
                viewModelIsRouteFailed = viewModel != null ? viewModel.isRouteFailed() : null;
                updateLiveDataRegistration(18, viewModelIsRouteFailed);
                routeFailedValue = viewModelIsRouteFailed != null ? viewModelIsRouteFailed.getValue() : null;
                routeFailed = ViewDataBinding.safeUnbox(routeFailedValue);
                // 0x40000000000 marks a failed route and makes the loadingRouteDetails re-read
                // below run. 0x20000000000 marks no failure.
                dirtyFlags |= routeFailed ? 0x40000000000L : 0x20000000000L;
            } else {
                viewModelIsRouteFailed = null;
                routeFailed = false;
                routeFailedValue = null;
            }
            if ((dirtyFlags & 0x680000L) != 0) {
                // read viewModel.destinationHandover
                NonNullableLiveData<Boolean> viewModelDestinationHandover = viewModel != null ? viewModel.getDestinationHandover() : null;
                updateLiveDataRegistration(19, viewModelDestinationHandover);
                // The handover flag is used only for btnBack visibility.
                destinationHandover = ViewDataBinding.safeUnbox(viewModelDestinationHandover != null ? viewModelDestinationHandover.getValue() : null);
            } else {
                destinationHandover = false;
            }
            if ((dirtyFlags & 0x702000L) != 0) {
                // read viewModel.isEvRouteInfoVisible
                NonNullableLiveData<Boolean> viewModelIsEvRouteInfoVisible = viewModel != null ? viewModel.isEvRouteInfoVisible() : null;
                updateLiveDataRegistration(20, viewModelIsEvRouteInfoVisible);
                evRouteInfoVisible = ViewDataBinding.safeUnbox(viewModelIsEvRouteInfoVisible != null ? viewModelIsEvRouteInfoVisible.getValue() : null);
                // 0x4000000000, set here when EV info is visible, is the only bit that triggers
                // the first loadingStationDetails read below.
                dirtyFlags |= evRouteInfoVisible ? 0x4000000000L : 0x2000000000L;
            } else {
                evRouteInfoVisible = false;
            }
        } else {
            // When no input bit is set, every value keeps its default. Each view write below is
            // then skipped as well, because its mask is clear too.
            maneuverValue = null;
            evRouteInfoStopsValue = null;
            routeInformationTextValue = null;
            evRouteInfoDurationValue = null;
            waypointsValue = null;
            routeNotCalculatedValue = null;
            sendToCarButtonTextValue = null;
            viewModelLoadingRouteDetails = null;
            loadingRouteDetailsValue = null;
            viewModelIsRouteFailed = null;
            routeFailedValue = null;
            routeShown = false;
            evRouteInfoVisible = false;
            notLoadingAddress = false;
            sendToCarLoaderVisible = false;
            addButtonTintColor = 0;
            addButtonTextColor = 0;
            addButtonVisible = false;
            routeNotShown = false;
            maxWaypointsShown = false;
            loadingRouteDetails = false;
            notLoadingRouteDetails = false;
            ovnRouteShown = false;
            routeFailed = false;
            destinationHandover = false;
        }

        // values that depend on the conditional flags set above
        Boolean loadingStationDetailsValue;
        boolean loadingStationDetails;
        boolean notLoadingStationDetails;
        MutableLiveData<Boolean> viewModelLoadingStationDetails;
        // Station details are first read only when EV info is visible. The routeInformation and
        // routeFailMessage paths get their own re-reads further down when their conditions hold.
        if ((dirtyFlags & 0x4000000000L) != 0) {
            // read viewModel.loadingStationDetails
            viewModelLoadingStationDetails = viewModel != null ? viewModel.getLoadingStationDetails() : null;
            updateLiveDataRegistration(13, viewModelLoadingStationDetails);
            loadingStationDetailsValue = viewModelLoadingStationDetails != null ? viewModelLoadingStationDetails.getValue() : null;
            loadingStationDetails = ViewDataBinding.safeUnbox(loadingStationDetailsValue);
            notLoadingStationDetails = !loadingStationDetails;
        } else {
            viewModelLoadingStationDetails = null;
            loadingStationDetailsValue = null;
            loadingStationDetails = false;
            notLoadingStationDetails = false;
        }
        // Runs when isRouteShown was evaluated as shown inside the routeInformation mask or as not
        // shown inside the title mask. It reads loadingRouteDetails again, fetching the LiveData
        // only when a view model exists and otherwise keeping the earlier object. It then
        // recomputes notLoadingRouteDetails and both branch bits.
        if ((dirtyFlags & 0x101000000L) != 0) {
            if (viewModel != null) {
                viewModelLoadingRouteDetails = viewModel.getLoadingRouteDetails();
            }
            updateLiveDataRegistration(14, viewModelLoadingRouteDetails);
            if (viewModelLoadingRouteDetails != null) {
                loadingRouteDetailsValue = viewModelLoadingRouteDetails.getValue();
            }
            loadingRouteDetails = ViewDataBinding.safeUnbox(loadingRouteDetailsValue);
            if ((dirtyFlags & 0x606000L) != 0) {
                dirtyFlags |= loadingRouteDetails ? 0x1000000000L : 0x800000000L;
            }
            notLoadingRouteDetails = !loadingRouteDetails;
            if ((dirtyFlags & 0x604040L) != 0) {
                dirtyFlags |= notLoadingRouteDetails ? 0x4000000L : 0x2000000L;
            }
        }
        boolean sendToCarButtonVisible;
        // Runs only when isOvnRouteShown was read as false. Otherwise sendToCarButtonVisible
        // starts false and is set by the step below.
        if ((dirtyFlags & 0x200000000L) != 0) {
            // read viewModel.sendToCarEnabled
            NonNullableLiveData<Boolean> viewModelSendToCarEnabled = viewModel != null ? viewModel.getSendToCarEnabled() : null;
            updateLiveDataRegistration(15, viewModelSendToCarEnabled);
            sendToCarButtonVisible = ViewDataBinding.safeUnbox(viewModelSendToCarEnabled != null ? viewModelSendToCarEnabled.getValue() : null);
        } else {
            sendToCarButtonVisible = false;
        }
        boolean routeNotShownAndNotLoading;
        if ((dirtyFlags & 0x644800L) != 0) {
            // Acts as a short-circuit AND. Example: isRouteShown false and loadingRouteDetails
            // false give true and set 0x10000000000, which triggers the isRouteFailed re-read used
            // for the title.
            routeNotShownAndNotLoading = routeNotShown ? notLoadingRouteDetails : false;
            dirtyFlags |= routeNotShownAndNotLoading ? 0x10000000000L : 0x8000000000L;
        } else {
            routeNotShownAndNotLoading = false;
        }
        boolean routeShownAndNotLoading;
        if ((dirtyFlags & 0x606800L) != 0) {
            // The same pattern applies to routeInformation: the result is true only when the route
            // is shown and route details are not loading. 0x400000000000 then triggers a
            // station-details re-read.
            routeShownAndNotLoading = routeShown ? notLoadingRouteDetails : false;
            dirtyFlags |= routeShownAndNotLoading ? 0x400000000000L : 0x200000000000L;
        } else {
            routeShownAndNotLoading = false;
        }
        // the send button is always shown for an oversized vehicle route
        if ((dirtyFlags & 0x628000L) != 0) {
            // When the mask is set and isOvnRouteShown is false, the sendToCarEnabled value read
            // above stands unchanged.
            if (ovnRouteShown) {
                sendToCarButtonVisible = true;
            }
        } else {
            sendToCarButtonVisible = false;
        }
        boolean evRouteInfoShown;
        // EV info shows only when isEvRouteInfoVisible is true and station details are not
        // loading.
        if ((dirtyFlags & 0x702000L) != 0 && evRouteInfoVisible) {
            evRouteInfoShown = notLoadingStationDetails;
        } else {
            evRouteInfoShown = false;
        }
        // Reads station details again for routeInformation, keeping the earlier LiveData object
        // when there is no view model.
        if ((dirtyFlags & 0x400000000000L) != 0) {
            if (viewModel != null) {
                viewModelLoadingStationDetails = viewModel.getLoadingStationDetails();
            }
            updateLiveDataRegistration(13, viewModelLoadingStationDetails);
            if (viewModelLoadingStationDetails != null) {
                loadingStationDetailsValue = viewModelLoadingStationDetails.getValue();
            }
            loadingStationDetails = ViewDataBinding.safeUnbox(loadingStationDetailsValue);
            notLoadingStationDetails = !loadingStationDetails;
        }
        boolean titleVisible;
        // Used for the title only. When the route is not shown and not loading, isRouteFailed is
        // read again, falling back on the object and value from the first read if there is no view
        // model. The title then shows only when the route has not failed.
        if ((dirtyFlags & 0x10000000000L) != 0) {
            NonNullableLiveData<Boolean> routeFailedData = viewModel != null ? viewModel.isRouteFailed() : viewModelIsRouteFailed;
            updateLiveDataRegistration(18, routeFailedData);
            routeFailed = ViewDataBinding.safeUnbox(routeFailedData != null ? routeFailedData.getValue() : routeFailedValue);
            if ((dirtyFlags & 0x646000L) != 0) {
                dirtyFlags |= routeFailed ? 0x40000000000L : 0x20000000000L;
            }
            titleVisible = !routeFailed;
        } else {
            titleVisible = false;
        }
        // Example: if the route is shown, routeNotShownAndNotLoading is false, so the title is
        // hidden even when isRouteFailed is false.
        if ((dirtyFlags & 0x644800L) == 0 || !routeNotShownAndNotLoading) {
            titleVisible = false;
        }
        boolean routeInformationVisible;
        // routeInformation shows only when the route is shown, route details are not loading and
        // station details are not loading.
        if ((dirtyFlags & 0x606800L) != 0 && routeShownAndNotLoading) {
            routeInformationVisible = notLoadingStationDetails;
        } else {
            routeInformationVisible = false;
        }
        // After a failed route, loadingRouteDetails is read once more, so the
        // routeFailedAndNotLoading result below uses a current value.
        if ((dirtyFlags & 0x40000000000L) != 0) {
            if (viewModel != null) {
                viewModelLoadingRouteDetails = viewModel.getLoadingRouteDetails();
            }
            updateLiveDataRegistration(14, viewModelLoadingRouteDetails);
            loadingRouteDetails = ViewDataBinding.safeUnbox(viewModelLoadingRouteDetails != null ? viewModelLoadingRouteDetails.getValue() : loadingRouteDetailsValue);
            if ((dirtyFlags & 0x606000L) != 0) {
                dirtyFlags |= loadingRouteDetails ? 0x1000000000L : 0x800000000L;
            }
            notLoadingRouteDetails = !loadingRouteDetails;
            if ((dirtyFlags & 0x604040L) != 0) {
                dirtyFlags |= notLoadingRouteDetails ? 0x4000000L : 0x2000000L;
            }
        }
        boolean routeFailedAndNotLoading;
        if ((dirtyFlags & 0x646000L) != 0) {
            // The result is true only when the route failed and route details are not loading. The
            // bit 0x100000000000 then makes the station-details re-read below update
            // notLoadingStationDetails.
            routeFailedAndNotLoading = routeFailed ? notLoadingRouteDetails : false;
            dirtyFlags |= routeFailedAndNotLoading ? 0x100000000000L : 0x80000000000L;
        } else {
            routeFailedAndNotLoading = false;
        }
        boolean spinnerVisible;
        // isOvnLoaderVisible is read only when route details are not loading. Otherwise the
        // spinner stays false.
        if ((dirtyFlags & 0x4000000L) != 0) {
            // read viewModel.isOvnLoaderVisible
            NonNullableLiveData<Boolean> viewModelIsOvnLoaderVisible = viewModel != null ? viewModel.isOvnLoaderVisible() : null;
            updateLiveDataRegistration(6, viewModelIsOvnLoaderVisible);
            spinnerVisible = ViewDataBinding.safeUnbox(viewModelIsOvnLoaderVisible != null ? viewModelIsOvnLoaderVisible.getValue() : null);
        } else {
            spinnerVisible = false;
        }
        // Reads station details again when the route failed and is not loading, or when route
        // details were found not loading. notLoadingStationDetails is updated only in the first
        // case.
        if ((dirtyFlags & 0x100800000000L) != 0) {
            if (viewModel != null) {
                viewModelLoadingStationDetails = viewModel.getLoadingStationDetails();
            }
            updateLiveDataRegistration(13, viewModelLoadingStationDetails);
            loadingStationDetails = ViewDataBinding.safeUnbox(viewModelLoadingStationDetails != null ? viewModelLoadingStationDetails.getValue() : loadingStationDetailsValue);
            if ((dirtyFlags & 0x100000000000L) != 0) {
                notLoadingStationDetails = !loadingStationDetails;
            }
        }
        // spinnerItem is shown only when its mask is dirty, route details are not loading and
        // isOvnLoaderVisible is true.
        boolean spinnerChanged = (dirtyFlags & 0x604040L) != 0;
        if (!spinnerChanged || !notLoadingRouteDetails) {
            spinnerVisible = false;
        }
        boolean loadingRouteChanged = (dirtyFlags & 0x606000L) != 0;
        // Example: loadingRouteDetails false and loadingStationDetails true make loadingRoute
        // visible. Both false hide it.
        boolean loadingRouteVisible = loadingRouteChanged && (loadingRouteDetails || loadingStationDetails);
        boolean routeFailChanged = (dirtyFlags & 0x646000L) != 0;
        // Example: isRouteFailed true with both loading flags false shows the message. Either
        // loading flag being true hides it.
        boolean routeFailMessageVisible = routeFailChanged && routeFailedAndNotLoading && notLoadingStationDetails;

        // batch finished
        if ((dirtyFlags & 0x600008L) != 0) {
            // api target 23
            if(getBuildSdkInt() >= 23) {
                // Compound drawable tinting needs API 23. On older builds only the text colour
                // changes.
                btnAddPoint.setCompoundDrawableTintList(Converters.convertColorToColorStateList(addButtonTintColor));
            }
            btnAddPoint.setTextColor(addButtonTextColor);
        }
        if ((dirtyFlags & 0x400000L) != 0) {
            // Listeners are attached only on a full invalidation, which the constructor always
            // triggers. A new view model needs no reattachment, because each callback reads
            // mViewModel at click time.
            this.btnAddPoint.setOnClickListener(mCallback3);
            this.btnBack.setOnClickListener(mCallback1);
            this.btnClose.setOnClickListener(mCallback2);
            this.sendDeviceAddressToCar.setOnClickListener(mCallback4);
        }
        if ((dirtyFlags & 0x600020L) != 0) {
            this.btnAddPoint.setVisibility(BindingConversionsKt.convertBooleanToVisibility(addButtonVisible));
        }
        if ((dirtyFlags & 0x680000L) != 0) {
            this.btnBack.setVisibility(BindingConversionsKt.convertBooleanToVisibility(destinationHandover));
        }
        if ((dirtyFlags & 0x600200L) != 0) {
            // A null duration, as with no view model, is still written rather than skipped.
            TextViewBindingAdapter.setText(this.evInfoDuration, evRouteInfoDurationValue);
        }
        if ((dirtyFlags & 0x702000L) != 0) {
            // The four EV views share one computed flag, so they always appear and disappear
            // together.
            this.evInfoDuration.setVisibility(BindingConversionsKt.convertBooleanToVisibility(evRouteInfoShown));
            this.evInfoStops.setVisibility(BindingConversionsKt.convertBooleanToVisibility(evRouteInfoShown));
            this.evRouteIcPlug.setVisibility(BindingConversionsKt.convertBooleanToVisibility(evRouteInfoShown));
            this.evRouteIcStation.setVisibility(BindingConversionsKt.convertBooleanToVisibility(evRouteInfoShown));
        }
        if ((dirtyFlags & 0x600004L) != 0) {
            TextViewBindingAdapter.setText(this.evInfoStops, evRouteInfoStopsValue);
        }
        if ((dirtyFlags & 0x610000L) != 0) {
            // The maneuver list, possibly null, is handed to bindItemsToListAdapter for list. The
            // waypoint list reaches wayPointList the same way further down.
            Bindings.bindItemsToListAdapter(this.list, maneuverValue, null);
        }
        if (loadingRouteChanged) {
            // The visibility is written whenever its mask is dirty, even when the computed value
            // did not change.
            this.loadingRoute.setVisibility(BindingConversionsKt.convertBooleanToVisibility(loadingRouteVisible));
        }
        if ((dirtyFlags & 0x601000L) != 0) {
            this.maximumPointReached.setVisibility(BindingConversionsKt.convertBooleanToVisibility(maxWaypointsShown));
        }
        if ((dirtyFlags & 0x600080L) != 0) {
            TextViewBindingAdapter.setText(this.routeFailMessage, routeNotCalculatedValue);
        }
        if (routeFailChanged) {
            // The message visibility is written whenever the failure mask is dirty. Its text is
            // set separately from routeNotCalculated.
            this.routeFailMessage.setVisibility(BindingConversionsKt.convertBooleanToVisibility(routeFailMessageVisible));
        }
        if ((dirtyFlags & 0x600002L) != 0) {
            TextViewBindingAdapter.setText(this.routeInformation, routeInformationTextValue);
        }
        if ((dirtyFlags & 0x606800L) != 0) {
            // routeInformation visibility uses the result computed from route shown, route loading
            // and station loading.
            this.routeInformation.setVisibility(BindingConversionsKt.convertBooleanToVisibility(routeInformationVisible));
        }
        if ((dirtyFlags & 0x600400L) != 0) {
            // The button is enabled only while no address is loading.
            this.sendDeviceAddressToCar.setEnabled(notLoadingAddress);
        }
        if ((dirtyFlags & 0x600001L) != 0) {
            // Drives the loading state of the send-to-car button from isSendToCarLoaderVisible.
            this.sendDeviceAddressToCar.setIsProcessing(sendToCarLoaderVisible);
        }
        if ((dirtyFlags & 0x600100L) != 0) {
            this.sendDeviceAddressToCar.setText(sendToCarButtonTextValue);
        }
        if ((dirtyFlags & 0x628000L) != 0) {
            // The value written is either the forced true for a shown isOvnRouteShown route or the
            // sendToCarEnabled value.
            this.sendDeviceAddressToCar.setVisibility(BindingConversionsKt.convertBooleanToVisibility(sendToCarButtonVisible));
        }
        if (spinnerChanged) {
            this.spinnerItem.setVisibility(BindingConversionsKt.convertBooleanToVisibility(spinnerVisible));
        }
        if ((dirtyFlags & 0x644800L) != 0) {
            // The title visibility is the result of the not-shown, not-loading and not-failed
            // chain above.
            this.titleText.setVisibility(BindingConversionsKt.convertBooleanToVisibility(titleVisible));
        }
        if ((dirtyFlags & 0x600010L) != 0) {
            Bindings.bindItemsToListAdapter(this.wayPointList, waypointsValue, null);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View view) {
        // Source ids come from the listeners attached in executeBindings: 1 is btnBack, 2
        // btnClose, 3 btnAddPoint and 4 sendDeviceAddressToCar. Each case reads mViewModel at
        // click time and does nothing when it is null.
        switch(sourceId) {
            case 1: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.ixtatia.ris.enterprise.mymap.ui.route.RouteViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // A back click is forwarded to the view model, which alone decides what
                    // happens next.
                    viewModel.onBackPressed();
                }
                break;
            }
            case 2: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.ixtatia.ris.enterprise.mymap.ui.route.RouteViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // A close click is forwarded to the view model's close method.
                    viewModel.close();
                }
                break;
            }
            case 3: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.ixtatia.ris.enterprise.mymap.ui.route.RouteViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // An add-point click calls addPoint. The button's colours only reflect
                    // isAddButtonActive and do not block the click here.
                    viewModel.addPoint();
                }
                break;
            }
            case 4: {
                // viewModel
                RouteViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    // Reads the current values of three LiveData at click time without observing
                    // them, and passes them, possibly null, to onSendToCarClicked. If any of the
                    // three LiveData objects is null, the call is skipped.
                    NonNullableLiveData<Boolean> viewModelIsNaviWithMultipleWaypoints = viewModel.isNaviWithMultipleWaypoints();
                    if (viewModelIsNaviWithMultipleWaypoints != null) {
                        Boolean viewModelIsNaviWithMultipleWaypointsGetValue = viewModelIsNaviWithMultipleWaypoints.getValue();
                        NonNullableLiveData<Boolean> viewModelIsNaviWithOversizedVehicle = viewModel.isNaviWithOversizedVehicle();
                        if (viewModelIsNaviWithOversizedVehicle != null) {
                            Boolean viewModelIsNaviWithOversizedVehicleGetValue = viewModelIsNaviWithOversizedVehicle.getValue();
                            NonNullableLiveData<Boolean> viewModelIsNaviWithEq = viewModel.isNaviWithEq();
                            if (viewModelIsNaviWithEq != null) {
                                Boolean viewModelIsNaviWithEqGetValue = viewModelIsNaviWithEq.getValue();
                                viewModel.onSendToCarClicked(viewModelIsNaviWithMultipleWaypointsGetValue, viewModelIsNaviWithOversizedVehicleGetValue, viewModelIsNaviWithEqGetValue);
                            }
                        }
                    }
                }
                break;
            }
        }
    }
}
