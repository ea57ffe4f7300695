/*
 * Shows a list of payment cards in a RecyclerView. Each row can switch between a card view and a
 * removal confirmation panel. setData swaps in a new array and redraws the list. Each bind resets
 * the row, fills it from its UI model and wires its clicks. Row taps and confirmed removals go out
 * through the listener, while the checkbox calls the item's own primary-card action.
 */
package com.solvonia.app.presentation.scene.payment_cards

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.jakewharton.rxbinding2.view.clicks
import com.solvonia.app.R
import com.solvonia.app.presentation.base.view.AppButton

import io.reactivex.rxkotlin.subscribeBy

class PaymentCardsAdapter : RecyclerView.Adapter<PaymentCardsAdapter.ViewHolder>() {
    private var listener: OnClickPayCardListener? = null
    private var data = emptyArray<PaymentCardsViewModel.PaymentCardUIModel>()

    fun setData(
        data: Array<PaymentCardsViewModel.PaymentCardUIModel>,
        listener: OnClickPayCardListener?
    ) {
        this.data = data
        // A null listener keeps the one already set, so callers can refresh the data without
        // passing the listener again.
        if (listener != null) {
            this.listener = listener
        }
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_payment_card, parent, false)
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        // Rows are recycled, so every bind first restores the card state with the removal panel
        // hidden and its buttons disabled. Without this, a reused row could still show another
        // item's half-open removal.
        holder.removeAction.isEnabled = false
        holder.cancelAction.isEnabled = false
        holder.removeLayout.visibility = View.INVISIBLE
        holder.cardLayout.visibility = View.VISIBLE
        holder.actionClose.isEnabled = true
        holder.checkBox.isEnabled = true

        holder.cardNumber.text = data[position].cardNumber
        holder.cardImage.setImageDrawable(data[position].cardImage)

        holder.cardLayout.clicks()
            .subscribeBy(
                onError = { },
                onNext = { listener?.onClick(data[position].cardId) })

        // isPrimary picks both the checked state and the label: the primary card reads as the
        // basic card, and every other card offers to become it.
        if (data[position].isPrimary) {
            holder.checkBox.isChecked = true
            holder.checkBox.text =
                holder.checkBox.context.getString(R.string.payment_card_basic_card)
        } else {
            holder.checkBox.isChecked = false
            holder.checkBox.text =
                holder.checkBox.context.getString(R.string.payment_card_make_basic_card)
        }
        // The tapped row is marked primary at once, then the item's action runs. The full redraw
        // lets every other row repaint its checkbox from its own isPrimary value.
        holder.checkBox.setOnClickListener {
            holder.checkBox.isChecked = true
            holder.checkBox.text =
                holder.checkBox.context.getString(R.string.payment_card_basic_card)
            data[position].actionSelectPrimaryCard.invoke()
            notifyDataSetChanged()
        }
        // Close swaps to the removal panel and disables the card controls, so only remove or
        // cancel respond.
        holder.actionClose.clicks().subscribeBy(
            onError = { },
            onNext = {
                holder.cardLayout.visibility = View.INVISIBLE
                holder.actionClose.isEnabled = false
                holder.checkBox.isEnabled = false
                holder.removeAction.isEnabled = true
                holder.cancelAction.isEnabled = true
                holder.removeLayout.visibility = View.VISIBLE
            })
        // Cancel puts back the same state that each bind starts from.
        holder.cancelAction.clicks().subscribeBy(
            onError = { },
            onNext = {
                holder.removeAction.isEnabled = false
                holder.cancelAction.isEnabled = false
                holder.removeLayout.visibility = View.INVISIBLE
                holder.cardLayout.visibility = View.VISIBLE
                holder.actionClose.isEnabled = true
                holder.checkBox.isEnabled = true
            })

        holder.removeAction.clicks().subscribeBy(
            onError = { },
            onNext = { removeItem(position) })

    }

    private fun removeItem(position: Int) {
        val item = data[position]
        // With five cards, removing position 2 leaves a four-item array holding the old indices 0,
        // 1, 3 and 4.
        data = data.filterIndexed { index, _ -> index != position }.toTypedArray()
        notifyItemRemoved(position)
        // Rebinding from the removed position onward runs bind again for the shifted rows, so
        // their click handlers capture their new positions.
        notifyItemRangeChanged(position, data.size)
        // The item was read before filtering, so its cardRcId is still available after it leaves
        // the array.
        listener?.onRemove(item.cardRcId)
    }

    class ViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        val cardLayout: RelativeLayout = v.findViewById(com.solvonia.app.R.id.cardLayout)
        val actionClose: ImageButton = v.findViewById(com.solvonia.app.R.id.actionClose)
        val cardImage: ImageView = v.findViewById(com.solvonia.app.R.id.cardImage)
        val cardNumber: TextView = v.findViewById(com.solvonia.app.R.id.cardNumber)
        val checkBox: CheckBox = v.findViewById(com.solvonia.app.R.id.check)
        val removeLayout: RelativeLayout = v.findViewById(com.solvonia.app.R.id.removeLayout)
        val removeAction: AppButton = v.findViewById(com.solvonia.app.R.id.removeAction)
        val cancelAction: AppButton = v.findViewById(com.solvonia.app.R.id.cancelAction)
    }

    /**
     * onClick gets the card's cardId, while onRemove gets its cardRcId, a separate field of the
     * same UI model.
     */
    interface OnClickPayCardListener {
        fun onClick(cardId: String)

        fun onRemove(cardRcId: String)
    }
}
