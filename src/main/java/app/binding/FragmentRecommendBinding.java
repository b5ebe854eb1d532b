/*
 * Inflates the recommend feed layout and holds its single ViewPager2; no adapter is set here, so
 * the fragment configures the pager.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewpager2.widget.ViewPager2;
import com.ralrelix.ralrelix.R;

/** R.layout.fragment_recommend2: the recommend feed, a vertical pager of items. */
public class FragmentRecommendBinding extends BindingBase {
    public final ViewPager2 viewPager;

    public FragmentRecommendBinding(Object component, View root) {
        super(component, root);
        viewPager = root.findViewById(R.id.view_pager);
    }

    public static FragmentRecommendBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        // Inflates fragment_recommend2, whose name does not follow the class name, so a rename of
        // the layout must be mirrored here.
        return new FragmentRecommendBinding(null, inflater.inflate(R.layout.fragment_recommend2, parent, attach));
    }
}
