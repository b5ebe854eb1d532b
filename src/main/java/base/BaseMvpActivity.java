/*
 * Adds payment handling to the recharge screen's base. Subclasses set three channel flags and one
 * chosen commodity per channel. The pay button checks login, then passes the commodity of the
 * first selected channel to pay. setCommodities stores the store's product details on the Google
 * Play packs, and startGooglePay needs them. startGooglePay keeps the order. onPurchasesUpdated
 * then reports a failure, or sends the purchase token to the presenter for confirmation.
 */
package base;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import app.api2.RechargePresenter;
import app.config.UserInfoManager;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.ralrelix.ralrelix.AppViewModel;
import com.ralrelix.ralrelix.MyApplication;
import com.ralrelix.ralrelix.UserInfo;
import com.ralrelix.ralrelix.m_entity.CommodityInfo;
import com.ralrelix.ralrelix.m_entity.OrderInfo;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import toast.ToastUtil;

/**
 * Base of the recharge screen: BaseMvpActivity2 plus the payment state (the picked channel, and
 * the picked pack of each channel), the pay button (a guest goes to login first), the user's
 * record (onUserInfoChanged) and Google Play Billing. setCommodities asks the store for the Google
 * Play packs' product details; startGooglePay runs the store's purchase flow and has the server
 * confirm the purchase (App.Finance.Confirm). Only the server's "success" marks the payment done.
 */
public abstract class BaseMvpActivity<P extends RechargePresenter<?>, VB extends ViewBinding> extends BaseMvpActivity2<P, VB> {
    /**
     * onPayClicked checks these flags in the order googlePaySelected, paypalSelected,
     * zhuanzhangSelected, so when more than one is set, the first wins.
     */
    private boolean googlePaySelected;
    private boolean paypalSelected;
    private boolean zhuanzhangSelected;
    private CommodityInfo googleCommodity;
    private CommodityInfo paypalCommodity;
    private CommodityInfo zhuanzhangCommodity;
    private BillingClient billingClient;
    /**
     * The order of the store flow under way; onPurchasesUpdated ignores store answers while it is
     * null.
     */
    private OrderInfo googleOrder;

    public BaseMvpActivity(int layoutId) {
        super(layoutId);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Built before super.onCreate, so onDestroy, which ends the connection, finds a client
        // even when the base finishes the activity during onCreate.
        billingClient = BillingClient.newBuilder(this).setListener(this::onPurchasesUpdated)
                .enablePendingPurchases().build();
        super.onCreate(savedInstanceState);
        // When the activity is already finishing, the pay button is left unwired.
        if (isFinishing()) return;
        payButton().setOnClickListener(v -> onPayClicked());
    }

