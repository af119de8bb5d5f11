/*
 * Binds a contract-assignment sign-up view model to a scrolling screen by copying six live-data
 * values (loading flag, headline, sub-headline, title icon, link-out text and description) into a
 * spinner, an image view, a button and three text views, and by forwarding clicks on the link-out
 * button to the model. Each source has its own bit in mDirtyFlags, bit 0x40 marks a new model and
 * bit 0x80 marks a full refresh, so either of the last two forces every view to be re-read. Change
 * callbacks and setters only set bits and request a rebind. executeBindings later takes and clears
 * the bits under the lock and updates just the views whose bits were set.
 */
package mercedesbenz.feature.digitalextras.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt;

import mercedesbenz.feature.digitalextras.BR;

public class FragmentContractAssignmentSignUpBindingImpl extends FragmentContractAssignmentSignUpBinding implements mercedesbenz.feature.digitalextras.generated.callback.OnClickListener.Listener {

    /**
     * Both tables stay null, so mapBindings is given no included layouts and no id-only views to
     * locate.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    /**
     * The root scroll view and the spinner at bindings index 6 are held here rather than in the
     * parent class; the spinner's visibility follows model.loading.
     */
    @NonNull
    private final com.branovex.mbuidesignkit.interoperability.widgets.loadingindicators.MBSpinner mboundView6;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback9;

