/*
 * Declares the binding for the legal caption row: the caption TextView and the
 * RegistrationLegalCaptionItem model, with setModel left to a subclass that renders the model.
 */
package com.ixtatia.mbappfamily.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.mbappfamily.registration.items.RegistrationLegalCaptionItem;

/**
 * Holds the view of item_registration_legal_caption: the legal text.
 */
public abstract class ItemRegistrationLegalCaptionBinding extends ViewDataBinding {

  @NonNull
  public final TextView tvCaption;

  /**
   * Set through the subclass's setModel and returned by getModel; it stays null before any model
   * is set.
   */
  @Bindable
  protected RegistrationLegalCaptionItem mModel;

  protected ItemRegistrationLegalCaptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvCaption) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCaption = tvCaption;
  }

  public abstract void setModel(@Nullable RegistrationLegalCaptionItem model);

  @Nullable
  public RegistrationLegalCaptionItem getModel() {
    return mModel;
  }
}
