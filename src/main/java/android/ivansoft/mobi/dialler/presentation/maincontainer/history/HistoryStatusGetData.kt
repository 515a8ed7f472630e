/*
 * Load state that carries the fetched call entries for the adapter.
 */
package android.ivansoft.mobi.dialler.presentation.maincontainer.history

import android.ivansoft.mobi.dialler.data.model.ItemHistory

data class HistoryStatusGetData(
    val dataSource: List<ItemHistory>
) : HistoryStatus()
