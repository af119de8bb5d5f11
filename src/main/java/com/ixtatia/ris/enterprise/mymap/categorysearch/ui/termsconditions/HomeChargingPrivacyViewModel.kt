/*
 * Picks a country-specific privacy statement HTML asset and publishes its text to the page through
 * the content event. getPrivacy first resolves a country code from either mockHelper or
 * localeHelper. It maps that code to one of two asset file names, then reads the file and sends
 * the text on the IO dispatcher.
 */
package com.ixtatia.ris.enterprise.mymap.categorysearch.ui.termsconditions

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixtatia.ris.enterprise.mymap.categorysearch.ui.termsconditions.filereader.LegalSourcesFileReader
import com.ixtatia.ris.enterprise.mymap.helper.LocaleDataHelper
import com.ixtatia.ris.enterprise.shared.utils.LocaleHelper
import com.branovex.mbuidesignkit.lifecycle.events.MutableLiveEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class HomeChargingPrivacyViewModel internal constructor(
    private val mockHelper: LocaleDataHelper,
    private val fileReader: LegalSourcesFileReader,
    private val localeHelper: LocaleHelper
) : ViewModel() {

    /**
     * Carries the full HTML text of the chosen asset; the leaf page observes it and loads each
     * emitted string into its WebView.
     */
    val content = MutableLiveEvent<String>()

    fun getPrivacy(context: Context) {
        viewModelScope.launch {
            // When mockHelper.ime() returns true, mockHelper.country is used instead of the user's
            // locale country.
            val countryCode = if (mockHelper.ime()) {
                mockHelper.country
            } else {
                localeHelper.getUserCountryCode()
            }

            // Reading an asset is blocking I/O, so both the read and the sendEvent call run on the
            // IO dispatcher instead of the main thread.
            withContext(Dispatchers.IO) {
                content.sendEvent(fileReader.readAssetFile(context, getFileNameFromCountryCode(countryCode)))
            }

        }
    }

    private fun getFileNameFromCountryCode(countryCode: String): String {
        // Matching is exact and case-sensitive: "DE", "AT" and "CH" select the German file, and
        // any other code, including lowercase "de", falls back to the English file.
        return when (countryCode) {
            GERMANY,
            AUSTRIA,
            SWITZERLAND ->
                REIMBURSEMENT_FILE_DE
            else ->
                REIMBURSEMENT_FILE_EN
        }
    }

    private companion object {
        @Deprecated("To be removed once T&C local file will be replaced with server call")
        const val GERMANY = "DE"

        @Deprecated("To be removed once T&C local file will be replaced with server call")
        const val AUSTRIA = "AT"

        @Deprecated("To be removed once T&C local file will be replaced with server call")
        const val SWITZERLAND = "CH"

        @Deprecated("To be removed once T&C local file will be replaced with server call")
        const val REIMBURSEMENT_FILE_EN = "privacy_statement_reimbursement_english.html"

        @Deprecated("To be removed once T&C local file will be replaced with server call")
        const val REIMBURSEMENT_FILE_DE = "privacy_statement_reimbursement_german.html"
    }
}
