/*
 * Binds the body-height screen's views to a BodyHeightViewModel: four LiveData fields drive the
 * reset and save buttons' enabled state, the spinner's visibility and the slider position, and two
 * plain getters fill the min and max labels. Changes only set bits in mDirtyFlags, through
 * setModel, onFieldChange or invalidateAll, and then request a rebind. executeBindings later takes
 * and clears those bits and refreshes only the views whose bits are set. The button and slider
 * listeners are wrapper objects built once in the constructor, each holding a source id. They call
 * back into _internalCallbackOnClick or _internalCallbackOnProgressChanged, which forward to
 * whatever model is current, if there is one. Bit meanings: 0x1 resetEnabled, 0x2 loading, 0x4
 * currentProgress, 0x8 saveEnabled, 0x10 model, 0x20 full rebind.
 */
package com.ixtatia.mbappfamily.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtatia.mbappfamily.BR;
import com.ixtatia.mbappfamily.R;

public class ActivityBodyHeightBindingImpl extends ActivityBodyHeightBinding implements com.ixtatia.mbappfamily.generated.callback.OnClickListener.Listener, com.ixtatia.mbappfamily.generated.callback.OnProgressChangedListener.Listener {

    /**
     * Null because this layout pulls in no included layouts.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the layout ids of views that carry no binding expression to their slots, 9 to 23, in
     * the array built by mapBindings; the bound views occupy slots 0 to 8.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.guideline_header_description_end, 9);
        sViewsWithIds.put(R.id.iv_header, 10);
        sViewsWithIds.put(R.id.tv_header_title, 11);
        sViewsWithIds.put(R.id.tv_header_description, 12);
        sViewsWithIds.put(R.id.root_slider, 13);
        sViewsWithIds.put(R.id.tv_header_slider, 14);
        sViewsWithIds.put(R.id.divider_slider_headline, 15);
        sViewsWithIds.put(R.id.tv_value, 16);
        sViewsWithIds.put(R.id.tick_start, 17);
        sViewsWithIds.put(R.id.tick_end, 18);
        sViewsWithIds.put(R.id.tick_center, 19);
        sViewsWithIds.put(R.id.description_container, 20);
        sViewsWithIds.put(R.id.tv_settings_description, 21);
        sViewsWithIds.put(R.id.iv_info_icon, 22);
        sViewsWithIds.put(R.id.root_buttons, 23);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    /**
     * The spinner in slot 6; its visibility follows model.loading.
     */
    @NonNull
    private final com.branovex.mbuidesignkit.interoperability.widgets.loadingindicators.MBSpinner mboundView6;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback37;
    /**
     * Minus button listener with source id 3, which leads to onRemoveStepClicked.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback35;
    /**
     * Slider listener with source id 1, which leads to onHeightStepChanged.
     */
    @Nullable
    private final com.ixtatia.mbappfamily.utils.bindings.OnProgressChangedListener mCallback33;
    /**
     * Save button listener with source id 4, which leads to onSaveClicked.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback36;
    /**
     * Plus button listener with source id 2, which leads to onAddStepClicked.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback34;

    /**
     * mapBindings walks the root and fills a 24-slot array (0 to 23); the private constructor then
     * picks the views out of it.
     */
    public ActivityBodyHeightBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private ActivityBodyHeightBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observed local fields, matching LiveData slots 0 to 3 in
        // onFieldChange; the cast slots follow the base class's constructor parameter order.
        super(bindingComponent, root, 4
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (com.branovex.mbuidesignkit.interoperability.widgets.buttons.MBSecondaryButton) bindings[8]
            , (com.branovex.mbuidesignkit.interoperability.widgets.buttons.MBPrimaryButton) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (android.view.View) bindings[15]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[22]
            , (com.branovex.mbuidesignkit.interoperability.components.layouts.MBElevatedConstraintLayout) bindings[23]
            , (com.branovex.mbuidesignkit.interoperability.components.layouts.MBElevatedConstraintLayout) bindings[13]
            , (com.branovex.mbuidesignkit.interoperability.widgets.slider.MBSlider) bindings[1]
            , (android.view.View) bindings[19]
            , (android.view.View) bindings[18]
            , (android.view.View) bindings[17]
            , (com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody1TextView) bindings[12]
            , (com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBOverlineTextView) bindings[14]
            , (com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBHeadline4SerifTextView) bindings[11]
            , (com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBSubtitle2TextView) bindings[3]
            , (com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBSubtitle2TextView) bindings[2]
            , (com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody2TextView) bindings[21]
            , (com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBSubtitle2TextView) bindings[16]
            );
        // Bound views have their tags cleared once they are mapped, so the tags are not left on
        // the views.
        this.btnMinus.setTag(null);
        this.btnPlus.setTag(null);
        this.btnReset.setTag(null);
        this.btnSave.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView6 = (com.branovex.mbuidesignkit.interoperability.widgets.loadingindicators.MBSpinner) bindings[6];
        this.mboundView6.setTag(null);
        this.slider.setTag(null);
        this.tvMax.setTag(null);
        this.tvMin.setTag(null);
        setRootTag(root);
        // listeners
        mCallback37 = new com.ixtatia.mbappfamily.generated.callback.OnClickListener(this, 5);
        mCallback35 = new com.ixtatia.mbappfamily.generated.callback.OnClickListener(this, 3);
        mCallback33 = new com.ixtatia.mbappfamily.generated.callback.OnProgressChangedListener(this, 1);
        mCallback36 = new com.ixtatia.mbappfamily.generated.callback.OnClickListener(this, 4);
        mCallback34 = new com.ixtatia.mbappfamily.generated.callback.OnClickListener(this, 2);
        // Forces the first executeBindings to do a complete pass, attaching listeners and reading
        // every model value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is assigned rather than OR-ed in. That is enough because every mask tested
                // in executeBindings (0x31, 0x32, 0x34, 0x38, 0x30) contains 0x20, so this one bit
                // reruns every branch.
                mDirtyFlags = 0x20L;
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
            setModel((com.ixtatia.mbappfamily.profile.bodyheight.BodyHeightViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Setting bit 0x10 makes every branch except the listener block run, so all four LiveData
     * observers move to the new model and the min and max texts are read again.
     */
    public void setModel(@Nullable com.ixtatia.mbappfamily.profile.bodyheight.BodyHeightViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 resetEnabled, 1 loading,
        // 2 currentProgress, 3 saveEnabled. A true result means a dirty bit was set and a rebind
        // is due.
        switch (localFieldId) {
            case 0 :
                return onChangeModelResetEnabled((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeModelLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeModelCurrentProgress((androidx.lifecycle.MutableLiveData<java.lang.Float>) object, fieldId);
            case 3 :
                return onChangeModelSaveEnabled((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelResetEnabled(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ModelResetEnabled, int fieldId) {
        // A LiveData change is reported as BR._all; any other fieldId leaves the flags alone and
        // returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ModelLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelCurrentProgress(androidx.lifecycle.MutableLiveData<java.lang.Float> ModelCurrentProgress, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelSaveEnabled(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ModelSaveEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed under the lock, so a change that arrives during this
        // pass sets new bits for a later pass instead of being wiped out.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelMaxText = null;
        boolean modelResetEnabledGetValue = false;
        java.lang.String modelMinText = null;
        boolean modelLoadingGetValue = false;
        float modelCurrentProgressGetValue = 0f;
        com.ixtatia.mbappfamily.profile.bodyheight.BodyHeightViewModel model = mModel;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> modelResetEnabled = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> modelLoading = null;
        androidx.lifecycle.MutableLiveData<java.lang.Float> modelCurrentProgress = null;
        int modelLoadingGetValueConvertBooleanToVisibility = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> modelSaveEnabled = null;
        boolean modelSaveEnabledGetValue = false;

        // 0x3f covers all six bits; with none set there is nothing to read.
        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x31 is resetEnabled (0x1), model (0x10) and full (0x20). For example, flags 0x1
            // after a reset-enabled change enter here, but 0x1 & 0x32 is 0, so loading is not read
            // again.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (model != null) {
                        // read model.resetEnabled
                        modelResetEnabled = model.getResetEnabled();
                    }
                    // Registering slot 0 with the current LiveData, or with null when there is no
                    // model, also drops the observer on whatever was registered there before.
                    updateLiveDataRegistration(0, modelResetEnabled);


                    // A missing LiveData leaves the value false, and safeUnbox turns a null stored
                    // Boolean into false, so the reset button ends up disabled in both cases.
                    if (modelResetEnabled != null) {
                        // read model.resetEnabled.getValue()
                        modelResetEnabledGetValue = androidx.databinding.ViewDataBinding.safeUnbox(modelResetEnabled.getValue());
                    }
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    if (model != null) {
                        // read model.loading
                        modelLoading = model.getLoading();
                    }
                    updateLiveDataRegistration(1, modelLoading);


                    // With no model or a null value, false is handed to
                    // convertBooleanToVisibility.
                    if (modelLoading != null) {
                        // read model.loading.getValue()
                        modelLoadingGetValue = androidx.databinding.ViewDataBinding.safeUnbox(modelLoading.getValue());
                    }


                    // read BindingConversionsKt.convertBooleanToVisibility(model.loading.getValue())
                    modelLoadingGetValueConvertBooleanToVisibility = com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt.convertBooleanToVisibility(modelLoadingGetValue);
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    if (model != null) {
                        // read model.currentProgress
                        modelCurrentProgress = model.getCurrentProgress();
                    }
                    updateLiveDataRegistration(2, modelCurrentProgress);


                    // A missing LiveData or a null Float leaves the slider progress at 0f.
                    if (modelCurrentProgress != null) {
                        // read model.currentProgress.getValue()
                        modelCurrentProgressGetValue = androidx.databinding.ViewDataBinding.safeUnbox(modelCurrentProgress.getValue());
                    }
            }
            if ((dirtyFlags & 0x38L) != 0) {

                    if (model != null) {
                        // read model.saveEnabled
                        modelSaveEnabled = model.getSaveEnabled();
                    }
                    updateLiveDataRegistration(3, modelSaveEnabled);


                    if (modelSaveEnabled != null) {
                        // read model.saveEnabled.getValue()
                        modelSaveEnabledGetValue = androidx.databinding.ViewDataBinding.safeUnbox(modelSaveEnabled.getValue());
                    }
            }
            // The min and max texts are plain getters with no observer, so they refresh only when
            // the model is replaced or on a full rebind.
            if ((dirtyFlags & 0x30L) != 0) {

                    if (model != null) {
                        // read model.maxText
                        modelMaxText = model.getMaxText();
                        // read model.minText
                        modelMinText = model.getMinText();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x20L) != 0) {

            // Listeners are attached only on a full rebind; they read mModel when they fire, so
            // replacing the model needs no new listeners.
            this.btnMinus.setOnClickListener(mCallback35);
            this.btnPlus.setOnClickListener(mCallback34);
            // The reset and save buttons take their listeners through a binding helper rather than
            // setOnClickListener.
            com.branovex.mbuidesignkit.interoperability.widgets.WidgetBindingsKt.setButtonClickListener(this.btnReset, mCallback37);
            com.branovex.mbuidesignkit.interoperability.widgets.WidgetBindingsKt.setButtonClickListener(this.btnSave, mCallback36);
            com.ixtatia.mbappfamily.utils.bindings.SeekBarBindingsKt.setOnProgressChangedListener(this.slider, mCallback33);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            this.btnReset.setEnabled(modelResetEnabledGetValue);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            this.btnSave.setEnabled(modelSaveEnabledGetValue);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // Shown or hidden according to loading, through the value computed above.
            this.mboundView6.setVisibility(modelLoadingGetValueConvertBooleanToVisibility);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            com.branovex.mbuidesignkit.interoperability.utils.bindings.SliderBindingsKt.setProgress(this.slider, modelCurrentProgressGetValue);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // With a null model both labels receive null text.
            this.tvMax.setText(modelMaxText);
            this.tvMin.setText(modelMinText);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View view) {
        // localize variables for thread safety
        // model
        com.ixtatia.mbappfamily.profile.bodyheight.BodyHeightViewModel model = mModel;
        // model != null
        boolean modelJavaLangObjectNull = false;



        // Click ids 2 to 5 are handled here; id 1 belongs to the slider and any other id does
        // nothing. A null model makes a click a no-op.
        switch(sourceId) {
            case 2: {
                // model != null
                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {




                    model.onAddStepClicked();
                }
                break;
            }
            case 3: {
                // model != null
                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {




                    model.onRemoveStepClicked();
                }
                break;
            }
            case 4: {
                // model != null
                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {




                    model.onSaveClicked();
                }
                break;
            }
            case 5: {
                // model != null
                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {




                    model.onResetClicked();
                }
                break;
            }
        }
    }
    /**
     * sourceId is not checked because mCallback33 is the only progress listener; progress is
     * forwarded unchanged and is dropped when there is no model.
     */
    public final void _internalCallbackOnProgressChanged(int sourceId , float progress) {
        // localize variables for thread safety
        // progress
        float progressValue = progress;
        // model
        com.ixtatia.mbappfamily.profile.bodyheight.BodyHeightViewModel model = mModel;
        // model != null
        boolean modelJavaLangObjectNull = false;



        // model != null
        modelJavaLangObjectNull = (model) != (null);
        if (modelJavaLangObjectNull) {



            model.onHeightStepChanged(progressValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
