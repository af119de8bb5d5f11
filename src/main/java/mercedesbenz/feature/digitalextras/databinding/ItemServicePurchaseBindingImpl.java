/*
 * Binds a ServicePurchaseItem to the purchase row: the name, icon resource and button text go into
 * the views, buttonVisible chooses between the purchase button and the arrow, and isLast drives
 * the divider. Model changes set bit 0x1 and invalidateAll sets bit 0x2. The data views update on
 * either bit, while the two click listeners are attached only on the 0x2 pass, since they read
 * mModel when a click happens rather than when they are bound. A tap on the row reaches
 * onItemClicked and a tap on the button reaches onPurchaseClicked; either call is skipped when no
 * model is set.
 */
package mercedesbenz.feature.digitalextras.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.mbappfamily.utils.bindings.ViewGroupBindingsKt;
import com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt;
import com.branovex.mbuidesignkit.interoperability.widgets.WidgetBindingsKt;
import com.branovex.mbuidesignkit.interoperability.widgets.buttons.MBPrimaryTextButton;
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody2TextView;

import kotlin.Unit;

import mercedesbenz.feature.common.utils.bindings.ImageViewBindingsKt;
import mercedesbenz.feature.digitalextras.BR;
import mercedesbenz.feature.digitalextras.generated.callback.Function0;
import mercedesbenz.feature.digitalextras.generated.callback.OnClickListener;
import mercedesbenz.feature.digitalextras.serviceactivation.overview.item.ServicePurchaseItem;

