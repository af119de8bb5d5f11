package mercedesbenz.feature.common.menu

/**
 * A Compose screen that draws its own toolbar: while it is shown, its host hides the toolbar of
 * the activity (see [MBToolbarBackStackChangedListener]).
 */
interface ComposeMenuFragmentWithToolbar
