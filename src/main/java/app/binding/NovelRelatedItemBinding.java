/*
 * Binds a related-book cell from layout glyptal: a NovelInfo given under BR_ITEM fills the name
 * and cover and makes both views open the book. The one-argument inflate, the three-argument
 * inflate and bind chain into each other and end in the constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import com.ralrelix.ralrelix.m_entity.NovelInfo;
import utils.ImageLoader;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import com.ralrelix.ralrelix.R;

/** Binding of layout glyptal. */
public class NovelRelatedItemBinding extends BindingBase {
    public final ImageView coverImage;
    public final TextView nameText;

    public NovelRelatedItemBinding(Object component, View root) {
        super(component, root);
        coverImage = root.findViewById(R.id.cover_image);
        nameText = root.findViewById(R.id.name_text);
    }

    public static NovelRelatedItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static NovelRelatedItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        return bind(inflater.inflate(R.layout.glyptal, parent, attach));
    }

    public static NovelRelatedItemBinding bind(View root) {
        return new NovelRelatedItemBinding(null, root);
    }

    /** Shows the book; a tap opens it in the reader. */
    @Override
    public boolean setVariable(int variableId, Object value) {
        if (variableId != BR_ITEM) return false;
        NovelInfo item = (NovelInfo) value;
        nameText.setText(item.getName());
        ImageLoader.INSTANCE.load(coverImage, item.getThumb());
        // One listener is shared by cover and name, so a tap on either does the same thing; it
        // captures this item, so rebinding a recycled cell replaces it. The false argument goes to
        // goReadActivity as given.
        View.OnClickListener open = v -> item.goReadActivity(v, false);
        coverImage.setOnClickListener(open);
        nameText.setOnClickListener(open);
        return true;
    }
}
