/*
 * Reuses the FAQ web screen and supplies the FAQ web layout binding as its view.
 */
package tws.iflytek.ui.helpcenter

import tws.iflytek.databinding.ActivityFaqWebBinding

class FaqDetailWebActivity : FaqWebActivity() {
    override fun inflateBinding(): ActivityFaqWebBinding = ActivityFaqWebBinding.inflate(layoutInflater)
}
