/*
 * Builds the success titles for the payment summary from string resources. With a user name, the
 * formatted title is wrapped in a SpannableString and the name is coloured with the primary
 * accent. Without one, a plain resource string is returned.
 */
package com.ixtatia.ris.enterprise.mymap.fueling.ui.postcommit.paymentsummary

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan

import com.ixtatia.ris.enterprise.mymap.fueling.R

class PostCommitPaymentSummaryViewMapper(
    private val context: Context
) {

    fun getTitleWithUserName(userName: String): CharSequence {
        val title =
            context.getString(
                R.string.mystar_leafpage_fuel_and_pay_payment_summary_success_titlev2,
                userName
            )
        // indexOf finds the first match, so if the title reads "Thanks Ana" with userName "Ana",
        // the span covers indexes 7 to 10. If the name also appears earlier in the text, that
        // earlier occurrence is coloured instead.
        val attributePosition = title.indexOf(userName)
        return SpannableString.valueOf(title)
            .apply {
                setSpan(
                    ForegroundColorSpan(context.getColor(R.color.accent_primary)),
                    attributePosition,
                    attributePosition + userName.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
    }

    fun getNoNameSuccessTitle(): CharSequence {
        return context.getString(R.string.mystar_leafpage_fuel_and_pay_payment_summary_success_no_name_title)
    }
}