    @Override
    public void initObserver() {
        AppViewModel model = MyApplication.getInstance().getAppViewModel();
        model.getUserInfo().observe(this, this::onUserInfoChanged);
        // Errors reported anywhere in the app close this screen's loading state and show as a
        // toast.
        model.getOtherErrorMessage().observe(this, message -> {
            hideLoading();
            ToastUtil.INSTANCE.show(message);
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // A page opened for payment has closed: its result decides whether to wait again.
        hideLoading();
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        billingClient.endConnection();
        super.onDestroy();
    }

    private void onPayClicked() {
        if (!isLogin()) {
            toLogin();
            return;
        }
        // Takes the commodity of the first set flag. With no flag set, or no commodity chosen for
        // that channel, the tap does nothing and no loading appears.
        CommodityInfo commodity = googlePaySelected ? googleCommodity
                : paypalSelected ? paypalCommodity : zhuanzhangSelected ? zhuanzhangCommodity : null;
        if (commodity == null) return;
        // Loading stays up until a later step hides it, such as the store's answer or the server's
        // reply.
        showLoading();
        pay(commodity);
    }

    public boolean isLogin() {
        return UserInfoManager.INSTANCE.isLoggedIn();
    }

    public void toLogin() {
        startLogin();
    }

    // Hooks of the recharge screen.
    public RecyclerView.Adapter<?> createAdapter() {
        return null;
    }

    public abstract TextView paymentAmountView();

    public abstract TextView payButton();

    public void onUserInfoChanged(UserInfo userInfo) {}

    public void pay(CommodityInfo commodityInfo) {}

    public boolean isGooglePaySelected() {
        return googlePaySelected;
    }

    public void setGooglePaySelected(boolean selected) {
        googlePaySelected = selected;
    }

    public boolean isPaypalSelected() {
        return paypalSelected;
    }

    public void setPaypalSelected(boolean selected) {
        paypalSelected = selected;
    }

    public boolean isZhuanzhangSelected() {
        return zhuanzhangSelected;
    }

    public void setZhuanzhangSelected(boolean selected) {
        zhuanzhangSelected = selected;
    }

    public CommodityInfo selectedGoogleCommodity() {
        return googleCommodity;
    }

    public void selectGoogleCommodity(CommodityInfo commodity) {
        googleCommodity = commodity;
    }

    public CommodityInfo selectedPaypalCommodity() {
        return paypalCommodity;
    }

    public void selectPaypalCommodity(CommodityInfo commodity) {
        paypalCommodity = commodity;
    }

    public CommodityInfo selectedZhuanzhangCommodity() {
        return zhuanzhangCommodity;
    }

    public void selectZhuanzhangCommodity(CommodityInfo commodity) {
        zhuanzhangCommodity = commodity;
    }

    /** Asks the store for the product details of the Google Play packs (pay_type 0). */
    public void setCommodities(List<CommodityInfo> list) {
        List<QueryProductDetailsParams.Product> products = new ArrayList<>();
        for (CommodityInfo c : list) {
            // Only packs with pay_type 0 are queried; with none, no connection is opened.
            if (c.getGoogsInfo().getPay_type() != 0) continue;
            products.add(QueryProductDetailsParams.Product.newBuilder()
                    .setProductId(c.getGoogsInfo().getGoogle_product_id())
                    .setProductType(BillingClient.ProductType.INAPP).build());
        }
        if (products.isEmpty()) return;
        // The query is wrapped so it can run now or after setup, and its results are matched on
        // the UI thread.
        Runnable query = () -> billingClient.queryProductDetailsAsync(
                QueryProductDetailsParams.newBuilder().setProductList(products).build(),
                (result, details) -> runOnUiThread(() -> {
                    for (ProductDetails d : details) {
                        for (CommodityInfo c : list) {
                            // Each returned detail goes onto every commodity with the same product
                            // id.
                            if (d.getProductId().equals(c.getGoogsInfo().getGoogle_product_id())) c.setData(d);
                        }
                    }
                }));
        if (billingClient.isReady()) {
            query.run();
            return;
        }
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult result) {
                // The query is sent only after a successful setup; on any other result it is not
                // sent.
                if (result.getResponseCode() == BillingClient.BillingResponseCode.OK) query.run();
            }

            @Override
            public void onBillingServiceDisconnected() {
            }
        });
    }

    /** Runs the store's purchase flow for the order's pack. */
    public void startGooglePay(OrderInfo order, CommodityInfo commodity, String from) {
        Log.d(logTag(), from + ": " + order.getOrder_no());
        // Kept first, because the store's answer arrives in onPurchasesUpdated, which reads the
        // order from here.
        googleOrder = order;
        BillingFlowParams params = BillingFlowParams.newBuilder()
                .setProductDetailsParamsList(Collections.singletonList(BillingFlowParams.ProductDetailsParams
                        .newBuilder().setProductDetails(commodity.getData()).build()))
                .build();
        BillingResult result = billingClient.launchBillingFlow(this, params);
        // A flow that cannot start goes down the same failure path as a cancelled one, so loading
        // is hidden and the error is reported.
        if (result.getResponseCode() != BillingClient.BillingResponseCode.OK) onPurchasesUpdated(result, null);
    }

    /** The store's answer: a failed or cancelled flow is reported; a purchase goes to the server. */
    private void onPurchasesUpdated(BillingResult result, List<Purchase> purchases) {
        OrderInfo order = googleOrder;
        if (order == null) return;
        // Any code other than OK, or OK with no purchase, is a failure and is reported with the
        // store's code and message against the order number.
        if (result.getResponseCode() != BillingClient.BillingResponseCode.OK || purchases == null || purchases.isEmpty()) {
            hideLoading();
            presenter().reportPayError(order.getOrder_no(), result.getResponseCode(), result.getDebugMessage());
            return;
        }
        // Only the first purchase's token is sent to the server.
        String token = purchases.get(0).getPurchaseToken();
        presenter().confirmGooglePayment(order.getOrder_no(), token, reply -> {
            hideLoading();
            if (!"success".equals(reply.getStatus())) return;
            // Consuming lets the same in-app product be bought again; the consume result is
            // ignored.
            billingClient.consumeAsync(ConsumeParams.newBuilder().setPurchaseToken(token).build(), (r, t) -> { });
            String uid = UserInfoManager.INSTANCE.getUserId();
            // Both keys start with the user id, so the success flag and the coin count are kept
            // per account.
            mmkv().encode(uid + "google_pay_success", true);
            mmkv().encode(uid + "google_pay_coins", reply.getCoins());
            MyApplication.orderManager().onPaySuccess();
        });
    }
}
