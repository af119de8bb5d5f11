package mercedesbenz.feature.legal.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import mercedesbenz.feature.legal.BR;

public class ItemLicenseBindingImpl extends ItemLicenseBinding implements mercedesbenz.feature.legal.generated.callback.OnClickListener.Listener {
  @Nullable private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable private static final android.util.SparseIntArray sViewsWithIds;
  static {
    // The arrow icon is located by its id and stored at index 3 rather than through a binding tag,
    // which is why it is never retagged below.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(mercedesbenz.feature.legal.R.id.iv_arrow, 3);
  }
  // views
  @NonNull private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  // variables
  @NonNull private final android.view.View.OnClickListener mCallback9;

  public ItemLicenseBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ItemLicenseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // There is one watch slot, for the model itself.
    super(bindingComponent, root, 1
      , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
      , (com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody2TextView) bindings[2]
      , (com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody1TextView) bindings[1]
      );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.tvCopyright.setTag(null);
    this.tvTitle.setTag(null);
    setRootTag(root);
    // listeners
    mCallback9 = new mercedesbenz.feature.legal.generated.callback.OnClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 lies in both the 0x2 and 0x3 masks, so a full refresh installs the click listener
        // and sets all the text.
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
      if (BR.model == variableId) {
        setModel((mercedesbenz.feature.legal.legal.license.LicenseItem) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  @Override
  public void setModel(@Nullable mercedesbenz.feature.legal.legal.license.LicenseItem Model) {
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
        // Only slot 0 exists; any other id returns false.
        return onChangeModel((mercedesbenz.feature.legal.legal.license.LicenseItem) object, fieldId);
    }
    return false;
  }
  private boolean onChangeModel(mercedesbenz.feature.legal.legal.license.LicenseItem Model, int fieldId) {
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
      mDirtyFlags = 0;
    }
    java.lang.String modelTitle = null;
    boolean androidTextTextUtilsIsEmptyModelSubtitle = false;
    java.lang.String modelSubtitle = null;
    mercedesbenz.feature.legal.legal.license.LicenseItem model = mModel;
    int tvCopyrightAndroidViewGoneVisible = 0;

    if ((dirtyFlags & 0x3L) != 0) {



                if (model != null) {
                    // read model.title
                    modelTitle = model.getTitle();
                    // read model.subtitle
                    modelSubtitle = model.getSubtitle();
                }


            // read android.text.TextUtils.isEmpty(model.subtitle)
            androidTextTextUtilsIsEmptyModelSubtitle = android.text.TextUtils.isEmpty(modelSubtitle);
            if((dirtyFlags & 0x3L) != 0) {
                if(androidTextTextUtilsIsEmptyModelSubtitle) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read android.text.TextUtils.isEmpty(model.subtitle) ? View.GONE : View.VISIBLE
                tvCopyrightAndroidViewGoneVisible = ((androidTextTextUtilsIsEmptyModelSubtitle) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
    }
    // Runs only on a full refresh, so a model change keeps the listener set earlier.
    if ((dirtyFlags & 0x2L) != 0) {

        this.mboundView0.setOnClickListener(mCallback9);
    }
    if ((dirtyFlags & 0x3L) != 0) {

        // The subtitle is set even when empty, so hiding the view does not leave stale text
        // behind.
        this.tvCopyright.setText(modelSubtitle);
        this.tvCopyright.setVisibility(tvCopyrightAndroidViewGoneVisible);
        this.tvTitle.setText(modelTitle);
    }
  }
  // callback impls
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View view) {
    // The model is read at click time, so a click goes to whichever item is bound now and is
    // ignored while none is.
    mercedesbenz.feature.legal.legal.license.LicenseItem model = mModel;




        if (model != null) {

            model.onItemClicked();
        }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): model
      flag 1 (0x2L): null
      flag 2 (0x4L): android.text.TextUtils.isEmpty(model.subtitle) ? View.GONE : View.VISIBLE
      flag 3 (0x8L): android.text.TextUtils.isEmpty(model.subtitle) ? View.GONE : View.VISIBLE
    flag mapping end*/
}
