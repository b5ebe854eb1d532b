package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import com.ralrelix.ralrelix.R;

/** R.layout.activity_rank: the book ranking, with the video ranking's views (tabs, sub-tabs, pages). */
public class ActivityRankBinding extends ActivityVideoRankBinding {
    public ActivityRankBinding(Object component, View root) {
        super(component, root);
    }

    public static ActivityRankBinding inflate(LayoutInflater inflater) {
        return new ActivityRankBinding(null, inflater.inflate(R.layout.activity_rank, null, false));
    }
}
