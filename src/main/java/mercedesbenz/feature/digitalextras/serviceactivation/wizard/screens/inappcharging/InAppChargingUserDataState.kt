package mercedesbenz.feature.digitalextras.serviceactivation.wizard.screens.inappcharging

import android.graphics.Bitmap
import com.ixtatia.mbmobilesdk.service.userdata.domain.model.ProfileFieldType
import mercedesbenz.feature.common.profile.creator.ProfileItemConfiguration
import mercedesbenz.feature.digitalextras.serviceactivation.wizard.screens.inappcharging.model.CreditCardData

/**
 * State of the in-app charging user data step: the service's banners and texts, the profile fields
 * to fill in with their errors, the chosen credit card, and whether the card is loading, the data is
 * being saved, or an error is shown.
 */
data class InAppChargingUserDataState(
    val serviceDetailsBannerLight: Bitmap? = null,
    val serviceDetailsBannerDark: Bitmap? = null,
    val serviceDetailsTitle: String = "",
    val serviceDetailsDescription: String = "",
    val profileItemConfigurations: Map<ProfileFieldType, ProfileItemConfiguration> = emptyMap(),
    val profileItemErrors: Map<ProfileFieldType, String> = emptyMap(),
    val creditCardData: CreditCardData? = null,
    val isLoading: Boolean = false,
    val isSaving: Boolean = false,
    val errorMessage: String? = null
)
