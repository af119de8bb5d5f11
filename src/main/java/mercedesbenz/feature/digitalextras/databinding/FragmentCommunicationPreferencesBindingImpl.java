/*
 * Binds the communication-preferences layout to its view model. The description text comes from a
 * plain getter, the loading spinner's visibility follows a Boolean LiveData, and the RecyclerView
 * is fed from a list LiveData. Clicks on the info icon are forwarded to the model. setModel,
 * invalidateAll and the two LiveData observers record changes as bits in mDirtyFlags.
 * executeBindings then reads and clears those bits under a lock and updates only the views whose
 * mask overlaps them. Bit 0x8 marks a full rebind and is the only bit that attaches the click
 * listener.
 */
package mercedesbenz.feature.digitalextras.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import mercedesbenz.feature.digitalextras.BR;
import mercedesbenz.feature.digitalextras.R;

public class FragmentCommunicationPreferencesBindingImpl extends FragmentCommunicationPreferencesBinding implements mercedesbenz.feature.digitalextras.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have ids but no expressions: mapBindings puts the two dividers in slots 5 and
        // 6. Slots 0 to 4 hold the root, description, info icon, list and spinner, as the
        // constructor's casts show.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.divider_1, 5);
        sViewsWithIds.put(R.id.divider_2, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Single click wrapper with source id 1, created in the constructor; clicks on the info icon
     * come back through _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    public FragmentCommunicationPreferencesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven view slots are collected from the inflated tree before the private constructor
        // casts them to their widget types.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private FragmentCommunicationPreferencesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields: the loading and items LiveData that
        // onFieldChange handles as ids 0 and 1.
        super(bindingComponent, root, 2
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (com.branovex.mbuidesignkit.interoperability.widgets.loadingindicators.MBSpinner) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody1TextView) bindings[1]
            );
        // Each bound view was found through its layout tag, which is reset to null once the
        // reference is held.
        this.icInfo.setTag(null);
        this.loadingSpinner.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.rcCommunicationItems.setTag(null);
        this.tvDescription.setTag(null);
        // Associates this binding with the root view, so the binding can later be found from that
        // view.
        setRootTag(root);
        // listeners
        mCallback3 = new mercedesbenz.feature.digitalextras.generated.callback.OnClickListener(this, 1);
        // Replaces the all-ones initial value of mDirtyFlags with 0x8 and requests the first bind.
        // Every mask in executeBindings includes 0x8, so the first pass sets every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x8 is kept. It overlaps 0xd, 0xe, 0xc and 0x8, so one pass refreshes
                // the spinner, list, description and click listener.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit counts as pending, including a change that was recorded but has not been
        // executed yet.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only the model variable belongs to this layout; any other id returns false and changes
        // nothing.
        boolean variableSet = true;
        if (mercedesbenz.feature.digitalextras.BR.model == variableId) {
            setModel((mercedesbenz.feature.digitalextras.serviceactivation.wizard.screens.communicationpreferences.CommunicationPreferencesViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable mercedesbenz.feature.digitalextras.serviceactivation.wizard.screens.communicationpreferences.CommunicationPreferencesViewModel Model) {
        // The field is written before the flag so that the rebind reads the new model. Bit 0x4
        // overlaps 0xd, 0xe and 0xc but not 0x8, so a new model refreshes every data view without
        // re-attaching the click listener.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(mercedesbenz.feature.digitalextras.BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration: 0 for loading, 1 for
        // items. Returning true tells the base class that a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeModelLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeModelItems((com.branovex.mbuidesignkit.interoperability.components.recyclerview.MutableLiveArrayList<mercedesbenz.feature.digitalextras.serviceactivation.wizard.screens.communicationpreferences.item.CommunicationPreferenceItem>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> Model, int fieldId) {
        // LiveData observers report BR._all, so each value change sets bit 0x1. For flags 0x1,
        // only 0x1 & 0xd is nonzero, while 0x1 & 0xe and 0x1 & 0xc are 0, so only the spinner is
        // refreshed.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelItems(com.branovex.mbuidesignkit.interoperability.components.recyclerview.MutableLiveArrayList<mercedesbenz.feature.digitalextras.serviceactivation.wizard.screens.communicationpreferences.item.CommunicationPreferenceItem> Model, int fieldId) {
        // Bit 0x2 falls only inside the 0xe mask, so a list change rebinds the RecyclerView alone.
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
            // Copying and clearing happen in one locked step, so a change that arrives while the
            // views are being set leaves new bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelDescriptionText = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> modelLoading = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxModelLoading = false;
        com.branovex.mbuidesignkit.interoperability.components.recyclerview.MutableLiveArrayList<mercedesbenz.feature.digitalextras.serviceactivation.wizard.screens.communicationpreferences.item.CommunicationPreferenceItem> modelItems = null;
        mercedesbenz.feature.digitalextras.serviceactivation.wizard.screens.communicationpreferences.CommunicationPreferencesViewModel Model = mModel;


        // 0xd covers loading (0x1), a replaced model (0x4) and a full rebind (0x8).
        if ((dirtyFlags & 0xdL) != 0) {



                if (Model != null) {
                    // read model.loading
                    modelLoading = Model.getLoading();
                }
                // Registering with a null LiveData drops the observer held at slot 0, so replacing
                // or clearing the model stops updates from the old LiveData. A missing model,
                // LiveData or value unboxes to false.
                updateLiveDataRegistration(0, modelLoading);


                // read androidx.databinding.ViewDataBinding.safeUnbox(model.loading.getValue())
                androidxDatabindingViewDataBindingSafeUnboxModelLoading = androidx.databinding.ViewDataBinding.safeUnbox(modelLoading != null ? modelLoading.getValue() : null);
        }
        // 0xe covers items (0x2), a replaced model and a full rebind. With no model, modelItems
        // stays null and null is handed to the list setter.
        if ((dirtyFlags & 0xeL) != 0) {


                if (Model != null) {
                    // read model.items
                    modelItems = Model.getItems();
                }
                updateLiveDataRegistration(1, modelItems);


                if (modelItems != null) {
                    // read model.items.getValue()
                    modelItems.getValue();
                }
        }
        // The description is read through a plain getter, not an observed field, so it is
        // refreshed only when the model is replaced or everything is invalidated (0xc).
        if ((dirtyFlags & 0xcL) != 0) {



                if (Model != null) {
                    // read model.descriptionText
                    modelDescriptionText = Model.getDescriptionText();
                }
        }
        // The click wrapper never changes after construction, so it is attached only on a full
        // rebind.
        if ((dirtyFlags & 0x8L) != 0) {

            this.icInfo.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // The unboxed Boolean is converted to a View visibility value before it is applied.
            this.loadingSpinner.setVisibility(com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt.convertBooleanToVisibility(androidxDatabindingViewDataBindingSafeUnboxModelLoading));
        }
        if ((dirtyFlags & 0xeL) != 0) {

            com.branovex.mbuidesignkit.interoperability.utils.bindings.RecyclerViewBindingsKt.setItems(this.rcCommunicationItems, modelItems);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            this.tvDescription.setText(modelDescriptionText);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety

        mercedesbenz.feature.digitalextras.serviceactivation.wizard.screens.communicationpreferences.CommunicationPreferencesViewModel Model = mModel;
        // Model != null;
        boolean ModelJavaLangObjectNull = false;



        // Reads mModel once into a local and calls onInfoClicked only when a model is set; a click
        // with no model does nothing. sourceId is not consulted because only one callback, id 1,
        // exists.
        ModelJavaLangObjectNull = (Model) != (null);
        if (ModelJavaLangObjectNull) {



            Model.onInfoClicked();
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.loading
        flag 1 (0x2L): model.items
        flag 2 (0x4L): model
        flag 3 (0x8L): null
    flag mapping end*/
}
