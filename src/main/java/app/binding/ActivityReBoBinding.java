/*
 * Holds the views of a list screen with pull-to-refresh, a loading state and an empty state. They
 * are found once in the constructor from the tree that inflate builds out of
 * R.layout.activity_re_bo.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import androidx.recyclerview.widget.RecyclerView;
import com.ralrelix.ralrelix.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/** R.layout.activity_re_bo: a full video list (hot, SVIP or free). */
public class ActivityReBoBinding extends BindingBase {
    public final TopBarBinding titleBar;
    public final SmartRefreshLayout refreshLayout;
    public final RecyclerView recyclerView;
    public final View loadingLayout;
    public final ImageView loadingIcon;
    public final View emptyLayout;

    public ActivityReBoBinding(Object component, View root) {
        super(component, root);
        // The title bar is an included layout. Its root is looked up here and passed to
        // TopBarBinding.bind, and the result is kept as a binding nested inside this one.
        titleBar = TopBarBinding.bind(root.findViewById(R.id.title_bar));
        refreshLayout = root.findViewById(R.id.refresh_layout);
        recyclerView = root.findViewById(R.id.recycler_view);
        loadingLayout = root.findViewById(R.id.loading_layout);
        loadingIcon = root.findViewById(R.id.loading_icon);
        emptyLayout = root.findViewById(R.id.empty_layout);
    }

    public static ActivityReBoBinding inflate(LayoutInflater inflater) {
        return new ActivityReBoBinding(null, inflater.inflate(R.layout.activity_re_bo, null, false));
    }
}
