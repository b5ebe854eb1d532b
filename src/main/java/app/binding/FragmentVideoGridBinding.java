/*
 * Inflates a ranking page layout and keeps only its RecyclerView; no layout manager or adapter is
 * set here, so the caller supplies both.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;
import com.ralrelix.ralrelix.R;

/** R.layout.fragment_video_grid: a list of series or books (a ranking page). */
public class FragmentVideoGridBinding extends BindingBase {
    public final RecyclerView recyclerView;

    public FragmentVideoGridBinding(Object component, View root) {
        super(component, root);
        recyclerView = root.findViewById(R.id.recycler_view);
    }

    public static FragmentVideoGridBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        // Attach passes straight through, so with true the root held is parent.
        return new FragmentVideoGridBinding(null, inflater.inflate(R.layout.fragment_video_grid, parent, attach));
    }
}
