/*
 * Debug-mode checkbox state after a toggle; the settings screen ticks the box to match.
 */
package android.ivansoft.mobi.dialler.presentation.settings

data class ChangeDebugModeSetting(val isChecked: Boolean) : SettingStatus()
