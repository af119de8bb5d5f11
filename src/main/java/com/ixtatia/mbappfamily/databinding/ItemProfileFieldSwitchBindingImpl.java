/*
 * Keeps a profile toggle row and its ProfileFieldSwitchItem in step in both directions. setModel
 * and the change callbacks only set dirty bits and request a rebind. executeBindings later reads
 * the model's title and its checked ObservableBoolean and pushes them to the text view and the
 * switch. A toggle by the user comes back through checkedChangedCallback into
 * _internalCallbackOnCheckedChanged, which hands the new state to model.onCheckedChanged. Two
 * observable slots are tracked: slot 0 is the model and slot 1 is its checked field.
 */
package com.ixtatia.mbappfamily.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.mbappfamily.BR;

/**
 * Binds a ProfileFieldSwitchItem to its title and switch. Dirty bits: 0x1 means the model was replaced or notified
 * BR._all, 0x2 means its checked ObservableBoolean changed, and 0x4 means one-time setup after invalidateAll.
 */
public class ItemProfileFieldSwitchBindingImpl extends ItemProfileFieldSwitchBinding implements com.ixtatia.mbappfamily.generated.callback.CheckedChangedListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts and no id-only views, so mapBindings maps only the three views that
        // the layout binds.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Built once in the constructor with source id 1 and reused for every model, because the
     * callback reads mModel only when the switch is toggled.
     */
    @NonNull
    private final com.branovex.mbuidesignkit.interoperability.widgets.MBBaseAbstractCompoundButton.CheckedChangedListener checkedChangedCallback;

    public ItemProfileFieldSwitchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the number of mapped views: the root row at index 0, the title at 1 and the switch
        // at 2, as the constructor reads them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemProfileFieldSwitchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 local fields, matching slot 0 (the model) and slot 1 (model.checked) in onFieldChange.
        super(bindingComponent, root, 2
            , (com.branovex.mbuidesignkit.interoperability.widgets.switches.MBSwitch) bindings[2]
            , (com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody1TextView) bindings[1]
            );
        // The tags served only to locate the views during mapping and are cleared afterwards.
        this.itemSwitch.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvTitle.setTag(null);
        // Stores this binding on the root, so a later bind on the same view returns this instance.
        setRootTag(root);
        // listeners
        this.checkedChangedCallback = new com.ixtatia.mbappfamily.generated.callback.CheckedChangedListener(this, 1);
        // Ensures that the first executeBindings sets the title, the checked state and the
        // listener even before a model arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR: pending bits are replaced by the setup bit, which every mask
                // in executeBindings includes, so everything is rebound.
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
        // An unknown id returns false, so callers setting variables generically can tell the
        // layout has no such variable.
        boolean variableSet = true;
        if (BR.model == variableId) {
            setModel((com.ixtatia.mbappfamily.profile.items.ProfileFieldSwitchItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.ixtatia.mbappfamily.profile.items.ProfileFieldSwitchItem Model) {
        // Moves slot 0 to the new model and drops the old one; a null model just clears the slot.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding's model property hear of the change before the rebind runs.
        notifyPropertyChanged(BR.model);
        // Only schedules the work; executeBindings runs later, or at once through
        // executePendingBindings.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning true tells ViewDataBinding that the change matters and a rebind should be
        // requested.
        switch (localFieldId) {
            case 0 :
                return onChangeModel((com.ixtatia.mbappfamily.profile.items.ProfileFieldSwitchItem) object, fieldId);
            case 1 :
                return onChangeModelChecked((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(com.ixtatia.mbappfamily.profile.items.ProfileFieldSwitchItem Model, int fieldId) {
        // Only a whole-object notification counts; a change reported for a single named property
        // of the item returns false and is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelChecked(androidx.databinding.ObservableBoolean ModelChecked, int fieldId) {
        // A whole-object change from checked sets only bit 0x2, so the title (mask 0x5) is not
        // read again.
        if (fieldId == BR._all) {
            synchronized(this) {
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
            // Bits are taken and cleared under the lock, so changes that arrive during this pass
            // are kept for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean modelCheckedGet = false;
        com.ixtatia.mbappfamily.profile.items.ProfileFieldSwitchItem model = mModel;
        java.lang.String modelTitle = null;
        androidx.databinding.ObservableBoolean modelChecked = null;

        if ((dirtyFlags & 0x7L) != 0) {
                    // Example: with only 0x2 dirty (checked toggled), checked is read again and
                    // re-registered, but the 0x5 test below fails and the title is left alone.
                    modelChecked = model != null ? model.getChecked() : null;
                    // Re-registering on each pass moves slot 1 to whichever checked object the
                    // current model holds, or clears it when the model is null.
                    updateRegistration(1, modelChecked);
                    // A null model or a null checked field shows the switch off.
                    modelCheckedGet = modelChecked != null ? modelChecked.get() : false;
            if ((dirtyFlags & 0x5L) != 0) {
                if (model != null) {
                    modelTitle = model.getTitle();
                }
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Any dirty bit reaches here, so a new model, a checked change or the setup pass each
            // update the switch.
            com.branovex.mbuidesignkit.interoperability.widgets.WidgetBindingsKt.setChecked(this.itemSwitch, modelCheckedGet);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Attached only in the setup pass: the callback looks up the model when toggled, so it
            // never needs swapping.
            com.branovex.mbuidesignkit.interoperability.widgets.WidgetBindingsKt.setOnCheckedChange(this.itemSwitch, this.checkedChangedCallback);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // With a null model, the title is set to null, which empties the text.
            this.tvTitle.setText(modelTitle);
        }
    }
    @Override
    public final void _internalCallbackOnCheckedChanged(int sourceId , boolean isChecked) {
        // Reads the model current at toggle time; if none is set, the toggle is dropped.
        com.ixtatia.mbappfamily.profile.items.ProfileFieldSwitchItem model = mModel;
        if (model != null) {
            model.onCheckedChanged(isChecked);
        }
    }
    /**
     * Starts with every bit set, until the constructor's invalidateAll narrows it to 0x4.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): model.checked
        flag 2 (0x3L): null
    flag mapping end*/
}
