/*
 * Handles service-activation deep links by checking login, decoding and validating the link, then
 * either mapping a validation error to a result or opening a service screen. On success, missing
 * finOrVin yields Failure; otherwise the user, vehicle and service caches are refreshed within
 * time bounds, the vehicle is selected, and both the vehicle and the service are looked up. The
 * refresh must finish or time out before the lookups, so they read freshly loaded caches. If the
 * vehicle or navigator is missing, the result is VehicleError.
 */
package mercedesbenz.feature.misc.universaldeeplink.handler

import android.content.Context
import com.ixtatia.mbmobilesdk.interactor.vehicleinfo.VehicleInfoInteractor
import com.ixtatia.mbmobilesdk.interactor.vehicleselection.VehicleSelectionInteractor
import com.ixtatia.mbmobilesdk.interactor.vehicleservice.VehicleServiceInteractor
import com.ixtatia.mbmobilesdk.kit.MBIngressKit
import com.ixtatia.mbmobilesdk.service.shared.data
import com.ixtatia.mbmobilesdk.service.vehicleinfo.domain.model.VehicleInfo
import com.ixtatia.mbmobilesdk.service.vehicleservice.domain.model.Service
import com.ixtatia.mbmobilesdk.service.vehicleservice.domain.model.ServiceRight
import com.ixtatia.mbmobilesdk.utils.extensions.firstDataOrNull
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import mercedesbenz.feature.common.universallinks.UniversalDeepLinkNavigator
import mercedesbenz.feature.misc.universaldeeplink.UniversalDeepLink
import mercedesbenz.feature.misc.universaldeeplink.UniversalLinkRegistry
import mercedesbenz.feature.misc.universaldeeplink.configvalidation.UniversalDeepLinkValidationResult
import mercedesbenz.feature.misc.universaldeeplink.decoder.UniversalDeepLinkDecoder

/**
 * When universalDeepLinkNavigator is null, no navigation happens, and every successfully validated
 * link with a finOrVin ends as VehicleError. The timing values and dispatcher are constructor
 * parameters with defaults.
 */
