/*
 * Shares one connectivity broadcast receiver among all listeners. Adding the first listener
 * registers it on the application context, and removing the last one unregisters it. On each
 * broadcast the connection state is read once and passed to every listener. Add and remove are
 * synchronized, so the receiver field and the listener list change together.
 */
package com.zenvotia.common.common;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import com.zenvotia.common.base.BaseApplication;
import com.zenvotia.common.utils.NetworkInfoUtils;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 网络状态监听：有监听者时注册网络变化广播，并把变化通知给所有监听者
 */
public class NetWorkStateOberver {

    private static final NetWorkStateOberver oberver = new NetWorkStateOberver();

    /**
     * Copy-on-write, so onReceive can iterate while another thread adds or removes listeners.
     */
    private final List<NetworkStateChangedListener> listeners = new CopyOnWriteArrayList<>();

    private BroadcastReceiver receiver;

    public static NetWorkStateOberver getOberver() {
        return oberver;
    }

    public synchronized void addNetWorkStateOberver(NetworkStateChangedListener listener) {
        // Null and duplicate listeners are ignored, so a listener appears at most once and one
        // removal detaches it.
        if (listener == null || listeners.contains(listener)) {
            return;
        }
        listeners.add(listener);
        if (receiver == null) {
            receiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    boolean isConnected = NetworkInfoUtils.isNetworkConnected();
                    for (NetworkStateChangedListener item : listeners) {
                        item.networkChanged(context, isConnected);
                    }
                }
            };
            BaseApplication.getInstance().registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        }
    }

    /**
     * 移除监听，没有监听者时注销广播
     */
    public synchronized void unRegisterConnectiveBroadcast(NetworkStateChangedListener listener) {
        listeners.remove(listener);
        if (listeners.isEmpty() && receiver != null) {
            BaseApplication.getInstance().unregisterReceiver(receiver);
            // Cleared so that the next added listener registers a new receiver.
            receiver = null;
        }
    }

    public interface NetworkStateChangedListener {
        void networkChanged(Context context, boolean isNetworkConnected);
    }
}
