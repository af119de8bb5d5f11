/* Replacement: compose-destinations v2 is not served (see TypedRoute.kt). */
package com.ramcosta.composedestinations.spec

/**
 * A destination with arguments of type [T]. TypedDestinationSpec is sealed (the tree's own file), so
 * destinations outside this module implement it through this interface.
 */
interface DestinationSpec<T> : TypedDestinationSpec<T>
