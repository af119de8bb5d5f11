package com.ixtatia.sdk.ecommerce.di

import com.ixtatia.sdk.ecommerce.businesslogic.payment.PaymentProvider
import com.ixtatia.sdk.ecommerce.network.services.cart.CpasCartService
import com.ixtatia.sdk.ecommerce.network.services.checkout.CpasCheckoutService
import com.ixtatia.sdk.ecommerce.network.services.configuration.CpasConfigurationService
import com.ixtatia.sdk.ecommerce.network.services.payment.CpasPaymentService
import com.ixtatia.sdk.ecommerce.network.services.product.CpasProductConnectService
import com.ixtatia.sdk.ecommerce.network.services.sales.CpasSalesService

/**
 * Lets a wrapper around the SDK replace or wrap its services (set through
 * EComUiConfig.setupCpasServiceCustomizer before the SDK is used). Each member gets the SDK's own
 * instance and returns the one to use; by default that same instance.
 */
open class CpasServiceCustomizer {
    internal open fun customized(service: CpasCartService): CpasCartService = service
    internal open fun customized(service: CpasConfigurationService): CpasConfigurationService = service
    internal open fun customized(service: CpasProductConnectService): CpasProductConnectService = service
    internal open fun customized(service: CpasCheckoutService): CpasCheckoutService = service
    internal open fun customized(service: CpasPaymentService): CpasPaymentService = service
    internal open fun customized(service: CpasSalesService): CpasSalesService = service
    internal open fun customized(provider: PaymentProvider): PaymentProvider = provider
}
