/*
 * Inflates one page of the media viewer and keeps its image view, sound icon and PlayerView;
 * whether a page shows the image or the player is left to the caller.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.media3.ui.PlayerView;
import com.ralrelix.ralrelix.R;

/**
 * A page of the full-screen media viewer (image or video).
 */
public class ItemMediaBinding extends BindingBase {
    public final ImageView ivImage;
    public final ImageView ivSound;
    public final PlayerView playerViewTop;

    public ItemMediaBinding(Object component, View root) {
        super(component, root);
        ivImage = root.findViewById(R.id.iv_image);
        ivSound = root.findViewById(R.id.iv_sound);
        playerViewTop = root.findViewById(R.id.player_view_top);
    }

    public static ItemMediaBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The view is built unattached and added by hand below, so parent only provides layout
        // params; attachToParent true with a null parent fails at addView.
        View root = inflater.inflate(R.layout.item_media, parent, false);
        if (attachToParent) parent.addView(root);
        return new ItemMediaBinding(null, root);
    }
}
