/*
 * Binds a LegalViewModel to the legal screen's views: a custom app label, an app version line, a
 * progress spinner, a scrolling content area and a recycler list. setModel, invalidateAll and the
 * LiveData callbacks only set bits in mDirtyFlags and ask for a rebind. executeBindings then takes
 * and clears those bits, re-reads only the model values whose bits are set, re-registers the three
 * LiveData observers under local ids 0 to 2, and writes the results into the views. Every read and
 * write of the flag word happens under the binding's own lock.
 */
package mercedesbenz.feature.legal.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import mercedesbenz.feature.legal.BR;
import mercedesbenz.feature.legal.R;

public class FragmentLegalBindingImpl extends FragmentLegalBinding {

    /**
     * Both stay null and are handed to mapBindings, so the views are found only through the six
     * binding slots, with no included layouts and no id-only views.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public FragmentLegalBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects the layout's bound views into a six-slot array; the private constructor takes
        // slot 0 as the root ConstraintLayout and slots 1 to 5 as the base-class views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentLegalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observed LiveData fields and must match the local ids 0 to 2
        // handled in onFieldChange. The casts must follow the base constructor's parameter order,
        // or a view lands in the wrong field or the cast throws ClassCastException.
        super(bindingComponent, root, 3
            , (com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBCaptionTextView) bindings[3]
            , (com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBCaptionTextView) bindings[4]
            , (com.branovex.mbuidesignkit.interoperability.widgets.loadingindicators.MBSpinner) bindings[5]
            , (androidx.core.widget.NestedScrollView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.appVersion.setTag(null);
        this.customAppLabel.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.progress.setTag(null);
        this.rootScroll.setTag(null);
        this.rvLdsso.setTag(null);
        setRootTag(root);
        // Forces a first full pass, so every view is written once even if no model is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs 0x10. That bit is in every mask executeBindings tests
                // (0x18, 0x19, 0x1a, 0x1c), so all reads, observer registrations and view writes
                // run on the next pass.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any bit is set, including the all-ones start value of mDirtyFlags;
        // executeBindings zeroes the word, so this turns false after a pass until a setter or
        // callback sets a bit again.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.model is accepted; for any other id nothing changes and false is returned. A
        // value that is not a LegalViewModel makes the cast throw ClassCastException.
        boolean variableSet = true;
        if (BR.model == variableId) {
            setModel((mercedesbenz.feature.legal.legal.LegalViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable mercedesbenz.feature.legal.legal.LegalViewModel Model) {
        // Bit 0x8 is in every mask, so a new model, or null, makes the next pass re-read all
        // values and re-register the three LiveData observers against the new model's fields. With
        // a null model every getter result is treated as absent.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        // Listeners on this binding learn that its model property changed; requestRebind then
        // schedules executeBindings.
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id passed to updateLiveDataRegistration in executeBindings: 0 is
        // progressVisible, 1 is legalItems and 2 is contentVisible. Returning true asks for a
        // rebind; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeModelProgressVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeModelLegalItems((com.branovex.mbuidesignkit.interoperability.components.recyclerview.MutableLiveArrayList<com.branovex.mbuidesignkit.interoperability.components.recyclerview.MBBaseRecyclerItem>) object, fieldId);
            case 2 :
                return onChangeModelContentVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelProgressVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ModelProgressVisible, int fieldId) {
        // A LiveData change arrives with BR._all. Bit 0x1 re-runs only the 0x19 branches, which
        // read progressVisible and set the spinner's visibility; other field ids are ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelLegalItems(com.branovex.mbuidesignkit.interoperability.components.recyclerview.MutableLiveArrayList<com.branovex.mbuidesignkit.interoperability.components.recyclerview.MBBaseRecyclerItem> ModelLegalItems, int fieldId) {
        // Bit 0x2 re-runs only the 0x1a branches, which re-read legalItems and hand it to the
        // recycler.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelContentVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ModelContentVisible, int fieldId) {
        // Bit 0x4 re-runs only the 0x1c branches, which re-read contentVisible and set the scroll
        // view's visibility.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy and clear under the lock, so a bit set by a callback while this pass runs is not
        // wiped and triggers the next pass instead.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean modelProgressVisibleBoolNullSafe = false;
        boolean modelContentVisibleBoolNullSafe = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> modelProgressVisible = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> modelContentVisible = null;
        int modelCustomAppLabelIsEmptyViewINVISIBLEViewVISIBLE = 0;
        java.lang.String modelAppVersion = null;
        java.lang.String appVersionText = null;
        com.branovex.mbuidesignkit.interoperability.components.recyclerview.MutableLiveArrayList<com.branovex.mbuidesignkit.interoperability.components.recyclerview.MBBaseRecyclerItem> modelLegalItems = null;
        boolean modelCustomAppLabelIsEmpty = false;
        mercedesbenz.feature.legal.legal.LegalViewModel model = mModel;
        java.lang.String customAppLabel = null;

        // 0x1f covers the five input bits 0x1 to 0x10; with none set, no value is read.
        if ((dirtyFlags & 0x1fL) != 0) {


            // customAppLabel and appVersion are plain getters, not LiveData. They are re-read only
            // when the model is replaced (0x8) or everything is invalidated (0x10), never on a
            // LiveData callback.
            if ((dirtyFlags & 0x18L) != 0) {

                    if (model != null) {
                        // read model.customAppLabel
                        customAppLabel = model.getCustomAppLabel();
                        // read model.appVersion
                        modelAppVersion = model.getAppVersion();
                    }


                    // read model.customAppLabel.isEmpty()
                    modelCustomAppLabelIsEmpty = customAppLabel != null ? customAppLabel.isEmpty() : false;
                // Example: a label of "" gives isEmpty true and View.INVISIBLE, which keeps its
                // space in the layout. A null label counts as not empty and gives View.VISIBLE.
                if((dirtyFlags & 0x18L) != 0) {
                    if(modelCustomAppLabelIsEmpty) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                    // read model.customAppLabel.isEmpty() ? View.INVISIBLE : View.VISIBLE
                    modelCustomAppLabelIsEmptyViewINVISIBLEViewVISIBLE = ((modelCustomAppLabelIsEmpty) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));

                    // The resource string is fetched through the appVersion view's resources on
                    // each pass and joined with one space, so "Version" and "2.1" give "Version
                    // 2.1".
                    java.lang.String supportAppVersionString = this.appVersion.getResources().getString(R.string.support_app_version);

                    appVersionText = (supportAppVersionString) + (" ");
                    // read @string/support_app_version + " " + model.appVersion
                    appVersionText = (appVersionText) + (modelAppVersion);
            }
            // 0x19 is progressVisible's own bit plus the model and invalidate bits; the same mask
            // gates the spinner write below.
            if ((dirtyFlags & 0x19L) != 0) {

                        if (model != null) {
                            // read model.progressVisible
                            modelProgressVisible = model.getProgressVisible();
                        }
                        // Registers the observer under local id 0, replacing any observer on a
                        // previous LiveData; a null argument leaves id 0 observing nothing.
                        updateLiveDataRegistration(0, modelProgressVisible);


                        // safeUnbox turns a null Boolean into false, so a missing LiveData and an
                        // unset value both yield false.
                        if (modelProgressVisible != null) {
                            // read model.progressVisible.getValue()
                            modelProgressVisibleBoolNullSafe = androidx.databinding.ViewDataBinding.safeUnbox(modelProgressVisible.getValue());
                        }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                        if (model != null) {
                            // read model.legalItems
                            modelLegalItems = model.getLegalItems();
                        }
                        // legalItems is observed under id 1; the recycler receives the list object
                        // itself, not its value.
                        updateLiveDataRegistration(1, modelLegalItems);


                        if (modelLegalItems != null) {
                            // read model.legalItems.getValue()
                            modelLegalItems.getValue();
                        }
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                        if (model != null) {
                            // read model.contentVisible
                            modelContentVisible = model.getContentVisible();
                        }
                        // contentVisible is observed under id 2 and unboxed the same way, giving
                        // false when absent.
                        updateLiveDataRegistration(2, modelContentVisible);


                        if (modelContentVisible != null) {
                            // read model.contentVisible.getValue()
                            modelContentVisibleBoolNullSafe = androidx.databinding.ViewDataBinding.safeUnbox(modelContentVisible.getValue());
                        }
            }
        }
        // View writes run after all reads and use the same masks, so a view is only touched when
        // its inputs were recomputed. Otherwise it would be overwritten with the null and false
        // defaults declared above.
        if ((dirtyFlags & 0x18L) != 0) {

            this.appVersion.setText(appVersionText);
            this.customAppLabel.setText(customAppLabel);
            this.customAppLabel.setVisibility(modelCustomAppLabelIsEmptyViewINVISIBLEViewVISIBLE);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // The spinner's visibility comes from convertBooleanToVisibility applied to the
            // unboxed progressVisible value.
            this.progress.setVisibility(com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt.convertBooleanToVisibility(modelProgressVisibleBoolNullSafe));
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            this.rootScroll.setVisibility(com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt.convertBooleanToVisibility(modelContentVisibleBoolNullSafe));
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // setItems receives the MutableLiveArrayList itself, which is null when the model or
            // its legalItems is null.
            com.branovex.mbuidesignkit.interoperability.utils.bindings.RecyclerViewBindingsKt.setItems(this.rvLdsso, modelLegalItems);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.progressVisible
        flag 1 (0x2L): model.legalItems
        flag 2 (0x4L): model.contentVisible
        flag 3 (0x8L): model
        flag 4 (0x10L): null
        flag 5 (0x20L): model.customAppLabel.isEmpty() ? View.INVISIBLE : View.VISIBLE
        flag 6 (0x40L): model.customAppLabel.isEmpty() ? View.INVISIBLE : View.VISIBLE
    flag mapping end*/
}
