/*
 * Wraps NewVersionAgreementsService for the new-version flow, adding a user lookup before loading.
 * loadAgreements needs the current user from UserProvider for its country and language codes. With
 * no user, or when the service returns null, it yields an Error wrapping UserFetchFailedException.
 * Saving, file lookups and acceptance changes pass straight to the service, and saving takes no
 * input here, so what gets sent is up to the service.
 */
package mercedesbenz.feature.legal.tou.newversion

import com.ixtatia.mbmobilesdk.network.rest.coroutines.AsyncResult
import com.ixtatia.mbmobilesdk.network.rest.error.RequestError
import com.ixtatia.mbmobilesdk.network.rest.error.ResponseError
import com.ixtatia.mbmobilesdk.service.agreements.shared.domain.model.UserAgreements
import com.ixtatia.mbmobilesdk.service.agreements.soe.domain.model.SoeUserAgreement
import com.ixtatia.mbmobilesdk.service.userdata.domain.model.User

import mercedesbenz.feature.common.logic.UserProvider

class NewVersionAgreementsInteractorImpl(
    private val agreementsService: NewVersionAgreementsService,
    private val userProvider: UserProvider
) : NewVersionAgreementsInteractor {

    override suspend fun loadAgreements(): AsyncResult<UserAgreements<SoeUserAgreement>, ResponseError<out RequestError>> {

        // get user
        val user = userProvider.getUser()
        return if (user != null) {
            // A null result from the service is treated like a missing user, so callers see
            // UserFetchFailedException in both cases.
            loadAgreementsWithUser(user) ?: AsyncResult.Error(userFetchFailedError())
        } else {
            AsyncResult.Error(userFetchFailedError())
        }
    }

    override suspend fun saveAgreements(): AsyncResult<Unit, ResponseError<out RequestError>> {

        return agreementsService.sendAgreements()
    }

    /**
     * A null from the service is passed through unchanged.
     */
    override fun getFilePath(id: String): String? {

        return agreementsService.getFilePath(id)
    }

    override fun changeAcceptanceStates(ids: List<String>, accepted: Boolean) {
        agreementsService.changeAcceptanceStates(ids, accepted)
    }

    /**
     * The nullable return lets the service signal no result, which loadAgreements turns into an
     * error.
     */
    private suspend fun loadAgreementsWithUser(user: User): AsyncResult<UserAgreements<SoeUserAgreement>, ResponseError<out RequestError>>? {

        return agreementsService.loadAgreements(user.countryCode, user.languageCode)
    }

    /**
     * Wrapped as a request error so it fits the ResponseError<out RequestError> type that both
     * load outcomes share.
     */
    private fun userFetchFailedError(): ResponseError<UserFetchFailedException> {
        return ResponseError.requestError(UserFetchFailedException())
    }

    /**
     * Carries no data; only its type marks the failure.
     */
    class UserFetchFailedException : RequestError
}
