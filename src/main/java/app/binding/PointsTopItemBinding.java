/*
 * Holds the views of one media page: a cover image, a Media3 PlayerView, and its play and volume
 * buttons, each found once by id in the constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.media3.ui.PlayerView;
import com.ralrelix.ralrelix.R;

/**
 * A page of the goods detail's media pager (image or inline video).
 */
public class PointsTopItemBinding extends BindingBase {
    public final ImageView coverImage;
    public final PlayerView playerViewTop;
    public final ImageView volumeButton;
    public final ImageView playButton;

    public PointsTopItemBinding(Object component, View root) {
        super(component, root);
        coverImage = root.findViewById(R.id.cover_image);
        playerViewTop = root.findViewById(R.id.player_view_top);
        volumeButton = root.findViewById(R.id.volume_button);
        playButton = root.findViewById(R.id.play_button);
    }

    public static PointsTopItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching lets the root take its layout params from
        // parent. Attachment, when asked for, happens through addView, so parent must be non-null
        // whenever attachToParent is true.
        View root = inflater.inflate(R.layout.points_top_item, parent, false);
        if (attachToParent) parent.addView(root);
        return new PointsTopItemBinding(null, root);
    }
}
