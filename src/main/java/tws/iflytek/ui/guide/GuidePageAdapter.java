/*
 * Shows guide pages in a RecyclerView, one inflated item per page. onCreateViewHolder inflates the
 * page layout, and the holder looks up its child views once. onBindViewHolder passes the page at
 * that position and the shared PermissionAction to bind, which fills the image, title,
 * description, bullets and tip and sets up the permission card. One PermissionAction instance
 * serves every page, and its state is read only while a page is being bound.
 */
package tws.iflytek.ui.guide;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import tws.iflytek.headset.R;
import tws.iflytek.headset.utils.AndroidUtil;

public final class GuidePageAdapter extends RecyclerView.Adapter<GuidePageAdapter.PageViewHolder> {
    /**
     * Callback from the host for the action row on pages that show the permission card. All three
     * methods are called from bind, and onAction runs only when the enabled row is clicked.
     */
    public interface PermissionAction {
        boolean isActionEnabled();

        int getActionTextRes();

        void onAction();
    }

    public final List<GuideConfig.GuidePage> pages;
    public final PermissionAction permissionAction;

    public GuidePageAdapter(List<GuideConfig.GuidePage> pages,
                            PermissionAction permissionAction) {
        this.pages = pages;
        this.permissionAction = permissionAction;
    }

    @Override
    public PageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_operation_guide_page, parent, false);
        return new PageViewHolder(view);
    }

    @Override
    public void onBindViewHolder(PageViewHolder holder, int position) {
        holder.bind(pages.get(position), permissionAction);
    }

    @Override
    public int getItemCount() {
        return pages.size();
    }

    public static final class PageViewHolder extends RecyclerView.ViewHolder {
        public final ImageView image;
        public final TextView title;
        public final TextView description;
        public final LinearLayout bulletContainer;
        public final View tipContainer;
        public final TextView tip;
        public final View permissionCard;
        public final View permissionActionContainer;
        public final TextView permissionActionText;
        public final ImageView permissionActionArrow;

        public PageViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.guide_image);
            title = itemView.findViewById(R.id.guide_title);
            description = itemView.findViewById(R.id.guide_description);
            bulletContainer = itemView.findViewById(R.id.guide_bullet_container);
            tipContainer = itemView.findViewById(R.id.guide_tip_container);
            tip = itemView.findViewById(R.id.guide_tip);
            permissionCard = itemView.findViewById(R.id.guide_permission_card);
            permissionActionContainer = itemView.findViewById(R.id.guide_permission_action_container);
            permissionActionText = itemView.findViewById(R.id.guide_permission_action);
            permissionActionArrow = itemView.findViewById(R.id.guide_permission_action_arrow);
        }

        public void bind(GuideConfig.GuidePage page,
                         PermissionAction permissionAction) {
            image.setImageResource(page.getImageRes());
            title.setText(page.getTitleRes());
            bindDescription(description, page.getDescriptionRes());
            bindBullets(page.getBullets());
            bindTip(page.getTipRes());
            permissionCard.setVisibility(page.isShowPermissionCard() ? View.VISIBLE : View.GONE);
            if (page.isShowPermissionCard()) {
                // Enabled state is read only here, so a change in isActionEnabled shows on screen
                // only after this page is bound again. A disabled row is dimmed to 0.48 alpha,
                // loses its arrow and gets no click listener.
                boolean enabled = permissionAction.isActionEnabled();
                permissionActionText.setText(permissionAction.getActionTextRes());
                permissionActionText.setEnabled(enabled);
                permissionActionText.setAlpha(enabled ? 1f : 0.48f);
                permissionActionArrow.setVisibility(enabled ? View.VISIBLE : View.GONE);
                permissionActionContainer.setEnabled(enabled);
                permissionActionContainer.setOnClickListener(enabled
                        ? view -> permissionAction.onAction()
                        : null);
            } else {
                // Holders are reused across positions, so a holder that last showed a permission
                // page would otherwise keep its old click listener. The hidden card's other state
                // stays as it was and is set again when a permission page is bound to this holder.
                permissionActionContainer.setOnClickListener(null);
            }
        }

        public final void bindBullets(List<GuideConfig.GuideBullet> bullets) {
            // Clearing first keeps a previous page's bullets out of a reused holder. An empty list
            // leaves the container hidden and adds nothing.
            bulletContainer.removeAllViews();
            bulletContainer.setVisibility(bullets.isEmpty() ? View.GONE : View.VISIBLE);
            LayoutInflater inflater = LayoutInflater.from(itemView.getContext());
            for (GuideConfig.GuideBullet item : bullets) {
                View bulletView = inflater.inflate(R.layout.item_operation_guide_bullet, bulletContainer, false);
                ImageView icon = bulletView.findViewById(R.id.guide_bullet_icon);
                TextView text = bulletView.findViewById(R.id.guide_bullet_text);
                // Icon id 0 selects the default bullet drawable at 4 dp, while any given icon is
                // drawn at 20 dp. Bullets built with icon 0, for example, show the small default
                // mark.
                int iconRes = item.getIconRes() == 0
                        ? R.drawable.operation_guide_bullet
                        : item.getIconRes();
                int iconSizeDp = item.getIconRes() == 0 ? 4 : 20;
                ViewGroup.LayoutParams iconLayoutParams = icon.getLayoutParams();
                iconLayoutParams.width = AndroidUtil.dip2px(itemView.getContext(), iconSizeDp);
                iconLayoutParams.height = AndroidUtil.dip2px(itemView.getContext(), iconSizeDp);
                icon.setLayoutParams(iconLayoutParams);
                icon.setImageResource(iconRes);
                text.setText(item.getTextRes());
                bulletContainer.addView(bulletView);
            }
        }

        public final void bindDescription(TextView descriptionView, int descriptionRes) {
            // 0 means no description: the view is hidden and setText is skipped, since 0 is not a
            // valid resource id for setText(int).
            descriptionView.setVisibility(descriptionRes == 0 ? View.GONE : View.VISIBLE);
            if (descriptionRes != 0) {
                descriptionView.setText(descriptionRes);
            }
        }

        public final void bindTip(int tipRes) {
            // Same rule as bindDescription, except that tip id 0 hides the whole tip container,
            // not just the text.
            tipContainer.setVisibility(tipRes == 0 ? View.GONE : View.VISIBLE);
            if (tipRes != 0) {
                tip.setText(tipRes);
            }
        }
    }
}
