/*
 * Queues actions on a Looper's thread, creating a new Handler for each call and returning
 * Handler.post's result, which is false when the looper is exiting.
 */
package com.ixtatia.mbappfamily.utils

import android.os.Handler
import android.os.Looper

fun postToMainThread(action: () -> Unit) : Boolean = post(action, Looper.getMainLooper())
fun post(action: () -> Unit, looper : Looper) : Boolean = looper.handler().post(Runnable(action))

fun post(runnable: Runnable, looper : Looper) : Boolean = looper.handler().post(runnable)

private fun Looper.handler() : Handler = Handler(this)
