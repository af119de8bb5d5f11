/*
 * Answers the PIN state by fetching the user again with forceRefresh = true, so no earlier copy is
 * used. map then turns a fetched user into its UserPinStatus through userPinStatusOf, while errors
 * keep their ResponseError type.
 */
package mercedesbenz.feature.settings.interactor

import com.ixtatia.mbmobilesdk.network.rest.coroutines.AsyncResult
import com.ixtatia.mbmobilesdk.network.rest.coroutines.map
import com.ixtatia.mbmobilesdk.network.rest.error.RequestError
import com.ixtatia.mbmobilesdk.network.rest.error.ResponseError
import com.ixtatia.mbmobilesdk.service.userdata.domain.UserDataRepository
import com.ixtatia.mbmobilesdk.service.userdata.domain.model.UserPinStatus

/** Fetches the user anew: the PIN may have been set or locked elsewhere. */
internal class UserPinStateInteractorImpl(
    private val userDataRepository: UserDataRepository
) : UserPinStateInteractor {

    override suspend fun checkUserPinState(): AsyncResult<UserPinStatus, ResponseError<out RequestError>> =
        userDataRepository.fetchUserAwait(forceRefresh = true).map { userPinStatusOf(it) }
}
