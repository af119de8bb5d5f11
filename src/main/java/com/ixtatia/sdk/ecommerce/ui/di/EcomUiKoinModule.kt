/*
 * Registers the e-commerce UI layer's dependency graph with Koin, binding each interface to one
 * implementation. Nearly every entry is a lazily created singleton built from a constructor
 * reference, and Koin fills each constructor parameter by resolving its type. The buy-now cart is
 * the exception, since it is created fresh on every request. The payment provider is built by hand
 * so that an optional customizer from EComUiConfig can substitute its own. Koin resolves lazily,
 * so declaration order does not matter, but every constructor parameter type must be registered
 * here or in another module loaded into the same Koin application.
 */
package com.ixtatia.sdk.ecommerce.ui.di

import com.ixtatia.sdk.ecommerce.businesslogic.address.AddressProvider
import com.ixtatia.sdk.ecommerce.businesslogic.address.EcomAddressProvider
import com.ixtatia.sdk.ecommerce.businesslogic.cart.BuyNowCartProviderImpl
import com.ixtatia.sdk.ecommerce.businesslogic.cart.CartInstanceManager
import com.ixtatia.sdk.ecommerce.businesslogic.cart.CartInstanceManagerImpl
import com.ixtatia.sdk.ecommerce.businesslogic.cart.CartProvider
import com.ixtatia.sdk.ecommerce.businesslogic.cart.PersistentCartProvider
import com.ixtatia.sdk.ecommerce.businesslogic.egui.EguiProvider
import com.ixtatia.sdk.ecommerce.businesslogic.egui.EguiProviderImpl
import com.ixtatia.sdk.ecommerce.businesslogic.legal.LegalContentProvider
import com.ixtatia.sdk.ecommerce.businesslogic.legal.LegalContentProviderImpl
import com.ixtatia.sdk.ecommerce.businesslogic.localization.LocalizedTextStorage
import com.ixtatia.sdk.ecommerce.businesslogic.localization.PhraseTextStorage
import com.ixtatia.sdk.ecommerce.businesslogic.payment.EcomPaymentProvider
import com.ixtatia.sdk.ecommerce.businesslogic.payment.MPayUrlProvider
import com.ixtatia.sdk.ecommerce.businesslogic.payment.MPayUrlProviderImpl
import com.ixtatia.sdk.ecommerce.businesslogic.payment.PaymentProvider
import com.ixtatia.sdk.ecommerce.businesslogic.products.AvailabilityCacheProvider
import com.ixtatia.sdk.ecommerce.businesslogic.products.AvailabilityCacheProviderImpl
import com.ixtatia.sdk.ecommerce.businesslogic.products.ProductsContainerProvider
import com.ixtatia.sdk.ecommerce.businesslogic.products.ProductsContainerProviderImpl
import com.ixtatia.sdk.ecommerce.businesslogic.provider.ServiceLayerProvider
import com.ixtatia.sdk.ecommerce.businesslogic.provider.UserDataProvider
import com.ixtatia.sdk.ecommerce.businesslogic.subscriptions.EcomSubscriptionsProvider
import com.ixtatia.sdk.ecommerce.businesslogic.subscriptions.SubscriptionProvider
import com.ixtatia.sdk.ecommerce.businesslogic.teaser.TeaserProvider
import com.ixtatia.sdk.ecommerce.businesslogic.teaser.TeaserProviderImpl
import com.ixtatia.sdk.ecommerce.businesslogic.tracking.checkout.CheckoutTrackingProvider
import com.ixtatia.sdk.ecommerce.businesslogic.tracking.checkout.EcomCheckoutTrackingProvider
import com.ixtatia.sdk.ecommerce.businesslogic.tracking.pdp.EcomPdpTrackingProvider
import com.ixtatia.sdk.ecommerce.businesslogic.tracking.pdp.PdpTrackingProvider
import com.ixtatia.sdk.ecommerce.businesslogic.tracking.store.EcomStoreTrackingProvider
import com.ixtatia.sdk.ecommerce.businesslogic.tracking.store.StoreTrackingProvider
import com.ixtatia.sdk.ecommerce.businesslogic.tracking.subscriptions.EcomSubscriptionsTrackingProvider
import com.ixtatia.sdk.ecommerce.businesslogic.tracking.subscriptions.SubscriptionsTrackingProvider
import com.ixtatia.sdk.ecommerce.businesslogic.userAgreements.UserAgreementsProvider
import com.ixtatia.sdk.ecommerce.businesslogic.userAgreements.UserAgreementsProviderImpl
import com.ixtatia.sdk.ecommerce.di.EComUiConfig
import com.ixtatia.sdk.ecommerce.navigation.Navigator
import com.ixtatia.sdk.ecommerce.navigation.NavigatorImpl
import com.ixtatia.sdk.ecommerce.navigation.StorePageTabManager
import com.ixtatia.sdk.ecommerce.navigation.StorePageTabManagerImpl
import com.ixtatia.sdk.ecommerce.navigation.deeplinking.DeeplinkService
import com.ixtatia.sdk.ecommerce.navigation.deeplinking.EComDeeplinkService
import com.ixtatia.sdk.ecommerce.network.auth.FamilySdkTokenProvider
import com.ixtatia.sdk.ecommerce.network.services.payment.CpasPaymentService
import com.ixtatia.sdk.ecommerce.ui.processing.payment.PaymentHandlerResolver
import com.ixtatia.sdk.ecommerce.ui.processing.payment.PaymentHandlerResolverImpl
import com.ixtatia.sdk.ecommerce.ui.processing.payment.creditcard.CreditCardPaymentHandler
import com.ixtatia.sdk.ecommerce.ui.processing.payment.creditcard.CreditCardPaymentHandlerImpl
import com.ixtatia.sdk.ecommerce.ui.processing.payment.hpp.HppPaymentHandler
import com.ixtatia.sdk.ecommerce.ui.processing.payment.hpp.HppPaymentHandlerImpl
import com.ixtatia.sdk.ecommerce.ui.processing.payment.mock.MockPaymentHandler
import com.ixtatia.sdk.ecommerce.ui.processing.payment.mock.MockPaymentHandlerImpl
import com.ixtatia.sdk.ecommerce.ui.processing.payment.noop.NoOpPaymentHandler
import com.ixtatia.sdk.ecommerce.ui.processing.payment.noop.NoOpPaymentHandlerImpl
import com.ixtatia.sdk.ecommerce.ui.processing.payment.paypal.PayPalPaymentHandlerImpl
import com.ixtatia.sdk.ecommerce.ui.processing.payment.paypal.PaypalPaymentHandler
import com.ixtatia.sdk.ecommerce.ui.processing.payment.paypalba.PayPalBaPaymentHandlerImpl
import com.ixtatia.sdk.ecommerce.ui.processing.payment.paypalba.PaypalBaPaymentHandler

