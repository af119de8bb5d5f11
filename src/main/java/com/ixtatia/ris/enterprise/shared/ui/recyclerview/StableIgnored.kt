package com.ixtatia.ris.enterprise.shared.ui.recyclerview

/**
 * Marks a member of a recycler item that is left out when items are compared for stable content.
 */
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.FUNCTION, AnnotationTarget.PROPERTY, AnnotationTarget.PROPERTY_GETTER)
annotation class StableIgnored
