/*
 * Pushes a ForceToasAgreementsViewModel's LiveData values into the agreements screen's views: the
 * save and logout buttons, the bottom spinner, the recycler and the mandatory-hint text. Inputs
 * mark what changed by setting bits in mDirtyFlags, which is guarded by synchronized(this).
 * setModel sets the model bit, and the LiveData change callbacks routed through onFieldChange set
 * one bit per observed field; each then requests a rebind. executeBindings takes and clears the
 * mask, rereads only the affected values and updates only the views that depend on them. Clicks on
 * save and logout come back through _internalCallbackOnClick and are forwarded to the model when
 * one is set.
 */
package mercedesbenz.feature.legal.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.branovex.mbuidesignkit.interoperability.widgets.buttons.MBPrimaryButton;
import com.branovex.mbuidesignkit.interoperability.widgets.buttons.MBSecondaryButton;
import com.branovex.mbuidesignkit.interoperability.widgets.loadingindicators.MBSpinner;
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody1TextView;
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBCaptionTextView;
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBHeadline4SerifTextView;

import mercedesbenz.feature.legal.BR;
import mercedesbenz.feature.legal.R;

public class FragmentForceToasAgreementsBindingImpl extends FragmentForceToasAgreementsBinding implements mercedesbenz.feature.legal.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression get array slots 6 to 10. The bound views
        // use slots 0 to 5.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cardView, 6);
        sViewsWithIds.put(R.id.info_icon, 7);
        sViewsWithIds.put(R.id.info_text, 8);
        sViewsWithIds.put(R.id.mercedes_me_id_title, 9);
        sViewsWithIds.put(R.id.divider_recycler, 10);
    }
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;

    public FragmentForceToasAgreementsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's view tree and fills an 11-slot array. The slots match those
        // registered in sViewsWithIds plus the bound views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentForceToasAgreementsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observed LiveData slots, which are local field ids 0 to 3 in
        // onFieldChange. Slot 0 is the root scroll view, 1 the recycler, 2 the spinner, 3 the
        // mandatory text, 4 save and 5 logout.
        super(bindingComponent, root, 4
            , (MBSecondaryButton) bindings[5]
            , (MBPrimaryButton) bindings[4]
            , (CardView) bindings[6]
            , (View) bindings[10]
            , (AppCompatImageView) bindings[7]
            , (MBBody1TextView) bindings[8]
            , (MBHeadline4SerifTextView) bindings[9]
            , (MBSpinner) bindings[2]
            , (RecyclerView) bindings[1]
            , (MBCaptionTextView) bindings[3]
            );
        // Clears the tags on the bound views once mapBindings has used them to locate these views.
        this.btnLogout.setTag(null);
        this.btnSave.setTag(null);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.progressBottom.setTag(null);
        this.recycler.setTag(null);
        this.tvMandatory.setTag(null);
        // Stores this binding on the root view, so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // listeners
        mCallback4 = new mercedesbenz.feature.legal.generated.callback.OnClickListener(this, 1);
        mCallback5 = new mercedesbenz.feature.legal.generated.callback.OnClickListener(this, 2);
        // Sets the initial-binding bit, so the first executeBindings also installs the click
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of OR-ing, which drops the all-ones starting value. Every view
                // mask tested in executeBindings includes 0x20, so this still refreshes every
                // view.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports true while any bit is set, including a bit set between a change and the next
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // BR.model is the only variable id recognised. Any other id returns false and leaves the
        // binding untouched.
        if (BR.model == variableId) {
            setModel((mercedesbenz.feature.legal.tou.force.toas.ForceToasAgreementsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x10 is part of every model-derived mask, so all values are reread and each LiveData
     * registration moves to the new model's objects. With a null model, the text becomes null and
     * the booleans become false.
     */
    public void setModel(@Nullable mercedesbenz.feature.legal.tou.force.toas.ForceToasAgreementsViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    /**
     * localFieldId matches the slot used in updateLiveDataRegistration: 0 is saveButtonEnabled, 1
     * is items, 2 is loadingAgreements and 3 is loadingButton. Returning true tells the base class
     * that a bit was set and a rebind is needed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModelSaveButtonEnabled((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeModelItems((com.branovex.mbuidesignkit.interoperability.components.recyclerview.MutableLiveArrayList<com.branovex.mbuidesignkit.interoperability.components.recyclerview.MBBaseRecyclerItem>) object, fieldId);
            case 2 :
                return onChangeModelLoadingAgreements((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeModelLoadingButton((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelSaveButtonEnabled(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ModelSaveButtonEnabled, int fieldId) {
        // Only BR._all marks the field dirty. Any other fieldId returns false and sets no bit.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelItems(com.branovex.mbuidesignkit.interoperability.components.recyclerview.MutableLiveArrayList<com.branovex.mbuidesignkit.interoperability.components.recyclerview.MBBaseRecyclerItem> ModelItems, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelLoadingAgreements(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ModelLoadingAgreements, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelLoadingButton(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ModelLoadingButton, int fieldId) {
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
        // Copies the mask and clears it under the lock. A change that arrives during this pass
        // sets fresh bits for another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelRequiredHintText = null;
        boolean modelGetLoadingAgreementsGetValue = false;
        java.lang.Boolean modelLoadingButtonBoole = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> modelLoadingAgreements = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> modelSaveButtonEnabledBoole = null;
        java.lang.Boolean modelSaveButtonEnabledValue = null;
        com.branovex.mbuidesignkit.interoperability.components.recyclerview.MutableLiveArrayList<com.branovex.mbuidesignkit.interoperability.components.recyclerview.MBBaseRecyclerItem> modelItems = null;
        boolean modelSaveButtonEnabled = false;
        mercedesbenz.feature.legal.tou.force.toas.ForceToasAgreementsViewModel model = mModel;
        java.lang.Boolean modelGetLoadingAgreementsGetValueJava = null;
        boolean notModelLoadingButton = false;
        boolean modelLoadingButton1 = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> modelLoadingButton = null;

        // 0x3f covers the six input bits 0 to 5. Bits 0x40 and 0x80 are only derived further down
        // in this method.
        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x30 means the model changed or this is the initial binding. requiredHintText is a
            // plain getter with no observer, so it is refreshed only in those cases.
            if ((dirtyFlags & 0x30L) != 0) {
                    if (model != null) {
                        // read model.requiredHintText
                        modelRequiredHintText = model.getRequiredHintText();
                    }
            }
            if ((dirtyFlags & 0x32L) != 0) {
                    if (model != null) {
                        // read model.items
                        modelItems = model.getItems();
                    }
                    // Moves the slot-1 observer to the current items object, or drops it when
                    // modelItems is null.
                    updateLiveDataRegistration(1, modelItems);

                    // The value read here is discarded. setItems below receives the list object
                    // itself.
                    if (modelItems != null) {
                        // read model.items.getValue()
                        modelItems.getValue();
                    }
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    if (model != null) {
                        // read model.loadingAgreements
                        modelLoadingAgreements = model.getLoadingAgreements();
                    }
                    updateLiveDataRegistration(2, modelLoadingAgreements);


                    if (modelLoadingAgreements != null) {
                        // read model.loadingAgreements.getValue()
                        modelGetLoadingAgreementsGetValueJava = modelLoadingAgreements.getValue();
                    }
                    // safeUnbox turns a null value into false, so an unset loadingAgreements
                    // counts as not loading.
                    modelGetLoadingAgreementsGetValue = androidx.databinding.ViewDataBinding.safeUnbox(modelGetLoadingAgreementsGetValueJava);
            }
            // 0x39 covers saveButtonEnabled (0x1), loadingButton (0x8), model (0x10) and the
            // initial binding (0x20). The save button's enabled state depends on both LiveData
            // values.
            if ((dirtyFlags & 0x39L) != 0) {

                    if (model != null) {
                        // read model.loadingButton
                        modelLoadingButton = model.getLoadingButton();
                    }
                    updateLiveDataRegistration(3, modelLoadingButton);


                    if (modelLoadingButton != null) {
                        // read model.loadingButton.getValue()
                        modelLoadingButtonBoole = modelLoadingButton.getValue();
                    }
                    modelLoadingButton1 = androidx.databinding.ViewDataBinding.safeUnbox(modelLoadingButtonBoole);


                    // read !model.loadingButton.getValue()
                    notModelLoadingButton = !modelLoadingButton1;
                if((dirtyFlags & 0x39L) != 0) {
                    if(notModelLoadingButton) {
                            // 0x80 marks that loadingButton is false, so saveButtonEnabled must be
                            // read. 0x40 marks that it is true, so that read is skipped. For
                            // example, loadingButton true sets 0x40 and btnSave is disabled
                            // without consulting saveButtonEnabled.
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
            }
        // saveButtonEnabled is read, and its slot-0 registration updated, only on the not-loading
        // branch.
        if ((dirtyFlags & 0x80L) != 0) {

                if (model != null) {
                    // read model.saveButtonEnabled
                    modelSaveButtonEnabledBoole = model.getSaveButtonEnabled();
                }
                updateLiveDataRegistration(0, modelSaveButtonEnabledBoole);


                if (modelSaveButtonEnabledBoole != null) {
                    // read model.saveButtonEnabled.getValue()
                    modelSaveButtonEnabledValue = modelSaveButtonEnabledBoole.getValue();
                }
                modelSaveButtonEnabled = androidx.databinding.ViewDataBinding.safeUnbox(modelSaveButtonEnabledValue);
        }
        }
        // With loadingButton null, safeUnbox gives false, so notModelLoadingButton is true and
        // btnSave takes saveButtonEnabled's value. With loadingButton true, btnSave is forced to
        // false.
        if ((dirtyFlags & 0x39L) != 0) {

                // read (!model.loadingButton.getValue()) ? model.saveButtonEnabled.getValue() : false
                modelSaveButtonEnabled = ((notModelLoadingButton) ? (modelSaveButtonEnabled) : (false));
        }
            // 0x38 leaves out the saveButtonEnabled bit, so the logout button reacts only to
            // loadingButton, a model change or the initial binding.
            if ((dirtyFlags & 0x38L) != 0) {

                this.btnLogout.setEnabled(notModelLoadingButton);
            }
        // Listeners are installed only on the initial binding. The callback fields are final, so
        // they never need replacing.
        if ((dirtyFlags & 0x20L) != 0) {

            com.branovex.mbuidesignkit.interoperability.widgets.WidgetBindingsKt.setButtonClickListener(this.btnLogout, mCallback5);
            com.branovex.mbuidesignkit.interoperability.widgets.WidgetBindingsKt.setButtonClickListener(this.btnSave, mCallback4);
        }
        if ((dirtyFlags & 0x39L) != 0) {

            this.btnSave.setEnabled(modelSaveButtonEnabled);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // The visibility comes from loadingAgreements, with null treated as false by the
            // safeUnbox above.
            this.progressBottom.setVisibility(com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt.convertBooleanToVisibility(modelGetLoadingAgreementsGetValue));
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // Receives null when there is no model or the model has no items object.
            com.branovex.mbuidesignkit.interoperability.utils.bindings.RecyclerViewBindingsKt.setItems(this.recycler, modelItems);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // Receives null when no model is set.
            this.tvMandatory.setText(modelRequiredHintText);
        }
    }
    /**
     * Reads mModel once into a local, so a concurrent setModel cannot null it between the check
     * and the call. Clicks made while no model is set are ignored.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // model
                mercedesbenz.feature.legal.tou.force.toas.ForceToasAgreementsViewModel model = mModel;
                // model != null
                boolean modelJavaLangObjectNull = false;



                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {



                    model.onSaveClicked();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // model
                mercedesbenz.feature.legal.tou.force.toas.ForceToasAgreementsViewModel model = mModel;
                // model != null
                boolean modelJavaLangObjectNull = false;



                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {



                    model.onLogoutClicked();
                }
                break;
            }
        }
    }
    /**
     * Each callback is created once in the constructor and identifies its button by the source id
     * passed there.
     */
    private final View.OnClickListener mCallback4;
    private final View.OnClickListener mCallback5;
    /**
     * Starts as all ones, but invalidateAll in the constructor overwrites it with 0x20. The bit
     * meanings are listed in the mapping below.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.saveButtonEnabled
        flag 1 (0x2L): model.items
        flag 2 (0x4L): model.loadingAgreements
        flag 3 (0x8L): model.loadingButton
        flag 4 (0x10L): model
        flag 5 (0x20L): initial binding
        flag 6 (0x40L): model.loadingButton.getValue() is true
        flag 7 (0x80L): model.loadingButton.getValue() is false
    flag mapping end*/
}
