/*
 * Stored debug-mode flag read at start; the settings screen ticks its box from it.
 */
package android.ivansoft.mobi.dialler.presentation.settings

data class GetDebugModeSetting(val isChecked: Boolean) : SettingStatus()
