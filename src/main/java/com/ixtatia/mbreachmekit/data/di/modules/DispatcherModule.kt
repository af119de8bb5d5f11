/*
 * Registers the main, IO and default coroutine dispatchers as singletons under the qualifiers
 * MAIN, IO and DEFAULT. A lookup must pass the exact qualifier string, because none of them is
 * bound without one.
 */
package com.ixtatia.mbreachmekit.data.di.modules

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module

val dispatcherModule = module(createdAtStart = false, moduleDeclaration = ::defineDispatchers)

fun defineDispatchers(builder: Module) {
    builder.single<CoroutineDispatcher>(named("MAIN")) { Dispatchers.Main }
    builder.single<CoroutineDispatcher>(named("IO")) { Dispatchers.IO }
    builder.single<CoroutineDispatcher>(named("DEFAULT")) { Dispatchers.Default }
}
