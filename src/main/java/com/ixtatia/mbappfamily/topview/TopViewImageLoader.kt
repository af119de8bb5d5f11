/*
 * Loads a vehicle's top view images into a VehicleTopViewImageView, keyed by vin. A caller gets an
 * instance from getNewInstance, calls load, optionally chains listeners and component limits, and
 * ends with into. into displays images from a process-wide map when the vin is present there;
 * otherwise it launches a coroutine that gets an authorized token, fetches images sized to the
 * view, stores them in the map and displays them. Parallel scaling is requested only when a
 * feature toggle is on and memory is not low.
 */
package com.ixtatia.mbappfamily.topview

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import com.ixtatia.mbappfamily.views.VehicleTopViewImageView
import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mbmobilesdk.kit.MBIngressKit
import com.ixtatia.mbmobilesdk.network.rest.coroutines.onFailure
import com.ixtatia.mbmobilesdk.network.rest.coroutines.onSuccess
import com.ixtatia.mbmobilesdk.network.rest.coroutines.onSuccessContinue
import com.ixtatia.mbmobilesdk.network.rest.error.NetworkError
import com.ixtatia.mbmobilesdk.network.rest.error.RequestError
import com.ixtatia.mbmobilesdk.network.rest.error.ResponseError
import com.ixtatia.mbmobilesdk.service.vehicleimages.domain.VehicleImageRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import mercedesbenz.feature.common.featuretoggling.MBFeatureToggling
import mercedesbenz.feature.common.featuretoggling.domain.FeatureService

