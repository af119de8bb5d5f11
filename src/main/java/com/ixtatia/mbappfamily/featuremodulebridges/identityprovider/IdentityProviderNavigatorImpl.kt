/*
 * Builds the identity-check hint screen's Intent for the external identity-provider bridge,
 * passing the registration flag and the profile-or-assignment-summary origin flag unchanged to
 * IdentityCheckHintActivity's own intent factory.
 */
package com.ixtatia.mbappfamily.featuremodulebridges.identityprovider

import android.content.Context
import android.content.Intent

import com.ixtatia.mbappfamily.identityprovider.identitycheckhint.IdentityCheckHintActivity

import mercedesbenz.feature.common.bridge.identityprovider.ExternalIdentityProviderNavigator

object IdentityProviderNavigatorImpl : ExternalIdentityProviderNavigator {

    override fun getIdentityCheckHintActivity(
        context: Context,
        isRegistration: Boolean,
        fromProfileOrAssignmentSummary: Boolean,
    ): Intent = IdentityCheckHintActivity.getIdentityCheckIntent(
        context,
        isRegistration,
        fromProfileOrAssignmentSummary
    )
}
