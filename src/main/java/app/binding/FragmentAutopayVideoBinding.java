/*
 * Inflates the auto-pay series tab and holds its list, refresh container and empty-state view,
 * each found once by id so later use needs no further lookup.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;
import com.ralrelix.ralrelix.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/** R.layout.fragment_autopay_video: the series with auto-buy on, a tab of the auto-pay manager. */
public class FragmentAutopayVideoBinding extends BindingBase {
    public final RecyclerView recyclerView;
    public final SmartRefreshLayout refreshLayout;
    public final View emptyView;

    public FragmentAutopayVideoBinding(Object component, View root) {
        super(component, root);
        recyclerView = root.findViewById(R.id.recycler_view);
        refreshLayout = root.findViewById(R.id.refresh_layout);
        emptyView = root.findViewById(R.id.empty_view);
    }

    public static FragmentAutopayVideoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The view is built unattached and then added by hand below, so parent still shapes the
        // layout params, and a null parent fails at addView when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_autopay_video, parent, false);
        if (attachToParent) parent.addView(root);
        return new FragmentAutopayVideoBinding(null, root);
    }
}
