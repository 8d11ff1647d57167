/*
 * Shows a fixed list of sample API calls, each row with a request button; tapping it sends the
 * request through ApiUtil.getRequest, parses the reply as a ResponseWrap with Gson and reveals the
 * status code, a success or failure label and the raw body in that row. A checkbox sets
 * mTakeParams, which is read at tap time and passed to each request.
 */
package com.dranolor.travel.ui.apiTest;

import android.content.Context;
import android.content.Intent;
import android.util.Pair;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.dranolor.travel.R;
import com.dranolor.travel.api.ApiUtil;
import com.dranolor.travel.data.pojo.ApiBean;
import com.dranolor.travel.data.pojo.ResponseWrap;
import com.dranolor.travel.ui.adapter.customer.CustomerAdapter;
import com.dranolor.travel.ui.adapter.customer.CustomerViewHolder;
import com.dranolor.travel.ui.base.TopBaseActivity;
import com.dranolor.travel.util.CLog;
import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class ApiTestActivity extends TopBaseActivity {
    @BindView(R.id.apiListView)
    ListView apiListView;
    @BindView(R.id.apiParamsSwitch)
    CheckBox paramSwitch;
    @BindView(R.id.clearRequest)
    TextView clearRequest;


    private List<ApiBean> data;
    private ApiParamsAdapter mAdapter;
    /**
     * Shared with the adapter's click handler and kept in sync by the checkbox, so toggling
     * affects later taps without rebinding any row.
     */
    private boolean mTakeParams = false;


    public static void start(Context context) {
        Intent start = new Intent(context, ApiTestActivity.class);
        context.startActivity(start);
    }

    @Override
    public Pair initPresenterModel() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_api_test;
    }

    @Override
    public void initView() {
        // Each entry pairs an API path, an int and a parameter map; their list order is the row
        // order.
        data = new ArrayList<>();

        HashMap<String, String> param1 = new HashMap<>();
        param1.put("id", "34");
        param1.put("user_id", "50");
        ApiBean ab1 = new ApiBean("homePageData/getLeDaoBookListById", 1, param1);
        data.add(ab1);


        HashMap<String, String> param2 = new HashMap<>();
        param2.put("page", "1");
        param2.put("pageSize", "10");
        ApiBean ab2 = new ApiBean("homePageData/getLeDaoBookList", 2, param2);
        data.add(ab2);

        HashMap<String, String> param3 = new HashMap<>();
        param3.put("column_detail_id", "1269");
        param3.put("column_id", "85");
        param3.put("user_id", "50");
        param3.put("type", "columnArticleDetail");
        param3.put("equipmentIdfa", "869015020173926");
        ApiBean ab3 = new ApiBean("push/addPushInfo", 3, param3);
        data.add(ab3);


        HashMap<String, String> param4 = new HashMap<>();
        param4.put("user_id", "50");
        param4.put("equipmentIdfa", "869015020173926");
        param4.put("push_id", "8212");
        ApiBean ab4 = new ApiBean("push/getPushInfo", 4, param4);
        data.add(ab4);

        // The adapter holds this same list, so rows come straight from data.
        mAdapter = new ApiParamsAdapter(this, data, R.layout.api_params_item_layout);
        apiListView.setAdapter(mAdapter);

        // The checkbox starts from the field's value so both agree before the first toggle.
        paramSwitch.setChecked(mTakeParams);
        paramSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isCheck) {
                mTakeParams = isCheck;
            }
        });
        clearRequest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });

    }


    /**
     * Binds each ApiBean to a row built by CustomerViewHolder from api_params_item_layout.
     */
    class ApiParamsAdapter extends CustomerAdapter<ApiBean> {
        public ApiParamsAdapter(Context context, List<ApiBean> datas, int layoutId) {
            super(context, datas, layoutId);
        }

        @Override
        public void convert(CustomerViewHolder holder, final ApiBean ab, int pos) {

            // Binding sets the name and a fresh click listener each time, so a recycled row sends
            // the request for the bean it currently shows.
            holder.setText(R.id.interfaceName, ab.getApiName()).setOnViewClickListener(R.id.btn_request, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ApiUtil.getRequest(ab, mTakeParams, new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            // Failures are only logged; the row's result area is not updated.
                            CLog.d("ccc", "error:" + e.getMessage());
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            // Only a non-null body is parsed; code and label come from the parsed
                            // wrapper, while the raw string is shown as received.
                            if (response != null) {
                                Gson gson = new Gson();
                                ResponseWrap resp = gson.fromJson(response, ResponseWrap.class);
                                // isOk() picks the label, true giving the success text and false
                                // the failure text, while status_code shows getCode() as a string.
                                holder.setViewVisiable(R.id.requestLayout, true).setText(R.id.status_code, String.valueOf(resp.getCode())).setText(R.id.request_result, resp.isOk() ? "请求成功" : "请求失败").setText(R.id.result_data, response);
                            }
                        }
                    });
                }
            });

        }

    }
}
