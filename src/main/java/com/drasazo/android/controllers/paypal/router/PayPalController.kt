/*
 * Starts a PayPal payment flow in one of three forms and relays its outcome to a PayPalCallback: a
 * PayPalRouter whose navigation state is forwarded to a host NavigationCallback, a full-screen
 * PayPalActivity, or a bottom sheet. The public show checks the context, marks the reporting flow,
 * builds a translation repository if needed, and then resolves the locale and translations inside
 * a coroutine before it picks a form. The full-screen form returns its result through the activity
 * result registry, and the extras of that result are mapped to success, error or cancel.
 * navActionTriggered and close only act after a show call with a navigation callback has stored a
 * router.
 */
package com.drasazo.android.controllers.paypal.router

import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Parcelable
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.drasazo.android.controllers.paypal.PayPalParams
import com.drasazo.android.controllers.paypal.PayPalPrivateParams
import com.drasazo.android.controllers.paypal.full.PayPalActivity
import com.drasazo.android.controllers.paypal.modal.PayPalBottomSheet
import com.drasazo.android.controllers.paypal.toPayPalPrivateParams
import com.drasazo.android.controllers.shared.conductor.Controller
import com.drasazo.android.controllers.shared.conductor.NavigationCallback
import com.drasazo.android.controllers.shared.conductor.toNavigationState
import com.drasazo.android.data.model.MpayError
import com.drasazo.android.data.model.Response
import com.drasazo.android.data.model.orDefault
import com.drasazo.android.data.repository.ReportingHeaderRepository
import com.drasazo.android.data.repository.RepositoryFactory
import com.drasazo.android.data.repository.TranslationRepository
import com.drasazo.android.data.repository.impl.ReportingHeaderRepositoryImpl
import com.drasazo.android.utils.dismissLoader
import com.drasazo.android.utils.resolveLocaleWithFallbacks
import com.drasazo.android.utils.showLoader
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class PayPalController : Controller<PayPalParams, PayPalCallback> {

    /**
     * Both show overloads set this. activityResultCallback reads it, so a result that arrives
     * before any show call produces no callback.
     */
    private var payPalCallback: PayPalCallback? = null
    /**
     * This is assigned only inside a launched coroutine, so it stays null until that coroutine
     * runs. Until then, navActionTriggered and close do nothing.
     */
    internal var router: PayPalRouter? = null
    /**
     * Holds the registration made by the last showFull call, so the next call can unregister it
     * first. This keeps at most one registration from this controller on the application.
     */
    private var activityLifecycleCallbacks: Application.ActivityLifecycleCallbacks? = null
    /**
     * When this is already set, show reuses it instead of building a repository from
     * params.baseUri.
     */
    internal var translationRepository: TranslationRepository? = null

    private val reportingHeaderRepository: ReportingHeaderRepository =
        ReportingHeaderRepositoryImpl

    /**
     * Only result code 1152 is handled. Any other code, missing data or missing extras produce no
     * callback. The keys are checked in order, so success wins over error and error wins over
     * cancel. If none of the keys is present, nothing is called.
     */
    val activityResultCallback = ActivityResultCallback<ActivityResult> {
        if (it.resultCode == 1152) {
            payPalCallback?.let { callback ->
                it.data?.extras?.keySet()?.let { keys ->
                    when {
                        keys.contains("RETURN_SUCCESS") -> {
                            callback.onSuccess()
                        }

                        keys.contains("RETURN_MPAY_ERROR") -> {
                            // From API 33 the typed lookup is used. Older versions use the untyped
                            // lookup and a safe cast, so a parcelable of another type becomes null
                            // before orDefault is applied.
                            val error = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                it.data?.getParcelableExtra(
                                    "RETURN_MPAY_ERROR",
                                    MpayError::class.java
                                )
                            } else {
                                @Suppress("DEPRECATION")
                                it.data?.getParcelableExtra<Parcelable>(
                                    "RETURN_MPAY_ERROR"
                                ) as? MpayError
                            }
                            callback.onError(error.orDefault())
                        }

                        keys.contains("RETURN_CANCEL") -> {
                            callback.onCancelled()
                        }
                    }
                }
            }
        }
    }

    override fun show(
        context: Context,
        coroutineScope: CoroutineScope,
        params: PayPalParams,
        callback: PayPalCallback,
        navigationCallback: NavigationCallback?,
        isFullScreen: Boolean
    ) {
        // The check runs before any state is touched, so a wrong context leaves the controller
        // unchanged.
        if (context !is FragmentActivity) {
            throw IllegalArgumentException("Context must be FragmentActivity for using SDK")
        }
        reportingHeaderRepository.setActiveSdkFlow(
            sdkFlow = "payPal"
        )
        this.payPalCallback = callback
        if (translationRepository == null) {
            translationRepository = RepositoryFactory(
                baseUri =
                    params.baseUri.uri
            )
                .getTranslationRepository(context)
        }
        // The loader is shown before the translation lookup and dismissed at the end of this
        // coroutine on every branch.
        coroutineScope.launch {
            context.showLoader(isFullScreen)
            // The lambda returns the payload only for a Response.Success. Any other response, or a
            // null repository, gives null for that locale.
            val (locale, translations) =
                context.resolveLocaleWithFallbacks(null) {
                    (
                            translationRepository?.getTranslations(
                                token = params.token,
                                serviceId = params.serviceId,
                                merchantId = params.merchantId,
                                locale = it
                            ) as? Response.Success
                            )?.payload
                }
            // When a navigation callback is present, the controller shows no UI itself. The host
            // renders the router's states instead.
            if (navigationCallback != null) {
                val router = PayPalRouter(
                    coroutineScope = coroutineScope,
                    paramsData = params.toPayPalPrivateParams(
                        translations = translations,
                        resolvedLocale = locale
                    ),
                    payPalCallback = callback,
                    payPalScreenViewModel = null
                )
                // The collection runs in its own coroutine so that its suspension does not hold up
                // storing the router or dismissing the loader.
                coroutineScope.launch {
                    router.navigationState.collect {
                        navigationCallback.changeState(it.toNavigationState())
                    }
                }
                this@PayPalController.router = router
            } else {
                if (isFullScreen) {
                    showFull(
                        context,
                        params.toPayPalPrivateParams(
                            translations = translations,
                            resolvedLocale = locale
                        )
                    )
                } else {
                    showBottomSheet(
                        context,
                        params.toPayPalPrivateParams(
                            translations = translations,
                            resolvedLocale = locale
                        ),
                        callback
                    )
                }
            }
            // Dismissal waits 100 ms after the chosen form was started.
            delay(100)
            context.dismissLoader(isFullScreen)
        }
    }

    /**
     * Takes params that are already resolved and always uses router mode. Unlike the public show,
     * it does no context check, no reporting, no loader and no translation lookup.
     */
    internal fun show(
        coroutineScope: CoroutineScope,
        params: PayPalPrivateParams,
        callback: PayPalCallback,
        navigationCallback: NavigationCallback
    ) {
        this.payPalCallback = callback
        coroutineScope.launch {
            val router = PayPalRouter(
                coroutineScope = coroutineScope,
                paramsData = params,
                payPalCallback = callback,
                payPalScreenViewModel = null
            )
            coroutineScope.launch {
                router.navigationState.collect {
                    navigationCallback.changeState(it.toNavigationState())
                }
            }
            this@PayPalController.router = router
        }
    }

    override fun navActionTriggered() {
        router?.navActionTriggered()
    }

    override fun close() {
        router?.close()
    }

    /**
     * If a visible dialog already sits under the tag, the method returns without showing a second
     * one. A hidden one is removed first.
     */
    internal fun showBottomSheet(
        context: FragmentActivity,
        params: PayPalPrivateParams,
        callback: PayPalCallback
    ) {
        // The instance is created before the tag check, so it is discarded whenever the early
        // return happens.
        val bottomSheet =
            PayPalBottomSheet.getInstance(
                params,
                callback
            ) as DialogFragment
        context.supportFragmentManager.let { fm ->
            val existingFragment =
                fm.findFragmentByTag("paypal bottom sheet")
            if (existingFragment is DialogFragment) {
                if (existingFragment.isVisible) {
                    return
                }
                // Drop the stale, hidden instance before showing a new one
                fm.beginTransaction().remove(existingFragment).commitNowAllowingStateLoss()
            }
            bottomSheet.show(fm, "paypal bottom sheet")
        }
    }

    /**
     * Replaces any lifecycle callbacks this controller registered earlier, then launches
     * PayPalActivity for a result.
     */
    internal fun showFull(context: FragmentActivity, params: PayPalPrivateParams) {
        val hostClass = context::class.java
        activityLifecycleCallbacks?.let {
            context.application.unregisterActivityLifecycleCallbacks(it)
        }
        val callbacks = getActivityLifecycleCallbacks(hostClass, this)
        context.application.registerActivityLifecycleCallbacks(callbacks)
        activityLifecycleCallbacks = callbacks
        // The registration uses the fixed key on every call, and its result goes to
        // activityResultCallback, which maps it onto payPalCallback.
        context.activityResultRegistry.register(
            PAYPAL_ACTIVITY_RESULT_KEY,
            ActivityResultContracts.StartActivityForResult(),
            activityResultCallback
        ).launch(PayPalActivity.getStartIntent(context, params))
    }

    companion object {
        private const val PAYPAL_ACTIVITY_RESULT_KEY = "payPalActivityResultKey"
    }
}
