package com.ixtatia.mycar.screen.shared.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * The owners info links of the remote variation "ris-mystar-show-owners-info-url": the owner's
 * manual and the how-to videos. A link missing from the variation is blank.
 */
@Keep
data class DynamicOwnersInfoUrl(
    @SerializedName("ownersManualUrl") val ownersManualUrl: String = "",
    @SerializedName("howToVideosUrl") val howToVideosUrl: String = "",
)
