/*
 * Binds a CodoAgreementsViewModel to a scrolling layout that holds a recycler list, a divider, a
 * required-fields caption, save and later buttons and a spinner. setModel and the five LiveData
 * change handlers each set one bit in mDirtyFlags and ask for a rebind. executeBindings then takes
 * and clears those bits and refreshes only the views whose inputs changed. Clicks go through two
 * OnClickListener callbacks, which come back into _internalCallbackOnClick with their source id
 * and call the model that is current at click time. The bits are 0x1 loading, 0x2 itemsVisible,
 * 0x4 saveButtonEnabled, 0x8 hasLaterOption, 0x10 items, 0x20 model and 0x40 full rebind.
 */
package mercedesbenz.feature.legal.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import mercedesbenz.feature.legal.BR;

/**
 * This instance is the listener target for both callback objects, so every click on either button
 * ends in _internalCallbackOnClick.
 */
public class FragmentCodoAgreementsBindingImpl extends FragmentCodoAgreementsBinding implements mercedesbenz.feature.legal.generated.callback.OnClickListener.Listener {

    /**
     * Both tables are null because the layout has no included layouts and no views that are looked
     * up by id.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.core.widget.NestedScrollView rootScrollView;
    /**
     * The callbacks are built once in the constructor. Their ids, 2 for later and 1 for save, are
     * the sourceId values that _internalCallbackOnClick switches on.
     */
    @Nullable
    private final android.view.View.OnClickListener mLaterCallback;
    @Nullable
    private final android.view.View.OnClickListener mSaveCallback;

