/*
 * Exposes the stream of appKeys published for deactivation, and its nullable element type also
 * admits producers that emit null.
 */
package com.ixtatia.mycar.leafpage.betaprogram.repository

import kotlinx.coroutines.flow.Flow

interface BetaProgramActionsServiceSubscriber {
    val deactivateProgramSubscriber: Flow<String?>
}
