package mercedesbenz.feature.settings.interactor

import com.ixtatia.mbmobilesdk.network.rest.coroutines.AsyncResult
import com.ixtatia.mbmobilesdk.network.rest.error.RequestError
import com.ixtatia.mbmobilesdk.network.rest.error.ResponseError
import com.ixtatia.mbmobilesdk.service.userdata.domain.model.UserPinStatus

/** The user's PIN state, which decides what the PIN entry of the settings menu opens. */
interface UserPinStateInteractor {
    suspend fun checkUserPinState(): AsyncResult<UserPinStatus, ResponseError<out RequestError>>
}
