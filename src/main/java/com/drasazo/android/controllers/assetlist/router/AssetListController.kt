/*
 * Starts the asset list flow and reports its outcome back to an AssetListCallback. The public show
 * checks that the context is a FragmentActivity, builds the repositories on first use, then in a
 * coroutine fetches card configuration and translations, builds private params and an
 * AssetListRouter, and opens either a full-screen activity or a bottom sheet. Results from the
 * full-screen activity arrive through activityResultCallback and become onError or onCancelled
 * calls. navActionTriggered and close forward to the router, which is only set once that coroutine
 * has run, so earlier calls do nothing.
 */
package com.drasazo.android.controllers.assetlist.router

import android.app.Application
import android.content.Context
import android.os.Build
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.drasazo.android.controllers.assetlist.AssetListParams
import com.drasazo.android.controllers.assetlist.AssetListPrivateParams
import com.drasazo.android.controllers.assetlist.toAssetListPrivateParams
import com.drasazo.android.utils.resolveLocaleWithFallbacks
import com.drasazo.android.controllers.assetlist.full.AssetListActivity
import com.drasazo.android.controllers.assetlist.modal.AssetListBottomSheet
import com.drasazo.android.controllers.shared.conductor.Controller
import com.drasazo.android.controllers.shared.conductor.NavigationCallback
import com.drasazo.android.controllers.shared.conductor.toNavigationState
import com.drasazo.android.controllers.threeds.utils.ThreedsHooksInjector
import com.drasazo.android.data.model.CreditCardConfigurationParams
import com.drasazo.android.data.model.MpayError
import com.drasazo.android.data.model.Response
import com.drasazo.android.data.model.orDefault
import com.drasazo.android.data.repository.IntegrationRepository
import com.drasazo.android.data.repository.ReportingHeaderRepository
import com.drasazo.android.data.repository.RepositoryFactory
import com.drasazo.android.data.repository.TranslationRepository
import com.drasazo.android.data.repository.impl.ReportingHeaderRepositoryImpl
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class AssetListController : ThreedsHooksInjector(), Controller<AssetListParams, AssetListCallback> {

    /**
     * Both repositories are built lazily by the first show call and reused, so a later call with a
     * different base URI still uses the ones built for the first.
     */
    private var integrationRepository: IntegrationRepository? = null
    private var translationRepository: TranslationRepository? = null
    private var reportingHeaderRepository: ReportingHeaderRepository = ReportingHeaderRepositoryImpl

    /**
     * Null until a show coroutine assigns it; each show call replaces the previous router.
     */
    internal var router: AssetListRouter? = null

    private var assetListCallback: AssetListCallback? = null
    private var activityLifecycleCallbacks: Application.ActivityLifecycleCallbacks? = null
    /**
     * Only result code 1157 is handled; any other code is ignored. If both extras are present, the
     * error wins and onCancelled is not called.
     */
    private val activityResultCallback: ActivityResultCallback<ActivityResult> =
        ActivityResultCallback { result ->
            if (result.resultCode == 1157) {
                val intent = result.data
                if (intent != null && intent.extras != null && intent.extras!!.keySet() != null) {
                    if (intent.extras!!.keySet().contains("RETURN_MPAY_ERROR")) {
                        val error: MpayError =
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                intent.getParcelableExtra(
                                    "RETURN_MPAY_ERROR",
                                    MpayError::class.java
                                )
                            } else {
                                @Suppress("DEPRECATION")
                                intent.getParcelableExtra("RETURN_MPAY_ERROR") as? MpayError
                            }.orDefault()
                        assetListCallback?.onError(error)
                    } else {
                        if (intent.extras!!.keySet().contains("RETURN_CANCEL")) {
                            assetListCallback?.onCancelled()
                        }
                    }
                }
            }
        }

    override fun show(
        context: Context,
        coroutineScope: CoroutineScope,
        params: AssetListParams,
        callback: AssetListCallback,
        navigationCallback: NavigationCallback?,
        isFullScreen: Boolean,
    ) {
        // Fails at once, before the reporting flow or callback is set.
        if (context !is FragmentActivity) {
            throw IllegalArgumentException("Context must be FragmentActivity for using SDK")
        }

        // Set on every public show call, before any network work starts.
        reportingHeaderRepository.setActiveSdkFlow("assetList")

        assetListCallback = callback
        if (translationRepository == null) {
            translationRepository = RepositoryFactory(baseUri = params.baseUri.uri).getTranslationRepository(context)
        }
        if (integrationRepository == null) {
            integrationRepository = RepositoryFactory(baseUri = params.baseUri.uri).getIntegrationRepository()
        }
        // Everything below runs asynchronously, so show returns before any UI appears and before
        // router is set.
        coroutineScope.launch {
            // Null service and merchant ids become empty strings here, but the translation lookup
            // below gets the raw nullable values.
            val creditCardConfigurationParams = fetchCreditCardConfigParams(
                gppToken = params.token,
                serviceId = params.serviceId.orEmpty(),
                merchantId = params.merchantId.orEmpty(),
            )
            // The lambda fetches translations for each candidate locale it is given. It returns
            // null for any non-success response, and also when the repository is null.
            val (resolvedLocale, translations) = context.resolveLocaleWithFallbacks(params.locale) { locale: Locale ->
                val translationsResponse = translationRepository?.getTranslations(
                    params.token,
                    params.serviceId,
                    params.merchantId,
                    locale,
                )
                if (translationsResponse is Response.Success) {
                    translationsResponse.payload
                } else {
                    null
                }
            }
            // Consent defaults to false when the configuration fetch failed or returned no
            // payload.
            val privateParams = params.toAssetListPrivateParams(
                isFullscreen = isFullScreen,
                isCustomNavigation = navigationCallback != null,
                translations = translations,
                isRequiredConsent = creditCardConfigurationParams?.requireConsent ?: false,
                resolvedLocale = resolvedLocale,
            )
            val assetListRouter = AssetListRouter(coroutineScope, privateParams, context, callback, threedsFlowHooks, null)
            // The collector runs in the same scope and forwards every router state until that
            // scope is cancelled.
            navigationCallback?.let { stateCallback ->
                coroutineScope.launch {
                    assetListRouter.navigationState.collect { privateState ->
                        stateCallback.changeState(toNavigationState(privateState))
                    }
                }
            }
            // Assigned before the UI opens, so nav actions from the screen can reach the router.
            router = assetListRouter
            if (isFullScreen) {
                showFullScreen(context, privateParams)
            } else {
                showBottomSheet(context, privateParams, callback)
            }
        }
    }

    /**
     * Takes already-built private params, so it skips the configuration and translation fetches
     * and the reporting flow name. It only creates a router and forwards its states, and opens no
     * UI itself.
     */
    internal fun show(
        context: Context,
        coroutineScope: CoroutineScope,
        params: AssetListPrivateParams,
        callback: AssetListCallback,
        navigationCallback: NavigationCallback,
    ) {
        assetListCallback = callback
        coroutineScope.launch {
            router = AssetListRouter(coroutineScope, params, context, callback, threedsFlowHooks, null).also {
                coroutineScope.launch {
                    it.navigationState.collect { privateState ->
                        navigationCallback.changeState(toNavigationState(privateState))
                    }
                }
            }
        }
    }

    private fun showFullScreen(
        context: FragmentActivity,
        params: AssetListPrivateParams,
    ) {
        val contextClass: Class<*> = context.javaClass
        // Drops the registration from an earlier full-screen show, so repeated shows keep only one
        // lifecycle callback on the application.
        if (activityLifecycleCallbacks != null) {
            context.application.unregisterActivityLifecycleCallbacks(activityLifecycleCallbacks)
        }
        activityLifecycleCallbacks = getActivityLifecycleCallbacks(contextClass, this)
        context.application.registerActivityLifecycleCallbacks(activityLifecycleCallbacks)
        // The activity's result comes back to activityResultCallback. Deleted assets are passed to
        // assetListCallback through the lambda given to the start intent.
        context.activityResultRegistry.register(
            ASSET_LIST_ACTIVITY_RESULT_KEY,
            ActivityResultContracts.StartActivityForResult(),
            activityResultCallback,
        ).launch(
            AssetListActivity.getStartIntent(context, params) {
                assetListCallback?.onAssetDeleted(it)
            },
        )
    }

    private fun showBottomSheet(
        context: FragmentActivity,
        params: AssetListPrivateParams,
        callback: AssetListCallback,
    ) {
        val bottomSheet = AssetListBottomSheet.getInstance(
            assetListParams = params,
            callback = callback,
        )
        // A fragment with the same tag that exists but is not visible is removed synchronously,
        // even after state is saved, so the new sheet can use that tag. If the existing one is
        // visible, the new instance is discarded.
        context.supportFragmentManager.let { fragmentManager ->
            (fragmentManager.findFragmentByTag("asset list bottom sheet") as? DialogFragment)?.let { bottomSheetFragment ->
                if (!bottomSheetFragment.isVisible) {
                    fragmentManager.beginTransaction().remove(bottomSheetFragment).commitNowAllowingStateLoss()
                } else {
                    // The bottom sheet is already shown, so it is not shown a second time.
                    return
                }
            }
            bottomSheet.show(fragmentManager, "asset list bottom sheet")
        }
    }

    /**
     * On an error response, the error is reported through onError and null is returned, yet show
     * still goes on with consent set to false. A null repository or any other response type
     * returns null without a report.
     */
    private suspend fun fetchCreditCardConfigParams(
        gppToken: String,
        serviceId: String,
        merchantId: String,
    ): CreditCardConfigurationParams? {
        val creditCardParamsResponse = integrationRepository?.getCreditCardConfigParams(
            gppToken,
            serviceId,
            merchantId,
        )

        if (creditCardParamsResponse is Response.Success) {
            return creditCardParamsResponse.payload
        } else if (creditCardParamsResponse is Response.Error) {
            val error = creditCardParamsResponse.payload.orDefault()
            assetListCallback?.onError(error)
        }
        return null
    }

    /**
     * Does nothing until a show coroutine has set router.
     */
    override fun navActionTriggered() {
        router?.navActionTriggered()
    }

    /**
     * Closes only the current router; lifecycle callbacks and the result registration stay as they
     * are.
     */
    override fun close() {
        router?.close()
    }

    companion object {
        private const val ASSET_LIST_ACTIVITY_RESULT_KEY = "assetListActivityResultKey"
    }
}
