/*
 * Shows a list of BatchProgressModel rows in a RecyclerView. The adapter keeps its own list and
 * passes each row, together with the current listener, to BatchViewHolder.bind. The holder reports
 * status toggles and row clicks back through BatchActionListener. In compact mode the progress bar
 * is hidden.
 */
package ui.profile.batch

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.ProgressBar
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import co.classplus.app.data.model.studentprofile.batch.BatchProgressModel
import co.george.frzbp.R

class BatchProgressAdapter(
    @JvmField val compact: Boolean
) : RecyclerView.Adapter<BatchViewHolder>() {

    @JvmField
    var listener: BatchActionListener? = null

    @JvmField
    var items: ArrayList<BatchProgressModel> = ArrayList(0)

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Replaces the contents of the existing list in place instead of swapping the reference, then
     * redraws all rows.
     */
    fun setItems(items: ArrayList<BatchProgressModel>) {
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: BatchViewHolder, position: Int) {
        holder.bind(items[position], listener)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BatchViewHolder {
        val view: View = LayoutInflater.from(parent.context)
            .inflate(R.layout.layout_user_profile_batch_item, parent, false)
        return BatchViewHolder(view, compact)
    }

    fun setListener(listener: BatchActionListener) {
        this.listener = listener
    }


    interface BatchActionListener {
        fun onItemSelected(progress: Int, trackTitle: String, adapterPosition: Int, trackId: String)
        fun onStatusChanged(isActive: Boolean, id: String)
    }
}

class BatchViewHolder(itemView: View, compact: Boolean) : RecyclerView.ViewHolder(itemView) {

    private val trackTitle = itemView.findViewById<TextView>(R.id.track_title)!!
    /**
     * Compact holders hide the bar with GONE, so it takes no layout space.
     */
    private val progress = itemView.findViewById<ProgressBar>(R.id.progress)!!.apply {
        if (compact) visibility = View.GONE
    }
    private val status = itemView.findViewById<CompoundButton>(R.id.status)!!

    fun bind(item: BatchProgressModel, listener: BatchProgressAdapter.BatchActionListener?) {
        trackTitle.text = item.trackTitle
        progress.progress = item.progress
        // The previous listener is removed first, so setting isChecked on a recycled row does not
        // fire onStatusChanged with the old or new item's id.
        status.setOnCheckedChangeListener(null)
        status.isChecked = item.isActive
        status.setOnCheckedChangeListener { _, isActive -> listener?.onStatusChanged(isActive, item.id) }
        itemView.setOnClickListener {
            // The position is read when the click happens, not when the row is bound, so it
            // follows the row's current place in the list.
            listener?.onItemSelected(item.progress, item.trackTitle, bindingAdapterPosition, item.trackId)
        }
    }
}
