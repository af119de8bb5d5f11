package com.drasazo.android.controllers.cardcapture.modal.nativeimpl

import android.content.Context
import com.drasazo.android.view.DatePickerAdapter
import java.util.Calendar

/**
 * The native form's expiry year choices: position 0 is the year label, then this year and the
 * [YEARS_AHEAD] years after it, as numbers.
 */
internal class YearPickerAdapter(
    private val fragment: CardCaptureNativeFragment,
    context: Context,
) : DatePickerAdapter(context) {

    private val firstYear = Calendar.getInstance().get(Calendar.YEAR)

    override fun getCount(): Int = YEARS_AHEAD + 2

    override fun getItem(position: Int): Any =
        if (position == 0) fragment.stringProvider.creditCardFormExpiryYearLabel else (firstYear + position - 1).toString()

    override fun getAutofillOptions(): Array<CharSequence> =
        (0 until count).map { getItem(it).toString() }.toTypedArray()

    private companion object {
        const val YEARS_AHEAD = 15
    }
}
