/*
 * Holds a nullable visibility flag for the terms-and-conditions setting.
 */
package com.ixtatia.mycar.aftersales.data.domain.model.configuration

data class MarketTermsAndConditionsConfiguration(val visible: Boolean?)
