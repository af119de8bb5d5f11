package mercedesbenz.feature.digitalextras.serviceactivation.wizard.screens.inappcharging.model

import androidx.annotation.DrawableRes

/**
 * The credit card shown as the payment method of in-app charging and of a charging contract: its
 * payment asset id, title (brand), subtitle (last digits), theme icons, and whether it has expired.
 */
data class CreditCardData(
    val cardId: String,
    val title: String,
    val subtitle: String? = null,
    @DrawableRes val lightIcon: Int? = null,
    @DrawableRes val darkIcon: Int? = null,
    val expired: Boolean = false
)
