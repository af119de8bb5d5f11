/*
 * Supplies this build type's Koin wiring: backend dependencies declared with a null argument, and
 * no extra deep-link resolvers.
 */
package com.ixtatia.mycar.di

import com.ixtatia.mycar.carstatus.di.declareBackendDependencies
import com.ixtatia.mycar.shared.deeplink.resolver.DeepLinkResolver
import org.koin.core.Koin
import org.koin.core.module.Module

internal fun Module.buildTypeDependencies() {
    declareBackendDependencies(null)
}

internal fun buildTypeDeepLinkResolver(koin: Koin): List<DeepLinkResolver> = emptyList()
