/*
 * Two-SIM checkbox state after a toggle; the settings screen sets its box from it.
 */
package android.ivansoft.mobi.dialler.presentation.settings

data class ChangeTwoSimModeSetting(val isChecked: Boolean) : SettingStatus()
