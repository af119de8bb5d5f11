/*
 * Declares SyncedDataInteractor as an interface without any members.
 */
package com.ixtatia.mbmobilesdk.interactor.wearable.synceddata

interface SyncedDataInteractor