/*
* This Class is part of TopViewImages logic. It loads fetched vehicle image bitmaps into the provided view
* */
class TopViewImageLoader private constructor(
    private val imageRepository: VehicleImageRepository,
    private val featureService: FeatureService = MBFeatureToggling.featureToggleService(),
    private val scope: CoroutineScope = CoroutineScope(Dispatchers.Main)
) {
    /**
     * Kept only for the memory check; when it is not an Application, parallel scaling is never
     * requested.
     */
    private var appContext: Context? = null
    private var vin: String? = null
    private var config: VehicleConfig? = null
    /**
     * Invoked only on a map miss, at the start of the launched coroutine, before the token
     * request.
     */
    private var asynchronousLoadingCallback = { }
    private var successCallback = { }
    private var failureCallback: (Throwable) -> Unit = { }
    /**
     * Read at display time, so a limit set after into but before the fetch completes still
     * applies.
     */
    private var vehicleComponents: Set<VehicleComponent> = VehicleComponent.all

    /**
     * Must be called before into; without it into only logs an error and no listener is called.
     */
    fun load(appContext: Context, vin: String, config: VehicleConfig): TopViewImageLoader {
        this.appContext = appContext
        this.vin = vin
        this.config = config

        return this
    }

    fun withAsynchronousLoadingListener(callback: () -> Unit): TopViewImageLoader {
        this.asynchronousLoadingCallback = callback

        return this
    }

    fun withSuccessListener(callback: () -> Unit): TopViewImageLoader {
        this.successCallback = callback

        return this
    }

    fun withFailureListener(callback: (Throwable) -> Unit): TopViewImageLoader {
        this.failureCallback = callback

        return this
    }

    internal fun limitViewToComponents(components: Set<VehicleComponent>): TopViewImageLoader {
        MBLoggerKit.d("Limit viewed vehicle components to $components")
        this.vehicleComponents = components

        return this
    }

    /**
     * A map hit displays synchronously on the caller's thread and skips the asynchronous loading
     * listener.
     */
    fun into(view: VehicleTopViewImageView) {
        if (vin == null || config == null) {
            MBLoggerKit.e("Bitmaps couldn't be loaded, because parameters (vin or config) are missing")
            return
        }
        // The fields are mutable properties, so they are copied to locals that the launched
        // coroutine keeps even if load is called again.
        val vin = vin!!
        val config = config!!

        val bitmapsForVin = TopViewImageLoader.bitmapsForVin[vin]
        if (bitmapsForVin != null) {
            MBLoggerKit.d("Cached TopViewImages for vin: $vin found. Applying to VehicleTopViewImageView...")
            displayImage(view, config, bitmapsForVin)
        } else {
            MBLoggerKit.d("No cached TopViewImages for vin: $vin found. Loading new images from server...")

            // Runs on the injected scope, which is Dispatchers.Main unless the internal
            // getNewInstance overload supplies another.
            scope.launch {
                asynchronousLoadingCallback()

                loadImageIntoView(vin, config, view)
            }
        }
    }

    private suspend fun loadImageIntoView(vin: String, config: VehicleConfig, view: VehicleTopViewImageView) {
        // A token failure skips the image request and goes straight to the failure listener.
        MBIngressKit.getAuthorizedTokenAwait().onSuccessContinue {
            // The request is square, using the smaller non-zero side.
            val size = getMinimumWidth(view.width, view.height)

            MBLoggerKit.d("Loading TopViewImages for vin: $vin with size: $size...")

            val shouldScaleInParallel = shouldScaleInParallel()

            MBLoggerKit.d("Parallel scaling for TopViewImages enabled = $shouldScaleInParallel")

            imageRepository.fetchTopViewImagesAwait(finOrVin = vin, width = size, height = size, isParallelScaleEnabled = shouldScaleInParallel)
                .onSuccess { bitmapsForVin ->
                    MBLoggerKit.d("Successfully loaded TopViewImages for vin: $vin. Applying to VehicleTopViewImageView...")

                    // Stored before display, so an OutOfMemoryError while rendering still leaves
                    // the images in the map for later calls.
                    TopViewImageLoader.bitmapsForVin[vin] = bitmapsForVin

                    displayImage(view, config, bitmapsForVin)
                }.onFailure { responseError ->
                    MBLoggerKit.e("Loading TopViewImages for vin: $vin failed. Error: $responseError")
                    // Response errors are turned into a Throwable because the failure listener
                    // takes one.
                    failureCallback(getThrowableFromResponseError(responseError))
                }
        }.onFailure { responseError ->
            MBLoggerKit.e("Refreshing Token failed: $responseError")
            failureCallback(responseError)
        }
    }

    private fun shouldScaleInParallel(): Boolean {
        return featureService.isToggleEnabled("ris-sdk-scale-top-view-images-parallel") && !isInLowMemoryState()
    }

    private fun isInLowMemoryState(): Boolean {
        // Parallel scaling is deactivated if the app is running in a low memory state.
        // Without an application context the state is treated as low memory.
        return if (appContext is Application) {
            getLowMemoryState()
        } else {
            true
        }
    }

    private fun getLowMemoryState(): Boolean {
        // The return inside let exits the function with the system's lowMemory flag; a missing
        // context or ActivityManager falls through to true.
        return (appContext?.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager)?.let {
            val memoryInfo = ActivityManager.MemoryInfo()
            it.getMemoryInfo(memoryInfo)

            return memoryInfo.lowMemory
        } ?: true
    }

    /**
     * A zero side is treated as unknown: 0 by 300 gives 300, 400 by 300 gives 300, and 0 by 0
     * gives 0.
     */
    private fun getMinimumWidth(width: Int, height: Int) = if (width == 0) {
        height
    } else if (height == 0) {
        width
    } else {
        minOf(width, height)
    }

    private fun displayImage(
        view: VehicleTopViewImageView,
        config: VehicleConfig,
        rawByteArrays: Map<String, ByteArray>? = null
    ) {
        try {
            // Any exception other than OutOfMemoryError propagates to the caller and neither
            // listener is called.
            view.display(config, rawByteArrays, vehicleComponents)

            this.successCallback.invoke()
        } catch (e: OutOfMemoryError) {
            MBLoggerKit.e("Rendering TopViewImages for vin: $vin failed with OutOfMemory Error: $e")

            // The failure listener is called before the reset below, so it still runs once for
            // this error.
            this.failureCallback.invoke(e)

            // unregister all listeners
            this.asynchronousLoadingCallback = { }
            // After a rendering failure this instance reports nothing more to its listeners.
            this.successCallback = { }
            this.failureCallback = { }
        }
    }

    private fun getThrowableFromResponseError(responseError: ResponseError<out RequestError>): Throwable {
        // A network error is preferred over a request error; with neither, the message is "Unknown
        // ResponseError".
        return responseError.networkError?.let { Throwable(it.toString()) }
            ?: responseError.requestError?.let { Throwable(it.toString()) } ?: Throwable("Unknown ResponseError")
    }

    companion object {
        // Cached top view images per vin
        internal val bitmapsForVin = HashMap<String, Map<String, ByteArray>>()

        /**
         * Public callers always get the default feature toggle service and a Main dispatcher
         * scope.
         */
        fun getNewInstance(imageRepository: VehicleImageRepository) = TopViewImageLoader(imageRepository)

        internal fun getNewInstance(
            imageRepository: VehicleImageRepository,
            scope: CoroutineScope,
            featureToggleService: FeatureService = MBFeatureToggling.featureToggleService()
        ) = TopViewImageLoader(imageRepository, featureToggleService, scope)
    }
}
