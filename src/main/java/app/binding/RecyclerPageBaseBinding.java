/*
 * Declares the views of fragment_book_page for a data-binding class generated from that layout.
 * The constructor takes every view already found and keeps each one in a final field. The abstract
 * setBackClickListener is for a subclass to implement, and backClickListener is a protected,
 * nullable field where such a subclass can keep the listener.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralrelix.ralrelix.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

/**
 * The views of the paged list page (fragment_book_page): a bar with the count and the
 * all / downloaded tabs, the empty state, and the list in its refresh layout.
 */
public abstract class RecyclerPageBaseBinding extends ViewDataBinding {
    public final ConstraintLayout loadingView;
    public final SmartRefreshLayout refreshLayout;
    public final SwipeRecyclerView recyclerView;
    public final LinearLayout emptyView;
    public final TextView allTab;
    public final TextView countText;
    public final TextView downloadTab;

    @Nullable
    protected View.OnClickListener backClickListener;

    protected RecyclerPageBaseBinding(Object bindingComponent, View root, int localFieldCount,
                                      ConstraintLayout loadingView, SmartRefreshLayout refreshLayout,
                                      SwipeRecyclerView recyclerView, LinearLayout emptyView,
                                      TextView allTab, TextView countText, TextView downloadTab) {
        // localFieldCount tells ViewDataBinding how many observable fields to track.
        super(bindingComponent, root, localFieldCount);
        this.loadingView = loadingView;
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
        this.emptyView = emptyView;
        this.allTab = allTab;
        this.countText = countText;
        this.downloadTab = downloadTab;
    }

    public abstract void setBackClickListener(@Nullable View.OnClickListener backClickListener);

    public static RecyclerPageBaseBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil.inflate returns the binding class generated for fragment_book_page, and
        // the result is cast to this type. That generated class must extend this one, or a
        // ClassCastException follows.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_book_page, root, attachToRoot);
    }
}
