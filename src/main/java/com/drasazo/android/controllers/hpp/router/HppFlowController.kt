/*
 * Starts a hosted payment page flow on a FragmentActivity in one of three ways: as an
 * HppFlowRouter whose navigation state is forwarded to a NavigationCallback, as a full-screen
 * activity started for a result, or as a bottom sheet. The public show marks the active SDK flow
 * and stores the callback. It creates the translation repository once, then in a coroutine shows a
 * loader, resolves the locale and translations, and picks one of the three paths. Full-screen
 * results return through activityResultCallback to the stored callback. navActionTriggered and
 * close act only on the router, so they do nothing on the other two paths.
 */
package com.drasazo.android.controllers.hpp.router

import android.app.Application
import android.content.Context
import android.os.Build
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.VisibleForTesting
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.drasazo.android.controllers.hpp.HppFlowParams
import com.drasazo.android.controllers.hpp.HppFlowPrivateParams
import com.drasazo.android.controllers.hpp.full.HppChallengeActivity
import com.drasazo.android.controllers.hpp.modal.HppChallengeBottomSheet
import com.drasazo.android.controllers.hpp.toHppFlowPrivateParams
import com.drasazo.android.controllers.shared.conductor.Controller
import com.drasazo.android.controllers.shared.conductor.NavigationCallback
import com.drasazo.android.controllers.shared.conductor.toNavigationState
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

class HppFlowController : ThreedsHooksInjector(), Controller<HppFlowParams, HppFlowCallback> {

    /**
     * Replaced on every show call and read later by activityResultCallback, so a full-screen
     * result reaches whichever callback was set last.
     */
    private var callback: HppFlowCallback? = null

    /**
     * Kept so the next showFullScreen can unregister it before registering a new one, which leaves
     * at most one set from this controller registered with the application.
     */
    private var activityLifecycleCallbacks: Application.ActivityLifecycleCallbacks? = null

    /**
     * Assigned only on the navigation-callback path; it stays null on the full-screen and
     * bottom-sheet paths.
     */
    @VisibleForTesting
    internal var router: HppFlowRouter? = null

    private var reportingHeaderRepository: ReportingHeaderRepository = ReportingHeaderRepositoryImpl

    /**
     * Built on the first show from that call's baseUri and reused by later calls, even ones with a
     * different baseUri; tests can preset it.
     */
    @VisibleForTesting
    internal var translationRepository: TranslationRepository? = null

    override fun show(
        context: Context,
        coroutineScope: CoroutineScope,
        params: HppFlowParams,
        callback: HppFlowCallback,
        navigationCallback: NavigationCallback?,
        isFullScreen: Boolean,
    ) {
        // Checked before any state is touched, so a wrong context leaves the callback and
        // repositories unchanged.
        if (context !is FragmentActivity) throw IllegalArgumentException("Context must be FragmentActivity for using SDK")

        reportingHeaderRepository.setActiveSdkFlow("hppFlow")
        this.callback = callback
        if (translationRepository == null) {
            translationRepository = RepositoryFactory(params.baseUri.uri).getTranslationRepository(context)
        }
        coroutineScope.launch {
            context.showLoader(isFullScreen)
            // The lambda returns translations only for a Response.Success; any other response, or
            // a null repository, yields null for that locale, and resolveLocaleWithFallbacks
            // decides what follows.
            val (locale, translations) = context.resolveLocaleWithFallbacks(params.locale) { fallbackLocale ->
                translationRepository?.getTranslations(
                    params.token,
                    params.serviceId,
                    params.merchantId,
                    fallbackLocale,
                )?.let { (it as? Response.Success)?.payload }
            }

            if (navigationCallback != null) {
                val hppFlowRouter = HppFlowRouter(coroutineScope, params.toHppFlowPrivateParams(translations, locale), callback, null)
                // Collection runs in its own coroutine, so the outer one can go on to set the
                // router and dismiss the loader instead of waiting on the flow.
                coroutineScope.launch {
                    hppFlowRouter.navigationState.collect {
                        navigationCallback.changeState(it.toNavigationState())
                    }
                }
                // Set only after translations resolve, so navActionTriggered or close called
                // before then does nothing.
                router = hppFlowRouter
            } else {
                if (isFullScreen) {
                    showFullScreen(context, params.toHppFlowPrivateParams(translations, locale))
                } else {
                    showBottomSheet(context, params.toHppFlowPrivateParams(translations, locale), callback)
                }
            }
            // Keeps the loader up for 100 ms after the screen is started or the router is set,
            // before it is dismissed.
            delay(100L)
            context.dismissLoader(isFullScreen)
        }
    }

    /**
     * Test entry that skips the context check, reporting header, translation lookup and loader,
     * taking already built private params.
     */
    @VisibleForTesting
    internal fun show(
        coroutineScope: CoroutineScope,
        params: HppFlowPrivateParams,
        callback: HppFlowCallback,
        navigationCallback: NavigationCallback,
    ) {
        this.callback = callback
        coroutineScope.launch {
            val hppFlowRouter = HppFlowRouter(coroutineScope, params, callback, null)
            coroutineScope.launch {
                hppFlowRouter.navigationState.collect {
                    navigationCallback.changeState(it.toNavigationState())
                }
            }
            router = hppFlowRouter
        }
    }

