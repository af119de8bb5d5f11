/*
 * Wraps calls to the vehicle's remote leaf-page settings and personal-profile services so that
 * each request runs with a freshly refreshed access token. Every public method first asks
 * IngressRepository for a refreshed token. Leaf-page calls go through executeWithValidToken, which
 * hands the token string to a lambda. Profile calls go through getValidTokenAndUserPaw, which also
 * loads the current user so its ciamId and country code can be sent. If the token refresh or the
 * user load fails, the failure is logged and returned as an error result, and the service call is
 * never made.
 */
package com.ixtatia.mycar.shared.helper.rcp

import android.net.Uri
import com.ixtatia.mbmobilesdk.network.rest.defaultErrorMapping
import com.ixtatia.mbmobilesdk.network.rest.error.ResponseError
import com.ixtatia.mycar.shared.helper.RcpProvider
import com.ixtatia.ris.enterprise.profilemanagement.model.ConnectProfileInformation
import com.ixtatia.ris.enterprise.profilemanagement.model.VehicleProfileInformation
import com.ixtatia.ris.enterprise.rcp.logic.model.SettingType
import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.error.LeafPageError
import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.patch.AmbientLightingSettingPatch
import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.patch.FavoritesSettingPatch
import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.patch.AutomaticSynchronizationSettingPatch
import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.patch.DigitalLightsSettingPatch
import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.patch.DisplayAndStyleSettingPatch
import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.patch.InteriorExteriorLightsSettingPatch
import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.patch.RouteSettingPatch
import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.patch.TemperatureZonesSettingPatch
import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.patch.TimeAndDateSettingPatch
import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.patch.VehicleSettingPatch
import com.ixtatia.ris.enterprise.shared.sdkwrapper.MBResult
import com.ixtatia.ris.enterprise.shared.sdkwrapper.MBResultRelax
import com.ixtatia.ris.enterprise.shared.sdkwrapper.ingress.IngressRepository
import com.ixtatia.ris.enterprise.shared.sdkwrapper.ingress.Token
import com.ixtatia.ris.enterprise.shared.sdkwrapper.user.User
import com.ixtatia.ris.enterprise.shared.sdkwrapper.user.UserRepository
import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger
import java.util.Calendar

/**
 * Holds no state of its own apart from the injected provider, so concurrent calls do not share
 * anything here beyond what the repositories and services themselves keep.
 */
class RcpHelper(private val rcpProvider: RcpProvider) {

    //To fetch list of available Rcp leaf pages in a vehicle
    suspend fun fetchListOfAvailableRcpLeafPages(finOrVin: String) = executeWithValidToken {
        // The lambda parameter it is the refreshed token string supplied by executeWithValidToken,
        // always passed as the first argument ahead of the vehicle identifier.
        rcpProvider.leafPagesInterface.getAvailableLeafPagesGroups(
            it,
            finOrVin
        )
    }

    suspend fun getDisplayStyleSettings(finOrVin: String) = executeWithValidToken {
        rcpProvider.leafPagesInterface.getStyleAndDisplaySettings(it, finOrVin)
    }

    /**
     * The patch object is forwarded unchanged, and the return type is inferred from the leaf-pages
     * call through executeWithValidToken's type parameter.
     */
    suspend fun patchDisplayStyleSetting(
        finOrVin: String,
        patch: DisplayAndStyleSettingPatch
    ) =
        executeWithValidToken {
            rcpProvider.leafPagesInterface.patchStyleAndDisplaySettings(
                it,
                finOrVin,
                patch
            )
        }

    suspend fun getAmbientLightingSettings(finOrVin: String) = executeWithValidToken {
        rcpProvider.leafPagesInterface.getAmbientLightingSettings(it, finOrVin)
    }

    suspend fun patchAmbientLightingSetting(
        finOrVin: String,
        patch: AmbientLightingSettingPatch
    ) =
        executeWithValidToken {
            rcpProvider.leafPagesInterface.patchAmbientLightingSettings(
                it,
                finOrVin,
                patch
            )
        }

    suspend fun getTimeAndDateSettings(finOrVin: String) = executeWithValidToken {
        rcpProvider.leafPagesInterface.getTimeAndDateSettings(it, finOrVin)
    }


    suspend fun patchTimeAndDateSetting(
        finOrVin: String,
        patch: TimeAndDateSettingPatch
    ) =
        executeWithValidToken {
            rcpProvider.leafPagesInterface.patchTimeAndDateSettings(
                it,
                finOrVin,
                patch
            )
        }

    suspend fun getRouteSettings(finOrVin: String) = executeWithValidToken {
        rcpProvider.leafPagesInterface.getRouteSettings(it, finOrVin)
    }


    suspend fun patchRouteSettings(finOrVin: String, patch: RouteSettingPatch) =
        executeWithValidToken {
            rcpProvider.leafPagesInterface.patchRouteSettings(it, finOrVin, patch)
        }

    suspend fun getVehicleSettings(finOrVin: String) = executeWithValidToken {
        rcpProvider.leafPagesInterface.getVehicleSetting(it, finOrVin)
    }


