/*
 * Connects the views of a layout to a BaseNatconViewModel and keeps them in step with it. The
 * constructor locates 21 views, creates two listeners and marks everything for a first binding
 * pass. Each observed LiveData of the model sets its own bit in mDirtyFlags through onFieldChange,
 * and setModel sets the model bit. executeBindings takes and clears those bits under the lock,
 * re-reads only the values behind them and pushes the results into the views. Save-button clicks
 * and select-all checkbox toggles come back through the two callback methods, which forward them
 * to whichever model is set at that moment.
 */
package mercedesbenz.feature.legal.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt;
import com.branovex.mbuidesignkit.interoperability.components.layouts.MBElevatedConstraintLayout;
import com.branovex.mbuidesignkit.interoperability.widgets.MBBaseAbstractCompoundButton;
import com.branovex.mbuidesignkit.interoperability.widgets.WidgetBindingsKt;
import com.branovex.mbuidesignkit.interoperability.widgets.buttons.MBPrimaryButton;
import com.branovex.mbuidesignkit.interoperability.widgets.checkboxes.MBCheckBox;
import com.branovex.mbuidesignkit.interoperability.widgets.loadingindicators.MBSpinner;
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody2TextView;
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBCaptionTextView;
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBOverlineTextView;
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBSubtitle2TextView;

import mercedesbenz.feature.legal.BR;
import mercedesbenz.feature.legal.R;
import mercedesbenz.feature.legal.generated.callback.OnClickListener;

public class FragmentNatconBindingImpl extends FragmentNatconBinding implements mercedesbenz.feature.legal.generated.callback.OnClickListener.Listener, mercedesbenz.feature.legal.generated.callback.CheckedChangedListener.Listener {

    /**
     * No layouts are included into this one, so mapBindings gets null for includes.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that carry an id but no binding expression get fixed slots 15–20 in the bindings
        // array, so the super constructor can still receive them as fields.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.g_end, 15);
        sViewsWithIds.put(R.id.g_start, 16);
        sViewsWithIds.put(R.id.divider_individual, 17);
        sViewsWithIds.put(R.id.g_individual_end, 18);
        sViewsWithIds.put(R.id.g_individual_start, 19);
        sViewsWithIds.put(R.id.buttons_container, 20);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final View.OnClickListener mCallback15;
    /**
     * Both listener objects are built once in the constructor and attached only on the first
     * binding pass. Each looks up mModel when it fires, so replacing the model never needs them
     * re-attached.
     */
    private final MBBaseAbstractCompoundButton.CheckedChangedListener mCallback14;

