/*
 * Decides whether the user has agreements awaiting review, with at most one network check per
 * interval taken from a feature flag. The public entry point runs on the IO context and first
 * consults the last-check timestamp kept in pendingAgreementsStorage. If that timestamp is recent
 * it answers false. Otherwise it loads the current user, fetches the EULA and data protection
 * agreements, and saves both the outcome and a new timestamp to the same storage.
 */
package mercedesbenz.feature.legal.legal.interactor

import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mbmobilesdk.network.rest.coroutines.getOrNull
import com.ixtatia.mbmobilesdk.network.rest.coroutines.onFailure
import com.ixtatia.mbmobilesdk.network.rest.coroutines.onSuccess
import com.ixtatia.mbmobilesdk.service.agreements.shared.domain.model.AgreementAcceptanceState
import com.ixtatia.mbmobilesdk.service.shared.data
import com.ixtatia.mbmobilesdk.service.userdata.domain.UserDataInteractor
import java.util.Date
import kotlin.coroutines.CoroutineContext
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.withContext
import mercedesbenz.feature.common.featuretoggling.domain.FeatureService
import mercedesbenz.feature.common.preference.PendingAgreementsStorage
import mercedesbenz.feature.common.utils.extensions.mapSuccess
import mercedesbenz.feature.legal.tou.ldsso.LdssoAgreementsService
import mercedesbenz.feature.legal.tou.ldsso.LdssoUserAgreements
import mercedesbenz.feature.legal.tou.ldsso.dataProtection
import mercedesbenz.feature.legal.tou.ldsso.eula

class NewLdssoAgreementsAvailabilityInteractorImpl(
    featureService: FeatureService,
    private val userDataInteractor: UserDataInteractor,
    private val ldssoAgreementsService: LdssoAgreementsService,
    private val pendingAgreementsStorage: PendingAgreementsStorage,
    private val ioContext: CoroutineContext = Dispatchers.IO
) : NewAgreementsAvailabilityInteractor {

    // Feature flag value is given in minutes.
    override val checkInterval: Long =
        featureService.intVariation("ris-sdk-agreements-update-interval").toDuration(DurationUnit.MINUTES).inWholeMilliseconds

    override suspend fun newAgreementsAvailable(): Boolean = withContext(ioContext) {
        // The skip branch returns false without reading the stored newLdssoAgreementsAvailable
        // flag.
        if (agreementsCheckedRecently()) {
            // Whole hours truncate: a 90-minute interval is logged as 1h.
            MBLoggerKit.d("Skip ImprintGEN agreements check because of another check within the last ${checkInterval.toDuration(DurationUnit.MILLISECONDS).inWholeHours}h.")
            false
        } else {
            fetchAgreements()
        }
    }

    private suspend fun fetchAgreements(): Boolean {
        // If no user is emitted or it carries no data, the result is false and no timestamp is
        // saved, so the next call checks again.
        val userData = userDataInteractor.getUser().firstOrNull()?.data ?: return false
        val countryCode = userData.countryCode
        val languageCode = userData.languageCode

        // On failure nothing is stored and the result is false. On success the same value that is
        // stored is also returned through mapSuccess.
        return ldssoAgreementsService.fetchAgreements(
            languageCode,
            countryCode,
            false,
            true
        )
            .onFailure { MBLoggerKit.e("Failed to fetch ImprintGEN agreements.") }
            .onSuccess { agreements ->
                val newAgreementsAvailable = newAgreementsAvailable(agreements)
                MBLoggerKit.d("New ImprintGEN agreements available: $newAgreementsAvailable")
                pendingAgreementsStorage.newLdssoAgreementsAvailable.set(newAgreementsAvailable)
                // The timestamp is written only after a successful fetch, which opens the next
                // skip window.
                pendingAgreementsStorage.lastLdssoAgreementsCheck.set(System.currentTimeMillis())
            }
            .mapSuccess { agreements -> newAgreementsAvailable(agreements) }.getOrNull() ?: false
    }

    private fun agreementsCheckedRecently(): Boolean {
        MBLoggerKit.d("Last ImprintGEN agreements check was ${Date(pendingAgreementsStorage.lastLdssoAgreementsCheck.get())}")
        // Example: with a 60-minute flag, checkInterval is 3,600,000 ms, so a check 1,000,000 ms
        // ago is skipped. A gap of exactly 3,600,000 ms is also skipped because of <=.
        return System.currentTimeMillis() - pendingAgreementsStorage.lastLdssoAgreementsCheck.get() <= checkInterval
    }

    /**
     * An absent agreement (null) never counts as new. Either agreement in the
     * UNSEEN_VIA_RISING_STARS state is enough to return true.
     */
    private fun newAgreementsAvailable(agreements: LdssoUserAgreements): Boolean =
        agreements.eula()?.acceptedByUser == AgreementAcceptanceState.UNSEEN_VIA_RISING_STARS
                || agreements.dataProtection()?.acceptedByUser == AgreementAcceptanceState.UNSEEN_VIA_RISING_STARS

}
