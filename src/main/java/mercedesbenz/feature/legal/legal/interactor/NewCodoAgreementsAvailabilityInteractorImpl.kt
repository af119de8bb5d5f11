/*
 * Decides whether the signed-in user has unseen new-version terms to accept, limiting network
 * checks to one per configured interval. newAgreementsAvailable runs on the IO context and skips
 * the check when the stored last-check time is within checkInterval. Otherwise it loads the user,
 * fetches agreements for their country and language, stores either the pending updates or an empty
 * list plus the check time in PendingAgreementsStorage, and returns whether updates exist. A
 * missing user or a failed fetch returns false and leaves storage untouched.
 */
package mercedesbenz.feature.legal.legal.interactor

import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mbmobilesdk.network.rest.coroutines.getOrNull
import com.ixtatia.mbmobilesdk.network.rest.coroutines.onFailure
import com.ixtatia.mbmobilesdk.network.rest.coroutines.onSuccess
import com.ixtatia.mbmobilesdk.service.agreements.shared.domain.model.AgreementAcceptanceState
import com.ixtatia.mbmobilesdk.service.agreements.shared.domain.model.UserAgreementUpdate
import com.ixtatia.mbmobilesdk.service.agreements.shared.domain.model.UserAgreementUpdates
import com.ixtatia.mbmobilesdk.service.agreements.shared.domain.model.UserAgreements
import com.ixtatia.mbmobilesdk.service.agreements.soe.domain.SoeAgreementsRepository
import com.ixtatia.mbmobilesdk.service.agreements.soe.domain.model.SoeUserAgreement
import com.ixtatia.mbmobilesdk.service.shared.data
import com.ixtatia.mbmobilesdk.service.userdata.domain.UserDataInteractor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.firstOrNull
import mercedesbenz.feature.common.featuretoggling.domain.FeatureService
import mercedesbenz.feature.common.preference.PendingAgreementsStorage
import mercedesbenz.feature.common.utils.extensions.mapSuccess
import java.util.Date
import kotlin.coroutines.CoroutineContext
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * see [NewAgreementsAvailabilityInteractor]
 */
class NewCodoAgreementsAvailabilityInteractorImpl(
    private val featureService: FeatureService,
    private val userDataInteractor: UserDataInteractor,
    private val soeAgreementsRepository: SoeAgreementsRepository,
    private val pendingAgreementsStorage: PendingAgreementsStorage,
    private val ioContext: CoroutineContext = Dispatchers.IO
) : NewAgreementsAvailabilityInteractor {

    /**
     * The flag is read once at construction and holds minutes, converted to milliseconds; for
     * example 60 becomes 3,600,000.
     */
    override val checkInterval: Long = featureService.intVariation("ris-sdk-agreements-update-interval").toDuration(DurationUnit.MINUTES).inWholeMilliseconds

    override suspend fun newAgreementsAvailable(): Boolean {
        return withContext(ioContext) {
            // A skipped check returns false even if earlier pending updates are still in storage.
            if (agreementsCheckedRecently()) {
                // Hours are truncated, so a 90-minute interval logs as 1h.
                MBLoggerKit.d("Skip CODO agreements check because of another check within the last ${checkInterval.toDuration(DurationUnit.MILLISECONDS).inWholeHours}h.")
                false
            } else {
                fetchAgreements()
            }
        }
    }

    private suspend fun fetchAgreements(): Boolean {
        // Only the first emission of the user flow is used; without a user or its data this
        // returns false before the timestamp is written, so the next call checks again.
        val user = userDataInteractor.getUser().firstOrNull()?.data ?: return false
        return soeAgreementsRepository
            .fetchNewVersionTermsAndConditionsAwait(
                user.countryCode,
                user.languageCode
            )
            .onFailure {
                MBLoggerKit.e("Failed to fetch CODO agreements.")
            }.onSuccess { agreements ->
                if (updatedAgreementsAvailable(agreements)) {
                    MBLoggerKit.d("New CODO agreements available.")
                    notifyForUpdatedAgreements(agreements, user.countryCode)
                } else {
                    MBLoggerKit.d("No new CODO agreements available.")
                    notifyNoUpdatedAgreements(user.countryCode)
                }
                // The timestamp is written only on success, so a failed fetch is retried on the
                // next call instead of waiting a full interval.
                pendingAgreementsStorage.lastCodoAgreementsCheck.set(System.currentTimeMillis())
            }.mapSuccess {
                // The decision is recomputed here, reading the feature toggle a second time, to
                // turn the fetched result into the returned Boolean.
                updatedAgreementsAvailable(it)
            }.getOrNull() ?: false
    }

    private fun updatedAgreementsAvailable(agreements: UserAgreements<SoeUserAgreement>): Boolean {
        // True only when the list is non-empty, at least one agreement is UNSEEN_VIA_RISING_STARS,
        // and the terms-of-use toggle is on.
        return when {
            agreements.agreements.isEmpty() -> false
            agreements.agreements.none { it.acceptedByUser == AgreementAcceptanceState.UNSEEN_VIA_RISING_STARS } -> false
            !featureService.isToggleEnabled("ris-sdk-soe-terms-of-use-check") -> false
            else -> true
        }
    }

    private fun notifyForUpdatedAgreements(agreements: UserAgreements<SoeUserAgreement>, countryCode: String) {
        // Only unseen agreements become updates; a missing document version is stored as an empty
        // string.
        val updates = agreements.agreements.filter { it.acceptedByUser == AgreementAcceptanceState.UNSEEN_VIA_RISING_STARS }
            .map { UserAgreementUpdate(it.documentId, it.documentVersion ?: "", it.documentLocale, false) }
        pendingAgreementsStorage.pendingNewVersionAgreements.set(UserAgreementUpdates(countryCode, updates))
    }

    private fun notifyNoUpdatedAgreements(countryCode: String) {
        // Writing an empty list replaces any previously stored pending updates.
        pendingAgreementsStorage.pendingNewVersionAgreements.set(UserAgreementUpdates(countryCode, emptyList()))
    }

    private fun agreementsCheckedRecently(): Boolean {
        MBLoggerKit.d("Last CODO agreements check was ${Date(pendingAgreementsStorage.lastCodoAgreementsCheck.get())}")
        // The comparison is inclusive; with a 3,600,000 ms interval, a check 3,000,000 ms ago is
        // skipped. A clock set back gives a negative difference and also skips.
        return System.currentTimeMillis() - pendingAgreementsStorage.lastCodoAgreementsCheck.get() <= checkInterval
    }
}
