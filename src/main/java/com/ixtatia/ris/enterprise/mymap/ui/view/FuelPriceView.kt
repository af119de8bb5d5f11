package com.ixtatia.ris.enterprise.mymap.ui.view

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.ColorRes
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.content.ContextCompat
import com.ixtatia.mbuikit.widgets.textviews.MBBaseTextView
import com.ixtatia.ris.enterprise.mymap.domain.fueling.FuelingExpensiveness
import com.ixtatia.ris.enterprise.mymap.domain.fueling.FuelingPrice
import com.ixtatia.ris.enterprise.mymap.shared.R
import com.ixtatia.ris.enterprise.mymap.utils.pricebuilder.FuelPriceFormatterFactory
import java.math.BigDecimal

/**
 * View displaying a fuel price for a fueling station.
 */
class FuelPriceView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : MBBaseTextView(
    ContextThemeWrapper(context, R.style.MBTextAppearance_Subtitle1),
    attrs,
    defStyleAttr,
    R.style.MBTextAppearance_Subtitle1
) {

    /**
     * Set a [FuelingPrice] to the view.
     *
     * Calls [setPrice] and [setPriceColor] internally.
     */
    fun setPrice(price: FuelingPrice) {
        // The text is always replaced, but the color may stay as it was (see the expensiveness
        // overload).
        setPrice(price.value, price.currencyCode)
        setPriceColor(price.expensiveness)
    }

    /**
     * Set a formatted price to the view.
     *
     * Use [FuelPriceFormatterFactory] to create a formatter instance.
     */
    private fun setPrice(value: BigDecimal, currencyCode: String) {
        // The formatter is requested with the currency code on every call, so each price is
        // formatted in its own currency.
        text = FuelPriceFormatterFactory.createPriceBuilder(context, currencyCode).buildPrice(value)
    }

    /**
     * Set color generally black without expensiveness info.
     */
    fun setBlackColor() {
        setPriceColor(R.color.text_primary)
    }

    /**
     * Set a color depending on the result of price comparison,
     * done externally.
     */
    private fun setPriceColor(expensiveness: FuelingExpensiveness?) {
        // A null expensiveness leaves the current text color unchanged, so the view keeps the last
        // color it had. Call setBlackColor to reset it.
        expensiveness?.let {
            setPriceColor(it.getColorResId())
        }
    }

    /**
     * Resolves the color against this view's context, which wraps the caller's context in the
     * subtitle text style.
     */
    private fun setPriceColor(@ColorRes colorResId: Int) {
        setTextColor(ContextCompat.getColor(context, colorResId))
    }
}
