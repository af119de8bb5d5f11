/*
 * Koin definitions for the inbox screen's view model and a shared AnalyticsMapper.
 */
package com.ixtatia.mbreachmekit.data.di.modules

import com.ixtatia.mbreachmekit.data.analytics.mapper.AnalyticsMapper
import com.ixtatia.mbreachmekit.presentation.inbox.business.ZalriDexViewModel
import org.koin.androidx.viewmodel.dsl.viewModelOf
import org.koin.dsl.module

val inboxModule = module {
    // Each constructor parameter is resolved from the Koin graph.
    viewModelOf(::ZalriDexViewModel)

    single { AnalyticsMapper() }
}
