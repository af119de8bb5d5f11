package com.ixtatia.ris.enterprise.mymap.domain.parking

import android.content.Intent
import android.net.Uri
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import com.ixtatia.mmparkinglib.offstreet.network.response.ParkingDetails
import com.ixtatia.ris.enterprise.shared.utils.startDialIntent
import java.io.Serializable

/**
 * Model for parking point contact action result
 *
 * @param name name of contact
 * @param parkingDetails details containing information about contact
 * @see ParkingDetails
 */
data class ParkingPointContact(val name: String?,
                               val parkingDetails: ParkingDetails?) : Serializable {

    /**
     * Contact types are matched against these exact strings, and contacts of any other type are
     * skipped.
     */
    private val phone = "phone"
    private val email = "email"
    private val website = "website"

    /**
     * Method appends the name and the phone, email and website contacts to the result,
     * making phone numbers and websites clickable
     *
     * @return the built text, or null if there is nothing to show
     */

    fun getText(): SpannableString? {
        val result = SpannableStringBuilder()
        name?.let {
            // This trailing newline plus each contact's leading newline leaves one empty line
            // between the name and the first contact.
            result.append("$it\n")
        }
        parkingDetails?.contacts?.forEach {
            when (it.type) {
                phone -> {
                    it.value?.let { phone ->
                        result.append("\n$phone")
                        // The span covers the value just appended at the end of the text.
                        result.setSpan(ParkingClickableSpan { view -> view.context.startDialIntent(phone) }, result.length - phone.length, result.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }
                }
                // Email is shown as plain text, without a click action.
                email -> it.value?.let { email -> result.append("\n$email") }
                website -> {
                    // The decoded text is both shown and opened.
                    it.value?.let { website ->
                        val decoded = Uri.decode(website)
                        result.append("\n$decoded")
                        val span = ParkingClickableSpan { view ->
                            val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(decoded))
                            view.context.startActivity(browserIntent)
                        }
                        result.setSpan(span, result.length - decoded.length, result.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }
                }
            }
        }
        // Null when neither a name nor any matching contact value was appended.
        return if (result.isNotEmpty()) SpannableString.valueOf(result) else null
    }
}
