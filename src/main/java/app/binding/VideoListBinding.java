package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.ralrelix.ralrelix.R;

/**
 * R.layout.video_list: a video home section (title, "more", its cells). The SVIP section lists
 * its cells in recyclerView, the free section in rvList.
 */
public class VideoListBinding extends BindingBase {
    public final TextView tvTitle;
    public final RecyclerView recyclerView;
    public final RecyclerView rvList;

    public VideoListBinding(Object component, View root) {
        super(component, root);
        tvTitle = root.findViewById(R.id.tv_title);
        recyclerView = root.findViewById(R.id.recycler_view);
        rvList = root.findViewById(R.id.rv_list);
    }

    public static VideoListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        return new VideoListBinding(null, inflater.inflate(R.layout.video_list, parent, attach));
    }
}
