/*
 * Publishes an appKey for deactivation and returns whether it was accepted for delivery.
 */
package com.ixtatia.mycar.leafpage.betaprogram.repository

interface BetaProgramActionsServicePublisher {
    fun deactivateProgramPublisher(appKey: String): Boolean
}
