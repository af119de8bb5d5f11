package mercedesbenz.feature.common.payment.model

import androidx.annotation.DrawableRes

/** A payment asset of the user that the payment provider returns. */
sealed class PaymentAsset {

    /**
     * A stored credit card: its id, its title (the brand), its subtitle (the last digits) and its icons for the
     * light and the dark theme.
     */
    data class CreditCard(
        val cardId: String,
        val title: String,
        val subtitle: String?,
        @DrawableRes val lightIcon: Int?,
        @DrawableRes val darkIcon: Int?,
    ) : PaymentAsset() {
        companion object {
            /** The card in the payment SDK's terms: the brand, the last digits, its dark and its light icon. */
            operator fun invoke(id: String, brand: String, lastDigits: String?, icon: Int?, lightIcon: Int?) =
                CreditCard(cardId = id, title = brand, subtitle = lastDigits, lightIcon = lightIcon, darkIcon = icon)
        }
    }
}
