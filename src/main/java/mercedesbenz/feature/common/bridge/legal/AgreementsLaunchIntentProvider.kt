/*
 * Supplies a non-null Intent for the agreements screen of the given type. The toolbar close button
 * is off unless requested.
 */
package mercedesbenz.feature.common.bridge.legal

import android.content.Context
import android.content.Intent

import mercedesbenz.feature.common.legal.tou.AgreementActivityType

interface AgreementsLaunchIntentProvider {
    fun getAgreementsActivity(context: Context, type: AgreementActivityType, toolbarButtonClose: Boolean = false): Intent
}
