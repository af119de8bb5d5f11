package mercedesbenz.feature.legal.tou.newversion

import com.ixtatia.mbmobilesdk.network.rest.coroutines.AsyncResult
import com.ixtatia.mbmobilesdk.network.rest.error.RequestError
import com.ixtatia.mbmobilesdk.network.rest.error.ResponseError
import com.ixtatia.mbmobilesdk.service.agreements.shared.domain.model.UserAgreements
import com.ixtatia.mbmobilesdk.service.agreements.soe.domain.model.SoeUserAgreement

/**
 * The new versions of the terms of use offered to the signed-in user, and the user's picks.
 */
interface NewVersionAgreementsInteractor {

    suspend fun loadAgreements(): AsyncResult<UserAgreements<SoeUserAgreement>, ResponseError<out RequestError>>

    suspend fun saveAgreements(): AsyncResult<Unit, ResponseError<out RequestError>>

    fun getFilePath(id: String): String?

    fun changeAcceptanceStates(ids: List<String>, accepted: Boolean)
}
