/*
 * Lists the environment stages, each with a name, a URL suffix and a label shown to users.
 */
package mercedesbenz.data.common.configuration

enum class Stage(val stageName: String, val stageSuffix: String, val displayName: String) {
  NON_PROD("int", "-nonprod", "NonProd (Int)"),
  PROD("prod", "-prod", "Prod"),
  LOCAL("", "-local", "Local - Localhost"),
  ;

  companion object {
    /**
     * Compares case-insensitively and returns null if no display name matches.
     */
    fun findByDisplayName(displayName: String): Stage? {
      return entries.find { it.displayName.lowercase() == displayName.lowercase() }
    }
  }
}
