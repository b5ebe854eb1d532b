package com.ralrelix.ralrelix;

import androidx.lifecycle.MutableLiveData;
import com.ralrelix.ralrelix.m_db.PaypalOrderRepository;

/**
 * App-wide state that screens observe: the signed-in user and the last request failure.
 */
public class AppViewModel {
    private final MutableLiveData<UserInfo> userInfo = new MutableLiveData<>();
    private final MutableLiveData<String> otherErrorMessage = new MutableLiveData<>();
    private final MutableLiveData<Boolean> networkError = new MutableLiveData<>();
    private final MutableLiveData<Boolean> showProgressDialog = new MutableLiveData<>();
    private PaypalOrderRepository paypalOrderRepository;

    public MutableLiveData<UserInfo> getUserInfo() {
        return userInfo;
    }

    public MutableLiveData<String> getOtherErrorMessage() {
        return otherErrorMessage;
    }

    public MutableLiveData<Boolean> getNetworkError() {
        return networkError;
    }

    public MutableLiveData<Boolean> getShowProgressDialog() {
        return showProgressDialog;
    }

    /** The PayPal orders kept on the device (opened, then ended once the server confirms them). */
    public PaypalOrderRepository getPaypalOrderRepository() {
        if (paypalOrderRepository == null) {
            paypalOrderRepository = new PaypalOrderRepository(MyApplication.getAppDatabase());
        }
        return paypalOrderRepository;
    }
}
