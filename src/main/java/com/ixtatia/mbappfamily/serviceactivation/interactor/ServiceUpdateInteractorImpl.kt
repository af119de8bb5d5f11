/*
 * Forwards service activation status updates for one vehicle from the socket to a single
 * registered callback, together with a freshly loaded service list for that vehicle.
 * observeServices stores the callback and then connects, and the base class's observer hooks add
 * and remove the status observer. Each update requests a token, then fetches services in the
 * user's current locale, and reports either the result or a failure for that update. dispose
 * clears the callback before disconnecting, so results that arrive late are dropped.
 */
package com.ixtatia.mbappfamily.serviceactivation.interactor

import com.ixtatia.mbappfamily.implementation.BaseSocketInteractor
import com.ixtatia.mbappfamily.profile.locale.UserLocaleSettings
import com.ixtatia.mbcarkit.MBCarKit
import com.ixtatia.mbcarkit.business.ServiceService
import com.ixtatia.mbcarkit.business.model.services.ServiceActivationStatusUpdate
import com.ixtatia.mbcarkit.business.model.services.ServiceActivationStatusUpdateWrapper
import com.ixtatia.mbcarkit.socket.observable.ServiceActivationObserver
import com.ixtatia.mbnetworkkit.socket.message.Observables
import com.ixtatia.mbnetworkkit.token.Token
import com.ixtatia.mbnetworkkit.token.TokenProvider
import com.ixtatia.mbnetworkkit.token.TokenProviderCallback

class ServiceUpdateInteractorImpl(
    private val finOrVin: String,
    tokenProvider: TokenProvider,
    carKit: MBCarKit,
    private val serviceService: ServiceService,
    private val userLocaleSettingsProvider: () -> UserLocaleSettings
) : BaseSocketInteractor(carKit, tokenProvider), ServiceUpdateInteractor {

    /**
     * Null before observeServices and after dispose; the async callbacks below read it again, so
     * results that arrive after dispose are discarded.
     */
    private var serviceCallback: ServiceUpdateInteractor.ServiceUpdateCallback? = null

    override fun observeServices(callback: ServiceUpdateInteractor.ServiceUpdateCallback) {
        serviceCallback = callback
        connectToSocket()
    }

    override fun dispose() {
        serviceCallback = null
        disposeFromSocket()
    }

    /**
     * Registers under the wrapper class, while the observer built with finOrVin passes on the
     * unwrapped ServiceActivationStatusUpdate.
     */
    override fun onRegisterObservers(observables: Observables) {
        observables.observe(ServiceActivationStatusUpdateWrapper::class.java, serviceObserver)
    }

    override fun onDisposeObservers(observables: Observables) {
        observables.dispose(ServiceActivationStatusUpdateWrapper::class.java, serviceObserver)
    }

    private val serviceObserver = ServiceActivationObserver.ServiceStatus(finOrVin) {
        notifyServicesUpdated(it)
    }

    private fun notifyServicesUpdated(update: ServiceActivationStatusUpdate) {
        // With no callback, the update is dropped before any token request or network call.
        serviceCallback ?: return
        // a fresh token is needed to load the services belonging to the update
        tokenProvider.requestToken(object : TokenProviderCallback {
            override fun onTokenReceived(token: Token) {
                // The locale is read on each token receipt, so a changed user locale applies to
                // the next fetch.
                val locale = userLocaleSettingsProvider().locale
                serviceService.fetchServices(token.jwtToken.plainToken, finOrVin, locale)
                    .onComplete { services ->
                        serviceCallback?.onServicesUpdated(update, services)
                    }
                    .onFailure {
                        // A fetch failure is reported the same way as a token error, keyed by the
                        // update that triggered it.
                        serviceCallback?.onServicesUpdateFailed(update)
                    }
            }

            override fun onError(throwable: Throwable?) {
                serviceCallback?.onServicesUpdateFailed(update)
            }
        })
    }

}
