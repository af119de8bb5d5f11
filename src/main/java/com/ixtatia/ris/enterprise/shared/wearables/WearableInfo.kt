/*
 * Holds a wearable's display name together with its operating system type.
 */
package com.ixtatia.ris.enterprise.shared.wearables

/**
 * As a data class, equality compares both name and OS type.
 */
data class WearableInfo(
        val displayName:String,
        val os:WearableOsType
)
