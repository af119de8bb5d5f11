/*
 * This Koin module creates a new AdjustDeeplinksImpl from the injected Context each time
 * AdjustDeeplinks is requested.
 */
package com.ixtatia.mycar.tracking.adjust.di

import android.content.Context
import com.ixtatia.mycar.tracking.adjust.AdjustDeeplinksImpl
import com.ixtatia.mycar.tracking.adjust.contract.AdjustDeeplinks
import org.koin.dsl.module

internal val adjustFactoryModule = module {
    factory<AdjustDeeplinks> { AdjustDeeplinksImpl(get<Context>()) }
}
