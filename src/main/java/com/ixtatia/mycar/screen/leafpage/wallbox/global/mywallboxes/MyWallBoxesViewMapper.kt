package com.ixtatia.mycar.screen.leafpage.wallbox.global.mywallboxes

import android.content.Context

import com.ixtatia.mycar.R

/**
 * Mapper class to return all the string texts from reference module resources.
 */
class MyWallBoxesViewMapper (val context: Context) {

    /**
     * Method that returns the my wallbox settings text.
     */
    fun getMyWallBoxSettingsText() : String {
        // Each getter reads the string from the context on every call and keeps no cache. The text
        // therefore follows the locale and configuration of the context passed to the constructor.
        return context.getString(R.string.mystar_leafpage_global_wallbox_leafpage_tile_settings)
    }

    /**
     * Method that returns the My transactions text.
     */
    fun getMyTransactionText() : String{
        return context.getString(R.string.mystar_leafpage_global_wallbox_leafpage_tile_transaction_history)
    }

    /**
     * Method that returns the RFID title text.
     */
    fun getRfidTitleText() : String{
        return context.getString(R.string.mystar_leafpage_global_wallbox_leafpage_tile_authorized_cards)
    }

    /**
     * Method that returns the vehicle charge status text.
     */
    fun getVehicleChargeStatusText() : String{
        return context.getString(R.string.mystar_leafpage_global_wallbox_leafpage_tile_charge_status)
    }

    /**
     * Method that returns start button text.
     */
    fun getStartText() : String{
        return context.getString(R.string.mystar_leafpage_global_wallbox_leafpage_start_charging)
    }

    /**
     * Method that returns stop button text.
     */
    fun getStopText() : String{
        return context.getString(R.string.mystar_leafpage_global_wallbox_leafpage_stop_charging)
    }

    /**
     * Method that returns the table id text.
     */
    fun getIdText(id: String): String {
        // The id goes in as a format argument, so the resource needs a matching placeholder. If
        // the placeholder is missing, the extra argument is ignored and the id silently drops out
        // of the text.
        return context.getString(R.string.mystar_leafpage_global_wallbox_leafpage_id, id)
    }

    /**
     * Method that returns the wallbox status string.
     */
    val statusAvailable: String get() {
        // The status getters only supply labels. Choosing which status applies happens outside
        // this class.
        return context.getString(R.string.mystar_leafpage_global_wallbox_status_available)
    }

    /**
     * Method that returns the wallbox status string.
     */
    val statusReady: String get() {
        return context.getString(R.string.mystar_leafpage_global_wallbox_status_ready)
    }

    /**
     * Method that returns the wallbox status string.
     */
    val statusCharging: String get() {
        return context.getString(R.string.mystar_leafpage_global_wallbox_status_charging)
    }

    /**
     * Method that returns the wallbox status string.
     */
    val statusOffline: String get() {
        return context.getString(R.string.mystar_leafpage_global_wallbox_status_offline)
    }

    /**
     * Method that returns the wallbox status string.
     */
    val statusNotAvailable: String get() {
        return context.getString(R.string.mystar_leafpage_global_wallbox_status_not_available)
    }

    /**
     * Method that returns the deregister success text.
     */
    fun getDeregisterSuccessfulSnackBarText(): String {
        return context.getString(R.string.mystar_leafpage_global_wallbox_deregister_success_snack)
    }

}
