/*
 * Chooses which InternalAuthStrategy the SDK keeps the user's session under.
 */
package com.ixtatia.mbmobilesdk.configuration.interactor

interface AuthStrategyDeterminationInteractor {
    fun determineAuthStrategy(): InternalAuthStrategy
}
