package com.ixtatia.mbreachmekit.presentation.inbox.business.state

/**
 * Reach Me screen state
 */
@SuppressWarnings("MatchingDeclarationName")
sealed class ZalriDexScreen {
  /**
   * Navigate to ZalriDex Activity
   */
  data object Messages : ZalriDexScreen()

  /**
   * Close ZalriDex Activity
   */
  data object Close : ZalriDexScreen()
}