import kotlinx.coroutines.CoroutineScope

import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.bind
import org.koin.dsl.module

/**
 * Each call returns a new Module object, and nothing in it is instantiated until the module is
 * loaded and a bound type is first requested.
 */
internal fun eComUiKoinModule() = module {
    // Each `singleOf(::Impl) bind Interface` entry yields one instance per Koin application. That
    // instance is reachable both as the implementation class and as the bound interface, so all
    // consumers of the interface share its state.
    singleOf(::EcomCheckoutTrackingProvider) bind CheckoutTrackingProvider::class
    singleOf(::EcomPdpTrackingProvider) bind PdpTrackingProvider::class
    singleOf(::EcomStoreTrackingProvider) bind StoreTrackingProvider::class
    singleOf(::EcomSubscriptionsTrackingProvider) bind SubscriptionsTrackingProvider::class
    singleOf(::ProductsContainerProviderImpl) bind ProductsContainerProvider::class
    singleOf(::AvailabilityCacheProviderImpl) bind AvailabilityCacheProvider::class
    singleOf(::EcomSubscriptionsProvider) bind SubscriptionProvider::class
    // The persistent cart is a single instance, so every consumer of CartProvider.Persistent works
    // against the same cart object.
    singleOf(::PersistentCartProvider) bind CartProvider.Persistent::class
    // factoryOf builds a new buy-now cart on every resolution, so two requests for
    // CartProvider.BuyNow never share an object, unlike the persistent cart above.
    factoryOf(::BuyNowCartProviderImpl) bind CartProvider.BuyNow::class
    singleOf(::CartInstanceManagerImpl) bind CartInstanceManager::class
    singleOf(::EcomAddressProvider) bind AddressProvider::class
    // Written as an explicit lambda instead of singleOf because the result depends on
    // configuration; the lambda runs once, on first request, and its result is cached. If
    // cpasServiceCustomizer is null, or the customizer chain yields null, the freshly built
    // EcomPaymentProvider is used. The customizer is read only at that first creation, so setting
    // it afterwards does not replace an instance that already exists.
    single<PaymentProvider> {
        // Dependencies are resolved by explicit type. UserDataProvider, CpasPaymentService,
        // FamilySdkTokenProvider, ServiceLayerProvider and CoroutineScope are not declared in this
        // module, so they must come from another loaded module or creation fails at first request.
        val paymentProvider = EcomPaymentProvider(
            get<UserDataProvider>(),
            get<CpasPaymentService>(),
            get<MPayUrlProvider>(),
            get<CartInstanceManager>(),
            get<FamilySdkTokenProvider>(),
            get<ServiceLayerProvider>(),
            get<CoroutineScope>()
        )
        // An optional customizer may replace the default payment provider
        EComUiConfig.cpasServiceCustomizer?.customized(paymentProvider) ?: paymentProvider
    } bind PaymentProvider::class
    // Declared after the payment provider that depends on it, which works because Koin resolves
    // definitions on demand rather than in declaration order.
    singleOf(::MPayUrlProviderImpl) bind MPayUrlProvider::class
    singleOf(::PhraseTextStorage) bind LocalizedTextStorage::class
    singleOf(::LegalContentProviderImpl) bind LegalContentProvider::class
    singleOf(::UserAgreementsProviderImpl) bind UserAgreementsProvider::class
    // Each payment handler is a singleton, so every request for its interface returns the same
    // handler instance.
    singleOf(::CreditCardPaymentHandlerImpl) bind CreditCardPaymentHandler::class
    singleOf(::PayPalPaymentHandlerImpl) bind PaypalPaymentHandler::class
    singleOf(::PayPalBaPaymentHandlerImpl) bind PaypalBaPaymentHandler::class
    singleOf(::HppPaymentHandlerImpl) bind HppPaymentHandler::class
    singleOf(::MockPaymentHandlerImpl) bind MockPaymentHandler::class
    singleOf(::NoOpPaymentHandlerImpl) bind NoOpPaymentHandler::class
    // Whichever handler interfaces its constructor requests resolve to the singletons registered
    // just above, so the resolver and direct consumers hold identical handler objects.
    singleOf(::PaymentHandlerResolverImpl) bind PaymentHandlerResolver::class
    singleOf(::EComDeeplinkService) bind DeeplinkService::class
    // One navigator instance is shared by all consumers, so any navigation state it keeps is
    // common to every caller.
    singleOf(::NavigatorImpl) bind Navigator::class
    singleOf(::TeaserProviderImpl) bind TeaserProvider::class
    singleOf(::EguiProviderImpl) bind EguiProvider::class
    // One tab manager instance serves all consumers, so any tab selection it holds is seen by
    // every screen that injects it.
    singleOf(::StorePageTabManagerImpl) bind StorePageTabManager::class
}
