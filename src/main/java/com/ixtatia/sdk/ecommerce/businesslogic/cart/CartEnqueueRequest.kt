package com.ixtatia.sdk.ecommerce.businesslogic.cart

import com.ixtatia.sdk.ecommerce.models.cart.CartEntryRequest
import com.ixtatia.sdk.ecommerce.models.cart.EntryConsents

/**
 * Object to represent the request for performing an enqueue action on the cart.
 *
 * @property mode The mode of the request.
 * @property cartEntryRequests The entries of the request.
 * @constructor Creates an immutable object to represent the cart enqueue request information.
 */
internal data class CartEnqueueRequest(
    val mode: CartMode,
    val cartEntryRequests: List<CartEntryRequest>,
) {
    /**
     * Updates the entries of the cart based on the send in consent states of a user.
     *
     * Only entries, which support the consent fields where present, will be updated.
     *
     * @param licenseRemovalConsent is user consent for License Removal Agreement, put "true" if user agreed or "false"
     * @param subscriptionRemovalConsent is user consent for Subscription Removal Agreement, put "true" if user agreed or "false"
     * */
    fun entriesWithLicenseRemovals(
        licenseRemovalConsent: Boolean,
        subscriptionRemovalConsent: Boolean
    ): List<CartEntryRequest> =
        // whenever neither subscription, nor license removal is an option
        // the consents should be reset to null
        if (!licenseRemovalConsent && !subscriptionRemovalConsent) {
            // When both consents are false, termsAndConditions is dropped entirely rather than set
            // to false flags.
            cartEntryRequests.map { it.copy(termsAndConditions = null) }
        } else {
            cartEntryRequests.map {
                // A flag is kept only if the user agreed and the entry already had that flag true.
                // With license consent given and an entry carrying only the subscription flag,
                // both flags end up false.
                val shouldUpdateForLicense =
                    licenseRemovalConsent && it.termsAndConditions?.licenseRemovalConsent == true
                val shouldUpdateForSubscription =
                    subscriptionRemovalConsent && it.termsAndConditions?.subscriptionRemovalConsent == true
                // Every entry gets fresh consents, so entries without termsAndConditions get both
                // flags set to false.
                it.copy(
                    termsAndConditions = EntryConsents(
                        licenseRemovalConsent = shouldUpdateForLicense,
                        subscriptionRemovalConsent = shouldUpdateForSubscription,
                    )
                )
            }
        }
}
