/*
 * Singleton button size provider that overrides nothing, using the interface's implementations.
 */
package com.branovex.mbuidesignkit.widgets.buttons.styles

/**
 * Shared instance, so callers all get the same provider.
 */
object DefaultSizeConfig : MBButtonSizeConfigProvider
