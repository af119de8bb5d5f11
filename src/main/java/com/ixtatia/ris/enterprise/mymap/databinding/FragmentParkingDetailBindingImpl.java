/*
 * Binds a StreetParkingDetailViewModel to the parking detail layout. It maps the inflated view
 * tree into fields and observes sixteen view-model members under local ids 0 to 15: fifteen are
 * registered as LiveData and the actionButtons item as an observable. Each change handler only
 * sets one bit in a shared dirty mask and asks for a rebind. executeBindings later takes and
 * clears that mask under the lock, rereads only the members whose masks intersect it, and writes
 * text, colors, drawables, visibility, progress and a list into the views. Setting the view model
 * or calling invalidateAll sets bits that every mask includes, so everything is reread, and two
 * click callbacks forward taps back to the view model.
 */
package com.ixtatia.ris.enterprise.mymap.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtatia.ris.enterprise.mymap.BR;
import com.ixtatia.ris.enterprise.mymap.generated.callback.OnClickListener;
import com.ixtatia.ris.enterprise.mymap.shared.R;

/**
 * Implements the click Listener so that both OnClickListener instances created in the constructor
 * route their clicks back into _internalCallbackOnClick, tagged with the source id each was built
 * with (1 or 2).
 */
public class FragmentParkingDetailBindingImpl extends FragmentParkingDetailBinding implements com.ixtatia.ris.enterprise.mymap.generated.callback.OnClickListener.Listener {

    /**
     * Describes one included layout. Slot 12 of the 22-slot bindings array (the actions
     * LinearLayout) hosts item_poi_action_buttons, whose binding is stored at slot 14. mapBindings
     * builds that child binding instead of a plain view.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 15 to 21 of the bindings array. These views have ids but no binding
     * expressions, so mapBindings finds them by id rather than by binding tag.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The size 22 must match the slot count passed to mapBindings and the highest slot read in
        // the private constructor (21, scroll_shadow) plus one. A smaller size would make those
        // casts index out of range.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(22);
        // Slot 12 is the container view and slot 14 receives the included binding. The constructor
        // later reads slot 14 as ItemPoiActionButtonsBinding, so the two indices must stay in step
        // with that cast.
        sIncludes.setIncludes(12, 
            new String[] {"item_poi_action_buttons"},
            new int[] {14},
            new int[] {R.layout.item_poi_action_buttons});
        // Slots 15 to 21 here are the ones the super constructor receives for the icon, divider,
        // details, action divider and shadow views. None of them has its tag cleared below,
        // because none carries a binding tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.ixtatia.ris.enterprise.mymap.R.id.route_distance_marker_icon, 15);
        sViewsWithIds.put(com.ixtatia.ris.enterprise.mymap.R.id.dot_divider, 16);
        sViewsWithIds.put(com.ixtatia.ris.enterprise.mymap.R.id.route_duration_icon, 17);
        sViewsWithIds.put(com.ixtatia.ris.enterprise.mymap.R.id.divider, 18);
        sViewsWithIds.put(com.ixtatia.ris.enterprise.mymap.R.id.parking_details, 19);
        sViewsWithIds.put(com.ixtatia.ris.enterprise.mymap.R.id.action_divider, 20);
        sViewsWithIds.put(com.ixtatia.ris.enterprise.mymap.R.id.scroll_shadow, 21);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Child binding for the included action-buttons row. Invalidation, pending checks, the
     * lifecycle owner and execution are all forwarded to it, so it rebinds together with this
     * layout.
     */
    @NonNull
    private final com.ixtatia.ris.enterprise.mymap.shared.databinding.ItemPoiActionButtonsBinding actionButtonsBinding;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;
    // listeners
    private final OnClickListener mCallback1;
    /**
     * Bound to closeParkingAddress, and its source id 2 selects onCloseClicked in
     * _internalCallbackOnClick. mCallback1 (id 1) is bound to parkingIcon and calls onBackPressed.
     */
    private final OnClickListener mCallback2;

