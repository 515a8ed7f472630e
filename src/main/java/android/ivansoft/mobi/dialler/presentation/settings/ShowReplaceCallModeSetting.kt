/*
 * Status carrying a show flag for the replace-call mode setting.
 */
package android.ivansoft.mobi.dialler.presentation.settings

data class ShowReplaceCallModeSetting(val isShow: Boolean) : SettingStatus()
