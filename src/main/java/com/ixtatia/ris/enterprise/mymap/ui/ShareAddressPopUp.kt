/*
 * Shares an address as plain text. The address is put into the first entry of a string-array
 * pattern, and the result goes to ShareIntentHandler. An empty address is only logged.
 */
package com.ixtatia.ris.enterprise.mymap.ui

import android.content.ContentValues.TAG
import android.content.Context
import com.ixtatia.ris.enterprise.mymap.shared.R
import com.ixtatia.ris.enterprise.shared.utils.ShareIntentHandler
import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger
import java.text.MessageFormat

class ShareAddressPopUp(private val context: Context) {

    fun shareIntent(address: String) {
        shareIntent(address, context)
    }

    fun shareIntent(address: String, context: Context) {
        // Only a zero-length address is rejected, so an address made only of spaces is still
        // shared.
        if (address.isNotEmpty()) {
            val addressText = formatAddress(address, context)

            ShareIntentHandler.shareAsText(context, addressText)
        } else {
            MyStarLogger.w(TAG, "Address is blank")
        }
    }

    private fun formatAddress(address: String, context: Context): String {
        // MessageFormat puts the address in as argument 0 of the pattern.
        return MessageFormat.format(
            context.resources.getStringArray(R.array.link_options_no_title)[0],
            address
        )
    }
}
