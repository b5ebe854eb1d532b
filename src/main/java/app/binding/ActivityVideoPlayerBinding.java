/*
 * Holds the single ViewPager2 of R.layout.activity_video_player, found once in the constructor.
 * inflate builds the tree without a parent, so the caller must attach the root itself.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import androidx.viewpager2.widget.ViewPager2;
import com.ralrelix.ralrelix.R;

/** R.layout.activity_video_player: the player's vertical pager of episodes. */
public class ActivityVideoPlayerBinding extends BindingBase {
    public final ViewPager2 viewPager;

    public ActivityVideoPlayerBinding(Object component, View root) {
        super(component, root);
        viewPager = root.findViewById(R.id.view_pager);
    }

    public static ActivityVideoPlayerBinding inflate(LayoutInflater inflater) {
        return new ActivityVideoPlayerBinding(null, inflater.inflate(R.layout.activity_video_player, null, false));
    }
}
