/*
 * Keeps the video tutorial screen's views in step with a VideoTutorialViewModel and routes user
 * input back into it. setModel and LiveData change callbacks set bits in a shared dirty mask under
 * the instance lock, then request a rebind. Later, executeBindings takes and clears the mask,
 * re-reads only the model values whose bits are set, moves its LiveData registrations to the
 * current objects, and writes text, visibility and enabled state into the views. The fullscreen
 * button and the legal checkbox call back into the model through numbered listener objects. The
 * checkbox also writes its checked state into model.checkboxChecked through an inverse binding
 * listener.
 */
package mercedesbenz.feature.digitalextras.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt;

import mercedesbenz.feature.digitalextras.BR;
import mercedesbenz.feature.digitalextras.R;
import mercedesbenz.feature.digitalextras.generated.callback.CheckedChangedListener;
import mercedesbenz.feature.digitalextras.generated.callback.OnClickListener;
import mercedesbenz.feature.digitalextras.serviceactivation.wizard.screens.videotutorial.VideoTutorialViewModel;

/**
 * Implements both callback interfaces so that one instance receives the fullscreen click and the
 * checkbox change. Each listener object carries a source id: 1 for the click, 2 for the checkbox.
 */
public class FragmentVideoTutorialBindingImpl extends FragmentVideoTutorialBinding implements OnClickListener.Listener, CheckedChangedListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array for views that carry no binding expression. The
     * exoplayer container, player view and progress indicator land in slots 10 to 12, while slots
     * 0 to 9 are located through their binding tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.exoplayer_container, 10);
        sViewsWithIds.put(R.id.player_view, 11);
        sViewsWithIds.put(R.id.circular_progress, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody1TextView mboundView6;
    @NonNull
    private final com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody1TextView mboundView8;
    @NonNull
    private final com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody1TextView mboundView9;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback30;
    /**
     * Checkbox change listener, built in the constructor and installed only during a full binding
     * pass.
     */
    @Nullable
    private final com.branovex.mbuidesignkit.interoperability.widgets.MBBaseAbstractCompoundButton.CheckedChangedListener mCallback31;
    /**
     * Two-way path for the checkbox. When the widget reports a change, this reads its current
     * checked state and writes it into model.checkboxChecked. That write notifies slot 2, which
     * sets flag 0x4 and lets executeBindings push the value back to the checkbox.
     */
    @NonNull
    private InverseBindingListener checkboxcheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.checkboxChecked.getValue()
            //         is model.checkboxChecked.setValue((boolean) callbackArg_0)
            boolean callbackArg_0 = com.branovex.mbuidesignkit.interoperability.widgets.WidgetBindingsKt.getChecked(checkbox);
            // localize variables for thread safety
            VideoTutorialViewModel model = mModel;
            // model.checkboxChecked
            androidx.lifecycle.MutableLiveData<java.lang.Boolean> modelCheckboxChecked = null;
            // If the model is null, or its checkboxChecked is null, the widget's state is dropped
            // and nothing is written.
            if (model != null) {
                // model.checkboxChecked
                modelCheckboxChecked = model.getCheckboxChecked();

                // LiveData.setValue must run on the main thread, so this listener relies on firing
                // from UI events.
                if (modelCheckboxChecked != null) {
                    // model.checkboxChecked.setValue((java.lang.Boolean) callbackArg_0)
                    modelCheckboxChecked.setValue(callbackArg_0);
                }
            }
        }
    };

    /**
     * Finds 13 views in the inflated tree, indices 0 to 12, using binding tags plus the
     * sViewsWithIds table, then hands that array to the private constructor.
     */
    public FragmentVideoTutorialBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentVideoTutorialBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 passed here is the number of LiveData slots (0 to 4) used by the
        // updateLiveDataRegistration calls in executeBindings. Each public view field takes its
        // view from a fixed array index: for example, the checkbox comes from index 7 and the
        // description text from index 1.
        super(bindingComponent, root, 5
            , (com.branovex.mbuidesignkit.interoperability.widgets.checkboxes.MBCheckBox) bindings[7]
            , (com.google.android.material.progressindicator.CircularProgressIndicator) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.ImageButton) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.ImageButton) bindings[2]
            , (com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody1TextView) bindings[4]
            , (androidx.media3.ui.PlayerView) bindings[11]
            , (com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody1TextView) bindings[1]
            );
        // Binding tags are cleared once the views are mapped. setRootTag then ties the root view
        // to this binding so that DataBindingUtil can find the binding again from the root.
        this.checkbox.setTag(null);
        this.fullscreenButton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView6 = (com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody1TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody1TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody1TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.mediaControlsBar.setTag(null);
        this.playButton.setTag(null);
        this.playedTime.setTag(null);
        this.tvDescription.setTag(null);
        setRootTag(root);
        // listeners
        mCallback30 = new OnClickListener(this, 1);
        // Both listener objects are built once and reused. They forward to
        // _internalCallbackOnClick and _internalCallbackOnCheckedChanged along with their source
        // ids.
        mCallback31 = new CheckedChangedListener(this, 2);
        // The dirty field starts with every bit set; this call replaces it with just 0x40, the
        // full-pass bit. Every mask test in executeBindings includes 0x40, so the first pass reads
        // all model values and also installs the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing drops any other pending bits. Nothing is lost,
                // because 0x40 alone already forces every value to be re-read.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    /**
     * Any set bit counts as pending work, including a 0x40 still waiting for the first pass.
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
     * Only BR.model is accepted; any other id returns false so the caller can tell the variable
     * does not belong to this layout. Passing a non-null value of another type under BR.model
     * throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.model == variableId) {
            setModel((mercedesbenz.feature.digitalextras.serviceactivation.wizard.screens.videotutorial.VideoTutorialViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * The model object itself is not observed here, only its LiveData fields. Those registrations
     * move to the new model during the next executeBindings pass.
     */
    @Override
    public void setModel(@Nullable mercedesbenz.feature.digitalextras.serviceactivation.wizard.screens.videotutorial.VideoTutorialViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x20 falls inside every model-derived mask (0x60, 0x61, 0x62, 0x64, 0x68, 0x70)
            // but not the listener mask 0x40. Swapping models therefore re-reads every value
            // without reinstalling the listeners.
            mDirtyFlags |= 0x20L;
        }
        // notifyPropertyChanged lets observers of this binding's model property react.
        // requestRebind then schedules executeBindings instead of running it immediately.
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration, and slots 0 to 4 match
        // flag bits 0x1 to 0x10. For example, a change in slot 3 (isPlaying) sets 0x8. An unknown
        // slot returns false and marks nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeModelPlayedTime((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeModelPlayerError((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeModelCheckboxChecked((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeModelIsPlaying((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeModelLegalContainerEnabled((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * LiveData changes arrive with fieldId BR._all, so each handler sets its single bit and
     * returns true. Returning true tells the base class to schedule a rebind.
     */
    private boolean onChangeModelPlayedTime(androidx.lifecycle.MutableLiveData<java.lang.String> ModelPlayedTime, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelPlayerError(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ModelPlayerError, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelCheckboxChecked(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ModelCheckboxChecked, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelIsPlaying(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ModelIsPlaying, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelLegalContainerEnabled(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ModelLegalContainerEnabled, int fieldId) {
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
        // The mask is read and zeroed under the lock. A change that lands while views are being
        // updated therefore sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelLegalTextHint = null;
        java.lang.String modelLegalText = null;
        java.lang.String modelDescriptionText = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> modelPlayerError = null;
        boolean modelPlayerErrorLiveDataGetValue = false;
        java.lang.String modelPlayedTimeLiveDataGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> modelPlayedTime = null;
        boolean ModelLegalContainerEnabledEnabled = false;
        mercedesbenz.feature.digitalextras.serviceactivation.wizard.screens.videotutorial.VideoTutorialViewModel model = mModel;
        boolean modelCheckboxCheckedLiveDataGetValueEnabled = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> modelCheckboxChecked = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> modelLegalContainerEnabled = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> modelIsPlaying = null;
        boolean modelIsPlayingGetValueInv = false;
        boolean modelPlayerErrorLiveDataGetValueInvBooleanGetValue = false;

        // 0x7f covers bits 0 to 6, i.e. every flag. If it is zero, no model value is read, and the
        // locals keep their null and false defaults.
        if ((dirtyFlags & 0x7fL) != 0) {
            // Example: a new model sets 0x20, and 0x20 & 0x60 is non-zero, so the three plain
            // strings are read. A lone playedTime change sets only 0x1 and skips this block. These
            // strings are not observed, so they refresh only after setModel or invalidateAll.
            if ((dirtyFlags & 0x60L) != 0) {
                if (model != null) {
                    // read model.legalTextHint
                    modelLegalTextHint = model.getLegalTextHint();
                    // read model.legalText
                    modelLegalText = model.getLegalText();
                    // read model.descriptionText
                    modelDescriptionText = model.getDescriptionText();
                }
            }
            if ((dirtyFlags & 0x61L) != 0) {
                if (model != null) {
                    // read model.playedTime
                    modelPlayedTime = model.getPlayedTime();
                }
                // Re-registering on every matching pass moves the observer to the current model's
                // LiveData. A null argument, as happens with a null model, removes the observer
                // from slot 0.
                updateLiveDataRegistration(0, modelPlayedTime);


                if (modelPlayedTime != null) {
                    // read model.playedTime.getValue()
                    modelPlayedTimeLiveDataGetValue = modelPlayedTime.getValue();
                }
            }
            // Example: playerError posts true, setting 0x2. Since 0x62 matches,
            // modelPlayerErrorLiveDataGetValue becomes true and its inverse becomes false.
            // safeUnbox turns a missing LiveData or a null value into false.
            if ((dirtyFlags & 0x62L) != 0) {
                if (model != null) {
                    // read model.playerError
                    modelPlayerError = model.getPlayerError();
                }
                updateLiveDataRegistration(1, modelPlayerError);

                // read model.playerError.getValue()
                modelPlayerErrorLiveDataGetValue = ViewDataBinding.safeUnbox(modelPlayerError != null ? modelPlayerError.getValue() : null);
                // read !model.playerError.getValue()
                modelPlayerErrorLiveDataGetValueInvBooleanGetValue = !(modelPlayerErrorLiveDataGetValue);
            }
            // A null model or null value yields false, which the write below turns into an
            // unchecked box.
            if ((dirtyFlags & 0x64L) != 0) {
                if (model != null) {
                    // read model.checkboxChecked
                    modelCheckboxChecked = model.getCheckboxChecked();
                }
                updateLiveDataRegistration(2, modelCheckboxChecked);

                // read model.checkboxChecked.getValue()
                modelCheckboxCheckedLiveDataGetValueEnabled = ViewDataBinding.safeUnbox(modelCheckboxChecked != null ? modelCheckboxChecked.getValue() : null);
            }
            // The value is inverted, so the play button's visibility follows "not playing". With
            // no value, isPlaying counts as false and the inverse as true.
            if ((dirtyFlags & 0x68L) != 0) {
                if (model != null) {
                    // read model.isPlaying
                    modelIsPlaying = model.isPlaying();
                }
                updateLiveDataRegistration(3, modelIsPlaying);

                // read !model.isPlaying.getValue()
                modelIsPlayingGetValueInv = !ViewDataBinding.safeUnbox(modelIsPlaying != null ? modelIsPlaying.getValue() : null);
            }
            // Null unboxes to false, so a missing model or value leaves the legal controls
            // disabled.
            if ((dirtyFlags & 0x70L) != 0) {
                if (model != null) {
                    // read model.legalContainerEnabled
                    modelLegalContainerEnabled = model.getLegalContainerEnabled();
                }
                updateLiveDataRegistration(4, modelLegalContainerEnabled);

                // read model.legalContainerEnabled.getValue()
                ModelLegalContainerEnabledEnabled = ViewDataBinding.safeUnbox(modelLegalContainerEnabled != null ? modelLegalContainerEnabled.getValue() : null);
            }
        }
        // Write phase. Each block repeats the mask of its read block, so a view is touched only
        // when a value it depends on changed or a full pass is running.
        if ((dirtyFlags & 0x64L) != 0) {
            // api target 1

            com.branovex.mbuidesignkit.interoperability.widgets.WidgetBindingsKt.setChecked(this.checkbox, modelCheckboxCheckedLiveDataGetValueEnabled);
        }
        // Only the full-pass bit 0x40 installs the listeners, so they are attached once per
        // invalidateAll rather than on every model change. Two-way updates of
        // model.checkboxChecked depend on the inverse listener set here.
        if ((dirtyFlags & 0x40L) != 0) {
            // api target 1

            com.branovex.mbuidesignkit.interoperability.widgets.WidgetBindingsKt.setCheckedListener(this.checkbox, checkboxcheckedAttrChanged);
            com.branovex.mbuidesignkit.interoperability.widgets.WidgetBindingsKt.setOnCheckedChange(this.checkbox, mCallback31);
            this.fullscreenButton.setOnClickListener(mCallback30);
        }
        // The checkbox and both legal text views share one enabled value and are always enabled or
        // disabled together.
        if ((dirtyFlags & 0x70L) != 0) {
            // api target 1

            this.checkbox.setEnabled(ModelLegalContainerEnabledEnabled);
            this.mboundView8.setEnabled(ModelLegalContainerEnabledEnabled);
            this.mboundView9.setEnabled(ModelLegalContainerEnabledEnabled);
        }
        // The error text and the media controls bar receive opposite inputs. With playerError
        // true, mboundView6 gets the visibility for true and mediaControlsBar gets the visibility
        // for false.
        if ((dirtyFlags & 0x62L) != 0) {
            // api target 1

            this.mboundView6.setVisibility(BindingConversionsKt.convertBooleanToVisibility(modelPlayerErrorLiveDataGetValue));
            this.mediaControlsBar.setVisibility(BindingConversionsKt.convertBooleanToVisibility(modelPlayerErrorLiveDataGetValueInvBooleanGetValue));
        }
        // A null model sends null to all three text views.
        if ((dirtyFlags & 0x60L) != 0) {
            // api target 1

            this.mboundView8.setText(modelLegalTextHint);
            this.mboundView9.setText(modelLegalText);
            this.tvDescription.setText(modelDescriptionText);
        }
        // While isPlaying is true, the converter receives false for the play button.
        if ((dirtyFlags & 0x68L) != 0) {
            // api target 1

            this.playButton.setVisibility(BindingConversionsKt.convertBooleanToVisibility(modelIsPlayingGetValueInv));
        }
        // Bit 0x1 alone reaches this write, so frequent played-time updates touch no other view.
        if ((dirtyFlags & 0x61L) != 0) {
            // api target 1

            this.playedTime.setText(modelPlayedTimeLiveDataGetValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // model
        mercedesbenz.feature.digitalextras.serviceactivation.wizard.screens.videotutorial.VideoTutorialViewModel model = mModel;


        // model != null
        boolean modelJavaLangObjectNull = false;



        // mModel is copied into a local first, so a concurrent setModel cannot null it between the
        // check and the call. With no model, the click is ignored. There is only one click source,
        // so sourceId is not examined.
        modelJavaLangObjectNull = (model) != (null);
        if (modelJavaLangObjectNull) {


            model.maximizeVideoPlayer();
        }
    }
    @Override
    public final void _internalCallbackOnCheckedChanged(int sourceId , boolean callbackArg_0) {
        // localize variables for thread safety
        // model
        mercedesbenz.feature.digitalextras.serviceactivation.wizard.screens.videotutorial.VideoTutorialViewModel model = mModel;


        // model != null
        boolean modelJavaLangObjectNull = false;



        modelJavaLangObjectNull = (model) != (null);
        if (modelJavaLangObjectNull) {


            // callbackArg_0 is the checkbox's new checked state and is passed through unchanged.
            // As with the click, a null model drops the change.
            model.onLegalCheckboxChecked(callbackArg_0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.playedTime
        flag 1 (0x2L): model.playerError
        flag 2 (0x4L): model.checkboxChecked
        flag 3 (0x8L): model.isPlaying
        flag 4 (0x10L): model.legalContainerEnabled
        flag 5 (0x20L): model
        flag 6 (0x40L): null
    flag mapping end*/
}
