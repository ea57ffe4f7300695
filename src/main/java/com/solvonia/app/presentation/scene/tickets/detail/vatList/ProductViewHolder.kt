/*
 * Binds a ProductUiModel into the product row layout: label and statement go into two text views,
 * and the bold flag picks both their text style and their colour. VatAdapter creates holders
 * through newInstance and calls bind each time a position is shown.
 */
package com.solvonia.app.presentation.scene.tickets.detail.vatList

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.solvonia.app.R
import com.solvonia.app.presentation.scene.tickets.detail.models.ProductUiModel

import kotlinx.android.synthetic.main.li_product.view.*

class ProductViewHolder(
    view: View,
) : RecyclerView.ViewHolder(view) {

    // Both branches set style and colour on each bind because holders are recycled; without the
    // else branch a holder first used for a bold row would keep its dark colour when reused for a
    // plain one.
    fun bind(item: ProductUiModel, position: Int) {
        itemView.apply {
            tvLabel.text = item.label
            tvStatement.text = item.statement
            if (item.isTextBold) {
                tvLabel.setTypeface(tvLabel.typeface, Typeface.BOLD);
                tvStatement.setTypeface(tvStatement.typeface, Typeface.BOLD);
                tvLabel.setTextColor(ContextCompat.getColor(tvLabel.context, R.color.grey_dark_2))
                tvStatement.setTextColor(ContextCompat.getColor(tvStatement.context, R.color.grey_dark_2))
            } else {
                tvLabel.setTypeface(tvLabel.typeface, Typeface.NORMAL);
                tvStatement.setTypeface(tvStatement.typeface, Typeface.NORMAL);
                tvLabel.setTextColor(ContextCompat.getColor(tvLabel.context, R.color.grey_light_2))
                tvStatement.setTextColor(ContextCompat.getColor(tvStatement.context, R.color.grey_light_2))
            }
        }
    }

    companion object {
        fun newInstance(inflater: LayoutInflater, parent: ViewGroup): ProductViewHolder {
            val view = inflater.inflate(R.layout.li_product, parent, false)
            return ProductViewHolder(view)
        }
    }
}
