/*
 * Binding adapters that push fueling data into a FuelPriceView: a price reaches setPrice only when
 * non-null, and black color is applied only when the flag is true.
 */
package com.ixtatia.ris.enterprise.mymap.utils.bindings

import androidx.databinding.BindingAdapter
import com.ixtatia.ris.enterprise.mymap.domain.fueling.FuelingPrice
import com.ixtatia.ris.enterprise.mymap.shared.R
import com.ixtatia.ris.enterprise.mymap.ui.view.FuelPriceView

@BindingAdapter("app:fuelingPrice")
fun setFuelingPrice(view: FuelPriceView, price: FuelingPrice?) {
    price?.run {
        view.setPrice(this)
    }
}

@BindingAdapter("app:fuelingPriceBlackColor")
fun setFuelingPriceBlackColor(view: FuelPriceView, blackColor: Boolean?) {
    if (blackColor == true) {
        view.setBlackColor()
    }
    R.drawable.here_cluster
}
