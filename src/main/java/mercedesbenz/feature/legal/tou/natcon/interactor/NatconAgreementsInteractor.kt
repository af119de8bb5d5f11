/*
 * Declares what callers can do with Natcon agreements: load them as a suspending call that yields
 * the agreements or a response error, accept or reject all or one by id, query rejected mandatory
 * agreements and pending updates, and find out how one agreement's content can be shown.
 */
package mercedesbenz.feature.legal.tou.natcon.interactor

import com.ixtatia.mbmobilesdk.network.rest.coroutines.AsyncResult
import com.ixtatia.mbmobilesdk.network.rest.error.RequestError
import com.ixtatia.mbmobilesdk.network.rest.error.ResponseError
import com.ixtatia.mbmobilesdk.service.agreements.natcon.domain.model.NatconUserAgreement
import com.ixtatia.mbmobilesdk.service.agreements.shared.domain.model.UserAgreementUpdates
import com.ixtatia.mbmobilesdk.service.agreements.shared.domain.model.UserAgreements

interface NatconAgreementsInteractor {

    /**
     * Says how an agreement's content can be shown: a web URL, a local PDF file path, or NoContent
     * when neither is usable.
     */
    sealed class ReadResult {
        class Web(val url: String) : ReadResult()
        class Pdf(val filePath: String) : ReadResult()
        object NoContent : ReadResult()
    }

    suspend fun loadAgreements(): AsyncResult<UserAgreements<NatconUserAgreement>, ResponseError<RequestError>>
    fun agreeToAll()
    fun disagreeToAll()

    fun getRejectedMandatoryAgreements(): List<NatconUserAgreement>
    fun currentAgreementUpdates(): UserAgreementUpdates
    fun changeAcceptanceState(id: String, accepted: Boolean)

    fun readAgreement(id: String): ReadResult
}