public class ItemServicePurchaseBindingImpl extends ItemServicePurchaseBinding implements OnClickListener.Listener, Function0.Listener  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Row-click callback, created with this binding as its listener and source id 1; it is
     * attached through onThrottledClick.
     */
    @Nullable
    private final kotlin.jvm.functions.Function0 mCallback34;
    /**
     * Purchase button callback, created with this binding as its listener and source id 2.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback35;

    // stateful
    private long mDirtyFlags = -1L;

    /**
     * mDirtyFlags starts at -1, so hasPendingBindings is true from construction until the first
     * pass clears it.
     */
    public ItemServicePurchaseBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has six slots: the root at 0 and the five bound views at 1 to 5, found through
        // binding tags since the id table is null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemServicePurchaseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A single observed field, slot 0, holds the model.
        super(bindingComponent, root, 1
            , (View) bindings[5]
            , (AppCompatImageView) bindings[4]
            , (AppCompatImageView) bindings[1]
            , (MBBody2TextView) bindings[2]
            , (MBPrimaryTextButton) bindings[3]
            );
        // Binding tags are cleared after mapping, and setRootTag links the root back to this
        // binding.
        this.divider.setTag(null);
        this.ivArrow.setTag(null);
        this.ivIcon.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvName.setTag(null);
        this.tvPurchase.setTag(null);
        setRootTag(root);
        // listeners
        mCallback34 = new Function0(this, 1);
        mCallback35 = new OnClickListener(this, 2);
        // Runs after both callbacks exist, so the first (0x2) pass can attach them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        // Only the model variable is accepted; any other id returns false.
        if (BR.model == variableId) {
            setModel((ServicePurchaseItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable ServicePurchaseItem Model) {
        // Moves the change listener from any previous model to this one under field slot 0.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((ServicePurchaseItem) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(ServicePurchaseItem Model, int fieldId) {
        // Only a whole-object notification marks the row dirty; single-property notifications
        // return false.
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear under the lock, so a change made during the pass schedules
            // another pass.
            mDirtyFlags = 0;
        }
        boolean modelButtonVisible = false;
        java.lang.String modelButtonText = null;
        boolean modelIsLast = false;
        int modelIconRes = 0;
        ServicePurchaseItem model = mModel;
        java.lang.String modelName = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxModelIsLast1 = false;
        boolean modelIsLast2 = false;
        int dividerVisibilityJavaLangObjectGoneDividerVisibilityJavaLangObjectVISIBLE = 0;
        int ivArrowAndroidVisibilityModelIsLast2AndroidViewViewGONEAndroidVisibilityGONE = 0;
        boolean javaLangBooleanFalse = false;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model the defaults remain: null name and button text, icon resource
                // 0, and buttonVisible and isLast false.
                if (model != null) {
                    // read model.buttonVisible
                    modelButtonVisible = model.getButtonVisible();
                    // read model.isLast
                    modelIsLast = model.isLast();
                    // read model.name
                    modelName = model.getName();
                    // read model.iconRes
                    modelIconRes = model.getIconRes();
                    // read model.buttonText
                    modelButtonText = model.getButtonText();
                }
                // read !model.isLast
                modelIsLast2 = !modelIsLast;


                // read androidx.databinding.ViewDataBinding.safeUnbox(model.buttonVisible)
                androidxDatabindingViewDataBindingSafeUnboxModelIsLast1 = ViewDataBinding.safeUnbox(modelButtonVisible);
                // read androidx.databinding.ViewDataBinding.safeUnbox(model.buttonVisible)
                javaLangBooleanFalse = ViewDataBinding.safeUnbox(modelButtonVisible);
            // Example: buttonVisible true makes tvPurchase VISIBLE and ivArrow GONE; false,
            // including a null model, makes tvPurchase GONE and ivArrow VISIBLE, so exactly one of
            // the two shows.
            if((dirtyFlags & 0x3L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxModelIsLast1) {
                        dirtyFlags |= 40L;
                }
                else {
                        dirtyFlags |= 20L;
                }
            }


                // read androidx.databinding.ViewDataBinding.safeUnbox(model.buttonVisible) ? View.VISIBLE : View.GONE
                dividerVisibilityJavaLangObjectGoneDividerVisibilityJavaLangObjectVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxModelIsLast1) ? (View.VISIBLE) : (View.GONE));
                // read androidx.databinding.ViewDataBinding.safeUnbox(model.buttonVisible) ? View.GONE : View.VISIBLE
                ivArrowAndroidVisibilityModelIsLast2AndroidViewViewGONEAndroidVisibilityGONE = ((javaLangBooleanFalse) ? (View.GONE) : (View.VISIBLE));
        }
        // Example: a middle row with isLast false passes true to the divider conversion, while the
        // last row passes false.
        if ((dirtyFlags & 0x3L) != 0) {

            this.divider.setVisibility(BindingConversionsKt.convertBooleanToVisibility(modelIsLast2));
            this.ivArrow.setVisibility(ivArrowAndroidVisibilityModelIsLast2AndroidViewViewGONEAndroidVisibilityGONE);
            ImageViewBindingsKt.setImageFromRes(this.ivIcon, modelIconRes);
            this.tvName.setText(modelName);
            this.tvPurchase.setText(modelButtonText);
            this.tvPurchase.setVisibility(dividerVisibilityJavaLangObjectGoneDividerVisibilityJavaLangObjectVISIBLE);
        }
        // Listeners are attached only on the invalidateAll pass; a model change alone does not
        // rebind them, because they look up mModel at click time.
        if ((dirtyFlags & 0x2L) != 0) {

            ViewGroupBindingsKt.onThrottledClick(this.mboundView0, this.mCallback34);
            WidgetBindingsKt.setButtonClickListener(this.tvPurchase, this.mCallback35);
        }
    }
    /**
     * Only the purchase button callback routes here, so sourceId is not checked; the model current
     * at click time receives onPurchaseClicked.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // model
        ServicePurchaseItem model = mModel;

        // model != null
        boolean modelJavaLangObjectNull = false;



        modelJavaLangObjectNull = (model) != (null);
        if (modelJavaLangObjectNull) {




            model.onPurchaseClicked();
        }
    }
    /**
     * Only the row callback routes here; it forwards to onItemClicked when a model is set and
     * returns null as its Unit result.
     */
    @Override
    public final Unit _internalCallbackInvoke(int sourceId ) {
        // model
        ServicePurchaseItem model = mModel;
        // model != null
        boolean modelJavaLangObjectNull = false;



        modelJavaLangObjectNull = (model) != (null);
        if (modelJavaLangObjectNull) {




            model.onItemClicked();
        }
        return null;
    }
}
