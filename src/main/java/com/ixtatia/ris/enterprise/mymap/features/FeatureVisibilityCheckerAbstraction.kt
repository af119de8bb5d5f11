/*
 * Answers visibility questions either by a LaunchDarkly key or by a numeric service id, for
 * visibility, availability and purchase.
 */
package com.ixtatia.ris.enterprise.mymap.features

interface FeatureVisibilityCheckerAbstraction {
    fun isFeatureVisible(launchDarklyKey: String): Boolean
    fun isFeatureWithServicePurchasable(serviceId: Int): Boolean
    fun isFeatureWithServiceVisible(serviceId: Int): Boolean
    fun isFeatureWithServiceAvailable(serviceId: Int): Boolean
}
