/*
 * Concrete binding for a list page. mapBindings collects eight views into an array; the
 * constructor passes seven of them to RecyclerPageBaseBinding and keeps slot 0 as rootLayout. The
 * only variable is the back click listener, set through setVariable with id 1 or through
 * setBackClickListener. dirtyFlags records pending work: invalidateAll sets it, hasPendingBindings
 * checks it, and executeBindings clears it without touching any view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ralrelix.ralrelix.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

/**
 * @Description: 列表页面绑定
 */
public class RecyclerPageBinding extends RecyclerPageBaseBinding {


    /**
     * Null because the layout has no included layouts, so mapBindings fills only the root and the
     * ids in viewsWithIds.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps each view id to its slot in the bindings array. It is filled in the static block before
     * any constructor can read it.
     */
    @Nullable
    public static final SparseIntArray viewsWithIds;
    /**
     * Starts nonzero, so hasPendingBindings reports pending work even before the constructor calls
     * invalidateAll.
     */
    public long dirtyFlags = -1L;

    @NonNull
    public final LinearLayout rootLayout;

    /**
     * The 8 is the array size: slot 0 holds the root and slots 1 to 7 hold the ids in
     * viewsWithIds. Adding an id needs a new slot and a larger count.
     */
    public RecyclerPageBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 8, includes, viewsWithIds));
    }

    public RecyclerPageBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each index must line up with viewsWithIds. For example, R.id.loading_view maps to 7, which
        // is cast to ConstraintLayout.
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[7], (SmartRefreshLayout) bindings[5], (SwipeRecyclerView) bindings[6], (LinearLayout) bindings[1], (TextView) bindings[2], (TextView) bindings[4], (TextView) bindings[3]);
        // Slot 0 is the root LinearLayout, which is filled without an entry in viewsWithIds.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Marks the binding dirty and schedules the first executeBindings pass.
        invalidateAll();
    }

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.empty_view, 1);
        viewsWithIds.put(R.id.all_tab, 2);
        viewsWithIds.put(R.id.download_tab, 3);
        viewsWithIds.put(R.id.count_text, 4);
        viewsWithIds.put(R.id.refresh_layout, 5);
        viewsWithIds.put(R.id.recycler_view, 6);
        viewsWithIds.put(R.id.loading_view, 7);
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock that invalidateAll and executeBindings use to write.
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value counts as pending. After this call, hasPendingBindings is true
            // until executeBindings runs.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Variable id 1 is the back listener. Any other id returns false to tell the caller the
        // variable was not consumed. A value of the wrong type throws ClassCastException in the
        // cast.
        if (1 == variableId) {
            setBackClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            return false;
        }
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable fields are tracked: the constructor passes 0 as the
        // local field count.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // There are no bound expressions to evaluate, so a pass only resets the flags to 0.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public void setBackClickListener(@Nullable android.view.View.OnClickListener BackClickListener) {
        // Writes the inherited backClickListener field directly and leaves dirtyFlags unchanged.
        this.backClickListener = BackClickListener;
    }
}
