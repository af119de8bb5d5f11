/*
 * Keeps the walking navigation screen's views in step with a WalkingNavigationViewModel and sends
 * its back and close clicks to that model. Each observed LiveData owns one bit of mDirtyFlags, as
 * do a new view model and a full invalidation. A change sets its bit and requests a rebind.
 * executeBindings then takes the whole mask in one locked step, re-reads only the values whose
 * bits are set, re-registers their observers and writes only the views that depend on them. An
 * included route-details binding is invalidated, given the lifecycle owner and executed together
 * with this one.
 */
package com.ixtatia.ris.enterprise.mymap.route.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.ixtatia.mbuikit.components.recyclerview.MutableLiveArrayList;
import com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt;
import com.ixtatia.mbuikit.widgets.loadingindicators.MBLoadingSpinner;
import com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView;
import com.ixtatia.mbuikit.widgets.textviews.MBBody2TextView;
import com.ixtatia.mbuikit.widgets.textviews.MBSubtitle1TextView;
import com.ixtatia.ris.enterprise.mymap.recyclerview.Bindings;
import com.ixtatia.ris.enterprise.mymap.route.BR;
import com.ixtatia.ris.enterprise.mymap.route.R;
import com.ixtatia.ris.enterprise.mymap.route.generated.callback.OnClickListener;
import com.ixtatia.ris.enterprise.mymap.ui.walkingnavi.WalkingNavigationViewModel;
import com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData;
import com.ixtatia.ris.enterprise.shared.ui.recyclerview.MultipleRecyclerItem;

import java.util.ArrayList;

/**
 * Acting as OnClickListener.Listener lets both click callbacks made in the constructor call back
 * into _internalCallbackOnClick, with the number each was built with telling the buttons apart.
 */
public class FragmentWalkingNavigationBindingImpl extends FragmentWalkingNavigationBinding implements OnClickListener.Listener {

    /**
     * Records that the root view (index 0) includes the route details item layout, whose binding
     * fills slot 12 of the view array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views with an id but no bound expression are mapped to slots 13 and 14, so mapBindings still
     * finds them and passes them to the base constructor.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 15 is the view array size; it must match the count passed to mapBindings and cover every
        // index cast in the private constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(0, 
            new String[] {"item_walking_navi_expandable_route_details"},
            new int[] {12},
            new int[] {R.layout.item_walking_navi_expandable_route_details});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.vehicle_address, 13);
        sViewsWithIds.put(R.id.destination_icon, 14);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Title text whose only bound property is visibility: it is shown while no route is displayed
     * and no route details are loading.
     */
    @NonNull
    private final MBSubtitle1TextView mboundView3;
    /**
     * Container whose visibility follows the same route content value as the distance, duration
     * and list views.
     */
    @NonNull
    private final LinearLayout mboundView6;
    // listeners
    private final View.OnClickListener mCallback1;
    /**
     * mCallback1 (id 1) is set on btnBack and mCallback2 (id 2) on btnClose; the id selects the
     * branch in _internalCallbackOnClick.
     */
    private final View.OnClickListener mCallback2;
    // locals
    private long mDirtyFlags = -1L;
    
