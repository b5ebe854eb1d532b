/*
 * Holds the remittance list screen's toolbar binding, list, refresh layout and empty layout, all
 * found once from R.layout.activity_zhuanzhang_record.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import com.ralrelix.ralrelix.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/** R.layout.activity_zhuanzhang_record: my remittances. */
public class ActivityZhuanzhangRecordBinding extends BindingBase {
    public final ToolbarBinding toolbar;
    public final RecyclerView recyclerView;
    public final SmartRefreshLayout refreshLayout;
    public final View emptyLayout;

    public ActivityZhuanzhangRecordBinding(Object component, View root) {
        super(component, root);
        // The toolbar is wrapped by constructing ToolbarBinding directly with this binding's
        // component and the included layout's root. A layout without that id passes it a null
        // root.
        toolbar = new ToolbarBinding(component, root.findViewById(R.id.toolbar));
        recyclerView = root.findViewById(R.id.recycler_view);
        refreshLayout = root.findViewById(R.id.refresh_layout);
        emptyLayout = root.findViewById(R.id.empty_layout);
    }

    public static ActivityZhuanzhangRecordBinding inflate(LayoutInflater inflater) {
        return new ActivityZhuanzhangRecordBinding(null, inflater.inflate(R.layout.activity_zhuanzhang_record, null, false));
    }
}
