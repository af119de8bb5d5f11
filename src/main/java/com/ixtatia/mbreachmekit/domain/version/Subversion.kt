package com.ixtatia.mbreachmekit.domain.version

/**
 * Helper class for version where each Sub-Version can be compared with another
 */
sealed class Subversion(val version: Int) : Comparable<Subversion> {
    /** SubVersion Class for normal Integer Versions like '0' or '1'
     * @property version How often an item(module or build/release) has increased its version
     */
    class IntegerVersion(version: Int) : Subversion(version)

    /**
     * SubVersion Class for complex Integer Versions like '14-amazing-patch' or '15_mbos-10-v2'
     * @property extra extra String sequence which appeared after the first Integer value in a Version-String of the module/build/release
     *
     * This Class i.e. the Version will always be lower than a non complex Version
     * With the same Integer value
     *
     * @see IntegerVersion
     */
    class ComplexVersion(version: Int, val extra: String) : Subversion(version)

    /**
     * A set if items which could not be parsed as type [IntegerVersion] or [ComplexVersion] are represented here as [OtherVersion].
     * For instance this could be module names.
     * The [version] value will always be `-1`
     *
     */
    data object OtherVersion : Subversion(-1)

    /**
     * Comparator for a [Subversion]
     *
     * @param other
     * @return `negative integer` if `this` [Subversion] is smaller than [other]
     * @return `positive integer` if `this` [Subversion] is greater than [other]
     * @return `0` if `this` is equal to [other] Version-Part
     */
    override fun compareTo(other: Subversion): Int {
        /**
         * For the same number n the order is OtherVersion < ComplexVersion(n) < IntegerVersion(n).
         * A different number decides first, so ComplexVersion "17-patch" is greater than
         * IntegerVersion 16.
         */
        return when (this) {
            is IntegerVersion -> {
                when (other) {
                    is IntegerVersion -> version.compareTo(other.version)
                    is ComplexVersion -> {
                        if (this.version == other.version) {
                            // means we have version.e.g. 16 and e.g. 16-patch => means 16 is greater
                            1
                        } else {
                            version.compareTo(other.version)
                        }
                    }

                    // IntegerVersions are always greater than OtherVersions
                    is OtherVersion -> return 1
                }
            }

            is ComplexVersion -> {
                when (other) {
                    // the value of IntegerVersion are always greater than ComplexVersions with the same version number
                    is IntegerVersion -> {
                        // This mirrors the IntegerVersion branch, so a.compareTo(b) and
                        // b.compareTo(a) always have opposite signs.
                        if (this.version == other.version) {
                            -1
                        } else {
                            version.compareTo(other.version)
                        }
                    }

                    is ComplexVersion -> {
                        if (this.version == other.version) {
                            // Extras use plain String order, which is case-sensitive and goes
                            // character by character: "patch" < "v2", but also "v10" < "v9" and
                            // "Z" < "a".
                            extra.compareTo(other.extra)
                        } else {
                            version.compareTo(other.version)
                        }
                    }

                    is OtherVersion -> return 1
                }
            }

            is OtherVersion -> {
                // Any two OtherVersions compare equal, so two different module names never decide
                // a comparison.
                when (other) {
                    is OtherVersion -> 0
                    else -> -1
                }
            }
        }
    }
}
