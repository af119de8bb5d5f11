/*
 * Holds the rules for one form field: visibility, whether it is required, optional length and
 * value bounds, an order number and normalization strategies.
 */
package com.ixtatia.mycar.aftersales.data.domain.model.configuration

data class FieldConfiguration(
    val visible: Boolean,
    val required: Boolean,
    val minimumLength: Int?,
    val maximumLength: Int?,
    val minValue: Int?,
    val maxValue: Int?,
    val order: Int,
    val normalizationStrategies: List<NormalizationStrategy>
)
