/*
 * Turns product detail page interactions into analytics events. Each method first checks that its
 * inputs are present. It then chains add calls onto a TrackingData built from the Firebase
 * analytics and vehicle info providers, and passes the result with one EcomTrackingEvent to
 * trackEvent inherited from EcomTrackingProvider. Null or incomplete inputs end the method without
 * sending anything. The code-based trackBeginCheckout resolves codes into objects and credits,
 * then delegates to the object-based overload, which alone decides whether a checkout event is
 * sent.
 */
package com.ixtatia.sdk.ecommerce.businesslogic.tracking.pdp

import com.ixtatia.sdk.ecommerce.businesslogic.products.ProductContainer
import com.ixtatia.sdk.ecommerce.businesslogic.products.ProductDataItem
import com.ixtatia.sdk.ecommerce.businesslogic.products.getCreditValue
import com.ixtatia.sdk.ecommerce.businesslogic.provider.UserDataProvider
import com.ixtatia.sdk.ecommerce.businesslogic.provider.VehicleInfoProvider
import com.ixtatia.sdk.ecommerce.businesslogic.tracking.EcomTrackingEvent
import com.ixtatia.sdk.ecommerce.businesslogic.tracking.EcomTrackingProvider
import com.ixtatia.sdk.ecommerce.businesslogic.tracking.TrackingData
import com.ixtatia.sdk.ecommerce.businesslogic.tracking.TrackingItem
import com.ixtatia.sdk.ecommerce.businesslogic.tracking.TrackingLink
import com.ixtatia.sdk.ecommerce.businesslogic.tracking.TrackingScreen
import com.ixtatia.sdk.ecommerce.di.IsolatedKoinComponent
import com.ixtatia.sdk.ecommerce.models.price.PriceItem
import com.ixtatia.sdk.ecommerce.models.product.Product
import com.ixtatia.sdk.ecommerce.models.product.Variant
import com.ixtatia.sdk.ecommerce.models.product.VariantItem
import com.ixtatia.sdk.ecommerce.network.services.tracking.TrackingService
import com.ixtatia.sdk.ecommerce.network.tracking.FirebaseAnalyticsProvider

/**
 * The vehicle info provider is kept here for building TrackingData and is also passed to the
 * superclass; the tracking service and user data provider go only to the superclass.
 */
