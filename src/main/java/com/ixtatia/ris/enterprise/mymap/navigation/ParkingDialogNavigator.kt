/*
 * Shows a parking activation dialog over the map and, if the user accepts, starts the parking
 * feature. The caller must set mapFragment first, because runOnValidMap runs the dialog code only
 * while that fragment is added and not detached. The positive button tracks its click and then
 * launches parkingFeatureStarterTask in the fragment's lifecycle scope. That task resolves a
 * map-scoped context and passes it to the feature checker. The negative button only tracks its
 * click, and each tracking event is built once at construction and reused on every click.
 */
package com.ixtatia.ris.enterprise.mymap.navigation

import android.content.Context
import androidx.lifecycle.lifecycleScope
import com.ixtatia.mbuikit.components.dialogfragments.MBDialogFragment
import com.ixtatia.mbuikit.components.dialogfragments.buttons.DialogButtonOrientation
import com.ixtatia.ris.enterprise.mymap.features.FeatureVisibilityCheckerAbstraction
import com.ixtatia.ris.enterprise.mymap.shared.R
import com.ixtatia.ris.enterprise.mymap.ui.map.MapFragment
import com.ixtatia.ris.enterprise.shared.extension.supportFragmentManager
import com.ixtatia.ris.enterprise.shared.tracking.map.MapControlEvent
import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger

/**
 * The feature checker defaults to null, in which case accepting the dialog tracks the click but
 * starts nothing.
 */
class ParkingDialogNavigator(
    private val featureVisibilityCheckerAbstraction: FeatureVisibilityCheckerAbstraction? = null,
    private val trackParkingDialogActivateServices: MapControlEvent.MapStationDialogClicked =
        MapControlEvent.MapStationDialogClicked(MapControlEvent.MapLinkName.ActivateServices()),
    private val trackParkingDialogCancel: MapControlEvent.MapStationDialogClicked =
        MapControlEvent.MapStationDialogClicked(MapControlEvent.MapLinkName.Cancel()),
) : ParkingNavigator {

    /**
     * Must be set before showParkingInformationDialog; while it is null the call silently does
     * nothing.
     */
    var mapFragment: MapFragment? = null

    override fun showParkingInformationDialog() {
        runOnValidMap { mapFragment ->
            mapFragment.context?.let { context ->
                context.supportFragmentManager?.let { fragmentManager ->
                    MBDialogFragment.Builder()
                        .withTitle(context.getString(R.string.mystar_parking_activation_title))
                        .withOrientation(DialogButtonOrientation.VERTICAL)
                        .withMessage(context.getString(R.string.mystar_parking_activation_description))
                        .withPositiveButton(context.getString(R.string.mystar_activation_dialog_activate_services)) {
                            onActivateServiceClicked()
                            // launchWhenStarted holds the feature start until the fragment is at
                            // least STARTED and drops it if the fragment is destroyed first.
                            mapFragment.lifecycleScope.launchWhenStarted {
                                parkingFeatureStarterTask(context)
                            }
                        }
                        .withNegativeButton(context.getString(R.string.mystar_activation_dialog_not_now)) {
                            onActivateCancelClicked()
                        }
                        .build()
                        .show(fragmentManager, "tag.dialog.generic")
                }
            }
        }
    }

    /**
     * Nothing starts if MapScopeLocalizer returns null for this context or no checker was
     * injected.
     */
    private suspend fun parkingFeatureStarterTask(context: Context) {
        MapScopeLocalizer.getContext(context)?.let {
            featureVisibilityCheckerAbstraction?.startFeature(MapControlFeatureType.Parking, it)
        }
    }

    fun onActivateServiceClicked() {
        trackParkingDialog(MapControlEvent.MapLinkName.ActivateServices())
    }

    fun onActivateCancelClicked() {
        trackParkingDialog(MapControlEvent.MapLinkName.Cancel())
    }

    private fun runOnValidMap(action: (MapFragment) -> (Unit)) {
        val mapFragment = this.mapFragment ?: return

        // A fragment can report isAdded while detached, so both flags are checked before its
        // context is used.
        if (mapFragment.isAdded && !mapFragment.isDetached) {
            action(mapFragment)
        } else {
            MyStarLogger.w("Map Fragment is not attached to screen, cannot perform action")
        }
    }

    /**
     * The argument only chooses which prebuilt event fires; the passed instance itself is never
     * tracked.
     */
    private fun trackParkingDialog(name: MapControlEvent.MapLinkName) {
        when (name) {
            is MapControlEvent.MapLinkName.ActivateServices -> trackParkingDialogActivateServices.trackEvent()
            is MapControlEvent.MapLinkName.Cancel -> trackParkingDialogCancel.trackEvent()
        }
    }
}
