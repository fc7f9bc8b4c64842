/*
 * Builds a full-width popup for picking voice roles for the earbuds side and the phone side, shown
 * in a RecyclerView. SpeakerVoiceUtil supplies the options and the current roles based on two
 * engine flags. When the user picks, the adapter's selection is updated, onSelector is told, and
 * an analytics event is sent for each side that has its own engine and whose role differs. The
 * roles are then saved if either side has its own engine. The caller shows the returned window,
 * and any dismissal runs onDismiss.
 */
@file:JvmName("PopWindowHelperKt")
@file:JvmMultifileClass

package tws.iflytek.ui.popwindow

import android.content.Context
import android.view.LayoutInflater
import android.widget.PopupWindow
import androidx.recyclerview.widget.LinearLayoutManager
import analytics.OpCodeManager
import tws.iflytek.databinding.PopSelectSpeakerVoiceBinding
import tws.iflytek.headset.R
import tws.iflytek.headset.utils.SpeakerVoiceUtil
import tws.iflytek.support.ktx.setSelectedState
import tws.iflytek.ui.adapter.SpeakerVoiceAdapter

fun getSelectorSpeakerVoice(
	context: Context,
	mineSelfEngine: Boolean,
	otherSelfEngine: Boolean,
	onSelector: (Int, Int) -> Unit = { _, _ -> },
	onDismiss: () -> Unit = {},
): PopupWindow {
	val binding: PopSelectSpeakerVoiceBinding = PopSelectSpeakerVoiceBinding.inflate(LayoutInflater.from(context))
	// -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the popup is full width and as tall as its
	// content.
	val popupWindow = PopupWindow(binding.root, -1, -2)
	popupWindow.isFocusable = true
	popupWindow.animationStyle = R.style.take_photo_anim
	// 2 is View.OVER_SCROLL_NEVER.
	binding.rvList.overScrollMode = 2
	binding.rvList.layoutManager = LinearLayoutManager(context)
	// The description is marked selected only when both sides have their own engine.
	binding.tvDesc.setSelectedState(mineSelfEngine && otherSelfEngine)
	val selectVoiceRole = SpeakerVoiceUtil.getVoiceRoles(mineSelfEngine, otherSelfEngine)
	val voiceList = SpeakerVoiceUtil.getVoiceOptions(mineSelfEngine, otherSelfEngine)
	val adapter = SpeakerVoiceAdapter(
		voiceList.toMutableList(),
		selectVoiceRole.first,
		selectVoiceRole.second,
		// Reports changed roles; a side without its own engine keeps the stored role when saving
		object : Function2<Int, Int, kotlin.Unit> {
			override fun invoke(earbudsRole: Int, phoneRole: Int) {
				var earbudsRole = earbudsRole
				var phoneRole = phoneRole
				// Reads the adapter back from the list, because the local adapter is still being
				// built when this object is created.
				val adapter = binding.rvList.adapter as SpeakerVoiceAdapter?
				if (adapter != null) {
					adapter.updateSelection(earbudsRole, phoneRole)
				}
				// onSelector gets the roles exactly as picked, before a side without its own
				// engine is reset below.
				onSelector(earbudsRole, phoneRole)
				// Compared against getVoiceRoles(true, true). For example, if mineSelfEngine is
				// true, that pair's first is 2 and the pick is 3, the earbuds event fires and 3 is
				// saved. If otherSelfEngine is false, phoneRole reverts to the pair's second.
				val other = SpeakerVoiceUtil.getVoiceRoles(true, true)
				if (mineSelfEngine) {
					if (other.first != earbudsRole) {
						val mapEnergy: MutableMap<String, Any?> = HashMap<String, Any?>()
						mapEnergy.put("result", SpeakerVoiceUtil.roleName(earbudsRole))
						mapEnergy.put("type", "earbuds")
						OpCodeManager.getInstance().onEvent("A0393", mapEnergy)
					}
				} else {
					earbudsRole = other.first
				}
				if (otherSelfEngine) {
					if (other.second != phoneRole) {
						val mapEnergy: MutableMap<String, Any?> = HashMap<String, Any?>()
						mapEnergy.put("result", SpeakerVoiceUtil.roleName(phoneRole))
						mapEnergy.put("type", "phone")
						OpCodeManager.getInstance().onEvent("A0393", mapEnergy)
					}
				} else {
					phoneRole = other.second
				}
				// When neither flag is set, nothing is saved, though onSelector was still called.
				if (mineSelfEngine || otherSelfEngine) {
					SpeakerVoiceUtil.saveVoiceRole(earbudsRole, phoneRole)
				}
			}
		},
	)
	binding.rvList.adapter = adapter
	// Dismissing here also triggers the dismiss listener, so onDismiss runs for the back button
	// too.
	binding.ivBack.setOnClickListener({ view -> popupWindow.dismiss() })
	popupWindow.setOnDismissListener({ onDismiss() })
	return popupWindow
}
