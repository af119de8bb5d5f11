/*
 * Declares the binding for the item_profile_edit_text layout. It holds the ComposeView that hosts
 * the edit field and the ProfileEditTextItem model, and leaves setModel to a subclass. Every
 * static factory ends in a ViewDataBinding call: inflate builds new views through inflateInternal,
 * and bind attaches to views already inflated from this layout. The shorter overloads only add
 * DataBindingUtil's default component.
 */
package com.ixtatia.mbappfamily.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.mbappfamily.R;
import com.ixtatia.mbappfamily.profile.items.ProfileEditTextItem;

public abstract class ItemProfileEditTextBinding extends ViewDataBinding {
  @NonNull
  public final ComposeView editText;

  /**
   * Stored by the subclass's setModel and read back by getModel; it stays null until a model is
   * set.
   */
  @Bindable
  protected ProfileEditTextItem mModel;

  /**
   * _localFieldCount tells ViewDataBinding how many observable slots the subclass will register
   * for change tracking.
   */
  protected ItemProfileEditTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ComposeView editText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editText = editText;
  }

  @Nullable
  public ProfileEditTextItem getModel() {
    return mModel;
  }

  public abstract void setModel(@Nullable ProfileEditTextItem model);

  @NonNull
  public static ItemProfileEditTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and defers to the four-argument overload, which does the
    // inflating.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemProfileEditTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The root is added to the parent only when attachToRoot is true, and the binding returned is
    // cast to this type.
    return ViewDataBinding.<ItemProfileEditTextBinding>inflateInternal(inflater, R.layout.item_profile_edit_text, root, attachToRoot, component);
  }

  @NonNull
  public static ItemProfileEditTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemProfileEditTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root gets no layout params from one, and the caller must add it to a
    // hierarchy itself.
    return ViewDataBinding.<ItemProfileEditTextBinding>inflateInternal(inflater, R.layout.item_profile_edit_text, null, false, component);
  }

  @NonNull
  public static ItemProfileEditTextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemProfileEditTextBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from item_profile_edit_text, or the cast of the returned
    // binding cannot hold.
    return (ItemProfileEditTextBinding)bind(component, view, R.layout.item_profile_edit_text);
  }
}
