/*
 * Builds head unit parameters and runs app configurator requests for a vehicle identified by FIN
 * or VIN. Each request goes through callAppConfigurator, which runs it on the IO dispatcher and
 * returns the response's result. Any exception is logged and turned into an error result, so
 * callers get a result rather than an exception.
 */
package com.ixtatia.mycar.screen.leafpage.appconfigurator

import com.ixtatia.mycar.screen.leafpage.appconfigurator.data.AppProductInstallation
import com.ixtatia.mycar.screen.leafpage.appconfigurator.data.AppProductList
import com.ixtatia.mycar.screen.leafpage.appconfigurator.data.ProductParam
import com.ixtatia.ris.enterprise.shared.sdkwrapper.MBResultRelax
import com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.VehicleRepo
import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger
import com.ixtatia.ris.enterprise.shared.utils.networking.ApiResponse
import com.ixtatia.ris.enterprise.shared.utils.networking.NetworkError
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object AppConfiguratorRepo {
    private const val HU_TYPE_VERSION = "huVersion"
    private const val HU_SOFTWARE_VERSION = "softwareVersion"

    /**
     * Capabilities are fetched once per key; the LinkedHashMap keeps huVersion before
     * softwareVersion when iterated.
     */
    suspend fun getParams(finOrVin: String): Map<String, String> {
        val map = LinkedHashMap<String, String>()
        // Missing capabilities are stored as the text "null"
        map[HU_TYPE_VERSION] =
            VehicleRepo.getDeviceCapabilities(finOrVin)?.vehicle?.headUnitType?.name.toString()
        map[HU_SOFTWARE_VERSION] =
            VehicleRepo.getDeviceCapabilities(finOrVin)?.vehicle?.headUnitSoftwareVersion?.name.toString()
        return map
    }

    /**
     * Exceptions thrown by relatedFunc or while reading .result are both caught.
     */
    suspend fun <T : Any> callAppConfigurator(
        relatedFunc: suspend () -> ApiResponse<T>
    ): MBResultRelax<T> {
        return try {
            withContext(Dispatchers.IO) {
                return@withContext relatedFunc()
            }.result
        } catch (e: Exception) {
            MyStarLogger.e("AppConfiguratorRepo callAppConfigurator error: " + e.message)
            // 600 is the code used for these locally caught failures, carrying the exception
            // message.
            MBResultRelax.Error(
                NetworkError(
                    600, e.message
                )
            )
        }
    }

    suspend fun getAppConfiguratorList(finOrVin: String): MBResultRelax<AppProductList> {
        return callAppConfigurator { appConfiguratorListRequest(finOrVin) }
    }

    /**
     * isInstall selects install (true) or delete (false) in the request.
     */
    suspend fun installOrDelete(
        finOrVin: String, param: ProductParam, isInstall: Boolean
    ): MBResultRelax<AppProductInstallation> {
        return callAppConfigurator {
            appConfiguratorInstallRequest(
                isInstall,
                finOrVin,
                param
            )
        }
    }
}
