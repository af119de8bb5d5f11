/*
 * Gives the support kit an access token on request by asking the ingress kit for an authorized
 * token and answering through the callback.
 */
package mercedesbenz.integrator.support.interactor

import com.ixtatia.mbmobilesdk.kit.MBIngressKit
import com.ixtatia.mbmobilesdk.network.rest.coroutines.onFailure
import com.ixtatia.mbmobilesdk.network.rest.coroutines.onSuccess
import com.ixtatia.mbsupportkit.provider.SupportTokenProvider
import com.ixtatia.mbsupportkit.provider.SupportTokenProviderCallback

class SupportTokenProviderImpl : SupportTokenProvider {
    override fun requestToken(callback: SupportTokenProviderCallback) {
        MBIngressKit.getAuthorizedTokenAwait()
            .onSuccess { token ->
                callback.onDataLoaded(token.accessToken)
            }
            .onFailure {
                // The failure cause is dropped; the kit only learns that the request failed.
                callback.onDataLoadedFailed()
            }
    }
}
