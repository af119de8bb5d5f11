/*
 * Models a three-part semantic version and orders versions numerically by major, then minor, then
 * patch. Wallbox firmware strings go through fromWallboxFirmwareVersion, which strips the prefix
 * and the suffix and then calls parse. Any exception there falls back to 0.0.0, so that path
 * always returns a value that can be compared.
 */
package com.ixtatia.mycar.screen.leafpage.wallbox.global.otaupdates.utils

data class WallboxOtaUpdatesSemVer(
    val major: Int = 0,
    val minor: Int = 0,
    val patch: Int = 0
) : Comparable<WallboxOtaUpdatesSemVer> {

    companion object {

        private const val SEMVER_PREFIX = "v"
        private const val SEMVER_DELIMITER = ";"

        const val OLDER: Int = -1
        const val SAME: Int = 0
        const val NEWER: Int = 1

        /**
         * Matches MAJOR.MINOR.PATCH with optional pre-release and build metadata parts.
         */
        fun parse(version: String): WallboxOtaUpdatesSemVer {
            val regex =
                "(0|[1-9]\\d*)\\.(0|[1-9]\\d*)\\.(0|[1-9]\\d*)(?:-([\\dA-z\\-]+(?:\\.[\\dA-z\\-]+)*))?(?:\\+([\\dA-z\\-]+(?:\\.[\\dA-z\\-]+)*))?"
                    .toRegex()

            // matchEntire needs the whole string to match, so leading or trailing text throws;
            // pre-release and build parts are accepted but dropped.
            val result = regex.matchEntire(version)
                ?: throw IllegalArgumentException("$version is not a valid formed semantic version string.")

            return WallboxOtaUpdatesSemVer(
                result.groupValues[1].toInt(),
                result.groupValues[2].toInt(),
                result.groupValues[3].toInt()
            )
        }

        fun fromWallboxFirmwareVersion(wallboxFirmwareVersion: String?): WallboxOtaUpdatesSemVer {
            return try {
                // For example, "v1.2.3;abc" is cut at the first semicolon to "v1.2.3", loses the
                // leading v and parses to 1.2.3; a null input throws inside the try and also gives
                // 0.0.0.
                parse(wallboxFirmwareVersion!!.split(SEMVER_DELIMITER)[0].removePrefix(SEMVER_PREFIX))
            } catch (e: Exception) {
                WallboxOtaUpdatesSemVer()
            }
        }
    }

    override fun compareTo(other: WallboxOtaUpdatesSemVer): Int {
        when {
            major > other.major -> return NEWER
            major < other.major -> return OLDER
        }

        when {
            minor > other.minor -> return NEWER
            minor < other.minor -> return OLDER
        }

        when {
            patch > other.patch -> return NEWER
            patch < other.patch -> return OLDER
        }

        return when {
            (major == other.major) && (minor == other.minor) && (patch == other.patch) -> SAME
            else -> OLDER
        }
    }

    override fun toString(): String {
        return "$major.$minor.$patch"
    }
}
