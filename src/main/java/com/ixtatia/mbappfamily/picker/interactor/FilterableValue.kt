package com.ixtatia.mbappfamily.picker.interactor

/**
 * A value that a search narrows a list by: the text shown for it.
 */
interface FilterableValue {
    val value: String
}
