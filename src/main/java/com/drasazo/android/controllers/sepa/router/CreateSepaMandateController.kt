/*
 * Starts a SEPA mandate creation flow and presents it in one of three ways: an embedded router
 * driven by a NavigationCallback, a full-screen activity, or a modal bottom sheet. The public show
 * checks that the context is a FragmentActivity, records the active SDK flow and creates the
 * repositories on first use. Inside a coroutine it then shows a loader, resolves locale and
 * translations, and builds private params for the chosen presentation. Full-screen results come
 * back through the activity result registry and are mapped to the callback's success, error or
 * cancel methods. navActionTriggered and close are forwarded only to the stored embedded router,
 * so they do nothing until an embedded show has created one.
 */
package com.drasazo.android.controllers.sepa.router

import android.app.Application
import android.content.Context
import android.os.Build
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.drasazo.android.controllers.sepa.CreateSepaMandateParams
import com.drasazo.android.controllers.sepa.CreateSepaMandatePrivateParams
import com.drasazo.android.controllers.sepa.full.CreateSepaMandateActivity
import com.drasazo.android.controllers.sepa.modal.CreateSepaMandateBottomSheet
import com.drasazo.android.controllers.sepa.toCreateSepaMandatePrivateParams
import com.drasazo.android.controllers.shared.conductor.Controller
import com.drasazo.android.controllers.shared.conductor.NavigationCallback
import com.drasazo.android.controllers.shared.conductor.toNavigationState
import com.drasazo.android.data.model.Asset
import com.drasazo.android.data.model.MpayError
import com.drasazo.android.data.model.Response
import com.drasazo.android.data.model.orDefault
import com.drasazo.android.data.repository.IntegrationRepository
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

