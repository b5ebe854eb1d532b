/*
 * Gathers the reader screen's views: the PageView with its seek bar, the top and bottom menus, the
 * auto-page speed controls and the pay panel. Each field is a final reference found by id once in
 * the constructor, and callers show, hide and fill these views directly. A binding comes from
 * inflate, which inflates activity_m_read, or from bind on a view that already holds that layout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import com.ralrelix.ralrelix.R;
import com.ralrelix.ralrelix.m_ui.m_view.read.PageView;

/** Binding of layout activity_m_read. */
public class ReadBinding extends BindingBase {
    public final ViewGroup layout;
    public final TextView guideView;
    public final TextView bookNameText;
    public final PageView pageView;
    public final SeekBar pageSeekBar;
    /**
     * Top menu views: back, more, moreAnchor, add to shelf with its icon, and comments.
     */
    public final View topMenu;
    public final ImageView backButton;
    public final TextView moreButton;
    public final View moreAnchor;
    public final TextView addShelfButton;
    public final ImageView addShelfIcon;
    public final TextView commentButton;
    /**
     * Bottom menu views: catalog, night mode, settings, and the previous and next chapter buttons.
     */
    public final View readLlBottomMenu;
    public final TextView catalogButton;
    public final TextView nightModeButton;
    public final TextView settingButton;
    public final TextView prevChapterButton;
    public final TextView nextChapterButton;
    /**
     * Auto-page menu views: stop, close, the speed text, and the minus, plus and reset buttons.
     */
    public final View autoPagerMenu;
    public final TextView stopAutoPageButton;
    public final ImageView closeButton;
    public final TextView speedText;
    public final TextView speedMinusButton;
    public final TextView speedPlusButton;
    public final TextView speedResetButton;
    /**
     * Pay panel views: title, tip, balance text, and the buy, VIP and batch-buy buttons.
     */
    public final View payLayout;
    public final TextView payTitleText;
    public final TextView payTipText;
    public final TextView balanceText;
    public final TextView buyButton;
    public final TextView vipButton;
    public final TextView batchBuyButton;
    /**
     * The auto-buy state uses two separate images, unchecked and checked, rather than one toggling
     * view.
     */
    public final ImageView autoBuyUncheckedImage;
    public final ImageView autoBuyCheckedImage;

    /**
     * findViewById searches the whole tree under root and returns null when an id is absent. A
     * layout missing any of these ids therefore leaves that field null.
     */
    public ReadBinding(Object component, View root) {
        super(component, root);
        layout = root.findViewById(R.id.layout);
        guideView = root.findViewById(R.id.guide_view);
        bookNameText = root.findViewById(R.id.book_name_text);
        pageView = root.findViewById(R.id.page_view);
        pageSeekBar = root.findViewById(R.id.page_seek_bar);
        topMenu = root.findViewById(R.id.top_menu);
        backButton = root.findViewById(R.id.back_button);
        moreButton = root.findViewById(R.id.more_button);
        moreAnchor = root.findViewById(R.id.more_anchor);
        addShelfButton = root.findViewById(R.id.add_shelf_button);
        addShelfIcon = root.findViewById(R.id.add_shelf_icon);
        commentButton = root.findViewById(R.id.comment_button);
        readLlBottomMenu = root.findViewById(R.id.read_ll_bottom_menu);
        catalogButton = root.findViewById(R.id.catalog_button);
        nightModeButton = root.findViewById(R.id.night_mode_button);
        settingButton = root.findViewById(R.id.setting_button);
        prevChapterButton = root.findViewById(R.id.prev_chapter_button);
        nextChapterButton = root.findViewById(R.id.next_chapter_button);
        autoPagerMenu = root.findViewById(R.id.auto_pager_menu);
        stopAutoPageButton = root.findViewById(R.id.stop_auto_page_button);
        closeButton = root.findViewById(R.id.close_button);
        speedText = root.findViewById(R.id.speed_text);
        speedMinusButton = root.findViewById(R.id.speed_minus_button);
        speedPlusButton = root.findViewById(R.id.speed_plus_button);
        speedResetButton = root.findViewById(R.id.speed_reset_button);
        payLayout = root.findViewById(R.id.pay_layout);
        payTitleText = root.findViewById(R.id.pay_title_text);
        payTipText = root.findViewById(R.id.pay_tip_text);
        balanceText = root.findViewById(R.id.balance_text);
        buyButton = root.findViewById(R.id.buy_button);
        vipButton = root.findViewById(R.id.vip_button);
        batchBuyButton = root.findViewById(R.id.batch_buy_button);
        autoBuyUncheckedImage = root.findViewById(R.id.auto_buy_unchecked_image);
        autoBuyCheckedImage = root.findViewById(R.id.auto_buy_checked_image);
    }

    public static ReadBinding inflate(LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes are not resolved against a container. Use
        // the three-argument form when the parent is known.
        return inflate(inflater, null, false);
    }

    public static ReadBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        // When attach is true, inflate returns parent rather than the layout's root, so bind wraps
        // parent. The views are still found, because findViewById searches the whole subtree.
        return bind(inflater.inflate(R.layout.activity_m_read, parent, attach));
    }

    public static ReadBinding bind(View root) {
        return new ReadBinding(null, root);
    }
}
