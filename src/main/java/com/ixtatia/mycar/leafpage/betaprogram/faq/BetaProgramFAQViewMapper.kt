/*
 * Resolves the FAQ screen's title, loading texts and default info text from string resources
 * through the given Context each time a property is read.
 */
package com.ixtatia.mycar.leafpage.betaprogram.faq

import android.content.Context
import com.ixtatia.mycar.app.leafpages.R

class BetaProgramFAQViewMapper(
    private val context: Context
) {
    val screenTitle: String
        get() = context.getString(R.string.mystar_leafpage_beta_program_faq_title)

    val loadingTitle: String
        get() = context.getString(R.string.mystar_leafpage_beta_program_faq_cta)

    val loadingSubtitle: String
        get() = context.getString(R.string.mystar_leafpage_beta_program_getting_enrollment_subtitle)

    val defaultInfo: String
        get() = context.getString(R.string.mystar_leafpage_beta_program_faq_default)
}
