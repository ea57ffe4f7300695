/*
 * Shows gender options in a RecyclerView, one TextView per item showing its localName. setData
 * replaces the whole list and redraws it. getItem maps a position to an item, and getPosition maps
 * a gender back to the index of the first matching item, or null if it is not listed.
 */
package com.solvonia.app.presentation.scene.profile.info

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.solvonia.app.R
import com.solvonia.app.presentation.utlis.UIModel.GenderUIItem
import com.solvonia.app.presentation.utlis.UIModel.UserUIModel
import java.util.ArrayList

class ProfileInfoGenderAdapter : RecyclerView.Adapter<ProfileInfoGenderAdapter.ViewHolder>() {

    private var data: ArrayList<GenderUIItem> = arrayListOf()
    fun setData(data: ArrayList<GenderUIItem>) {
        // The caller's list is kept by reference, so later changes to it show up only after
        // another redraw is triggered.
        this.data = data
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = data.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val vh = ViewHolder(inflater.inflate(R.layout.item_gender_menu, parent, false))
        return vh
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.text.setText(data[position].localName)
    }

    fun getItem(position: Int) = data[position]

    fun getPosition(gender: UserUIModel.Gender): Int? {
        data.forEachIndexed { index, userUIModel ->
           if(gender == userUIModel.gender) return index
        }
        return null
    }

    class ViewHolder(v: View) : RecyclerView.ViewHolder(v) {

        val text: TextView = v.findViewById(R.id.textView)

    }
}
