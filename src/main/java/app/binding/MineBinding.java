/*
 * Inflates the Mine tab and gathers thirty-two view references in one constructor. These are a
 * nested title bar binding, the user header with avatar, name, id, VIP icon and VIP time, the coin
 * and point balances, a banner, an unread dot and a message badge, the version text, and one row
 * per entry. No listener or text is set here; the fragment does all of that after inflate.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import com.ralrelix.ralrelix.R;

/** The Mine tab (layout mine_fragment): the user's header, balances and the entries. */
public class MineBinding extends BindingBase {
    /**
     * Wrapped through TopBarBinding.bind so the children of the included bar are reached through
     * titleBar, not through root.
     */
    public final TopBarBinding titleBar;
    public final View statusBarView;
    public final ImageView userImage;
    public final TextView userNameText;
    public final View userDetailLayout;
    public final TextView userIdText;
    public final ImageView vipIcon;
    public final TextView vipTimeText;
    /**
     * coinsText and pointsText are plain TextViews; any formatting of the balances happens in the
     * caller.
     */
    public final TextView coinsText;
    public final TextView pointsText;
    public final ImageView mineBanner;
    /**
     * unreadDot and messageBadge are two separate views, so code that clears unread state must
     * update both if both are shown.
     */
    public final View unreadDot;
    public final View messageBadge;
    public final TextView versionText;
    /**
     * Each field from userInfoLayout through settingLayout is the row of one entry; a new entry
     * needs its id in the layout, a field here and a lookup in the constructor.
     */
    public final View userInfoLayout;
    public final View rechargeLayout;
    public final View vipLayout;
    public final View shopLayout;
    public final View welfareLayout;
    public final View goldRecordLayout;
    public final View vipRecordLayout;
    public final View courseRecordLayout;
    public final View refundRecordLayout;
    public final View transferRecordLayout;
    public final View autoPayLayout;
    public final View commentLayout;
    public final View feedbackLayout;
    public final View manuscriptLayout;
    public final View helpFeedbackLayout;
    public final View migrationLayout;
    public final View emailLayout;
    public final View settingLayout;

    public MineBinding(Object component, View root) {
        super(component, root);
        titleBar = TopBarBinding.bind(root.findViewById(R.id.title_bar));
        statusBarView = root.findViewById(R.id.status_bar_view);
        userImage = root.findViewById(R.id.user_image);
        userNameText = root.findViewById(R.id.user_name_text);
        userDetailLayout = root.findViewById(R.id.user_detail_layout);
        userIdText = root.findViewById(R.id.user_id_text);
        vipIcon = root.findViewById(R.id.vip_icon);
        vipTimeText = root.findViewById(R.id.vip_time_text);
        coinsText = root.findViewById(R.id.coins_text);
        pointsText = root.findViewById(R.id.points_text);
        mineBanner = root.findViewById(R.id.mine_banner);
        unreadDot = root.findViewById(R.id.unread_dot);
        messageBadge = root.findViewById(R.id.message_badge);
        versionText = root.findViewById(R.id.version_text);
        userInfoLayout = root.findViewById(R.id.user_info_layout);
        rechargeLayout = root.findViewById(R.id.recharge_layout);
        vipLayout = root.findViewById(R.id.vip_layout);
        shopLayout = root.findViewById(R.id.shop_layout);
        welfareLayout = root.findViewById(R.id.welfare_layout);
        goldRecordLayout = root.findViewById(R.id.gold_record_layout);
        vipRecordLayout = root.findViewById(R.id.vip_record_layout);
        courseRecordLayout = root.findViewById(R.id.course_record_layout);
        refundRecordLayout = root.findViewById(R.id.refund_record_layout);
        transferRecordLayout = root.findViewById(R.id.transfer_record_layout);
        autoPayLayout = root.findViewById(R.id.auto_pay_layout);
        commentLayout = root.findViewById(R.id.comment_layout);
        feedbackLayout = root.findViewById(R.id.feedback_layout);
        manuscriptLayout = root.findViewById(R.id.manuscript_layout);
        helpFeedbackLayout = root.findViewById(R.id.help_feedback_layout);
        migrationLayout = root.findViewById(R.id.migration_layout);
        emailLayout = root.findViewById(R.id.email_layout);
        settingLayout = root.findViewById(R.id.setting_layout);
    }

    public static MineBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToParent passes straight to the inflater; when it is true the returned view, and
        // so the binding's root, is parent.
        return new MineBinding(null, inflater.inflate(R.layout.mine_fragment, parent, attachToParent));
    }
}
