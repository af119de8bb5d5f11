/*
 * Defines the grouping keys for store products and the sort index of each. The available and
 * acquired comparators each map four keys to these indices, and any other key sorts last.
 */
package com.ixtatia.sdk.ecommerce.ui.store

const val GROUPING_KEY_PACKAGE_DISCOUNT = "ppp_section_packages_discount"
const val GROUPING_KEY_EXTRAS_DISCOUNT = "ppp_section_digitalExtras_discount"
const val GROUPING_KEY_PACKAGE = "ppp_section_packages"
const val GROUPING_KEY_EXTRAS = "ppp_section_digitalExtras"
const val GROUPING_KEY_ACTIVATION = "ppp_section_inActivation"
const val GROUPING_KEY_SUBSCRIPTIONS = "ppp_section_subscriptions"
const val GROUPING_KEY_FIXED = "ppp_section_fixedRuntime"
const val GROUPING_KEY_SPECIAL = "ppp_section_specialRuntime"

const val GROUPING_INDEX_PACKAGE_DISCOUNT = 0
const val GROUPING_INDEX_EXTRAS_DISCOUNT = 1
const val GROUPING_INDEX_PACKAGE = 2
const val GROUPING_INDEX_EXTRAS = 3
/**
 * Indices restart at 0 because acquired groups are ordered only against each other, by
 * AcquiredGroupingComparator.
 */
const val GROUPING_INDEX_ACTIVATION = 0
const val GROUPING_INDEX_SUBSCRIPTIONS = 1
const val GROUPING_INDEX_FIXED = 2
const val GROUPING_INDEX_SPECIAL = 3
