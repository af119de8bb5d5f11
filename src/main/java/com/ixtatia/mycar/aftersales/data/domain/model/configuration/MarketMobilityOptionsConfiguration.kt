/*
 * Holds the nullable mobility-option flags skip, visible and required, so a missing value stays
 * distinct from false.
 */
package com.ixtatia.mycar.aftersales.data.domain.model.configuration

data class MarketMobilityOptionsConfiguration(val skip: Boolean?,
                                              val visible: Boolean?,
                                              val required: Boolean?)
