/*
 * Builds a Koin module that registers one shared instance of each CPAS service interface. Every
 * service is built from a ServiceLayerProvider and the shared BaseService, and the BaseService is
 * built from a LoggingProvider. Those providers are not defined here, so another loaded module
 * must supply them. Six services, from cart to sales, pass through
 * EComConfig.cpasServiceCustomizer when it is set, and its result is what gets bound.
 */
package com.ixtatia.sdk.ecommerce.di

import com.ixtatia.sdk.ecommerce.businesslogic.provider.LoggingProvider
import com.ixtatia.sdk.ecommerce.businesslogic.provider.ServiceLayerProvider
import com.ixtatia.sdk.ecommerce.network.services.BaseService
import com.ixtatia.sdk.ecommerce.network.services.EcomBaseService
import com.ixtatia.sdk.ecommerce.network.services.asset.CpasAssetService
import com.ixtatia.sdk.ecommerce.network.services.asset.CpasAssetServiceImpl
import com.ixtatia.sdk.ecommerce.network.services.cart.CpasCartService
import com.ixtatia.sdk.ecommerce.network.services.cart.CpasCartServiceImpl
import com.ixtatia.sdk.ecommerce.network.services.checkout.CpasCheckoutService
import com.ixtatia.sdk.ecommerce.network.services.checkout.CpasCheckoutServiceImpl
import com.ixtatia.sdk.ecommerce.network.services.configuration.CpasConfigurationService
import com.ixtatia.sdk.ecommerce.network.services.configuration.CpasConfigurationServiceImpl
import com.ixtatia.sdk.ecommerce.network.services.content.CpasContentService
import com.ixtatia.sdk.ecommerce.network.services.content.CpasContentServiceImpl
import com.ixtatia.sdk.ecommerce.network.services.home.CpasHomeService
import com.ixtatia.sdk.ecommerce.network.services.home.CpasHomeServiceImpl
import com.ixtatia.sdk.ecommerce.network.services.payment.CpasPaymentService
import com.ixtatia.sdk.ecommerce.network.services.payment.CpasPaymentServiceImpl
import com.ixtatia.sdk.ecommerce.network.services.product.CpasProductConnectService
import com.ixtatia.sdk.ecommerce.network.services.product.CpasProductConnectServiceImpl
import com.ixtatia.sdk.ecommerce.network.services.sales.CpasSalesService
import com.ixtatia.sdk.ecommerce.network.services.sales.CpasSalesServiceImpl
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * CPAS service module
 *
 */
fun cpasServiceModule(): Module {
    // Every definition is a single, so Koin runs each lambda once, on the first request, and
    // returns that same instance afterward. A missing LoggingProvider or ServiceLayerProvider
    // fails only at resolution time, not when the module loads.
    return module {
        // Base Service
        single<BaseService> {
            // The binding is to the BaseService interface, so every get<BaseService>() below
            // receives this one EcomBaseService.
            EcomBaseService(get<LoggingProvider>())
        }

        // Content Service
        single<CpasContentService> {
            // The content, asset and home services skip the customizer, so callers always get the
            // default implementations.
            CpasContentServiceImpl(get<ServiceLayerProvider>(), get<BaseService>())
        }

        // Asset Service
        single<CpasAssetService> {
            CpasAssetServiceImpl(get<ServiceLayerProvider>(), get<BaseService>())
        }

        // Home Service
        single<CpasHomeService> {
            CpasHomeServiceImpl(get<ServiceLayerProvider>(), get<BaseService>())
        }

        // Cart Service
        single<CpasCartService> {
            // The customizer is read when this lambda first runs. Setting it after the cart
            // service has been resolved does not change the cached instance. If it is null, the
            // safe call yields null and the elvis keeps the default implementation.
            CpasCartServiceImpl(get<ServiceLayerProvider>(), get<BaseService>())
                .let { EComConfig.cpasServiceCustomizer?.customized(it) ?: it }
        }

        // Configuration Service
        single<CpasConfigurationService> {
            CpasConfigurationServiceImpl(get<ServiceLayerProvider>(), get<BaseService>())
                .let { EComConfig.cpasServiceCustomizer?.customized(it) ?: it }
        }

        // Product Connect Service
        single<CpasProductConnectService> {
            CpasProductConnectServiceImpl(get<ServiceLayerProvider>(), get<BaseService>())
                .let { EComConfig.cpasServiceCustomizer?.customized(it) ?: it }
        }

        // Checkout Service
        single<CpasCheckoutService> {
            CpasCheckoutServiceImpl(get<ServiceLayerProvider>(), get<BaseService>())
                .let { EComConfig.cpasServiceCustomizer?.customized(it) ?: it }
        }

        // Payment Service
        single<CpasPaymentService> {
            CpasPaymentServiceImpl(get<ServiceLayerProvider>(), get<BaseService>())
                .let { EComConfig.cpasServiceCustomizer?.customized(it) ?: it }
        }

        // Sales Service
        single<CpasSalesService> {
            // Sales is the last of the six customizable services and follows the same fallback as
            // cart.
            CpasSalesServiceImpl(get<ServiceLayerProvider>(), get<BaseService>())
                .let { EComConfig.cpasServiceCustomizer?.customized(it) ?: it }
        }
    }
}
