/*
 * Wraps a failure of the entry-card check as MBResult.Error for callers.
 */
package com.ixtatia.mycar.screen.leafpage.siriusxm.repository

import com.ixtatia.ris.enterprise.shared.sdkwrapper.MBResult

internal fun showSiriusXmEntryCardError(e: Throwable): MBResult<Boolean> =
    MBResult.Error(e)
