package com.ixtatia.mycar.screen.leafpage.appconfigurator

import com.ixtatia.mycar.common.RetrofitClientService
import com.ixtatia.mycar.screen.leafpage.appconfigurator.data.AppProductInstallation
import com.ixtatia.mycar.screen.leafpage.appconfigurator.data.AppProductList
import com.ixtatia.mycar.screen.leafpage.appconfigurator.data.ProductParam
import com.ixtatia.ris.enterprise.shared.utils.networking.ApiResponse

/**
 * The app list of a vehicle, asked for with its head unit's type and software version.
 */
internal suspend fun appConfiguratorListRequest(finOrVin: String): ApiResponse<AppProductList> =
    RetrofitClientService.appConfiguratorService()
        .getAppProductList(finOrVin, AppConfiguratorRepo.getParams(finOrVin))

/**
 * Installs the products of param on the vehicle, or deletes them when isInstall is false.
 */
internal suspend fun appConfiguratorInstallRequest(
    isInstall: Boolean,
    finOrVin: String,
    param: ProductParam
): ApiResponse<AppProductInstallation> = with(RetrofitClientService.appConfiguratorService()) {
    if (isInstall) installProducts(finOrVin, param) else deleteProducts(finOrVin, param)
}

/**
 * Registers the push client id, so that installation results reach the app as APP_CONFIGURATOR messages; a failure
 * is logged by callAppConfigurator and not retried.
 */
internal suspend fun sendClientId(clientId: String) {
    AppConfiguratorRepo.callAppConfigurator { RetrofitClientService.appConfiguratorService().registerClientId(clientId) }
}
