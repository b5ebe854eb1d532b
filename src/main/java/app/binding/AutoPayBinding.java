/*
 * Finds the auto-pay switch, a TabLayout and a ViewPager in R.layout.activity_autopay_m, once, for
 * the activity that inflates it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.tabs.TabLayout;
import com.ralrelix.ralrelix.R;

/** R.layout.activity_autopay_m: the account-wide auto-pay switch, and the books and series tabs. */
public class AutoPayBinding extends BindingBase {
    public final CompoundButton autoPaySwitch;
    public final TabLayout tabLayout;
    public final ViewPager viewPager;

    public AutoPayBinding(Object component, View root) {
        super(component, root);
        // The switch field is typed CompoundButton, so any CompoundButton under this id fits. The
        // caller can read isChecked or add an OnCheckedChangeListener through it.
        autoPaySwitch = root.findViewById(R.id.auto_pay_switch);
        tabLayout = root.findViewById(R.id.tab_layout);
        viewPager = root.findViewById(R.id.view_pager);
    }

    public static AutoPayBinding inflate(LayoutInflater inflater) {
        return new AutoPayBinding(null, inflater.inflate(R.layout.activity_autopay_m, null, false));
    }
}
