/*
 * Supplies the localized title and subtitle shown while beta-program enrollment loads, read from
 * resources on each access.
 */
package com.ixtatia.mycar.screen.leafpage.betaprogram.cta

import android.content.Context
import com.ixtatia.mycar.R

class BetaProgramCTAViewMapper(private val context: Context) {

    val loadingTitle: String
        get() = context.getString(R.string.mystar_generic_loading)

    val loadingSubtitle: String
        get() = context.getString(R.string.mystar_leafpage_beta_program_getting_enrollment_subtitle)

}
