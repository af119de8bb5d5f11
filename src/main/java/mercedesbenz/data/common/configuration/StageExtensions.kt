@file:JvmName("StageKt")

package mercedesbenz.data.common.configuration

/**
 * Checks a URL against a stage by searching it for stage suffixes: PROD accepts any URL containing
 * neither "-nonprod" nor "-local".
 */
fun Stage.isCorrectStageFor(url: String): Boolean = when (this) {
  Stage.NON_PROD -> url.doesMatch(Stage.NON_PROD)
  Stage.LOCAL -> url.contains(Stage.LOCAL.stageSuffix)
  Stage.PROD -> !url.doesMatch(Stage.NON_PROD) && !url.contains(Stage.LOCAL.stageSuffix)
}

private fun String.doesMatch(stage: Stage): Boolean {
  return this.contains(stage.stageSuffix)
}
