/*
 * Runs a 3DS challenge for a host FragmentActivity and passes its outcome to a ThreedsCallback.
 * show keeps a loader visible while it resolves a locale through translation lookups. It then
 * takes one of three paths: it builds a ThreedsRouter whose navigation states go to a
 * NavigationCallback, it starts a full-screen challenge activity, or it shows a bottom sheet. The
 * full-screen result comes back through activityResultCallback, which maps the result intent's
 * extras onto onSuccess, onFailure or onCancel. navActionTriggered and close act only on the
 * router, so they do nothing on the activity and bottom-sheet paths.
 */
package com.drasazo.android.controllers.threeds.router

import android.app.Application
import android.content.Context
import android.os.Build
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.drasazo.android.controllers.shared.conductor.Controller
import com.drasazo.android.controllers.shared.conductor.NavigationCallback
import com.drasazo.android.controllers.shared.conductor.toNavigationState
import com.drasazo.android.controllers.threeds.ThreedsParams
import com.drasazo.android.controllers.threeds.ThreedsPrivateParams
import com.drasazo.android.controllers.threeds.toThreedsPrivateParams
import com.drasazo.android.controllers.threeds.full.ThreedsChallengeActivity
import com.drasazo.android.controllers.threeds.modal.ThreedsChallengeBottomSheet
import com.drasazo.android.controllers.threeds.utils.ThreedsHooksInjector
import com.drasazo.android.data.model.MpayError
import com.drasazo.android.data.model.Response
import com.drasazo.android.data.model.TransactionQueryParam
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

internal class ThreedsController : ThreedsHooksInjector(), Controller<ThreedsParams, ThreedsCallback> {

    /**
     * Set only on the navigation-callback paths and replaced on each such call, so it holds the
     * most recently built router and stays null otherwise.
     */
    internal var router: ThreedsRouter? = null
    /**
     * Kept so that the next full-screen launch unregisters the previous callbacks before
     * registering new ones, instead of piling them up on the Application.
     */
    private var activityLifecycleCallbacks: Application.ActivityLifecycleCallbacks? = null
    /**
     * Only result code 1153 is handled. Any other code, a null intent, or extras without one of
     * the three keys produce no callback at all. The keys are checked in order, so an intent
     * carrying both RETURN_SUCCESS and RETURN_THROWABLE reports success.
     */
    private val activityResultCallback = ActivityResultCallback<ActivityResult> { result ->
        when (result.resultCode) {
            // Result code returned by the full screen challenge
            1153 -> {
                result.data?.let { resultData ->
                    when {
                        resultData.extras?.containsKey("RETURN_SUCCESS") == true -> {
                            threedsCallback?.onSuccess(
                                transactionQueryParam = if (Build.VERSION.SDK_INT >= 33) {
                                    resultData.getParcelableExtra(
                                        "RETURN_SUCCESS",
                                        TransactionQueryParam::class.java,
                                    )
                                } else {
                                    resultData.getParcelableExtra("RETURN_SUCCESS") as? TransactionQueryParam
                                },
                            )
                        }

                        resultData.extras?.containsKey("RETURN_THROWABLE") == true -> {
                            // The transaction is read from the RETURN_SUCCESS key here as well, so
                            // it is non-null only when the failure intent also carries that key.
                            threedsCallback?.onFailure(
                                transactionQueryParam = if (Build.VERSION.SDK_INT >= 33) {
                                    resultData.getParcelableExtra(
                                        "RETURN_SUCCESS",
                                        TransactionQueryParam::class.java,
                                    )
                                } else {
                                    resultData.getParcelableExtra("RETURN_SUCCESS") as? TransactionQueryParam
                                },
                                error = (if (Build.VERSION.SDK_INT >= 33) {
                                    resultData.getParcelableExtra(
                                        "RETURN_THROWABLE",
                                        MpayError::class.java,
                                    )
                                } else {
                                    resultData.getParcelableExtra("RETURN_THROWABLE") as? MpayError
                                }).orDefault(),
                            )
                        }

                        resultData.extras?.containsKey("RETURN_CANCEL") == true -> {
                            threedsCallback?.onCancel()
                        }
                    }
                }
            }
        }
    }
    /**
     * Overwritten on every show and read only when a result arrives, so a pending full-screen
     * result goes to the most recently supplied callback.
     */
    private var threedsCallback: ThreedsCallback? = null
    private var reportingHeaderRepository: ReportingHeaderRepository = ReportingHeaderRepositoryImpl
    /**
     * Created once on the first show and then reused, so the baseUri of later params does not
     * change which repository serves translations.
     */
    private var translationRepository: TranslationRepository? = null

