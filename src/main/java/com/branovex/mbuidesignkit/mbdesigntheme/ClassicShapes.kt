/*
 * Provides a single, stateless MBShape value whose toString prints its own name.
 */
package com.branovex.mbuidesignkit.mbdesigntheme

data object ClassicShapes : MBShape
