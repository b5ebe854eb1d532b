/*
 * Wraps the single ViewPager2 of R.layout.activity_shangpin_enlarge. It is looked up once from the
 * root that inflate creates unattached, and the caller adds that root to the window.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import androidx.viewpager2.widget.ViewPager2;
import com.ralrelix.ralrelix.R;

/**
 * The full-screen media viewer.
 */
public class ActivityShangpinEnlargeBinding extends BindingBase {
    public final ViewPager2 viewPager;

    public ActivityShangpinEnlargeBinding(Object component, View root) {
        super(component, root);
        viewPager = root.findViewById(R.id.view_pager);
    }

    public static ActivityShangpinEnlargeBinding inflate(LayoutInflater inflater) {
        return new ActivityShangpinEnlargeBinding(null, inflater.inflate(R.layout.activity_shangpin_enlarge, null, false));
    }
}
