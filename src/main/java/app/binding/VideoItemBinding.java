package app.binding;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import com.ralrelix.ralrelix.R;
import com.ralrelix.ralrelix.m_entity.VideoInfo;
import utils.ImageLoader;

/**
 * Binding of item_video_autopay_list, a series with auto-buy on: its item shows the cover and
 * name, the box ticked (the adapter sets the box's listener after this).
 */
public class VideoItemBinding extends BindingBase {
    public final View layoutVideo;
    public final CompoundButton cbSelect;

    public VideoItemBinding(DataBindingComponent component, View root) {
        super(component, root);
        layoutVideo = root.findViewById(R.id.layout_video);
        cbSelect = root.findViewById(R.id.cb_select);
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        if (variableId != BR_ITEM) return false;
        VideoInfo video = (VideoInfo) value;
        ((TextView) getRoot().findViewById(R.id.tv_name)).setText(video.getName());
        ImageLoader.INSTANCE.load(getRoot().findViewById(R.id.iv_cover), video.getThumb());
        cbSelect.setOnCheckedChangeListener(null);
        cbSelect.setChecked(true);
        return true;
    }
}
