/*
 * Resolves the popup's title, message and button labels from string resources. Each getter calls
 * getString on every access, so nothing is cached and the text follows the context's current
 * resources.
 */
package com.ixtatia.mycar.screen.leafpage.auxheatprecond.precond.popup

import android.content.Context
import com.ixtatia.mycar.R

class PrecondPopupResourceViewMapper(private val context: Context) {

    val title: String
        get() = context.getString(R.string.mystar_leafpage_precond_infopopup_bev_limited_precon_title)

    val runtimeDeactivationMessage: String
        get() = context.getString(R.string.mystar_leafpage_precond_infopopup_bev_limited_precon_text)

    val cancelText: String
        get() = context.getString(R.string.mystar_generic_cancel)

    val okText: String
        get() = context.getString(R.string.mystar_leafpage_precond_infopopup_bev_limited_precon_button)

    val activateAnywayText: String
        get() = context.getString(R.string.mystar_leafpage_precond_infopopup_bev_limited_precon_activate_button)
}
