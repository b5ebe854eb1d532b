package base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;
import app.api2.ApiRepository;
import com.ralrelix.ralrelix.R;
import com.ralrelix.ralrelix.m_ui.MLoginActivity;
import com.tencent.mmkv.MMKV;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Base of the app's screens. It makes the binding (VB's static inflate, or the layout id) and the
 * presenter (P's no-arg constructor, attached to this screen), then calls the hooks that
 * subclasses override, in this order: the Bundle hooks, then (unless the screen is already
 * finishing) the view hooks, initParams() (it sets up what the views need), initState(), the data
 * hooks, initState(Bundle) (it sets up what the data hooks made), initObserver() and the listener
 * hooks.
 */
public abstract class BaseMvpActivity2<P, VB extends ViewBinding> extends AppCompatActivity {
    private int layoutId;
    private VB binding;
    private P presenter;
    private Dialog loadingDialog;
    public VB mView;
    public P mApi;

    public BaseMvpActivity2() {
    }

    public BaseMvpActivity2(int layoutId) {
        this.layoutId = layoutId;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onCreateBefore(savedInstanceState);
        onPreCreate(savedInstanceState);
        beforeInit(savedInstanceState);
        onPrepareLayout(savedInstanceState);
        initBundle(savedInstanceState);
        initArgs(savedInstanceState);
        onRestoreState(savedInstanceState);
        if (isFinishing()) return;
        View root = createContentView();
        setPresenter(createPresenter());
        initView();
        initViews();
        initView(savedInstanceState, root);
        initParams(savedInstanceState);
        initState();
        initData(savedInstanceState);
        initData();
        loadData();
        loadInitialData();
        initState(savedInstanceState);
        initObserver();
        initListener();
        initListener(savedInstanceState);
        setListener();
        bindListeners();
        bindEvents();
    }

    @SuppressWarnings("unchecked")
    private View createContentView() {
        Class<?> cls = typeArgument(1);
        if (cls != null) {
            try {
                Method inflate = cls.getMethod("inflate", LayoutInflater.class);
                if (Modifier.isStatic(inflate.getModifiers())) {
                    binding = (VB) inflate.invoke(null, getLayoutInflater());
                    mView = binding;
                    setContentView(binding.getRoot());
                    return binding.getRoot();
                }
            } catch (NoSuchMethodException ignored) {
                // a binding type without its own inflate: use the layout id
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
        setContentView(getLayoutId());
        return findViewById(android.R.id.content);
    }

    @SuppressWarnings("unchecked")
    private P createPresenter() {
        Class<?> cls = typeArgument(0);
        if (cls == null || Modifier.isAbstract(cls.getModifiers())) return null;
        try {
            return (P) cls.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }

    /** P or VB as the screen's class names them (through a generic base such as BaseMvpActivity). */
    private Class<?> typeArgument(int index) {
        for (Class<?> c = getClass(); c != null && c != BaseMvpActivity2.class; c = c.getSuperclass()) {
            if (!(c.getGenericSuperclass() instanceof ParameterizedType)) continue;
            Type[] args = ((ParameterizedType) c.getGenericSuperclass()).getActualTypeArguments();
            if (args.length <= index) continue;
            Type t = args[index];
            if (t instanceof ParameterizedType) t = ((ParameterizedType) t).getRawType();
            if (t instanceof Class) return (Class<?>) t;
        }
        return null;
    }

    @Override
    protected void onDestroy() {
        hideLoading();
        if (presenter instanceof ApiRepository) ((ApiRepository<?>) presenter).detachView();
        super.onDestroy();
    }

    public int getLayoutId() {
        return layoutId;
    }

    public VB getBinding() {
        return binding;
    }

    public VB binding() {
        return binding;
    }

    public VB viewBinding() {
        return binding;
    }

    public P getPresenter() {
        return presenter;
    }

    public P presenter() {
        return presenter;
    }

    public P getApi() {
        return presenter;
    }

    @SuppressWarnings("unchecked")
    public void setPresenter(P presenter) {
        this.presenter = presenter;
        this.mApi = presenter;
        if (presenter instanceof ApiRepository) ((ApiRepository<Object>) presenter).attachView(this);
    }

    // Hooks, in the order onCreate calls them; each is a no-op here.
    public void onCreateBefore(@Nullable Bundle bundle) {}
    public void onPreCreate(@Nullable Bundle bundle) {}
    public void beforeInit(@Nullable Bundle bundle) {}
    public void onPrepareLayout(@Nullable Bundle bundle) {}
    public void initBundle(@Nullable Bundle bundle) {}
    public void initArgs(@Nullable Bundle bundle) {}
    public void initParams(@Nullable Bundle bundle) {}
    public void onRestoreState(@Nullable Bundle bundle) {}
    public void initView() {}
    public void initViews() {}
    public void initView(@Nullable Bundle bundle, @Nullable View view) {}
    public void initState() {}
    public void initData(@Nullable Bundle bundle) {}
    public void initData() {}
    public void loadData() {}
    public void loadInitialData() {}
    public void initState(@Nullable Bundle bundle) {}
    public void initObserver() {}
    public void initListener() {}
    public void initListener(@Nullable Bundle bundle) {}
    public void setListener() {}
    public void bindListeners() {}
    public void bindEvents() {}

    public void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = new Dialog(this);
            loadingDialog.setContentView(R.layout.dialog_loading);
            loadingDialog.setCancelable(false);
        }
        if (!isFinishing()) loadingDialog.show();
    }

    public void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) loadingDialog.dismiss();
    }

    public void dismissLoadingDialog() {
        hideLoading();
    }

    public void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    /** Sets the title bar's text and makes its back button close the screen. */
    public void initTitle(String title) {
        setTitle(title);
        TextView titleText = findViewById(R.id.title_text);
        if (titleText != null) titleText.setText(title);
        View back = findViewById(R.id.back_layout);
        if (back != null) back.setOnClickListener(v -> finish());
    }

    public void setTitleText(String title) {
        initTitle(title);
    }

    public void setTitleBar(String title) {
        initTitle(title);
    }

    /** Shows the line under the title bar (R.id.sub_title_text), where the screen has one. */
    public void setSubTitleText(String text) {
        TextView subTitle = findViewById(R.id.sub_title_text);
        if (subTitle != null) subTitle.setText(text);
    }

    /** Shows the title bar's right-hand text. */
    public void setRightText(String text) {
        TextView right = findViewById(R.id.right_text);
        if (right != null) {
            right.setText(text);
            right.setVisibility(View.VISIBLE);
        }
    }

    /** Hook for a screen that picks photos; nothing to set up here. */
    public void setupImagePicker() {}

    public void setRightClickListener(View.OnClickListener listener) {
        View right = findViewById(R.id.right_text);
        if (right != null) right.setOnClickListener(listener);
    }

    /** Makes the title bar's back button close the screen. */
    public void initTopBar() {
        View back = findViewById(R.id.back_layout);
        if (back != null) back.setOnClickListener(v -> finish());
    }

    /** Lets the content draw under a transparent status bar (the screen's title bar pads for it). */
    public void setupStatusBar() {
        getWindow().setStatusBarColor(android.graphics.Color.TRANSPARENT);
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }

    public Activity getCurrentActivity() {
        return this;
    }

    public Activity hostActivity() {
        return this;
    }

    public Activity activityContext() {
        return this;
    }

    public String logTag() {
        return getClass().getSimpleName();
    }

    public String getLogTag() {
        return logTag();
    }

    public MMKV mmkv() {
        return MMKV.defaultMMKV();
    }

    public void startLogin() {
        startActivity(new Intent(this, MLoginActivity.class));
    }
}
