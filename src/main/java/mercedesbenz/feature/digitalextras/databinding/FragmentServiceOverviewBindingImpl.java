/*
 * Binds a service-overview view model to a header image, a spinner, a list and two text views, and
 * keeps them current. Model setters and LiveData change callbacks only set bits in mDirtyFlags and
 * request a rebind. executeBindings later takes all pending bits at once and reads the model. It
 * then re-observes the three LiveData holders in slots 0 to 2 and writes only to views whose bits
 * are set. The bits are shared state guarded by synchronizing on this, so a change during a pass
 * leaves a fresh bit for the next one.
 */
package mercedesbenz.feature.digitalextras.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import mercedesbenz.feature.digitalextras.BR;
import mercedesbenz.feature.digitalextras.R;

public class FragmentServiceOverviewBindingImpl extends FragmentServiceOverviewBinding {

    /**
     * Both tables stay null, so mapBindings gets no included layouts and no id-only views, just
     * the bound views themselves.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Root layout, taken from slot 0 of the bindings array.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * The 6 is the number of slots mapBindings fills: slot 0 is the root and slots 1 to 5 go to
     * the base-class view fields.
     */
    public FragmentServiceOverviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentServiceOverviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the count of observed local fields, matching the LiveData slots 0, 1 and 2 used
        // by updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 3
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (com.branovex.mbuidesignkit.interoperability.widgets.loadingindicators.MBSpinner) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody1TextView) bindings[3]
            , (com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBHeadline4SerifTextView) bindings[2]
            );
        this.ivHeader.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.progress.setTag(null);
        this.recyclerServices.setTag(null);
        this.tvSubtitle.setTag(null);
        this.tvTitle.setTag(null);
        // setRootTag links the root view to this binding after the child tags are cleared.
        setRootTag(root);
        // Forces a full first pass, since every mask checked in executeBindings includes bit 0x10.
        invalidateAll();
    }

    /**
     * Overwrites pending bits with 0x10 instead of OR-ing. That is enough because 0x10 lies in
     * every mask in executeBindings, so the next pass rebinds every view.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    /**
     * True whenever any dirty bit is set, meaning a change was recorded that executeBindings has
     * not yet consumed.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only BR.model is accepted; any other id returns false so the caller knows this layout has no
     * such variable. A value of the wrong type fails the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.model == variableId) {
            setModel((mercedesbenz.feature.digitalextras.serviceactivation.overview.ServiceOverviewViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x8 lies in masks 0x18, 0x19, 0x1a and 0x1c. So a new model rebinds every view and moves
     * all three LiveData observations to the new model's holders.
     */
    @Override
    public void setModel(@Nullable mercedesbenz.feature.digitalextras.serviceactivation.overview.ServiceOverviewViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    /**
     * Called when an observed LiveData changes; localFieldId is the slot number passed to
     * updateLiveDataRegistration. Returning true means a bit was set and a rebind follows.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModelBannerUrl((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeModelProgressVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeModelServiceItems((com.branovex.mbuidesignkit.interoperability.components.recyclerview.MutableLiveArrayList<mercedesbenz.feature.digitalextras.serviceactivation.items.BaseServiceItem>) object, fieldId);
        }
        return false;
    }
    /**
     * Bit 0x1 is matched only by mask 0x19, so a new banner URL reloads just the header image.
     * fieldId values other than BR._all set nothing and return false.
     */
    private boolean onChangeModelBannerUrl(androidx.lifecycle.MutableLiveData<java.lang.String> ModelBannerUrl, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 is matched only by mask 0x1a, so only the spinner's visibility is refreshed.
     */
    private boolean onChangeModelProgressVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ModelProgressVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 is matched only by mask 0x1c, so only the RecyclerView's items are re-sent.
     */
    private boolean onChangeModelServiceItems(com.branovex.mbuidesignkit.interoperability.components.recyclerview.MutableLiveArrayList<mercedesbenz.feature.digitalextras.serviceactivation.items.BaseServiceItem> ModelServiceItems, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Each mask combines one field bit with 0x8 (model replaced) and 0x10 (full invalidation). For
     * example, with only 0x2 pending, 0x2 & 0x1a is non-zero while 0x18, 0x19 and 0x1c give zero,
     * so only the spinner is updated.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        java.lang.String modelGroupName = null;
        java.lang.String modelDescriptionText = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> modelBannerUrl = null;
        com.branovex.mbuidesignkit.interoperability.components.recyclerview.MutableLiveArrayList<mercedesbenz.feature.digitalextras.serviceactivation.items.BaseServiceItem> modelServiceItems = null;
        java.lang.String modelBannerUrlValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> modelProgressVisible = null;
        boolean modelProgressVisibleValue = false;
        mercedesbenz.feature.digitalextras.serviceactivation.overview.ServiceOverviewViewModel model = mModel;

        // Taking and clearing the bits in one locked step means a change arriving mid-pass sets a
        // new bit and triggers another pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0x1f covers all five bits, so every model read is skipped when nothing is pending.
        if ((dirtyFlags & 0x1fL) != 0) {


            if (((dirtyFlags & 0x18L) != 0)) {

                    // With a null model the texts stay null, which setText then shows as empty.
                    if (model != null) {
                        // read model.groupName
                        modelGroupName = model.getGroupName();
                        // read model.descriptionText
                        modelDescriptionText = model.getDescriptionText();
                    }
            }
            if (((dirtyFlags & 0x19L) != 0)) {

                        if (model != null) {
                            // read model.bannerUrl
                            modelBannerUrl = model.getBannerUrl();
                        }
                        // Slot 0 is re-registered each time mask 0x19 matches, so after a model
                        // swap it refers to the new model's holder.
                        updateLiveDataRegistration(0, modelBannerUrl);


                        if (modelBannerUrl != null) {
                            // read model.bannerUrl.getValue()
                            modelBannerUrlValue = modelBannerUrl.getValue();
                        }
            }
            if (((dirtyFlags & 0x1aL) != 0)) {

                        if (model != null) {
                            // read model.progressVisible
                            modelProgressVisible = model.getProgressVisible();
                        }
                        updateLiveDataRegistration(1, modelProgressVisible);


                        if (modelProgressVisible != null) {
                            // read model.progressVisible.getValue()
                            modelProgressVisibleValue = ViewDataBinding.safeUnbox(modelProgressVisible.getValue());
                        }
            }
            if (((dirtyFlags & 0x1cL) != 0)) {

                        if (model != null) {
                            // read model.serviceItems
                            modelServiceItems = model.getServiceItems();
                        }
                        updateLiveDataRegistration(2, modelServiceItems);


                        if (modelServiceItems != null) {
                            // read model.serviceItems.getValue()
                            modelServiceItems.getValue();
                        }
            }
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // The default banner drawable is resolved from the image view's context on every call
            // and passed along with the URL value, which may be null.
            mercedesbenz.feature.common.utils.bindings.ImageViewBindingsKt.loadImageFromUrl(this.ivHeader, modelBannerUrlValue, null, null, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.ivHeader.getContext(), R.drawable.services_banner_default), true);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            this.progress.setVisibility(com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt.convertBooleanToVisibility(modelProgressVisibleValue));
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // The list holder itself, not its current value, is handed to setItems.
            com.branovex.mbuidesignkit.interoperability.utils.bindings.RecyclerViewBindingsKt.setItems(this.recyclerServices, modelServiceItems);
        }
        // Title and subtitle come from plain getters rather than LiveData, so only a new model
        // (0x8) or a full invalidation (0x10) refreshes them.
        if ((dirtyFlags & 0x18L) != 0) {

            this.tvSubtitle.setText(modelDescriptionText);
            this.tvTitle.setText(modelGroupName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.bannerUrl
        flag 1 (0x2L): model.progressVisible
        flag 2 (0x4L): model.serviceItems
        flag 3 (0x8L): model
        flag 4 (0x10L): null
    flag mapping end*/
}
