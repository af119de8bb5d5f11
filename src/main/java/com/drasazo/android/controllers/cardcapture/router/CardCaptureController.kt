/*
 * Starts the card capture flow and routes its results back to the caller. The public show builds
 * the repositories on first use and launches showCardCapture. The internal paths open the flow in
 * one of three ways: a router whose navigation state is forwarded to a NavigationCallback, a
 * bottom sheet dialog, or a full-screen activity whose result is turned into success, error or
 * cancel calls. Both show methods store cardCaptureCallback, and the activity result handler reads
 * it later. getGppToken relies on ciamRepository, which only the public show creates.
 */
package com.drasazo.android.controllers.cardcapture.router

import android.app.Application
import android.content.Context
import android.os.Build
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.drasazo.android.controllers.cardcapture.CardCaptureParams
import com.drasazo.android.controllers.cardcapture.CardCapturePrivateParams
import com.drasazo.android.controllers.cardcapture.full.CardCaptureActivity
import com.drasazo.android.controllers.cardcapture.modal.CardCaptureBottomSheet
import com.drasazo.android.controllers.shared.conductor.Controller
import com.drasazo.android.controllers.shared.conductor.NavigationCallback
import com.drasazo.android.controllers.threeds.utils.ThreedsHooksInjector
import com.drasazo.android.data.model.Asset
import com.drasazo.android.data.model.ConvertCiamRequestBody
import com.drasazo.android.data.model.MpayError
import com.drasazo.android.data.model.Response
import com.drasazo.android.data.model.Token
import com.drasazo.android.data.model.orDefault
import com.drasazo.android.data.model.verifyAndGetToken
import com.drasazo.android.data.repository.CiamRepository
import com.drasazo.android.data.repository.IntegrationRepository
import com.drasazo.android.data.repository.ReportingHeaderRepository
import com.drasazo.android.data.repository.RepositoryFactory
import com.drasazo.android.data.repository.TranslationRepository
import com.drasazo.android.data.repository.impl.ReportingHeaderRepositoryImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class CardCaptureController : ThreedsHooksInjector(),
    Controller<CardCaptureParams, CardCaptureCallback> {

    /**
     * Null until the public show creates it. getGppToken dereferences it with !!, so reaching its
     * conversion path before show has run throws.
     */
    private var ciamRepository: CiamRepository? = null
    private var integrationRepository: IntegrationRepository? = null
    private var reportingHeaderRepository: ReportingHeaderRepository = ReportingHeaderRepositoryImpl
    /**
     * Public, so it can be set before show to skip the factory; fetchTranslation reads it and
     * returns null while it is unset.
     */
    var translationRepository: TranslationRepository? = null
    /**
     * Assigned inside a launched coroutine, so for a short time after the internal show returns it
     * may still be null, and navActionTriggered and close do nothing.
     */
    internal var router: CardCaptureRouter? = null

    override fun show(
        context: Context,
        coroutineScope: CoroutineScope,
        params: CardCaptureParams,
        callback: CardCaptureCallback,
        navigationCallback: NavigationCallback?,
        isFullScreen: Boolean,
    ) {
        // Rejected up front because the later steps need a FragmentActivity
        // (supportFragmentManager, activityResultRegistry).
        if (context !is FragmentActivity) {
            throw IllegalArgumentException("Context must be FragmentActivity for using SDK")
        }
        reportingHeaderRepository.setActiveSdkFlow("cardCapture")

        // Kept so activityResultCallback can report the full-screen result; each show call
        // replaces the previous callback.
        cardCaptureCallback = callback

        // Each repository is created only once. A later show with a different baseUri keeps the
        // repositories built from the first one.
        if (translationRepository == null) {
            translationRepository = RepositoryFactory(params.baseUri.uri)
                .getTranslationRepository(context)
        }
        if (ciamRepository == null) {
            ciamRepository = RepositoryFactory(params.baseUri.uri)
                .getCiamRepository()
        }
        if (integrationRepository == null) {
            integrationRepository = RepositoryFactory(params.baseUri.uri)
                .getIntegrationRepository()
        }

        // The UI work runs in the caller's scope, so show returns before anything is displayed.
        coroutineScope.launch {
            showCardCapture(
                context = context,
                isFullScreen = isFullScreen,
                controller = this@CardCaptureController,
                params = params,
                navigationCallback = navigationCallback,
                scope = coroutineScope,
                callback = callback,
            )
        }
    }

    internal fun show(
        context: FragmentActivity,
        coroutineScope: CoroutineScope,
        params: CardCapturePrivateParams,
        callback: CardCaptureCallback,
        navigationCallback: NavigationCallback,
    ) {
        cardCaptureCallback = callback

        coroutineScope.launch {
            val router = CardCaptureRouter(
                coroutineScope,
                params,
                context,
                callback,
                threedsFlowHooks,
                null,
            )
            // collect keeps suspending while the flow emits, so it runs in its own child
            // coroutine; otherwise the router assignment below could be held back.
            coroutineScope.launch {
                router.collectNavigationState(navigationCallback)
            }
            this@CardCaptureController.router = router
        }
    }

    fun showBottomSheet(
        context: FragmentActivity,
        params: CardCapturePrivateParams,
        cardCaptureCallback: CardCaptureCallback,
    ) {
        // Built before the duplicate check, so it is simply discarded when a visible sheet already
        // exists.
        val dialogFragment: DialogFragment =
            CardCaptureBottomSheet.getInstance(params, cardCaptureCallback)
        val fragmentManager: FragmentManager = context.supportFragmentManager
        // A visible sheet with this tag is left in place. A hidden one is removed synchronously so
        // that show does not add a second fragment under the same tag.
        val dialog = fragmentManager.findFragmentByTag("card capture bottom sheet") as? DialogFragment
        if (dialog != null) {
            if (dialog.isVisible) {
                return
            }
            fragmentManager.beginTransaction().remove(dialog).commitNowAllowingStateLoss()
        }
        dialogFragment.show(fragmentManager, "card capture bottom sheet")
    }

    internal fun showFull(
        context: FragmentActivity,
        params: CardCapturePrivateParams,
    ) {
        val activity = context::class.java
        // Unregisters the previous registration so repeated showFull calls do not pile up
        // lifecycle callbacks on the Application.
        activityLifecycleCallbacks?.let {
            context.application.unregisterActivityLifecycleCallbacks(it)
        }
        val callbacks = getActivityLifecycleCallbacks(activity, this)
        context.application.registerActivityLifecycleCallbacks(callbacks)
        activityLifecycleCallbacks = callbacks

        // Registered under a fixed key and launched at once; the activity's result reaches
        // activityResultCallback.
        context.activityResultRegistry.register(
            CARD_CAPTURE_ACTIVITY_RESULT_KEY,
            ActivityResultContracts.StartActivityForResult(),
            activityResultCallback,
        ).also {
            it.launch(
                CardCaptureActivity.getStartIntent(context, params),
            )
        }
    }

    private var activityLifecycleCallbacks: Application.ActivityLifecycleCallbacks? = null
    private var cardCaptureCallback: CardCaptureCallback? = null

    /**
     * Ignores every result code except 1155. The extras are checked in a fixed order:
     * RETURN_ASSET, then RETURN_MPAY_ERROR, then RETURN_CANCEL. If an intent carries both an asset
     * and an error, only onSuccess runs. If none of the keys is present, no callback is called.
     */
    private val activityResultCallback = ActivityResultCallback<ActivityResult> { result: ActivityResult ->
        if (result.resultCode == 1155) {
            this@CardCaptureController.cardCaptureCallback?.let { cardCaptureCallback ->
                if (result.data?.extras?.keySet() != null) {
                    val paymentAsset = result.data
                        ?.extras
                        ?.keySet()
                        ?.firstOrNull { it == "RETURN_ASSET" }

                    if (paymentAsset != null) {
                        // API 33 and above use the typed overload; older versions use the untyped
                        // call with a safe cast.
                        val asset = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            result.data?.getParcelableExtra(
                                "RETURN_ASSET",
                                Asset.CreditCard::class.java,
                            )
                        } else {
                            result.data?.getParcelableExtra("RETURN_ASSET") as? Asset.CreditCard
                        }
                        // Throws if the RETURN_ASSET key is present but its value is not an
                        // Asset.CreditCard.
                        cardCaptureCallback.onSuccess(asset!!)
                    } else {
                        val resultMpayError = result.data
                            ?.extras
                            ?.keySet()
                            ?.firstOrNull { it == "RETURN_MPAY_ERROR" }

                        if (resultMpayError != null) {
                            val mpayError = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                result.data?.getParcelableExtra(
                                    "RETURN_MPAY_ERROR",
                                    MpayError::class.java,
                                )
                            } else {
                                result.data?.getParcelableExtra("RETURN_MPAY_ERROR") as? MpayError
                            }
                            // The error may be null here, for example when the extra is not an
                            // MpayError, so orDefault supplies the value passed on.
                            cardCaptureCallback.onError(mpayError.orDefault())
                        } else {
                            val cancelExtra = result.data
                                ?.extras
                                ?.keySet()
                                ?.firstOrNull { it == "RETURN_CANCEL" }
                            if (cancelExtra != null) {
                                cardCaptureCallback.onCancelled()
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Forwarded to the router; has no effect until the internal show has assigned it.
     */
    override fun navActionTriggered() {
        router?.navActionTriggered()
    }

    override fun close() {
        router?.close()
    }

    /**
     * If verifyAndGetToken completes without throwing, the same token is returned. Any Throwable
     * instead leads to a conversion request built from the token value, serviceId and merchantId:
     * an error response gives null, and a success response gives its payload.
     */
    internal suspend fun getGppToken(token: Token, params: CardCaptureParams): Token? {
        return try {
            token.verifyAndGetToken()
            token
        } catch (throwable: Throwable) {
            val ciamResponse = ciamRepository!!.convertCiamToken(
                token.value,
                ConvertCiamRequestBody(params.serviceId, params.merchantId),
            )
            when (ciamResponse) {
                is Response.Error -> null
                is Response.Success -> ciamResponse.payload
            }
        }
    }

    companion object {
        /**
         * Fixed key, so every showFull registers under the same name in the activity's result
         * registry.
         */
        private const val CARD_CAPTURE_ACTIVITY_RESULT_KEY =
            "cardCaptureActivityResultKey"
    }
}
