/*
 * Refresh true fetches the user through the repository, and any other case reads the interactor's
 * current value. A fetch error becomes null rather than being thrown.
 */
package mercedesbenz.feature.common.logic

import com.ixtatia.mbmobilesdk.kit.MBIngressKit
import com.ixtatia.mbmobilesdk.network.rest.coroutines.AsyncResult
import com.ixtatia.mbmobilesdk.service.shared.data
import com.ixtatia.mbmobilesdk.service.userdata.domain.model.User

class UserProviderImpl(
    private val ingressKit: MBIngressKit
) : UserProvider {

    override suspend fun getUser(refresh: Boolean): User? =
        when {
            refresh -> fetchUser()
            else -> getLocalUser()
        }

    private suspend fun fetchUser(): User? = when (val result = ingressKit.userDataRepository().fetchUserAwait()) {
        is AsyncResult.Success -> result.value
        is AsyncResult.Error -> null

    }

    /**
     * Takes the value the interactor holds now. Its data may be null when no user is held.
     */
    private suspend fun getLocalUser() = ingressKit.userDataInteractor().getUser().value.data
}
