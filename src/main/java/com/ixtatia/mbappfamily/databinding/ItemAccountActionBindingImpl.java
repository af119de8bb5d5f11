/*
 * Binds an account action list item to an AccountActionItem. The item's title becomes the button
 * text, an ObservableBoolean from the item enables or disables the button, and clicks call the
 * item's onActionClicked. The item is observed at slot 0 and its enabled flag at slot 1; their
 * callbacks set dirty bits 0x1 and 0x2, while invalidateAll uses 0x4. executeBindings re-reads the
 * enabled state on any bit but reads the title only when the item changed or everything was
 * invalidated.
 */
package com.ixtatia.mbappfamily.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtatia.mbappfamily.BR;
import com.ixtatia.mbappfamily.generated.callback.OnClickListener;
import com.branovex.mbuidesignkit.interoperability.widgets.WidgetBindingsKt;

public class ItemAccountActionBindingImpl extends ItemAccountActionBinding implements com.ixtatia.mbappfamily.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * All bits stay set until the constructor's invalidateAll replaces them with 0x4.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback85;

    public ItemAccountActionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the root at 0 and the action button at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemAccountActionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 gives observer slots for the item (0) and its enabled flag (1).
        super(bindingComponent, root, 2
            , (com.branovex.mbuidesignkit.interoperability.widgets.buttons.MBPrimaryButton) bindings[1]
            );
        this.btnAction.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback85 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 passes both the 0x5 and the 0x7 masks, so the title, the enabled state and
                // the listener are all set on the first pass.
                mDirtyFlags = 0x4L;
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
        if (BR.model == variableId) {
            setModel((com.ixtatia.mbappfamily.accountlinkage.detail.items.AccountActionItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.ixtatia.mbappfamily.accountlinkage.detail.items.AccountActionItem Model) {
        // Registering before storing moves observation from the previous item to the new one; a
        // null item removes it.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the item itself and slot 1 is its enabled flag; the registrations are
                // made in setModel and executeBindings.
                return onChangeModel((com.ixtatia.mbappfamily.accountlinkage.detail.items.AccountActionItem) object, fieldId);
            case 1 :
                return onChangeModelActionEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(com.ixtatia.mbappfamily.accountlinkage.detail.items.AccountActionItem Model, int fieldId) {
        // Only whole-object notifications (BR._all) mark the item dirty; any other property id
        // returns false and schedules nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelActionEnabled(androidx.databinding.ObservableBoolean ModelActionEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // 0x2 leads only to the enabled state being read again.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and zeroing the flags under the lock keeps changes made during binding for a
            // later pass.
            mDirtyFlags = 0;
        }
        java.lang.String modelActionTitle = null;
        com.ixtatia.mbappfamily.accountlinkage.detail.items.AccountActionItem model = mModel;
        boolean modelActionEnabledGet = false;
        androidx.databinding.ObservableBoolean modelActionEnabled = null;

        if ((dirtyFlags & 0x7L) != 0) {


            // For example, a change to the enabled flag alone (0x2) gives 0x2 & 0x5 = 0, so the
            // title is not read; 0x1 or 0x4 pass the mask.
            if ((dirtyFlags & 0x5L) != 0) {
                if (model != null) {
                    // read model.getActionTitle()
                    modelActionTitle = model.getActionTitle();
                }
            }

                if (model != null) {
                    // read model.getActionEnabled()
                    modelActionEnabled = model.getActionEnabled();
                }
                // Slot 1 is registered again on each pass, so observation follows the flag of
                // whichever item is current.
                updateRegistration(1, modelActionEnabled);


                // With a null item or flag the button is disabled.
                if (modelActionEnabled != null) {
                    // read model.getActionEnabled().get()
                    modelActionEnabledGet = modelActionEnabled.get();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.btnAction.setEnabled(modelActionEnabledGet);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The listener never changes, so it is attached only on a full invalidation.
            WidgetBindingsKt.setButtonClickListener(this.btnAction, mCallback85);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // This runs only under the 0x5 mask; a null item sets null text.
            this.btnAction.setText(modelActionTitle);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View view) {
        // localize variables for thread safety
        com.ixtatia.mbappfamily.accountlinkage.detail.items.AccountActionItem model = mModel;
        boolean modelJavaLangObjectNull = false;



        // With a null item the click is dropped.
        modelJavaLangObjectNull = (model) != (null);
        if (modelJavaLangObjectNull) {



            model.onActionClicked();
        }
    }
}
