/*
 * Wraps one checked flag as a SettingStatus value with data-class equality.
 */
package android.ivansoft.mobi.dialler.presentation.settings

data class ChangeMarkedCallModeSetting(val isChecked: Boolean): SettingStatus()
