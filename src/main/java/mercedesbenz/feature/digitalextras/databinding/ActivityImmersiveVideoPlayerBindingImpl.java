/*
 * Keeps the player screen's controls in step with an ImmersiveVideoPlayerViewModel. Three LiveData
 * values of the model (playerError, playedTime, isPlaying) are observed in slots 0 to 2, and each
 * change sets one bit in mDirtyFlags through onFieldChange. setModel and invalidateAll set higher
 * bits, and requestRebind leads to executeBindings, which takes and clears the bits under the lock
 * and updates only the views whose masks overlap them. A click on the fullscreen button comes back
 * through _internalCallbackOnClick and calls minimize on the current model, if there is one.
 */
package mercedesbenz.feature.digitalextras.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt;
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody1TextView;

import mercedesbenz.feature.digitalextras.BR;
import mercedesbenz.feature.digitalextras.R;
import mercedesbenz.feature.digitalextras.generated.callback.OnClickListener;

public class ActivityImmersiveVideoPlayerBindingImpl extends ActivityImmersiveVideoPlayerBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These views have an id but no bound expression; they take slots 5 to 7, after the root
        // and the four expression-bound views in slots 0 to 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.player_view, 5);
        sViewsWithIds.put(R.id.media_controls_bar, 6);
        sViewsWithIds.put(R.id.circular_progress, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final MBBody1TextView playerErrorText;
    // listeners
    private final android.view.View.OnClickListener mCallback2;

    public ActivityImmersiveVideoPlayerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings gathers the layout's 8 views into an array, indexed the way the private
        // constructor below reads it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityImmersiveVideoPlayerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observed slots and matches the three cases of onFieldChange.
        super(bindingComponent, root, 3
            , (com.google.android.material.progressindicator.CircularProgressIndicator) bindings[7]
            , (android.widget.ImageButton) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.ImageButton) bindings[1]
            , (MBBody1TextView) bindings[2]
            , (androidx.media3.ui.PlayerView) bindings[5]
            );
        // Each view found by slot rather than by id has its tag reset to null once it is held in a
        // field.
        this.fullscreenButton.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.playerErrorText = (MBBody1TextView) bindings[4];
        this.playerErrorText.setTag(null);
        this.playButton.setTag(null);
        this.playedTime.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new OnClickListener(this, 1);
        // Replaces the all-ones starting value of mDirtyFlags with 0x10, so the first pass reads
        // everything and attaches the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so earlier field bits are dropped. Nothing is
                // lost, because 0x10 is part of every mask that executeBindings tests.
                mDirtyFlags = 0x10L;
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
        if (mercedesbenz.feature.digitalextras.BR.model == variableId) {
            setModel((mercedesbenz.feature.digitalextras.serviceactivation.wizard.screens.videotutorial.ImmersiveVideoPlayerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable mercedesbenz.feature.digitalextras.serviceactivation.wizard.screens.videotutorial.ImmersiveVideoPlayerViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // The 0x8 bit makes executeBindings re-read all three values from the new model. It
            // does not reattach the click listener, because only 0x10 does that.
            mDirtyFlags |= 0x8L;
        }
        // Tells observers of this binding that model changed; this is separate from the view
        // rebind requested next.
        notifyPropertyChanged(mercedesbenz.feature.digitalextras.BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot the object was registered under by updateLiveDataRegistration;
        // any other slot returns false and marks nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeModelPlayerError((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeModelPlayedTime((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeModelIsPlaying((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelPlayerError(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ModelPlayerError, int fieldId) {
        // Only a change reported as BR._all sets the bit; any other fieldId is ignored and returns
        // false.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelPlayedTime(androidx.lifecycle.MutableLiveData<java.lang.String> ModelPlayedTime, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelIsPlaying(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ModelIsPlaying, int fieldId) {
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
        synchronized(this) {
            // Copying and clearing the flags under the lock means that a change arriving while the
            // views are being written sets fresh bits for another pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelPlayedTimeJavaLangStringNull = null;
        boolean viewVisibleModelIsPlayingFalse = false;
        mercedesbenz.feature.digitalextras.serviceactivation.wizard.screens.videotutorial.ImmersiveVideoPlayerViewModel model = mModel;
        boolean viewVisibleModelIsPlaying = false;
        java.lang.Boolean modelPlayerErrorGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> modelPlayerError = null;
        boolean viewVisibleModelPlayerError = false;
        androidx.lifecycle.MutableLiveData<java.lang.String> modelPlayedTime = null;
        java.lang.Boolean modelIsPlayingGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> modelIsPlaying = null;

        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 is playerError (0x1) plus model (0x8) plus invalidate-all (0x10). For example,
            // a change to playedTime alone (0x2) skips this block. A null value unboxes to false.
            if ((dirtyFlags & 0x19L) != 0) {
                    if (model != null) {
                        // read model.playerError
                        modelPlayerError = model.getPlayerError();
                    }
                    // This re-registers slot 0 each time the block runs, so after a model swap the
                    // slot follows the new model's LiveData, or null when there is no model.
                    updateLiveDataRegistration(0, modelPlayerError);


                    if (modelPlayerError != null) {
                        // read model.playerError.getValue()
                        modelPlayerErrorGetValue = modelPlayerError.getValue();
                    }

                    // read androidx.databinding.ViewDataBinding.safeUnbox(model.playerError.getValue())
                    viewVisibleModelPlayerError = androidx.databinding.ViewDataBinding.safeUnbox(modelPlayerErrorGetValue);
            }

            // 0x1a is playedTime (0x2) plus model plus invalidate-all. With no model or no value,
            // the text stays null and null is set on the view.
            if ((dirtyFlags & 0x1aL) != 0) {
                    if (model != null) {
                        // read model.playedTime
                        modelPlayedTime = model.getPlayedTime();
                    }
                    updateLiveDataRegistration(1, modelPlayedTime);


                    if (modelPlayedTime != null) {
                        // read model.playedTime.getValue()
                        modelPlayedTimeJavaLangStringNull = modelPlayedTime.getValue();
                    }
            }
            // 0x1c is isPlaying (0x4) plus model plus invalidate-all. The play button gets the
            // negated flag, so it receives true while not playing, and a null value counts as not
            // playing.
            if ((dirtyFlags & 0x1cL) != 0) {
                    if (model != null) {
                        // read model.isPlaying
                        modelIsPlaying = model.isPlaying();
                    }
                    updateLiveDataRegistration(2, modelIsPlaying);


                    if (modelIsPlaying != null) {
                        // read model.isPlaying.getValue()
                        modelIsPlayingGetValue = modelIsPlaying.getValue();
                    }

                    // read androidx.databinding.ViewDataBinding.safeUnbox(model.isPlaying.getValue())
                    viewVisibleModelIsPlaying = androidx.databinding.ViewDataBinding.safeUnbox(modelIsPlayingGetValue);

                    // read !(androidx.databinding.ViewDataBinding.safeUnbox(model.isPlaying.getValue()))
                    viewVisibleModelIsPlayingFalse = !(viewVisibleModelIsPlaying);
            }
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // The listener is attached only on a full invalidation, not on every model or value
            // change.
            this.fullscreenButton.setOnClickListener(mCallback2);
        }
        // Each view write reuses the mask of its read, so a view is touched only when its value
        // was re-read in this pass.
        if ((dirtyFlags & 0x19L) != 0) {

            this.playerErrorText.setVisibility(BindingConversionsKt.convertBooleanToVisibility(viewVisibleModelPlayerError));
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            this.playButton.setVisibility(BindingConversionsKt.convertBooleanToVisibility(viewVisibleModelIsPlayingFalse));
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            this.playedTime.setText(modelPlayedTimeJavaLangStringNull);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        mercedesbenz.feature.digitalextras.serviceactivation.wizard.screens.videotutorial.ImmersiveVideoPlayerViewModel model = mModel;
        // model != null
        boolean modelJavaLangObjectNull = false;



        // mModel was copied to a local, so the null check and the call use the same object even if
        // setModel runs in between; with no model, a click does nothing.
        modelJavaLangObjectNull = (model) != (null);
        if (modelJavaLangObjectNull) {


            model.minimize();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.playerError
        flag 1 (0x2L): model.playedTime
        flag 2 (0x4L): model.isPlaying
        flag 3 (0x8L): model
        flag 4 (0x10L): null
    flag mapping end*/
}
