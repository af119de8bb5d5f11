/*
 * Starts a unified transaction flow on a FragmentActivity, either as a router driven by a host
 * navigation callback or on its own as a full-screen activity or a bottom sheet. The public show
 * marks the active reporting flow, creates the translation repository once, and then runs a
 * coroutine. That coroutine shows a loader, resolves a locale with its translations, builds
 * private params and picks the presentation. When a router is built, its navigation states are
 * collected in a child coroutine and forwarded to the navigation callback. navActionTriggered and
 * close reach only that router.
 */
package com.drasazo.android.controllers.unifiedtransaction.router

import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Parcelable
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.drasazo.android.controllers.shared.conductor.Controller
import com.drasazo.android.controllers.shared.conductor.NavigationCallback
import com.drasazo.android.controllers.shared.conductor.toNavigationState
import com.drasazo.android.controllers.unifiedtransaction.UnifiedTransactionParams
import com.drasazo.android.controllers.unifiedtransaction.UnifiedTransactionPrivateParams
import com.drasazo.android.controllers.unifiedtransaction.full.UnifiedTransactionActivity
import com.drasazo.android.controllers.unifiedtransaction.modal.bottomsheet.UnifiedTransactionBottomSheet
import com.drasazo.android.controllers.unifiedtransaction.toUnifiedTransactionPrivateParams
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

/**
 * Controller for handling unified transaction operations.
 * This class implements the Controller interface to manage the lifecycle of a unified transaction flow.
 * It handles the initialization, navigation, and cleanup of the unified transaction router and its associated UI components.
 *
 * @property router The router instance managing navigation for the unified transaction flow
 * @property translationRepository Repository for handling translations in the transaction flow
 */
internal class UnifiedTransactionController : Controller<UnifiedTransactionParams, UnifiedTransactionCallback> {

    private val reportingHeaderRepository: ReportingHeaderRepository = ReportingHeaderRepositoryImpl

    /**
     * Assigned only on paths that receive a navigation callback; the full-screen and bottom-sheet
     * paths leave it unchanged.
     */
    var router: UnifiedTransactionRouter? = null

    /**
     * Created on the first show and kept for later calls, so the base URI of the first call's
     * params decides which repository is used.
     */
    internal var translationRepository: TranslationRepository? = null

    /**
     * Remembers the last registered callbacks so showFull can unregister them before registering
     * new ones, keeping at most one set attached per controller.
     */
    private var activityLifecycleCallbacks: Application.ActivityLifecycleCallbacks? = null

    companion object {
        /**
         * Constant registry key, so every showFull call registers its result launcher under the
         * same name.
         */
        private const val UNIFIED_TRANSACTION_ACTIVITY_RESULT_KEY =
            "unifiedTransactionActivityResultKey"
    }

    override fun show(
        context: Context,
        coroutineScope: CoroutineScope,
        params: UnifiedTransactionParams,
        callback: UnifiedTransactionCallback,
        navigationCallback: NavigationCallback?,
        isFullScreen: Boolean,
    ) {
        // Fails before any repository or coroutine work, since showFull needs
        // activityResultRegistry and showBottomSheet needs supportFragmentManager.
        if (context !is FragmentActivity) {
            throw IllegalArgumentException("Context must be FragmentActivity for using SDK")
        }

        reportingHeaderRepository.setActiveSdkFlow("unifiedTransaction")

        // Later calls reuse the existing repository even if their params carry a different base
        // URI.
        if (translationRepository == null) {
            translationRepository = RepositoryFactory(params.baseUri.uri)
                .getTranslationRepository(context)
        }

        coroutineScope.launch {
            context.showLoader(isFullScreen)

            // The lambda fetches translations for each locale it is given and turns any
            // non-success response, or a missing repository, into null for that locale.
            val (resolvedLocale, translations) = context.resolveLocaleWithFallbacks(null) { locale ->
                when (val result = translationRepository?.getTranslations(
                    token = params.token,
                    serviceId = params.serviceId,
                    merchantId = params.merchantId,
                    locale = locale
                )) {
                    is Response.Success -> result.payload
                    else -> null
                }
            }

            // With a navigation callback the host drives the flow through the router, and no
            // activity or sheet is shown here.
            if (navigationCallback != null) {
                val router = UnifiedTransactionRouter(
                    params = params.toUnifiedTransactionPrivateParams(
                        translations,
                        resolvedLocale
                    ),
                    unifiedTransactionCallback = callback,
                    context = context,
                    coroutineScope = coroutineScope
                )
                // collect suspends until the flow ends, so it runs in its own coroutine and the
                // outer one can still reach the loader dismissal below.
                coroutineScope.launch {
                    router.navigationState.collect {
                        navigationCallback.changeState(toNavigationState(it))
                    }
                }
                // The qualified this is needed because the local val router shadows the property.
                this@UnifiedTransactionController.router = router
            } else {
                // Without a navigation callback, isFullScreen picks between the activity and the
                // bottom sheet, and it also picks which loader is shown and dismissed.
                if (isFullScreen) {
                    showFull(
                        context = context,
                        params = params.toUnifiedTransactionPrivateParams(
                            translations,
                            resolvedLocale
                        ),
                        callback = callback
                    )
                } else {
                    showBottomSheet(
                        context = context,
                        params = params.toUnifiedTransactionPrivateParams(
                            translations,
                            resolvedLocale
                        ),
                        callback = callback
                    )
                }
            }
            // The loader stays up for 100 ms after the router or UI has been started, and only
            // then is dismissed.
            delay(100)
            context.dismissLoader(isFullScreen)
        }
    }

