/*
 * Finds the views of one watched or read row by id once, in the constructor, and exposes them as
 * fields for the list's adapter. setItem fills only the name, so the cover, the record text and
 * the select tick are set elsewhere. inflate builds the row from volist_item with no binding
 * component.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import com.ralrelix.ralrelix.R;
import com.ralrelix.ralrelix.m_entity.VideoInfo;

/** R.layout.volist_item: a watched series or a book read (cover, name, the episode got to; a tick in edit mode). */
public class VolistItemBinding extends BindingBase {
    public final View layoutVideo;
    public final ImageView imageThumb;
    public final View layoutInfo;
    public final TextView textName;
    public final TextView textRecord;
    public final ImageView ivSelect;

    public VolistItemBinding(DataBindingComponent component, View root) {
        super(component, root);
        layoutVideo = root.findViewById(R.id.layout_video);
        imageThumb = root.findViewById(R.id.image_thumb);
        layoutInfo = root.findViewById(R.id.layout_info);
        textName = root.findViewById(R.id.text_name);
        textRecord = root.findViewById(R.id.text_record);
        ivSelect = root.findViewById(R.id.iv_select);
    }

    /** Shows the item's name. */
    public void setItem(VideoInfo item) {
        textName.setText(item.getName());
    }

    public static VolistItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        // When attach is true, LayoutInflater returns parent rather than the row, so the ids are
        // then looked up under parent.
        return new VolistItemBinding(null, inflater.inflate(R.layout.volist_item, parent, attach));
    }
}
