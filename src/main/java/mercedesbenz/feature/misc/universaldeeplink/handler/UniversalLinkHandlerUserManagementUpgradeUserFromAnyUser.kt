/*
 * Handles the user-management "upgrade user from any user" universal link. It checks login,
 * decodes the link and validates it. On success it refreshes the user data, the vehicles cache and
 * the vehicle's user list in parallel, within a timeout and padded to a minimum loading time, then
 * selects the vehicle and opens the user management screen. A validation error becomes an
 * environmental, vehicle or generic failure result, and any null from either path ends as Failure.
 */
package mercedesbenz.feature.misc.universaldeeplink.handler

import android.content.Context
import com.ixtatia.mbmobilesdk.interactor.vehicleinfo.VehicleInfoInteractor
import com.ixtatia.mbmobilesdk.interactor.vehicleselection.VehicleSelectionInteractor
import com.ixtatia.mbmobilesdk.kit.MBIngressKit
import com.ixtatia.mbmobilesdk.service.userdata.domain.UserDataRepository
import com.ixtatia.mbmobilesdk.service.usermanagement.domain.UserManagementRepository
import com.ixtatia.mbmobilesdk.utils.extensions.firstDataOrNull
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import mercedesbenz.feature.common.universallinks.UniversalDeepLinkNavigator
import mercedesbenz.feature.misc.R
import mercedesbenz.feature.misc.universaldeeplink.UniversalDeepLink
import mercedesbenz.feature.misc.universaldeeplink.UniversalLinkRegistry
import mercedesbenz.feature.misc.universaldeeplink.configvalidation.UniversalDeepLinkValidationResult
import mercedesbenz.feature.misc.universaldeeplink.decoder.UniversalDeepLinkDecoder

/**
 * cacheLoadingMin and cacheLoadingTimeout are in milliseconds (defaults 2000 and 5000). The
 * dispatcher can be injected so the refresh can run off Dispatchers.IO.
 */
