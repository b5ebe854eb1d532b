/*
 * Inflates one episode page of the player and holds fifteen view references: the TextureView for
 * playback, a pause panel, a loading view and a play icon, the back button, the title and follow
 * control, and a bottom panel with the episode label, time text, episode-list button and two seek
 * bars. The player fragment owns all behaviour, and this class only finds each view once.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import com.ralrelix.ralrelix.R;

/** R.layout.fragment_video_player: one episode's page in the player. */
public class FragmentVideoPlayerBinding extends BindingBase {
    public final TextureView textureView;
    public final View pausePanel;
    public final View loading;
    public final ImageView ivPlay;
    public final View ivBack;
    public final TextView tvTitle;
    public final View llFollow;
    public final ImageView ivFollow;
    public final TextView tvFollow;
    public final View bottomPanel;
    public final TextView tvEpisode;
    public final TextView tvTime;
    public final View btnEpisodes;
    /**
     * seekBarSmall and seekBar are independent; nothing here keeps their progress in step, so code
     * that updates the position must set each one it shows.
     */
    public final SeekBar seekBarSmall;
    public final SeekBar seekBar;

    public FragmentVideoPlayerBinding(Object component, View root) {
        super(component, root);
        textureView = root.findViewById(R.id.texture_view);
        pausePanel = root.findViewById(R.id.pause_panel);
        loading = root.findViewById(R.id.loading);
        ivPlay = root.findViewById(R.id.iv_play);
        ivBack = root.findViewById(R.id.iv_back);
        tvTitle = root.findViewById(R.id.tv_title);
        llFollow = root.findViewById(R.id.ll_follow);
        ivFollow = root.findViewById(R.id.iv_follow);
        tvFollow = root.findViewById(R.id.tv_follow);
        bottomPanel = root.findViewById(R.id.bottom_panel);
        tvEpisode = root.findViewById(R.id.tv_episode);
        tvTime = root.findViewById(R.id.tv_time);
        btnEpisodes = root.findViewById(R.id.btn_episodes);
        seekBarSmall = root.findViewById(R.id.seek_bar_small);
        seekBar = root.findViewById(R.id.seek_bar);
    }

    public static FragmentVideoPlayerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Unlike the tabs that add their root by hand, attachToParent goes straight to the
        // inflater, which returns parent itself when the flag is true.
        return new FragmentVideoPlayerBinding(null, inflater.inflate(R.layout.fragment_video_player, parent, attachToParent));
    }
}
