/*
 * Binds an array of promo UI models to RecyclerView rows, each showing a title, a description and
 * a warning. setData swaps the whole array and redraws every row, so no per-item change animations
 * run.
 */
package com.solvonia.app.presentation.scene.promo

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.solvonia.app.R

class PromosAdapter : RecyclerView.Adapter<PromosAdapter.ViewHolder>() {

    private var data = emptyArray<PromosViewModel.PromoUIModel>()

    fun setData(data: Array<PromosViewModel.PromoUIModel>) {
        // The adapter keeps the caller's array reference, so later edits to that array show up on
        // the next bind.
        this.data = data
        notifyDataSetChanged()
    }


    override fun getItemCount(): Int = data.size


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(
                R.layout.item_promo, parent, false)
        return ViewHolder(v)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // position is always within bounds because getItemCount reports data.size.
        data[position].apply {
            holder.title.text = title
            holder.desc.text = desc
            holder.warning.text = warning
        }
    }


    class ViewHolder(v: View) : RecyclerView.ViewHolder(v) {

        val title: TextView = v.findViewById(R.id.promoTitle)
        val desc: TextView = v.findViewById(R.id.promoDesc)
        var warning: TextView = v.findViewById(R.id.promoWarn)
    }
}