    /**
     * mapBindings walks root and collects 7 views, indexes 0 to 6, into the array that the private
     * constructor unpacks.
     */
    public FragmentContractAssignmentSignUpBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentContractAssignmentSignUpBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of live-data slots this binding observes, matching localFieldId 0 to 5
        // in onFieldChange; bindings 5, 1, 4, 2 and 3 become the parent's link-out button, title
        // icon, description, headline and sub-headline fields.
        super(bindingComponent, root, 6
            , (com.branovex.mbuidesignkit.interoperability.widgets.buttons.MBPrimaryTextButton) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody1TextView) bindings[4]
            , (com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBHeadline5SerifTextView) bindings[2]
            , (com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody1TextView) bindings[3]
            );
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        // Tags are cleared once the views have been located, and setRootTag then links root back
        // to this binding.
        this.mboundView0.setTag(null);
        this.mboundView6 = (com.branovex.mbuidesignkit.interoperability.widgets.loadingindicators.MBSpinner) bindings[6];
        this.mboundView6.setTag(null);
        this.tbLinkout.setTag(null);
        this.titleIcon.setTag(null);
        this.tvDescription.setTag(null);
        this.tvHeadline.setTag(null);
        this.tvSubHeadline.setTag(null);
        setRootTag(root);
        // listeners
        mCallback9 = new mercedesbenz.feature.digitalextras.generated.callback.OnClickListener(this, 1);
        // Marks everything dirty so the first executeBindings fills every view and attaches the
        // click listener.
        invalidateAll();
    }

    /**
     * Sets only 0x80, which every mask in executeBindings includes (0xc1, 0xc2, 0xc4, 0xc8, 0xd0
     * and 0xe0), so all views are rewritten; assigning rather than OR-ing drops other pending bits
     * because the full refresh already covers them.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock the writers use; any set bit means executeBindings
        // still has work to do.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only BR.model is accepted; any other id returns false and leaves the binding unchanged.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.model == variableId) {
            setModel((mercedesbenz.feature.digitalextras.serviceactivation.wizard.screens.contractassignment.ContractAssignmentSignUpViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model, then sets 0x40, which every field mask includes, so all six live-data
     * sources are fetched again from the new model and re-registered; a null model leaves every
     * value at its default of false, null or 0.
     */
    public void setModel(@Nullable mercedesbenz.feature.digitalextras.serviceactivation.wizard.screens.contractassignment.ContractAssignmentSignUpViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration in executeBindings, 0 for
        // loading through 5 for description; an unknown slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeModelLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeModelHeadlineText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeModelSubHeadlineText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeModelTitleIcon((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeModelLinkoutText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeModelDescriptionText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ModelLoading, int fieldId) {
        // Only a whole-value change (BR._all) sets bit 0x1, and any other property id returns
        // false; the handlers below follow the same rule with bits 0x2 through 0x20.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelHeadlineText(androidx.lifecycle.MutableLiveData<java.lang.String> ModelHeadlineText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelSubHeadlineText(androidx.lifecycle.MutableLiveData<java.lang.String> ModelSubHeadlineText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelTitleIcon(androidx.lifecycle.MutableLiveData<java.lang.Integer> ModelTitleIcon, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelLinkoutText(androidx.lifecycle.MutableLiveData<java.lang.String> ModelLinkoutText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelDescriptionText(androidx.lifecycle.MutableLiveData<java.lang.String> ModelDescriptionText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so a change that arrives during this
        // pass sets fresh bits and leads to another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean modelLoadingGetValue = false;
        java.lang.String modelHeadlineTextGetValue = null;
        java.lang.String modelSubHeadlineTextGetValue = null;
        int modelTitleIconGetValue = 0;
        java.lang.String modelLinkoutTextGetValue = null;
        mercedesbenz.feature.digitalextras.serviceactivation.wizard.screens.contractassignment.ContractAssignmentSignUpViewModel model = mModel;
        androidx.lifecycle.MutableLiveData<java.lang.String> modelDescriptionText = null;
        boolean modelDescriptionTextGetValueNotNull = false;
        java.lang.String modelDescriptionTextGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> modelLinkoutText = null;
        boolean modelDescriptionTextGetValueInt = false;
        androidx.lifecycle.MutableLiveData<java.lang.String> modelSubHeadlineText = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> modelLoading = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> modelTitleIcon = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> modelHeadlineText = null;

        // 0xff covers all eight bits; with none set, nothing is read and no view is touched.
        if ((dirtyFlags & 0xffL) != 0) {


            // Each block re-reads its live data when its own bit, the model bit 0x40 or the
            // full-refresh bit 0x80 is set. For example, a headline change sets 0x2: 0x2 & 0xc2 is
            // non-zero, but 0x2 & 0xc1 is zero, so loading is left alone.
            if ((dirtyFlags & 0xc1L) != 0) {

                    if (model != null) {
                        // read model.loading
                        modelLoading = model.getLoading();
                    }
                    // Re-registering slot 0 moves the observer when the model returns a different
                    // live-data object, and drops it when the value is null.
                    updateLiveDataRegistration(0, modelLoading);


                    if (modelLoading != null) {
                        // read model.loading.getValue()
                        modelLoadingGetValue = androidx.databinding.ViewDataBinding.safeUnbox(modelLoading.getValue());
                    }
            }
            if ((dirtyFlags & 0xc2L) != 0) {

                    if (model != null) {
                        // read model.headlineText
                        modelHeadlineText = model.getHeadlineText();
                    }
                    updateLiveDataRegistration(1, modelHeadlineText);


                    if (modelHeadlineText != null) {
                        // read model.headlineText.getValue()
                        modelHeadlineTextGetValue = modelHeadlineText.getValue();
                    }
            }
            if ((dirtyFlags & 0xc4L) != 0) {

                    if (model != null) {
                        // read model.subHeadlineText
                        modelSubHeadlineText = model.getSubHeadlineText();
                    }
                    updateLiveDataRegistration(2, modelSubHeadlineText);


                    if (modelSubHeadlineText != null) {
                        // read model.subHeadlineText.getValue()
                        modelSubHeadlineTextGetValue = modelSubHeadlineText.getValue();
                    }
            }
            if ((dirtyFlags & 0xc8L) != 0) {

                    if (model != null) {
                        // read model.titleIcon
                        modelTitleIcon = model.getTitleIcon();
                    }
                    updateLiveDataRegistration(3, modelTitleIcon);


                    if (modelTitleIcon != null) {
                        // read model.titleIcon.getValue()
                        modelTitleIconGetValue = androidx.databinding.ViewDataBinding.safeUnbox(modelTitleIcon.getValue());
                    }
            }
            if ((dirtyFlags & 0xd0L) != 0) {

                    if (model != null) {
                        // read model.linkoutText
                        modelLinkoutText = model.getLinkoutText();
                    }
                    updateLiveDataRegistration(4, modelLinkoutText);


                    if (modelLinkoutText != null) {
                        // read model.linkoutText.getValue()
                        modelLinkoutTextGetValue = modelLinkoutText.getValue();
                    }
            }
            if ((dirtyFlags & 0xe0L) != 0) {

                    if (model != null) {
                        // read model.descriptionText
                        modelDescriptionText = model.getDescriptionText();
                    }
                    updateLiveDataRegistration(5, modelDescriptionText);


                    if (modelDescriptionText != null) {
                        // read model.descriptionText.getValue()
                        modelDescriptionTextGetValue = modelDescriptionText.getValue();
                    }


                    // read (model.descriptionText.getValue()) != (null)
                    modelDescriptionTextGetValueNotNull = (modelDescriptionTextGetValue) != (null);


                    // read androidx.databinding.ViewDataBinding.safeUnbox((model.descriptionText.getValue()) != (null))
                    modelDescriptionTextGetValueInt = androidx.databinding.ViewDataBinding.safeUnbox(modelDescriptionTextGetValueNotNull);
            }
        }

        if ((dirtyFlags & 0xc1L) != 0) {

            this.mboundView6.setVisibility(BindingConversionsKt.convertBooleanToVisibility(modelLoadingGetValue));
        }
        // The click listener is attached only on a full refresh, that is after construction or
        // invalidateAll. A model swap does not reattach it because the callback reads mModel at
        // click time.
        if ((dirtyFlags & 0x80L) != 0) {

            com.branovex.mbuidesignkit.interoperability.widgets.WidgetBindingsKt.setButtonClickListener(this.tbLinkout, mCallback9);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            this.tbLinkout.setText(modelLinkoutTextGetValue);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            mercedesbenz.feature.common.utils.bindings.ImageViewBindingsKt.setImageFromRes(this.titleIcon, modelTitleIconGetValue);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            this.tvDescription.setText(modelDescriptionTextGetValue);
            this.tvDescription.setVisibility(BindingConversionsKt.convertBooleanToVisibility(modelDescriptionTextGetValueInt));
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            this.tvHeadline.setText(modelHeadlineTextGetValue);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            this.tvSubHeadline.setText(modelSubHeadlineTextGetValue);
        }
    }
    /**
     * Receives clicks from mCallback9, whose source id 1 is the only one here, so sourceId is not
     * checked. mModel is copied to a local first so a concurrent setModel cannot null it between
     * the check and the call, and with no model the click does nothing.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // model
        mercedesbenz.feature.digitalextras.serviceactivation.wizard.screens.contractassignment.ContractAssignmentSignUpViewModel model = mModel;
        // model != null
        boolean modelJavaLangObjectNull = false;



        modelJavaLangObjectNull = (model) != (null);
        if (modelJavaLangObjectNull) {




            model.onLinkoutClicked();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.loading
        flag 1 (0x2L): model.headlineText
        flag 2 (0x4L): model.subHeadlineText
        flag 3 (0x8L): model.titleIcon
        flag 4 (0x10L): model.linkoutText
        flag 5 (0x20L): model.descriptionText
        flag 6 (0x40L): model
        flag 7 (0x80L): null
    flag mapping end*/
}
