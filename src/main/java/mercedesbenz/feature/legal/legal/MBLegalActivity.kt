package mercedesbenz.feature.legal.legal

/**
 * The legal screen under the name that the app, its kits and the legal screen itself start it by
 * (`MBLegalActivity.start(context)`): the same screen as [LegalActivity].
 */
typealias MBLegalActivity = LegalActivity
