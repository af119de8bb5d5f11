package mercedesbenz.feature.common.settings.model

/**
 * A settings entry whose state its action sets: enabled, and whether work for it is in progress.
 */
interface StatefulItem {
    fun setEnabledState(enabled: Boolean)
    fun setProgressing(progressing: Boolean)
}

/**
 * A settings entry that can be switched on and off.
 */
interface CheckableSettingsItem : StatefulItem {
    fun setCheckedState(checked: Boolean)
}
