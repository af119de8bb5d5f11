package com.ixtatia.sdk.ecommerce.models.product

import com.ixtatia.sdk.ecommerce.models.product.status.AcquiredLicenseType
import com.ixtatia.sdk.ecommerce.models.product.status.ProductStatus
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Product(
    override val code: String,
    val archived: Boolean = false,
    val name: LocalizedName,
    val descriptions: ProductDescription?,
    val containedProducts: List<String>?,
    val onDemandProduct: Boolean,
    val installationGuides: List<InstallationGuide>?,
    val serviceMasters: List<ServiceMaster>,
    val variants: List<Variant>?,
    val mediaInformation: MediaInformation?,
    val defaultCategory: Category?,
    val vendor: Vendor,
    val baseProduct: String?,
    val addOnProducts: List<String>?
) : ProductCode {

    /**
     * Null when there are no descriptions or no FAQ list. Entries with an empty question or an
     * empty answer are dropped.
     */
    val validFaqs: List<Faq>?
        get() = descriptions?.faq?.filter { it.question.isNotEmpty() && it.answer.isNotEmpty() }

    /**
     * False both for a missing FAQ list and for one where every entry was filtered out.
     */
    val hasFaqs: Boolean
        get() = !validFaqs.isNullOrEmpty()

    val hasInstallationGuides: Boolean
        get() = installationGuides.orEmpty().isNotEmpty()

    /**
     * Returns a [List] of [VariantItem] for a [ProductStatus] and this products available
     * [Variant]s.
     */
    fun getVariantItems(productStatus: ProductStatus?): List<VariantItem> {
        val variantItems = mutableListOf<VariantItem>()
        val licenseType = productStatus?.licenseType
        // The license type only counts for ex factory products or archived products without variants
        val localLicenseType = if (productStatus?.exFactory == true || isArchivedNoVariants()) {
            licenseType
        } else {
            null
        }

        // Offer an ex factory subscription item when no monthly variant is available
        if (localLicenseType?.isMonthly == true) {
            val hasMonthlyVariant = variants.orEmpty().any { variant -> variant.type.isMonthly }
            if (!hasMonthlyVariant) {
                variantItems.add(VariantItem.ExFactorySubscription)
            }
        }

        // The output order is fixed: the ex factory subscription first, then variants from
        // shortest to longest duration, then the limited and unlimited ex factory items. sortedBy
        // keeps the given order for equal durations.
        variants.orEmpty().sortedBy { it.numberDuration }
            .mapTo(variantItems) { variant ->
                VariantItem.VariantData(
                    variant,
                    variant.type.isMonthly && localLicenseType?.isMonthly == true,
                    variant.type == LicenseType.UNLIMITED && localLicenseType == AcquiredLicenseType.UNLIMITED
                )
            }

        // Limited and mixed ex factory licenses get an extra item
        if (localLicenseType == AcquiredLicenseType.LIMITED ||
            localLicenseType == AcquiredLicenseType.MIXED
        ) {
            variantItems.add(VariantItem.ExFactoryLimited)
        }

        // Add an ex factory unlimited item unless a variant already marks it
        if (localLicenseType == AcquiredLicenseType.UNLIMITED &&
            variantItems.none { it is VariantItem.VariantData && it.isExFactoryUnlimited }
        ) {
            variantItems.add(VariantItem.ExFactoryUnlimited)
        }

        return variantItems
    }

    /**
     * Indicates if the product is archived and has no variants.
     */
    fun isArchivedNoVariants(): Boolean = archived && variants.isNullOrEmpty()

    /**
     * Indicates if this product is a basic version or not, which can have add-on products.
     */
    fun isBasicVersion(): Boolean = addOnProducts?.isNotEmpty() == true

    /**
     * Indicates if this product is an extension or addon of another product or not.
     */
    fun isExtension(): Boolean = baseProduct?.isNotEmpty() == true

    /**
     * Indicates if this product is a package consisting of multiple products.
     */
    fun isPackage(): Boolean = serviceMasters.size > 1
}