class UniversalLinkHandlerServiceActivation(
    private val endpointSelectionEnabled: Boolean,
    private val vehicleSelectionInteractor: VehicleSelectionInteractor,
    internal val vehicleInfoInteractor: VehicleInfoInteractor,
    internal val vehicleServiceInteractor: VehicleServiceInteractor,
    private val universalDeepLinkNavigator: UniversalDeepLinkNavigator?,
    private val cacheLoadingMin: Long = CACHE_LOADING_MIN,
    private val cacheLoadingTimeout: Long = CACHE_LOADING_TIMEOUT,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
) : UniversalLinkHandler {

    private companion object {
        private const val ID = "SERVICE_ACTIVATION"
        /**
         * Defaults are 2000 ms minimum loading and 5000 ms timeout.
         */
        private val CACHE_LOADING_MIN = 2.seconds.inWholeMilliseconds
        private val CACHE_LOADING_TIMEOUT = 5.seconds.inWholeMilliseconds
    }

    override val id: String
        get() = ID

    /**
     * Only decodes the URL; login and config validation happen later in handleUniversalLink.
     */
    override fun canHandleUniversalLink(url: String): Boolean {
        val decoded = UniversalDeepLinkDecoder.decodeUniversalDeepLink(url)
        return decoded is UniversalDeepLink.ServiceActivation
    }

    override suspend fun handleUniversalLink(
        url: String,
        context: Context,
    ): UniversalLinkRegistry.UniversalLinkResult {
        // Login is checked before decoding, so a logged-out user gets NotLoggedIn even for a link
        // that would not decode.
        if (!MBIngressKit.isLoggedIn()) {
            return UniversalLinkRegistry.UniversalLinkResult.NotLoggedIn(id)
        }

        // with is inline, so the return inside the block leaves handleUniversalLink directly with
        // Failure when the link is not ServiceActivation.
        val result = with(UniversalDeepLinkDecoder.decodeUniversalDeepLink(url)) {
            if (this !is UniversalDeepLink.ServiceActivation) {
                return UniversalLinkRegistry.UniversalLinkResult.Failure(id)
            }

            // The validator is carried by the decoded link and validates that same link.
            when (val validationResult = this.configValidator.validate(this)) {
                is UniversalDeepLinkValidationResult.Success -> {
                    handleSuccess(context, finOrVin, serviceId, activateAll)
                }

                is UniversalDeepLinkValidationResult.Error -> {
                    getErrorResult(validationResult, finOrVin)
                }
            }
        }
        // result is null only when handleSuccess got no finOrVin.
        return result ?: UniversalLinkRegistry.UniversalLinkResult.Failure(id)
    }

    private suspend fun handleSuccess(
        context: Context,
        finOrVin: String?,
        serviceId: Int?,
        activateAll: Boolean,
    ): UniversalLinkRegistry.UniversalLinkResult? {
        // Returning before any refresh avoids network work for a link without a vehicle.
        finOrVin ?: return null

        // A timed-out refresh is not treated as an error; the lookups below then use whatever the
        // caches already hold.
        refreshForServiceActivation(finOrVin)
        vehicleSelectionInteractor.updateSelectedVehicleId(finOrVin)

        return startServiceActivation(context, finOrVin, serviceId, activateAll)
    }

    private suspend fun startServiceActivation(
        context: Context,
        finOrVin: String,
        serviceId: Int?,
        activateAll: Boolean,
    ): UniversalLinkRegistry.UniversalLinkResult {
        val selectedVehicle = findVehicleByFinOrVin(finOrVin)

        if (selectedVehicle != null) {
            // A service is found only when serviceId is given; otherwise the service groups screen
            // opens with activateAll.
            val selectedService = findServiceByServiceId(finOrVin, serviceId)
            if (selectedService != null && universalDeepLinkNavigator != null) {
                universalDeepLinkNavigator.startServiceDetails(context, selectedVehicle, selectedService)
                return UniversalLinkRegistry.UniversalLinkResult.Success(id)
            } else if (universalDeepLinkNavigator != null) {
                universalDeepLinkNavigator.startServiceGroups(context, selectedVehicle, activateAll)
                return UniversalLinkRegistry.UniversalLinkResult.Success(id)
            }
        }

        return UniversalLinkRegistry.UniversalLinkResult.VehicleError(
            id,
            mercedesbenz.feature.misc.R.string.deeplink_unknown_car_service_activation_error,
        )
    }

    // Refreshes user, vehicles and services in parallel, waiting at least cacheLoadingMin
    // and giving up after cacheLoadingTimeout.
    private suspend fun refreshForServiceActivation(finOrVin: String) {
        withContext(ioDispatcher) {
            withTimeoutOrNull(cacheLoadingTimeout) {
                val start = System.currentTimeMillis()

                val userUpdateDeferred = refreshUserAsync()
                val vehicleUpdateDeferred = refreshVehicleInfoAsync()
                // Only the first emission is taken, and its value is discarded; the call is made
                // for its effect of loading service data.
                val refreshVehicleServicesDeferred = async {
                    vehicleServiceInteractor.getServiceGroups(finOrVin).firstOrNull()
                }

                // All three refreshes run concurrently, so total time is roughly the slowest one,
                // still cut off by cacheLoadingTimeout.
                userUpdateDeferred.await()
                vehicleUpdateDeferred.await()
                refreshVehicleServicesDeferred.await()

                // Example: if the refreshes took 700 ms, this waits a further 1300 ms so loading
                // lasts at least 2000 ms.
                delayForMinLoading(start)
            }
        }
    }

    internal suspend fun refreshUserAsync(): Deferred<Unit> =
        CoroutineScope(currentCoroutineContext() + Dispatchers.IO).async {
            MBIngressKit.userDataRepository().refreshUser()
        }

    internal suspend fun refreshVehicleInfoAsync(): Deferred<Unit> =
        CoroutineScope(currentCoroutineContext() + Dispatchers.IO).async {
            vehicleInfoInteractor.refreshVehiclesCache()
        }

    internal suspend fun delayForMinLoading(start: Long) {
        val now = System.currentTimeMillis()
        // If elapsed time already exceeds cacheLoadingMin, bufferDelay is zero or negative and
        // delay returns at once.
        val bufferDelay = cacheLoadingMin - (now - start)

        delay(bufferDelay)
    }

    private suspend fun getErrorResult(
        validationResult: UniversalDeepLinkValidationResult.Error,
        finOrVin: String?,
    ): UniversalLinkRegistry.UniversalLinkResult {
        // Environmental errors take priority regardless of finOrVin.
        return if (validationResult.isEnvironmentalError) {
            UniversalLinkRegistry.UniversalLinkResult.EnvironmentalError(id, endpointSelectionEnabled)
        } else if (finOrVin == null) {
            UniversalLinkRegistry.UniversalLinkResult.Failure(id)
        } else {
            // VehicleError is returned only if the vehicle is in the list and the user is its
            // owner; an absent vehicle, a non-owner or no data all give Failure.
            vehicleInfoInteractor.getVehicles()
                .firstDataOrNull()
                ?.allVehicles()
                ?.firstOrNull { it.finOrVin == finOrVin }
                ?.takeIf { it.isOwner }
                ?.let {
                    UniversalLinkRegistry.UniversalLinkResult.VehicleError(
                        id,
                        mercedesbenz.feature.misc.R.string.deeplink_unknown_car_service_activation_error,
                    )
                } ?: UniversalLinkRegistry.UniversalLinkResult.Failure(id)
        }
    }

    /**
     * Only the first emission of the vehicles flow is read; if it carries no data the result is
     * null.
     */
    private suspend fun findVehicleByFinOrVin(finOrVin: String): VehicleInfo? {
        return vehicleInfoInteractor.getVehicles()
            .firstOrNull()
            ?.data
            ?.allVehicles()
            ?.firstOrNull { it.finOrVin == finOrVin }
    }

    private suspend fun findServiceByServiceId(finOrVin: String, serviceId: Int?): Service? {
        return vehicleServiceInteractor
            .getServiceGroups(finOrVin)
            .firstOrNull()
            ?.data
            ?.fold(mutableListOf<Service>()) { acc, serviceGroup ->
                acc.addAll(
                    serviceGroup.services.filter {
                        serviceId != null && it.id == serviceId && it.rights.contains(ServiceRight.READ)
                    },
                )

                acc
            }
            ?.firstOrNull()
    }
}
