package mercedesbenz.feature.misc.universaldeeplink.extensions

import mercedesbenz.feature.misc.universaldeeplink.UniversalDeepLink

/**
 * Only SetPin and Login links carry a user; every other link type yields null.
 */
fun UniversalDeepLink.getUser(): String? = when (this) {
    is UniversalDeepLink.SetPin -> this.user
    is UniversalDeepLink.Login -> this.user
    else -> null
}

/** The user a link carries, read as a property. */
val UniversalDeepLink.user: String? get() = getUser()
