/*
 * Plain stand-in for the Applivery SDK (the in-house app distribution's update checks; not served): it keeps the
 * token it is started with and the user it is bound to. There is no distribution server, so no update is found.
 */
package com.applivery.android.sdk

class Applivery internal constructor(val appToken: String) {

    /** The e-mail address of the user bound last, null before any. */
    var boundUserEmail: String? = null
        private set

    fun checkForUpdates() = Unit

    fun bindUser(email: String) {
        boundUserEmail = email
    }

    companion object {
        internal var instance: Applivery? = null
    }
}

/** Starts the SDK with the app's token; a later start replaces the earlier instance. */
fun Applivery.Companion.init(appToken: String) {
    instance = Applivery(appToken)
}

/** The started SDK; throws when [init] was not called, as the app always starts it first. */
fun Applivery.Companion.getInstance(): Applivery = checkNotNull(instance) { "Applivery.init was not called" }
