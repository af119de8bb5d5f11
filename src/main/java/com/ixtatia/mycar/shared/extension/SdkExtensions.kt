/*
 * Maps each Region onto the MBZalriDexKitRegion constant of the same name; the when has no else,
 * so every Region case must be listed.
 */
package com.ixtatia.mycar.shared.extension

import com.ixtatia.mbreachmekit.data.config.MBZalriDexKitRegion
import mercedesbenz.data.common.configuration.Region

fun Region.convertToZalriDexRegion(): MBZalriDexKitRegion{
	return when (this) {
		Region.AMAP -> MBZalriDexKitRegion.AMAP
		Region.CN -> MBZalriDexKitRegion.CN
		Region.ECE -> MBZalriDexKitRegion.ECE
	}
}
