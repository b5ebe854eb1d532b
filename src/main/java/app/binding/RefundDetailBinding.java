/*
 * Holds one refund request's views: an included title bar wrapped in its own TopBarBinding, a
 * refresh layout, a RecyclerView of images, and texts for the order number, opinion, add time,
 * status, and the reply with its labels and time.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.ralrelix.ralrelix.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/** R.layout.activity_refund_detail: one refund request. */
public class RefundDetailBinding extends BindingBase {
    public final TopBarBinding titleBar;
    public final SmartRefreshLayout refreshLayout;
    public final RecyclerView rvImages;
    public final TextView tvOrderNo;
    public final TextView tvOpinion;
    public final TextView tvAddTime;
    public final TextView tvReplyLabel;
    public final TextView tvReplyMessage;
    public final TextView tvReplyTime;
    public final TextView tvReplyTimeLabel;
    public final TextView tvStatus;

    public RefundDetailBinding(Object component, View root) {
        super(component, root);
        // The nested binding is built from the included bar's view, so its lookups of the back,
        // title and right views run only inside the bar. The same component is passed on to it.
        titleBar = new TopBarBinding(component, root.findViewById(R.id.title_bar));
        refreshLayout = root.findViewById(R.id.refresh_layout);
        rvImages = root.findViewById(R.id.rv_images);
        tvOrderNo = root.findViewById(R.id.tv_order_no);
        tvOpinion = root.findViewById(R.id.tv_opinion);
        tvAddTime = root.findViewById(R.id.tv_add_time);
        tvReplyLabel = root.findViewById(R.id.tv_reply_label);
        tvReplyMessage = root.findViewById(R.id.tv_reply_message);
        tvReplyTime = root.findViewById(R.id.tv_reply_time);
        tvReplyTimeLabel = root.findViewById(R.id.tv_reply_time_label);
        tvStatus = root.findViewById(R.id.tv_status);
    }

    public static RefundDetailBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent and not attached, so the caller installs the root.
        return new RefundDetailBinding(null, inflater.inflate(R.layout.activity_refund_detail, null, false));
    }
}
