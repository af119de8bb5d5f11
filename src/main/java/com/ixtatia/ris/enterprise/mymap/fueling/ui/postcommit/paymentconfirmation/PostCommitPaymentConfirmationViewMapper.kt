/*
 * Builds the confirmation screen's localized titles and colour-highlighted text from the given
 * Context's resources.
 */
package com.ixtatia.ris.enterprise.mymap.fueling.ui.postcommit.paymentconfirmation

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import com.ixtatia.ris.enterprise.mymap.fueling.R

class PostCommitPaymentConfirmationViewMapper(
    private val context: Context
) {

    fun getTitleWithoutUserName(): CharSequence {
        return context.getString(R.string.mystar_leafpage_fuel_and_pay_confirmation_title_default)
    }

    /**
     * userName fills the string's format argument.
     */
    fun getTitleWithUserName(userName: String): CharSequence {
        return context.getString(R.string.mystar_leafpage_fuel_and_pay_confirmation_title, userName)
    }

    /**
     * startIndex is inclusive and endIndex exclusive. For example, with "Hello Sam", 6 and 9
     * colour "Sam". Indices outside the text, or a start after the end, make setSpan throw.
     * EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge uncoloured.
     */
    fun getSpannedText(startIndex: Int, endIndex: Int, text: CharSequence): CharSequence {
        // valueOf returns the same instance when text is already a SpannableString, so the span is
        // then added to the caller's object.
        val spanner: Spannable = SpannableString.valueOf(text)
        spanner.setSpan(
            ForegroundColorSpan(context.getColor(R.color.accent_primary)),
            startIndex,
            endIndex,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return spanner


    }
}
