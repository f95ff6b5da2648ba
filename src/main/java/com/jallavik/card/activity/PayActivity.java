/*
 * Checkout screen for a project. It reads amount and projectId from the Intent and POSTs
 * order/createOrder to get a PayBean whose goods, payNo, name and amount it displays. The user
 * then pays from balance with one POST to order/balancePay, or through Alipay. The Alipay path
 * POSTs payment/pay for an order string, runs PayTask.payV2 on a new thread and passes the result
 * map back through the main-thread handler; on status 9000 it POSTs order/clickAliNotify. Both
 * success paths post TIXIAN and CHONGZHI MessageEvents and finish, while each pay button is
 * disabled on tap and re-enabled on its failure paths.
 */
package com.jallavik.card.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alipay.sdk.app.PayTask;
import com.b.a.ToastUtil;
import com.jallavik.card.R;
import com.jallavik.card.base.BaseActivity;
import com.jallavik.card.bean.PayBean;
import com.jallavik.card.bean.PayResult;
import com.jallavik.card.event.MessageEvent;
import com.jallavik.card.view.dialog.MsgDialog;
import com.vise.xsnow.cache.SpCache;
import com.vise.xsnow.dialog.LoadingDialog;
import com.vise.xsnow.event.BusManager;
import com.vise.xsnow.http.ViseHttp;
import com.vise.xsnow.http.callback.ACallback;

