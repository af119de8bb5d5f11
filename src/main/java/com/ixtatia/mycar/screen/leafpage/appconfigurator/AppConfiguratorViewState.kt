package com.ixtatia.mycar.screen.leafpage.appconfigurator

import com.ixtatia.mycar.screen.leafpage.appconfigurator.data.AppProductItemWrapper

/**
 * The app configurator page: the push client id, the product list sections, the result of the last install request,
 * an error message and whether data is being refreshed.
 */
data class AppConfiguratorViewState(
    val clientId: String? = null,
    val showAppProductListData: ArrayList<AppProductItemWrapper>? = null,
    val result: String? = null,
    val errorMessage: String? = null,
    val showRefreshingData: Boolean? = null
)
