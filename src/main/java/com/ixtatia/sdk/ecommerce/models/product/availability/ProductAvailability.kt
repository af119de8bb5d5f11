package com.ixtatia.sdk.ecommerce.models.product.availability

import com.ixtatia.sdk.ecommerce.models.cart.EntryConsents
import com.ixtatia.sdk.ecommerce.models.product.ProductCode
import com.squareup.moshi.JsonClass

/**
 * Every field is required in the JSON; the lists may be empty but not null.
 */
@JsonClass(generateAdapter = true)
data class ProductAvailability(
    override val code: String,
    val purchasable: Boolean,
    val variantAvailability: List<VariantAvailability>,
    val supportedServiceMasterIds: List<String>
) : ProductCode {

  /**
   * Whether the variant of this product has a free trial period or not
   *
   * @param variantCode code representing the product variant
   *
   * @return true if the variant has a free trial period
   */
  fun hasVariantFreeTrial(variantCode: String): Boolean {
    // An unknown variant code yields false, as in the other variant checks here.
    return getVariantAvailability(variantCode)?.trialAvailable == true
  }

  /**
   * Whether the variant of this product is purchasable or not
   *
   * @param variantCode code representing the product variant
   *
   * @return true if the variant is purchasable
   */
  fun isVariantPurchasable(variantCode: String): Boolean {
    return getVariantAvailability(variantCode)?.purchasable == true
  }

  /**
   * If present, the entry consents of this product variant.
   *
   * @param variantCode code representing the product variant
   *
   * @return entry consents or null
   */
  fun variantAvailabilityEntryConsents(variantCode: String): EntryConsents? {
    return getVariantAvailability(variantCode)?.entryConsents
  }

  /**
   * Whether the variant of this product requires a license removal step
   * or not.
   *
   * @param variantCode code representing the product variant
   *
   * @return true if the variant requires a license removal step
   */
  fun variantHasLicenseRemoval(variantCode: String): Boolean {
    return getVariantAvailability(variantCode)?.requiresLicenseRemoval == true
  }

  /**
   * Whether the variant of this product has non-blank upselling consent terms.
   *
   * @param variantCode code representing the product variant
   *
   * @return true if variant has upselling consent text
   */
  fun variantHasUpsellingConsentTerms(variantCode: String): Boolean {
    // Null, empty or whitespace-only terms, or an unknown variant code, all count as having no
    // terms.
    return !getVariantAvailability(variantCode)?.upsellingConsentTerms.isNullOrBlank()
  }

  /**
   * Retrieve the details regarding the availability of the given variant
   *
   * @param variantCode code representing the product variant
   *
   * @return variant availability or null
   */
  fun getVariantAvailability(variantCode: String?): VariantAvailability? {
    // Linear scan that returns the first match. A null variantCode matches only an entry whose
    // code is also null.
    return variantAvailability.find { it.code == variantCode }
  }
}
