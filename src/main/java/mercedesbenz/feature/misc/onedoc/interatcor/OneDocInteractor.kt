/*
 * Tells through a repository-backed implementation whether OneDoC should be shown, and gives its
 * link-out URL or null.
 */
package mercedesbenz.feature.misc.onedoc.interatcor

import com.ixtatia.mbmobilesdk.service.agreements.onedoc.domain.OneDoCAgreementsRepository

interface OneDocInteractor {
    suspend fun shouldShowOneDoc(): Boolean

    suspend fun oneDocLinkoutUrl(): String?

    companion object {
        fun getInstance(oneDoCAgreementsRepository: OneDoCAgreementsRepository): OneDocInteractor =
            OneDocInteractorImpl(oneDoCAgreementsRepository)
    }
}
