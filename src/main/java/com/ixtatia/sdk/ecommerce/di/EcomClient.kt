package com.ixtatia.sdk.ecommerce.di

import com.ixtatia.sdk.ecommerce.businesslogic.products.ProductsContainerProvider
import com.ixtatia.sdk.ecommerce.businesslogic.provider.FeatureProvider
import com.ixtatia.sdk.ecommerce.navigation.StorePageTabManager
import com.ixtatia.sdk.ecommerce.navigation.deeplinking.DeeplinkService

/**
 * Provides an isolated reference to the Koin instance.
 */
class EcomClient(
    val featureProvider: FeatureProvider,
    val deeplinkService: DeeplinkService,
    val productsContainerProvider: ProductsContainerProvider,
    val storePageTabManager: StorePageTabManager
) : IsolatedKoinComponent
