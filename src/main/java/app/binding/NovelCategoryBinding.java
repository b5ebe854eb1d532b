package app.binding;

import android.view.View;
import android.widget.TextView;
import com.ralrelix.ralrelix.R;

/** R.layout.novel_category: a book city category (title, "more", grid of books). */
public class NovelCategoryBinding extends NovelSectionBinding {
    public final View moreButton;

    public NovelCategoryBinding(Object component, View root) {
        super(component, root);
        moreButton = root.findViewById(R.id.more_button);
    }
}