    /**
     * mapBindings fills a 7-slot array from root, and its indices must match the casts in the
     * private constructor.
     */
    public FragmentCodoAgreementsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentCodoAgreementsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of observed LiveData fields, and it must cover local ids 0 to 4 used by
        // updateLiveDataRegistration and onFieldChange. The slots are 5 later button, 4 save
        // button, 2 divider, 6 spinner, 1 recycler and 3 caption.
        super(bindingComponent, root, 5
            , (com.branovex.mbuidesignkit.interoperability.widgets.buttons.MBSecondaryButton) bindings[5]
            , (com.branovex.mbuidesignkit.interoperability.widgets.buttons.MBPrimaryButton) bindings[4]
            , (android.view.View) bindings[2]
            , (com.branovex.mbuidesignkit.interoperability.widgets.loadingindicators.MBSpinner) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBCaptionTextView) bindings[3]
            );
        // Each bound view's tag is reset to null once the view has been mapped.
        this.btnLater.setTag(null);
        this.btnSave.setTag(null);
        this.dividerRecycler.setTag(null);
        this.rootScrollView = (androidx.core.widget.NestedScrollView) bindings[0];
        this.rootScrollView.setTag(null);
        this.progress.setTag(null);
        this.recycler.setTag(null);
        this.tvMandatory.setTag(null);
        // Attaches this binding to the root view so the binding can be found from that view.
        setRootTag(root);
        // listeners
        mLaterCallback = new mercedesbenz.feature.legal.generated.callback.OnClickListener(this, 2);
        mSaveCallback = new mercedesbenz.feature.legal.generated.callback.OnClickListener(this, 1);
        // Runs last, so that the view fields and callbacks exist before the first binding pass is
        // requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock that the writers use, and any set bit means a pass
        // is still pending.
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
            setModel((mercedesbenz.feature.legal.tou.codo.CodoAgreementsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable mercedesbenz.feature.legal.tou.codo.CodoAgreementsViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index that executeBindings gave to updateLiveDataRegistration: 0
        // loading, 1 itemsVisible, 2 saveButtonEnabled, 3 hasLaterOption, 4 items. Any other id
        // reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeModelLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeModelItemsVisible((androidx.lifecycle.MediatorLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeModelSaveButtonEnabled((androidx.lifecycle.MediatorLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeModelHasLaterOption((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeModelItems((com.branovex.mbuidesignkit.interoperability.components.recyclerview.MutableLiveArrayList<mercedesbenz.feature.legal.tou.codo.items.CodoRecyclerItem>) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler reacts only to BR._all, the id a LiveData value change arrives with. It sets
     * that field's bit and returns true so a rebind follows; any other field id returns false.
     */
    private boolean onChangeModelLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> Model, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelItemsVisible(androidx.lifecycle.MediatorLiveData<java.lang.Boolean> Model, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelSaveButtonEnabled(androidx.lifecycle.MediatorLiveData<java.lang.Boolean> Model, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 is part of mask 0x6a, so a hasLaterOption change also re-reads itemsVisible before
     * the later button's visibility is recomputed.
     */
    private boolean onChangeModelHasLaterOption(androidx.lifecycle.MutableLiveData<java.lang.Boolean> Model, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 only feeds the 0x70 branch, which re-registers the list and hands it to the
     * recycler.
     */
    private boolean onChangeModelItems(com.branovex.mbuidesignkit.interoperability.components.recyclerview.MutableLiveArrayList<mercedesbenz.feature.legal.tou.codo.items.CodoRecyclerItem> Model, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock. Changes that arrive while the views are
        // being updated then set fresh bits and cause another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The locals default to null or false, and those are the values the views receive when the
        // model or a LiveData is null.
        boolean modelLoadingGetValue = false;
        com.branovex.mbuidesignkit.interoperability.components.recyclerview.MutableLiveArrayList<mercedesbenz.feature.legal.tou.codo.items.CodoRecyclerItem> modelItems = null;
        boolean modelHasLaterOptionGetValue = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> modelHasLaterOption = null;
        boolean modelItemsVisibleGetValue = false;
        java.lang.String modelRequiredHintText = null;
        boolean modelSaveButtonEnabledGetValue = false;
        mercedesbenz.feature.legal.tou.codo.CodoAgreementsViewModel model = mModel;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> modelLoading = null;
        java.lang.String modelLaterButtonText = null;
        java.lang.String modelSaveButtonText = null;
        boolean modelLoadingGetValueInverse = false;
        androidx.lifecycle.MediatorLiveData<java.lang.Boolean> modelItemsVisible = null;
        boolean btnLaterVisible = false;
        androidx.lifecycle.MediatorLiveData<java.lang.Boolean> modelSaveButtonEnabled = null;
        java.lang.Boolean modelLoadingValue = null;
        java.lang.Boolean modelItemsVisibleValue = null;
        java.lang.Boolean modelSaveButtonEnabledValue = null;
        java.lang.Boolean modelHasLaterOptionValue = null;

        if ((dirtyFlags & 0x7fL) != 0) {

            // The three texts come from plain getters, not LiveData, so they are read again only
            // when the model changes or on a full rebind.
            if ((dirtyFlags & 0x60L) != 0) {

                    if (model != null) {
                        // read model.getSaveButtonText()
                        modelSaveButtonText = model.getSaveButtonText();
                        // read model.getLaterButtonText()
                        modelLaterButtonText = model.getLaterButtonText();
                        // read model.getRequiredHintText()
                        modelRequiredHintText = model.getRequiredHintText();
                    }
            }
            if ((dirtyFlags & 0x61L) != 0) {

                    if (model != null) {
                        // read model.loading
                        modelLoading = model.getLoading();
                    }
                    // Registration runs even when modelLoading is null, so that slot 0 always
                    // reflects the current model.
                    updateLiveDataRegistration(0, modelLoading);


                    // A null LiveData or a null value leaves loading false through safeUnbox, so
                    // the later button stays enabled and the spinner gets the visibility for
                    // false.
                    if (modelLoading != null) {
                        // read model.loading.getValue()
                        modelLoadingValue = modelLoading.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(model.loading.getValue())
                    modelLoadingGetValue = androidx.databinding.ViewDataBinding.safeUnbox(modelLoadingValue);
                    // read !androidx.databinding.ViewDataBinding.safeUnbox(model.loading.getValue())
                    modelLoadingGetValueInverse = !modelLoadingGetValue;
            }
            // Mask 0x6a covers itemsVisible, hasLaterOption, model and full rebind. itemsVisible
            // is read again when only hasLaterOption changed, because the later button's
            // visibility needs both values.
            if ((dirtyFlags & 0x6aL) != 0) {

                    if (model != null) {
                        // read model.itemsVisible
                        modelItemsVisible = model.getItemsVisible();
                    }
                    updateLiveDataRegistration(1, modelItemsVisible);


                    if (modelItemsVisible != null) {
                        // read model.itemsVisible.getValue()
                        modelItemsVisibleValue = modelItemsVisible.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(model.itemsVisible.getValue())
                    modelItemsVisibleGetValue = androidx.databinding.ViewDataBinding.safeUnbox(modelItemsVisibleValue);
                // The 0x100 and 0x80 bits live only in the local copy and are never written back
                // to mDirtyFlags. Only 0x100 is tested afterwards.
                if((dirtyFlags & 0x6aL) != 0) {
                    // 0x100: items visible, so model.hasLaterOption is read below; 0x80: items hidden
                    if(modelItemsVisibleGetValue) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
            }
            if ((dirtyFlags & 0x64L) != 0) {

                    if (model != null) {
                        // read model.saveButtonEnabled
                        modelSaveButtonEnabled = model.getSaveButtonEnabled();
                    }
                    updateLiveDataRegistration(2, modelSaveButtonEnabled);


                    if (modelSaveButtonEnabled != null) {
                        // read model.saveButtonEnabled.getValue()
                        modelSaveButtonEnabledValue = modelSaveButtonEnabled.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(model.saveButtonEnabled.getValue())
                    modelSaveButtonEnabledGetValue = androidx.databinding.ViewDataBinding.safeUnbox(modelSaveButtonEnabledValue);
            }
            if ((dirtyFlags & 0x70L) != 0) {

                    if (model != null) {
                        // read model.items
                        modelItems = model.getItems();
                    }
                    // Registers local field 4 so that later changes to the item list set bit 0x10.
                    updateLiveDataRegistration(4, modelItems);


                    if (modelItems != null) {
                        // read model.items.getValue()
                        modelItems.getValue();
                    }
            }
        }
        // hasLaterOption is read and registered only when items are visible. If itemsVisible is
        // false, btnLaterVisible stays false whatever hasLaterOption holds. If itemsVisible is
        // true and hasLaterOption is null, safeUnbox gives false. If both are true, the result is
        // true.
        if ((dirtyFlags & 0x100L) != 0) {

                if (model != null) {
                    // read model.hasLaterOption
                    modelHasLaterOption = model.getHasLaterOption();
                }
                updateLiveDataRegistration(3, modelHasLaterOption);


                if (modelHasLaterOption != null) {
                    // read model.hasLaterOption.getValue()
                    modelHasLaterOptionValue = modelHasLaterOption.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(model.hasLaterOption.getValue())
                modelHasLaterOptionGetValue = androidx.databinding.ViewDataBinding.safeUnbox(modelHasLaterOptionValue);
        }

        // Uses the same mask as the itemsVisible branch, so the later button's visibility is
        // recomputed only when one of its inputs may have changed.
        if ((dirtyFlags & 0x6aL) != 0) {

            // read model.itemsVisible.getValue() ? model.hasLaterOption.getValue() : false
            btnLaterVisible = modelItemsVisibleGetValue ? modelHasLaterOptionGetValue : false;
        }

    // While loading is true, the later button is disabled and the spinner gets the visibility for
    // true.
    if ((dirtyFlags & 0x61L) != 0) {

        this.btnLater.setEnabled(modelLoadingGetValueInverse);
        this.progress.setVisibility(com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt.convertBooleanToVisibility(modelLoadingGetValue));
    }
    // Listeners are attached only on a full rebind, and the constructor's invalidateAll ensures
    // this happens on the first pass.
    if ((dirtyFlags & 0x40L) != 0) {

        com.branovex.mbuidesignkit.interoperability.widgets.WidgetBindingsKt.setButtonClickListener(this.btnLater, mLaterCallback);
        com.branovex.mbuidesignkit.interoperability.widgets.WidgetBindingsKt.setButtonClickListener(this.btnSave, mSaveCallback);
    }
    if ((dirtyFlags & 0x60L) != 0) {

        this.btnLater.setText(modelLaterButtonText);
        this.btnSave.setText(modelSaveButtonText);
        this.tvMandatory.setText(modelRequiredHintText);
    }
    if ((dirtyFlags & 0x6aL) != 0) {

        this.btnLater.setVisibility(com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt.convertBooleanToVisibility(btnLaterVisible));
    }
    // The save button's enabled state comes only from saveButtonEnabled, not from loading.
    if ((dirtyFlags & 0x64L) != 0) {

        this.btnSave.setEnabled(modelSaveButtonEnabledGetValue);
    }
    // Mask 0x62 leaves out 0x8, so a hasLaterOption change alone leaves these three views
    // untouched. Their value comes from the 0x6a branch, which 0x62 always implies.
    if ((dirtyFlags & 0x62L) != 0) {

        this.btnSave.setVisibility(com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt.convertBooleanToVisibility(modelItemsVisibleGetValue));
        this.dividerRecycler.setVisibility(com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt.convertBooleanToVisibility(modelItemsVisibleGetValue));
        this.tvMandatory.setVisibility(com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt.convertBooleanToVisibility(modelItemsVisibleGetValue));
    }
    // Passes the observed list itself, or null when there is no model, to the recycler.
    if ((dirtyFlags & 0x70L) != 0) {

        com.branovex.mbuidesignkit.interoperability.utils.bindings.RecyclerViewBindingsKt.setItems(this.recycler, modelItems);
    }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View view) {
        switch(sourceId) {
            case 2: {
                // model
                mercedesbenz.feature.legal.tou.codo.CodoAgreementsViewModel model = mModel;
                // model != null
                boolean modelJavaLangObjectNull = false;



                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {


                    model.onLaterClicked();
                }
                break;
            }
            case 1: {
                // model
                mercedesbenz.feature.legal.tou.codo.CodoAgreementsViewModel model = mModel;
                // model != null
                boolean modelJavaLangObjectNull = false;



                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {


                    model.onSaveClicked();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
