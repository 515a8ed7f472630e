package android.ivansoft.mobi.dialler.presentation.settings

/**
 * The stored API ID, read for display.
 */
data class GetDataSetting(val id: String) : SettingStatus()
