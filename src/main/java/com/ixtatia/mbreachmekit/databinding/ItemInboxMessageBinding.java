/*
 * Declares the typed handle for the inbox message row layout: one final reference per exposed
 * view, plus the bindable InboxMessageItem kept in mItem. Every inflate and bind factory ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.item_inbox_message. The
 * object they return is therefore created by the data binding runtime, and its class supplies
 * setItem. Callers inflate or bind first and then hand an item to setItem; getItem only returns
 * what was last set.
 */
package com.ixtatia.mbreachmekit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.mbreachmekit.R;
import com.ixtatia.mbreachmekit.presentation.lanlalor.ui.adapter.InboxMessageItem;
import com.branovex.mbuidesignkit.interoperability.widgets.checkboxes.MBCheckBox;

@SuppressWarnings("unused")
public abstract class ItemInboxMessageBinding extends ViewDataBinding {
  @NonNull
  public final MBCheckBox chMessages;

  @NonNull
  public final ConstraintLayout favorite;

  @NonNull
  public final ImageView favoriteImage;

  @NonNull
  public final Guideline gEnd;

  @NonNull
  public final Guideline gStart;

  @NonNull
  public final ImageView imAttachment;

  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvSender;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vRead;

  /**
   * Last item passed to setItem, or null before the first call or after setItem(null); subclasses
   * write it and getItem reads it.
   */
  @Bindable
  protected InboxMessageItem mItem;

  /**
   * The int is handed to the base class as the number of observable slots the subclass registers
   * through updateRegistration; each view argument is stored unchanged in its final field.
   */
  public ItemInboxMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MBCheckBox chMessages, ConstraintLayout favorite, ImageView favoriteImage, Guideline gEnd,
      Guideline gStart, ImageView imAttachment, ConstraintLayout mainLayout, TextView tvContent,
      TextView tvSender, TextView tvTime, TextView tvTitle, View vRead) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chMessages = chMessages;
    this.favorite = favorite;
    this.favoriteImage = favoriteImage;
    this.gEnd = gEnd;
    this.gStart = gStart;
    this.imAttachment = imAttachment;
    this.mainLayout = mainLayout;
    this.tvContent = tvContent;
    this.tvSender = tvSender;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.vRead = vRead;
  }

  /**
   * Implementations store the item, observe it and schedule a rebind; null is accepted.
   */
  public abstract void setItem(@Nullable InboxMessageItem item);

  @Nullable
  public InboxMessageItem getItem() {
    return mItem;
  }

  @NonNull
  public static ItemInboxMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil.getDefaultComponent(), so this matches calling the deprecated
    // overload with that same component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemInboxMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<ItemInboxMessageBinding>inflateInternal(inflater, R.layout.item_inbox_message, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ItemInboxMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, through the overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemInboxMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<ItemInboxMessageBinding>inflateInternal(inflater, R.layout.item_inbox_message, null, false, bindingComponent);
  }

  @NonNull
  public static ItemInboxMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemInboxMessageBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (ItemInboxMessageBinding)bind(bindingComponent, view, R.layout.item_inbox_message);
  }
}