    @VisibleForTesting
    internal fun showFullScreen(context: FragmentActivity, params: HppFlowPrivateParams) {
        context.javaClass.also {
            activityLifecycleCallbacks?.also { context.application.unregisterActivityLifecycleCallbacks(it) }
            // The callbacks are built for the host activity's class and this controller.
            val lifecycleCallbacks = getActivityLifecycleCallbacks(it, this@HppFlowController)
            context.application.registerActivityLifecycleCallbacks(lifecycleCallbacks)
            activityLifecycleCallbacks = lifecycleCallbacks
        }

        // Registered under one fixed key on each call; the registration's callback reports through
        // this.callback rather than the callback passed to show.
        context.activityResultRegistry.register(
            HPP_FLOW_ACTIVITY_KEY,
            ActivityResultContracts.StartActivityForResult(),
            activityResultCallback,
        ).launch(HppChallengeActivity.getStartIntent(context, params))
    }

    @VisibleForTesting
    internal fun showBottomSheet(context: FragmentActivity, params: HppFlowPrivateParams, callback: HppFlowCallback) {
        // A new sheet is built on every call, even when the check below decides not to show it.
        val fragment: DialogFragment = HppChallengeBottomSheet.getInstance(params, callback)
        val fm = context.supportFragmentManager
        val previousFragment = fm.findFragmentByTag("hpp flow bottom sheet") as? DialogFragment
        // A visible sheet under the tag is left in place and this call shows nothing. Only a
        // missing or hidden one leads to a new sheet.
        if (previousFragment == null || !previousFragment.isVisible) {
            // A leftover hidden sheet is removed synchronously, so only one fragment holds the tag
            // once the new one is shown.
            previousFragment?.let { fm.beginTransaction().remove(it).commitNowAllowingStateLoss() }
            fragment.show(fm, "hpp flow bottom sheet")
        }
    }

    /**
     * Only result code 1154 is handled; any other code, including a plain back press that yields
     * RESULT_CANCELED, never reaches the callback. The extras are checked in a fixed order, so an
     * error extra wins over the success extra that a failure also carries, and both over a cancel
     * extra.
     */
    @VisibleForTesting
    internal val activityResultCallback = ActivityResultCallback<ActivityResult> { activityResult ->
        if (activityResult.resultCode == 1154) {
            // With no intent or no extras, no callback method runs.
            activityResult.data?.extras?.keySet()?.also { key ->
                if (key.contains("RETURN_SUCCESS") && !key.contains("RETURN_MPAY_ERROR")) {
                    // The transaction passed here can be null when the extra is missing or holds
                    // another type.
                    callback?.onSuccess(
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            activityResult.data?.getParcelableExtra("RETURN_SUCCESS", TransactionQueryParam::class.java)
                        } else {
                            @Suppress("DEPRECATION")
                            activityResult.data?.getParcelableExtra("RETURN_SUCCESS") as? TransactionQueryParam
                        },
                    )
                } else if (key.contains("RETURN_MPAY_ERROR")) {
                    (
                        (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            // A failure carries its transaction under the success key, next to
                            // the error extra.
                            activityResult.data?.getParcelableExtra("RETURN_SUCCESS", TransactionQueryParam::class.java)
                        } else {
                            @Suppress("DEPRECATION")
                            activityResult.data?.getParcelableExtra("RETURN_SUCCESS") as? TransactionQueryParam
                        }) to
                            (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                // The error goes through orDefault, so a missing or mistyped error
                                // extra is replaced before onFailure runs, while the transaction
                                // may still be null.
                                activityResult.data?.getParcelableExtra("RETURN_MPAY_ERROR", MpayError::class.java)
                            } else {
                                @Suppress("DEPRECATION")
                                activityResult.data?.getParcelableExtra("RETURN_MPAY_ERROR") as? MpayError
                            }).orDefault()
                        ).also { (param, error) ->
                        callback?.onFailure(param, error)
                    }
                } else if (key.contains("RETURN_CANCEL")) {
                    // Reached only when neither the success nor the error key is present.
                    callback?.onCancel()
                }
            }
        }
    }

    /**
     * Forwards to the router, so without one (full-screen or bottom-sheet path) this does nothing.
     */
    override fun navActionTriggered() {
        router?.navActionTriggered()
    }

    /**
     * Like navActionTriggered, this affects only the router path; a full-screen activity or bottom
     * sheet is not closed here.
     */
    override fun close() {
        router?.close()
    }

    companion object {
        /**
         * Registry key used for the full-screen result, shared by every showFullScreen call.
         */
        private const val HPP_FLOW_ACTIVITY_KEY = "HPP_FLOW_ACTIVITY_KEY"
    }
}
