/*
 * Binds one CommunicationPreferenceItem to a row's checkbox, title and value text, and carries
 * checkbox changes back to the item. The item itself is observed in slot 0 and its checked
 * ObservableBoolean in slot 1. Notifications from either slot, as well as setModel, set bits in a
 * shared dirty mask under the instance lock and request a rebind. executeBindings takes and clears
 * that mask, re-reads what the bits call for and updates the views. The checkbox reports back
 * twice: an inverse binding listener writes model.checked, and a change listener calls the item's
 * onCheckedChanged.
 */
package mercedesbenz.feature.digitalextras.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import mercedesbenz.feature.digitalextras.BR;
import mercedesbenz.feature.digitalextras.generated.callback.CheckedChangedListener;
import mercedesbenz.feature.digitalextras.serviceactivation.wizard.screens.communicationpreferences.item.CommunicationPreferenceItem;

public class ItemCommunicationPreferenceBindingImpl extends ItemCommunicationPreferenceBinding implements CheckedChangedListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // With no id table, all four views (indices 0 to 3) are found through their binding tags.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody1TextView mboundView3;
    // listeners
    @Nullable
    private final com.branovex.mbuidesignkit.interoperability.widgets.MBBaseAbstractCompoundButton.CheckedChangedListener mCallback29;
    /**
     * Two-way path: reads the widget's checked state and stores it in model.checked. The
     * ObservableBoolean then notifies slot 1, setting 0x2 and scheduling a pass that writes the
     * value back to the checkbox.
     */
    @NonNull
    private InverseBindingListener checkboxcheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.checked.get()
            //         is model.checked.set((boolean) callbackArg_0)
            boolean callbackArg_0 = com.branovex.mbuidesignkit.interoperability.widgets.WidgetBindingsKt.getChecked(checkbox);
            // localize variables for thread safety
            CommunicationPreferenceItem model = mModel;
            // model.checked
            androidx.databinding.ObservableBoolean modelChecked = null;
            // A null item, or an item with a null checked field, drops the widget state without
            // writing anything.
            if (model != null) {


                // model.checked
                modelChecked = model.getChecked();

                if (modelChecked != null) {
                    // read model.checked.set((boolean) callbackArg_0)
                    modelChecked.set(callbackArg_0);
                }
            }
        }
    };

    public ItemCommunicationPreferenceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four views are mapped, indices 0 to 3. The 2 passed to the base constructor reserves
        // observable slot 0 for the item and slot 1 for model.checked.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemCommunicationPreferenceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (com.branovex.mbuidesignkit.interoperability.widgets.checkboxes.MBCheckBox) bindings[1]
            , (com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody1TextView) bindings[2]
            );
        this.checkbox.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody1TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback29 = new CheckedChangedListener(this, 1);
        // Replaces the all-ones starting mask with 0x4, the full-pass bit, which all three masks
        // in executeBindings include. The first pass therefore reads every value and installs the
        // checkbox listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
            setModel((mercedesbenz.feature.digitalextras.serviceactivation.wizard.screens.communicationpreferences.item.CommunicationPreferenceItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(@Nullable mercedesbenz.feature.digitalextras.serviceactivation.wizard.screens.communicationpreferences.item.CommunicationPreferenceItem Model) {
        // Registering in slot 0 before storing the item moves observation from the previous item
        // to this one; null clears it. Bit 0x1 then makes the next pass re-read title, value and
        // checked.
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
        // Slot 0 sets 0x1 and slot 1 sets 0x2; any other slot is ignored and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeModel((mercedesbenz.feature.digitalextras.serviceactivation.wizard.screens.communicationpreferences.item.CommunicationPreferenceItem) object, fieldId);
            case 1 :
                return onChangeModelChecked((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object notification (BR._all) marks the item dirty. A notification for a single
     * property id returns false and triggers no rebind.
     */
    private boolean onChangeModel(mercedesbenz.feature.digitalextras.serviceactivation.wizard.screens.communicationpreferences.item.CommunicationPreferenceItem Model, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * ObservableBoolean changes arrive as BR._all, so toggling checked sets 0x2.
     */
    private boolean onChangeModelChecked(androidx.databinding.ObservableBoolean ModelChecked, int fieldId) {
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
        // The mask is taken and cleared under the lock, so changes that arrive during this pass
        // set new bits and lead to a later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelValue = null;
        mercedesbenz.feature.digitalextras.serviceactivation.wizard.screens.communicationpreferences.item.CommunicationPreferenceItem model = mModel;
        boolean modelCheckedGet = false;
        java.lang.String modelTitle = null;
        androidx.databinding.ObservableBoolean modelChecked = null;

        // Example: toggling checked sets 0x2. Since 0x2 & 0x7 is non-zero, checked is re-read and
        // re-registered, but 0x2 & 0x5 is zero, so title and value are skipped. Registration runs
        // on every matching pass so that slot 1 follows the current item's checked field.
        if ((dirtyFlags & 0x7L) != 0) {
            if (model != null) {
                // read model.checked
                modelChecked = model.getChecked();
            }
            updateRegistration(1, modelChecked);

            // With no checked field, the box binds as unchecked.
            if (modelChecked != null) {
                // read model.checked.get()
                modelCheckedGet = modelChecked.get();
            }
            // Title and value are read only when bit 0x1 (item changed) or 0x4 (full pass) is set.
            // They have no observation slot of their own.
            if ((dirtyFlags & 0x5L) != 0 && model != null) {
                // read model?.value
                modelValue = model.getValue();
                // read model?.title
                modelTitle = model.getTitle();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // api target 1

            com.branovex.mbuidesignkit.interoperability.widgets.WidgetBindingsKt.setChecked(this.checkbox, modelCheckedGet);
        }
        // Listeners go on only during a full pass, so setModel alone never reinstalls them.
        if ((dirtyFlags & 0x4L) != 0) {
            // api target 1

            com.branovex.mbuidesignkit.interoperability.widgets.WidgetBindingsKt.setCheckedListener(this.checkbox, checkboxcheckedAttrChanged);
            com.branovex.mbuidesignkit.interoperability.widgets.WidgetBindingsKt.setOnCheckedChange(this.checkbox, mCallback29);
        }
        // A null item sets both texts to null.
        if ((dirtyFlags & 0x5L) != 0) {
            // api target 1

            this.mboundView3.setText(modelValue);
            this.tvTitle.setText(modelTitle);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnCheckedChanged(int sourceId , boolean callbackArg_0) {
        // localize variables for thread safety
        // model
        mercedesbenz.feature.digitalextras.serviceactivation.wizard.screens.communicationpreferences.item.CommunicationPreferenceItem model = mModel;


        // model != null
        boolean modelJavaLangObjectNull = false;



        // The item is copied to a local first, so a concurrent setModel cannot null it between the
        // check and the call. With no item, the change is dropped; otherwise callbackArg_0, the
        // new checked state, goes to onCheckedChanged.
        modelJavaLangObjectNull = (model) != (null);
        if (modelJavaLangObjectNull) {


            model.onCheckedChanged(callbackArg_0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): model.checked
        flag 2 (0x4L): null
    flag mapping end*/
}
