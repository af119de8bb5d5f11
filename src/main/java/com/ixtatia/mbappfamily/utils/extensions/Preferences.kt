package com.ixtatia.mbappfamily.utils.extensions

import com.ixtatia.mbmobilesdk.preferences.Preference
import com.ixtatia.mbmobilesdk.preferences.PreferenceObserver
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/**
 * Converts a [Preference] into a cold [Flow] that emits preference value once it changes.
 */
suspend fun <T> Preference<T>.valueFlow(): Flow<T> = callbackFlow {

        val callback = object : PreferenceObserver<T> {
            override fun onChanged(value: T) {
                trySend(value)
            }
        }
        // Observing starts before the first read so a change between them is not lost.
        observe(callback)

        // Emit preference value for the first time
        trySend(get())

        // Keeps the flow open until collection ends, then unregisters the observer.
        awaitClose { stopObserving(callback) }
    }
