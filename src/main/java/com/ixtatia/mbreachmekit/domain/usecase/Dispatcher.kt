package com.ixtatia.mbreachmekit.domain.usecase

import kotlinx.coroutines.CoroutineDispatcher

/**
 * The coroutine dispatchers the use cases run on (see dispatcherModule).
 */
class Dispatcher(
    val main: CoroutineDispatcher,
    val io: CoroutineDispatcher,
    val default: CoroutineDispatcher
)
