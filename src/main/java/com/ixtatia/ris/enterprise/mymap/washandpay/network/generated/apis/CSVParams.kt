/*
 * Wraps a string list whose toString joins the items with commas, e.g. [a, b] gives "a,b".
 */
package com.ixtatia.ris.enterprise.mymap.washandpay.network.generated.apis

class CSVParams (private val params: List<String>) {
    override fun toString(): String = params.joinToString(separator = ",")
}