internal class UniversalLinkHandlerUserManagementUpgradeUserFromAnyUser(
    private val endpointSelectionEnabled: Boolean,
    private val vehicleSelectionInteractor: VehicleSelectionInteractor,
    private val vehicleInfoInteractor: VehicleInfoInteractor,
    private val userManagementRepository: UserManagementRepository,
    private val userDataRepository: UserDataRepository,
    private val universalDeepLinkNavigator: UniversalDeepLinkNavigator?,
    private val cacheLoadingMin: Long = CACHE_LOADING_MIN,
    private val cacheLoadingTimeout: Long = CACHE_LOADING_TIMEOUT,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
) : UniversalLinkHandler {

    override val id = ID

    /**
     * Returns true only when the URL decodes to this handler's link type; a URL that fails to
     * decode yields false.
     */
    override fun canHandleUniversalLink(url: String): Boolean {
        val universalDeepLink = UniversalDeepLinkDecoder.decodeUniversalDeepLink(url)
        return universalDeepLink is UniversalDeepLink.UserManagementUpgradeUserFromAnyUser
    }

    /**
     * Since the universal link points to a specific user we can't rely on a list that is not yet fetched.
     * Therefore the user needs to be fetched/refreshed before doing a showing the selected user.
     */
    override suspend fun handleUniversalLink(url: String, context: Context): UniversalLinkRegistry.UniversalLinkResult {
        // Login is checked before decoding, so even a malformed URL gives NotLoggedIn for a
        // logged-out user.
        if (!MBIngressKit.isLoggedIn()) {
            return UniversalLinkRegistry.UniversalLinkResult.NotLoggedIn(id)
        }

        val universalDeepLink = UniversalDeepLinkDecoder.decodeUniversalDeepLink(url)
            ?: return UniversalLinkRegistry.UniversalLinkResult.Failure(id)

        val universalDeepLinkSpecificType = universalDeepLink as?
            UniversalDeepLink.UserManagementUpgradeUserFromAnyUser ?: return UniversalLinkRegistry.UniversalLinkResult.Failure(id)

        val validationResult = universalDeepLinkSpecificType.configValidator.validate(universalDeepLinkSpecificType)

        val vehicleIdentification = universalDeepLinkSpecificType.finOrVin

        // Either branch may return null, for example when there is no vehicle identification or no
        // navigator, and the elvis turns that into Failure.
        return when (validationResult) {
            is UniversalDeepLinkValidationResult.Success -> handleSuccess(context, vehicleIdentification)
            is UniversalDeepLinkValidationResult.Error -> getErrorResult(validationResult, vehicleIdentification)
        } ?: UniversalLinkRegistry.UniversalLinkResult.Failure(id)
    }

    private suspend fun handleSuccess(
        context: Context,
        vehicleIdentification: String?
    ): UniversalLinkRegistry.UniversalLinkResult? {
        // Without a FIN or VIN there is nothing to refresh or select, so null is returned and the
        // caller maps it to Failure.
        if (vehicleIdentification == null) return null

        // The refresh is awaited before the vehicle is selected and the screen opens, so both see
        // fresh data. It also returns normally after a timeout, and then the data may still be
        // stale.
        refreshForUserManagementUpgrade(vehicleIdentification)
        vehicleSelectionInteractor.updateSelectedVehicleId(vehicleIdentification)
        // A null navigator makes the safe call yield null, so the method returns null and the
        // result becomes Failure, even though the vehicle was already selected.
        universalDeepLinkNavigator?.startVehicleUserManagementActivity(context, vehicleIdentification) ?: return null
        return UniversalLinkRegistry.UniversalLinkResult.Success(id)
    }

    private suspend fun refreshForUserManagementUpgrade(vehicleIdentification: String?) {
        withContext(ioDispatcher) {
            // The timeout covers the fetches and the minimum-loading delay together, and its null
            // result is ignored. Example: fetches taking 800 ms are padded by 1200 ms to 2000 ms,
            // while fetches still running at 5000 ms are cancelled.
            withTimeoutOrNull(timeMillis = cacheLoadingTimeout) {
                val startTime = System.currentTimeMillis()
                val userDataAsync = refreshUserAsync()
                val vehicleInfoAsync = refreshVehicleInfoAsync()
                // Launched in the timeout block's scope, so it is cancelled with it; a null
                // identification yields null without fetching.
                val vehicleUsersAsync = async {
                    vehicleIdentification?.let { userManagementRepository.fetchVehicleUsersAwait(vehicleIdentification) }
                }

                userDataAsync.await()
                vehicleInfoAsync.await()
                vehicleUsersAsync.await()

                delayForMinLoading(startTime)
            }
        }
    }

    /**
     * The new scope's context carries the caller's Job, so the async becomes its child and is
     * cancelled with it on timeout. The same holds for the vehicle info refresh below.
     */
    private suspend fun refreshUserAsync(): Deferred<Unit> =
        CoroutineScope(currentCoroutineContext() + ioDispatcher).async {
            userDataRepository.refreshUser()
        }

    private suspend fun refreshVehicleInfoAsync(): Deferred<Unit> =
        CoroutineScope(currentCoroutineContext() + ioDispatcher).async {
            vehicleInfoInteractor.refreshVehiclesCache()
        }

    /**
     * Pads the elapsed time up to cacheLoadingMin. Example: 3500 ms of loading gives -1500, and
     * delay returns at once for values of zero or less.
     */
    private suspend fun delayForMinLoading(startTime: Long) {
        val loadingDuration = System.currentTimeMillis() - startTime
        val remainingTimeToAchieveMinLoadingTimeMillis = cacheLoadingMin - loadingDuration
        delay(remainingTimeToAchieveMinLoadingTimeMillis)
    }

    private suspend fun getErrorResult(
        validationResult: UniversalDeepLinkValidationResult.Error,
        finOrVin: String?
    ): UniversalLinkRegistry.UniversalLinkResult? {
        // The checks run in order: an environmental error wins; otherwise a missing FIN or VIN
        // fails. A VehicleError is produced only when the linked vehicle appears in the first
        // vehicle data with isOwner true. A missing list, an unknown vehicle or a non-owner all
        // give Failure.
        return when {
            validationResult.isEnvironmentalError -> UniversalLinkRegistry.UniversalLinkResult.EnvironmentalError(
                id,
                endpointSelectionEnabled
            )
            finOrVin == null -> UniversalLinkRegistry.UniversalLinkResult.Failure(id)
            vehicleInfoInteractor.getVehicles().firstDataOrNull()?.allVehicles()?.find {
                it.finOrVin == finOrVin
            }?.isOwner == true -> UniversalLinkRegistry.UniversalLinkResult.VehicleError(
                id,
                R.string.deeplink_unknown_car_error
            )
            else -> UniversalLinkRegistry.UniversalLinkResult.Failure(id)
        }
    }

    /**
     * ID tags every result this handler returns, and the loading durations are converted to whole
     * milliseconds.
     */
    companion object {
        private const val ID = "USER_MANAGEMENT_UPGRADE_USER_FROM_ANY_USER"
        private val CACHE_LOADING_MIN: Long = 2.seconds.inWholeMilliseconds
        private val CACHE_LOADING_TIMEOUT: Long = 5.seconds.inWholeMilliseconds
    }
}
