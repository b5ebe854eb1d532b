/*
 * Holds the refund list screen's views: the included title bar as a TopBarBinding, the
 * RecyclerView of requests, its refresh layout and the empty view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import com.ralrelix.ralrelix.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/** R.layout.activity_refund_record: my refund requests. */
public class RefundRecordBinding extends BindingBase {
    public final TopBarBinding titleBar;
    public final RecyclerView rvRefund;
    public final SmartRefreshLayout refreshLayout;
    public final View emptyView;

    public RefundRecordBinding(Object component, View root) {
        super(component, root);
        // The bar's views are looked up only inside the included title_bar, by a nested binding
        // that shares this component.
        titleBar = new TopBarBinding(component, root.findViewById(R.id.title_bar));
        rvRefund = root.findViewById(R.id.rv_refund);
        refreshLayout = root.findViewById(R.id.refresh_layout);
        emptyView = root.findViewById(R.id.empty_view);
    }

    public static RefundRecordBinding inflate(LayoutInflater inflater) {
        return new RefundRecordBinding(null, inflater.inflate(R.layout.activity_refund_record, null, false));
    }
}
