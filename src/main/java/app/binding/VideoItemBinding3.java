/*
 * Holds one media page's views: a Media3 PlayerView, a play button, a volume button with its icon,
 * and a cover image, each found once in the constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.media3.ui.PlayerView;
import com.ralrelix.ralrelix.R;

/** R.layout.video_item3: one page of the course media pager (image, or a video with its buttons). */
public class VideoItemBinding3 extends BindingBase {
    public final PlayerView playerView;
    public final View playButton;
    public final View volumeButton;
    public final ImageView volumeIcon;
    public final ImageView coverImage;

    public VideoItemBinding3(Object component, View root) {
        super(component, root);
        playerView = root.findViewById(R.id.player_view);
        playButton = root.findViewById(R.id.play_button);
        volumeButton = root.findViewById(R.id.volume_button);
        volumeIcon = root.findViewById(R.id.volume_icon);
        coverImage = root.findViewById(R.id.cover_image);
    }

    public static VideoItemBinding3 inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        // With attach true, inflate returns parent, so the binding would wrap parent instead of
        // the page. A RecyclerView-backed pager needs false here.
        return new VideoItemBinding3(null, inflater.inflate(R.layout.video_item3, parent, attach));
    }
}