internal class EcomPdpTrackingProvider(
    private val firebaseAnalyticsProvider: FirebaseAnalyticsProvider,
    private val vehicleInfoProvider: VehicleInfoProvider,
    trackingService: TrackingService,
    userDataProvider: UserDataProvider
) : EcomTrackingProvider(trackingService, userDataProvider, vehicleInfoProvider),
    PdpTrackingProvider,
    IsolatedKoinComponent {

    /**
     * Sends BEGIN_CHECKOUT with the chosen variant as the first item and, when trackBaseProduct is
     * set, the base variant as a second item, each carrying its own credit.
     */
    override suspend fun trackBeginCheckout(
        productContainer: ProductContainer,
        variantItem: VariantItem,
        baseVariant: Variant?,
        trackBaseProduct: Boolean,
        credit: Double?,
        baseProductCredit: Double?
    ) {
        // Nothing is tracked when there is no price for this variant code. The found price
        // supplies the event currency and value, so the value covers this variant only, not the
        // base variant added below.
        productContainer.productDataItem.priceForVariantCode(variantItem.code)?.let {
            val data = TrackingData(
                firebaseAnalyticsProvider,
                vehicleInfoProvider
            ).addUUID()
                .addModuleIdentifier()
                .addCurrency(it.price.currencyIso)
                .addValue(it.price.value)
                .addBaumusterId()
                .addItem(
                    TrackingItem(
                        productContainer,
                        variantItem
                    ).addItemID()
                        .addItemName()
                        .addItemPrice()
                        .addItemCategory()
                        .addItemCategory2()
                        .addItemCategory3()
                        .addCredit(credit)
                )

            // When a base product is required but cannot be added, the whole event is dropped
            // rather than sent with a single item.
            if (trackBaseProduct) {
                // Without a base variant of an addon product nothing is tracked
                if (productContainer !is ProductContainer.AddonProduct || baseVariant == null) {
                    // let is inline, so this return leaves trackBeginCheckout itself and the
                    // trackEvent call below never runs, although data is already built.
                    return
                }
                data.addItem(
                    TrackingItem(
                        productContainer,
                        baseVariant
                    ).addItemID()
                        .addItemName()
                        .addItemPrice()
                        .addItemCategory()
                        .addItemCategory2()
                        .addItemCategory3()
                        .addCredit(baseProductCredit)
                )
            }

            trackEvent(EcomTrackingEvent.BEGIN_CHECKOUT, data)
        }
    }

    /**
     * A null product sends nothing; otherwise the file name becomes the link name and the product
     * supplies service name and id.
     */
    override suspend fun trackDocumentDownload(product: Product?, fileName: String) {
        product?.let {
            val data = TrackingData(
                firebaseAnalyticsProvider,
                vehicleInfoProvider
            ).addUUID()
                .addModuleIdentifier()
                .addLinkName(fileName)
                .addServiceName(it)
                .addServiceId(it)

            trackEvent(EcomTrackingEvent.PDF_DOWNLOAD, data)
        }
    }

    /**
     * The only event here without any product data, carrying just the UUID and Baumuster id.
     */
    override suspend fun trackEntryPoint() {
        val data = TrackingData(
            firebaseAnalyticsProvider,
            vehicleInfoProvider
        ).addUUID()
            .addBaumusterId()

        trackEvent(EcomTrackingEvent.ENTRY_POINT, data)
    }

    /**
     * Unlike most events here this carries no UUID or module identifier; the screen is UPSELLING
     * when upsellingEnabled is true, LICENSE_REMOVAL otherwise.
     */
    override suspend fun trackLegalLinkClicked(url: String, upsellingEnabled: Boolean) {
        val data = TrackingData(
            firebaseAnalyticsProvider,
            vehicleInfoProvider
        ).addBaumusterId()
            .addScreen(
                if (upsellingEnabled) {
                    TrackingScreen.UPSELLING
                } else {
                    TrackingScreen.LICENSE_REMOVAL
                }
            )
            .addLinkName(url)

        trackEvent(EcomTrackingEvent.LEGAL_LINK_CLICK, data)
    }

    /**
     * The screen is LICENSE_REMOVAL whatever link is passed.
     */
    override suspend fun trackLicenceSubmit(link: TrackingLink) {
        val data = TrackingData(
            firebaseAnalyticsProvider,
            vehicleInfoProvider
        ).addBaumusterId()
            .addScreen(TrackingScreen.LICENSE_REMOVAL)
            .addLinkName(link)

        trackEvent(EcomTrackingEvent.LICENCE_SUBMIT, data)
    }

    /**
     * Needs both arguments non-null; the link name is fixed to BASE_PRODUCT_PDP and the item has
     * id, name and first category but no price.
     */
    override suspend fun trackOpenBaseProduct(
        productContainer: ProductContainer?,
        variantItem: VariantItem?
    ) {
        if (productContainer != null && variantItem != null) {
            val data = TrackingData(
                firebaseAnalyticsProvider,
                vehicleInfoProvider
            ).addUUID()
                .addModuleIdentifier()
                .addLinkName(TrackingLink.BASE_PRODUCT_PDP)
                .addItem(
                    TrackingItem(
                        productContainer,
                        variantItem
                    ).addItemID()
                        .addItemName()
                        .addItemCategory()
                )

            trackEvent(EcomTrackingEvent.OPEN_BASE_PRODUCT, data)
        }
    }

    /**
     * Carries only the screen, picked from upsellingEnabled the same way as in
     * trackLegalLinkClicked.
     */
    override suspend fun trackOpenLicenseRemovalPage(upsellingEnabled: Boolean) {
        val data = TrackingData(
            firebaseAnalyticsProvider,
            vehicleInfoProvider
        ).addScreen(
            if (upsellingEnabled) {
                TrackingScreen.UPSELLING
            } else {
                TrackingScreen.LICENSE_REMOVAL
            }
        )

        trackEvent(EcomTrackingEvent.LICENCE_REMOVAL_PAGE, data)
    }

    /**
     * Here the currency comes from the container rather than from a variant price lookup, and no
     * value is added.
     */
    override suspend fun trackPageEntered(
        productContainer: ProductContainer?,
        variantItem: VariantItem?
    ) {
        if (productContainer != null && variantItem != null) {
            val data = TrackingData(
                firebaseAnalyticsProvider,
                vehicleInfoProvider
            ).addUUID()
                .addModuleIdentifier()
                .addCurrency(productContainer)
                .addItem(
                    TrackingItem(
                        productContainer,
                        variantItem
                    ).addItemID()
                        .addItemName()
                        .addItemPrice()
                        .addItemCategory()
                        .addItemCategory2()
                        .addItemCategory3()
                )

            trackEvent(EcomTrackingEvent.PRODUCT_DETAIL_VIEW, data)
        }
    }

    /**
     * Service name and id both come from the container's product; a null container sends nothing.
     */
    override suspend fun trackPageNavigation(
        productContainer: ProductContainer?,
        link: TrackingLink
    ) {
        productContainer?.let {
            val data = TrackingData(
                firebaseAnalyticsProvider,
                vehicleInfoProvider
            ).addUUID()
                .addBaumusterId()
                .addModuleIdentifier()
                .addServiceName(it.productDataItem.product)
                .addServiceId(it.productDataItem.product)
                .addLinkName(link)

            trackEvent(EcomTrackingEvent.PRODUCT_PAGE_NAVIGATION, data)
        }
    }

    /**
     * The item is built from a ProductDataItem and Variant instead of a container and holds only
     * id and name; index and total are passed on without any range check.
     */
    override suspend fun trackUpsellinSubPageNavigation(
        index: Int,
        total: Int,
        productDataItem: ProductDataItem?,
        variant: Variant?
    ) {
        if (productDataItem != null && variant != null) {
            val data = TrackingData(
                firebaseAnalyticsProvider,
                vehicleInfoProvider
            ).addBaumusterId()
                .addLinkNameAndTotalSteps(index, total)
                .addItem(
                    TrackingItem(
                        productDataItem,
                        variant
                    ).addItemID()
                        .addItemName()
                )

            trackEvent(EcomTrackingEvent.UPSELLING_NAVIGATION, data)
        }
    }

    /**
     * If either the container or the variant cannot be found by code, no event is sent.
     */
    override suspend fun trackBeginCheckout(
        productCode: String,
        variantCode: String,
        productData: List<ProductContainer>?,
        upsellingData: List<PriceItem>?
    ) {
        // find keeps the first container whose code matches, so duplicate codes resolve to the
        // earliest entry; a null list gives null.
        val productContainer = productData?.find { it.code == productCode }
        val productDataItem = productContainer?.productDataItem
        val product = productDataItem?.product
        // A product with null variants leaves variant null, which stops tracking at the check
        // below.
        val variant = product?.variants?.firstOrNull { it.code == variantCode }

        // A non-null requiredBaseProduct marks a variant that needs a base product and later
        // becomes the trackBaseProduct flag.
        val requiredBaseProduct = productContainer?.productDataItem
            ?.getVariantAvailability(variantCode)?.requiredBaseProduct

        // Example: if an addon's required base variant code is missing from its baseProductData
        // variants, this yields null while trackBaseProduct is still true, so the other overload
        // drops the event. The same happens for a non-addon container with a required base
        // product.
        val baseVariant = if (productContainer is ProductContainer.AddonProduct && requiredBaseProduct != null) {
            productContainer
                .baseProductData
                .product
                .variants
                ?.firstOrNull { it.code == requiredBaseProduct.variantCode }
        } else {
            null
        }

        // Both credits are read from upsellingData by code pair; the base credit lookup gets null
        // codes when no base product is required.
        val credit = upsellingData.getCreditValue(productCode, variantCode)
        val baseProductCredit = upsellingData.getCreditValue(
            requiredBaseProduct?.code,
            requiredBaseProduct?.variantCode
        )

        if (productContainer != null && variant != null) {
            trackBeginCheckout(
                productContainer,
                VariantItem.VariantData(variant, false, false),
                baseVariant,
                requiredBaseProduct != null,
                credit,
                baseProductCredit
            )
        }
    }
}
