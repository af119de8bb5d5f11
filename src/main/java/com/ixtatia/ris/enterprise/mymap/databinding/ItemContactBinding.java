/*
 * Abstract binding for the contact row layout: it holds the title and body text views and the
 * current ContactItem, and offers static inflate and bind factories that all resolve to
 * R.layout.item_contact. ItemContactBindingImpl supplies setItem and the view updates.
 */
package com.ixtatia.ris.enterprise.mymap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView;
import com.ixtatia.mbuikit.widgets.textviews.MBOverlineTextView;
import com.ixtatia.ris.enterprise.mymap.R;
import com.ixtatia.ris.enterprise.mymap.ui.charging2.items.ContactItem;

public abstract class ItemContactBinding extends ViewDataBinding {
  @NonNull
  public final MBBody1TextView providerContactText;

  @NonNull
  public final MBOverlineTextView providerContactTitle;

  /**
   * Bindable so property-change notifications can target BR.item; read back through getItem and
   * assigned by the subclass's setItem.
   */
  @Bindable
  protected ContactItem mItem;

  protected ItemContactBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MBBody1TextView providerContactText, MBOverlineTextView providerContactTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.providerContactText = providerContactText;
    this.providerContactTitle = providerContactTitle;
  }

  public abstract void setItem(@Nullable ContactItem item);

  @Nullable
  public ContactItem getItem() {
    return mItem;
  }

  @NonNull
  public static ItemContactBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // Uses the default component; the four-argument overload does the inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemContactBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates item_contact under root and attaches it only when attachToRoot is
    // true.
    return ViewDataBinding.<ItemContactBinding>inflateInternal(inflater, R.layout.item_contact, root, attachToRoot, component);
  }

  @NonNull
  public static ItemContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemContactBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent view: the row is inflated without a container and is not attached.
    return ViewDataBinding.<ItemContactBinding>inflateInternal(inflater, R.layout.item_contact, null, false, component);
  }

  public static ItemContactBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemContactBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view; it is expected to come from item_contact.
    return (ItemContactBinding)bind(component, view, R.layout.item_contact);
  }
}
