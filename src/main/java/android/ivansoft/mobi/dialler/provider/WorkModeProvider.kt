package android.ivansoft.mobi.dialler.provider

interface WorkModeProvider {
    /**
     * Asks the server for the outbound work mode and stores it. The callback gets the mode, or
     * null when the request or its reply fails.
     */
    fun updateModeFromServer(callback: (Boolean?) -> Unit)

    /**
     * The mode stored by the last successful update.
     */
    fun getOutBoundWorkMode(): Boolean
}
