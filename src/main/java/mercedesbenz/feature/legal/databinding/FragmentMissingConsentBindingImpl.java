/*
 * Binds a MissingConsentViewModel to the missing-consent screen: title and short description text,
 * a header image loaded from a banner URL, a loading spinner and a recycler of CodoRecyclerItem
 * entries. Each of the five LiveData fields owns one dirty bit (0x1 to 0x10), the model owns 0x20
 * and a full invalidate owns 0x40. Setters and callbacks only set bits and request a rebind.
 * executeBindings snapshots and clears the bits under the lock, re-reads and re-observes just the
 * flagged LiveData, then writes the matching views.
 */
package mercedesbenz.feature.legal.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import mercedesbenz.feature.legal.BR;
import mercedesbenz.feature.legal.R;

public class FragmentMissingConsentBindingImpl extends FragmentMissingConsentBinding {

    /**
     * Both stay null and go to mapBindings, so only the six binding slots are collected, with no
     * included layouts and no id-only views.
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
    @NonNull
    private final com.branovex.mbuidesignkit.interoperability.widgets.loadingindicators.MBSpinner loadingSpinner;

    public FragmentMissingConsentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The six slots are: 0 root layout, 1 header image, 2 title, 3 short description, 4
        // recycler and 5 loading spinner, matching the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentMissingConsentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 matches the LiveData ids 0 to 4 in onFieldChange. The casts follow the base
        // constructor order ivHeader, recycler, tvDescriptionShort, tvTitle.
        super(bindingComponent, root, 5
            , (android.widget.ImageView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody1TextView) bindings[3]
            , (com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBHeadline4SerifTextView) bindings[2]
            );
        this.ivHeader.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // The spinner and root layout are held only in this class, since the base class has no
        // field for them.
        this.loadingSpinner = (com.branovex.mbuidesignkit.interoperability.widgets.loadingindicators.MBSpinner) bindings[5];
        this.loadingSpinner.setTag(null);
        this.recycler.setTag(null);
        this.tvDescriptionShort.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // Starts with a full pass so every view is written once even without a model.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 lies in every view mask (0x61, 0x62, 0x64, 0x68, 0x70), so the next pass
                // refreshes all five inputs.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, starting with the all-ones initial value; cleared by each
            // executeBindings pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.model sets anything; any other id returns false and leaves the binding
        // unchanged.
        if (BR.model == variableId) {
            setModel((mercedesbenz.feature.legal.tou.missingconsent.MissingConsentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable mercedesbenz.feature.legal.tou.missingconsent.MissingConsentViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // 0x20 is in every view mask as well, so replacing the model re-reads and re-observes
            // all five LiveData fields.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids come from updateLiveDataRegistration below: 0 shortDescription, 1 bannerUrl, 2
        // title, 3 loading, 4 items. Returning true asks for a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeModelShortDescription((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeModelBannerUrl((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeModelTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeModelLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeModelItems((com.branovex.mbuidesignkit.interoperability.components.recyclerview.MutableLiveArrayList<mercedesbenz.feature.legal.tou.codo.items.CodoRecyclerItem>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelShortDescription(androidx.lifecycle.MutableLiveData<java.lang.String> ModelShortDescription, int fieldId) {
        // Reacts only to BR._all. Example: a shortDescription change sets 0x1, which only the 0x61
        // mask contains, so just the description text is re-read and re-set.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelBannerUrl(androidx.lifecycle.MutableLiveData<java.lang.String> ModelBannerUrl, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x2 matches only the 0x62 mask, so only the header image is reloaded.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelTitle(androidx.lifecycle.MutableLiveData<java.lang.String> ModelTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x4 matches only the 0x64 mask, so only the title text is re-read.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ModelLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x8 re-runs only the 0x68 branches, updating the spinner.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelItems(com.branovex.mbuidesignkit.interoperability.components.recyclerview.MutableLiveArrayList<mercedesbenz.feature.legal.tou.codo.items.CodoRecyclerItem> ModelItems, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x10 re-runs only the 0x70 branches, handing the list to the recycler
                    // again.
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock; bits set during the pass remain for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelShortDescriptionGetValue = null;
        boolean modelLoadingBoolNullSafe = false;
        java.lang.String modelBannerUrlGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> modelShortDescription = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> modelBannerUrl = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> modelTitle = null;
        java.lang.String modelTitleGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> modelLoading = null;
        com.branovex.mbuidesignkit.interoperability.components.recyclerview.MutableLiveArrayList<mercedesbenz.feature.legal.tou.codo.items.CodoRecyclerItem> modelItems = null;
        mercedesbenz.feature.legal.tou.missingconsent.MissingConsentViewModel model = mModel;

        // 0x7f covers all seven flag bits; with none set, nothing runs.
        if ((dirtyFlags & 0x7fL) != 0) {


            // Example: flags 0x1 give 0x1 & 0x61 = 0x1, so this block runs, while the 0x62, 0x64,
            // 0x68 and 0x70 tests all give zero and are skipped.
            if ((dirtyFlags & 0x61L) != 0) {

                        if (model != null) {
                            // read model.shortDescription
                            modelShortDescription = model.getShortDescription();
                        }
                        // Observes shortDescription under id 0; a null argument when the model is
                        // null clears that observation.
                        updateLiveDataRegistration(0, modelShortDescription);


                        if (modelShortDescription != null) {
                            // read model.shortDescription.getValue()
                            modelShortDescriptionGetValue = modelShortDescription.getValue();
                        }
            }
            if ((dirtyFlags & 0x62L) != 0) {

                        if (model != null) {
                            // read model.bannerUrl
                            modelBannerUrl = model.getBannerUrl();
                        }
                        updateLiveDataRegistration(1, modelBannerUrl);


                        if (modelBannerUrl != null) {
                            // read model.bannerUrl.getValue()
                            modelBannerUrlGetValue = modelBannerUrl.getValue();
                        }
            }
            if ((dirtyFlags & 0x64L) != 0) {

                        if (model != null) {
                            // read model.title
                            modelTitle = model.getTitle();
                        }
                        updateLiveDataRegistration(2, modelTitle);


                        if (modelTitle != null) {
                            // read model.title.getValue()
                            modelTitleGetValue = modelTitle.getValue();
                        }
            }
            if ((dirtyFlags & 0x68L) != 0) {

                        if (model != null) {
                            // read model.loading
                            modelLoading = model.getLoading();
                        }
                        updateLiveDataRegistration(3, modelLoading);


                        // safeUnbox yields false when loading's value is null, so the spinner
                        // receives false in that case.
                        if (modelLoading != null) {
                            // read model.loading.getValue()
                            modelLoadingBoolNullSafe = androidx.databinding.ViewDataBinding.safeUnbox(modelLoading.getValue());
                        }
            }
            if ((dirtyFlags & 0x70L) != 0) {

                        if (model != null) {
                            // read model.items
                            modelItems = model.getItems();
                        }
                        updateLiveDataRegistration(4, modelItems);


                        if (modelItems != null) {
                            // read model.items.getValue()
                            modelItems.getValue();
                        }
            }
        }
        // View writes reuse the read masks, so each view changes only when its source was re-read.
        if ((dirtyFlags & 0x62L) != 0) {

            // The banner URL is null when the model, its bannerUrl or the value is absent. The
            // drawable services_consent_missing_default is resolved from the header view's context
            // on every such pass and passed along with the URL.
            mercedesbenz.feature.common.utils.bindings.ImageViewBindingsKt.loadImageFromUrl(this.ivHeader, modelBannerUrlGetValue, null, null, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.ivHeader.getContext(), R.drawable.services_consent_missing_default), true);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            this.loadingSpinner.setVisibility(com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt.convertBooleanToVisibility(modelLoadingBoolNullSafe));
        }
        if ((dirtyFlags & 0x70L) != 0) {

            // Receives the items list object itself, which is null without a model.
            com.branovex.mbuidesignkit.interoperability.utils.bindings.RecyclerViewBindingsKt.setItems(this.recycler, modelItems);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // A null description is passed to setText as is; the title below is handled the same
            // way.
            this.tvDescriptionShort.setText(modelShortDescriptionGetValue);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            this.tvTitle.setText(modelTitleGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.shortDescription
        flag 1 (0x2L): model.bannerUrl
        flag 2 (0x4L): model.title
        flag 3 (0x8L): model.loading
        flag 4 (0x10L): model.items
        flag 5 (0x20L): model
        flag 6 (0x40L): null
    flag mapping end*/
}
