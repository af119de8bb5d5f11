/*
 * Starts the create-PayPal-billing-agreement flow and chooses one of three presentations: a router
 * that reports navigation states to the caller, a full-screen activity, or a bottom sheet. Before
 * the public show picks one, it marks the active reporting flow, shows a loader, and fetches
 * translations for a resolved locale inside the caller's coroutine. The chosen router is kept so
 * that later navActionTriggered and close calls reach it. For the full-screen path, an
 * activity-result callback turns the returned extras into exactly one of onSuccess, onError or
 * onCancelled on the caller's callback.
 */
package com.drasazo.android.controllers.paypalba.router

import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Parcelable
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.drasazo.android.controllers.paypalba.CreatePayPalBAParams
import com.drasazo.android.controllers.paypalba.CreatePayPalBAPrivateParams
import com.drasazo.android.controllers.paypalba.full.CreatePayPalBAActivity
import com.drasazo.android.controllers.paypalba.modal.bottomsheet.CreatePayPalBABottomSheet
import com.drasazo.android.controllers.paypalba.toCreatePayPalBAPrivateParams
import com.drasazo.android.controllers.shared.conductor.Controller
import com.drasazo.android.controllers.shared.conductor.NavigationCallback
import com.drasazo.android.controllers.shared.conductor.toNavigationState
import com.drasazo.android.data.model.Asset
import com.drasazo.android.data.model.MpayError
import com.drasazo.android.data.model.Response
import com.drasazo.android.data.model.orDefault
import com.drasazo.android.data.repository.ReportingHeaderRepository
import com.drasazo.android.data.repository.RepositoryFactory
import com.drasazo.android.data.repository.TranslationRepository
import com.drasazo.android.data.repository.impl.ReportingHeaderRepositoryImpl
import com.drasazo.android.utils.dismissLoader
import com.drasazo.android.utils.getActivityLifecycleCallbacks
import com.drasazo.android.utils.resolveLocaleWithFallbacks
import com.drasazo.android.utils.showLoader
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class CreatePayPalBAController : Controller<CreatePayPalBAParams, CreatePayPalBACallback> {

    /**
     * Holds the lifecycle callbacks registered by the last showFull call, so the next call can
     * unregister them before registering new ones.
     */
    private var activityLifecycleCallbacks: Application.ActivityLifecycleCallbacks? = null
    private var reportingHeaderRepository: ReportingHeaderRepository = ReportingHeaderRepositoryImpl

    /**
     * Created only on the first show call and reused after that, even if a later call passes a
     * different baseUri. Setting it beforehand skips the factory.
     */
    internal var translationRepository: TranslationRepository? = null

    /**
     * Set only on the navigation-callback paths. It stays null after a full-screen or bottom-sheet
     * show, which makes navActionTriggered and close do nothing.
     */
    internal var router: CreatePayPalBARouter? = null

    override fun show(
        context: Context,
        coroutineScope: CoroutineScope,
        params: CreatePayPalBAParams,
        callback: CreatePayPalBACallback,
        navigationCallback: NavigationCallback?,
        isFullScreen: Boolean,
    ) {
        // The cast is needed for the fragment manager, the activity result registry and the
        // application object used further down.
        require(context is FragmentActivity) { "Context must be FragmentActivity for using SDK" }

        reportingHeaderRepository.setActiveSdkFlow("createPayPalBA")

        if (translationRepository == null) {
            translationRepository = RepositoryFactory(params.baseUri.uri).getTranslationRepository(context)
        }

        coroutineScope.launch {
            context.showLoader(isFullScreen)

            // The lambda gets a candidate locale and returns the payload only for a
            // Response.Success. A failed response or a missing repository gives null to the
            // helper.
            val (locale, translations) = context.resolveLocaleWithFallbacks(null) {
                val response = translationRepository?.getTranslations(
                    token = params.token,
                    serviceId = params.serviceId,
                    merchantId = params.merchantId,
                    locale = it,
                )
                if (response is Response.Success) response.payload else null
            }

            // A non-null navigationCallback takes precedence, so isFullScreen only chooses between
            // the activity and the bottom sheet when no callback is given.
            if (navigationCallback != null) {
                val router =
                    CreatePayPalBARouter(
                        params = params.toCreatePayPalBAPrivateParams(translations = translations,
                            resolvedLocale = locale),
                        callback = callback,
                        coroutineScope = coroutineScope,
                        context = context,
                        null,
                    )

                // Collecting in a separate child coroutine lets the outer coroutine go on to
                // dismiss the loader. Collecting directly would suspend it until the flow ends.
                coroutineScope.launch {
                    router.navigationState.collect {
                        navigationCallback.changeState(it.toNavigationState())
                    }
                }

                this@CreatePayPalBAController.router = router
            } else if (isFullScreen) {
                showFull(
                    context = context,
                    params = params.toCreatePayPalBAPrivateParams(translations = translations, resolvedLocale = locale),
                    callback = callback,
                )
            } else {
                showBottomSheet(
                    context = context,
                    params = params.toCreatePayPalBAPrivateParams(translations = translations, resolvedLocale = locale),
                    callback = callback,
                )
            }

            // The loader stays up for 100 ms after the UI is chosen, then the same isFullScreen
            // flag picks which loader to dismiss.
            delay(100)
            context.dismissLoader(isFullScreen)
        }
    }

    /**
     * Skips the loader, the translation fetch and the FragmentActivity check, because the params
     * already carry their private form. Only the router path is available here.
     */
    internal fun show(
        context: Context,
        coroutineScope: CoroutineScope,
        params: CreatePayPalBAPrivateParams,
        callback: CreatePayPalBACallback,
        navigationCallback: NavigationCallback,
    ) {
        coroutineScope.launch {
            val router =
                CreatePayPalBARouter(
                    params = params,
                    callback = callback,
                    coroutineScope = coroutineScope,
                    context = context,
                    null,
                )

            coroutineScope.launch {
                router.navigationState.collect {
                    navigationCallback.changeState(it.toNavigationState())
                }
            }

            this@CreatePayPalBAController.router = router
        }
    }

    private fun showFull(
        context: FragmentActivity,
        params: CreatePayPalBAPrivateParams,
        callback: CreatePayPalBACallback,
    ) {
        // Unregistering first keeps at most one set of lifecycle callbacks from this controller on
        // the application at a time.
        activityLifecycleCallbacks?.let {
            context.application.unregisterActivityLifecycleCallbacks(it)
        }

        val activityResultCallback = ActivityResultCallback<ActivityResult> {
            // Any other result code, missing data or missing extras ends the handler without
            // calling the callback. Keys are checked in a fixed order: asset first, then error,
            // then cancel.
            if (it.resultCode == 1159) {
                val data = it.data ?: return@ActivityResultCallback
                val keySet = data.extras?.keySet() ?: return@ActivityResultCallback

                if (keySet.contains("RETURN_ASSET")) {
                    // From API 33 on, the typed overload is used. Older releases use the
                    // deprecated untyped call with a safe cast, which gives null on a type
                    // mismatch.
                    val asset = if (Build.VERSION.SDK_INT >= 33) {
                        data.getParcelableExtra("RETURN_ASSET", Asset.PayPalBillingAgreement::class.java)
                    } else {
                        @Suppress("DEPRECATION")
                        data.getParcelableExtra<Parcelable>("RETURN_ASSET") as? Asset.PayPalBillingAgreement
                    }
                    callback.onSuccess(asset!!)
                } else if (keySet.contains("RETURN_MPAY_ERROR")) {
                    val error = if (Build.VERSION.SDK_INT >= 33) {
                        data.getParcelableExtra("RETURN_MPAY_ERROR", MpayError::class.java)
                    } else {
                        @Suppress("DEPRECATION")
                        data.getParcelableExtra<Parcelable>("RETURN_MPAY_ERROR") as? MpayError
                    }
                    // A null or mismatched error still produces an onError call, through
                    // orDefault.
                    callback.onError(error.orDefault())
                } else if (keySet.contains("RETURN_CANCEL")) {
                    callback.onCancelled()
                }
            }
        }

        // The same result callback is passed to the lifecycle helper and to the registry below, so
        // both deliver results to one handler.
        getActivityLifecycleCallbacks(context, activityResultCallback).also {
            context.application.registerActivityLifecycleCallbacks(it)
            activityLifecycleCallbacks = it
        }

        // Registers under a fixed key and launches the activity at once with an intent built from
        // the private params.
        context.activityResultRegistry.register(
            CREATE_PAYPAL_BA_ACTIVITY_RESULT_KEY, ActivityResultContracts.StartActivityForResult(), activityResultCallback
        ).launch(
            CreatePayPalBAActivity.getStartIntent(
                context = context,
                params = params,
            )
        )
    }

    private fun showBottomSheet(
        context: FragmentActivity,
        params: CreatePayPalBAPrivateParams,
        callback: CreatePayPalBACallback,
    ) {
        // The instance is built before the visibility check, so it is discarded when an existing
        // sheet is already visible.
        val bottomSheet =
            CreatePayPalBABottomSheet.getInstance(
                params = params,
                callback = callback,
            )

        val fragmentManager = context.supportFragmentManager
        val fragmentByTag = fragmentManager.findFragmentByTag("create paypal ba bottom sheet") as? DialogFragment

        // A sheet with this tag that is already visible is left alone, which stops a second tap
        // from stacking sheets.
        if (fragmentByTag?.isVisible == true) {
            return
        }

        fragmentByTag?.let {
            // A stale, non-visible sheet with the same tag is removed synchronously, so show can
            // add the new one under that tag straight away.
            fragmentManager.beginTransaction().remove(fragmentByTag).commitNowAllowingStateLoss()
        }
        bottomSheet.show(fragmentManager, "create paypal ba bottom sheet")
    }

    /**
     * Forwards to the router only. Nothing happens when the flow was shown full-screen or as a
     * bottom sheet.
     */
    override fun navActionTriggered() {
        router?.navActionTriggered()
    }

    override fun close() {
        router?.close()
    }

    companion object{
        /**
         * A constant key, so each showFull call registers under the same registry entry.
         */
        private const val CREATE_PAYPAL_BA_ACTIVITY_RESULT_KEY = "createPaypalBAActivityResultKey"
    }

}
