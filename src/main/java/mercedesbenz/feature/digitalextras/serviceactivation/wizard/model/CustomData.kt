package mercedesbenz.feature.digitalextras.serviceactivation.wizard.model

/**
 * Data a wizard step hands to a later one: the payment asset chosen for in-app charging, kept while
 * the phone number is verified.
 */
data class CustomData(
    val paymentAssetId: String? = null
)
