package com.ixtatia.mbidentityproviderkit.kit

import android.content.Context

/**
 * Navigation the kit leaves to the app: its legal pages and its dealer (merchant) search.
 */
interface IdentityProviderCoordinator {
    fun navigateToLegal(context: Context)

    fun navigateToSearchMerchant(context: Context)
}
