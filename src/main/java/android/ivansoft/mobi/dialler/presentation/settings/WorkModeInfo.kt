package android.ivansoft.mobi.dialler.presentation.settings

/**
 * Status carrying the work-mode text: the active number or an error message.
 */
data class WorkModeInfo(val info: String) : SettingStatus()
