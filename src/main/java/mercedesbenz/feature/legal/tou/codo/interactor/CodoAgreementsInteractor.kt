package mercedesbenz.feature.legal.tou.codo.interactor

import com.ixtatia.mbmobilesdk.network.rest.coroutines.AsyncResult
import com.ixtatia.mbmobilesdk.network.rest.error.RequestError
import com.ixtatia.mbmobilesdk.network.rest.error.ResponseError
import com.ixtatia.mbmobilesdk.service.agreements.shared.domain.model.UserAgreements
import com.ixtatia.mbmobilesdk.service.agreements.soe.domain.model.SoeUserAgreement

/**
 * The terms of use of the connected services: loading them, the user's choices and sending them.
 */
interface CodoAgreementsInteractor {

    val mandatoryAgreementsAccepted: Boolean

    val agreementStatesChanged: Boolean

    suspend fun loadAgreements(): AsyncResult<UserAgreements<SoeUserAgreement>, ResponseError<out RequestError>>

    /** Returns whether every mandatory agreement is accepted after the change. */
    fun changeAcceptanceStates(agreementIds: List<String>, isAccepted: Boolean): Boolean

    fun disagreeToAll()

    suspend fun sendUpdates(callback: SendAgreementsCallback)

    fun getFilePath(documentId: String): String?

    fun hasUnseenAgreements(): Boolean

    fun isMandatoryAgreements(ids: List<String>): Boolean

    /** The outcome of [sendUpdates]; [onFinish] follows either outcome. */
    interface SendAgreementsCallback {
        fun onSuccess()
        fun onReloadRequired(error: ResponseError<RequestError>)
        fun onUnknownError(error: ResponseError<RequestError>)
        fun onFinish()
    }
}
