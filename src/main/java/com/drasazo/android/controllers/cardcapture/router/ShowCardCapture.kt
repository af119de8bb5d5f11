/*
 * Shows a loader, obtains a token from the controller and resolves a locale plus translations with
 * it. It then either hands a new CardCaptureRouter to the host's navigation callback or presents
 * the capture screen itself, full screen or as a bottom sheet. The loader is dismissed 100 ms
 * later.
 */
package com.drasazo.android.controllers.cardcapture.router

import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.drasazo.android.controllers.cardcapture.CardCaptureParams
import com.drasazo.android.controllers.cardcapture.toCardCapturePrivateParams
import com.drasazo.android.controllers.shared.conductor.NavigationCallback
import com.drasazo.android.utils.dismissLoader
import com.drasazo.android.utils.resolveLocaleWithFallbacks
import com.drasazo.android.utils.showLoader
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal suspend inline fun showCardCapture(
    context: Context,
    isFullScreen: Boolean,
    controller: CardCaptureController,
    params: CardCaptureParams,
    navigationCallback: NavigationCallback?,
    scope: CoroutineScope,
    callback: CardCaptureCallback
) {
    // This cast throws ClassCastException for any context that is not a FragmentActivity.
    val activity = context as FragmentActivity
    showLoader(activity, isFullScreen)
    val tokenData = controller.getGppToken(params.token, params)
    // A null token result does not abort; translation fetching still runs.
    val token = tokenData?.value ?: ""
    // The lambda receives whatever locale resolveLocaleWithFallbacks passes to it.
    val (locale, translations) = resolveLocaleWithFallbacks(context, params.locale) {
        controller.fetchTranslation(token, params, it)
    }

    // With a navigation callback, nothing is shown here; the router is stored on the controller
    // instead.
    if (navigationCallback != null) {
        CardCaptureRouter(
            scope,
            params.toCardCapturePrivateParams(
                translations,
                locale
            ),
            context,
            callback,
            controller.threedsFlowHooks,
            null
        ).also {
            // Collection lives as long as the given scope.
            scope.launch { it.collectNavigationState(navigationCallback) }
            controller.router = it
        }
    } else {
        if (isFullScreen) {
            controller.showFull(
                context as FragmentActivity,
                params.toCardCapturePrivateParams(
                    translations,
                    locale
                )
            )
        } else {
            controller.showBottomSheet(
                context as FragmentActivity,
                params.toCardCapturePrivateParams(
                    translations,
                    locale
                ),
                callback
            )
        }
    }
    // Runs on every branch.
    delay(100L)
    dismissLoader(activity, isFullScreen)
}
