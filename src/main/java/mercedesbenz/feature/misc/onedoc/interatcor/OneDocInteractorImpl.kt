/*
 * Reads the OneDoc terms-and-conditions info from the agreements repository. Each method runs its
 * own fetch, so asking for both the flag and the URL fetches twice.
 */
package mercedesbenz.feature.misc.onedoc.interatcor

import com.ixtatia.mbmobilesdk.network.rest.coroutines.getOrNull
import com.ixtatia.mbmobilesdk.service.agreements.onedoc.domain.OneDoCAgreementsRepository

class OneDocInteractorImpl(
    private val oneDoCAgreementsRepository: OneDoCAgreementsRepository
) : OneDocInteractor {

    override suspend fun shouldShowOneDoc(): Boolean {
        val oneDoCTermsAndConditionsInfoResponse = oneDoCAgreementsRepository.fetchOneDoCTermsAndConditionsAwait().getOrNull()
        // A null from getOrNull, or a null showDoc, counts as "do not show".
        return oneDoCTermsAndConditionsInfoResponse?.showDoc ?: false
    }

    override suspend fun oneDocLinkoutUrl(): String? {
        return oneDoCAgreementsRepository.fetchOneDoCTermsAndConditionsAwait().getOrNull()?.linkoutUrl
    }
}
