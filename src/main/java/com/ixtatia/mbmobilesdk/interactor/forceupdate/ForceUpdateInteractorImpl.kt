/*
 * Decides which update prompt the app should show by fetching the remote configuration once the
 * ingress kit has finished initializing. The configuration's force-update status is mapped to a
 * ForceUpdateResult that carries the store URL and, for the inform variants, the update time. A
 * failed fetch yields OfflineError only when a network error caused it, and None otherwise.
 */
package com.ixtatia.mbmobilesdk.interactor.forceupdate

import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mbmobilesdk.interactor.forceupdate.model.ForceUpdateResult
import com.ixtatia.mbmobilesdk.kit.MBIngressKit
import com.ixtatia.mbmobilesdk.network.rest.coroutines.onFailure
import com.ixtatia.mbmobilesdk.network.rest.coroutines.onSuccess
import com.ixtatia.mbmobilesdk.service.config.domain.ConfigRepository
import com.ixtatia.mbmobilesdk.service.config.domain.model.ForceUpdateStatus
import kotlinx.coroutines.flow.firstOrNull

/**
 * Interactor class to check for force update status.
 */
internal class ForceUpdateInteractorImpl(
    private val configRepository: ConfigRepository
) : ForceUpdateInteractor {

    override suspend fun fetchForceUpdate(): ForceUpdateResult =
        run {
            MBLoggerKit.d("Checking for force update")

            // Wait until the ingress kit has finished its initialization
            MBIngressKit.initializationCompleted.firstOrNull { it }

            // Stays None if neither callback assigns a value.
            var forceUpdateResult: ForceUpdateResult = ForceUpdateResult.None

            configRepository.fetchConfigAwait()
                .onSuccess {
                    MBLoggerKit.i("Force update available: ${it.forceUpdate?.status}")
                    // A null forceUpdate or an unlisted status falls to else and gives None. A
                    // matched status implies forceUpdate is non-null, which the !! below rely on.
                    forceUpdateResult = when (it.forceUpdate?.status) {
                        ForceUpdateStatus.FORCE -> {
                            ForceUpdateResult.ForceUpdate(it.forceUpdate!!.storeUrl)
                        }
                        ForceUpdateStatus.INFORM_ONCE -> {
                            ForceUpdateResult.UpdateInformOnce(
                                it.forceUpdate!!.storeUrl,
                                it.forceUpdate!!.updateTime
                            )
                        }
                        ForceUpdateStatus.INFORM_ALWAYS -> {
                            ForceUpdateResult.UpdateInformAlways(
                                it.forceUpdate!!.storeUrl,
                                it.forceUpdate!!.updateTime
                            )
                        }
                        else -> {
                            ForceUpdateResult.None
                        }
                    }
                }
                .onFailure {
                    // A failure without a networkError, such as a server error response, gives
                    // None rather than OfflineError.
                    forceUpdateResult = if (it.networkError != null) {
                        ForceUpdateResult.OfflineError
                    } else {
                        ForceUpdateResult.None
                    }
                }
            // Because run is inline, this return exits fetchForceUpdate itself.
            return forceUpdateResult
        }
}
