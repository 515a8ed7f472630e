package android.ivansoft.mobi.dialler.presentation.settings

/**
 * The API ID just saved.
 */
data class SetDataSetting(val id: String) : SettingStatus()
