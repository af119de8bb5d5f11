/*
 * Builds a Koin module for the settings feature: this object as Settings, a navigator, a view
 * mapper and two screen view models, whose constructor arguments Koin resolves by type.
 */
package com.ixtatia.ris.enterprise.mymap

import com.ixtatia.ris.enterprise.mymap.features.settings.Settings
import com.ixtatia.ris.enterprise.mymap.settings.SettingsNavigator
import com.ixtatia.ris.enterprise.mymap.settings.ui.mapsettings.MapSettingsViewModel
import com.ixtatia.ris.enterprise.mymap.settings.ui.rangeassist.RangeAssistSettingsViewMapper
import com.ixtatia.ris.enterprise.mymap.settings.ui.rangeassist.RangeAssistSettingsViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

class SettingsModule : Settings {

    fun getDependencyInjectionModule(): Module = module {

        // The module itself is the Settings feature instance
        single<Settings> { this@SettingsModule }

        // With factory, a new mapper is built on every resolution instead of one shared instance.
        factory { RangeAssistSettingsViewMapper(get()) }

        // With single, one navigator is shared by every consumer in the same Koin container.
        single { SettingsNavigator() }

        viewModel { MapSettingsViewModel(get()) }

        viewModel { RangeAssistSettingsViewModel(get(), get()) }
    }
}
