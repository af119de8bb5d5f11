/*
 * Extension that reports no brand override: getBrandOverride always returns null.
 */
package com.ixtatia.mycar.screen.shared.featurevisibility

import com.ixtatia.mbuikit.image.background.Brand

fun FeatureVisibilityChecker.getBrandOverride(): Brand? {
    return null
}
