package android.ivansoft.mobi.dialler.presentation.settings

/**
 * Closed set of statuses the settings screen renders.
 */
sealed class SettingStatus