    public FragmentNatconBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 is the size of the bindings array: slots 0–14 are views located by their binding tags
        // and slots 15–20 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private FragmentNatconBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 9 is the number of LiveData slots this binding observes, ids 0–8 in onFieldChange. The
        // casts must stay in the same order as the parameters of the parent constructor.
        super(bindingComponent, root, 9
            , (MBPrimaryButton) bindings[13]
            , (MBElevatedConstraintLayout) bindings[20]
            , (MBCheckBox) bindings[5]
            , (android.view.View) bindings[17]
            , (androidx.constraintlayout.widget.Guideline) bindings[15]
            , (androidx.constraintlayout.widget.Guideline) bindings[18]
            , (androidx.constraintlayout.widget.Guideline) bindings[19]
            , (androidx.constraintlayout.widget.Guideline) bindings[16]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.constraintlayout.widget.Group) bindings[4]
            , (MBSpinner) bindings[10]
            , (MBSpinner) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (MBElevatedConstraintLayout) bindings[8]
            , (MBElevatedConstraintLayout) bindings[1]
            , (MBBody2TextView) bindings[6]
            , (MBSubtitle2TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (MBOverlineTextView) bindings[11]
            , (MBCaptionTextView) bindings[12]
            );
        // Clears the tags that mapBindings used to find the bound views, so they are not read as
        // binding markers again.
        this.btnSave.setTag(null);
        this.checkboxAll.setTag(null);
        this.listSingleNatconItem.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.natconConsentAllGroup.setTag(null);
        this.progressApproval.setTag(null);
        this.progressLoading.setTag(null);
        this.recyclerItems.setTag(null);
        this.rootIndividual.setTag(null);
        this.rootMain.setTag(null);
        this.tvCheckboxAll.setTag(null);
        this.tvDescription.setTag(null);
        this.tvHeadline.setTag(null);
        this.tvHeadlineIndividual.setTag(null);
        this.tvMandatory.setTag(null);
        // Marks the root view so the binding can later be found again from that view.
        setRootTag(root);
        // listeners
        mCallback15 = new OnClickListener(this, 2);
        mCallback14 = new mercedesbenz.feature.legal.generated.callback.CheckedChangedListener(this, 1);
        // Must come after both callbacks exist, because the first pass it triggers is the one that
        // attaches them to the views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Bit 10 (0x400) is part of every mask tested in
                // executeBindings, so the next pass runs every block; for example 0x601 & 0x400 is
                // non-zero.
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, whether from a LiveData change, a model change or
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the model variable is accepted; any other id returns false. A value of the wrong
        // type fails the cast with a ClassCastException.
        if (BR.model == variableId) {
            setModel((mercedesbenz.feature.legal.tou.natcon.BaseNatconViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable mercedesbenz.feature.legal.tou.natcon.BaseNatconViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 9 (0x200) is part of every mask from 0x600 to 0x700, so a new model forces every
            // value to be re-read and every LiveData observer to move to the new model's objects.
            // A null model gives null registrations and leaves the views with false, null or 0.
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id that executeBindings passed to updateLiveDataRegistration for
        // that LiveData. Returning true asks for a rebind; an unknown id returns false and changes
        // nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeModelItemsLoaded((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeModelLoadingProgressVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeModelAcceptAllCheckbox((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeModelChecked((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeModelSaveAvailable((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeModelApprovingProgressVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeModelGeneralDescription((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeModelTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeModelItems((com.branovex.mbuidesignkit.interoperability.components.recyclerview.MutableLiveArrayList<mercedesbenz.feature.legal.tou.natcon.items.NatconItem>) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler in this group marks only its own bit, and only when fieldId is BR._all. For any
     * other fieldId it returns false, so no rebind is scheduled.
     */
    private boolean onChangeModelItemsLoaded(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ModelItemsLoaded, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelLoadingProgressVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ModelLoadingProgressVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelAcceptAllCheckbox(androidx.lifecycle.MutableLiveData<java.lang.String> ModelAcceptAllCheckbox, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelChecked(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ModelChecked, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelSaveAvailable(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ModelSaveAvailable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelApprovingProgressVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ModelApprovingProgressVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelGeneralDescription(androidx.lifecycle.MutableLiveData<java.lang.String> ModelGeneralDescription, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelTitle(androidx.lifecycle.MutableLiveData<java.lang.String> ModelTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * The items list gets bit 8 (0x100), which selects the block that computes both list
     * visibilities and hands the list to the two recycler views.
     */
    private boolean onChangeModelItems(com.branovex.mbuidesignkit.interoperability.components.recyclerview.MutableLiveArrayList<mercedesbenz.feature.legal.tou.natcon.items.NatconItem> ModelItems, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies the bits and clears them under the lock. A change that arrives while the views
        // are being updated sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults (null, false, 0) are what the views receive when the model or one of its
        // LiveData objects is null.
        java.lang.String modelSaveButtonText = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> modelItemsLoaded = null;
        java.lang.String modelIndividualTitleText = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> modelGeneralDescription = null;
        java.lang.String modelGeneralDescriptionValue = null;
        java.lang.String modelRequiredHintText = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> modelTitle = null;
        com.branovex.mbuidesignkit.interoperability.components.recyclerview.MutableLiveArrayList<mercedesbenz.feature.legal.tou.natcon.items.NatconItem> modelItems = null;
        java.util.ArrayList<mercedesbenz.feature.legal.tou.natcon.items.NatconItem> modelItemsValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> modelLoadingProgressVisible = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxModelLoadingProgressVisibleGetValue = false;
        int modelItemsSize = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> modelSaveAvailable = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxModelSaveAvailableGetValue = false;
        androidx.lifecycle.MutableLiveData<java.lang.String> modelAcceptAllCheckbox = null;
        java.lang.String modelAcceptAllCheckboxValue = null;
        boolean TextUtilsIsEmptyModelGeneralDescriptionValue = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> modelApprovingProgressVisible = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxModelApprovingProgressVisibleGetValue = false;
        mercedesbenz.feature.legal.tou.natcon.BaseNatconViewModel model = mModel;
        java.lang.String modelTitleValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxModelItemsLoadedGetValue = false;
        boolean modelItemsSizeInt1 = false;
        boolean TextUtilsIsEmptyModelAcceptAllCheckboxValue = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> modelChecked = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxModelCheckedGetValue = false;
        boolean androidxDatabindingViewDataBindingConvertBooleanToVisibilityModelItemsSizeInt1 = false;

        // 0x7ff covers bits 0–10. If none are set, every view update below is skipped as well.
        if ((dirtyFlags & 0x7ffL) != 0) {


            // These three texts come from plain getters, not LiveData. They are read only on the
            // first pass or after setModel, so later changes inside the model do not reach the
            // views.
            if ((dirtyFlags & 0x600L) != 0) {

                    if (model != null) {
                        // read model.saveButtonText
                        modelSaveButtonText = model.getSaveButtonText();
                        // read model.individualTitleText
                        modelIndividualTitleText = model.getIndividualTitleText();
                        // read model.requiredHintText
                        modelRequiredHintText = model.getRequiredHintText();
                    }
            }
            if ((dirtyFlags & 0x601L) != 0) {

                    if (model != null) {
                        // read model.itemsLoaded
                        modelItemsLoaded = model.getItemsLoaded();
                    }
                    // Registers even when the LiveData is null, which drops any observer still
                    // attached to a previous model's object.
                    updateLiveDataRegistration(0, modelItemsLoaded);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(model.itemsLoaded.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxModelItemsLoadedGetValue = androidx.databinding.ViewDataBinding.safeUnbox(modelItemsLoaded != null ? modelItemsLoaded.getValue() : null);
            }
            if ((dirtyFlags & 0x602L) != 0) {

                    if (model != null) {
                        // read model.loadingProgressVisible
                        modelLoadingProgressVisible = model.getLoadingProgressVisible();
                    }
                    updateLiveDataRegistration(1, modelLoadingProgressVisible);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(model.loadingProgressVisible.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxModelLoadingProgressVisibleGetValue = androidx.databinding.ViewDataBinding.safeUnbox(modelLoadingProgressVisible != null ? modelLoadingProgressVisible.getValue() : null);
            }
            if ((dirtyFlags & 0x604L) != 0) {

                    if (model != null) {
                        // read model.acceptAllCheckbox
                        modelAcceptAllCheckbox = model.getAcceptAllCheckbox();
                    }
                    updateLiveDataRegistration(2, modelAcceptAllCheckbox);


                    // read TextUtils.isEmpty(model.acceptAllCheckbox.getValue())
                    if (modelAcceptAllCheckbox != null) {
                        // read model.acceptAllCheckbox.getValue()
                        modelAcceptAllCheckboxValue = modelAcceptAllCheckbox.getValue();
                    }
                    // The variable is first set to TextUtils.isEmpty and then negated, so it ends
                    // up meaning "text is non-empty". For example, null or "" gives false, and
                    // "Accept all" gives true.
                    TextUtilsIsEmptyModelAcceptAllCheckboxValue = android.text.TextUtils.isEmpty(modelAcceptAllCheckboxValue);
                    // read !(TextUtils.isEmpty(model.acceptAllCheckbox.getValue()))
                    TextUtilsIsEmptyModelAcceptAllCheckboxValue = !(TextUtilsIsEmptyModelAcceptAllCheckboxValue);
            }
            if ((dirtyFlags & 0x608L) != 0) {

                    if (model != null) {
                        // read model.checked
                        modelChecked = model.getChecked();
                    }
                    updateLiveDataRegistration(3, modelChecked);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(model.checked.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxModelCheckedGetValue = androidx.databinding.ViewDataBinding.safeUnbox(modelChecked != null ? modelChecked.getValue() : null);
            }
            if ((dirtyFlags & 0x610L) != 0) {

                    if (model != null) {
                        // read model.saveAvailable
                        modelSaveAvailable = model.getSaveAvailable();
                    }
                    updateLiveDataRegistration(4, modelSaveAvailable);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(model.saveAvailable.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxModelSaveAvailableGetValue = androidx.databinding.ViewDataBinding.safeUnbox(modelSaveAvailable != null ? modelSaveAvailable.getValue() : null);
            }
            // Bit 5 (0x20) together with the model bit and the first-pass bit (0x620) selects this
            // block.
            if ((dirtyFlags & 0x620L) != 0) {

                    if (model != null) {
                        // read model.approvingProgressVisible
                        modelApprovingProgressVisible = model.getApprovingProgressVisible();
                    }
                    updateLiveDataRegistration(5, modelApprovingProgressVisible);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(model.approvingProgressVisible.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxModelApprovingProgressVisibleGetValue = androidx.databinding.ViewDataBinding.safeUnbox(modelApprovingProgressVisible != null ? modelApprovingProgressVisible.getValue() : null);
            }
            if ((dirtyFlags & 0x640L) != 0) {

                    if (model != null) {
                        // read model.generalDescription
                        modelGeneralDescription = model.getGeneralDescription();
                    }
                    updateLiveDataRegistration(6, modelGeneralDescription);


                    // read TextUtils.isEmpty(model.generalDescription.getValue())
                    if (modelGeneralDescription != null) {
                        // read model.generalDescription.getValue()
                        modelGeneralDescriptionValue = modelGeneralDescription.getValue();
                    }
                    TextUtilsIsEmptyModelGeneralDescriptionValue = android.text.TextUtils.isEmpty(modelGeneralDescriptionValue);
                    // read !(TextUtils.isEmpty(model.generalDescription.getValue()))
                    TextUtilsIsEmptyModelGeneralDescriptionValue = !(TextUtilsIsEmptyModelGeneralDescriptionValue);
            }
            if ((dirtyFlags & 0x680L) != 0) {

                    if (model != null) {
                        // read model.title
                        modelTitle = model.getTitle();
                    }
                    updateLiveDataRegistration(7, modelTitle);


                    // read model.title.getValue()
                    if (modelTitle != null) {
                        // read model.title.getValue()
                        modelTitleValue = modelTitle.getValue();
                    }
            }
            // The list size drives two opposite flags. With 1 item, size > 1 is false, so
            // listSingleNatconItem gets true and the group and rootIndividual get false. With 3
            // items, the flags flip. A null list counts as size 0 and behaves like 1 item.
            if ((dirtyFlags & 0x700L) != 0) {

                    if (model != null) {
                        // read model.items
                        modelItems = model.getItems();
                    }
                    updateLiveDataRegistration(8, modelItems);


                        // read model.items.getValue()
                        if (modelItems != null) {
                            // read model.items.getValue()
                            modelItemsValue = modelItems.getValue();
                        }
                        // read androidx.databinding.ViewDataBinding.safeUnbox(model.items.getValue().size())
                        modelItemsSize = modelItemsValue != null ? modelItemsValue.size() : 0;
                        // read androidx.databinding.ViewDataBinding.safeUnbox(model.items.getValue().size()) > 1
                        modelItemsSizeInt1 = androidx.databinding.ViewDataBinding.safeUnbox(modelItemsSize) > 1;
                        // read !(androidx.databinding.ViewDataBinding.safeUnbox(model.items.getValue().size()) > 1)
                        androidxDatabindingViewDataBindingConvertBooleanToVisibilityModelItemsSizeInt1 = !modelItemsSizeInt1;

                if ((dirtyFlags & 0x700L) != 0) {
                    if(modelItemsSizeInt1) {
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x2000L;
                    }
                }
            }
        }
        // batch finished

        if ((dirtyFlags & 0x610L) != 0) {

            // The save button is enabled only while saveAvailable holds true; a null value gives
            // false.
            this.btnSave.setEnabled(androidxDatabindingViewDataBindingSafeUnboxModelSaveAvailableGetValue);
        }
        if ((dirtyFlags & 0x400L) != 0) {

            // Runs only on the pass flagged 0x400, which the constructor triggers through
            // invalidateAll. setModel alone never re-attaches these listeners.
            WidgetBindingsKt.setButtonClickListener(this.btnSave, mCallback15);
            WidgetBindingsKt.setOnCheckedChange(this.checkboxAll, mCallback14);
        }
        if ((dirtyFlags & 0x600L) != 0) {

            // These three texts, from plain getters, are refreshed together under the 0x600 mask.
            this.btnSave.setText(modelSaveButtonText);
            this.tvHeadlineIndividual.setText(modelIndividualTitleText);
            this.tvMandatory.setText(modelRequiredHintText);
        }
        if ((dirtyFlags & 0x608L) != 0) {

            // Pushes model.checked into the select-all checkbox whenever that LiveData or the
            // model changes.
            WidgetBindingsKt.setChecked(this.checkboxAll, androidxDatabindingViewDataBindingSafeUnboxModelCheckedGetValue);
        }
        if ((dirtyFlags & 0x604L) != 0) {

            // The checkbox and its label share one flag, so both get the same visibility, driven
            // by whether the label text is non-empty.
            this.checkboxAll.setVisibility(BindingConversionsKt.convertBooleanToVisibility(TextUtilsIsEmptyModelAcceptAllCheckboxValue));
            this.tvCheckboxAll.setVisibility(BindingConversionsKt.convertBooleanToVisibility(TextUtilsIsEmptyModelAcceptAllCheckboxValue));
            this.tvCheckboxAll.setText(modelAcceptAllCheckboxValue);
        }
        if ((dirtyFlags & 0x700L) != 0) {

            // The single-item list and the group/individual section receive opposite flags, so
            // exactly one of the two layouts is turned on for any list size.
            this.listSingleNatconItem.setVisibility(BindingConversionsKt.convertBooleanToVisibility(androidxDatabindingViewDataBindingConvertBooleanToVisibilityModelItemsSizeInt1));
            // The same MutableLiveArrayList is handed to both recycler views, through two
            // different adapters.
            com.branovex.mbuidesignkit.interoperability.utils.bindings.RecyclerViewBindingsKt.setListItems(this.listSingleNatconItem, modelItems);
            this.natconConsentAllGroup.setVisibility(BindingConversionsKt.convertBooleanToVisibility(modelItemsSizeInt1));
            com.branovex.mbuidesignkit.interoperability.utils.bindings.RecyclerViewBindingsKt.setItems(this.recyclerItems, modelItems);
            this.rootIndividual.setVisibility(BindingConversionsKt.convertBooleanToVisibility(modelItemsSizeInt1));
        }
        if ((dirtyFlags & 0x620L) != 0) {

            // A null approvingProgressVisible value becomes false before the visibility
            // conversion.
            this.progressApproval.setVisibility(BindingConversionsKt.convertBooleanToVisibility(androidxDatabindingViewDataBindingSafeUnboxModelApprovingProgressVisibleGetValue));
        }
        if ((dirtyFlags & 0x602L) != 0) {

            this.progressLoading.setVisibility(BindingConversionsKt.convertBooleanToVisibility(androidxDatabindingViewDataBindingSafeUnboxModelLoadingProgressVisibleGetValue));
        }
        if ((dirtyFlags & 0x601L) != 0) {

            // rootMain follows itemsLoaded, and a missing value counts as false.
            this.rootMain.setVisibility(BindingConversionsKt.convertBooleanToVisibility(androidxDatabindingViewDataBindingSafeUnboxModelItemsLoadedGetValue));
        }
        if ((dirtyFlags & 0x640L) != 0) {

            this.tvDescription.setVisibility(BindingConversionsKt.convertBooleanToVisibility(TextUtilsIsEmptyModelGeneralDescriptionValue));
            this.tvDescription.setText(modelGeneralDescriptionValue);
        }
        if ((dirtyFlags & 0x680L) != 0) {

            // Uses TextViewBindingAdapter.setText, which skips the update when the view already
            // shows equal text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvHeadline, modelTitleValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View view) {
        // localize variables for thread safety
        // model
        mercedesbenz.feature.legal.tou.natcon.BaseNatconViewModel model = mModel;


        // mModel is read once into a local, so a model swapped on another thread cannot turn null
        // between the check and the call. With no model set, the click is ignored.
        boolean modelNotNull = model != null;
        if (modelNotNull) {

            model.onSaveClicked();
        }
    }
    @Override
    public final void _internalCallbackOnCheckedChanged(int sourceId , boolean checked) {
        // localize variables for thread safety
        // model != null
        boolean modelJavaLangObjectNull = false;
        // model
        mercedesbenz.feature.legal.tou.natcon.BaseNatconViewModel model = mModel;


        // Same pattern as the click callback: the checked state goes to onAllCheckedChanged only
        // when a model is set, and is dropped otherwise.
        modelJavaLangObjectNull = (model) != (null);
        if (modelJavaLangObjectNull) {

            model.onAllCheckedChanged(checked);
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): model.itemsLoaded
        flag 1 (0x2L): model.loadingProgressVisible
        flag 2 (0x4L): model.acceptAllCheckbox
        flag 3 (0x8L): model.checked
        flag 4 (0x10L): model.saveAvailable
        flag 5 (0x20L): model.approvingProgressVisible
        flag 6 (0x40L): model.generalDescription
        flag 7 (0x80L): model.title
        flag 8 (0x100L): model.items
        flag 9 (0x200L): model
        flag 10 (0x400L): null
    flag mapping end*/
}
