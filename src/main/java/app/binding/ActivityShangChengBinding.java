/*
 * Keeps the points shop screen's title bar binding, list and refresh layout, all found once from
 * R.layout.activity_shang_cheng.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import com.ralrelix.ralrelix.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * The points shop screen.
 */
public class ActivityShangChengBinding extends BindingBase {
    public final TopBarBinding titleBar;
    public final RecyclerView recyclerView;
    public final SmartRefreshLayout refreshLayout;

    public ActivityShangChengBinding(Object component, View root) {
        super(component, root);
        // The title bar is a nested binding that TopBarBinding.bind builds from the included
        // layout's root. Its views are reached through this field, not through fields of this
        // class.
        titleBar = TopBarBinding.bind(root.findViewById(R.id.title_bar));
        recyclerView = root.findViewById(R.id.recycler_view);
        refreshLayout = root.findViewById(R.id.refresh_layout);
    }

    public static ActivityShangChengBinding inflate(LayoutInflater inflater) {
        return new ActivityShangChengBinding(null, inflater.inflate(R.layout.activity_shang_cheng, null, false));
    }
}
