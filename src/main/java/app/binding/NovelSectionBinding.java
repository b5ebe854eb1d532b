/*
 * Holds a book city section's title and book grid; NovelCategoryBinding extends this class and
 * adds a more button, so the two lookups here serve both.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.ralrelix.ralrelix.R;

/** R.layout.novel_section: a book city section (title, grid of books). */
public class NovelSectionBinding extends BindingBase {
    public final TextView titleText;
    public final RecyclerView recyclerView;

    public NovelSectionBinding(Object component, View root) {
        super(component, root);
        titleText = root.findViewById(R.id.title_text);
        recyclerView = root.findViewById(R.id.recycler_view);
    }
}
