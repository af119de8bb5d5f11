/*
 * Keeps the real-time parking views in step with a RealTimeParkingViewModel. setViewModel and
 * LiveData changes set bits in mDirtyFlags and request a rebind. executeBindings then takes and
 * clears those bits under the lock and rewrites only the views whose masks they hit. The included
 * action-buttons binding is invalidated, given the lifecycle owner, fed its item and executed
 * together with this one. A click on the icon view goes through mCallback1 back to the view model.
 */
package com.ixtatia.ris.enterprise.mymap.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.ris.enterprise.mymap.BR;
import com.ixtatia.ris.enterprise.mymap.generated.callback.OnClickListener;
import com.ixtatia.ris.enterprise.mymap.shared.R;

/**
 * Binds the real-time parking page to a RealTimeParkingViewModel, in the form of FragmentParkingDetailBindingImpl: the
 * observed values title, parkingSlotText, address, duration and distance are local field ids 0 to 4 (dirty bits 0x1 to
 * 0x10); bit 0x20 marks a new view model and 0x40 a full invalidate. Slot 7, the actions container, includes
 * item_poi_action_buttons, whose binding lands in slot 9.
 */
public class FragmentRealtimeParkingDetailBindingImpl extends FragmentRealtimeParkingDetailBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The size 10 must match the count passed to mapBindings in the constructor, or slots 8
        // and 9 would have nowhere to go.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(7,
            new String[] {"item_poi_action_buttons"},
            new int[] {9},
            new int[] {R.layout.item_poi_action_buttons});
        // Only divider_shadow is looked up by id, into slot 8. The other slots are filled from the
        // views marked for binding in the layout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.ixtatia.ris.enterprise.mymap.R.id.divider_shadow, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.LinearLayout mboundView7;
    @NonNull
    private final com.ixtatia.ris.enterprise.mymap.shared.databinding.ItemPoiActionButtonsBinding actionButtonsBinding;
    // listeners
    private final OnClickListener mCallback1;

    public FragmentRealtimeParkingDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and returns an array indexed by slot, which the
        // private constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentRealtimeParkingDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of observed local fields, one for each LiveData value; bindings[8] is
        // the divider passed to the parent.
        super(bindingComponent, root, 5
            , (android.view.View) bindings[8]
            );
        // Each bound view's tag is reset to null after lookup, so view tags are free again once
        // binding is set up.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.actionButtonsBinding = (com.ixtatia.ris.enterprise.mymap.shared.databinding.ItemPoiActionButtonsBinding) bindings[9];
        // Makes the included binding part of this one, so its rebinds are driven from this
        // binding's executeBindings.
        setContainedBinding(this.actionButtonsBinding);
        setRootTag(root);
        // Source id 1 is handed back to _internalCallbackOnClick, which does not inspect it
        // because there is only one callback.
        mCallback1 = new OnClickListener(this, 1);
        // Marks everything dirty so the first pass sets every text, the click listener and the
        // action item. This runs after the field initializer, so the all-ones starting value is
        // replaced.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x40 alone satisfies every mask tested in
                // executeBindings, since 0x61, 0x62, 0x64, 0x68, 0x70 and 0x60 all include it.
                mDirtyFlags = 0x40L;
        }
        // The include is invalidated as well, so a full refresh also reaches the action buttons.
        actionButtonsBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own pending bits answer first; otherwise the include's pending state decides.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return actionButtonsBinding.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel variable is known. Any other id returns false, so the caller learns
        // it was not set.
        if (BR.viewModel == variableId) {
            // The cast throws ClassCastException if a non-null object of another type is passed
            // for viewModel.
            setViewModel((com.ixtatia.ris.enterprise.mymap.ui.parking.RealTimeParkingViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.ixtatia.ris.enterprise.mymap.ui.parking.RealTimeParkingViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x20 lies in every mask from 0x61 to 0x70 and in 0x60, so a new model re-reads all
            // five LiveData and the action item. It does not reset the click listener, which needs
            // 0x40.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passing the owner down lets the LiveData inside the include be observed with the same
        // lifecycle.
        actionButtonsBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each of the five LiveData values marks its own bit (0x1 << localFieldId).
        if (localFieldId >= 0 && localFieldId < 5 && fieldId == BR._all) {
            synchronized(this) {
                    // For example, a change to address (localFieldId 2) sets 1 << 2 = 0x4. Only
                    // the 0x64 mask tests that bit, so only mboundView4 is rewritten.
                    mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags under one lock means a change arriving during the pass
            // sets fresh bits and leads to another rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixtatia.ris.enterprise.mymap.ui.parking.RealTimeParkingViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTitle = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelParkingSlotText = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelAddress = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelDuration = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelDistance = null;
        com.ixtatia.ris.enterprise.mymap.ui.items.PoiActionButtonsItem viewModelActionButtons = null;

        // Each mask joins a field's own bit with 0x20 and 0x40. For example, 0x61 = 0x40 | 0x20 |
        // 0x1, so the title is re-read on a full invalidate, on a new model or when its own
        // LiveData changes.
        if ((dirtyFlags & 0x61L) != 0) {
                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                }
                // Called even when viewModelTitle is null, so switching to a null model drops the
                // observer on the old LiveData.
                updateLiveDataRegistration(0, viewModelTitle);
        }
        if ((dirtyFlags & 0x62L) != 0) {
                if (viewModel != null) {
                    // read viewModel.parkingSlotText
                    viewModelParkingSlotText = viewModel.getParkingSlotText();
                }
                updateLiveDataRegistration(1, viewModelParkingSlotText);
        }
        if ((dirtyFlags & 0x64L) != 0) {
                if (viewModel != null) {
                    // read viewModel.address
                    viewModelAddress = viewModel.getAddress();
                }
                updateLiveDataRegistration(2, viewModelAddress);
        }
        if ((dirtyFlags & 0x68L) != 0) {
                if (viewModel != null) {
                    // read viewModel.duration
                    viewModelDuration = viewModel.getDuration();
                }
                updateLiveDataRegistration(3, viewModelDuration);
        }
        if ((dirtyFlags & 0x70L) != 0) {
                if (viewModel != null) {
                    // read viewModel.distance
                    viewModelDistance = viewModel.getDistance();
                }
                updateLiveDataRegistration(4, viewModelDistance);
        }
        // actionButtons is a plain value with no observer, so only a new model or a full
        // invalidate refreshes it.
        if ((dirtyFlags & 0x60L) != 0) {
                if (viewModel != null) {
                    // read viewModel.actionButtons
                    viewModelActionButtons = viewModel.getActionButtons();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x40L) != 0) {
            // Set only on a full invalidate. The callback reads mViewModel at click time, so a new
            // model needs no new listener.
            this.mboundView1.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            // A null LiveData and a null value both end as null text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelTitle != null ? viewModelTitle.getValue() : null);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelParkingSlotText != null ? viewModelParkingSlotText.getValue() : null);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelAddress != null ? viewModelAddress.getValue() : null);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelDuration != null ? viewModelDuration.getValue() : null);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, viewModelDistance != null ? viewModelDistance.getValue() : null);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            // Passing null here, when there is no model, hands the include a null item.
            this.actionButtonsBinding.setItem(viewModelActionButtons);
        }
        // Runs the include's pending bindings in the same pass, after setItem, so the action
        // buttons see the new item at once.
        executeBindingsOn(actionButtonsBinding);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View view) {
        // The close icon: back to the map, the place no longer selected.
        com.ixtatia.ris.enterprise.mymap.ui.parking.RealTimeParkingViewModel viewModel = mViewModel;
        // A click while no view model is set does nothing.
        if (viewModel != null) {
            viewModel.onBackPress();
        }
    }

    /**
     * Starting value only; the constructor's invalidateAll replaces it with 0x40.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
