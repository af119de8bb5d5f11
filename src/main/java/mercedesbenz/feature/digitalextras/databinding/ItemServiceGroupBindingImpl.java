/*
 * Fills a service-group card from its model: name to tvTitle, activated description to tvSubtitle,
 * hint to tvHint and ivHint, and icon URL to ivIcon. Taps on the inner ConstraintLayout are routed
 * to the model's onItemClicked. Each source owns one bit in mDirtyFlags; setModel and the onChange
 * handlers set bits under the object lock, and requestRebind schedules executeBindings. That pass
 * snapshots and clears the bits, then refreshes only the views whose mask matches. The model, two
 * LiveData fields and one ObservableField sit in slots 0 to 3, and each pass re-registers the
 * current instances, so a replaced field object is observed from then on.
 */
package mercedesbenz.feature.digitalextras.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt;

import mercedesbenz.feature.common.utils.bindings.ImageViewBindingsKt;
import mercedesbenz.feature.digitalextras.BR;
import mercedesbenz.feature.digitalextras.R;
import mercedesbenz.feature.digitalextras.generated.callback.OnClickListener;

/**
 * Implementing OnClickListener.Listener lets the single click wrapper built in the constructor
 * call back into _internalCallbackOnClick with source id 1.
 */
public class ItemServiceGroupBindingImpl extends ItemServiceGroupBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Both are null because the layout has no included layouts and no views found by id alone,
        // so mapBindings finds all seven views through their binding tags.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    // listeners
    private final android.view.View.OnClickListener mCallback14;

    // OnClickListener Listener
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // model
        mercedesbenz.feature.digitalextras.serviceactivation.groups.items.ServiceGroupItem model = mModel;
        // model != null
        boolean modelJavaLangObjectNull = false;



        // A tap that arrives before any model is set, or after the model is set to null, does
        // nothing.
        modelJavaLangObjectNull = (model) != (null);
        if (modelJavaLangObjectNull) {


            model.onItemClicked();
        }
    }

    public ItemServiceGroupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns a seven-slot array indexed by binding tag number, and the private
        // constructor unpacks it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemServiceGroupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observable slots: model, name, activated description and hint.
        // Indices 2 to 6 hold ivIcon, tvTitle, tvSubtitle, ivHint and tvHint, and 0 and 1 hold the
        // card and its inner layout.
        super(bindingComponent, root, 4
            , (android.widget.ImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody2TextView) bindings[6]
            , (com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody2TextView) bindings[4]
            , (com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBSubtitle2TextView) bindings[3]
            );
        this.ivHint.setTag(null);
        this.ivIcon.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.tvHint.setTag(null);
        this.tvSubtitle.setTag(null);
        this.tvTitle.setTag(null);
        // Storing this binding on the root lets a later bind() on the same view find it instead of
        // mapping the views again.
        setRootTag(root);
        // listeners
        mCallback14 = new OnClickListener(this, 1);
        // Invalidating last means the first executeBindings fills every view and attaches the
        // click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR: it replaces the all-ones start value. 0x10
                // alone matches every mask in executeBindings (0x13, 0x15, 0x19, 0x11 and 0x10),
                // so it forces a full refresh.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings still has views to refresh.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.model is accepted, and any other id returns false. A value of the wrong type for
        // BR.model throws ClassCastException at the cast.
        if (BR.model == variableId) {
            setModel((mercedesbenz.feature.digitalextras.serviceactivation.groups.items.ServiceGroupItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable mercedesbenz.feature.digitalextras.serviceactivation.groups.items.ServiceGroupItem Model) {
        // Registering in slot 0 before storing the model makes whole-object notifications from the
        // new model reach onFieldChange with id 0.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            // Only bit 0 is set, but every mask in executeBindings except 0x10 contains it. So all
            // text, hint and icon views refresh, while the click listener is not reattached.
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding's model property are told first, then executeBindings is
        // scheduled.
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration or updateLiveDataRegistration.
        // Returning true tells the base class a rebind is needed, and false ignores the event.
        switch (localFieldId) {
            case 0 :
                return onChangeModel((mercedesbenz.feature.digitalextras.serviceactivation.groups.items.ServiceGroupItem) object, fieldId);
            case 1 :
                return onChangeModelName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeModelActivatedDescription((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeModelHint((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(mercedesbenz.feature.digitalextras.serviceactivation.groups.items.ServiceGroupItem Model, int fieldId) {
        // Only a whole-object change (BR._all) marks the model dirty; a notification naming one
        // property returns false and triggers no pass.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelName(androidx.lifecycle.MutableLiveData<java.lang.String> ModelName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // 0x2 is inside only the 0x13 mask, so a new name refreshes tvTitle alone.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelActivatedDescription(androidx.lifecycle.MutableLiveData<java.lang.String> ModelActivatedDescription, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // 0x4 is inside only the 0x15 mask, so a new activated description refreshes
                    // tvSubtitle alone.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelHint(androidx.databinding.ObservableField<java.lang.String> ModelHint, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // 0x8 is inside the 0x19 mask only, so a new hint refreshes ivHint visibility
                    // and tvHint, and leaves the icon and titles alone.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits under the same lock the setters use means a change
            // arriving mid-pass sets fresh bits and causes another pass, rather than being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field declarations
        android.graphics.drawable.Drawable modelHintGetDrawableDrawableIvIconAndroidContentContextR = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> modelName = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> modelActivatedDescription = null;
        boolean modelHintGetNotNull = false;
        java.lang.String modelIconUrl = null;
        boolean convertBooleanToVisibility = false;
        androidx.databinding.ObservableField<java.lang.String> modelHint = null;
        java.lang.String modelHintGet = null;
        java.lang.String modelNameValue = null;
        java.lang.String modelActivatedDescriptionValue = null;
        mercedesbenz.feature.digitalextras.serviceactivation.groups.items.ServiceGroupItem model = mModel;

        // 0x1f is the union of all five flags, so this block is skipped only when nothing is
        // dirty.
        if ((dirtyFlags & 0x1fL) != 0) {
            if ((dirtyFlags & 0x13L) != 0) {



                    if (model != null) {
                        // read model.name
                        modelName = model.getName();
                    }
                    // Slot 1 is re-registered on every matching pass so the observed LiveData
                    // follows the current model. With no model it is passed null.
                    updateLiveDataRegistration(1, modelName);


                    // A null LiveData or a null value leaves modelNameValue null, and
                    // setText(null) then shows tvTitle empty.
                    if (modelName != null) {
                        // read model.name.getValue()
                        modelNameValue = modelName.getValue();
                    }
            }
            if ((dirtyFlags & 0x15L) != 0) {



                    if (model != null) {
                        // read model.activatedDescription
                        modelActivatedDescription = model.getActivatedDescription();
                    }
                    // Same pattern as the name, in slot 2, feeding tvSubtitle.
                    updateLiveDataRegistration(2, modelActivatedDescription);


                    if (modelActivatedDescription != null) {
                        // read model.activatedDescription.getValue()
                        modelActivatedDescriptionValue = modelActivatedDescription.getValue();
                    }
            }
            if ((dirtyFlags & 0x19L) != 0) {



                    if (model != null) {
                        // read model.hint
                        modelHint = model.getHint();
                    }
                    // The hint is an ObservableField, not LiveData, so slot 3 uses
                    // updateRegistration.
                    updateRegistration(3, modelHint);


                    if (modelHint != null) {
                        // read model.hint.get()
                        modelHintGet = modelHint.get();
                    }


                    // read (model.hint.get()) != (null)
                    modelHintGetNotNull = (modelHintGet) != (null);
                    // read safeUnbox((model.hint.get()) != (null))
                    convertBooleanToVisibility = androidx.databinding.ViewDataBinding.safeUnbox(java.lang.Boolean.valueOf(modelHintGetNotNull));
            }
            // Runs only for a model change or invalidateAll. The fallback drawable is fetched from
            // resources again on each such pass.
            if ((dirtyFlags & 0x11L) != 0) {



                    if (model != null) {
                        // read model.iconUrl
                        modelIconUrl = model.getIconUrl();
                    }


                    // fallback icon
                    modelHintGetDrawableDrawableIvIconAndroidContentContextR = (androidx.appcompat.content.res.AppCompatResources.getDrawable(ivIcon.getContext(), R.drawable.service_group_icon_fallback));
            }
        }
        // ivHint's visibility depends only on the hint string being non-null. For example, an
        // empty hint "" still gives true, so the icon shows beside a blank tvHint.
        if ((dirtyFlags & 0x19L) != 0) {

            this.ivHint.setVisibility(BindingConversionsKt.convertBooleanToVisibility(convertBooleanToVisibility));
            this.tvHint.setText(modelHintGet);
        }
        if ((dirtyFlags & 0x11L) != 0) {

            // The icon URL goes in second and the fallback drawable last, with the four nulls
            // filling the helper's other parameters. With no model the URL is null.
            ImageViewBindingsKt.loadImageFromUrl(this.ivIcon, modelIconUrl, null, null, null, null, modelHintGetDrawableDrawableIvIconAndroidContentContextR);
        }
        // Only invalidateAll sets 0x10, so the listener is attached on the first pass and not on
        // model changes. It reads mModel at tap time, so it still reaches the current model.
        if ((dirtyFlags & 0x10L) != 0) {

            this.mboundView1.setOnClickListener(mCallback14);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            this.tvSubtitle.setText(modelActivatedDescriptionValue);
        }
        if ((dirtyFlags & 0x13L) != 0) {

            this.tvTitle.setText(modelNameValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): model.name
        flag 2 (0x4L): model.activatedDescription
        flag 3 (0x8L): model.hint
        flag 4 (0x10L): null
    flag mapping end*/
}
