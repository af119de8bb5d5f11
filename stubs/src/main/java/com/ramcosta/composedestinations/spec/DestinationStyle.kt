/* Replacement: compose-destinations v2 is not served (see TypedRoute.kt). */
package com.ramcosta.composedestinations.spec

/**
 * How a destination is shown. [Default]: as a plain screen of the nav host.
 */
abstract class DestinationStyle {
    object Default : DestinationStyle()
}
