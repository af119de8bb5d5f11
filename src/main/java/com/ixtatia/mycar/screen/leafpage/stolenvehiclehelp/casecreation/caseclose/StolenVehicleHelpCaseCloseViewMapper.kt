/*
 * Supplies the localized title, body and button strings for each step of cancelling or closing a
 * stolen-vehicle case. Each getter reads one resource through the context inherited from the error
 * view mapper.
 */
package com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.casecreation.caseclose

import android.content.Context
import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.StolenVehicleErrorViewMapper

/**
 * The constructor context is passed straight to the parent, and the getters use the parent's
 * context property.
 */
class StolenVehicleHelpCaseCloseViewMapper(context: Context) : StolenVehicleErrorViewMapper(context) {

    //case cancel
    fun getCancelCaseTitle(): String = context.getString(R.string.mystar_leafpage_svh_close_how_to_cancel)
    /**
     * This text covers a case where only the police must be told; the next getter covers telling
     * both the police and the service.
     */
    fun getCancelCasePoliceText(): String = context.getString(R.string.mystar_leafpage_svh_close_must_inform_police)
    fun getCancelCasePoliceAndSupportText(): String = context.getString(R.string.mystar_leafpage_svh_close_must_inform_police_and_service)
    fun getCancelCaseButtonText(): String = context.getString(R.string.mystar_leafpage_svh_close_button_continue_cancel)

    //case close
    fun getCarNotFoundTitle(): String = context.getString(R.string.mystar_leafpage_svh_close_next_steps)
    fun getCarNotFoundText(): String = context.getString(R.string.mystar_leafpage_svh_close_text_lost)
    fun getCarNotFoundButtonText(): String = context.getString(R.string.mystar_leafpage_svh_close_button_proceed_delete)

    /**
     * The car-found and closed steps use the same title and button resources and differ only in
     * body text, so editing either shared resource changes both steps.
     */
    fun getCarFoundTitle(): String = context.getString(R.string.mystar_leafpage_svh_close_how_to_close)
    fun getCarFoundText(): String = context.getString(R.string.mystar_leafpage_svh_close_text_found)
    fun getCarFoundButtonText(): String = context.getString(R.string.mystar_leafpage_svh_close_button_proceed_close)

    fun getClosedTitle(): String = context.getString(R.string.mystar_leafpage_svh_close_how_to_close)
    fun getClosedText(): String = context.getString(R.string.mystar_leafpage_svh_close_text_you_closed)
    fun getClosedButtonText(): String = context.getString(R.string.mystar_leafpage_svh_close_button_proceed_close)
}
