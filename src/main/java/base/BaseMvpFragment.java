/*
 * onCreateView builds the view and keeps the binding, then onViewCreated builds the presenter from
 * the first type argument, attaches it and runs the hooks, and onDestroyView detaches it. Both
 * type lookups read only the class that extends BaseMvpFragment directly. So a generic middle
 * subclass that passes P or VB on as type variables gets no binding and no presenter, and its view
 * comes from getLayoutId().
 */
package base;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;
import app.api2.ApiRepository;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Base of the app's fragments. The view comes from VB's static inflate(LayoutInflater, ViewGroup,
 * boolean), or from getLayoutId(); the presenter from P's no-arg constructor, attached to this
 * fragment. Once the view exists the hooks run in this order: initBundle(), the view hooks, the
 * data hooks, the listener hooks.
 */
public abstract class BaseMvpFragment<P, VB extends ViewBinding> extends Fragment {
    /**
     * Set only in onCreateView through reflection; it stays null when the view came from the
     * layout id.
     */
    private VB binding;
    /**
     * Replaced on each onViewCreated; when P cannot be resolved or is abstract the field is left
     * as it was, which is null for the first view.
     */
    private P presenter;

    /**
     * Returns 0 here. A subclass whose VB has no public static inflate(LayoutInflater, ViewGroup,
     * boolean) must return a real layout, because onCreateView then inflates this id.
     */
    public int getLayoutId() {
        return 0;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        Class<?> cls = typeArgument(1);
        if (cls != null) {
            try {
                // getMethod finds only public methods, inherited ones included, with exactly this
                // parameter list.
                Method inflate = cls.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class);
                if (Modifier.isStatic(inflate.getModifiers())) {
                    // attachToParent is false because the fragment manager adds the returned root
                    // to the container itself.
                    binding = (VB) inflate.invoke(null, inflater, container, false);
                    return binding.getRoot();
                }
            } catch (NoSuchMethodException ignored) {
                // a binding type without its own inflate: use the layout id
            } catch (ReflectiveOperationException e) {
                // Any other reflective failure, such as an exception thrown inside inflate, stops
                // the fragment's creation instead of falling back to the layout id.
                throw new IllegalStateException(e);
            }
        }
        // Also reached when an inflate method exists but is not static.
        return inflater.inflate(getLayoutId(), container, false);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Class<?> cls = typeArgument(0);
        // An abstract P, or an interface, is skipped because it cannot be instantiated.
        if (cls != null && !Modifier.isAbstract(cls.getModifiers())) {
            try {
                presenter = (P) cls.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                // A missing or inaccessible no-arg constructor, or one that throws, leaves no
                // presenter and so no attach.
                presenter = null;
            }
        }
        // Only ApiRepository presenters are attached; any other presenter is just stored.
        if (presenter instanceof ApiRepository) ((ApiRepository<Object>) presenter).attachView(this);
        // The hooks run after the presenter exists, so they can use getPresenter().
        initBundle();
        initView();
        initViews();
        initData();
        onPrepareData();
        loadData();
        initListener();
        initListeners();
        bindClickListeners();
    }

    @Override
    public void onDestroyView() {
        // Pairs with the attach in onViewCreated; a recreated view builds and attaches a new
        // presenter.
        if (presenter instanceof ApiRepository) ((ApiRepository<?>) presenter).detachView();
        super.onDestroyView();
    }

    private Class<?> typeArgument(int index) {
        Class<?> c = getClass();
        while (c != null && c.getSuperclass() != BaseMvpFragment.class) c = c.getSuperclass();
        if (c == null || !(c.getGenericSuperclass() instanceof ParameterizedType)) return null;
        // BaseMvpFragment has two type parameters, so index 0 or 1 is always in range.
        Type t = ((ParameterizedType) c.getGenericSuperclass()).getActualTypeArguments()[index];
        // For example, P declared as Foo<Bar> resolves to Foo.
        if (t instanceof ParameterizedType) t = ((ParameterizedType) t).getRawType();
        return t instanceof Class ? (Class<?>) t : null;
    }

    /**
     * Null before onCreateView runs and whenever the view came from getLayoutId().
     */
    public VB getBinding() {
        return binding;
    }

    public VB binding() {
        return binding;
    }

    public VB getV() {
        return binding;
    }

    public P getPresenter() {
        return presenter;
    }

    public P presenter() {
        return presenter;
    }

    public P getP() {
        return presenter;
    }

    public String getLogTag() {
        return getClass().getSimpleName();
    }

    // Hooks, in the order onViewCreated calls them; each is a no-op here.
    public void initBundle() {}
    public void initView() {}
    public void initViews() {}
    public void initData() {}
    public void onPrepareData() {}
    public void loadData() {}
    public void initListener() {}
    public void initListeners() {}
    public void bindClickListeners() {}
}
