/*
 * Immutable card model for one family app in the app switcher list, holding its deep link and
 * optional icon and header images.
 */
package com.ixtatia.mycar.screen.hometab.shared.dialog

import androidx.annotation.DrawableRes

import com.ixtatia.mbmobilesdk.service.familyapps.domain.model.DeepLink
import com.ixtatia.mycar.screen.hometab.shared.infocard.InfoCardItem

data class AppSwitcherCardItem(
    val name: String,
    val iconUrl: String?,
    val description: String,
    val link: DeepLink,
    val headImageUrl: String?,
    @DrawableRes val headlineImageDrawable: Int?
) : InfoCardItem()
