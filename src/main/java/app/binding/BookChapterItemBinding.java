/*
 * Binds one row of a chapter list. The constructor finds the row's views, and the static inflate
 * and bind methods build a binding from a new or an existing row view. setVariable then fills in
 * the title from a BookChapter. Only the title is written here; the download status, lock icon and
 * progress views are left for other code to set.
 */
package app.binding;

import android.view.LayoutInflater;
import com.ralrelix.ralrelix.m_db.entity.BookChapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import com.ralrelix.ralrelix.R;

/** Binding of layout book_chapter_item. */
public class BookChapterItemBinding extends BindingBase {
    public final View itemLayout;
    public final TextView titleText;
    public final TextView downloadStatusText;
    public final ImageView lockIcon;
    public final TextView progressView;

    public BookChapterItemBinding(Object component, View root) {
        super(component, root);
        itemLayout = root.findViewById(R.id.item_layout);
        titleText = root.findViewById(R.id.title_text);
        downloadStatusText = root.findViewById(R.id.download_status_text);
        lockIcon = root.findViewById(R.id.lock_icon);
        progressView = root.findViewById(R.id.progress_view);
    }

    public static BookChapterItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With a parent and attach true, the inflater adds the row to that parent. The two-argument
     * inflate passes null and false instead, leaving the row unattached.
     */
    public static BookChapterItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        return bind(inflater.inflate(R.layout.book_chapter_item, parent, attach));
    }

    public static BookChapterItemBinding bind(View root) {
        return new BookChapterItemBinding(null, root);
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Any variable id other than BR_ITEM is refused with false. For BR_ITEM the value must be
        // a BookChapter, or the cast throws ClassCastException.
        if (variableId != BR_ITEM) return false;
        titleText.setText(((BookChapter) value).getTitle());
        return true;
    }
}
