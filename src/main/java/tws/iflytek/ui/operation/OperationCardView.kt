/*
 * Renders whatever card the controller delivers inside this frame, into which the card layout is
 * inflated. bind hides the view for null; otherwise it fills text localized with
 * controller.locale, shows the close and WeChat elements by slot and campaign, and routes taps
 * back to the controller, which decides whether they act.
 */
package tws.iflytek.ui.operation

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import tws.iflytek.data.config.OperationCardConfig
import tws.iflytek.databinding.ViewOperationCardBinding

class OperationCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    val binding: ViewOperationCardBinding =
        ViewOperationCardBinding.inflate(LayoutInflater.from(context), this, true)

    fun bind(card: OperationCardConfig?, controller: OperationCardController) {
        visibility = if (card == null) GONE else VISIBLE
        // On null the previous text and listeners stay in place, only hidden.
        if (card == null) return

        binding.operationTitle.text = card.title.localize(controller.locale)
        binding.operationDescription.text = card.description.localize(controller.locale)
        binding.operationButton.text = card.buttonText.localize(controller.locale)

        // Uses the card's own slot field, not the controller's slotId.
        val recordList = card.slot == "record_list_top"
        binding.operationClose.visibility = if (recordList) VISIBLE else GONE
        binding.operationWechat.visibility =
            if (recordList && card.campaign == "wechat_service_advisor") {
                VISIBLE
            } else {
                GONE
            }

        // Requires operationContent's params to be FrameLayout.LayoutParams, or the cast throws.
        val layoutParams = binding.operationContent.layoutParams as LayoutParams
        // Converts dp to pixels; at density 2.75, 28 dp gives 77 px and 16 dp gives 44 px.
        layoutParams.marginEnd = ((if (recordList) 28 else 16) * resources.displayMetrics.density).toInt()
        binding.operationContent.layoutParams = layoutParams

        // Each bind replaces the listeners with ones capturing this card, which the controller
        // compares against its current card.
        binding.root.setOnClickListener { controller.onCardClick(card) }
        binding.operationButton.setOnClickListener { controller.onCardClick(card) }
        binding.operationClose.setOnClickListener { controller.onCloseClick(card) }
    }
}
