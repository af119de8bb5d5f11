/*
 * Decides whether new TOAS terms need the user's attention, and throttles how often it asks. A
 * call to newAgreementsAvailable first checks the stored timestamp of the last check against
 * checkInterval. If that check is recent, it answers false without any network call. Otherwise it
 * loads the current user, fetches their terms by country and language, and evaluates them. It then
 * writes the verdict and the current time to PendingAgreementsStorage. The timestamp is written
 * only after a successful fetch, so a missing user or a failed request leaves it unchanged and the
 * next call tries again.
 */
package mercedesbenz.feature.legal.legal.interactor

import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mbmobilesdk.network.rest.coroutines.getOrNull
import com.ixtatia.mbmobilesdk.network.rest.coroutines.onFailure
import com.ixtatia.mbmobilesdk.network.rest.coroutines.onSuccess
import com.ixtatia.mbmobilesdk.service.agreements.shared.domain.model.AgreementAcceptanceState
import com.ixtatia.mbmobilesdk.service.agreements.shared.domain.model.UserAgreements
import com.ixtatia.mbmobilesdk.service.agreements.toas.domain.ToasAgreementsRepository
import com.ixtatia.mbmobilesdk.service.agreements.toas.domain.model.ToasUserAgreement
import com.ixtatia.mbmobilesdk.service.shared.getData
import com.ixtatia.mbmobilesdk.service.userdata.domain.UserDataInteractor
import mercedesbenz.feature.common.featuretoggling.domain.FeatureService
import mercedesbenz.feature.common.preference.PendingAgreementsStorage
import mercedesbenz.feature.common.utils.extensions.mapSuccess
import java.util.Date
import kotlin.coroutines.CoroutineContext
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.firstOrNull

class NewToasAgreementsAvailabilityInteractorImpl(
    private val featureService: FeatureService,
    private val userDataInteractor: UserDataInteractor,
    private val toasAgreementsRepository: ToasAgreementsRepository,
    private val pendingAgreementsStorage: PendingAgreementsStorage,
    private val ioContext: CoroutineContext = Dispatchers.IO
) : NewAgreementsAvailabilityInteractor {

    /**
     * The flag value is read as minutes and kept as milliseconds, for example 60 becomes
     * 3,600,000; it is read once, when the instance is built.
     */
    override val checkInterval = featureService
        .intVariation("ris-sdk-agreements-update-interval")
        .toDuration(DurationUnit.MINUTES)
        .inWholeMilliseconds

    override suspend fun newAgreementsAvailable() = withContext(ioContext) {
        when (agreementsCheckedRecently()) {
            true -> {
                // The interval is shown in whole hours, so any interval under 60 minutes is logged
                // as 0h.
                MBLoggerKit.d("Skip $TOAS_AGREEMENTS_CHECK_IDENTIFIER agreements check because of another check within the last ${checkInterval.toDuration(DurationUnit.MILLISECONDS).inWholeHours}h.")
                false
            }
            false -> fetchAgreements()
        }
    }

    private suspend fun fetchAgreements(): Boolean {
        // With no user, either an empty flow or no data, this returns false and stores nothing.
        val user = userDataInteractor.getUser().firstOrNull()?.getData() ?: return false
        return toasAgreementsRepository.fetchToasTermsAndConditionsAwait(
            countryCode = user.countryCode,
            locale = user.languageCode,
            needsAuthorization = true
        )
            .onFailure { MBLoggerKit.e("Failed to fetch $TOAS_AGREEMENTS_CHECK_IDENTIFIER agreements.") }
            .onSuccess { toasAgreements ->
                MBLoggerKit.d("Fetched $TOAS_AGREEMENTS_CHECK_IDENTIFIER aggreements: ${toasAgreements.agreements.map { "${it.documentId} : ${it.acceptedByUser}" }}")
                MBLoggerKit.d("Fetched $TOAS_AGREEMENTS_CHECK_IDENTIFIER checkboxes: ${toasAgreements.checkboxes.toString()}")
                MBLoggerKit.d("Fetched $TOAS_AGREEMENTS_CHECK_IDENTIFIER captions: ${toasAgreements.captions.toString()}")

                // The verdict and the check time are saved together, only in the success branch.
                toasAgreements.newAgreementsAvailable().also { newAgreementsAvailable ->
                    MBLoggerKit.d("New $TOAS_AGREEMENTS_CHECK_IDENTIFIER agreements available: $newAgreementsAvailable")
                    pendingAgreementsStorage.newToasAgreementsAvailable.set(newAgreementsAvailable)
                    pendingAgreementsStorage.lastToasAgreementsCheck.set(System.currentTimeMillis())
                }
            }
            .mapSuccess { it.newAgreementsAvailable() }
            .getOrNull() ?: false
    }

    /**
     * Gives true only when every gate passes: the list is non-empty, at least one agreement is not
     * ACCEPTED, the checkboxes are non-null and non-empty, at least one checkbox needs consent,
     * and the toggle is on. For example, one pending agreement with one consent checkbox but the
     * toggle off gives false.
     */
    private fun UserAgreements<ToasUserAgreement>.newAgreementsAvailable() =
        if (agreements.isEmpty()) {
            false
        } else {
            val areAllAgreementsAccepted = agreements.all { it.acceptedByUser == AgreementAcceptanceState.ACCEPTED }
            if (areAllAgreementsAccepted) {
                false
            } else {
                val checkBoxes = checkboxes
                if (checkBoxes.isNullOrEmpty()) {
                    false
                } else {
                    val isAnyConsentRequired = checkBoxes.any { it.consentRequired }
                    if (!isAnyConsentRequired) {
                        false
                    } else {
                        featureService.isToggleEnabled("ris-sdk-toas-agreements-check")
                    }
                }
            }
        }

    /**
     * The check counts as recent when the elapsed time is at most the interval, the boundary
     * included. For example, with a 3,600,000 ms interval, a check 1,000,000 ms ago means the
     * check is skipped.
     */
    private fun agreementsCheckedRecently() =
        (pendingAgreementsStorage.lastToasAgreementsCheck.get().toLong())
            .also { MBLoggerKit.d("Last $TOAS_AGREEMENTS_CHECK_IDENTIFIER agreements check was ${Date(it)}") }
            .let { System.currentTimeMillis() - it <= checkInterval }

    companion object {
        private const val TOAS_AGREEMENTS_CHECK_IDENTIFIER = "TOAS"
    }
}
