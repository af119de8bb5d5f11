package mercedesbenz.feature.garage.dealerlocator.presentation.data

import android.content.Intent

/**
 * Activity result model for actions of the dealer screen
 */
sealed class DealerActivityResult(
    protected open val vin: String?
) {

    data class DealerUpdated(override val vin: String?) : DealerActivityResult(vin)
    data class DealerRemoved(override val vin: String?) : DealerActivityResult(vin)

    /**
     * Converts the dealer activity result into Intent and places the updated vin
     * and the dealer action as extras.
     * @return Intent activity result intent that contains dealer result.
     */
    fun toIntent(): Intent {
        return Intent().apply {
            // The vin extra is written only when vin is non-null, while the action extra is always
            // written.
            vin?.let {
                putExtra("arg.merchant.updated.vin", it)
            }
            // The when is exhaustive over the sealed subclasses, so adding a result type requires
            // a new action string here.
            val actionPlaceholder = when (this@DealerActivityResult) {
                is DealerRemoved -> "removed"
                is DealerUpdated -> "updated"
            }
            putExtra("arg.dealer.locator.updated.action", actionPlaceholder)
        }
    }
}
