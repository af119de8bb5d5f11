/*
 * Draws a top-view picture of one vehicle into a VehicleTopViewImageView and keeps it current as
 * that vehicle's status changes. Callers chain the configuration methods, which each return the
 * same instance, and then call show. show starts a VehicleStatusListener that feeds this object,
 * then paints the initial status. Door, window, vehicle-data and tire updates all merge into one
 * shared VehicleViewState, and every repaint builds a fresh loader from that whole state. remove
 * stops the updates, and a changed vehicle selection restarts the cycle under the new VIN.
 */
package com.ixtatia.mbappfamily.topview

import android.content.Context

import com.ixtatia.mbappfamily.app.MBAppFamily
import com.ixtatia.mbappfamily.views.VehicleTopViewImageView
import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mbmobilesdk.interactor.vehicleselection.VehicleSelectionInteractor
import com.ixtatia.mbmobilesdk.kit.MBCarKit
import com.ixtatia.mbmobilesdk.service.vehicleimages.domain.VehicleImageRepository
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.VehicleStatusRepository
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.Doors
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.Tires
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.VehicleData
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.VehicleStatus
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.Windows

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import mercedesbenz.feature.common.featuretoggling.MBFeatureToggling
import mercedesbenz.feature.common.featuretoggling.domain.FeatureService