    suspend fun patchVehicleSettings(finOrVin: String, patch: VehicleSettingPatch) =
        executeWithValidToken {
            rcpProvider.leafPagesInterface.patchVehicleSettings(it, finOrVin, patch)
        }

    suspend fun getFavoritesSettings(finOrVin: String) = executeWithValidToken {
        rcpProvider.leafPagesInterface.getFavoritesSetting(it, finOrVin)
    }

    suspend fun patchFavoritesSettings(finOrVin: String, patch: FavoritesSettingPatch) =
        executeWithValidToken {
            rcpProvider.leafPagesInterface.patchFavoritesSetting(it, finOrVin, patch)
        }

    suspend fun getInteriorExteriorLightsSettings(finOrVin: String) = executeWithValidToken {
        rcpProvider.leafPagesInterface.getInteriorExteriorLightsSetting(it, finOrVin)
    }

    suspend fun patchInteriorExteriorLightsSettings(
        finOrVin: String,
        patch: InteriorExteriorLightsSettingPatch
    ) =
        executeWithValidToken {
            rcpProvider.leafPagesInterface.patchInteriorExteriorLightsSettings(
                it,
                finOrVin,
                patch
            )
        }

    suspend fun getDigitalLightsSettings(finOrVin: String) = executeWithValidToken {
        rcpProvider.leafPagesInterface.getDigitalLightsSetting(it, finOrVin)
    }

    suspend fun patchDigitalLightsSettings(
        finOrVin: String,
        patch: DigitalLightsSettingPatch
    ) =
        executeWithValidToken {
            rcpProvider.leafPagesInterface.patchDigitalLightsSettings(
                it,
                finOrVin,
                patch
            )
        }

    suspend fun getTemperatureZonesSettings(finOrVin: String) = executeWithValidToken {
        rcpProvider.leafPagesInterface.getTemperatureZonesSetting(it, finOrVin)
    }

    /**
     * Asks whether the vehicle supports the temperature-zones setting by passing a fixed
     * SettingType, instead of fetching the full temperature-zones leaf page.
     */
    suspend fun supportsTemperatureZones(finOrVin: String) = executeWithValidToken {
        rcpProvider.leafPagesInterface.supportedSettingsType(
            it,
            finOrVin,
            SettingType.TEMPERATURE_ZONES
        )
    }

    suspend fun patchTemperatureZonesSettings(
        finOrVin: String,
        patch: TemperatureZonesSettingPatch
    ) =
        executeWithValidToken {
            rcpProvider.leafPagesInterface.patchTemperatureZonesSetting(
                it,
                finOrVin,
                patch
            )
        }

    /**
     * Central gate for leaf-page calls: refreshes the token once per call and runs task only on
     * success, so a task is never invoked without a token. T is bounded to Any, so the wrapped
     * result type is non-null.
     */
    private suspend fun <T : Any> executeWithValidToken(
        task: suspend (String) -> MBResult<T>
    ): MBResult<T> {
        val refreshResult = IngressRepository.getRefreshedToken()

        return when (refreshResult) {
            is MBResult.Error -> {
                MyStarLogger.e("Token couldn't be refreshed/fetched: ${refreshResult.exception.message}")
                // Maps the exception itself, not its cause, which differs from
                // getValidTokenAndUserPaw where the cause is preferred when present.
                val errorMapping = defaultErrorMapping(refreshResult.exception)
                // Wraps the mapped request error in LeafPageError.GeneralResponseError, so callers
                // of leaf-page methods receive a leaf-page error type even when the failure came
                // from the token refresh.
                MBResult.Error(
                    refreshResult.exception,
                    ResponseError.requestError(
                        LeafPageError.GeneralResponseError(errorMapping.requestError)
                    )
                )
            }

            is MBResult.Success -> {
                // Only the token string is handed to the task, and the task's own result is
                // returned as is, success or error.
                task(refreshResult.data.token)
            }
        }
    }


    /**
     * In the pair from getValidTokenAndUserPaw, first is the User, which supplies the ciamId, and
     * second is the token string. A token or user failure is returned unchanged without calling
     * the service.
     */
    suspend fun fetchProfiles(finOrVin: String): MBResult<List<VehicleProfileInformation>> {
        return when (val result = getValidTokenAndUserPaw()) {
            is MBResult.Error -> result
            is MBResult.Success -> rcpProvider.persService.getProfileInformation(
                result.data.second,
                finOrVin,
                result.data.first.ciamId
            )
        }
    }

    suspend fun connectProfile(
        finOrVin: String,
        profile: VehicleProfileInformation
    ): MBResultRelax<ByteArray> {
        // connectProfile returns the relaxed result type, so an error from the token or user step
        // is rebuilt as MBResultRelax.Error from its exception and error fields.
        return when (val result = getValidTokenAndUserPaw()) {
            is MBResult.Error -> MBResultRelax.Error(result.exception, result.error)
            is MBResult.Success -> rcpProvider.persService.connectProfileToUser(
                result.data.second,
                finOrVin,
                profile.guid,
                result.data.first.countryCode,
                result.data.first.ciamId,
                ConnectProfileInformation(
                    result.data.first.ciamId,
                    profile.profileName
                )
            )
        }
    }

