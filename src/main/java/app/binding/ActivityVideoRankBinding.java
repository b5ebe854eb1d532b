/*
 * Finds the ranking screen's views in R.layout.activity_video_rank and keeps them in final public
 * fields: a back button, three audience tabs, six category tabs and a pager. ActivityRankBinding
 * extends this class and runs the same lookups on its own layout. That layout therefore needs the
 * same ids and view classes, or the matching fields come out null or the casts fail.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import androidx.viewpager2.widget.ViewPager2;
import com.ralrelix.ralrelix.R;

/** R.layout.activity_video_rank: the video ranking (category tabs, overall / male / female, pages). */
public class ActivityVideoRankBinding extends BindingBase {
    public final View ivBack;
    public final TextView tvOverall;
    public final TextView tvMale;
    public final TextView tvFemale;
    /**
     * The six category tabs are separate fields, not a list. A caller that loops over them has to
     * build its own array, and a seventh tab needs a new field, id and lookup here.
     */
    public final TextView tvCategory1;
    public final TextView tvCategory2;
    public final TextView tvCategory3;
    public final TextView tvCategory4;
    public final TextView tvCategory5;
    public final TextView tvCategory6;
    public final ViewPager2 viewPager;

    public ActivityVideoRankBinding(Object component, View root) {
        super(component, root);
        ivBack = root.findViewById(R.id.iv_back);
        tvOverall = root.findViewById(R.id.tv_overall);
        tvMale = root.findViewById(R.id.tv_male);
        tvFemale = root.findViewById(R.id.tv_female);
        tvCategory1 = root.findViewById(R.id.tv_category1);
        tvCategory2 = root.findViewById(R.id.tv_category2);
        tvCategory3 = root.findViewById(R.id.tv_category3);
        tvCategory4 = root.findViewById(R.id.tv_category4);
        tvCategory5 = root.findViewById(R.id.tv_category5);
        tvCategory6 = root.findViewById(R.id.tv_category6);
        viewPager = root.findViewById(R.id.view_pager);
    }

    public static ActivityVideoRankBinding inflate(LayoutInflater inflater) {
        return new ActivityVideoRankBinding(null, inflater.inflate(R.layout.activity_video_rank, null, false));
    }
}
