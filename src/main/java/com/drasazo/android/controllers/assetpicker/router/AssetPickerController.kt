/*
 * Drives the asset picker SDK flow from a host FragmentActivity. The public show prepares
 * repositories and hands off to showAssetPicker. The internal show builds an AssetPickerRouter and
 * streams its navigation state to a NavigationCallback. There are two ways to present the picker:
 * a bottom-sheet dialog fragment, or a full-screen AssetPickerActivity launched through the
 * activity result registry, whose results come back through activityResultCallback. The stored
 * callback, router and lifecycle callbacks are replaced on each call, so navActionTriggered and
 * close reach only the most recent router.
 */
package com.drasazo.android.controllers.assetpicker.router

import android.app.Application
import android.content.Context
import android.os.Build

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity

import com.drasazo.android.controllers.assetpicker.AssetPickerParams
import com.drasazo.android.controllers.assetpicker.AssetPickerPrivateParams
import com.drasazo.android.controllers.assetpicker.full.AssetPickerActivity
import com.drasazo.android.controllers.assetpicker.modal.AssetPickerBottomSheet
import com.drasazo.android.controllers.shared.conductor.Controller
import com.drasazo.android.controllers.shared.conductor.NavigationCallback
import com.drasazo.android.controllers.threeds.utils.ThreedsHooksInjector
import com.drasazo.android.data.model.Asset
import com.drasazo.android.data.model.MpayError
import com.drasazo.android.data.model.orDefault
import com.drasazo.android.data.repository.IntegrationRepository
import com.drasazo.android.data.repository.ReportingHeaderRepository
import com.drasazo.android.data.repository.RepositoryFactory
import com.drasazo.android.data.repository.TranslationRepository
import com.drasazo.android.data.repository.impl.ReportingHeaderRepositoryImpl

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Acts as both the Controller entry point and a ThreedsHooksInjector, whose threedsFlowHooks are
 * passed into every router built by the internal show.
 */
