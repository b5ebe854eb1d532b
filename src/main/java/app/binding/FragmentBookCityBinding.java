/*
 * Inflates the book city layout and keeps its banner list, refresh container and main list, each
 * found once by id in the constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;
import com.ralrelix.ralrelix.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/** R.layout.fragment_book_city: the book city (banners, the refreshable list). */
public class FragmentBookCityBinding extends BindingBase {
    public final RecyclerView bannerList;
    public final SmartRefreshLayout refreshLayout;
    public final RecyclerView recyclerView;

    public FragmentBookCityBinding(Object component, View root) {
        super(component, root);
        bannerList = root.findViewById(R.id.banner_list);
        refreshLayout = root.findViewById(R.id.refresh_layout);
        recyclerView = root.findViewById(R.id.recycler_view);
    }

    public static FragmentBookCityBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        // The attach flag goes straight to the inflater; when it is true the inflater returns
        // parent itself, so the ids are then searched from parent down.
        return new FragmentBookCityBinding(null, inflater.inflate(R.layout.fragment_book_city, parent, attach));
    }
}