    /**
     * mapBindings walks the inflated tree and fills a 15-slot array using the include and id
     * tables, then the private constructor picks views out of it.
     */
    public FragmentWalkingNavigationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentWalkingNavigationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 9 is the number of observable local fields, ids 0 to 8, matching the cases in
        // onFieldChange. Each cast below must fit the view found at that slot, or a
        // ClassCastException follows.
        super(bindingComponent, root, 9
            , (ImageView) bindings[1]
            , (ImageView) bindings[2]
            , (ImageView) bindings[14]
            , (MBSubtitle1TextView) bindings[5]
            , (MBSubtitle1TextView) bindings[4]
            , (ItemWalkingNaviExpandableRouteDetailsBinding) bindings[12]
            , (RecyclerView) bindings[11]
            , (ImageView) bindings[10]
            , (FrameLayout) bindings[13]
            , (MBLoadingSpinner) bindings[9]
            , (MBBody2TextView) bindings[8]
            , (MBBody1TextView) bindings[7]
            );
        // The layout's binding tags only served to locate these views during mapBindings, so they
        // are cleared once the views are held.
        this.btnBack.setTag(null);
        this.btnClose.setTag(null);
        this.distance.setTag(null);
        this.duration.setTag(null);
        // Makes the included binding a child of this one, so its rebind requests are routed
        // through this binding.
        setContainedBinding(this.layoutRouteDetails);
        this.list.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (MBSubtitle1TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView6 = (LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.scrollShadow.setTag(null);
        this.vehicleAddressProgressBar.setTag(null);
        this.vehicleAddressUpdated.setTag(null);
        this.vehicleLocationTitle.setTag(null);
        // Stores this binding on the root view so a later lookup by the root returns it.
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        mCallback2 = new OnClickListener(this, 2);
        // Replaces the -1 start mask with the full-invalidation bit, so the first pass binds every
        // view and attaches both click listeners.
        invalidateAll();
    }

    /**
     * Assigns 0x400 rather than ORing it. Every mask tested in executeBindings contains that bit,
     * so this bit alone forces all values to be re-read and all views rewritten.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x400L;
        }
        // The included binding keeps its own dirty flags, so it has to be invalidated separately.
        layoutRouteDetails.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if this binding has any dirty bit set or the included binding still has
     * work; the lock guards only this binding's flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutRouteDetails.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Accepts only BR.viewModel and returns false for every other id without changing anything; a
     * non-null value of another type fails the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((WalkingNavigationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x200 is part of every read mask, so the next pass reads the LiveData values from the
     * new model and re-registers observers on them. With a null model those values read as null or
     * false.
     */
    @Override
    public void setViewModel(@Nullable WalkingNavigationViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Hands the same owner to the included binding, so the LiveData observers of both bindings
     * follow one lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        layoutRouteDetails.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Ids 0 and 2 to 8 are those given to updateLiveDataRegistration in executeBindings, and id 1
     * stands for the included binding. Each id maps to one dirty bit in order, from 0x1 for the
     * loading address up to 0x100 for the last updated time. Returning true tells the base class
     * to schedule a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLoadingAddress((NonNullableLiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeLayoutRouteDetails((ItemWalkingNaviExpandableRouteDetailsBinding) object, fieldId);
            case 2 :
                return onChangeViewModelRouteDistance((MutableLiveData<String>) object, fieldId);
            case 3 :
                return onChangeViewModelRouteDuration((MutableLiveData<String>) object, fieldId);
            case 4 :
                return onChangeViewModelIsRouteShown((MutableLiveData<Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelManeuversList((MutableLiveArrayList<MultipleRecyclerItem>) object, fieldId);
            case 6 :
                return onChangeViewModelAddress((NonNullableLiveData<String>) object, fieldId);
            case 7 :
                return onChangeViewModelLoadingRouteDetails((MutableLiveData<Boolean>) object, fieldId);
            case 8 :
                return onChangeViewModelLastUpdatedTime((NonNullableLiveData<String>) object, fieldId);
        }
        return false;
    }
    /**
     * A LiveData change arrives with fieldId BR._all; any other id is ignored and returns false,
     * so no rebind is requested. The handlers below follow the same pattern, each with its own
     * bit.
     */
    private boolean onChangeViewModelLoadingAddress(NonNullableLiveData<Boolean> ViewModelLoadingAddress, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 is left out of the 0x7fd mask in executeBindings, so a change here reads no model
     * values; only the final executeBindingsOn on the included binding does work.
     */
    private boolean onChangeLayoutRouteDetails(ItemWalkingNaviExpandableRouteDetailsBinding LayoutRouteDetails, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRouteDistance(MutableLiveData<String> ViewModelRouteDistance, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRouteDuration(MutableLiveData<String> ViewModelRouteDuration, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsRouteShown(MutableLiveData<Boolean> ViewModelIsRouteShown, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelManeuversList(MutableLiveArrayList<MultipleRecyclerItem> ViewModelManeuversList, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAddress(NonNullableLiveData<String> ViewModelAddress, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoadingRouteDetails(MutableLiveData<Boolean> ViewModelLoadingRouteDetails, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLastUpdatedTime(NonNullableLiveData<String> ViewModelLastUpdatedTime, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * Applies pending changes in three phases: read the LiveData values chosen by the dirty bits,
     * derive the visibility flags, then write the views. Extra bits from 0x800 upward mark the
     * branches taken within this pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a change arriving during the pass sets fresh bits
        // for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        WalkingNavigationViewModel viewModel = mViewModel;
        int routeContentVisibility = View.GONE;
        boolean showAddressProgress = false;
        String viewModelRouteDistanceGetValue = null;
        String viewModelRouteDurationGetValue = null;
        boolean viewModelIsRouteShownGetValueUnbox = false;
        int btnBackVisibility = 0;
        boolean routeNotShown = false;
        ArrayList<MultipleRecyclerItem> viewModelManeuversListGetValue = null;
        String viewModelAddressGetValue = null;
        MutableLiveData<Boolean> viewModelLoadingRouteDetails = null;
        Boolean viewModelLoadingRouteDetailsGetValue = null;
        boolean viewModelLoadingRouteDetailsGetValueUnbox = false;
        String viewModelLastUpdatedTimeGetValue = null;

        // 0x7fd covers bits 0x1 to 0x400 except 0x2, so any change on the model side enters the
        // read phase.
        if ((dirtyFlags & 0x7fdL) != 0) {

            // Each read mask is the value's own bit plus 0x200 and 0x400; for example, 0x604 is
            // 0x4 for distance, 0x200 for a new model and 0x400 for a full pass.
            if ((dirtyFlags & 0x604L) != 0) {
                MutableLiveData<String> viewModelRouteDistance = null;
                if (viewModel != null) {
                    // read viewModel.routeDistance
                    viewModelRouteDistance = viewModel.getRouteDistance();
                }
                // Moves observer id 2 to the current LiveData, so its later changes come back
                // through onFieldChange as field 2 and set bit 0x4.
                updateLiveDataRegistration(2, viewModelRouteDistance);
                if (viewModelRouteDistance != null) {
                    viewModelRouteDistanceGetValue = viewModelRouteDistance.getValue();
                }
            }
            if ((dirtyFlags & 0x608L) != 0) {
                MutableLiveData<String> viewModelRouteDuration = null;
                if (viewModel != null) {
                    // read viewModel.routeDuration
                    viewModelRouteDuration = viewModel.getRouteDuration();
                }
                updateLiveDataRegistration(3, viewModelRouteDuration);
                if (viewModelRouteDuration != null) {
                    viewModelRouteDurationGetValue = viewModelRouteDuration.getValue();
                }
            }
            // 0x690 adds loadingRouteDetails (0x80), because the content visibility derived from
            // isRouteShown also depends on it.
            if ((dirtyFlags & 0x690L) != 0) {
                MutableLiveData<Boolean> viewModelIsRouteShown = null;
                if (viewModel != null) {
                    // read viewModel.isRouteShown
                    viewModelIsRouteShown = viewModel.isRouteShown();
                }
                updateLiveDataRegistration(4, viewModelIsRouteShown);
                // safeUnbox turns a null Boolean into false, so a missing model or an unset value
                // counts as route not shown.
                viewModelIsRouteShownGetValueUnbox = ViewDataBinding.safeUnbox(viewModelIsRouteShown != null ? viewModelIsRouteShown.getValue() : null);
                // The branch bits from 0x800 to 0x400000 live only in the local copy and are never
                // written back to mDirtyFlags.
                if ((dirtyFlags & 0x610L) != 0) {
                    if (viewModelIsRouteShownGetValueUnbox) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }
                if ((dirtyFlags & 0x690L) != 0) {
                    if (viewModelIsRouteShownGetValueUnbox) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }
                // back button is hidden while no route is shown
                btnBackVisibility = ((dirtyFlags & 0x610L) != 0 && !viewModelIsRouteShownGetValueUnbox) ? View.GONE : View.VISIBLE;
                routeNotShown = !viewModelIsRouteShownGetValueUnbox;
                // Setting 0x4000 here, or 0x100000 above when the route is shown, makes sure the
                // second loadingRouteDetails read below runs whenever this block ran.
                if ((dirtyFlags & 0x690L) != 0) {
                    if (routeNotShown) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
            }
            if ((dirtyFlags & 0x620L) != 0) {
                MutableLiveArrayList<MultipleRecyclerItem> viewModelManeuversList = null;
                if (viewModel != null) {
                    // read viewModel.maneuversList
                    viewModelManeuversList = viewModel.getManeuversList();
                }
                updateLiveDataRegistration(5, viewModelManeuversList);
                if (viewModelManeuversList != null) {
                    viewModelManeuversListGetValue = viewModelManeuversList.getValue();
                }
            }
            if ((dirtyFlags & 0x640L) != 0) {
                NonNullableLiveData<String> viewModelAddress = null;
                if (viewModel != null) {
                    // read viewModel.address
                    viewModelAddress = viewModel.getAddress();
                }
                updateLiveDataRegistration(6, viewModelAddress);
                if (viewModelAddress != null) {
                    viewModelAddressGetValue = viewModelAddress.getValue();
                }
            }
            // 0x681 is loadingAddress 0x1, loadingRouteDetails 0x80, 0x200 and 0x400. The spinner
            // depends on both flags, so a change to the address flag alone also re-reads the route
            // details flag.
            long loadingRouteDetailsFlags = dirtyFlags & 0x681L;
            if (loadingRouteDetailsFlags != 0) {
                if (viewModel != null) {
                    // read viewModel.loadingRouteDetails
                    viewModelLoadingRouteDetails = viewModel.getLoadingRouteDetails();
                }
                updateLiveDataRegistration(7, viewModelLoadingRouteDetails);
                if (viewModelLoadingRouteDetails != null) {
                    viewModelLoadingRouteDetailsGetValue = viewModelLoadingRouteDetails.getValue();
                }
                viewModelLoadingRouteDetailsGetValueUnbox = ViewDataBinding.safeUnbox(viewModelLoadingRouteDetailsGetValue);
                // 0x400000 marks route details loading and 0x200000 not loading; only the latter
                // lets the loadingAddress read below run.
                if (loadingRouteDetailsFlags != 0) {
                    if (viewModelLoadingRouteDetailsGetValueUnbox) {
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                    }
                }
            }
            if ((dirtyFlags & 0x700L) != 0) {
                NonNullableLiveData<String> viewModelLastUpdatedTime = null;
                if (viewModel != null) {
                    // read viewModel.lastUpdatedTime
                    viewModelLastUpdatedTime = viewModel.getLastUpdatedTime();
                }
                updateLiveDataRegistration(8, viewModelLastUpdatedTime);
                if (viewModelLastUpdatedTime != null) {
                    viewModelLastUpdatedTimeGetValue = viewModelLastUpdatedTime.getValue();
                }
            }
        }
        boolean notLoadingRouteDetails = false;
        // 0x104000 is 0x100000 or 0x4000, and one of them is set whenever the isRouteShown block
        // ran. This read covers passes where only bit 0x10 changed, which the 0x681 block does not
        // include.
        if ((dirtyFlags & 0x104000L) != 0) {
            if (viewModel != null) {
                // read viewModel.loadingRouteDetails
                viewModelLoadingRouteDetails = viewModel.getLoadingRouteDetails();
            }
            updateLiveDataRegistration(7, viewModelLoadingRouteDetails);
            // With no model, the fallback is the value from the first read, which is null in that
            // case, so the result is false.
            viewModelLoadingRouteDetailsGetValueUnbox = ViewDataBinding.safeUnbox(viewModelLoadingRouteDetails != null ? viewModelLoadingRouteDetails.getValue() : viewModelLoadingRouteDetailsGetValue);
            if ((dirtyFlags & 0x681L) != 0) {
                if (viewModelLoadingRouteDetailsGetValueUnbox) {
                        dirtyFlags |= 0x400000L;
                }
                else {
                        dirtyFlags |= 0x200000L;
                }
            }
            notLoadingRouteDetails = !viewModelLoadingRouteDetailsGetValueUnbox;
        }
        long routeShownFlags = dirtyFlags & 0x690L;
        int mboundView3Visibility;
        // Worked cases: shown true and not loading gives the title GONE and the content VISIBLE.
        // Shown false and not loading gives the title VISIBLE and the content GONE. Loading true
        // hides both.
        if (routeShownFlags != 0) {
            // shown while no route is shown and no route details are loading
            boolean mboundView3Shown;
            if (routeNotShown) {
                mboundView3Shown = notLoadingRouteDetails;
            }
            else {
                mboundView3Shown = false;
            }
            // from here on: route shown and no route details loading
            if (!viewModelIsRouteShownGetValueUnbox) {
                // Forcing false here hides the route content whenever no route is shown, even if
                // nothing is loading.
                notLoadingRouteDetails = false;
            }
            if (routeShownFlags != 0) {
                if (mboundView3Shown) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }
            if ((dirtyFlags & 0x690L) != 0) {
                if (notLoadingRouteDetails) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
            mboundView3Visibility = mboundView3Shown ? View.VISIBLE : View.GONE;
            if (notLoadingRouteDetails) {
                routeContentVisibility = View.VISIBLE;
            }
        }
        else {
            routeContentVisibility = View.VISIBLE;
            mboundView3Visibility = View.VISIBLE;
        }
        boolean viewModelLoadingAddressGetValueUnbox = false;
        // loadingAddress is read and observed only when route details are not loading. Otherwise
        // its value stays false, which has no effect because the spinner is already shown.
        if ((dirtyFlags & 0x200000L) != 0) {
            NonNullableLiveData<Boolean> viewModelLoadingAddress = null;
            if (viewModel != null) {
                // read viewModel.loadingAddress
                viewModelLoadingAddress = viewModel.getLoadingAddress();
            }
            updateLiveDataRegistration(0, viewModelLoadingAddress);
            viewModelLoadingAddressGetValueUnbox = ViewDataBinding.safeUnbox(viewModelLoadingAddress != null ? viewModelLoadingAddress.getValue() : null);
        }
        long progressFlags = dirtyFlags & 0x681L;
        // Example: route details not loading and address loading gives true; both false gives
        // false.
        if (progressFlags != 0) {
            // read viewModel.loadingRouteDetails ? true : viewModel.loadingAddress
            showAddressProgress = viewModelLoadingRouteDetailsGetValueUnbox ? true : viewModelLoadingAddressGetValueUnbox;
        }
        // batch finished
        if ((dirtyFlags & 0x400L) != 0) {
            // Listeners are attached only on a full pass; the callbacks read mViewModel when
            // clicked, so a new model needs no rebinding of them.
            this.btnBack.setOnClickListener(mCallback1);
            this.btnClose.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x610L) != 0) {
            this.btnBack.setVisibility(btnBackVisibility);
        }
        if ((dirtyFlags & 0x604L) != 0) {
            TextViewBindingAdapter.setText(this.distance, viewModelRouteDistanceGetValue);
        }
        if ((dirtyFlags & 0x690L) != 0) {
            // One derived value drives six views, so distance, duration, route details, list,
            // container and shadow always appear or disappear together.
            this.distance.setVisibility(routeContentVisibility);
            this.duration.setVisibility(routeContentVisibility);
            this.layoutRouteDetails.getRoot().setVisibility(routeContentVisibility);
            this.list.setVisibility(routeContentVisibility);
            this.mboundView3.setVisibility(mboundView3Visibility);
            this.mboundView6.setVisibility(routeContentVisibility);
            this.scrollShadow.setVisibility(routeContentVisibility);
        }
        if ((dirtyFlags & 0x608L) != 0) {
            TextViewBindingAdapter.setText(this.duration, viewModelRouteDurationGetValue);
        }
        if ((dirtyFlags & 0x620L) != 0) {
            Bindings.bindItemsToListAdapter(this.list, viewModelManeuversListGetValue, null);
        }
        if (progressFlags != 0) {
            // Spinner visibility comes from the combined loading value computed under the 0x681
            // mask above.
            this.vehicleAddressProgressBar.setVisibility(BindingConversionsKt.convertBooleanToVisibility(showAddressProgress));
        }
        if ((dirtyFlags & 0x700L) != 0) {
            TextViewBindingAdapter.setText(this.vehicleAddressUpdated, viewModelLastUpdatedTimeGetValue);
        }
        if ((dirtyFlags & 0x640L) != 0) {
            TextViewBindingAdapter.setText(this.vehicleLocationTitle, viewModelAddressGetValue);
        }
        // Runs the included binding's pending work after this binding's own, on every pass,
        // including passes triggered only by bit 0x2.
        executeBindingsOn(layoutRouteDetails);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // sourceId is the number given to the callback in the constructor: 1 from btnBack and 2
        // from btnClose. Each branch reads mViewModel once into a local, so the null check and the
        // call see the same model, and it does nothing when no model is set.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                // viewModel
                WalkingNavigationViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.closeWalkingNaviBottomSheet();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // viewModel
                WalkingNavigationViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.resetWalkingNaviBottomSheet();
                }
                break;
            }
        }
    }
}
