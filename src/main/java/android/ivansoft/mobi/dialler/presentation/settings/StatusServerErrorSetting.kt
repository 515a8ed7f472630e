/*
 * Status carrying the error text from a failed server check.
 */
package android.ivansoft.mobi.dialler.presentation.settings

data class StatusServerErrorSetting(val message: String) : SettingStatus()
