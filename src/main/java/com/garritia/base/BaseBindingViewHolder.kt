package com.garritia.base

import androidx.viewbinding.ViewBinding

/**
 * Passes the binding straight to BaseViewHolder2; subclasses supply the item type T.
 */
abstract class BaseBindingViewHolder<T, VB : ViewBinding>(binding: VB) : BaseViewHolder2<VB>(binding) {
    /** Fills the row from one item; rows filled another way keep this empty form. */
    open fun bind(data: T) {}
}
