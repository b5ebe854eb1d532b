/*
 * Inflates the video home layout and exposes its status bar view, refreshable list, back-to-top
 * button and floating promotion views; nothing is wired here, so the fragment sets every listener
 * and visibility.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.recyclerview.widget.RecyclerView;
import com.ralrelix.ralrelix.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/** R.layout.fragment_home: the video home (its sections in one list, back-to-top, floating promotion). */
public class FragmentHomeBinding extends BindingBase {
    public final View statusBarView;
    public final SmartRefreshLayout refreshLayout;
    public final RecyclerView recyclerView;
    public final View backToTopButton;
    /**
     * floatContainer, floatImage and closeButton are three independent lookups; this class links
     * none of them, so showing or closing the promotion is up to the caller.
     */
    public final View floatContainer;
    public final ImageView floatImage;
    public final View closeButton;

    public FragmentHomeBinding(Object component, View root) {
        super(component, root);
        statusBarView = root.findViewById(R.id.status_bar_view);
        refreshLayout = root.findViewById(R.id.refresh_layout);
        recyclerView = root.findViewById(R.id.recycler_view);
        backToTopButton = root.findViewById(R.id.back_to_top_button);
        floatContainer = root.findViewById(R.id.float_container);
        floatImage = root.findViewById(R.id.float_image);
        closeButton = root.findViewById(R.id.close_button);
    }

    public static FragmentHomeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        // Attach is passed through unchanged; with true the inflater returns parent, which then
        // becomes the binding's root.
        return new FragmentHomeBinding(null, inflater.inflate(R.layout.fragment_home, parent, attach));
    }
}
