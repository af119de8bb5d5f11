/*
 * Shows the asset picker while a loader is displayed. It first resolves a locale and language
 * code, then builds private params from them. With a navigation callback, it creates a router,
 * collects its navigation state in a coroutine on the given scope, and stores the router on the
 * controller. Without one, the controller shows the picker itself, full screen or as a bottom
 * sheet.
 */
package com.drasazo.android.controllers.assetpicker.router

import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.drasazo.android.controllers.assetpicker.AssetPickerParams
import com.drasazo.android.controllers.assetpicker.toAssetPickerPrivateParams
import com.drasazo.android.controllers.shared.conductor.NavigationCallback
import com.drasazo.android.utils.dismissLoader
import com.drasazo.android.utils.resolveLocaleWithFallbacks
import com.drasazo.android.utils.showLoader
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The context must be a FragmentActivity, because the cast throws ClassCastException before the
 * loader is shown.
 */
@Suppress("LongParameterList")
internal suspend fun showAssetPicker(
    context: Context,
    isFullScreen: Boolean,
    params: AssetPickerParams,
    navigationCallback: NavigationCallback?,
    controller: AssetPickerController,
    coroutineScope: CoroutineScope,
    callback: AssetPickerCallBack
) {
    (context as FragmentActivity).showLoader(isFullScreen)

    // Resolve locale and get language code (with fallback logic)
    val (locale, languageCode) = context.resolveLocaleWithFallbacks(params.locale) {
        fetchTranslation(
            controller,
            params,
            it
        )
    }

    val privateParams = params.toAssetPickerPrivateParams(isFullScreen, languageCode, locale)

    if (navigationCallback != null) {
        val router = AssetPickerRouter(
            coroutineScope,
            privateParams,
            context,
            callback,
            controller.threedsFlowHooks,
            null
        )

        // Navigation runs in its own coroutine, so the router is stored on the controller without
        // waiting for navigation to finish. The previous router's collector is cancelled first.
        controller.navigationJob?.cancel()
        controller.navigationJob = coroutineScope.launch {
            collectNavigationState(
                router,
                navigationCallback
            )
        }

        // On each call in this branch, both controller.navigationJob and controller.router are
        // replaced.
        controller.router = router
    } else {
        if (isFullScreen) {
            controller.showFull(context as FragmentActivity, privateParams)
        } else {
            controller.showBottomSheet(
                context as FragmentActivity,
                privateParams,
                callback
            )
        }
    }
    // If the calling coroutine is cancelled during this 100 ms delay, a CancellationException is
    // thrown and dismissLoader is never reached.
    delay(100L)
    (context as FragmentActivity).dismissLoader(isFullScreen)
}
