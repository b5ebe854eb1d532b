package com.ralrelix.ralrelix;

import androidx.lifecycle.MutableLiveData;

/**
 * App-wide state that screens observe: the signed-in user and the last request failure.
 */
public class AppViewModel {
    private final MutableLiveData<UserInfo> userInfo = new MutableLiveData<>();
    private final MutableLiveData<String> otherErrorMessage = new MutableLiveData<>();
    private final MutableLiveData<Boolean> networkError = new MutableLiveData<>();

    public MutableLiveData<UserInfo> getUserInfo() {
        return userInfo;
    }

    public MutableLiveData<String> getOtherErrorMessage() {
        return otherErrorMessage;
    }

    public MutableLiveData<Boolean> getNetworkError() {
        return networkError;
    }
}
