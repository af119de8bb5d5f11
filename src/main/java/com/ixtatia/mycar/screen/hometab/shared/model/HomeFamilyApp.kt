/*
 * Holds one family app offered on the home tab and converts it into an app switcher card item.
 */
package com.ixtatia.mycar.screen.hometab.shared.model

import com.ixtatia.mbmobilesdk.service.familyapps.domain.model.DeepLink
import com.ixtatia.mycar.screen.hometab.shared.dialog.AppSwitcherCardItem

data class HomeFamilyApp(
    val appId: String,
    val name: String,
    val iconUrl: String?,
    val description: String,
    val link: DeepLink,
    val headImageUrl: String?,
    val headlineImageDrawable: Int?
) {
    /**
     * Passes all fields except appId, in constructor order, so the app id is not carried into the
     * card item.
     */
    fun convertToCardItem(): AppSwitcherCardItem {
        return AppSwitcherCardItem(
            name,
            iconUrl,
            description,
            link,
            headImageUrl, headlineImageDrawable
        )
    }
}
