/*
 * Hosts the legal fragment as its content inside the app-family activity frame; back closes the
 * screen, and logout results are ignored.
 */
package com.ixtatia.ris.enterprise.mymap.fueling.ui.legal

import androidx.fragment.app.Fragment

import mercedesbenz.feature.legal.legal.LegalFragment
import com.ixtatia.mbappfamily.menu.MBAppFamilyActivity

class LegalTermsActivity : MBAppFamilyActivity() {
    override fun getContentFragment(): Fragment = LegalFragment.newInstance()
    override fun onBackPressed() { finish() }
    override fun onLogout(success: Boolean) {}
}
