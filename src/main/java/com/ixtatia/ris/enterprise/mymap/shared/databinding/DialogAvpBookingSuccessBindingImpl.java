/*
 * Concrete binding for the booking success dialog. It maps the layout's views into an eight-slot
 * array, passes them to the base class, and routes both button clicks through one handler keyed by
 * a source id. Listeners are attached only in an executeBindings pass that sees flag 0x2, and each
 * click reads mViewModel at that moment, so a new view model needs no reattachment. Dirty flags
 * are read and cleared under the object's monitor, and no observable field is tracked.
 */
package com.ixtatia.ris.enterprise.mymap.shared.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.ris.enterprise.mymap.shared.BR;
import com.ixtatia.ris.enterprise.mymap.shared.R;

public class DialogAvpBookingSuccessBindingImpl extends DialogAvpBookingSuccessBinding implements com.ixtatia.ris.enterprise.mymap.shared.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.textview_booking_title, 3);
        sViewsWithIds.put(R.id.divider_title, 4);
        sViewsWithIds.put(R.id.textview_booking_message, 5);
        sViewsWithIds.put(R.id.divider_btn_close, 6);
        sViewsWithIds.put(R.id.divider_btn_avp_next, 7);
    }
    // views
    @NonNull
    private final com.ixtatia.mbuikit.widgets.layouts.MBElevatedConstraintLayout mboundView0;
    // listeners
    private final View.OnClickListener mCallback17;
    /**
     * mCallback17 carries source id 1 and leads to onCloseClicked; this listener carries id 2 and
     * leads to onShowBookingClicked.
     */
    private final View.OnClickListener mCallback18;

    public DialogAvpBookingSuccessBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root, the two buttons and the five id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private DialogAvpBookingSuccessBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no Observable is watched. Slot 2 becomes btnAvpNext, slot
        // 1 becomes btnClose, and the other slots follow the id map above.
        super(bindingComponent, root, 0
            , (com.ixtatia.mbuikit.widgets.buttons.MBSecondaryTextButton) bindings[2]
            , (com.ixtatia.mbuikit.widgets.buttons.MBSecondaryTextButton) bindings[1]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the binding tags the buttons carried from the layout.
        this.btnAvpNext.setTag(null);
        this.btnClose.setTag(null);
        this.mboundView0 = (com.ixtatia.mbuikit.widgets.layouts.MBElevatedConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback17 = new com.ixtatia.ris.enterprise.mymap.shared.generated.callback.OnClickListener(this, 1);
        // Source ids 1 and 2 must match the cases in _internalCallbackOnClick.
        mCallback18 = new com.ixtatia.ris.enterprise.mymap.shared.generated.callback.OnClickListener(this, 2);
        // Must run after both listeners exist, because it sets flag 0x2 and the pass that flag
        // triggers attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 1 (0x2) covers the bindings that do not depend on the view model, here the
                // two click listeners.
                mDirtyFlags = 0x2L;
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
        // Only viewModel is recognised; any other id returns false.
        if (BR.viewModel == variableId) {
            setViewModel((com.ixtatia.ris.enterprise.mymap.features.parking.AvpBookingSuccessViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.ixtatia.ris.enterprise.mymap.features.parking.AvpBookingSuccessViewModel ViewModel) {
        // Stores the view model first, then sets flag 0x1, announces the viewModel property to
        // observers and schedules a rebind.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags under the lock means flags set while binding runs are
            // kept for the next pass rather than lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixtatia.ris.enterprise.mymap.features.parking.AvpBookingSuccessViewModel viewModel = mViewModel;
        // After construction the flags are 0x2, so the listeners are attached. A later
        // setViewModel leaves only 0x1, 0x1 & 0x2 is 0, and the listeners stay as they were.
        if ((dirtyFlags & 0x2L) != 0) {
            this.btnAvpNext.setOnClickListener(mCallback18);
            this.btnClose.setOnClickListener(mCallback17);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId identifies the listener that received the click: 1 for btnClose, 2 for
        // btnAvpNext.
        switch(sourceId) {
            case 1: {
                // read the view model once for thread safety
                com.ixtatia.ris.enterprise.mymap.features.parking.AvpBookingSuccessViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;

                // If no view model is set, a click on btnClose does nothing.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onCloseClicked();
                }
                break;
            }
            case 2: {
                // read the view model once for thread safety
                boolean viewModelJavaLangObjectNull = false;
                com.ixtatia.ris.enterprise.mymap.features.parking.AvpBookingSuccessViewModel viewModel = mViewModel;

                // If no view model is set, a click on btnAvpNext does nothing.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onShowBookingClicked();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
