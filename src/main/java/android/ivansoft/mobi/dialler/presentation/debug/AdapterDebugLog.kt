/*
 * Shows stored log entries as rows of date, type and message, and passes a tapped row's message
 * text to the supplied callback after fading that row's message view. Rows come from the fixed
 * list given at construction and the list is never changed here, so showing new data means
 * building a new adapter, which is what DebugLogActivity.loadLog does on each load.
 */
package android.ivansoft.mobi.dialler.presentation.debug

import android.ivansoft.mobi.dialler.data.room.LogMessagesApp
import android.ivansoft.mobi.dialler.presentation.other.CoreAnimate
import android.ivansoft.mobi.dialler.util.getDateTimeFormatted
import android.ivansoft.mobi.diallerats.R
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import java.util.Date

@Suppress("SETTING_ARRAY_ADAPTER_VALUES_BEFORE_NOTIFY_ON_CHANGE")
class AdapterDebugLog(
    private val dataSource: List<LogMessagesApp?>,
    private val onClickListener: (text: String) -> Unit
) :
    RecyclerView.Adapter<AdapterDebugLog.MessageViewHolder>() {

    override fun getItemCount() = dataSource.size

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): MessageViewHolder {
        val view = LayoutInflater.from(viewGroup.context)
            .inflate(R.layout.item_debug_log, viewGroup, false)
        return MessageViewHolder(view)
    }

    /**
     * The click handler captures the bind-time position and reads the entry only when tapped; for
     * a null entry the callback receives the string "null", because toString() is called on a null
     * message.
     */
    override fun onBindViewHolder(viewHolder: MessageViewHolder, position: Int) {
        viewHolder.constraintLayoutHistory.setOnClickListener {
            CoreAnimate(viewHolder.textViewInfo).animateAlpha()
            val item = dataSource[position]
            onClickListener.invoke(item?.message.toString())
        }

        val item = dataSource[position]
        // A null entry sets no text, so the row keeps whatever its views already showed.
        if (item != null) {
            // The id is passed to Date as milliseconds since the epoch, so it is what produces the
            // shown timestamp.
            viewHolder.textViewDate.text = Date(item.id).getDateTimeFormatted()
            viewHolder.textViewType.text = item.typeMessage.toString()
            viewHolder.textViewInfo.text = item.message.toString()
        }
    }

    /**
     * The four views are looked up once when the holder is created, so binding a row does not
     * repeat findViewById.
     */
    class MessageViewHolder(
        // Your holder should contain a member variable
        // for any view that will be set as you render a row
        mView: View
    ) : RecyclerView.ViewHolder(mView) {
        internal var constraintLayoutHistory: ConstraintLayout = mView.findViewById(R.id.constraintLayoutHistory)
        internal var textViewDate: TextView = mView.findViewById(R.id.textViewDate)
        internal var textViewType: TextView = mView.findViewById(R.id.textViewType)
        internal var textViewInfo: TextView = mView.findViewById(R.id.textViewInfo)
    }
}
