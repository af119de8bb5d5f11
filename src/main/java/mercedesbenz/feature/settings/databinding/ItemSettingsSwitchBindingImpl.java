/*
 * Binds one settings row (a title, a progress spinner and a switch) to a SwitchSettingsItem model
 * and passes switch toggles back to it. setModel and change notices from the model or its three
 * ObservableBoolean fields set bits in mDirtyFlags and request a rebind. executeBindings later
 * takes and clears those bits under the lock and refreshes only the views whose bits are set. The
 * model sits in local field slot 0, and its checked, enabled and progressing observables sit in
 * slots 1 to 3, re-registered on each pass that reads them. The checked-change listener is
 * attached only on a full invalidation, which the constructor triggers.
 */
package mercedesbenz.feature.settings.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import mercedesbenz.feature.settings.BR;
import mercedesbenz.feature.settings.R;

public class ItemSettingsSwitchBindingImpl extends ItemSettingsSwitchBinding implements mercedesbenz.feature.settings.generated.callback.CheckedChangedListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the barrier is looked up by id, at slot 4 of the bindings array; the other indexed
        // views are found through their binding tags, which the constructor clears afterwards.
        sViewsWithIds.put(R.id.barrier_end, 4);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final com.branovex.mbuidesignkit.interoperability.widgets.MBBaseAbstractCompoundButton.CheckedChangedListener mCallback1;

    public ItemSettingsSwitchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 5 covers the root plus four views, and the array indices match the casts in
        // the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemSettingsSwitchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observable registration slots, matching the four cases handled in
        // onFieldChange.
        super(bindingComponent, root, 4
            , (androidx.constraintlayout.widget.Barrier) bindings[4]
            , (com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody1TextView) bindings[1]
            , (com.branovex.mbuidesignkit.interoperability.widgets.loadingindicators.MBSpinner) bindings[3]
            , (com.branovex.mbuidesignkit.interoperability.widgets.switches.MBSwitch) bindings[2]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvTitle.setTag(null);
        this.vSpinner.setTag(null);
        this.vSwitch.setTag(null);
        setRootTag(root);
        // The callback must exist before invalidateAll, because the resulting executeBindings
        // attaches it to the switch.
        mCallback1 = new mercedesbenz.feature.settings.generated.callback.CheckedChangedListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 is flag 4. Every mask in executeBindings includes it (for example 0x10
                // & 0x13 != 0), so all views refresh and the listener is attached on the next
                // pass.
                mDirtyFlags = 0x10L;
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
        // Returns false for any variable id other than model, so the caller can tell that the
        // variable is not used by this layout.
        boolean variableSet = true;
        if (BR.model == variableId) {
            setModel((mercedesbenz.feature.settings.items.SwitchSettingsItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable mercedesbenz.feature.settings.items.SwitchSettingsItem Model) {
        // Registers the new model in slot 0 so its notices reach onFieldChange; this replaces the
        // registration of any earlier model.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            // Flag 0 alone marks everything stale, because each of the four masks in
            // executeBindings includes 0x1.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration. An unknown slot returns false,
        // and no rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeModel((mercedesbenz.feature.settings.items.SwitchSettingsItem) object, fieldId);
            case 1 :
                return onChangeModelChecked((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeModelEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeModelProgressing((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(mercedesbenz.feature.settings.items.SwitchSettingsItem Model, int fieldId) {
        // Only a whole-object notice (BR._all) marks the model dirty; notices naming a single
        // property return false and are ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelChecked(androidx.databinding.ObservableBoolean ModelChecked, int fieldId) {
        // An ObservableBoolean reports its change as BR._all, which sets flag 1 so the switch's
        // checked state is refreshed.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelEnabled(androidx.databinding.ObservableBoolean ModelEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelProgressing(androidx.databinding.ObservableBoolean ModelProgressing, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and then zeroing under the lock means a change that arrives during this pass
            // sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        mercedesbenz.feature.settings.items.SwitchSettingsItem Model = mModel;
        // These defaults apply when the model or a field is null: the title is cleared, the switch
        // is unchecked and disabled, and the spinner gets false.
        boolean ModelIsChecked = false;
        java.lang.String ModelTitle = null;
        androidx.databinding.ObservableBoolean ModelChecked = null;
        boolean ModelIsEnabled = false;
        androidx.databinding.ObservableBoolean ModelEnabled = null;
        boolean ModelIsProgressing = false;
        androidx.databinding.ObservableBoolean ModelProgressing = null;

        // 0x11 means the model was replaced or everything was invalidated.
        if ((dirtyFlags & 0x11L) != 0) {



                if (Model != null) {
                    // read Model.title
                    ModelTitle = Model.getTitle();
                }
        }
        if ((dirtyFlags & 0x13L) != 0) {

                if (Model != null) {
                    // read Model.checked
                    ModelChecked = Model.getChecked();
                }
                // Re-registering with whatever was just read moves the listener when the model
                // swaps its observable; passing null drops the old registration.
                updateRegistration(1, ModelChecked);


                if (ModelChecked != null) {
                    // read Model.checked.get()
                    ModelIsChecked = ModelChecked.get();
                }
        }
        // 0x15 means the model, its enabled field, or everything changed.
        if ((dirtyFlags & 0x15L) != 0) {

                if (Model != null) {
                    // read Model.enabled
                    ModelEnabled = Model.getEnabled();
                }
                updateRegistration(2, ModelEnabled);


                if (ModelEnabled != null) {
                    // read Model.enabled.get()
                    ModelIsEnabled = ModelEnabled.get();
                }
        }
        // 0x19 means the model, its progressing field, or everything changed.
        if ((dirtyFlags & 0x19L) != 0) {

                if (Model != null) {
                    // read Model.progressing
                    ModelProgressing = Model.getProgressing();
                }
                updateRegistration(3, ModelProgressing);


                if (ModelProgressing != null) {
                    // read Model.progressing.get()
                    ModelIsProgressing = ModelProgressing.get();
                }
        }
        if ((dirtyFlags & 0x11L) != 0) {

            this.tvTitle.setText(ModelTitle);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            this.vSpinner.setVisibility(com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt.convertBooleanToVisibility(ModelIsProgressing));
        }
        if ((dirtyFlags & 0x13L) != 0) {

            com.branovex.mbuidesignkit.interoperability.widgets.WidgetBindingsKt.setChecked(this.vSwitch, ModelIsChecked);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            this.vSwitch.setEnabled(ModelIsEnabled);
        }
        // Runs only on a full invalidation, so replacing the model does not attach the listener
        // again.
        if ((dirtyFlags & 0x10L) != 0) {

            com.branovex.mbuidesignkit.interoperability.widgets.WidgetBindingsKt.setOnCheckedChange(this.vSwitch, mCallback1);
        }
    }
    @Override
    public final void _internalCallbackOnCheckedChanged(int sourceId , boolean callbackArg_0) {
        // localize variables for thread safety
        // Model != null
        boolean modelJavaLangObjectNull = false;
        // Model
        mercedesbenz.feature.settings.items.SwitchSettingsItem Model = mModel;



        // mModel is read once into a local, so a setModel running at the same time cannot null it
        // between the check and the call.
        modelJavaLangObjectNull = (Model) != (null);
        if (modelJavaLangObjectNull) {




            // Only the model is told here. The switch shown state is refreshed from model.checked
            // on a later rebind, after that observable notifies.
            Model.onStateChanged(callbackArg_0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): model.checked
        flag 2 (0x4L): model.enabled
        flag 3 (0x8L): model.progressing
        flag 4 (0x10L): null
    flag mapping end*/
}
