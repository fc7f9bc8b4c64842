package com.garritia.base

import viewbinding.ViewBinding

/**
 * Passes the binding straight to BaseViewHolder2; subclasses supply the item type T.
 */
abstract class BaseBindingViewHolder<T, VB : ViewBinding>(binding: VB) : BaseViewHolder2<VB>(binding)
