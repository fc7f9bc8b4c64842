/*
 * Generic selectable row with an icon resource, a title, a mutable summary and enabled flag, and
 * an optional payload.
 */
package export

data class Item<T>(
    val resId: Int = 0,
    val title: String = "",
    var summary: String = "",  //描述
    var enabled: Boolean = true,  //是否可用
    val data: T? = null
) {

    override fun toString(): String {
        return "Item(resId=$resId, title=$title, summary=$summary, enable=$enabled, data=$data)"
    }

}
