/*
 * Connect and disconnect callbacks with empty defaults, overridden selectively.
 */
package com.example.pklibrary.fkBase.netstatus;

public class NetChangeObserver {

    public void onNetConnected(NetUtils.NetType type) { }

    public void onNetDisConnect() { }

}
