/*
 * Resolves the beta-program feedback screen's texts from Android string resources through the
 * injected Context, with one getter per text. Nothing is cached, so each call reads the resource
 * again for the context's current configuration.
 */
package com.ixtatia.mycar.leafpage.betaprogram.feedback

import android.content.Context
import com.ixtatia.mycar.app.leafpages.R

class BetaProgramFeedbackMapper(private val context: Context) {

    fun getScreenTitle(): String {
        return context.getString(R.string.mystar_leafpage_beta_program_optout_feedback_title)
    }

    fun getDeactivationTitle(): String {
        return context.getString(R.string.mystar_leafpage_beta_program_deactivated_title)
    }

    fun getScreenBody(): String {
        return context.getString(R.string.mystar_leafpage_beta_program_deactivated_subtitle)
    }

    fun getCommentBox(): String {
        return context.getString(R.string.mystar_leafpage_beta_program_comment)
    }

    fun getTermsText(): String {
        return context.getString(R.string.mystar_leafpage_beta_program_information)
    }

    /**
     * Reuses the shared generic popup info title rather than a beta-program string.
     */
    fun getTermsInfo(): String {
        return context.getString(R.string.mystar_generic_popup_info_title)
    }
}
