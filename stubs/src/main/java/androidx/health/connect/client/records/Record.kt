/* Stand-in for Health Connect (see HealthConnectClient): the record types the app reads. */
package androidx.health.connect.client.records

/** A health record. */
interface Record
