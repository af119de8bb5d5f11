package com.ixtatia.payment.berthapaysdk.di

import org.koin.core.Koin
import org.koin.core.component.KoinComponent

/** A Koin component of the SDK's own, isolated Koin context, apart from the host's. */
interface FuelNPayIsolatedKoinComponent : KoinComponent {
    override fun getKoin(): Koin = FuelNPayIsolatedKoinContext.koin
}
