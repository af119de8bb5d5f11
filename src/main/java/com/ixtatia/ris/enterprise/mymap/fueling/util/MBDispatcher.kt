package com.ixtatia.ris.enterprise.mymap.fueling.util

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * The coroutine dispatchers the fueling screens run their work on, handed in so that they can be swapped.
 */
class MBDispatcher {
    val io: CoroutineDispatcher = Dispatchers.IO
}
