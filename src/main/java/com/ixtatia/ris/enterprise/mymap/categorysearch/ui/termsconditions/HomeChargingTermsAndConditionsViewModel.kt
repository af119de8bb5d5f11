/*
 * Loads the home-charging reimbursement terms as HTML text and emits them through the content
 * event. The country comes from the locale override when it is enabled, and otherwise from the
 * user's country code. That code selects the German or English file name, and the file reader does
 * the blocking asset read on the IO dispatcher.
 */
package com.ixtatia.ris.enterprise.mymap.categorysearch.ui.termsconditions

import android.content.Context
import androidx.annotation.VisibleForTesting
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixtatia.ris.enterprise.mymap.categorysearch.ui.termsconditions.filereader.LegalSourcesFileReader
import com.ixtatia.ris.enterprise.mymap.helper.LocaleDataHelper
import com.ixtatia.ris.enterprise.shared.utils.LocaleHelper
import com.branovex.mbuidesignkit.lifecycle.events.MutableLiveEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class HomeChargingTermsAndConditionsViewModel internal constructor(
    private val mockHelper: LocaleDataHelper,
    @VisibleForTesting internal val fileReader: LegalSourcesFileReader,
    private val localeHelper: LocaleHelper
) : ViewModel() {

    /**
     * Gets one full document string for each getTermsAndConditions call whose read succeeds.
     */
    val content = MutableLiveEvent<String>()

    fun getTermsAndConditions(context: Context) {
        viewModelScope.launch {
            val countryCode = if (mockHelper.isLocaleEnabled) {
                mockHelper.country
            } else {
                localeHelper.getUserCountryCode()
            }
            // The asset read blocks, so it runs on Dispatchers.IO, and the event is also sent from
            // that IO context.
            withContext(Dispatchers.IO) {
                content.sendEvent(fileReader.readAssetFile(context, getFileNameFromCountryCode(countryCode)))
            }
        }
    }

    @VisibleForTesting
    internal fun getFileNameFromCountryCode(countryCode: String) = when (countryCode) {
        // Matching is exact: "CH", "AT" and "DE" select German, while lower-case "de", an empty
        // code or any other value falls back to English.
        SWITZERLAND, AUSTRIA, GERMANY -> REIMBURSEMENT_FILE_DE
        else -> REIMBURSEMENT_FILE_EN
    }

    private companion object {
        const val SWITZERLAND = "CH"
        const val AUSTRIA = "AT"
        const val GERMANY = "DE"
        const val REIMBURSEMENT_FILE_EN = "terms_of_use_reimbursement_english.html"
        const val REIMBURSEMENT_FILE_DE = "terms_of_use_reimbursement_german.html"
    }
}
