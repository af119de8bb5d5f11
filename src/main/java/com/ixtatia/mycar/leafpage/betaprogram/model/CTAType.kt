/*
 * Kinds of call-to-action; CTABody uses CONFIRMATION as its default type.
 */
package com.ixtatia.mycar.leafpage.betaprogram.model

enum class CTAType {
    SURVEY,
    CONFIRMATION
}
