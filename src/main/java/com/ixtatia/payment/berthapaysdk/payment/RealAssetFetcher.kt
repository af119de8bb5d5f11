/*
 * Loads a user's stored payment assets through the DrasaZo client, opens its card entry screen and
 * marks an asset as default. The client is built once, at construction, with a base URI from
 * baseUriOverride or else from the environment. fetch records the init token that
 * markAssetAsDefault reuses, so a default can only be set after a fetch. Fetch outcomes become
 * AssetResult values: Error, Empty or Success.
 */
package com.ixtatia.payment.berthapaysdk.payment

import android.app.Activity
import com.ixtatia.payment.berthapaysdk.di.Environment
import com.drasazo.android.BaseUri
import com.drasazo.android.Error
import com.drasazo.android.DrasaZo
import com.drasazo.android.model.Asset
import com.drasazo.android.model.CardInputParams
import com.drasazo.android.model.Token
import java.lang.ref.WeakReference
import java.util.Locale
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

internal class RealAssetFetcher(
    internal val coroutineDispatcher: CoroutineDispatcher,
    private val activityRef: WeakReference<Activity>,
    private val environment: Environment
) {
    /**
     * These must stay declared above drasaZo, because its initializer calls url(), which would
     * otherwise read them before they are assigned.
     */
    private val MPAY_QA = "https://test-host.example/"
    private val MPAY_PROD = "https://live-host.example/"

    companion object {
        /**
         * Passed as the request code when addCard shows the card input screen.
         */
        const val REQUEST_CODE = 150

        /** The payment service's base URI for runs and tests on this machine; null keeps the environment's host. */
        var baseUriOverride: String? = null
    }

    /**
     * Has its own Job, not tied to any caller, so work launched by markAssetAsDefault keeps
     * running after that method returns.
     */
    private val scope = CoroutineScope(Job() + coroutineDispatcher)

    internal val drasaZo = DrasaZo(url())

    /**
     * Set by each fetch. It is null until the first fetch, and while it is null markAssetAsDefault
     * does nothing.
     */
    internal var initToken: String? = null

    /**
     * Mock shares the QA host, and a non-null baseUriOverride wins over every environment. It is
     * read only once, when drasaZo is built, so changing the override later does not affect an
     * existing instance.
     */
    private fun url() = BaseUri(
        baseUriOverride ?: when (environment) {
            Environment.Mock -> MPAY_QA
            Environment.QA -> MPAY_QA
            Environment.Prod -> MPAY_PROD
        }
    )

    suspend fun fetch(initToken: String): AssetResult {
        return coroutineScope {
            this@RealAssetFetcher.initToken = initToken

            withContext(coroutineDispatcher) {
                // Suspends until the launched child resumes it with either the mapped error or the
                // mapped asset list, turning the callback-style either into a return value.
                suspendCoroutine<AssetResult> { continuation ->
                    launch {
                        drasaZo
                            .apiRepository(Token(initToken))
                            .getAssets()
                            .either(
                                { continuation.resume(mapToAssetResult(it)) },
                                { continuation.resume(result(it)) }
                            )
                    }
                }
            }
        }
    }

    /**
     * A GenericError keeps its throwable as the cause. A BackendError's errors are joined one per
     * line, so errors a and b give the message "Errors: \na\nb\n".
     */
    internal fun mapToAssetResult(error: Error): AssetResult.Error {
        return when (error) {
            is Error.RuntimeError.GenericError -> {
                AssetResult.Error(Exception(error.throwable))
            }
            is Error.BackendError -> {
                var errorText = "Errors: \n"
                for (oneError in error.error.errors) {
                    errorText = errorText.plus("$oneError\n")
                }
                AssetResult.Error(Exception(errorText))
            }
        }
    }

    internal fun result(assetList: List<Asset>): AssetResult {
        // An empty list yields Empty rather than a Success with no items.
        return (assetList.takeIf { it.isNotEmpty() })?.let { AssetResult.Success(it.toPaymentAssets()) } ?: AssetResult.Empty
    }

    fun addCard(initToken: String) {
        // Throws IllegalStateException through error() once the activity has been
        // garbage-collected.
        activityRef.get()?.let { activity ->
            drasaZo
                .profileCardInputViewController()
                .show(
                    activity,
                    CardInputParams(
                        token = Token(initToken),
                        locale = Locale.getDefault(),
                        requestCode = REQUEST_CODE,
                        headerTextColorRes = null,
                        headerMineColorRes = null
                    )
                )
        }?: error("An activity instance is required")
    }

    fun markAssetAsDefault(assetId: String) {
        // Fire-and-forget: the outcome of setDefaultAsset is not observed, and this method returns
        // before the request runs.
        scope.launch {
            this@RealAssetFetcher.initToken?.let {
                drasaZo
                    .apiRepository(Token(it))
                    .setDefaultAsset(assetId)
            }
        }
    }
}