    /**
     * Internal method to show the transaction with private parameters for navigation control.
     * Initializes the router with the provided parameters and starts collecting navigation states.
     *
     * @param context Android context needed for operations
     * @param coroutineScope The coroutine scope for managing asynchronous operations
     * @param params Private transaction parameters
     * @param callback Callback to handle transaction events
     * @param navigationCallback Callback to handle navigation state changes
     */
    internal fun show(
        context: Context,
        coroutineScope: CoroutineScope,
        params: UnifiedTransactionPrivateParams,
        callback: UnifiedTransactionCallback,
        navigationCallback: NavigationCallback
    ) {
        // Unlike the public show, this skips the loader and locale resolution, because the private
        // params already carry their translations.
        coroutineScope.launch {
            val router = UnifiedTransactionRouter(
                params = params,
                unifiedTransactionCallback = callback,
                context = context,
                coroutineScope = coroutineScope
            )
            // Collection runs in a child coroutine, so the router is stored right after it is
            // built.
            coroutineScope.launch {
                router.navigationState.collect {
                    navigationCallback.changeState(toNavigationState(it))
                }
            }
            this@UnifiedTransactionController.router = router
        }
    }

    fun showFull(
        context: FragmentActivity,
        params: UnifiedTransactionPrivateParams,
        callback: UnifiedTransactionCallback
    ) {
        // Unregistering first means repeated showFull calls do not leave earlier callbacks
        // attached to the application.
        activityLifecycleCallbacks?.apply {
            context.application.unregisterActivityLifecycleCallbacks(this)
        }

        // Only result code 1160 is handled, and other codes are ignored. The keys are checked in
        // the order success, error, cancel, so if extras hold both RETURN_SUCCESS and
        // RETURN_CANCEL, only onSuccess runs. Missing extras, or none of the three keys, call
        // nothing.
        val activityResultCallback = ActivityResultCallback<ActivityResult> { result ->
            if (result.resultCode == 1160) {
                val data = result.data
                val bundle = data?.extras
                bundle?.keySet()?.let {
                    if (it.contains("RETURN_SUCCESS")) {
                        callback.onSuccess()
                    } else if (it.contains("RETURN_MPAY_ERROR")) {
                        // API 33 and above use the typed getter. Older versions use the untyped
                        // one with a safe cast, so a wrong type gives null. In either case a null
                        // value goes through orDefault before it reaches onError.
                        val error = if (Build.VERSION.SDK_INT >= 33) {
                            data?.getParcelableExtra("RETURN_MPAY_ERROR", MpayError::class.java)
                        } else {
                            @Suppress("DEPRECATION")
                            data?.getParcelableExtra<Parcelable>("RETURN_MPAY_ERROR") as? MpayError
                        }
                        callback.onError(
                            error = error.orDefault()
                        )
                    } else if (it.contains("RETURN_CANCEL")) {
                        callback.onCancel()
                    }
                }
            }
        }

        // Built around the same result callback, then registered on the application and stored so
        // the next showFull can remove it.
        val lifecycleCallbacks = getActivityLifecycleCallbacks(
            context = context,
            activityResultCallback = activityResultCallback
        )
        context.application.registerActivityLifecycleCallbacks(lifecycleCallbacks)
        activityLifecycleCallbacks = lifecycleCallbacks

        // The launcher returned by register is used at once to start UnifiedTransactionActivity
        // with the private params.
        context.activityResultRegistry.register(
            /* key = */ UNIFIED_TRANSACTION_ACTIVITY_RESULT_KEY,
            /* contract = */ ActivityResultContracts.StartActivityForResult(),
            /* callback = */ activityResultCallback
        ).apply {
            launch(
                UnifiedTransactionActivity.getStartIntent(
                    /* activity = */ context,
                    /* params = */ params
                )
            )
        }
    }

    fun showBottomSheet(
        context: FragmentActivity,
        params: UnifiedTransactionPrivateParams,
        callback: UnifiedTransactionCallback
    ) {
        // The new sheet is built before the tag check and is dropped unused if a visible sheet
        // already exists.
        val bottomSheet = UnifiedTransactionBottomSheet.getInstance(params, callback)
        val fragmentManager = context.supportFragmentManager
        val existingSheet = fragmentManager
            .findFragmentByTag("transaction handler bottom sheet") as? DialogFragment
        // A second call while a sheet is showing does nothing, so that call's params and callback
        // are never used.
        if (existingSheet != null && existingSheet.isVisible) {
            return // bottom sheet of this type already exists and is visible
        }

        // remove a stale, no longer visible sheet before showing the new one
        if (existingSheet != null) {
            // commitNowAllowingStateLoss removes the stale sheet at once, so show below does not
            // meet two fragments with the same tag. It also lets the removal run after the
            // activity's state has been saved.
            fragmentManager.beginTransaction()
                .remove(existingSheet)
                .commitNowAllowingStateLoss()
        }
        bottomSheet.show(fragmentManager, "transaction handler bottom sheet")
    }

    /**
     * Does nothing when no router has been assigned, for example after only full-screen or
     * bottom-sheet use.
     */
    override fun navActionTriggered() {
        router?.navActionTriggered()
    }

    /**
     * Like navActionTriggered, this reaches only the router, so a full-screen activity or bottom
     * sheet is not closed here.
     */
    override fun close() {
        router?.close()
    }
}
