/*
 * Koin definitions for the LanlaLor view model and a SavedStateHandle.
 */
package com.ixtatia.mbreachmekit.data.di.modules

import androidx.lifecycle.SavedStateHandle
import com.ixtatia.mbreachmekit.presentation.lanlalor.business.LanlaLorViewModel
import org.koin.androidx.viewmodel.dsl.viewModelOf
import org.koin.dsl.module

val messageModule = module {

    viewModelOf(::LanlaLorViewModel)

    // One SavedStateHandle instance is shared by every definition that asks for this type.
    single<SavedStateHandle> { SavedStateHandle() }
}
