/*
 * Shows the asset list for an AssetListController and keeps a loader on screen while it works. It
 * resolves a locale and translation, fetching translations for a fallback locale when needed, then
 * fetches credit card config. Without that config it removes the loader and shows nothing. With a
 * navigation callback it builds and launches an AssetListRouter; otherwise it shows a full-screen
 * or bottom-sheet view. The context is cast to FragmentActivity at each step.
 */
package com.drasazo.android.controllers.assetlist.router

import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.drasazo.android.controllers.assetlist.AssetListParams
import com.drasazo.android.controllers.assetlist.toAssetListPrivateParams
import com.drasazo.android.controllers.shared.conductor.NavigationCallback
import com.drasazo.android.utils.dismissLoader
import com.drasazo.android.utils.resolveLocaleWithFallbacks
import com.drasazo.android.utils.showLoader
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal suspend fun AssetListController.showAssetList(
    context: Context,
    isFullScreen: Boolean,
    params: AssetListParams,
    navigationCallback: NavigationCallback?,
    coroutineScope: CoroutineScope,
    callback: AssetListCallback,
) {
    (context as FragmentActivity).showLoader(isFullScreen = isFullScreen)
    val (locale, translation) = context.resolveLocaleWithFallbacks(
        userLocale = params.locale,
        fallback = { fallbackLocale -> fetchTranslations(fallbackLocale, params) },
    )
    // A null result ends the call here after the loader is dismissed, so no router, full-screen
    // view or bottom sheet is set up.
    val fetchedCreditParams = fetchCreditCardConfigParams(params.token, params.serviceId, params.merchantId)
    if (fetchedCreditParams == null) {
        (context as FragmentActivity).dismissLoader(isFullScreen = isFullScreen)
        return
    }
    val requireConsent = fetchedCreditParams.requireConsent
    if (navigationCallback != null) {
        val router = AssetListRouter(
            coroutineScope,
            params.toAssetListPrivateParams(
                isFullScreen,
                true,
                translation,
                requireConsent,
                locale,
            ),
            context,
            callback,
            threedsFlowHooks,
        )
        // Launching instead of calling directly means this function does not wait for the router,
        // so the loader below may be dismissed before openAssetList finishes.
        coroutineScope.launch {
            router.openAssetList(navigationCallback)
        }
        // Kept on the controller so the router stays reachable after this call returns.
        this.router = router
    } else if (isFullScreen) {
        showFullScreen(
            context as FragmentActivity,
            params.toAssetListPrivateParams(
                isFullScreen = true,
                translationModel = translation,
                requireConsent = requireConsent,
                locale = locale,
            ),
        )
    } else {
        showBottomSheet(
            context as FragmentActivity,
            params.toAssetListPrivateParams(
                translationModel = translation,
                requireConsent = requireConsent,
                locale = locale,
            ),
            callback,
        )
    }
    // The loader stays up for 100 ms after the view is requested and is then dismissed with the
    // same isFullScreen flag it was shown with.
    delay(100)
    (context as FragmentActivity).dismissLoader(isFullScreen = isFullScreen)
}
