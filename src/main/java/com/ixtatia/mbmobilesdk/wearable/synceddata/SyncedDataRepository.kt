/*
 * Marker interface with no members; SyncedDataRepositoryImpl implements it.
 */
package com.ixtatia.mbmobilesdk.wearable.synceddata

interface SyncedDataRepository
