// Stand-in for the ipaynow pay plug-in, which no reachable registry serves. Billing is not rebuilt:
// every payment answers cancelled (02, unpaid) unless a test itself calls setNextRespCode.
package com.ipaynow.plugin.api;

import android.content.Context;

import com.ipaynow.plugin.manager.route.dto.ResponseParams;
import com.ipaynow.plugin.manager.route.impl.ReceivePayResult;

public class IpaynowPlugin {
    private static final IpaynowPlugin instance = new IpaynowPlugin();
    private static String nextRespCode;
    private ReceivePayResult receiver;

    public static IpaynowPlugin getInstance() {
        return instance;
    }

    /** For tests only: the respCode that the next pay call answers. */
    public static void setNextRespCode(String respCode) {
        nextRespCode = respCode;
    }

    public IpaynowPlugin init(Context context) {
        return this;
    }

    public IpaynowPlugin setCallResultReceiver(ReceivePayResult receiver) {
        this.receiver = receiver;
        return this;
    }

    public void pay(String payData) {
        ResponseParams response = new ResponseParams();
        response.respCode = nextRespCode != null ? nextRespCode : "02";
        response.errorCode = "";
        response.respMsg = "";
        nextRespCode = null;
        if (receiver != null) {
            receiver.onIpaynowTransResult(response);
        }
    }
}
