/*
 * Binds a ForceLdssoAgreementsViewModel to a layout with cancel, legal and next buttons, a spinner
 * and four views that get no data. Only one LiveData, progressVisible, is observed: it disables
 * the next button and drives the spinner's visibility. The dirty bits are 0x1 progressVisible, 0x2
 * model and 0x4 full rebind. setModel and the change handler raise these bits, and executeBindings
 * consumes them. Three click callbacks route by source id into _internalCallbackOnClick, which
 * calls the model that is current at click time.
 */
package mercedesbenz.feature.legal.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import mercedesbenz.feature.legal.BR;

public class FragmentForceLdssoAgreementsBindingImpl extends FragmentForceLdssoAgreementsBinding implements mercedesbenz.feature.legal.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The guideline, video view, headline and disclaimer are looked up by id into slots 5 to
        // 8. They receive no data, so the constructor never clears their tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(mercedesbenz.feature.legal.R.id.vertical_guideline, 5);
        sViewsWithIds.put(mercedesbenz.feature.legal.R.id.texture_video_view, 6);
        sViewsWithIds.put(mercedesbenz.feature.legal.R.id.tv_headline, 7);
        sViewsWithIds.put(mercedesbenz.feature.legal.R.id.tv_disclaimer, 8);
    }
    /**
     * Source ids are legal 3, accept 1 and decline 2, and _internalCallbackOnClick switches on
     * these numbers.
     */
    @Nullable
    private final android.view.View.OnClickListener mLegalCallback;
    @Nullable
    private final android.view.View.OnClickListener mAcceptCallback;
    @Nullable
    private final android.view.View.OnClickListener mDeclineCallback;

    public FragmentForceLdssoAgreementsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 9 slots: 0 to 4 hold the bound views and 5 to 8 hold the views found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentForceLdssoAgreementsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 observed field, progressVisible, at local id 0.
        super(bindingComponent, root, 1
            , (com.branovex.mbuidesignkit.interoperability.widgets.buttons.MBSecondaryButton) bindings[3]
            , (com.branovex.mbuidesignkit.interoperability.widgets.buttons.MBPrimaryTextButton) bindings[4]
            , (com.branovex.mbuidesignkit.interoperability.widgets.buttons.MBPrimaryButton) bindings[2]
            , (com.branovex.mbuidesignkit.interoperability.widgets.loadingindicators.MBSpinner) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.view.TextureView) bindings[6]
            , (com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody2TextView) bindings[8]
            , (com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBHeadline6SerifTextView) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            );
        this.btnCancel.setTag(null);
        this.btnLegal.setTag(null);
        this.btnNext.setTag(null);
        this.progressBar.setTag(null);
        this.root.setTag(null);
        setRootTag(root);
        // listeners
        mLegalCallback = new mercedesbenz.feature.legal.generated.callback.OnClickListener(this, 3);
        mAcceptCallback = new mercedesbenz.feature.legal.generated.callback.OnClickListener(this, 1);
        mDeclineCallback = new mercedesbenz.feature.legal.generated.callback.OnClickListener(this, 2);
        // Runs after the callbacks exist, so the first pass can attach them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
            setModel((mercedesbenz.feature.legal.tou.force.ldsso.ForceLdssoAgreementsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable mercedesbenz.feature.legal.tou.force.ldsso.ForceLdssoAgreementsViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local id 0 exists, and any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeModelProgressVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelProgressVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> Model, int fieldId) {
        // Reacts only to BR._all, the id a LiveData value change arrives with.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears under the lock, so a change that arrives during the pass schedules a
        // further pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean modelProgressVisibleGetValue = false;
        mercedesbenz.feature.legal.tou.force.ldsso.ForceLdssoAgreementsViewModel model = mModel;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> modelProgressVisible = null;
        java.lang.Boolean modelProgressVisibleValue = null;
        boolean inverse = false;

        // Any bit reruns this branch. A null model, a null LiveData or a null value gives false
        // through safeUnbox, so inverse is true and next stays enabled.
        if ((dirtyFlags & 0x7L) != 0) {


                if (model != null) {
                    // read model.progressVisible
                    modelProgressVisible = model.getProgressVisible();
                }
                // Registering even a null LiveData keeps slot 0 in step with the current model.
                updateLiveDataRegistration(0, modelProgressVisible);


                if (modelProgressVisible != null) {
                    // read model.progressVisible.getValue()
                    modelProgressVisibleValue = modelProgressVisible.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(model.progressVisible.getValue())
                modelProgressVisibleGetValue = androidx.databinding.ViewDataBinding.safeUnbox(modelProgressVisibleValue);
                // read !androidx.databinding.ViewDataBinding.safeUnbox(model.progressVisible.getValue())
                inverse = !(androidx.databinding.ViewDataBinding.safeUnbox(modelProgressVisibleValue));
        }
    // Listeners are attached only on a full rebind.
    if ((dirtyFlags & 0x4L) != 0) {

        // Cancel uses the decline callback, legal uses the legal callback and next uses the accept
        // callback.
        com.branovex.mbuidesignkit.interoperability.widgets.WidgetBindingsKt.setButtonClickListener(this.btnCancel, mDeclineCallback);
        com.branovex.mbuidesignkit.interoperability.widgets.WidgetBindingsKt.setButtonClickListener(this.btnLegal, mLegalCallback);
        com.branovex.mbuidesignkit.interoperability.widgets.WidgetBindingsKt.setButtonClickListener(this.btnNext, mAcceptCallback);
    }
    if ((dirtyFlags & 0x7L) != 0) {

        // For example, progressVisible true makes inverse false, which disables next while the
        // spinner gets the visibility for true. Cancel and legal are not touched.
        this.btnNext.setEnabled(inverse);
        this.progressBar.setVisibility(com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt.convertBooleanToVisibility(modelProgressVisibleGetValue));
    }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View view) {
        switch(sourceId) {
            case 3: {
                // model != null
                boolean modelJavaLangObjectNull = false;
                // model
                mercedesbenz.feature.legal.tou.force.ldsso.ForceLdssoAgreementsViewModel model = mModel;



                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {


                    model.onLegalClicked();
                }
                break;
            }
            case 1: {
                // model != null
                boolean modelJavaLangObjectNull = false;
                // model
                mercedesbenz.feature.legal.tou.force.ldsso.ForceLdssoAgreementsViewModel model = mModel;



                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {


                    model.onAcceptClicked();
                }
                break;
            }
            case 2: {
                // model != null
                boolean modelJavaLangObjectNull = false;
                // model
                mercedesbenz.feature.legal.tou.force.ldsso.ForceLdssoAgreementsViewModel model = mModel;



                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {


                    model.onDeclinedClicked();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
