/*
 * Pairs a visible text with the tag that marks it as a link.
 */
package com.ixtatia.ris.enterprise.mymap.washandpay.detail.ordersummary

data class LinkString(val value: String, val link: String)