class TopViewImageProvider(
    private val appContext: Context,
    private var vin: String,
    private val scope: CoroutineScope = CoroutineScope(Dispatchers.Main),
    private val vehicleImageRepository: VehicleImageRepository = MBCarKit.vehicleImageRepository(),
    private val vehicleStatusRepository: VehicleStatusRepository = MBCarKit.vehicleStatusRepository(),
    private val vehicleSelectionInteractor: VehicleSelectionInteractor = MBCarKit.vehicleSelectionInteractor(),
    private val featureService: FeatureService = MBFeatureToggling.featureToggleService()
) : VehicleStatusCallback {

    /**
     * These are read at every render rather than copied when configured, so changing them after
     * show affects the next repaint.
     */
    private var vehicleOrientation: TopViewImageOrientation = TopViewImageOrientation.VERTICAL
    private var vehicleComponents: Set<VehicleComponent> = VehicleComponent.all

    /**
     * Stays null until useView is called; a render without a view only logs a warning.
     */
    private var view: VehicleTopViewImageView? = null

    /**
     * Holds the latest doors, windows, vehicle data and tires. Each update replaces one part and
     * keeps the rest, so a repaint shows the newest value of every part.
     */
    private val vehicleViewState = VehicleViewState()

    private var vehicleStatusListener: VehicleStatusListener? = null

    /**
     * No-op defaults let rendering work even when the caller never registers these listeners.
     */
    private var asynchronousLoadingCallback: () -> Unit = {}
    private var successCallback: () -> Unit = {}
    private var failureCallback: (Throwable) -> Unit = {}

    fun useView(view: VehicleTopViewImageView): TopViewImageProvider {
        this.view = view
        return this
    }

    fun configureOrientation(orientation: TopViewImageOrientation): TopViewImageProvider {
        this.vehicleOrientation = orientation
        return this
    }

    fun configureVehicleComponents(components: Set<VehicleComponent>): TopViewImageProvider {
        this.vehicleComponents = components
        return this
    }

    fun withAsynchronousLoadingListener(callback: () -> Unit): TopViewImageProvider {
        this.asynchronousLoadingCallback = callback
        return this
    }

    fun withSuccessListener(callback: () -> Unit): TopViewImageProvider {
        this.successCallback = callback
        return this
    }

    fun withFailureListener(callback: (Throwable) -> Unit): TopViewImageProvider {
        this.failureCallback = callback
        return this
    }

    /**
     * The listener is registered before the suspending initial load, so updates arriving during
     * the load still reach this object. The loaded state is applied afterwards and can overwrite
     * them.
     */
    suspend fun show() {
        VehicleStatusListener(vehicleSelectionInteractor, vehicleStatusRepository, MBAppFamily.foregroundObservable).also {
            it.observeVehicleChanges(vin, this@TopViewImageProvider)
            vehicleStatusListener = it
        }

        showInitialState(MBCarKit.loadCurrentVehicleStateAwait(vin))
    }

    /**
     * Stops status updates and foreground checks from reaching this object; the drawn image is not
     * touched.
     */
    fun remove() {
        vehicleStatusListener?.clear()
    }

    /**
     * All four parts are applied with rendering off and painted once at the end, so startup costs
     * one image load instead of four.
     */
    private fun showInitialState(initialVehicleStatus: VehicleStatus) {
        onDoorsUpdated(initialVehicleStatus.doors, false)
        onWindowsUpdated(initialVehicleStatus.windows, false)
        onVehicleDataUpdated(initialVehicleStatus.vehicle, false)
        onTiresUpdated(initialVehicleStatus.tires, false)
        renderVehicleImage(vehicleViewState)
    }

    private fun renderVehicleImage(vehicleViewState: VehicleViewState) {
        // A new loader is built for every repaint. Its loading, failure and success events are
        // relaunched on scope rather than run inside the loader's own callbacks.
        view?.apply {
            MBLoggerKit.d("Repaint TopViewImage")
            TopViewImageLoader.getNewInstance(vehicleImageRepository, scope, featureService)
                .load(appContext, vin, buildVehicleConfig(vehicleViewState))
                .withAsynchronousLoadingListener {
                    scope.launch { asynchronousLoadingCallback.invoke() }
                }
                .withFailureListener {
                    scope.launch { failureCallback.invoke(it) }
                }
                .withSuccessListener {
                    scope.launch { successCallback.invoke() }
                }
                .limitViewToComponents(vehicleComponents)
                .into(this)
        } ?: run {
            MBLoggerKit.w("No view defined for top view image")
        }
    }

    private fun buildVehicleConfig(vehicleViewState: VehicleViewState) =
        VehicleConfig.fromVehicleViewState(vehicleViewState, vehicleOrientation)

    // VehicleStatusCallback
    override fun onStatusUpdated(vehicleStatus: VehicleStatus, renderImage: Boolean) {
        MBLoggerKit.d("vehicleStatus updated: $vehicleStatus")
        vehicleViewState.updateDoors(vehicleStatus.doors)
        vehicleViewState.updateWindows(vehicleStatus.windows)
        vehicleViewState.updateVehicleData(vehicleStatus.vehicle)
        vehicleViewState.updateTires(vehicleStatus.tires)

        if (renderImage) {
            renderVehicleImage(vehicleViewState)
        }
    }

    /**
     * showInitialState calls this with false. A caller passing true gets an immediate repaint that
     * keeps the other three parts unchanged.
     */
    fun onDoorsUpdated(doorsStatus: Doors, renderImage: Boolean) {
        MBLoggerKit.d("doors updated: $doorsStatus")
        vehicleViewState.updateDoors(doorsStatus)

        if (renderImage) {
            renderVehicleImage(vehicleViewState)
        }
    }

    fun onWindowsUpdated(windowStatus: Windows, renderImage: Boolean) {
        MBLoggerKit.d("windows updated: $windowStatus")
        vehicleViewState.updateWindows(windowStatus)

        if (renderImage) {
            renderVehicleImage(vehicleViewState)
        }
    }

    fun onVehicleDataUpdated(vehicleData: VehicleData, renderImage: Boolean) {
        MBLoggerKit.d("vehicle data updated: $vehicleData")
        vehicleViewState.updateVehicleData(vehicleData)

        if (renderImage) {
            renderVehicleImage(vehicleViewState)
        }
    }

    fun onTiresUpdated(tires: Tires, renderImage: Boolean) {
        MBLoggerKit.d("tires updated: $tires")
        vehicleViewState.updateTires(tires)

        if (renderImage) {
            renderVehicleImage(vehicleViewState)
        }
    }

    /**
     * The old listener is always cleared. Only a non-null id restarts with show, so a null
     * selection leaves this provider without updates and keeps the last image.
     */
    override suspend fun onSelectedVinChangedInBackground(finOrVin: String?) {
        remove()
        finOrVin?.let {
            vin = it
            show()
        }
    }
}
