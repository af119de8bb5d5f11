/*
 * Defines the route strings for the SDK's leaf pages as one sealed interface of singleton objects.
 * Each object exposes a route template in which argument slots are written as {key}. Most objects
 * also add a route(...) helper that fills those slots with plain String.replace calls to produce
 * the concrete path to navigate to. The key constants are shared between the template and the
 * helper, so the two stay in step. Objects without arguments have only a fixed route.
 */
package com.ixtatia.sdk.ecommerce.navigation

import androidx.compose.runtime.Stable
import com.ixtatia.sdk.ecommerce.utils.urlEncode

/**
 * Each page in the leaf navigation library.
 */
internal sealed interface LeafPage {
    /**
     * Template string in which placeholders in braces name the arguments; pages with parameters
     * build concrete paths from it through their route(...) helper.
     */
    val route: String

    @Stable
    data object ProductInformation : LeafPage {
        const val PRODUCT_CODE_KEY = "productCode"
        const val VARIANT_OPTION_KEY = "selectedVariantOptionCode"

        override val route = "pdp/productInfo/{$PRODUCT_CODE_KEY}/{$VARIANT_OPTION_KEY}"

        /**
         * Substitutes the values as given, without encoding; for example route("A1", "V2") yields
         * "pdp/productInfo/A1/V2".
         */
        fun route(productCode: String, variantCode: String) =
            route.replace("{$PRODUCT_CODE_KEY}", productCode)
                .replace("{$VARIANT_OPTION_KEY}", variantCode)
    }

    @Stable
    data object Upselling : LeafPage {
        const val PRODUCT_CODE_KEY = "productCode"
        const val VARIANT_OPTION_KEY = "selectedVariantOptionCode"

        override val route = "pdp/upselling/{$PRODUCT_CODE_KEY}/{$VARIANT_OPTION_KEY}"

        /**
         * Uses the same two keys as ProductInformation but under the pdp/upselling prefix, so the
         * two pages stay separate destinations.
         */
        fun route(productCode: String, selectedVariantOptionCode: String) =
            route.replace("{$PRODUCT_CODE_KEY}", productCode)
                .replace("{$VARIANT_OPTION_KEY}", selectedVariantOptionCode)
    }

    @Stable
    data object InstallationGuides : LeafPage {
        /**
         * The key is "product" here, not "productCode", so arguments for this page must be read
         * with this object's own constant.
         */
        const val PRODUCT_CODE_KEY = "product"

        override val route = "pdp/installationGuides/{$PRODUCT_CODE_KEY}"

        fun route(productKey: String) = route.replace("{$PRODUCT_CODE_KEY}", productKey)
    }

    @Stable
    data object Faqs : LeafPage {
        /**
         * Uses yet another key spelling, "product_code"; read this page's argument only through
         * this constant.
         */
        const val PRODUCT_CODE_KEY = "product_code"

        override val route = "pdp/faq/{$PRODUCT_CODE_KEY}"

        fun route(productCode: String) = route.replace("{$PRODUCT_CODE_KEY}", productCode)
    }

    @Stable
    data object ServiceDescription : LeafPage {
        const val SERVICE_MASTER_ID_KEY = "serviceMasterId"

        override val route = "pdp/description/{$SERVICE_MASTER_ID_KEY}"

        fun route(serviceMasterId: String) =
            route.replace("{$SERVICE_MASTER_ID_KEY}", serviceMasterId)
    }

    @Stable
    data object LicenseRemoval : LeafPage {

        const val IS_FIRST_ON_STACK = true

        const val PRODUCT_CODE_KEY = "productCode"
        const val VARIANT_OPTION_KEY = "selectedVariantOptionCode"

        override val route =
            "pdp/licenseRemoval/{$PRODUCT_CODE_KEY}/{$VARIANT_OPTION_KEY}" +
                    "?argName={$IS_FIRST_ON_STACK}"

        fun route(
            productCode: String,
            selectedVariantOptionCode: String,
            isFirstOnStack: Boolean = IS_FIRST_ON_STACK
        ) = route.replace("{$PRODUCT_CODE_KEY}", productCode)
            .replace("{$VARIANT_OPTION_KEY}", selectedVariantOptionCode)
            .replace("{$IS_FIRST_ON_STACK}", isFirstOnStack.toString())
    }

    @Stable
    data object CheckoutOverview : LeafPage {
        const val SUBSCRIPTION_REMOVAL_CONSENT_GIVEN_KEY = "subscriptionRemovalConsentGiven"
        const val LICENSE_REMOVAL_CONSENT_GIVEN_KEY = "licenseRemovalConsentGiven"

        override val route =
            "checkout/overview?" +
                    "$LICENSE_REMOVAL_CONSENT_GIVEN_KEY={$LICENSE_REMOVAL_CONSENT_GIVEN_KEY}" +
                    "$SUBSCRIPTION_REMOVAL_CONSENT_GIVEN_KEY=" +
                    "{$SUBSCRIPTION_REMOVAL_CONSENT_GIVEN_KEY}"

        /**
         * Both flags default to false and are written as their toString text; for example
         * route(licenseRemovalConsentGiven = true) puts "true" in the license slot and "false" in
         * the subscription slot.
         */
        fun route(
            licenseRemovalConsentGiven: Boolean = false,
            subscriptionRemovalConsentGiven: Boolean = false
        ) = route.replace(
            "{$LICENSE_REMOVAL_CONSENT_GIVEN_KEY}",
            licenseRemovalConsentGiven.toString()
        ).replace(
            "{$SUBSCRIPTION_REMOVAL_CONSENT_GIVEN_KEY}",
            subscriptionRemovalConsentGiven.toString()
        )
    }

    @Stable
    data object CheckoutFreeSubInfo : LeafPage {
        /**
         * Fixed route with no arguments, so there is no route(...) helper.
         */
        override val route = "checkout/freeTrialInfo"
    }

    @Stable
    data object EditBillingAddress : LeafPage {
        override val route = "checkout/editBillingAddress"
    }

    @Stable
    data object CheckoutLegal : LeafPage {
        const val DOCUMENT_TYPE_KEY = "documentType"

        override val route = "checkout/legal?$DOCUMENT_TYPE_KEY={$DOCUMENT_TYPE_KEY}"

        /**
         * Unlike the product routes, the document type is passed through urlEncode before
         * insertion, since it lands in a query parameter.
         */
        fun route(documentType: String) =
            route.replace("{$DOCUMENT_TYPE_KEY}", documentType.urlEncode())
    }

    @Stable
    data object CheckoutEgui : LeafPage {
        override val route = "checkout/eGUI"
    }

    @Stable
    data object ChangePayment : LeafPage {
        const val ORDER_ID_KEY = "orderId"
        const val ASSET_ID_KEY = "assetId"

        override val route = "changepayment/{$ORDER_ID_KEY}/{$ASSET_ID_KEY}"

        /**
         * Both ids are passed through urlEncode before substitution, each into its own path
         * segment.
         */
        fun route(orderId: String, assetId: String) =
            route.replace("{$ORDER_ID_KEY}", orderId.urlEncode())
                .replace("{$ASSET_ID_KEY}", assetId.urlEncode())
    }
}
