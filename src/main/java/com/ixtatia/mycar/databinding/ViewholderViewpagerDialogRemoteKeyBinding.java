/*
 * Declares the binding for a pager page that shows an image, a title and a body text, all driven
 * by one RemoteKeyDialogViewPagerModel. Every static inflate and bind factory ends in the data
 * binding library's inflateInternal or bind call with this page's layout id. The subclass in this
 * package supplies setModel and the view updates. Callers obtain an instance and call setModel,
 * and the library applies the values on its next rebind.
 */
package com.ixtatia.mycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView;
import com.ixtatia.mbuikit.widgets.textviews.MBSubtitle1TextView;
import com.ixtatia.mycar.R;
import com.ixtatia.mycar.screen.leafpage.remotekeydeactivation.RemoteKeyDialogViewPagerModel;

/**
 * The three views are non-null finals fixed in the constructor; only mModel changes afterwards.
 */
public abstract class ViewholderViewpagerDialogRemoteKeyBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final MBBody1TextView tvContent;

  @NonNull
  public final MBSubtitle1TextView tvTitle;

  /**
   * Read through getModel and written only by setModel in the subclass, so it stays null until a
   * model is set.
   */
  @Bindable
  protected RemoteKeyDialogViewPagerModel mModel;

  protected ViewholderViewpagerDialogRemoteKeyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivImage, MBBody1TextView tvContent,
      MBSubtitle1TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivImage = ivImage;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  /**
   * Implemented in ViewholderViewpagerDialogRemoteKeyBindingImpl, which stores the model and
   * schedules a rebind.
   */
  public abstract void setModel(@Nullable RemoteKeyDialogViewPagerModel model);

  @Nullable
  public RemoteKeyDialogViewPagerModel getModel() {
    return mModel;
  }

  /**
   * Convenience form that passes the library's default binding component.
   */
  @NonNull
  public static ViewholderViewpagerDialogRemoteKeyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderViewpagerDialogRemoteKeyBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Inflates the layout under root, attaching it only when attachToRoot is true, and returns its
    // binding.
    return ViewDataBinding.<ViewholderViewpagerDialogRemoteKeyBinding>inflateInternal(inflater, R.layout.viewholder_viewpager_dialog_remote_key, root, attachToRoot, component);
  }

  @NonNull
  public static ViewholderViewpagerDialogRemoteKeyBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderViewpagerDialogRemoteKeyBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add the root view to a
    // hierarchy itself.
    return ViewDataBinding.<ViewholderViewpagerDialogRemoteKeyBinding>inflateInternal(inflater, R.layout.viewholder_viewpager_dialog_remote_key, null, false, component);
  }

  public static ViewholderViewpagerDialogRemoteKeyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewholderViewpagerDialogRemoteKeyBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view already inflated from this layout; the cast relies on the binding returned for
    // this layout id being of this type.
    return (ViewholderViewpagerDialogRemoteKeyBinding)bind(component, view, R.layout.viewholder_viewpager_dialog_remote_key);
  }
}