    /**
     * Public entry point used after inflation. mapBindings walks the root, fills a 22-element
     * array using sIncludes and sViewsWithIds, and the private constructor then unpacks it.
     */
    public FragmentParkingDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The view array has to exist before super() runs, so the work is delegated to a second
        // constructor instead of being done in this body.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    /**
     * Unpacks the mapped array into typed view fields and prepares the initial full rebind. It
     * relies on the exact slot positions produced by mapBindings for this layout, so a change to
     * the layout's slot order must be matched here.
     */
    private FragmentParkingDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 16 is the number of local observer ids (0 to 15) handled in onFieldChange. It has to
        // cover every id passed to updateRegistration and updateLiveDataRegistration, or those
        // registrations would fall outside the base class's listener table.
        super(bindingComponent, root, 16
            , (android.view.View) bindings[20]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.ImageView) bindings[2]
            , (android.view.View) bindings[18]
            , (android.view.View) bindings[16]
            , (android.view.View) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ProgressBar) bindings[11]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[21]
            );
        // Views carrying binding tags get their tags cleared once they have been captured, so the
        // tags no longer look like binding markers. Views found through sViewsWithIds are skipped
        // because they were never tagged.
        this.actions.setTag(null);
        this.closeParkingAddress.setTag(null);
        this.dotDividerOpeninghour.setTag(null);
        // The root ConstraintLayout sits at slot 0. It is kept locally, since the parent class's
        // fields do not include it.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Slot 14 holds the child binding created for the include at slot 12. Registering it as a
        // contained binding ties it to this binding's rebind cycle.
        this.actionButtonsBinding = (com.ixtatia.ris.enterprise.mymap.shared.databinding.ItemPoiActionButtonsBinding) bindings[14];
        setContainedBinding(this.actionButtonsBinding);
        this.parkingDetailContainer.setTag(null);
        this.parkingIcon.setTag(null);
        this.parkingLocationAddress.setTag(null);
        this.parkingLocationTitle.setTag(null);
        this.parkingOnstreetIcon.setTag(null);
        this.parkingSpotAvailability.setTag(null);
        this.parkingSpotAvailabilityProgress.setTag(null);
        this.parkingSpotOpen.setTag(null);
        this.routeParkingSpotDistance.setTag(null);
        this.routeParkingSpotDuration.setTag(null);
        // Stores this binding on the root view so the view can later be mapped back to it.
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        // Both listeners are created after all views are assigned. They are attached in
        // executeBindings, not here.
        mCallback2 = new OnClickListener(this, 2);
        // Must be the last step: it sets the full-rebind bit and schedules the first
        // executeBindings, which attaches the click listeners and reads every view-model member.
        // The initial all-ones value of mDirtyFlags is replaced with 0x20000 at this point.
        invalidateAll();
    }

    /**
     * Forces a complete rebind. Bit 0x20000 is part of every mask in executeBindings (0x3ffff and
     * each 0x3xxxx mask), so all branches run, and it alone guards the listener attachment.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns the mask rather than ORing into it, because 0x20000 already implies
                // every other bit. Bits 0x1 to 0x8000 stand for local ids 0 to 15, 0x10000 for a
                // new view model and 0x20000 for invalidation.
                mDirtyFlags = 0x20000L;
        }
        // The included binding is invalidated as well, so the later executeBindingsOn call pushes
        // a full update to it.
        actionButtonsBinding.invalidateAll();
        requestRebind();
    }

    /**
     * Reports true while this binding has unprocessed dirty bits or the included action-buttons
     * binding still has its own pending work.
     */
    @Override
    public boolean hasPendingBindings() {
        // The flag is read under the same lock the setters and change handlers use, so a bit set
        // on another thread is seen here.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (actionButtonsBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Generic setter used by DataBindingUtil-style callers. Only BR.viewModel is accepted, and any
     * other id returns false so the caller can tell the variable is not part of this layout.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            // The cast throws ClassCastException if the object is not a
            // StreetParkingDetailViewModel, while null passes and unbinds the views.
            setViewModel((com.ixtatia.ris.enterprise.mymap.ui.parking.StreetParkingDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Replaces the bound view model and schedules a pass that rereads every member from it. A null
     * value leaves every local in executeBindings at its default: null text and drawables, 0 for
     * colors and progress, false booleans.
     */
    @Override
    public void setViewModel(@Nullable com.ixtatia.ris.enterprise.mymap.ui.parking.StreetParkingDetailViewModel ViewModel) {
        // The field is written before the flag is set, so the next executeBindings always sees the
        // new instance when it copies mViewModel.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10000 is in every per-member mask, so each member is reread and its
            // registration is moved from the old view model's LiveData to the new one's.
            mDirtyFlags |= 0x10000L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    /**
     * LiveData registrations only deliver values with a lifecycle owner. It is passed on to the
     * included binding so that its own LiveData also follows the same owner.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        actionButtonsBinding.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Called by the base class when an observed member under a local id reports a change. The
     * id-to-handler mapping must match the ids used in executeBindings; for example, id 13 is the
     * parkingPointDetails list. Unknown ids return false and cause no rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelAvailabilityBarDrawable((androidx.lifecycle.MutableLiveData<android.graphics.drawable.Drawable>) object, fieldId);
            case 1 :
                return onChangeViewModelActionButtons((com.ixtatia.ris.enterprise.mymap.ui.items.PoiActionButtonsItem) object, fieldId);
            case 2 :
                return onChangeViewModelSpotProbabilityText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelDistance((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelDuration((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelAvailableParkingText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelIsOpenAllDay((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 8 :
                return onChangeViewModelAddress((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeViewModelIsOnStreet((com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean>) object, fieldId);
            case 10 :
                return onChangeViewModelSpotProbabilityColor((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 11 :
                return onChangeViewModelIsAvailabilityUnknown((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 12 :
                return onChangeViewModelSpotAvailabilityColor((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 13 :
                return onChangeViewModelParkingPointDetails((com.ixtatia.mbuikit.components.recyclerview.MutableLiveArrayList<com.ixtatia.ris.enterprise.shared.ui.recyclerview.MultipleRecyclerItem>) object, fieldId);
            case 14 :
                return onChangeViewModelAvailabilityCustomBarDrawable((androidx.lifecycle.MutableLiveData<android.graphics.drawable.Drawable>) object, fieldId);
            case 15 :
                return onChangeViewModelIsFreeSlotsAvailable((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        // Reached only for ids outside 0 to 15, which this binding never registers.
        return false;
    }
    /**
     * Each handler below marks its own bit only for a whole-object change (BR._all) and returns
     * true so the base class schedules a rebind. Changes to a single property id return false and
     * are ignored. This one sets 0x1, which feeds the drawableStart of parkingSpotAvailability
     * through mask 0x30001.
     */
    private boolean onChangeViewModelAvailabilityBarDrawable(androidx.lifecycle.MutableLiveData<android.graphics.drawable.Drawable> ViewModelAvailabilityBarDrawable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x2, so the next pass hands the current actionButtons item to the included binding
     * through mask 0x30002.
     */
    private boolean onChangeViewModelActionButtons(com.ixtatia.ris.enterprise.mymap.ui.items.PoiActionButtonsItem ViewModelActionButtons, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x4. That bit sits inside mask 0x30084, so a new probability text reruns the
     * open-all-day decision, which then reads the text only if the place is not open all day.
     */
    private boolean onChangeViewModelSpotProbabilityText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelSpotProbabilityText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x8, which refreshes routeParkingSpotDistance through mask 0x30008.
     */
    private boolean onChangeViewModelDistance(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelDistance, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x10, which refreshes routeParkingSpotDuration through mask 0x30010.
     */
    private boolean onChangeViewModelDuration(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelDuration, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x20, which refreshes the text of parkingSpotAvailability through mask 0x30020.
     */
    private boolean onChangeViewModelAvailableParkingText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelAvailableParkingText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x40, which refreshes parkingLocationTitle through mask 0x30040.
     */
    private boolean onChangeViewModelTitle(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x80, which reruns the choice between the fixed open-all-day string and the probability
     * text for parkingSpotOpen.
     */
    private boolean onChangeViewModelIsOpenAllDay(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsOpenAllDay, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x100, which refreshes parkingLocationAddress through mask 0x30100.
     */
    private boolean onChangeViewModelAddress(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelAddress, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x200, which recomputes the visibility of parkingOnstreetIcon through mask 0x30200.
     */
    private boolean onChangeViewModelIsOnStreet(com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean> ViewModelIsOnStreet, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x400, which updates the text color of parkingSpotOpen through mask 0x30400.
     */
    private boolean onChangeViewModelSpotProbabilityColor(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelSpotProbabilityColor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x800. Mask 0x38800 also includes it, so the shared visibility of dotDividerOpeninghour
     * and parkingSpotAvailability is recomputed.
     */
    private boolean onChangeViewModelIsAvailabilityUnknown(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsAvailabilityUnknown, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x1000, which updates the text color of parkingSpotAvailability through mask 0x31000.
     */
    private boolean onChangeViewModelSpotAvailabilityColor(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelSpotAvailabilityColor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x2000, which rebinds the parkingDetailContainer list through mask 0x32000.
     */
    private boolean onChangeViewModelParkingPointDetails(com.ixtatia.mbuikit.components.recyclerview.MutableLiveArrayList<com.ixtatia.ris.enterprise.shared.ui.recyclerview.MultipleRecyclerItem> ViewModelParkingPointDetails, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x4000, which swaps the progress drawable of the availability bar through mask 0x34000.
     */
    private boolean onChangeViewModelAvailabilityCustomBarDrawable(androidx.lifecycle.MutableLiveData<android.graphics.drawable.Drawable> ViewModelAvailabilityCustomBarDrawable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x8000. The bit is in 0x38000 (progress bar visibility) and in 0x38800 (the combined
     * unknown-or-free check), so a single change can update three views.
     */
    private boolean onChangeViewModelIsFreeSlotsAvailable(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsFreeSlotsAvailable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Applies the pending changes in three phases: read the view-model values selected by the
     * dirty mask, derive the conditional values, then write only to views whose mask matched. Bits
     * above 0x20000 are added to the local copy during the pass to record which branch a condition
     * took. For example, 0x400000 means "not open all day", and it makes the spotProbabilityText
     * block below run.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is copied and cleared in one locked step. A change handler that fires while the
        // views are being written then sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isAvailabilityUnknownOrFreeSlotsAvailable = false;
        java.lang.Boolean isFreeSlotsAvailableGet = null;
        java.util.ArrayList<com.ixtatia.ris.enterprise.shared.ui.recyclerview.MultipleRecyclerItem> parkingPointDetailsGet = null;
        int visibilityDotDividerOpeninghourJavaLangObjectNullVisibilityGoneVisibilityVisible = 0;
        java.lang.String viewModelTitleGet = null;
        int viewModelSpotProbabilityColorGet = 0;
        android.graphics.drawable.Drawable viewModelAvailabilityBarDrawableGet = null;
        int viewModelSpotAvailabilityColorGet = 0;
        int viewModelParkingVacancyPercentage = 0;
        java.lang.String viewModelAvailableParkingTextGet = null;
        java.lang.Boolean viewModelIsOpenAllDayGet = null;
        // mViewModel is read once, so every read in this pass comes from the same instance even if
        // setViewModel runs concurrently.
        com.ixtatia.ris.enterprise.mymap.ui.parking.StreetParkingDetailViewModel viewModel = mViewModel;
        java.lang.String viewModelAddressGet = null;
        boolean booleanIsFreeSlotsAvailableViewModelJavaLangBooleanFalseIsFreeSlotsAvailableGet = false;
        java.lang.String viewModelDurationGet = null;
        java.lang.String viewModelSpotProbabilityTextGet = null;
        com.ixtatia.mbuikit.components.recyclerview.MutableLiveArrayList<com.ixtatia.ris.enterprise.shared.ui.recyclerview.MultipleRecyclerItem> viewModelParkingPointDetails = null;
        android.graphics.drawable.Drawable viewModelAvailabilityCustomBarDrawableGet = null;
        com.ixtatia.ris.enterprise.mymap.ui.items.PoiActionButtonsItem viewModelActionButtons = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsAvailabilityUnknown = null;
        java.lang.Boolean viewModelIsAvailabilityUnknownGet = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsFreeSlotsAvailable = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelSpotProbabilityColor = null;
        com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean> viewModelIsOnStreet = null;
        java.lang.Boolean viewModelIsOnStreetGet = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsOpenAllDay = null;
        androidx.lifecycle.MutableLiveData<android.graphics.drawable.Drawable> viewModelAvailabilityBarDrawable = null;
        java.lang.String viewModelDistanceGet = null;
        androidx.lifecycle.MutableLiveData<android.graphics.drawable.Drawable> viewModelAvailabilityCustomBarDrawable = null;
        boolean booleanIsAvailabilityUnknownViewModelJavaLangBooleanFalseIsAvailabilityUnknownGet = false;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelSpotAvailabilityColor = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTitle = null;
        int isVisibleParkingSpotAvailabilityProgressJavaLangObjectNullViewVISIBLEViewINVISIBLE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelAvailableParkingText = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelSpotProbabilityText = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelDistance = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelDuration = null;
        java.lang.String viewModelSpotProbabilityTextJavaLangStringViewModel0R0StringMystar_charging_station_open_whole_day_text = null;
        boolean booleanIsOnStreetViewModelJavaLangBooleanFalseIsOnStreetGet = false;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelAddress = null;
        boolean booleanIsOpenAllDayViewModelJavaLangBooleanFalseIsOpenAllDayGet = false;

        // 0x3ffff covers the sixteen member bits plus the view-model and invalidation bits. If
        // none is set, no member is reread; only the branch-driven blocks further down can still
        // run.
        if ((dirtyFlags & 0x3ffffL) != 0) {


            if ((dirtyFlags & 0x30001L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.availabilityBarDrawable
                        viewModelAvailabilityBarDrawable = viewModel.getAvailabilityBarDrawable();
                    }
                    // Re-points observer id 0 at the current LiveData, or clears it when the view
                    // model or member is null. This keeps change notifications tied to the object
                    // that is actually being shown.
                    updateLiveDataRegistration(0, viewModelAvailabilityBarDrawable);


                    if (viewModelAvailabilityBarDrawable != null) {
                        // read viewModel.availabilityBarDrawable.get()
                        viewModelAvailabilityBarDrawableGet = viewModelAvailabilityBarDrawable.getValue();
                    }
            }
            if ((dirtyFlags & 0x30002L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.actionButtons
                        viewModelActionButtons = viewModel.getActionButtons();
                    }
                    // actionButtons is an observable item, not LiveData, so it uses the plain
                    // registration path under id 1.
                    updateRegistration(1, viewModelActionButtons);
            }
            if ((dirtyFlags & 0x30008L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.distance
                        viewModelDistance = viewModel.getDistance();
                    }
                    updateLiveDataRegistration(3, viewModelDistance);


                    if (viewModelDistance != null) {
                        // read viewModel.distance.get()
                        viewModelDistanceGet = viewModelDistance.getValue();
                    }
            }
            if ((dirtyFlags & 0x30010L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.duration
                        viewModelDuration = viewModel.getDuration();
                    }
                    updateLiveDataRegistration(4, viewModelDuration);


                    if (viewModelDuration != null) {
                        // read viewModel.duration.get()
                        viewModelDurationGet = viewModelDuration.getValue();
                    }
            }
            if ((dirtyFlags & 0x30020L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.availableParkingText
                        viewModelAvailableParkingText = viewModel.getAvailableParkingText();
                    }
                    updateLiveDataRegistration(5, viewModelAvailableParkingText);


                    if (viewModelAvailableParkingText != null) {
                        // read viewModel.availableParkingText.get()
                        viewModelAvailableParkingTextGet = viewModelAvailableParkingText.getValue();
                    }
            }
            if ((dirtyFlags & 0x30040L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle = viewModel.getTitle();
                    }
                    updateLiveDataRegistration(6, viewModelTitle);


                    if (viewModelTitle != null) {
                        // read viewModel.title.get()
                        viewModelTitleGet = viewModelTitle.getValue();
                    }
            }
            // 0x84 combines isOpenAllDay (0x80) and spotProbabilityText (0x4). Either change must
            // redo this decision, because the text shown for parkingSpotOpen depends on both.
            if ((dirtyFlags & 0x30084L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isOpenAllDay
                        viewModelIsOpenAllDay = viewModel.isOpenAllDay();
                    }
                    updateLiveDataRegistration(7, viewModelIsOpenAllDay);


                    if (viewModelIsOpenAllDay != null) {
                        // read viewModel.isOpenAllDay.get()
                        viewModelIsOpenAllDayGet = viewModelIsOpenAllDay.getValue();
                    }


                    // read safeUnbox(viewModel.isOpenAllDay.get())
                    booleanIsOpenAllDayViewModelJavaLangBooleanFalseIsOpenAllDayGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsOpenAllDayGet);
                // Records the branch. 0x800000 means open all day, so the probability text is not
                // needed. 0x400000 means not open all day, and the block guarded by 0x400000 then
                // reads and observes spotProbabilityText. A null Boolean unboxes to false and
                // takes the 0x400000 path.
                if((dirtyFlags & 0x30084L) != 0) {
                    if(booleanIsOpenAllDayViewModelJavaLangBooleanFalseIsOpenAllDayGet) {
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x400000L;
                    }
                }
            }
            if ((dirtyFlags & 0x30100L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.address
                        viewModelAddress = viewModel.getAddress();
                    }
                    updateLiveDataRegistration(8, viewModelAddress);


                    if (viewModelAddress != null) {
                        // read viewModel.address.get()
                        viewModelAddressGet = viewModelAddress.getValue();
                    }
            }
            if ((dirtyFlags & 0x30200L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isOnStreet
                        viewModelIsOnStreet = viewModel.isOnStreet();
                    }
                    updateLiveDataRegistration(9, viewModelIsOnStreet);


                    if (viewModelIsOnStreet != null) {
                        // read viewModel.isOnStreet.get()
                        viewModelIsOnStreetGet = viewModelIsOnStreet.getValue();
                    }


                    // read safeUnbox(viewModel.isOnStreet.get())
                    booleanIsOnStreetViewModelJavaLangBooleanFalseIsOnStreetGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsOnStreetGet);
            }
            if ((dirtyFlags & 0x30400L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.spotProbabilityColor
                        viewModelSpotProbabilityColor = viewModel.getSpotProbabilityColor();
                    }
                    updateLiveDataRegistration(10, viewModelSpotProbabilityColor);


                    if (viewModelSpotProbabilityColor != null) {
                        // read safeUnbox(viewModel.spotProbabilityColor.get())
                        viewModelSpotProbabilityColorGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelSpotProbabilityColor.getValue());
                    }
            }
            // parkingVacancyPercentage is a plain getter with no registration, so it is only
            // refreshed on a new view model or a full invalidation, never by a LiveData change.
            if ((dirtyFlags & 0x30000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.parkingVacancyPercentage
                        viewModelParkingVacancyPercentage = viewModel.getParkingVacancyPercentage();
                    }
            }
            // 0x38800 fires on isAvailabilityUnknown (0x800) or isFreeSlotsAvailable (0x8000),
            // because both feed the combined visibility computed further down.
            if ((dirtyFlags & 0x38800L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isAvailabilityUnknown
                        viewModelIsAvailabilityUnknown = viewModel.isAvailabilityUnknown();
                    }
                    updateLiveDataRegistration(11, viewModelIsAvailabilityUnknown);


                    if (viewModelIsAvailabilityUnknown != null) {
                        // read viewModel.isAvailabilityUnknown.get()
                        viewModelIsAvailabilityUnknownGet = viewModelIsAvailabilityUnknown.getValue();
                    }


                    // read safeUnbox(viewModel.isAvailabilityUnknown.get())
                    booleanIsAvailabilityUnknownViewModelJavaLangBooleanFalseIsAvailabilityUnknownGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsAvailabilityUnknownGet);
                // 0x80000 means availability is unknown, which forces the result to true without
                // looking at free slots. 0x40000 means known, and the block guarded by 0x40000
                // then makes sure the free-slots value is loaded.
                if((dirtyFlags & 0x38800L) != 0) {
                    if(booleanIsAvailabilityUnknownViewModelJavaLangBooleanFalseIsAvailabilityUnknownGet) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }
            }
            if ((dirtyFlags & 0x31000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.spotAvailabilityColor
                        viewModelSpotAvailabilityColor = viewModel.getSpotAvailabilityColor();
                    }
                    updateLiveDataRegistration(12, viewModelSpotAvailabilityColor);


                    if (viewModelSpotAvailabilityColor != null) {
                        // read safeUnbox(viewModel.spotAvailabilityColor.get())
                        viewModelSpotAvailabilityColorGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelSpotAvailabilityColor.getValue());
                    }
            }
            if ((dirtyFlags & 0x32000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.parkingPointDetails
                        viewModelParkingPointDetails = viewModel.getParkingPointDetails();
                    }
                    updateLiveDataRegistration(13, viewModelParkingPointDetails);


                    if (viewModelParkingPointDetails != null) {
                        // read viewModel.parkingPointDetails.get()
                        parkingPointDetailsGet = viewModelParkingPointDetails.getValue();
                    }
            }
            if ((dirtyFlags & 0x34000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.availabilityCustomBarDrawable
                        viewModelAvailabilityCustomBarDrawable = viewModel.getAvailabilityCustomBarDrawable();
                    }
                    updateLiveDataRegistration(14, viewModelAvailabilityCustomBarDrawable);


                    if (viewModelAvailabilityCustomBarDrawable != null) {
                        // read viewModel.availabilityCustomBarDrawable.get()
                        viewModelAvailabilityCustomBarDrawableGet = viewModelAvailabilityCustomBarDrawable.getValue();
                    }
            }
            // Runs only when free slots, the view model or invalidation is dirty. Its boolean
            // drives the progress bar, and it also serves the combined check whenever this block
            // runs.
            if ((dirtyFlags & 0x38000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isFreeSlotsAvailable
                        viewModelIsFreeSlotsAvailable = viewModel.isFreeSlotsAvailable();
                    }
                    updateLiveDataRegistration(15, viewModelIsFreeSlotsAvailable);


                    if (viewModelIsFreeSlotsAvailable != null) {
                        // read viewModel.isFreeSlotsAvailable.get()
                        isFreeSlotsAvailableGet = viewModelIsFreeSlotsAvailable.getValue();
                    }


                    // read safeUnbox(viewModel.isFreeSlotsAvailable.get())
                    booleanIsFreeSlotsAvailableViewModelJavaLangBooleanFalseIsFreeSlotsAvailableGet = androidx.databinding.ViewDataBinding.safeUnbox(isFreeSlotsAvailableGet);
                if((dirtyFlags & 0x38000L) != 0) {
                    if(booleanIsFreeSlotsAvailableViewModelJavaLangBooleanFalseIsFreeSlotsAvailableGet) {
                            dirtyFlags |= 0x2000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000L;
                    }
                }

                    // read safeUnbox(viewModel.isFreeSlotsAvailable.get()) ? View.VISIBLE : View.INVISIBLE
                    isVisibleParkingSpotAvailabilityProgressJavaLangObjectNullViewVISIBLEViewINVISIBLE = ((booleanIsFreeSlotsAvailableViewModelJavaLangBooleanFalseIsFreeSlotsAvailableGet) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            }
        }
        // Only reached on the "not open all day" branch. While the place is open all day,
        // spotProbabilityText is neither read nor observed.
        if ((dirtyFlags & 0x400000L) != 0) {

                if (viewModel != null) {
                    // read viewModel.spotProbabilityText
                    viewModelSpotProbabilityText = viewModel.getSpotProbabilityText();
                }
                updateLiveDataRegistration(2, viewModelSpotProbabilityText);


                if (viewModelSpotProbabilityText != null) {
                    // read viewModel.spotProbabilityText.get()
                    viewModelSpotProbabilityTextGet = viewModelSpotProbabilityText.getValue();
                }
        }
        // Covers the case where only isAvailabilityUnknown changed. If just bit 0x800 is set, the
        // block at the 0x38000 check is skipped and the free-slots boolean would stay false.
        // Reading it here lets unknown=false with freeSlots=true still give true below.
        if ((dirtyFlags & 0x40000L) != 0) {

                if (viewModel != null) {
                    // read viewModel.isFreeSlotsAvailable
                    viewModelIsFreeSlotsAvailable = viewModel.isFreeSlotsAvailable();
                }
                updateLiveDataRegistration(15, viewModelIsFreeSlotsAvailable);


                if (viewModelIsFreeSlotsAvailable != null) {
                    // read viewModel.isFreeSlotsAvailable.get()
                    isFreeSlotsAvailableGet = viewModelIsFreeSlotsAvailable.getValue();
                }


                // read safeUnbox(viewModel.isFreeSlotsAvailable.get())
                booleanIsFreeSlotsAvailableViewModelJavaLangBooleanFalseIsFreeSlotsAvailableGet = androidx.databinding.ViewDataBinding.safeUnbox(isFreeSlotsAvailableGet);
            if((dirtyFlags & 0x38000L) != 0) {
                if(booleanIsFreeSlotsAvailableViewModelJavaLangBooleanFalseIsFreeSlotsAvailableGet) {
                        dirtyFlags |= 0x2000000L;
                }
                else {
                        dirtyFlags |= 0x1000000L;
                }
            }
        }
        // Combined check: availability unknown OR free slots available. For example, unknown=false
        // and freeSlots=true gives true, which maps to GONE. Both values false gives VISIBLE.
        if ((dirtyFlags & 0x38800L) != 0) {

                // read safeUnbox(viewModel.isAvailabilityUnknown.get()) ? true : safeUnbox(viewModel.isFreeSlotsAvailable.get())
                isAvailabilityUnknownOrFreeSlotsAvailable = booleanIsAvailabilityUnknownViewModelJavaLangBooleanFalseIsAvailabilityUnknownGet ? true : booleanIsFreeSlotsAvailableViewModelJavaLangBooleanFalseIsFreeSlotsAvailableGet;
            if((dirtyFlags & 0x38800L) != 0) {
                if(isAvailabilityUnknownOrFreeSlotsAvailable) {
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x100000L;
                }
            }

                // read isAvailabilityUnknownOrFreeSlotsAvailable ? View.GONE : View.VISIBLE
                visibilityDotDividerOpeninghourJavaLangObjectNullVisibilityGoneVisibilityVisible = ((isAvailabilityUnknownOrFreeSlotsAvailable) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Open all day shows a fixed string resource from parkingSpotOpen's resources, and
        // otherwise the current probability text, which is null when no view model or LiveData is
        // present.
        if ((dirtyFlags & 0x30084L) != 0) {

                // read safeUnbox(viewModel.isOpenAllDay.get()) ? @string/mystar_charging_station_open_whole_day_text : viewModel.spotProbabilityText.get()
                viewModelSpotProbabilityTextJavaLangStringViewModel0R0StringMystar_charging_station_open_whole_day_text = ((booleanIsOpenAllDayViewModelJavaLangBooleanFalseIsOpenAllDayGet) ? (parkingSpotOpen.getResources().getString(com.ixtatia.ris.enterprise.mymap.R.string.mystar_charging_station_open_whole_day_text)) : (viewModelSpotProbabilityTextGet));
        }

        // Listeners are attached only on a full invalidation (0x20000), which the constructor
        // always triggers. A later setViewModel does not need to reattach them, because the
        // callback reads mViewModel when the click happens.
        if ((dirtyFlags & 0x20000L) != 0) {

            this.closeParkingAddress.setOnClickListener(mCallback2);
            this.parkingIcon.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x38800L) != 0) {

            // Both views share one visibility value, so the dot divider and the availability text
            // appear and disappear together.
            this.dotDividerOpeninghour.setVisibility(visibilityDotDividerOpeninghourJavaLangObjectNullVisibilityGoneVisibilityVisible);
            this.parkingSpotAvailability.setVisibility(visibilityDotDividerOpeninghourJavaLangObjectNullVisibilityGoneVisibilityVisible);
        }
        // The item is handed to the included binding before executeBindingsOn runs at the end, so
        // the child applies it in this same pass.
        if ((dirtyFlags & 0x30002L) != 0) {

            this.actionButtonsBinding.setItem(viewModelActionButtons);
        }
        if ((dirtyFlags & 0x32000L) != 0) {

            // A null or missing list is passed through as null, and the third argument is always
            // null here.
            com.ixtatia.ris.enterprise.mymap.recyclerview.Bindings.bindItemsToListAdapter(this.parkingDetailContainer, parkingPointDetailsGet, null);
        }
        if ((dirtyFlags & 0x30100L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.parkingLocationAddress, viewModelAddressGet);
        }
        if ((dirtyFlags & 0x30040L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.parkingLocationTitle, viewModelTitleGet);
        }
        if ((dirtyFlags & 0x30200L) != 0) {

            // The unboxed on-street flag (false when null) is turned into a visibility value by
            // the library's conversion helper.
            this.parkingOnstreetIcon.setVisibility(com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt.convertBooleanToVisibility(booleanIsOnStreetViewModelJavaLangBooleanFalseIsOnStreetGet));
        }
        if ((dirtyFlags & 0x30001L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableStart(this.parkingSpotAvailability, viewModelAvailabilityBarDrawableGet);
        }
        if ((dirtyFlags & 0x30020L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.parkingSpotAvailability, viewModelAvailableParkingTextGet);
        }
        if ((dirtyFlags & 0x31000L) != 0) {

            this.parkingSpotAvailability.setTextColor(viewModelSpotAvailabilityColorGet);
        }
        // Mask 0x30000 is only the view-model and invalidation bits, because the percentage has no
        // observer of its own.
        if ((dirtyFlags & 0x30000L) != 0) {

            this.parkingSpotAvailabilityProgress.setProgress(viewModelParkingVacancyPercentage);
        }
        if ((dirtyFlags & 0x34000L) != 0) {

            this.parkingSpotAvailabilityProgress.setProgressDrawable(viewModelAvailabilityCustomBarDrawableGet);
        }
        if ((dirtyFlags & 0x38000L) != 0) {

            this.parkingSpotAvailabilityProgress.setVisibility(isVisibleParkingSpotAvailabilityProgressJavaLangObjectNullViewVISIBLEViewINVISIBLE);
        }
        if ((dirtyFlags & 0x30084L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.parkingSpotOpen, viewModelSpotProbabilityTextJavaLangStringViewModel0R0StringMystar_charging_station_open_whole_day_text);
        }
        if ((dirtyFlags & 0x30400L) != 0) {

            this.parkingSpotOpen.setTextColor(viewModelSpotProbabilityColorGet);
        }
        if ((dirtyFlags & 0x30008L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.routeParkingSpotDistance, viewModelDistanceGet);
        }
        if ((dirtyFlags & 0x30010L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.routeParkingSpotDuration, viewModelDurationGet);
        }
        // Runs any pending bindings of the included action-buttons row after this layout's own
        // views are updated.
        executeBindingsOn(actionButtonsBinding);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View view) {
        // Handles clicks from both listeners. The view model is read at click time, and the click
        // is dropped when no view model is bound.
        boolean viewModelNonNull = false;
        com.ixtatia.ris.enterprise.mymap.ui.parking.StreetParkingDetailViewModel viewModel = mViewModel;

        switch(sourceId) {
            // Source id 2 comes from mCallback2, which is attached to closeParkingAddress, and
            // calls onCloseClicked.
            case 2: {
                viewModelNonNull = viewModel != null;
                if (viewModelNonNull) {
                    viewModel.onCloseClicked();
                }
                break;
            }
            // Source id 1 comes from mCallback1, which is attached to parkingIcon, and calls
            // onBackPressed. Any other id falls through the switch with no effect.
            case 1: {
                viewModelNonNull = viewModel != null;
                if (viewModelNonNull) {
                    viewModel.onBackPressed();
                }
                break;
            }
        }
    }
}
