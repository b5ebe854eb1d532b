/*
 * Holds the reading-history screen's views: the back and edit buttons, a SmartRefreshLayout around
 * the RecyclerView, an empty view, and an edit bar with a select-all icon and text and a delete
 * button. Each is looked up once in the constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.ralrelix.ralrelix.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/** R.layout.activity_read_history_m: the reading history, with its edit bar. */
public class ReadHistoryBinding extends BindingBase {
    public final View backButton;
    public final TextView editButton;
    public final SmartRefreshLayout refreshLayout;
    public final RecyclerView recyclerView;
    public final View emptyView;
    public final View editBar;
    public final View selectAllLayout;
    public final ImageView selectAllIcon;
    public final TextView selectAllText;
    public final TextView deleteButton;

    public ReadHistoryBinding(Object component, View root) {
        super(component, root);
        backButton = root.findViewById(R.id.back_button);
        editButton = root.findViewById(R.id.edit_button);
        refreshLayout = root.findViewById(R.id.refresh_layout);
        recyclerView = root.findViewById(R.id.recycler_view);
        emptyView = root.findViewById(R.id.empty_view);
        editBar = root.findViewById(R.id.edit_bar);
        selectAllLayout = root.findViewById(R.id.select_all_layout);
        selectAllIcon = root.findViewById(R.id.select_all_icon);
        selectAllText = root.findViewById(R.id.select_all_text);
        deleteButton = root.findViewById(R.id.delete_button);
    }

    public static ReadHistoryBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent and not attached, so the caller must place the root itself, for
        // example as an activity's content view.
        return new ReadHistoryBinding(null, inflater.inflate(R.layout.activity_read_history_m, null, false));
    }
}
