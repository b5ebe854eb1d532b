/*
 * Holds the hot goods screen's views: the included title bar, the goods RecyclerView and its
 * refresh layout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import com.ralrelix.ralrelix.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * The hot goods screen.
 */
public class RemenShangpinBinding extends BindingBase {
    public final TopBarBinding titleBar;
    public final RecyclerView rvGoods;
    public final SmartRefreshLayout refreshLayout;

    public RemenShangpinBinding(Object component, View root) {
        super(component, root);
        // TopBarBinding.bind builds the bar's binding with a null component, whatever component
        // this constructor received, and searches only inside title_bar.
        titleBar = TopBarBinding.bind(root.findViewById(R.id.title_bar));
        rvGoods = root.findViewById(R.id.rv_goods);
        refreshLayout = root.findViewById(R.id.refresh_layout);
    }

    public static RemenShangpinBinding inflate(LayoutInflater inflater) {
        return new RemenShangpinBinding(null, inflater.inflate(R.layout.activity_remen_shangpin, null, false));
    }
}
