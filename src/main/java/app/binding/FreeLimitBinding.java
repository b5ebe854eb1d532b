/*
 * Inflates the free-limit books screen and holds its back button, book list, countdown and ended
 * panels, and the day, hour, minute, second and time-range texts. It also wires the VIP entry
 * during construction, so every instance opens the VIP screen on tap.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.ralrelix.ralrelix.R;
import com.ralrelix.ralrelix.m_ui.MVIPActivity;

/** R.layout.activity_free_limit: the free-limit books and countdown; the VIP entry opens the VIP screen. */
public class FreeLimitBinding extends BindingBase {
    public final View backButton;
    public final View vipEntry;
    public final RecyclerView recyclerView;
    public final View countdownLayout;
    public final View endedLayout;
    public final TextView dayText;
    public final TextView hourText;
    public final TextView minuteText;
    public final TextView secondText;
    public final TextView timeRangeText;

    public FreeLimitBinding(Object component, View root) {
        super(component, root);
        backButton = root.findViewById(R.id.back_button);
        vipEntry = root.findViewById(R.id.vip_entry);
        recyclerView = root.findViewById(R.id.recycler_view);
        countdownLayout = root.findViewById(R.id.countdown_layout);
        endedLayout = root.findViewById(R.id.ended_layout);
        dayText = root.findViewById(R.id.day_text);
        hourText = root.findViewById(R.id.hour_text);
        minuteText = root.findViewById(R.id.minute_text);
        secondText = root.findViewById(R.id.second_text);
        timeRangeText = root.findViewById(R.id.time_range_text);
        // The listener is set inside the constructor, so vip_entry must exist in the layout or
        // this line fails on null; the four numeric arguments go to MVIPActivity unchanged.
        vipEntry.setOnClickListener(v -> MVIPActivity.Companion.start(v.getContext(), 0, 0, 0, 1));
    }

    public static FreeLimitBinding inflate(LayoutInflater inflater) {
        // With a null parent and attach false nothing is attached, and the layout root's XML
        // layout params are not applied until some parent adds the view.
        return new FreeLimitBinding(null, inflater.inflate(R.layout.activity_free_limit, null, false));
    }
}