class AssetPickerController : ThreedsHooksInjector(),
    Controller<AssetPickerParams, AssetPickerCallBack> {

    /**
     * Set only by the internal show; until then it is null and navActionTriggered and close do
     * nothing.
     */
    internal var router: AssetPickerRouter? = null
    private var assetPickerCallback: AssetPickerCallBack? = null
    /**
     * Created on the first public show from that call's baseUri and kept afterwards, even if later
     * params carry a different baseUri.
     */
    private var assetRepository: IntegrationRepository? = null
    /**
     * Read by fetchTranslation; it stays null until the public show has run once.
     */
    internal var translationRepository: TranslationRepository? = null
    /**
     * Remembers the registered lifecycle callbacks so showFull can unregister them before
     * registering a replacement.
     */
    private var activityLifecycleCallbacks: Application.ActivityLifecycleCallbacks? = null
    /**
     * Handle of the coroutine collecting the current router's navigation state; it is cancelled
     * before a new router is built.
     */
    internal var navigationJob: Job? = null

    private var reportingHeaderRepository: ReportingHeaderRepository = ReportingHeaderRepositoryImpl

    override fun show(
        context: Context,
        coroutineScope: CoroutineScope,
        params: AssetPickerParams,
        callback: AssetPickerCallBack,
        navigationCallback: NavigationCallback?,
        isFullScreen: Boolean,
    ) {
        // Any context other than a FragmentActivity is rejected with IllegalArgumentException
        // before any field is changed.
        when (context) {
            is FragmentActivity -> {
                reportingHeaderRepository.setActiveSdkFlow(sdkFlow = "assetPicker")
                this.assetPickerCallback = callback
                // Each repository is created only when missing, so repeated calls reuse the first
                // instances.
                if (translationRepository == null) {
                    val repositoryFactory = RepositoryFactory(
                        baseUri = params.baseUri.uri,
                    )
                    translationRepository = repositoryFactory.getTranslationRepository(context = context)
                }
                if (this.assetRepository == null) {
                    val repositoryFactory = RepositoryFactory(
                        baseUri = params.baseUri.uri,
                    )
                    this.assetRepository = repositoryFactory.getIntegrationRepository()
                }
                // Presentation is deferred to the caller's scope, so show returns before the
                // picker appears, and nothing is shown if that scope is already cancelled.
                coroutineScope.launch {
                    showAssetPicker(
                        context = context,
                        isFullScreen = isFullScreen,
                        params = params,
                        navigationCallback = navigationCallback,
                        controller = this@AssetPickerController,
                        coroutineScope = coroutineScope,
                        callback = callback
                    )
                }
            }

            else -> throw IllegalArgumentException("Context must be FragmentActivity for using SDK")
        }
    }

    internal fun show(
        context: Context,
        coroutineScope: CoroutineScope,
        params: AssetPickerPrivateParams,
        callback: AssetPickerCallBack,
        navigationCallback: NavigationCallback,
    ) {
        // The stored callback is what activityResultCallback and the deleted-asset hook call, so
        // it is replaced here, before the router exists.
        this.assetPickerCallback = callback
        coroutineScope.launch {
            // Each call builds a new router and replaces the stored one; the previous router's
            // collector is cancelled first.
            navigationJob?.cancel()
            // The router is assigned to the field only after its collector has been launched.
            AssetPickerRouter(
                coroutineScope = coroutineScope,
                params = params,
                context = context,
                callback = callback,
                threeDSFlowHooks = this@AssetPickerController.threedsFlowHooks
            ).apply {
                // Collecting never completes, so it runs in its own coroutine
                navigationJob = coroutineScope.launch {
                    collectNavigationState(router = this@apply, navigationCallback = navigationCallback)
                }
            }.also { router -> this@AssetPickerController.router = router }
        }
    }

    internal fun showBottomSheet(
        context: FragmentActivity,
        params: AssetPickerPrivateParams,
        callback: AssetPickerCallBack,
    ) {
        // A fresh bottom sheet is created on every call and is simply discarded if a sheet with
        // the same tag is already visible.
        AssetPickerBottomSheet.getInstance(
            assetPickerParams = params,
            assetPickerCallBack = callback,
        ).apply {
            // The return below exits showBottomSheet itself, because apply is inline. A hidden
            // leftover sheet is instead removed synchronously, so only one fragment holds the tag
            // when show adds the new one.
            val fragmentManager = context.supportFragmentManager
            val tag = "card capture bottom sheet"
            (fragmentManager.findFragmentByTag(tag) as? DialogFragment)?.let { bottomSheetDialog ->
                if (bottomSheetDialog.isVisible) return
                fragmentManager.beginTransaction().remove(bottomSheetDialog).commitNowAllowingStateLoss()
            }
            show(fragmentManager, tag)
        }
    }

    internal fun showFull(
        context: FragmentActivity,
        params: AssetPickerPrivateParams,
    ) {
        val activityResultKey = ASSET_PICKER_ACTIVITY_RESULT_KEY
        // The host activity's own class is handed to getActivityLifecycleCallbacks together with
        // this controller.
        val activityClass =
            context.javaClass
        // Create and initiate the activity callback for the required activities
        // If a callback exists, remove it first
        activityLifecycleCallbacks?.let { context.application.unregisterActivityLifecycleCallbacks(it) }
        val callbacks = getActivityLifecycleCallbacks(
            activityClass = activityClass,
            controller = this@AssetPickerController
        )
        // Then add the new one
        context.application.registerActivityLifecycleCallbacks(callbacks)
        activityLifecycleCallbacks = callbacks
        // Reads assetPickerCallback when a stored asset is deleted, not when showFull runs, so a
        // callback replaced later receives the event.
        val deleteStoredAssets: (asset: Asset.Stored) -> Unit = {
            assetPickerCallback?.onAssetDeleted(it)
        }
        // The result is routed to activityResultCallback under a fixed key, and the launched
        // intent carries the params and the deletion hook.
        context
            .activityResultRegistry
            .register(
                activityResultKey,
                ActivityResultContracts.StartActivityForResult(),
                activityResultCallback
            )
            .launch(
                AssetPickerActivity.getStartIntent(
                    context = context,
                    params = params,
                    onAssetDeleted = deleteStoredAssets,
                )
            )
    }

    /**
     * Only results whose code is 1156 are handled; any other code, missing extras or a missing
     * callback produces no callback at all. Keys are checked in a fixed order, so an intent
     * carrying both RETURN_ASSET and RETURN_MPAY_ERROR reports only the asset.
     */
    internal val activityResultCallback = ActivityResultCallback<ActivityResult> { result ->
        if (result.resultCode ==
            1156
        ) {
            result.data?.extras?.keySet()?.let { extras ->
                assetPickerCallback?.let { callback ->
                    when {
                        (extras.contains("RETURN_ASSET")) -> {
                            // On API 33 and above the typed getParcelableExtra is used. Below
                            // that, the deprecated untyped call is cast with as?, so a parcel of
                            // another type becomes null and onAssetSelected receives null.
                            val asset = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                result.data?.getParcelableExtra(
                                    "RETURN_ASSET",
                                    Asset::class.java
                                )
                            } else {
                                @Suppress("DEPRECATION")
                                result.data?.getParcelableExtra("RETURN_ASSET") as? Asset
                            }
                            callback.onAssetSelected(assetReturn = asset)
                        }

                        (extras.contains("RETURN_PAYMENT_METHOD")) -> {
                            // RETURN_PAYMENT_METHOD is read as an Asset too and reported through
                            // the same onAssetSelected call.
                            val asset = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                result.data?.getParcelableExtra(
                                    "RETURN_PAYMENT_METHOD",
                                    Asset::class.java
                                )
                            } else {
                                @Suppress("DEPRECATION")
                                result.data?.getParcelableExtra("RETURN_PAYMENT_METHOD") as? Asset
                            }
                            callback.onAssetSelected(assetReturn = asset)
                        }

                        extras.contains("RETURN_MPAY_ERROR") -> {
                            // A missing or mistyped error parcel reaches orDefault as null, and
                            // orDefault supplies the value passed to onError.
                            val err = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                result.data?.getParcelableExtra(
                                    "RETURN_MPAY_ERROR",
                                    MpayError::class.java
                                )
                            } else {
                                @Suppress("DEPRECATION")
                                result.data?.getParcelableExtra("RETURN_MPAY_ERROR") as? MpayError
                            }).orDefault()

                            this@AssetPickerController.assetPickerCallback?.onError(err)
                        }

                        // A cancel key alone triggers onCancelled; an intent with none of the four
                        // keys is ignored.
                        extras.contains("RETURN_CANCEL") -> callback.onCancelled()
                    }
                }
            }
        }
    }

    /**
     * Both overrides forward to the current router and do nothing when none has been built.
     */
    override fun navActionTriggered() {
        router?.navActionTriggered()
    }

    override fun close() {
        router?.close()
    }

    companion object {
        private const val ASSET_PICKER_ACTIVITY_RESULT_KEY = "assetPickerActivityResultKey"
    }
}
