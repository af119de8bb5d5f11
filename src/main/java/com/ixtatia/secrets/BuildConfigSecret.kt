package com.ixtatia.secrets

/**
 * Stand-in for the build's generated secret holder (a build step writes it from a secret property, which this
 * build has none of): it holds no salt, so MyStarSecrets decrypts nothing and its values stay empty.
 */
object BuildConfigSecret {
    /** The Base64 salt of the app's encrypted build config fields: none here. */
    fun get(): String = ""
}
