/*
 * Status telling the settings screen whether debug information should be shown.
 */
package android.ivansoft.mobi.dialler.presentation.settings

data class ShowDebugInfoSetting(val isShow: Boolean) : SettingStatus()
