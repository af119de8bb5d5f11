/*
 * Binds the layout_fuel_price_view layout, inflated straight into a caller-given parent, to its
 * currency symbol and price text views. inflate attaches the layout's views to parent and then
 * binds parent itself, so getRoot returns that parent rather than a separate root. bind can also
 * be called on a view that already contains both children, and it throws naming the first id it
 * cannot find.
 */
package com.ixtatia.ris.enterprise.shared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBSubtitle1TextView;
import com.ixtatia.ris.enterprise.shared.R;

public final class LayoutFuelPriceViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final MBSubtitle1TextView fuelingPriceCurrencySymbol;

  @NonNull
  public final MBSubtitle1TextView textPrice;

  private LayoutFuelPriceViewBinding(@NonNull View rootView,
      @NonNull MBSubtitle1TextView fuelingPriceCurrencySymbol,
      @NonNull MBSubtitle1TextView textPrice) {
    this.rootView = rootView;
    this.fuelingPriceCurrencySymbol = fuelingPriceCurrencySymbol;
    this.textPrice = textPrice;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFuelPriceViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parameter is annotated non-null, but this check still runs so that a null parent fails
    // here with the message "parent" instead of inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, so the binding is then built
    // on parent, which must now contain both ids.
    inflater.inflate(R.layout.layout_fuel_price_view, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutFuelPriceViewBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.fueling_price_currency_symbol;
      MBSubtitle1TextView fuelingPriceCurrencySymbol = ViewBindings.findChildViewById(rootView, id);
      if (fuelingPriceCurrencySymbol == null) {
        break missingId;
      }

      id = R.id.text_price;
      MBSubtitle1TextView textPrice = ViewBindings.findChildViewById(rootView, id);
      if (textPrice == null) {
        break missingId;
      }

      return new LayoutFuelPriceViewBinding(rootView, fuelingPriceCurrencySymbol, textPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
