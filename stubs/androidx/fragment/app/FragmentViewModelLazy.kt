/*
 * Stand-in for androidx.fragment:fragment-ktx (not served by the registry the build uses): the
 * activityViewModels delegate that the detail pages' Kotlin calls. The view model comes from the
 * hosting activity's store, so the pages of one activity share it.
 */
@file:JvmName("FragmentViewModelLazyKt")

package androidx.fragment.app

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

inline fun <reified VM : ViewModel> Fragment.activityViewModels(): Lazy<VM> =
    lazy(LazyThreadSafetyMode.NONE) { ViewModelProvider(requireActivity())[VM::class.java] }
