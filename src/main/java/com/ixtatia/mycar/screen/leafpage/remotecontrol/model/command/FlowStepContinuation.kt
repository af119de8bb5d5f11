package com.ixtatia.mycar.screen.leafpage.remotecontrol.model.command

import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

/**
 * A flow step ends by telling its suspended caller whether the command flow may go on.
 */
fun CancellableContinuation<Boolean>.stepPassed() {
    if (isActive) resume(true)
}

fun CancellableContinuation<Boolean>.stepNotPassed() {
    if (isActive) resume(false)
}
