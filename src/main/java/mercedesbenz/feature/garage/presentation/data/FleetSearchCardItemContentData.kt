/*
 * Holds what one fleet search result card shows; every field except finOrVin has a default.
 */
package mercedesbenz.feature.garage.presentation.data

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import mercedesbenz.feature.garage.R

/**
 * Each instance gets its own inUse MutableState, starting at null, so Compose readers recompose
 * when its value is set.
 */
data class FleetSearchCardItemContentData(
    val finOrVin: String,
    val alias: String? = null,
    val modelName: String? = null,
    val licensePlate: String? = null,
    val inUse: MutableState<Boolean?> = mutableStateOf(null),
    val inSelfUse: Boolean? = null,
    val imageUrl: String? = null,
    val isAdmin: Boolean = false,
    val alreadyInPrivateGarage: Boolean = false,
    val defaultImageResource: Int = R.drawable.placeholder_bbd,
)
