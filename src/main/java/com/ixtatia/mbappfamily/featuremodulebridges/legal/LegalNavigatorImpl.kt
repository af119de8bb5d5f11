/*
 * Routes the external legal bridge to the legal feature's activities: startLegalActivity opens the
 * legal screen at once and passes the optional fixed user locale through as given.
 */
package com.ixtatia.mbappfamily.featuremodulebridges.legal

import android.content.Context
import android.content.Intent

import com.ixtatia.mbmobilesdk.service.userdata.domain.model.UserLocale

import mercedesbenz.feature.common.bridge.legal.ExternalLegalNavigator
import mercedesbenz.feature.common.legal.tou.AgreementActivityType
import mercedesbenz.feature.legal.legal.LegalActivity
import mercedesbenz.feature.legal.tou.MBAgreementsActivity

object LegalNavigatorImpl : ExternalLegalNavigator {

    override fun startLegalActivity(context: Context, fixedUserLocale: UserLocale?) =
        LegalActivity.start(context, fixedUserLocale)

    override fun getAgreementsActivity(
        context: Context,
        type: AgreementActivityType,
        toolbarButtonClose: Boolean,
    ): Intent {
        // Returns the Intent without starting it, so the caller chooses how to launch; type and
        // toolbarButtonClose go through unchanged.
        return MBAgreementsActivity.getStartIntent(
            context = context,
            type = type,
            toolbarButtonClose = toolbarButtonClose,
        )
    }

}
