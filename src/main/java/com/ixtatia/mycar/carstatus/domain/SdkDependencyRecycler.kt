package com.ixtatia.mycar.carstatus.domain

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

/**
 * Tells the car status managers that the SDK's dependencies (its interactors) were made anew, so
 * that they drop what they got from the old ones and subscribe again.
 */
class SdkDependencyRecycler {

    private val recycled = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    val dependenciesRecycledFlow: SharedFlow<Unit> = recycled

    fun recycleDependencies() {
        recycled.tryEmit(Unit)
    }
}
