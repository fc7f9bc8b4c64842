/*
 * RecyclerView holder that keeps its view binding and uses the binding's root as the item view.
 */
package com.garritia.base

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

open class BaseViewHolder2<Binding : ViewBinding>(
    val binding: Binding
) : RecyclerView.ViewHolder(binding.root) {
    @JvmField
    var tag: String = "BaseViewHolder"
}
