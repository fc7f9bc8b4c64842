/*
 * Holds a text content row and offers two static helpers that pick a role's avatar icon and color
 * from app resources.
 */
package app.chat.holder;

import android.content.Context;

import com.garritia.base.BaseViewHolder2;

import tws.iflytek.databinding.ItemContentTextLayoutBinding;
import tws.iflytek.headset.R;

public class ContentTextViewHolder extends BaseViewHolder2<ItemContentTextLayoutBinding> {
  public ContentTextViewHolder(ItemContentTextLayoutBinding bind) {
    super(bind);
  }

  /**
   * Wraps roleId around the configured icon list, so with 5 icons roleId 7 picks index 2; roleId
   * must be non-negative.
   */
  public static int getRoleIcon(Context ctx, int roleId) {
    int[] avatarArray = ctx.getResources().getIntArray(R.array.config_role_icons);
    return avatarArray[roleId % avatarArray.length];
  }

  public static int getRoleColor(Context ctx, boolean other) {
    return ctx.getColor(other ? R.color.config_role_other : R.color.config_role_me);
  }
}
