/*
 * Concrete binding for the new-version agreements fragment. It observes the pick model's loading
 * flag and item list as two LiveData slots and drives the spinner's visibility, the save button's
 * enabled state and the recycler's items from them. LiveData changes reach onFieldChange, set bits
 * and lead to executeBindings, which reads and clears the bits under the lock and updates only the
 * matching views. The save button's click listener is a single callback object built in the
 * constructor that routes back to _internalCallbackOnClick, where it calls onSaveClicked on
 * whatever model is current.
 */
package mercedesbenz.feature.legal.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import mercedesbenz.feature.legal.BR;

/**
 * Binds NewVersionAgreementsPickViewModel to the list of offered new versions, the loading spinner
 * and the save button. The dirty bits are 0x1 loading, 0x2 items, 0x4 model and 0x8 full rebind.
 */
public class FragmentNewVersionAgreementsBindingImpl extends FragmentNewVersionAgreementsBinding implements mercedesbenz.feature.legal.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * With no id table, all five views come from mapBindings by slot, and the private constructor
     * casts each slot to its widget type.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * The save button, kept private because only this class sets its enabled state and click
     * listener.
     */
    @NonNull
    private final com.branovex.mbuidesignkit.interoperability.widgets.buttons.MBPrimaryButton mboundView3;
    /**
     * Created once and reused for each full pass, so the button always receives the same listener
     * instance.
     */
    @Nullable
    private final android.view.View.OnClickListener mSaveCallback;

    public FragmentNewVersionAgreementsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 is the root FrameLayout, 1 the recycler, 2 the action container, 3 the
        // save button and 4 the spinner, in the order the private constructor reads them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentNewVersionAgreementsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two LiveData slots: model.loading (0) and model.items (1).
        super(bindingComponent, root, 2
            , (com.branovex.mbuidesignkit.interoperability.components.layouts.MBElevatedConstraintLayout) bindings[2]
            , (com.branovex.mbuidesignkit.interoperability.widgets.loadingindicators.MBSpinner) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        // Tags are cleared on every bound view, both the ones the superclass stores and the
        // private ones, after each has been resolved.
        this.actionContainer.setTag(null);
        this.loading.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (com.branovex.mbuidesignkit.interoperability.widgets.buttons.MBPrimaryButton) bindings[3];
        this.mboundView3.setTag(null);
        this.recycler.setTag(null);
        setRootTag(root);
        // listeners
        mSaveCallback = new mercedesbenz.feature.legal.generated.callback.OnClickListener(this, 1);
        // Comes after the callback is built, because the 0x8 pass it schedules hands mSaveCallback
        // to the button.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x8 is set, yet it lies in 0xd, 0xe and the standalone 0x8 check, so one
                // full pass refreshes the loading state, the items and the click listener.
                mDirtyFlags = 0x8L;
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
            setModel((mercedesbenz.feature.legal.tou.newversion.NewVersionAgreementsPickViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x4 refetches loading and items, since it is inside 0xd and 0xe, but it does not
     * reinstall the listener, because the callback reads mModel at click time.
     */
    public void setModel(@Nullable mercedesbenz.feature.legal.tou.newversion.NewVersionAgreementsPickViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot numbers match the updateLiveDataRegistration calls in executeBindings: 0 is
        // loading and 1 is items; other slots report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeModelLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeModelItems((com.branovex.mbuidesignkit.interoperability.components.recyclerview.MutableLiveArrayList<mercedesbenz.feature.legal.tou.codo.items.CodoRecyclerItem>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ModelLoading, int fieldId) {
        // Only a BR._all notification counts as a loading change; returning true lets the base
        // class schedule the rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelItems(com.branovex.mbuidesignkit.interoperability.components.recyclerview.MutableLiveArrayList<mercedesbenz.feature.legal.tou.codo.items.CodoRecyclerItem> ModelItems, int fieldId) {
        // The item list is handled the same way and raises 0x2, so only the 0xe branch reruns.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        mercedesbenz.feature.legal.tou.newversion.NewVersionAgreementsPickViewModel model = mModel;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> modelLoading = null;
        boolean modelLoadingGetValue = false;
        com.branovex.mbuidesignkit.interoperability.components.recyclerview.MutableLiveArrayList<mercedesbenz.feature.legal.tou.codo.items.CodoRecyclerItem> modelItems = null;

        // Example: a loading change alone gives 0x1, so 0x1 & 0xd is nonzero and the spinner and
        // button update, while 0x1 & 0xe is zero, so the item list keeps its current binding.
        if ((dirtyFlags & 0xdL) != 0) {
                if (model != null) {
                    // read model.loading
                    modelLoading = model.getLoading();
                }
                // Registration runs even with a null model, which clears slot 0, so an old model's
                // LiveData no longer triggers passes.
                updateLiveDataRegistration(0, modelLoading);
                // safeUnbox turns a null Boolean into false, so an unset loading value counts as
                // not loading and leaves the button enabled.
                if (modelLoading != null) {
                    // read model.loading.getValue()
                    modelLoadingGetValue = androidx.databinding.ViewDataBinding.safeUnbox(modelLoading.getValue());
                }
        }
        if ((dirtyFlags & 0xeL) != 0) {
                if (model != null) {
                    // read model.items
                    modelItems = model.getItems();
                }
                // Only the observer is registered here; the list object itself is handed to the
                // recycler below, and it is null when there is no model.
                updateLiveDataRegistration(1, modelItems);
        }
        // The save button is disabled while loading or saving.
        if ((dirtyFlags & 0xdL) != 0) {
            this.loading.setVisibility(com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt.convertBooleanToVisibility(modelLoadingGetValue));
            this.mboundView3.setEnabled(!modelLoadingGetValue);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // The listener is installed only on full invalidation, since the callback never
            // changes and model swaps are resolved inside the callback.
            com.branovex.mbuidesignkit.interoperability.widgets.WidgetBindingsKt.setButtonClickListener(this.mboundView3, mSaveCallback);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // The helper receives the list on item changes, model changes and full passes alike,
            // and it receives null when no model is set.
            com.branovex.mbuidesignkit.interoperability.utils.bindings.RecyclerViewBindingsKt.setItems(this.recycler, modelItems);
        }
    }

    /**
     * sourceId is not checked because this layout has a single callback, created with id 1. The
     * model is read at click time, so a click with no model does nothing and a click after a model
     * swap reaches the new model.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View view) {
        mercedesbenz.feature.legal.tou.newversion.NewVersionAgreementsPickViewModel model = mModel;
        if ((model) != (null)) {
            model.onSaveClicked();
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
    //end
}
