/*
 * Finds the ranking row's views by id once, when the binding is made, and fills only the name and
 * cover from a VideoInfo passed as the item variable. The medal image, the place block and the
 * place text are public fields, so the list's adapter sets them itself.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import com.ralrelix.ralrelix.R;
import com.ralrelix.ralrelix.m_entity.VideoInfo;
import utils.ImageLoader;

/** R.layout.video_rank_item: a row of the video ranking (medal or place, cover, name). */
public class VideoRankItemBinding extends BindingBase {
    public final ImageView imgRankTop;
    public final View rlRankOther;
    public final TextView tvPos;
    public final ImageView ivThumb;
    public final TextView tvName;

    public VideoRankItemBinding(DataBindingComponent component, View root) {
        super(component, root);
        imgRankTop = root.findViewById(R.id.img_rank_top);
        rlRankOther = root.findViewById(R.id.rl_rank_other);
        tvPos = root.findViewById(R.id.tv_pos);
        ivThumb = root.findViewById(R.id.iv_thumb);
        tvName = root.findViewById(R.id.tv_name);
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Only BR_ITEM is handled, and its value must be a VideoInfo; any other id returns false
        // and leaves the views as they were.
        if (variableId != BR_ITEM) return false;
        VideoInfo item = (VideoInfo) value;
        tvName.setText(item.getName());
        ImageLoader.INSTANCE.load(ivThumb, item.getThumb());
        return true;
    }
}
