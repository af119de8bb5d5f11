/*
 * Supplies the kit with access tokens by suspending on MBIngressKit for an authorized token and
 * reporting the outcome through the kit's callback.
 */
package mercedesbenz.integrator.zalridex.interactor

import com.ixtatia.mbmobilesdk.kit.MBIngressKit
import com.ixtatia.mbmobilesdk.network.rest.coroutines.onFailure
import com.ixtatia.mbmobilesdk.network.rest.coroutines.onSuccess
import com.ixtatia.mbreachmekit.domain.api.TokenProvider
import com.ixtatia.mbreachmekit.domain.api.TokenProviderCallback

class IngressTokenProvider : TokenProvider {

    override suspend fun requestToken(callback: TokenProviderCallback) {
        MBIngressKit.getAuthorizedTokenAwait()
            .onSuccess {
                // Only the access token is handed on; a failure goes to onRequestFailed with its
                // error.
                callback.onTokenReceived(it.accessToken)
            }
            .onFailure { callback.onRequestFailed(it) }
    }
}