import ezy.ui.layout.LoadingLayout;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class PayActivity extends BaseActivity {


    @BindView(R.id.ll_back)
    LinearLayout ll_back;
    @BindView(R.id.tv_title)
    TextView tv_title;

    /**
     * Read from the Intent and sent as is to order/createOrder; getStringExtra gives null when the
     * extra is absent.
     */
    String amount;

    @BindView(R.id.ll_ye)
    LinearLayout ll_ye;
    @BindView(R.id.ll_zfb)
    LinearLayout ll_zfb;
    @BindView(R.id.view)
    LoadingLayout view;

    /**
     * Defaults to 0 when the Intent has no projectId extra, and is sent as text to createOrder,
     * payment/pay and balancePay.
     */
    int projectId = 0;
    MsgDialog payDialog;
    @BindView(R.id.tv_goods)
    TextView tv_goods;
    @BindView(R.id.tv_payNo)
    TextView tv_payNo;
    @BindView(R.id.tv_goodsName)
    TextView tv_goodsName;
    @BindView(R.id.tv_amount)
    TextView tv_amount;
    /**
     * Set only by a successful loadOrder; both pay paths refuse to start while it is null and take
     * payNo from it.
     */
    PayBean payBean;


    @Override
    protected void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.ll_ye:
                // Disabling the tapped button before the request stops a second tap from starting
                // a duplicate payment until a failure path re-enables it.
                ll_ye.setEnabled(false);
                payByYe();
                break;
            case R.id.ll_zfb:
                ll_zfb.setEnabled(false);
                startAlipay();
                break;
        }
    }

    @Override
    protected void initView() {
        ll_back.setVisibility(View.VISIBLE);
        tv_title.setText("支付");
        amount = getIntent().getStringExtra("amount");
        projectId = getIntent().getIntExtra("projectId", 0);
    }

    @Override
    protected void initData() {
        ll_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        setClickListener(ll_zfb);
        setClickListener(ll_ye);

    }

    @Override
    protected void loadData() {
        loadOrder();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay);
    }

    private void loadOrder() {
        ViseHttp.POST("order/createOrder").addHeader("Token", SpCache.getInstance().get("Token"))
                .addParam("amount", amount).addParam("projectId", "" + projectId).request(new ACallback<PayBean>() {
            @Override
            public void onFail(int i, String s) {
                // A failed order creation leaves payBean null, so either pay button then stops at
                // the "获取订单号失败" toast.
                payDialog = new MsgDialog(PayActivity.this, s, false);
                payDialog.show();
            }

            @Override
            public void onSuccess(PayBean payBean) {
                PayActivity.this.payBean = payBean;
                // Concatenating with "" turns a null field into the text "null" instead of
                // throwing.
                tv_goods.setText("" + payBean.goods);
                tv_payNo.setText("" + payBean.payNo);
                tv_goodsName.setText("" + payBean.goodsName);
                // Shown as "¥ <amount>元", e.g. an amount of 9.9 appears as "¥ 9.9元".
                tv_amount.setText("¥ " + payBean.amount + "元");
                view.showContent();
            }
        });
    }

    /**
     * The no-argument Handler binds to the Looper of the thread that builds the activity, the main
     * thread, so handleMessage may touch views.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // what 1 is the only code sent, by the pay thread in startAlipay.
            if (msg.what == 1) {
                PayResult result = new PayResult((Map<String, String>) msg.obj);
                result.getResult();
                String str = result.getResultStatus();
                // Status "9000" is treated as a successful payment
                if (TextUtils.equals(str, "9000")) {
                    confirmPayment();
                } else {
                    // Any status other than 9000 re-enables the Alipay button so the user can try
                    // again.
                    ll_zfb.setEnabled(true);
                    ToastUtil.show("充值失败");
                }
            }
        }
    };

    private void startAlipay() {

        if (payBean == null) {
            ll_zfb.setEnabled(true);
            ToastUtil.show("获取订单号失败");
            return;
        }
        // The dialog is hidden on both network outcomes, before the Alipay flow opens.
        final LoadingDialog dialog = new LoadingDialog(this);
        dialog.showLoading("加载中...");
        ViseHttp.POST("payment/pay").addHeader("Token", SpCache.getInstance().get("Token")).addParam("way", "2")
                .addParam("payNo", payBean.payNo).addParam("projectId", "" + projectId).request(new ACallback<String>() {
            @Override
            public void onFail(int i, String s) {
                ll_zfb.setEnabled(true);
                ToastUtil.show("" + s);
                dialog.hideLoading();
            }

            @Override
            public void onSuccess(String respons) {
                dialog.hideLoading();
                try {
                    JSONObject object = new JSONObject(respons);
                    // The server returns the order string under the key "string"; it is final so
                    // the worker runnable can capture it.
                    final String orderInfo = object.getString("string");
                    // Run the payment on a worker thread and hand the result to the handler
                    Runnable payRunnable = new Runnable() {
                        @Override
                        public void run() {
                            // payV2 blocks until the Alipay flow ends, which is why it runs on its
                            // own thread; true asks Alipay to show its loading UI.
                            PayTask alipay = new PayTask(PayActivity.this);
                            Map<String, String> result = alipay.payV2(orderInfo, true);
                            Message msg = new Message();
                            msg.what = 1;
                            msg.obj = result;
                            // Passes the raw result map to the handler, which moves processing
                            // back to the main thread.
                            handler.sendMessage(msg);
                        }
                    };
                    Thread payThread = new Thread(payRunnable);
                    payThread.start();
                } catch (JSONException e) {
                    // A missing "string" key re-enables the button but shows no message.
                    ll_zfb.setEnabled(true);
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Reached only after Alipay reports 9000, so payBean is non-null here because startAlipay
     * checked it first.
     */
    private void confirmPayment() {
        final LoadingDialog dialog = new LoadingDialog(this);
        dialog.showLoading("验证中,请稍等...");
        ViseHttp.POST("order/clickAliNotify").addHeader("Token", SpCache.getInstance().get("Token"))
                .addParam("payNo", payBean.payNo).request(new ACallback<String>() {
            @Override
            public void onFail(int i, String s) {
                ll_zfb.setEnabled(true);
                dialog.hideLoading();
                ToastUtil.show(s);
            }

            @Override
            public void onSuccess(String respons) {
                ll_zfb.setEnabled(true);
                dialog.hideLoading();
                // TIXIAN makes MyMoneyActivity reload its purse; CHONGZHI is posted for any other
                // subscriber.
                BusManager.getBus().post(new MessageEvent("TIXIAN"));
                BusManager.getBus().post(new MessageEvent("CHONGZHI"));
                finish();

            }
        });
    }

    /**
     * Public, but reached here only from the ll_ye click through onViewClicked.
     */
    public void payByYe() {
        if (payBean == null) {
            ll_ye.setEnabled(true);
            ToastUtil.show("获取订单号失败");
            return;
        }
        final LoadingDialog dialog = new LoadingDialog(this);
        dialog.showLoading("加载中...");
        ViseHttp.POST("order/balancePay").addHeader("Token", SpCache.getInstance().get("Token"))
                .addParam("payNo", payBean.payNo).addParam("projectId", "" + projectId).request(new ACallback<String>() {
            @Override
            public void onFail(int i, String s) {
                ll_ye.setEnabled(true);
                ToastUtil.show("" + s);
                dialog.hideLoading();
            }

            @Override
            public void onSuccess(String respons) {
                dialog.hideLoading();
                ll_ye.setEnabled(true);
                // Same two events as the Alipay path, so listeners cannot tell which way the order
                // was paid.
                BusManager.getBus().post(new MessageEvent("TIXIAN"));
                BusManager.getBus().post(new MessageEvent("CHONGZHI"));
                finish();
            }
        });
    }
}