    /**
     * Uses the same token-and-user sequence as fetchProfiles. The boolean in a success comes from
     * isConnectedToVehicleProfile, and any refresh or load error is passed through as is.
     */
    suspend fun isConnectedProfileAvailable(finOrVin: String): MBResult<Boolean> {
        return when (val result = getValidTokenAndUserPaw()) {
            is MBResult.Error -> result
            is MBResult.Success -> rcpProvider.persService.isConnectedToVehicleProfile(
                result.data.second,
                finOrVin,
                result.data.first.ciamId
            )
        }
    }

    /**
     * Only the token is needed here, so the lighter getValidTokenPaw is used and no user is
     * loaded. A success may still carry a null Calendar, which callers must handle.
     */
    suspend fun getLastCarSyncTime(finOrVin: String): MBResultRelax<Calendar?> {
        return when(val result = getValidTokenPaw()) {
            is MBResult.Error -> MBResultRelax.Error(result.exception, result.error)
            is MBResult.Success -> rcpProvider.persService.getLastSynchronizationDate(result.data.token, finOrVin)
        }
    }

    suspend fun fetchAutoSyncState(finOrVin: String) = executeWithValidToken {
        rcpProvider.leafPagesInterface.getAutomaticSynchronizationSetting(it, finOrVin)
    }

    /**
     * The boolean is wrapped into an AutomaticSynchronizationSettingPatch, so callers do not build
     * the patch themselves.
     */
    suspend fun setAutoSyncState(finOrVin: String, autoSync: Boolean) = executeWithValidToken {
        rcpProvider.leafPagesInterface.patchAutomaticSynchronizationSetting(
            it, finOrVin,
            AutomaticSynchronizationSettingPatch(autoSync)
        )
    }

    /**
     * Posts a synchronization trigger for the vehicle. It takes no body beyond the token and
     * vehicle identifier.
     */
    suspend fun postTriggerSync(finOrVin: String) = executeWithValidToken {
        rcpProvider.leafPagesInterface.postTriggerSynchronizationSetting(it, finOrVin)
    }

    suspend fun getPersonalBackgroundImages(finOrVin: String) = executeWithValidToken {
        rcpProvider.leafPagesInterface.getPersonalBackgroundImages(it, finOrVin)
    }

    /**
     * The id, image Uri and media type are forwarded unchanged to the put call, and reading the
     * Uri's content is left to the leaf-pages interface.
     */
    suspend fun uploadPersonalBackgroundImages(
        finOrVin: String,
        id: Int,
        image: Uri,
        mediaType: String
    ) =
        executeWithValidToken {
            rcpProvider.leafPagesInterface.putPersonalBackgroundImage(
                it,
                finOrVin,
                id,
                image,
                mediaType
            )
        }

    /**
     * Removes the background image identified by id, using the same token gate as upload.
     */
    suspend fun deletePersonalBackgroundImages(finOrVin: String, id: Int) = executeWithValidToken {
        rcpProvider.leafPagesInterface.deletePersonalBackgroundImage(it, finOrVin, id)
    }

    /**
     * Returns the successful refresh result itself rather than a new wrapper, so callers get the
     * full Token. On failure the exception is mapped directly, without looking at its cause.
     */
    private suspend fun getValidTokenPaw() : MBResult<Token> {
        return when (val refreshResult = IngressRepository.getRefreshedToken()) {
            is MBResult.Error -> {
                MyStarLogger.e("Token couldn't be refreshed/fetched: ${refreshResult.exception.message}")
                MBResult.Error(
                    refreshResult.exception,
                    defaultErrorMapping(refreshResult.exception)
                )
            }

            is MBResult.Success -> {
                refreshResult
            }
        }
    }

    /**
     * Runs two steps in order: the token refresh comes first, and the user is loaded only if it
     * succeeds, so a refresh failure never triggers a user load. On success the pair is (User,
     * token string).
     */
    private suspend fun getValidTokenAndUserPaw(): MBResult<Pair<User, String>> {

        return when (val refreshResult = IngressRepository.getRefreshedToken()) {
            is MBResult.Error -> {
                MyStarLogger.e("Token couldn't be refreshed/fetched: ${refreshResult.exception.message}")
                MBResult.Error(
                    refreshResult.exception,
                    defaultErrorMapping(refreshResult.exception.cause ?: refreshResult.exception)
                )
            }

            is MBResult.Success -> {
                // A user-load failure after a successful refresh is still returned as an error,
                // and the refreshed token is discarded for this call.
                when (val userResult = UserRepository.loadUser()) {
                    is MBResult.Error -> {
                        MyStarLogger.e("Token couldn't be refreshed/fetched: ${userResult.exception.message}")
                        MBResult.Error(
                            userResult.exception,
                            defaultErrorMapping(userResult.exception.cause ?: userResult.exception)
                        )
                    }

                    is MBResult.Success -> {
                        // The pair order matters: callers read first as the User and second as the
                        // token, so swapping the order would send the wrong values to the profile
                        // service.
                        MBResult.Success(Pair(userResult.data, refreshResult.data.token))
                    }
                }
            }
        }
    }
}
