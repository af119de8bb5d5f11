package com.drasazo.android.model

import android.app.Activity
import com.drasazo.android.api.threeds.ThreedsFlow
import java.util.Locale

/**
 * This data class holds the parameters necessary to invoke the checkout of a list of assets.
 *
 * @property token identifier for the Transaction to act upon on the backend
 * @property locale Describes the default Locale passed to the SDK.
 * @property i18nFileUrl The URL where i18n resource bundles are located.
 * @property threedsFlowHooks class that lets you handle the 3ds interaction yourself.
 */
data class AssetsListParams(
    val activity: Activity,
    val token: String,
    val locale: Locale,
    val i18nFileUrl: String? = null,
    val threedsFlowHooks: ThreedsFlow.ThreedsFlowHooks? = null
)
