package com.ixtatia.mycar.screen.vehicle.widget.factory

import com.ixtatia.mycar.screen.shared.model.DynamicOwnersInfoUrl
import com.ixtatia.ris.enterprise.shared.sdkwrapper.appfamily.AppFamilyRepo

/**
 * Whether the owner's info widget shows: the owner's info flag's variation resolves and names at
 * least one of its two URLs (as for the owner's manual shortcut).
 */
class OwnersInfoWidgetHelper {
    fun getVisibilityForDynamicOwnersInfoUrl(): Boolean {
        val url = AppFamilyRepo.typedVariation(
            "ris-mystar-show-owners-info-url",
            DynamicOwnersInfoUrl::class.java
        )
        return url != null && (url.ownersManualUrl.isNotBlank() || url.howToVideosUrl.isNotBlank())
    }
}
