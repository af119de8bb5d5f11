/*
 * Implements the contact-channel binding: a ContactChannelViewModel's progressVisible LiveData
 * shows the spinner and disables save, its items list fills the RecyclerView, and isRegistration
 * controls a text button's visibility. setModel, onFieldChange and invalidateAll only set bits in
 * mDirtyFlags, and executeBindings takes and clears them and updates just the affected views. One
 * click wrapper, created in the constructor, routes save presses to _internalCallbackOnClick,
 * which calls the current model's onSaveClicked.
 */
package com.ixtatia.mbappfamily.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtatia.mbappfamily.BR;
import com.ixtatia.mbappfamily.R;

public class ActivityContactChannelBindingImpl extends ActivityContactChannelBinding implements com.ixtatia.mbappfamily.generated.callback.OnClickListener.Listener {

    /**
     * Null because no included layouts are used.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slots 5 to 8 are views with no binding expression; slots 0 to 4 are the bound, tagged views.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title, 5);
        sViewsWithIds.put(R.id.description, 6);
        sViewsWithIds.put(R.id.description_separator, 7);
        sViewsWithIds.put(R.id.buttons_container, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Text button in slot 4, visible according to model.isRegistration(); nothing here attaches a
     * click handler to it.
     */
    @NonNull
    private final com.branovex.mbuidesignkit.interoperability.widgets.buttons.MBPrimaryTextButton mboundView4;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback40;

    /**
     * mapBindings collects 9 views into slots 0 to 8.
     */
    public ActivityContactChannelBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityContactChannelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 matches the observed LiveData slots: 0 progressVisible and 1 items.
        super(bindingComponent, root, 2
            , (com.branovex.mbuidesignkit.interoperability.widgets.buttons.MBPrimaryButton) bindings[3]
            , (com.branovex.mbuidesignkit.interoperability.components.layouts.MBElevatedLinearLayout) bindings[8]
            , (com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody2TextView) bindings[6]
            , (android.view.View) bindings[7]
            , (com.branovex.mbuidesignkit.interoperability.widgets.loadingindicators.MBSpinner) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBHeadline4SerifTextView) bindings[5]
            );
        // Tags on the bound views are cleared once they have been mapped.
        this.buttonSave.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (com.branovex.mbuidesignkit.interoperability.widgets.buttons.MBPrimaryTextButton) bindings[4];
        this.mboundView4.setTag(null);
        this.progressBar.setTag(null);
        this.rvContactChannels.setTag(null);
        setRootTag(root);
        // listeners
        mCallback40 = new com.ixtatia.mbappfamily.generated.callback.OnClickListener(this, 1);
        // Guarantees a first full pass that attaches the save listener and reads every value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone is enough, because every mask tested in executeBindings (0xd, 0xe,
                // 0xc, 0x8) includes it.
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
            setModel((com.ixtatia.mbappfamily.profile.ContactChannelViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x4 falls inside masks 0xd, 0xe and 0xc, so a new model re-registers both observers and
     * reads registration again.
     */
    public void setModel(@Nullable com.ixtatia.mbappfamily.profile.ContactChannelViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModelProgressVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeModelItems((com.branovex.mbuidesignkit.interoperability.components.recyclerview.MutableLiveArrayList<com.ixtatia.mbappfamily.profile.items.ProfileFieldCheckBoxSettableItem>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelProgressVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ModelProgressVisible, int fieldId) {
        // Only BR._all, the id a LiveData change reports, marks progressVisible dirty.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelItems(com.branovex.mbuidesignkit.interoperability.components.recyclerview.MutableLiveArrayList<com.ixtatia.mbappfamily.profile.items.ProfileFieldCheckBoxSettableItem> ModelItems, int fieldId) {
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
        // The flags are taken and cleared under the lock, so changes made during the pass are kept
        // for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean modelRegistration = false;
        boolean modelProgressVisibleGetValue = false;
        com.ixtatia.mbappfamily.profile.ContactChannelViewModel model = mModel;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> modelProgressVisible = null;
        int modelProgressVisibleGetValueConvertBooleanToVisibility = 0;
        boolean modelProgressVisibleGetValueNot = false;
        com.branovex.mbuidesignkit.interoperability.components.recyclerview.MutableLiveArrayList<com.ixtatia.mbappfamily.profile.items.ProfileFieldCheckBoxSettableItem> modelItems = null;

        // 0xf covers all four bits; when none is set the reads are skipped.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is progressVisible, model and full. For example, flags 0x2 after an items change
            // give 0x2 & 0xd = 0, so the spinner and save button are left untouched.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (model != null) {
                        // read model.progressVisible
                        modelProgressVisible = model.getProgressVisible();
                    }
                    // Swapping slot 0 to the current LiveData, or to null, drops the observer on
                    // the previous one.
                    updateLiveDataRegistration(0, modelProgressVisible);


                    // A missing LiveData or a null value counts as false, which enables save and
                    // passes false to the visibility conversion.
                    if (modelProgressVisible != null) {
                        // read model.progressVisible.getValue()
                        modelProgressVisibleGetValue = androidx.databinding.ViewDataBinding.safeUnbox(modelProgressVisible.getValue());
                    }


                    // read !model.progressVisible.getValue()
                    modelProgressVisibleGetValueNot = !modelProgressVisibleGetValue;
                    // read BindingConversionsKt.convertBooleanToVisibility(model.progressVisible.getValue())
                    modelProgressVisibleGetValueConvertBooleanToVisibility = com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt.convertBooleanToVisibility(modelProgressVisibleGetValue);
            }
            // 0xe is items, model and full.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (model != null) {
                        // read model.items
                        modelItems = model.getItems();
                    }
                    updateLiveDataRegistration(1, modelItems);


                    // setItems later receives the list object itself rather than this value.
                    if (modelItems != null) {
                        // read model.items.getValue()
                        modelItems.getValue();
                    }
            }
            // registration is a plain getter with no observer, so it is read again only on a model
            // change or a full rebind.
            if ((dirtyFlags & 0xcL) != 0) {

                    if (model != null) {
                        // read model.registration
                        modelRegistration = model.isRegistration();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xdL) != 0) {

            // Save is disabled exactly while progress is visible; for example, progressVisible
            // true gives setEnabled(false).
            this.buttonSave.setEnabled(modelProgressVisibleGetValueNot);
            this.progressBar.setVisibility(modelProgressVisibleGetValueConvertBooleanToVisibility);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Attached once; the listener reads mModel when clicked, so a model swap needs no new
            // listener.
            com.branovex.mbuidesignkit.interoperability.widgets.WidgetBindingsKt.setButtonClickListener(this.buttonSave, mCallback40);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            this.mboundView4.setVisibility(com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt.convertBooleanToVisibility(modelRegistration));
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // With no model a null list is passed to the helper.
            com.branovex.mbuidesignkit.interoperability.utils.bindings.RecyclerViewBindingsKt.setItems(this.rvContactChannels, modelItems);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View view) {
        // localize variables for thread safety
        // model
        com.ixtatia.mbappfamily.profile.ContactChannelViewModel model = mModel;
        // model != null
        boolean modelJavaLangObjectNull = false;



        // model != null
        modelJavaLangObjectNull = (model) != (null);
        // A click with no model set is ignored.
        if (modelJavaLangObjectNull) {




            model.onSaveClicked();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.progressVisible
        flag 1 (0x2L): model.items
        flag 2 (0x4L): model
        flag 3 (0x8L): null
    flag mapping end*/
}
