/*
 * Declares legal navigation. One method returns a nullable agreements Intent for the caller to
 * launch. The other starts the legal screen directly and can be pinned to a given locale.
 */
package mercedesbenz.feature.common.bridge.legal

import android.content.Context
import android.content.Intent

import com.ixtatia.mbmobilesdk.service.userdata.domain.model.UserLocale

import mercedesbenz.feature.common.legal.tou.AgreementActivityType

interface ExternalLegalNavigator {

    fun getAgreementsActivity(context: Context, type: AgreementActivityType, toolbarButtonClose: Boolean = false): Intent?
    fun startLegalActivity(context: Context, fixedUserLocale: UserLocale? = null)
}