internal class CreateSepaMandateController :
    Controller<CreateSepaMandateParams, CreateSepaMandateCallback> {

    /**
     * Assigned only by the embedded paths; full-screen and bottom-sheet shows leave it as it was,
     * so nav actions still reach the last embedded router if there is one.
     */
    private var router: CreateSepaMandateRouter? = null

    /**
     * Created on the first show and reused afterwards, so a later show with a different baseUri
     * keeps the repository built from the first one.
     */
    private var translationRepository: TranslationRepository? = null

    /**
     * Same lazy, first-call-wins creation as the translation repository.
     */
    private var integrationRepository: IntegrationRepository? = null

    private var reportingHeaderRepository: ReportingHeaderRepository = ReportingHeaderRepositoryImpl

    /**
     * Kept so that the next showFull can unregister the previous registration first, leaving at
     * most one registration from this controller at a time.
     */
    private var activityLifecycleCallbacks: Application.ActivityLifecycleCallbacks? = null

    override fun show(
        context: Context,
        coroutineScope: CoroutineScope,
        params: CreateSepaMandateParams,
        callback: CreateSepaMandateCallback,
        navigationCallback: NavigationCallback?,
        isFullScreen: Boolean
    ) {
        // Thrown before any state is touched, so a bad context leaves the controller unchanged.
        if (context !is FragmentActivity) {
            throw IllegalArgumentException("Context must be FragmentActivity for using SDK")
        }
        reportingHeaderRepository.setActiveSdkFlow("createSepaMandate")
        if (translationRepository == null) {
            translationRepository = RepositoryFactory(params.baseUri.uri)
                .getTranslationRepository(context)
        }
        if (integrationRepository == null) {
            integrationRepository = RepositoryFactory(params.baseUri.uri)
                .getIntegrationRepository()
        }
        coroutineScope.launch {
            context.showLoader(isFullScreen)
            // The lambda returns the payload only for a Response.Success; any other response, or a
            // still-null repository, yields null.
            val (locale, translations) = resolveLocaleWithFallbacks(context, params.locale) {
                val translationResponse = translationRepository?.getTranslations(
                    params.token,
                    params.serviceId,
                    params.merchantId,
                    it
                )
                if (translationResponse is Response.Success) {
                    translationResponse.payload
                } else {
                    null
                }
            }

            // If NavigationCallback is set, show SDK only in embedded way
            if (navigationCallback != null) {
                // Only the router is built here and no screen is shown; the host is told about
                // each state through navigationCallback.
                val createSepaMandateRouter = CreateSepaMandateRouter(
                    params.toCreateSepaMandatePrivateParams(translations, locale),
                    callback,
                    coroutineScope,
                    context
                )

                // The collection runs in its own child coroutine so that the outer coroutine can
                // go on to dismiss the loader instead of waiting on the collection.
                coroutineScope.launch {
                    createSepaMandateRouter.navigationState.collect {
                        navigationCallback.changeState(it.toNavigationState())
                    }
                }
                router = createSepaMandateRouter
            } else {
                // Each branch converts params separately, with the same resolved translations and
                // locale.
                if (isFullScreen) {
                    // Show SDK full screen
                    showFull(
                        context,
                        params.toCreateSepaMandatePrivateParams(translations, locale),
                        callback
                    )
                } else {
                    // Show SDK modal
                    showBottomSheet(
                        context,
                        params.toCreateSepaMandatePrivateParams(translations, locale),
                        callback
                    )
                }
            }

            // Runs on every branch, so the loader is dismissed 100 ms after the presentation has
            // been started.
            delay(100)
            context.dismissLoader(isFullScreen)
        }
    }

    override fun navActionTriggered() {
        router?.navActionTriggered()
    }

    override fun close() {
        router?.close()
    }

    // internal-only API, never for SDK users
    internal fun show(
        context: Context,
        coroutineScope: CoroutineScope,
        params: CreateSepaMandatePrivateParams,
        callback: CreateSepaMandateCallback,
        navigationCallback: NavigationCallback
    ) {
        // Unlike the public show, there is no loader or translation lookup, since the private
        // params are already complete, and the embedded router is the only presentation.
        coroutineScope.launch {
            val createSepaMandateRouter = CreateSepaMandateRouter(
                params,
                callback,
                coroutineScope,
                context
            )

            coroutineScope.launch {
                createSepaMandateRouter.navigationState.collect {
                    navigationCallback.changeState(it.toNavigationState())
                }
            }
            router = createSepaMandateRouter
        }
    }

    private fun showFull(
        context: FragmentActivity,
        params: CreateSepaMandatePrivateParams,
        callback: CreateSepaMandateCallback
    ) {
        // Removes the registration left by an earlier full-screen launch before a new one is made.
        activityLifecycleCallbacks?.let { context.application.unregisterActivityLifecycleCallbacks(it) }
        val activityResultCallback = ActivityResultCallback<ActivityResult> { result ->
            if (result.resultCode == 1158) {
                result.data?.extras?.keySet()?.let { keySet ->
                    when {
                        keySet.contains("RETURN_ASSET") -> {
                            // From API 33 the typed getParcelableExtra overload is used; older
                            // versions use the deprecated untyped call with a safe cast, which
                            // gives null on a type mismatch.
                            val asset = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                result.data?.getParcelableExtra(
                                    "RETURN_ASSET",
                                    Asset.SepaMandate::class.java
                                )
                            } else {
                                @Suppress("DEPRECATION")
                                result.data?.getParcelableExtra("RETURN_ASSET") as? Asset.SepaMandate
                            }
                            callback.onSuccess(asset!!)
                        }

                        keySet.contains("RETURN_MPAY_ERROR") -> {
                            val mpayError =
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                    result.data?.getParcelableExtra(
                                        "RETURN_MPAY_ERROR",
                                        MpayError::class.java
                                    )
                                } else {
                                    @Suppress("DEPRECATION")
                                    result.data?.getParcelableExtra("RETURN_MPAY_ERROR") as? MpayError
                                }
                            // The value is passed through orDefault, so a missing or mistyped
                            // error extra is not handed to onError as a raw null.
                            callback.onError(mpayError.orDefault())
                        }

                        keySet.contains("RETURN_CANCEL") -> {
                            callback.onCancel()
                        }
                    }
                }
            }
        }

        // The callbacks built from the result callback are stored in the field so the next call
        // can unregister them.
        activityLifecycleCallbacks = context.getActivityLifecycleCallbacks(activityResultCallback)
        context.application
            .registerActivityLifecycleCallbacks(activityLifecycleCallbacks)

        // Every launch registers under the same fixed key, and the launcher returned by register
        // is used at once to start the activity.
        context.activityResultRegistry
            .register(
                CREATE_SEPA_MANDATE_ACTIVITY_RESULT_KEY,
                ActivityResultContracts.StartActivityForResult(),
                activityResultCallback
            ).launch(CreateSepaMandateActivity.getStartIntent(context, params))
    }

    private fun showBottomSheet(
        context: FragmentActivity,
        params: CreateSepaMandatePrivateParams,
        callback: CreateSepaMandateCallback
    ) {
        // The new sheet is created before the checks below, so it is simply dropped when an
        // earlier sheet is still visible.
        val createSepaMandateBottomSheet =
            CreateSepaMandateBottomSheet.getInstance(
                params,
                callback
            ) as DialogFragment

        val supportFragmentManager = context.supportFragmentManager
        val bottomSheetTag = "create sepa mandate bottom sheet"
        val previousBottomSheetInstance =
            supportFragmentManager.findFragmentByTag(bottomSheetTag) as? DialogFragment
        // A visible sheet with this tag means one is already on screen, so nothing new is shown.
        if (previousBottomSheetInstance != null && previousBottomSheetInstance.isVisible) {
            return
        }
        // A sheet that exists but is not visible is removed synchronously, so at most one fragment
        // with this tag is present when the new one is shown.
        if (previousBottomSheetInstance != null) {
            supportFragmentManager.beginTransaction()
                .remove(previousBottomSheetInstance)
                .commitNowAllowingStateLoss()
        }
        createSepaMandateBottomSheet.show(supportFragmentManager, bottomSheetTag)
    }

    companion object {
        /**
         * One fixed key shared by all full-screen launches from this controller.
         */
        private const val CREATE_SEPA_MANDATE_ACTIVITY_RESULT_KEY =
            "createSepaMandateActivityResultKey"
    }
}
