/*
 * Declares the callbacks a listener gets on a network error and on a change of network type.
 */
package com.welbetro.dibancheng.utils;

/**
 * 网络状态回调
 */
public class NetworkUtils {
    public enum NetworkType {
    }

    public interface NetworkListener {
        void onNetworkError();

        void onNetworkChanged(NetworkType networkType);
    }
}
