/*
 * Builds the case-ID footnote by placing the confirmation-back string into the footnote format
 * string.
 */
package com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.casecreation.policecontact

import android.content.Context
import com.ixtatia.mycar.R

class PoliceContactEnterCaseViewMapper(
  private val context: Context
) {

  fun getFootnoteText(): String {
    return context.getString(
            R.string.mystar_leafpage_svh_case_id_footnote,
        context.getString(R.string.mystar_leafpage_svh_confirmation_back)
    )
  }
}
