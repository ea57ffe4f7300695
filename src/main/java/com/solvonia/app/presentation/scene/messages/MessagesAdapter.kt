/*
 * Shows inbox messages in a RecyclerView and reports taps. setData keeps only messages whose
 * imageUrl contains "pub.", the same marker InboxSFViewModel uses to open LandingFragment.
 * onBindViewHolder fills the date, title, body and unread marker. Each row's click pushes its
 * message into a subject that onItemClicks exposes.
 */
package com.solvonia.app.presentation.scene.messages

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.solvonia.app.R
import com.solvonia.app.presentation.utlis.UIModel.MessageUIModel
import com.solvonia.app.presentation.utlis.extensions.smartString

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

import java.text.SimpleDateFormat
import java.util.Locale

import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.item_message.*

class MessagesAdapter : RecyclerView.Adapter<MessagesAdapter.ViewHolder>() {

    // A PublishSubject replays nothing, so subscribers see only clicks made after they subscribe.
    private val onClickSubject = PublishSubject.create<MessageUIModel>()
    private var data: ArrayList<MessageUIModel> = ArrayList()
    // Day, full month name and two-digit year in the device locale, for example "05 March 24" in
    // English.
    private val dateFormat = SimpleDateFormat("dd MMMM yy", Locale.getDefault())


    fun setData(data: List<MessageUIModel>) {

        // Replaces the whole list. A null imageUrl becomes the text "null", which lacks "pub." and
        // is skipped.
        this.data.clear()

        for (model in data) {
            if(model.imageUrl.toString().contains("pub.")){
                this.data.add(model)
            }
        }

        // Rebinds every row, since the list is rebuilt without tracking positions.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MessagesAdapter.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val cell = inflater.inflate(R.layout.item_message, parent, false)
        return MessagesAdapter.ViewHolder(cell)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val message = data[position]
        // With a null date, the chain passes null to the date view, which clears any text left
        // from a recycled row.
        message.date
            ?.let { date -> date.smartString(holder.title.context, dateFormat) }
            .let { holder.date.text = it }
        val withoutTitle = message.title.isNullOrBlank()
        if (withoutTitle) {
            holder.title.visibility = View.GONE
        } else {
            holder.title.visibility = View.VISIBLE
            holder.title.text = message.title
        }
        holder.body.text = message.body
        holder.title.visibility = if (message.title.isNullOrEmpty()) View.GONE else View.VISIBLE
        // Only an explicit false shows the unread marker; null and true hide it. INVISIBLE keeps
        // its layout space.
        holder.unreadImage.visibility = if (message.isRead != false) View.INVISIBLE else View.VISIBLE
        // Set again on every bind, so a recycled holder reports the message now at its position.
        holder.itemView.setOnClickListener { onClickSubject.onNext(message) }
    }

    fun onItemClicks(): Observable<MessageUIModel> = onClickSubject

    // LayoutContainer lets the synthetic properties such as title and body find their views
    // through containerView.
    class ViewHolder(override val containerView: View) : RecyclerView.ViewHolder(containerView),
        LayoutContainer
}
