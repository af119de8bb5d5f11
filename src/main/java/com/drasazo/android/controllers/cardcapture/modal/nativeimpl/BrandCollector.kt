/*
 * Updates the brand controls of the card capture form for each emitted LocalCardBrand: the toggle
 * shows only when a local brand is present, and each brand button takes the icon of the local
 * brand or the scheme when that value is non-null.
 */
package com.drasazo.android.controllers.cardcapture.modal.nativeimpl

import android.view.View
import com.drasazo.android.data.model.CardBrand
import com.drasazo.android.data.model.LocalCardBrand
import kotlinx.coroutines.flow.FlowCollector

internal class BrandCollector(private val fragment: CardCaptureNativeFragment) :
    FlowCollector<LocalCardBrand?> {
    override suspend fun emit(value: LocalCardBrand?) {
        fragment.binding.brandToggleButton.visibility = when (value?.localBrand != null) {
            true -> View.VISIBLE
            false -> View.GONE
        }
        // A null field leaves that button's earlier image in place.
        value?.localBrand?.let {
            val brand = with(CardBrand) { it.getIcon(true) }
            fragment.binding.localBrandButton.setImageResource(brand)
        }
        value?.scheme?.let {
            val brand = with(CardBrand) { it.getIcon(true) }
            fragment.binding.defaultBrandButton.setImageResource(brand)
        }
    }
}
