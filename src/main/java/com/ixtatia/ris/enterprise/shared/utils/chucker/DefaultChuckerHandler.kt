/*
 * Supplies a ChuckerHandler whose check always enables Chucker.
 */
package com.ixtatia.ris.enterprise.shared.utils.chucker

class DefaultChuckerHandler : ChuckerHandler {

    override fun shouldEnableChucker(): Boolean {
        return true
    }

}
