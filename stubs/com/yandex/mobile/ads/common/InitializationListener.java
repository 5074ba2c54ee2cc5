// Stand-in for the ads SDK (client of an ad service that cannot be reached here): called members only.
package com.yandex.mobile.ads.common;

public interface InitializationListener {
    void onInitializationCompleted();
}
