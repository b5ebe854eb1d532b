/*
 * Holds the settings screen's rows and buttons, each found once by id. These are user info,
 * account, clear cache with its size text, terms, privacy, logout and delete account, plus the
 * dividers beside the user info, account and logout entries.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import com.ralrelix.ralrelix.R;

/** The settings screen (layout lickings). */
public class SettingBinding extends BindingBase {
    public final View itemUserInfo;
    public final View userInfoDivider;
    public final View itemAccount;
    public final View accountDivider;
    public final View itemClearCache;
    /**
     * This is the only TextView among these fields. The other rows are plain Views, used only for
     * clicks and visibility.
     */
    public final TextView tvCacheSize;
    public final View itemTerms;
    public final View itemPrivacy;
    public final View logoutDivider;
    public final View btnLogout;
    public final View btnDeleteAccount;

    public SettingBinding(Object component, View root) {
        super(component, root);
        itemUserInfo = root.findViewById(R.id.item_user_info);
        userInfoDivider = root.findViewById(R.id.user_info_divider);
        itemAccount = root.findViewById(R.id.item_account);
        accountDivider = root.findViewById(R.id.account_divider);
        itemClearCache = root.findViewById(R.id.item_clear_cache);
        tvCacheSize = root.findViewById(R.id.tv_cache_size);
        itemTerms = root.findViewById(R.id.item_terms);
        itemPrivacy = root.findViewById(R.id.item_privacy);
        logoutDivider = root.findViewById(R.id.logout_divider);
        btnLogout = root.findViewById(R.id.btn_logout);
        btnDeleteAccount = root.findViewById(R.id.btn_delete_account);
    }

    public static SettingBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent and not attached, so the caller places the root.
        return new SettingBinding(null, inflater.inflate(R.layout.lickings, null, false));
    }
}
