// Stand-in for the AppsFlyer SDK (see com.appsflyer.AppsFlyerLib): the listener of a logged event.
package com.appsflyer.attribution;

public interface AppsFlyerRequestListener {
    void onSuccess();

    void onError(int code, String message);
}
