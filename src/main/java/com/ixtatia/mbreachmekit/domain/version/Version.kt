package com.ixtatia.mbreachmekit.domain.version

/**
 * Representation of a whole Version e.g. "23.11-patch"
 * @param versionString String like "23.11-patch" which can be compared to another Version like "23.17-patch"
 */
class Version(val versionString: String) : Comparable<Version> {

    /**
     * Comparator for two Versions
     * @return `negative integer` if `this` Version is smaller than [other]
     * @return `positive integer` if `this` Version is greater than [other]
     * @return `0` if `this` is equal to [other] version
     */
    override fun compareTo(other: Version): Int {
        // Both strings are parsed again on every call and nothing is stored on the instance. An
        // empty string gives one OtherVersion part.
        val actualVersionParts = this.versionString.split(".").map { it.toSubversion() }
        val comparedVersionParts = other.versionString.split(".").map { it.toSubversion() }

        // If one list is a prefix of the other, the longer list wins. So "16.1" < "16.1.13", and
        // "16" < "16.0", which means those two are not equal.
        val minVersionParts = minOf(actualVersionParts.size, comparedVersionParts.size)

        // The first part that differs decides. "16.7" > "16.1.13" is settled at index 1.
        for (i in 0 until minVersionParts) {
            val actualVersionPart = actualVersionParts[i]
            val comparedVersionPart = comparedVersionParts[i]
            //if they are not equal we can break the for loop, as we can now compare them completely
            if (actualVersionPart.compareTo(comparedVersionPart) != 0)
                return actualVersionPart.compareTo(comparedVersionPart)
        }

        //When loop completed and everything until now is equal, compare now the sizes as the last check, thus being able to compare Versions like
        // 16.7 with 16.1.13
        return actualVersionParts.size.compareTo(comparedVersionParts.size)
    }
}
/**
 * Transforms any String of a Version Part like "23-TM" into a [Subversion]
 */
private fun String.toSubversion(): Subversion {
    // Only a leading run of digits counts, and an extra must start with a letter. "23-TM" gives 23
    // with "TM". "15_mbos-10-v2" keeps "mbos-10-v2" without the separator. "14-2" becomes
    // IntegerVersion 14. "v2" does not match and becomes OtherVersion.
    Regex("""^(\d+)([-_]*)(([a-z]|[A-Z])+[-\w]*)*""").find(this)?.let { matchResult ->
        val (_, intVersionString, _, extraVersionString) = matchResult.groupValues

        // If no version part was found,
        // it will be returned as OtherVersion-Object
        return if (intVersionString.isEmpty())
            Subversion.OtherVersion
        else {
            // If some extra information was found (like patches, v2 etc.)
            // the version returned as ComplexVersion-Object
            try {
                // Digits beyond the Int range make toInt throw, and the part then falls back to
                // OtherVersion.
                if (extraVersionString.isEmpty()) Subversion.IntegerVersion(intVersionString.toInt())
                else Subversion.ComplexVersion(intVersionString.toInt(), extraVersionString)
            } catch (err: NumberFormatException) {
                err.printStackTrace()
                Subversion.OtherVersion
            }

        }
    }
    // If no version part was found yet, an OtherVersion is returned
    // as "this"-String is probably a module name
    return Subversion.OtherVersion
}
