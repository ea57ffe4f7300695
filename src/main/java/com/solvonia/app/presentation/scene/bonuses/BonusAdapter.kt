/*
 * Shows bonus cards in a RecyclerView, each with a front and a back face that flip between each
 * other. setData replaces the list and the user's balance together, then redraws every row.
 * onBindViewHolder resets each recycled card and works out availability by comparing the item's
 * price with the balance. It hands that flag to bindFront and bindBack. Only available cards get
 * click handlers: details flips the card to its back and close flips it to its front.
 */
package com.solvonia.app.presentation.scene.bonuses

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.jakewharton.rxbinding2.internal.VoidToUnit
import com.jakewharton.rxbinding2.view.RxView
import com.solvonia.app.R
import com.solvonia.app.model.data.utils.Opt
import com.solvonia.app.presentation.utlis.Log
import com.solvonia.app.presentation.utlis.extensions.CrashlyticsApp
import com.solvonia.app.presentation.utlis.extensions.flip
import com.solvonia.app.presentation.utlis.extensions.gone
import com.solvonia.app.presentation.utlis.extensions.nonBreakingSpaceAfterNumbers
import com.solvonia.app.presentation.utlis.extensions.resetFlip
import com.solvonia.app.presentation.utlis.extensions.show

import io.reactivex.rxkotlin.subscribeBy

import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.item_bonus_available.view.*

class BonusAdapter: RecyclerView.Adapter<BonusAdapter.ViewHolder>() {
    enum class BonusItemType {
        TICKET,POPCORN,PEPSI,OTHER
    }

    // type selects the cost string, the image and the back-side group. price is compared against
    // the user's balance.
    data class BonusUIModel(var id:String,var title:String,var type: BonusItemType,var price:Int)

    class ViewHolder(override val containerView: View):RecyclerView.ViewHolder(containerView), LayoutContainer

    private lateinit var inflater: LayoutInflater

    private val data = ArrayList<BonusUIModel>()
    // Opt(null) means no balance is known. Binding treats it as 0, so any item with a positive
    // price shows as unavailable.
    private var userBonuses: Opt<Int> = Opt(null)

    // The balance is stored before notifyDataSetChanged, so the full redraw uses the new balance
    // for every card.
    fun setData(data: List<BonusUIModel>, userBonuses: Opt<Int>) {
        this.userBonuses = userBonuses
        this.data.clear()
        this.data.addAll(data)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = data.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // The inflater is taken again from the parent's context each time a holder is created.
        inflater = LayoutInflater.from(parent.context)
        return ViewHolder(inflater.inflate(R.layout.item_bonus_available, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Holders are reused, so the flip state is reset before any field is rebound.
        holder.containerView.frontLayout.resetFlip(holder.containerView.backLayout)

        val element = data[position]
        // The comparison is inclusive: with a balance of 250, a price of 250 is available and a
        // price of 300 is not.
        val isAvailable = element.price <= (userBonuses.value ?: 0)

        bindFront(holder, element, isAvailable)
        bindBack(element, holder, isAvailable)
    }

    private fun bindFront(holder: ViewHolder, element: BonusUIModel, isAvailable: Boolean) {
        holder.containerView.cost.text = when (element.type) {
            // Tickets use their own front string, and every other type uses the suffix variant.
            // Both receive the price as text.
            BonusItemType.TICKET -> holder.containerView.cost.context.getString(R.string.bonus_cards_front_title, element.price.toString())
            else -> holder.containerView.cost.context.getString(R.string.bonus_cards_front_title_suffix, element.price.toString())
        }

        holder.containerView.title.text = element.title.nonBreakingSpaceAfterNumbers()
        holder.containerView.img.setImageResource(
                when (element.type) {
                    BonusItemType.PEPSI -> R.drawable.ill_pepsi
                    BonusItemType.POPCORN -> R.drawable.ill_popcorn
                    BonusItemType.TICKET -> R.drawable.ill_ticket
                    else -> R.drawable.ill_energy
                }
        )

        // Both branches set all three views' visibility, because a reused holder may still carry
        // the other state.
        if (isAvailable) {
            holder.containerView.details.visibility = View.VISIBLE
            holder.containerView.notAvailableTicketDescription.visibility = View.GONE
            holder.containerView.notAvailableLabel.visibility = View.GONE

            // Clicking details flips to the back. Errors in the click stream are logged and
            // recorded rather than thrown.
            RxView.clicks(holder.containerView.details)
                    .map(VoidToUnit)
                    .subscribeBy(
                            onError = {
                                Log.e(it)
                                CrashlyticsApp.recordException(it)
                            },
                            onNext = {
                                holder.containerView.backLayout.flip(holder.containerView.frontLayout)
                            }
                    )
        } else {
            holder.containerView.details.visibility = View.GONE
            // The label shows the shortfall. For example, a price of 300 with a balance of 250
            // gives 50, and with no balance it gives 300.
            holder.containerView.notAvailableLabel.text = holder.containerView.notAvailableLabel.context
                    .getString(R.string.bonus_cards_front_label_missing, element.price - (userBonuses.value ?: 0))
            holder.containerView.notAvailableLabel.visibility = View.VISIBLE
            // The extra not-available description appears only for tickets.
            holder.containerView.notAvailableTicketDescription.visibility = when (element.type) {
                BonusItemType.TICKET -> View.VISIBLE
                else -> View.GONE
            }
        }
    }

    private fun bindBack(element: BonusUIModel, holder: ViewHolder, isAvailable: Boolean) {
        // The back face shows the film group for tickets and the other group for every other type.
        if (element.type == BonusItemType.TICKET) {
            holder.containerView.filmGroup.visibility = View.VISIBLE
            holder.containerView.otherGroup.visibility = View.GONE
        } else {
            holder.containerView.filmGroup.visibility = View.GONE
            holder.containerView.otherGroup.visibility = View.VISIBLE
        }

        // The hint and its divider appear only for popcorn items that pass
        // isNonBlockbusterPopcorn.
        if (element.isNonBlockbusterPopcorn().not()) {
            holder.containerView.otherHint.gone()
            holder.containerView.otherDivider.gone()
        } else {
            holder.containerView.otherHint.show()
            holder.containerView.otherDivider.show()
            holder.containerView.otherHint.text = holder.containerView.otherHint.context
                    .getString(R.string.bonus_cards_non_blockbuster_popcorn)
        }

        // Unavailable cards hide the details button, so they cannot flip to the back that way, and
        // no close handler is attached.
        if (isAvailable) {
            RxView.clicks(holder.containerView.close)
                    .map(VoidToUnit)
                    .subscribeBy(
                            onError = {
                                Log.e(it)
                                CrashlyticsApp.recordException(it)
                            },
                            onNext = {
                                holder.containerView.frontLayout.flip(holder.containerView.backLayout)
                            }
                    )
        }
    }

    // Matches only POPCORN items whose title contains this exact literal. Any difference in
    // spacing or characters in the title fails the match.
    private fun BonusUIModel.isNonBlockbusterPopcorn() =
            type == BonusItemType.POPCORN && title.contains("1,25\u043b")
}
