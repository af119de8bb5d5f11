package com.ixtatia.sdk.ecommerce.di

import org.koin.core.Koin
import org.koin.core.component.KoinComponent

/**
 * Resolves dependencies from the SDK's own Koin instance instead of the global one.
 */
interface IsolatedKoinComponent : KoinComponent {
    /**
     * Every get or inject in implementers resolves from EComConfig's instance, never from the
     * global Koin context.
     */
    override fun getKoin(): Koin = EComConfig.koinInstance
}
