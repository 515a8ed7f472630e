/*
 * Shows call-history entries as RecyclerView rows inflated from item_history. For each row,
 * onBindViewHolder picks the direction icon and status text and colour from direction and success.
 * It shows the contact name or a grey placeholder, reformats the timestamp, and appends " sec" to
 * the billed duration. Tapping a row passes that entry's phone number to onClick.
 */
package android.ivansoft.mobi.dialler.presentation.maincontainer.history

import android.graphics.Color
import android.ivansoft.mobi.dialler.data.model.ItemHistory
import android.ivansoft.mobi.diallerats.R
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class AdapterHistory(private val dataSource: List<ItemHistory>, private val onClick: (String) -> Unit) :
    RecyclerView.Adapter<AdapterHistory.MessageViewHolder>() {

    /**
     * Looks up every child view once, when the holder is created, so rebinding a recycled row only
     * sets values.
     */
    class MessageViewHolder(mView: View) : RecyclerView.ViewHolder(mView) {
        internal var constraintLayoutHistory: ConstraintLayout
        internal var textViewPhoneNumber: TextView
        internal var textViewStatus: TextView
        internal var textViewDate: TextView
        internal var textViewTime: TextView
        internal var textViewName: TextView
        internal var imageViewDirection: ImageView

        init {
            constraintLayoutHistory = mView.findViewById(R.id.constraintLayoutHistory)
            textViewPhoneNumber = mView.findViewById(R.id.textViewPhoneNumber)
            textViewStatus = mView.findViewById(R.id.textViewStatus)
            textViewDate = mView.findViewById(R.id.textViewDate)
            textViewTime = mView.findViewById(R.id.textViewTime)
            textViewName = mView.findViewById(R.id.textViewName)
            imageViewDirection = mView.findViewById(R.id.imageViewDirection)
        }
    }

    /**
     * attachToParent is false because RecyclerView adds the row itself; the parent only supplies
     * layout params.
     */
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): MessageViewHolder {
        return MessageViewHolder(
            LayoutInflater.from(viewGroup.context).inflate(R.layout.item_history, viewGroup, false)
        )
    }

    // отображает информацию для ячейки или устанавливает значения на view элементах с adapterPosition
    override fun onBindViewHolder(viewHolder: MessageViewHolder, position: Int) {

        // The lambda captures position at bind time, so a tap reports the entry that was at that
        // index when the row was bound.
        viewHolder.constraintLayoutHistory.setOnClickListener { onClick(dataSource[position].phoneNumber)  }

        // Only the exact string "out" counts as outgoing; any other value goes to the incoming
        // branch. Each of the four branches sets the icon, text and colour, because a recycled
        // holder keeps the previous row's values.
        if (dataSource[position].direction == "out") {
            if (dataSource[position].success) {
                viewHolder.imageViewDirection.setImageResource(R.drawable.baseline_phone_forwarded_24)
                viewHolder.textViewStatus.text = "ok"
                viewHolder.textViewStatus.setTextColor(Color.GREEN)
            } else {
                viewHolder.textViewStatus.text = "-"
                viewHolder.textViewStatus.setTextColor(Color.GRAY)
                viewHolder.imageViewDirection.setImageResource(R.drawable.baseline_phone_disabled_24)
            }
        } else {
            if (dataSource[position].success) {
                viewHolder.imageViewDirection.setImageResource(R.drawable.ic_baseline_phone_callback_24)
                viewHolder.textViewStatus.text = "ok"
                viewHolder.textViewStatus.setTextColor(Color.GREEN)
            } else {
                // Only an unsuccessful incoming call gets the red status and the missed-call icon.
                viewHolder.textViewStatus.text = "Пропущен"
                viewHolder.textViewStatus.setTextColor(Color.RED)
                viewHolder.imageViewDirection.setImageResource(R.drawable.baseline_phone_missed_24)
            }
        }
        viewHolder.textViewPhoneNumber.text = dataSource[position].phoneNumber
        // The colour is set in both branches so that a recycled row that had the light grey
        // placeholder doesn't keep that colour for a real name.
        viewHolder.textViewName.text = if (dataSource[position].name.isEmpty()) {
            viewHolder.textViewName.setTextColor(Color.LTGRAY)
            "Имя не известно"
        } else {
            viewHolder.textViewName.setTextColor(Color.BLACK)
            dataSource[position].name
        }

        try {
            // Replacing every "T" with a space makes a string like "...T10:15:30+0300" match this
            // pattern, and that row then shows "10:15:30" followed by the day, month and year.
            val sdf1 = SimpleDateFormat("yyyy-MM-dd HH:mm:ssZ", Locale.getDefault())
            val date1 = sdf1.parse(dataSource[position].date.replace("T", " ", false))
            viewHolder.textViewDate.text =
                SimpleDateFormat("HH:mm:ss dd-MM-yyyy", Locale.getDefault()).format(Date(date1!!.time))
        } catch (e: Exception) {
            // On any parse failure, including a null result hitting the !!, the raw date string is
            // shown unchanged.
            viewHolder.textViewDate.text =  dataSource[position].date
        }
        // A billsec of 42, for example, shows as "42 sec".
        viewHolder.textViewTime.text =  dataSource[position].billsec.toString()+" sec"

    }

    // возвращает количество элементов для обработки в списке
    override fun getItemCount(): Int {
        return dataSource.size
    }
}
