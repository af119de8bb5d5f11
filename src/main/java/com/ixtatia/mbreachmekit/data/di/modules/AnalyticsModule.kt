/*
 * Koin module binding InternalAnalyticsService to one shared AnalyticsService instance for the
 * whole container.
 */
package com.ixtatia.mbreachmekit.data.di.modules

import com.ixtatia.mbreachmekit.data.analytics.AnalyticsService
import com.ixtatia.mbreachmekit.domain.analytics.InternalAnalyticsService
import org.koin.dsl.module

internal val analyticsModule = module {
    single<InternalAnalyticsService> { AnalyticsService() }
}
