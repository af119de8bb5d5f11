/*
 * Wraps a caller-supplied ExternalNavProvider in a lazily created Koin module.
 */
package com.ixtatia.sdk.ecommerce.di

import com.ixtatia.sdk.ecommerce.businesslogic.navigation.ExternalNavProvider
import org.koin.dsl.module

fun externalNavProviderModule(externalNavProvider: ExternalNavProvider) =
    module(createdAtStart = false) {
        // Every lookup returns the same passed-in instance.
        single<ExternalNavProvider> { externalNavProvider }
    }
