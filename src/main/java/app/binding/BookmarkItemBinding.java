/*
 * Binds one bookmark row. inflate or bind creates the binding from a bookmark_item view.
 * setVariable, given BR_ITEM and a BookmarkInfo, writes the item's chapter title, summary and line
 * number as a percentage.
 */
package app.binding;

import android.view.LayoutInflater;
import com.ralrelix.ralrelix.m_entity.BookmarkInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.ralrelix.ralrelix.R;

/** Binding of layout bookmark_item. */
public class BookmarkItemBinding extends BindingBase {
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView infoText;
    public final View divider;

    public BookmarkItemBinding(Object component, View root) {
        super(component, root);
        titleText = root.findViewById(R.id.title_text);
        subtitleText = root.findViewById(R.id.subtitle_text);
        infoText = root.findViewById(R.id.info_text);
        divider = root.findViewById(R.id.divider);
    }

    public static BookmarkItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static BookmarkItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        return bind(inflater.inflate(R.layout.bookmark_item, parent, attach));
    }

    public static BookmarkItemBinding bind(View root) {
        return new BookmarkItemBinding(null, root);
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Other ids return false, so the caller can tell the variable was not taken. For BR_ITEM
        // the value must be a BookmarkInfo, or the cast below throws.
        if (variableId != BR_ITEM) return false;
        BookmarkInfo item = (BookmarkInfo) value;
        titleText.setText(item.getChapter_title());
        subtitleText.setText(item.getSummary());
        // The line number is shown with a percent sign appended, so 42 becomes "42%". The divider
        // is never touched here.
        infoText.setText(item.getLine_number() + "%");
        return true;
    }
}
