/*
 * Runs an Alipay payment off the main thread and reports the result where the helper was created.
 * pay starts a new thread for doPay, which blocks inside PayTask.payV2 and then posts the result
 * map to handler as message 1. The handler reads resultStatus: "9000" shows a success toast and
 * opens the success screen, "8000" shows a pending toast, and anything else shows a failure toast.
 * The context must be an Activity, and the helper must be built on a thread with a Looper,
 * normally the main thread, because the no-argument Handler binds to the creating thread.
 */
package com.welbetro.dibancheng.ui.pay;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.welbetro.dibancheng.ui.order.OrderPayActivity;
import com.welbetro.dibancheng.ui.order.OrderPaySuccessActivity;

import java.util.Map;

public class AliPayHelper {
    private Context context;
    //支付宝支付结果
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1: {

                    // msg.obj is the map from payV2, wrapped so its resultStatus can be read.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();

                    Log.d("json_resultStatus", payResult.toString());

                    if (TextUtils.equals(resultStatus, "9000")) {
                        Toast.makeText(context, "支付成功", Toast.LENGTH_SHORT).show();
                        // The order number and tag are read from OrderPayActivity's static fields
                        // when the result arrives, not when pay was called.
                        context.startActivity(new Intent(context, OrderPaySuccessActivity.class).putExtra("order_no", OrderPayActivity.orderNo)
                                .putExtra("tag", OrderPayActivity.tag));
                    } else {
                        if (TextUtils.equals(resultStatus, "8000")) {
                            Toast.makeText(context, "支付结果确认中", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(context, "支付失败", Toast.LENGTH_SHORT).show();
                        }
                    }

                    break;
                }
                default:
                    break;
            }
        }
    };

    public AliPayHelper(Context context) {
        this.context = context;
    }

    public void pay(String orderInfo) {
        // payV2 blocks until the payment ends, so it must not run on the main thread.
        Runnable payRunnable = () -> doPay(orderInfo);
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    private void doPay(String payInfo) {
        // The cast throws ClassCastException if the helper was built with a context that is not an
        // Activity.
        PayTask alipay = new PayTask((Activity) context);
        Map<String, String> result = alipay.payV2(payInfo, true);
        Log.i("msp", result.toString());
        // Message 1 is the only code the handler acts on; the result map rides in obj.
        Message msg = new Message();
        msg.what = 1;
        msg.obj = result;
        handler.sendMessage(msg);
    }
}
