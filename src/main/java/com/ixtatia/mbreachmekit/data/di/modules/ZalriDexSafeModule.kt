package com.ixtatia.mbreachmekit.data.di.modules

import android.content.Context
import com.ixtatia.mbreachmekit.data.security.ZalriDexSafe
import com.ixtatia.mbreachmekit.domain.security.Safe
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.bind
import org.koin.dsl.module

internal val zalriDexModule = module {
    // Resolvable both as ZalriDexSafe and as Safe, and both return one shared instance.
    single { provideZalriDexSafe(androidContext()) } bind Safe::class
}

private fun provideZalriDexSafe(context: Context): ZalriDexSafe {
    return ZalriDexSafe(context = context)
}
