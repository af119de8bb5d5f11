/*
 * Immutable state for an app detail screen: an optional result flag, error text and popup data,
 * each null by default.
 */
package com.ixtatia.mycar.screen.leafpage.appconfigurator.detail

import com.ixtatia.mycar.screen.leafpage.appconfigurator.data.AppConfiguratorPopupData

data class AppDetailViewState(
    val result: Boolean? = null,
    val errorMsg: String? = null,
    val popupData: AppConfiguratorPopupData? = null
)
