package android.ivansoft.mobi.dialler.presentation.settings

/**
 * Initial status, before anything was asked for.
 */
object SettingStatusNothing : SettingStatus()
