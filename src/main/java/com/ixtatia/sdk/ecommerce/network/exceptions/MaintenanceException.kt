/*
 * Unchecked exception with a fixed message, raised for maintenance mode.
 */
package com.ixtatia.sdk.ecommerce.network.exceptions

internal class MaintenanceException : RuntimeException("Maintenance mode active")
