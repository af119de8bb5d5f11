/*
 * Holds one app entry's id, display name, optional icon URL and optional deep link.
 */
package com.ixtatia.mycar.screen.hometab.shared.apps

import com.ixtatia.mbmobilesdk.service.familyapps.domain.model.DeepLink

data class AppItem (
    val appId: String,
    val name: String,
    val iconUrl: String?,
    val link: DeepLink?,
)
