package com.ixtatia.ris.enterprise.mymap.features.mychargingstations

/**
 * Told whether the user accepted the home charging reimbursement terms.
 */
interface ReimbursementUserAcceptenceListener {

    fun onReimbursementUserAcceptanceClicked(isUserAccepted: Boolean)
}
