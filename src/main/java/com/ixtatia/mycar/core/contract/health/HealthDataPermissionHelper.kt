/*
 * Declares how callers learn which health permissions are required and whether each one is
 * granted.
 */
package com.ixtatia.mycar.core.contract.health

interface HealthDataPermissionHelper {
    fun getRequiredPermissions(): Array<String>
    fun getPermissionStateOfEach(): Map<String, Boolean>
}
