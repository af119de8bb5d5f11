package com.ixtatia.sdk.ecommerce.models.product.availability

import com.ixtatia.sdk.ecommerce.models.cart.EntryConsents
import com.ixtatia.sdk.ecommerce.models.product.Expiration
import com.squareup.moshi.JsonClass

/**
 * Model Class parsed from JSON for [VariantAvailability]
 * Represents Variants for a product
 * @param code: [String] Code of the Variant
 * @param purchasable: [Boolean] Variant purchasable?
 * @param renewableDate: [Expiration]  Renewable until? Expiration.
 * @param trialAvailable: [Boolean] Trial for this Variant possible?
 * @param notPurchasableReason: [NotPurchasableReason] Reason why this Variant is not purchasable,
 * nullable.
 * @param conflictingSubscriptions: [List]<[String].> Farther info on why variant is not
 * purchasable. Nullable
 * @param startDate: [String] Date when valid
 * @param predictedEndDate: [String] Date of ending.
 * @param licenseRemovals: [List]<[LicenseRemoval]> Tells which other licenses need to be removed for
 * this Variant.
 * @param subscriptionRemovals: [List]<[SubscriptionRemoval]> Tells which other subscriptions need to
 * be removed for this Variant.
 * @param upsellingConsentTerms: [String] Farther info concerning upselling terms.
 * @param requiredBaseProduct: [RequiredBaseProduct] Nullable. Farther info concerning upselling.
 */
@JsonClass(generateAdapter = true)
data class VariantAvailability(
    /**
     *  Code of this Variant.
     */
    val code: String,
    /**
     *  Check to confirm that the Variant is currently buyable
     */
    val purchasable: Boolean,
    /**
     *  renewableDate: [Expiration] Set expiry date of Subscription. Nullable.
     */
    val renewableDate: Expiration?,
    /**
     *  Check to confirm if Variant is a Trial Option.
     */
    val trialAvailable: Boolean = false,
    /**
     *  Reason why product is not buyable. Nullable.
     */
    val notPurchasableReason: NotPurchasableReason?,
    /**
     *  List of active Subscriptions that conflict with the subscription that user wants to buy.
     *  Nullable.
     */
    val conflictingSubscriptions: List<String>?,
    /**
     *  Start date of Subscription
     */
    val startDate: String?,
    /**
     *  Predict end date for Subscription
     */
    val predictedEndDate: String?,
    /**
     *  List of Licenses that have to be removed for the Variant.
     */
    val licenseRemovals: List<LicenseRemoval>,
    /**
     *  List of Subscriptions that have to be removed for the Variant.
     */
    val subscriptionRemovals: List<SubscriptionRemoval>,
    /**
     *  Upselling consent terms. Nullable.
     */
    val upsellingConsentTerms: String?,
    /**
     *  Is a product needed to start with this option
     */
    val requiredBaseProduct: RequiredBaseProduct?,
) {
    /**
     * Does this variant require removal of other Licenses or Subscription?
     */
    val requiresLicenseRemoval = licenseRemovals.isNotEmpty() || subscriptionRemovals.isNotEmpty()

    /**
     * Can generate a entry consent relating to this variants products.
     * Will be null if no removals required
     */
    val entryConsents: EntryConsents?
        get() {
            // This is a computed getter, so each read builds a new EntryConsents. It is declared
            // in the class body, so equals, hashCode and copy ignore it. It is null exactly when
            // both removal lists are empty.
            return if (requiresLicenseRemoval)
                // Each flag follows its own list, so a returned instance always has at least one
                // true flag. For example, one license removal and no subscription removals give
                // containsOpenSourceAgreement = true and containsSubscriptionTerminationAgreement
                // = false.
                EntryConsents(
                    licenseRemovalConsent = licenseRemovals.isNotEmpty(),
                    subscriptionRemovalConsent = subscriptionRemovals.isNotEmpty()
                )
            else
                null
        }
}
