package com.ixtatia.mycar.di

import com.ixtatia.mycar.screen.main.HomeNavigationPageFragmentProvider
import org.koin.dsl.module

/**
 * App-level helpers made anew for each one who asks.
 */
val factoryModule = module {
    factory { HomeNavigationPageFragmentProvider() }
}
