/*
 * Status carrying the message from a server check that returned code 200.
 */
package android.ivansoft.mobi.dialler.presentation.settings

data class StatusServerOnlineSetting(val message: String) : SettingStatus()
