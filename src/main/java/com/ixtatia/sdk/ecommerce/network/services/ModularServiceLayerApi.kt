/*
 * Combines the configuration, content, asset, cart, product, checkout, payment, sales and home API
 * interfaces into one interface, so a single implementation can serve every endpoint group, and
 * holds string constants shared by those groups.
 */
package com.ixtatia.sdk.ecommerce.network.services

import com.ixtatia.sdk.ecommerce.network.services.asset.CpasAssetApi
import com.ixtatia.sdk.ecommerce.network.services.cart.CpasCartApi
import com.ixtatia.sdk.ecommerce.network.services.checkout.CpasCheckoutApi
import com.ixtatia.sdk.ecommerce.network.services.configuration.CpasConfigurationApi
import com.ixtatia.sdk.ecommerce.network.services.content.CpasContentApi
import com.ixtatia.sdk.ecommerce.network.services.home.CpasHomeApi
import com.ixtatia.sdk.ecommerce.network.services.payment.CpasPaymentApi
import com.ixtatia.sdk.ecommerce.network.services.product.CpasProductConnectApi
import com.ixtatia.sdk.ecommerce.network.services.sales.CpasSalesApi

internal interface ModularServiceLayerApi : CpasConfigurationApi, CpasContentApi, CpasAssetApi, CpasCartApi,
    CpasProductConnectApi, CpasCheckoutApi, CpasPaymentApi, CpasSalesApi, CpasHomeApi {
    companion object {
        const val TOKEN_ISSUER_CIAM_NG = "CIAMNG"
        const val ID_CURRENT = "current"
        /**
         * Equals the assortment value fixed into the CpasAssetApi GET path.
         */
        const val ASSORTMENT_CONNECT_VALUE = "CONNECT"
    }
}
