/*
 * Wraps the current SettingStatus as the single value SettingViewModel publishes.
 */
package android.ivansoft.mobi.dialler.presentation.settings

data class SettingsViewState(val status: SettingStatus)
