/*
 * Inflates the points-shop goods detail screen from jifenshangpin_detail_view and holds its title
 * bar, image pager, list, indicator text, points price, price, name, and the exchange and consult
 * buttons; the screen's code fills and wires them.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import com.ralrelix.ralrelix.R;

/**
 * The points-shop goods detail screen.
 */
public class ItemBinding extends BindingBase {
    public final TopBarBinding titleBar;
    public final ViewPager2 viewPager;
    public final RecyclerView recyclerView;
    public final TextView tvIndicator;
    public final TextView tvPointsPrice;
    public final TextView tvPrice;
    public final TextView tvName;
    public final View btnExchange;
    public final View btnConsult;

    public ItemBinding(Object component, View root) {
        super(component, root);
        // The included title bar gets its own binding through TopBarBinding.bind on the title_bar
        // view, so its children are reached through titleBar rather than from root.
        titleBar = TopBarBinding.bind(root.findViewById(R.id.title_bar));
        viewPager = root.findViewById(R.id.view_pager);
        recyclerView = root.findViewById(R.id.recycler_view);
        tvIndicator = root.findViewById(R.id.tv_indicator);
        tvPointsPrice = root.findViewById(R.id.tv_points_price);
        tvPrice = root.findViewById(R.id.tv_price);
        tvName = root.findViewById(R.id.tv_name);
        btnExchange = root.findViewById(R.id.btn_exchange);
        btnConsult = root.findViewById(R.id.btn_consult);
    }

    public static ItemBinding inflate(LayoutInflater inflater) {
        return new ItemBinding(null, inflater.inflate(R.layout.jifenshangpin_detail_view, null, false));
    }
}
