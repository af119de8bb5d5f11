/*
 * Makes get and inject calls on implementers resolve from KoinInitializer's container instead of
 * global Koin.
 */
package com.ixtatia.mbreachmekit.data.di

import org.koin.core.Koin
import org.koin.core.component.KoinComponent

interface ZalriDexKoinComponent : KoinComponent {
    override fun getKoin(): Koin {
        return KoinInitializer.koin
    }
}
