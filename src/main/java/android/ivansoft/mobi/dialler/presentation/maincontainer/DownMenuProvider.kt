package android.ivansoft.mobi.dialler.presentation.maincontainer

import kotlinx.coroutines.flow.Flow

/**
 * Holds the selected bottom-menu position, written by clicks and read to render the menu.
 */
interface DownMenuProvider {
    /**
     * @return flow of the currently selected menu item
     */
    fun getState(): Flow<Int>
    /**
     * @param position is new menu item number for set to view
     */
    suspend fun setItem(position: Int)
}