    override fun show(
        context: Context,
        coroutineScope: CoroutineScope,
        params: ThreedsParams,
        callback: ThreedsCallback,
        navigationCallback: NavigationCallback?,
        isFullScreen: Boolean,
    ) {
        // Throws IllegalArgumentException before any state changes. Past this line, context is
        // smart-cast, which gives access to supportFragmentManager, application and
        // activityResultRegistry below.
        require(context is FragmentActivity) { "Context must be FragmentActivity for using SDK" }
        reportingHeaderRepository.setActiveSdkFlow("3DS")
        threedsCallback = callback
        if (translationRepository == null) {
            translationRepository = RepositoryFactory(
                baseUri = params.baseUri.uri,
            ).getTranslationRepository(context)
        }

        // Everything runs in one coroutine, so the loader appears before the translation lookup
        // and is dismissed only after the chosen UI has been requested.
        coroutineScope.launch {
            showLoader(context, isFullScreen = isFullScreen)
            // The lambda yields a payload only for a Response.Success and null otherwise,
            // including when the repository is null. The returned pair supplies the locale (first)
            // and the translations (second) used below.
            val selectedLocale = resolveLocaleWithFallbacks(
                context = context,
                preferredLocale = params.locale,
            ) { locale ->
                (translationRepository?.getTranslations(
                    token = params.token,
                    serviceId = params.serviceId,
                    merchantId = params.merchantId,
                    locale = locale,
                ) as? Response.Success)?.payload
            }
            if (navigationCallback != null) {
                // The router receives params with the resolved locale swapped in, but not the
                // fetched translations.
                val threedsRouter = ThreedsRouter(
                    coroutineScope = coroutineScope,
                    params = params.copy(locale = selectedLocale.first),
                    callback = callback,
                    threedsHooks = getThreedsFlowHooks(),
                    paymentWidgetInstallationID = null,
                )
                // Collection runs in its own child coroutine because collect suspends while the
                // flow is active, which would otherwise block the delay and loader dismissal
                // below.
                coroutineScope.launch {
                    threedsRouter.navigationState.collect {
                        navigationCallback.changeState(it.toNavigationState())
                    }
                }
                router = threedsRouter
            } else {
                if (isFullScreen) {
                    showFullScreen(
                        context = context,
                        params = params.toThreedsPrivateParams(
                            translations = selectedLocale.second,
                            resolvedLocale = selectedLocale.first,
                        ),
                    )
                } else {
                    showBottomSheet(
                        context = context,
                        params = params.toThreedsPrivateParams(
                            translations = selectedLocale.second,
                            resolvedLocale = selectedLocale.first,
                        ),
                        callback = callback,
                    )
                }
            }
            // The loader stays up 100 ms after the challenge UI is requested, then is removed on
            // every path.
            delay(100L)
            dismissLoader(context, isFullScreen = isFullScreen)
        }
    }

    /**
     * This variant skips the FragmentActivity check, loader and locale resolution and uses params
     * unchanged. With a null navigationCallback, states are still collected but dropped.
     */
    internal fun show(
        coroutineScope: CoroutineScope,
        params: ThreedsParams,
        callback: ThreedsCallback,
        navigationCallback: NavigationCallback?,
    ) {
        coroutineScope.launch {
            val threedsRouter = ThreedsRouter(
                coroutineScope = coroutineScope,
                params = params,
                callback = callback,
                threedsHooks = getThreedsFlowHooks(),
                paymentWidgetInstallationID = null,
            )
            coroutineScope.launch {
                threedsRouter.navigationState.collect {
                    navigationCallback?.changeState(it.toNavigationState())
                }
            }
            router = threedsRouter
        }
    }

    private fun showFullScreen(context: FragmentActivity, params: ThreedsPrivateParams) {
        activityLifecycleCallbacks?.also { context.application.unregisterActivityLifecycleCallbacks(it) }
        // The host's concrete class and this controller go to the lifecycle callbacks, which are
        // registered on the Application so they observe every activity in the process.
        val activityClass = context::class.java
        getActivityLifecycleCallbacks(activityClass, controller = this)
            .also { context.application.registerActivityLifecycleCallbacks(it) }
            .also { activityLifecycleCallbacks = it }

        // The key-based register overload takes no LifecycleOwner, so it can be called from this
        // coroutine after the host activity has already started.
        context
            .activityResultRegistry
            .register(
                THREEDS_CHALLENGE_ACTIVITY_KEY,
                ActivityResultContracts.StartActivityForResult(),
                callback = activityResultCallback,
            )
            .launch(
                input = ThreedsChallengeActivity.getStartIntent(context, params),
            )
    }

    private fun showBottomSheet(
        context: FragmentActivity,
        params: ThreedsPrivateParams,
        callback: ThreedsCallback,
    ) {
        // The new sheet is built before the existing-fragment check, so it is discarded unused
        // when a visible sheet is found.
        val threedsBottomSheetInstance = ThreedsChallengeBottomSheet.getInstance(
            params = params,
            callback = callback,
        )

        val fragmentManager: FragmentManager = context.supportFragmentManager
        val existingThreedsBottomSheetFragment =
            fragmentManager.findFragmentByTag("threeds challenge bottom sheet") as? DialogFragment

        // A sheet that is already visible wins: the call returns without showing anything new, and
        // the new params and callback are ignored.
        if (existingThreedsBottomSheetFragment?.isVisible == true) return

        // A leftover, non-visible sheet under the same tag is removed synchronously, so the tag is
        // free before show. Allowing state loss keeps this from throwing after the host's state
        // has been saved.
        if (existingThreedsBottomSheetFragment != null) {
            fragmentManager
                .beginTransaction()
                .remove(existingThreedsBottomSheetFragment)
                .commitNowAllowingStateLoss()
        }

        threedsBottomSheetInstance.show(fragmentManager, "threeds challenge bottom sheet")
    }

    /**
     * Forwarded only to the router, so this is a no-op on the activity and bottom-sheet paths.
     */
    override fun navActionTriggered() {
        router?.navActionTriggered()
    }

    override fun close() {
        router?.close()
    }

    companion object {
        /**
         * Registry key for the full-screen launcher. Every launch registers under this same fixed
         * key.
         */
        private const val THREEDS_CHALLENGE_ACTIVITY_KEY = "THREEDS_CHALLENGE_ACTIVITY_KEY"
    }
}
