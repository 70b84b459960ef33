/*
 * Shows the user's withdrawal accounts in a list and lets them add, edit or pick one. The list
 * loads from the server on start, on pull-to-refresh, on a tap on the error view, and whenever an
 * AddAcountSuccess event is posted. Every load goes through getAccount and returns through
 * onResponce or onFailure. dataSet is the list given to the adapter, and picking an entry returns
 * its account number and name to the calling screen as the result.
 */
package com.valrerel.chintmall.activity.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.google.gson.reflect.TypeToken;
import com.valrerel.chintmall.R;
import com.valrerel.chintmall.adapter.AccountAdapter;
import com.valrerel.chintmall.base.BaseActivity;
import com.valrerel.chintmall.common.ApiClient;
import com.valrerel.chintmall.common.ApiServiceImpl;
import com.valrerel.chintmall.event.AddAcountSuccess;
import com.valrerel.chintmall.model.SellerReceiveAccount;
import com.valrerel.common.event.EventBus;
import com.valrerel.common.model.ResultDO;
import com.valrerel.common.widgets.EmptyLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的账户
 */
public class MyAccount extends BaseActivity implements ApiServiceImpl.HttpResponseInterface {

    @Bind(R.id.title) TextView title;
    @Bind(R.id.list_view) ListView listView;

    @Bind(R.id.empty_layout)
    EmptyLayout emptyLayout;

    @Bind(R.id.refresh)
    MaterialRefreshLayout materialRefreshLayout;

    /**
     * Refilled in place on each successful load, so it stays the same object that was handed to
     * the adapter.
     */
    private List<SellerReceiveAccount> dataSet = new ArrayList<>();
    private AccountAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_list);
        ButterKnife.bind(this);
        // Registering lets onEvent receive AddAcountSuccess posts, so a newly added account shows
        // up without a manual refresh.
        EventBus.getDefault().register(this);
        title.setText("提现账户管理");
        adapter = new AccountAdapter(dataSet, this);
        listView.setAdapter(adapter);

        //adapter中的事件处理
        adapter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The clicked view's tag must hold its row position as an Integer; the cast
                // unboxes it to index dataSet.
                int position = (int)view.getTag();
                switch (view.getId()){
                    case R.id.viewCardInfo://选中账户并返回
                        SellerReceiveAccount account = dataSet.get(position);
                        Intent data = new Intent();
                        data.putExtra("accountNo",account.getAccountNo());
                        data.putExtra("accountName",account.getAccountName());
                        // The caller reads accountNo and accountName from the returned intent.
                        setResult(RESULT_OK,data);
                        finish();
                        break;
                    case R.id.edit://编辑
                        intent = new Intent(mContext, SetPayTypeActivity.class);
                        intent.putExtra("isEdit",true);
                        intent.putExtra("account", dataSet.get(position));
                        startActivity(intent);
                        break;
                }
            }
        });

        emptyLayout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //2: 加载中
                if(emptyLayout.getErrorState() != 2){
                    emptyLayout.setErrorType(2);
                    getAccount();
                }
            }
        });

        getAccount();


        //下拉刷新
        materialRefreshLayout.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                getAccount();
            }
        });
    }

    public void onEvent(AddAcountSuccess event){
        getAccount();
    }

    private void getAccount(){
        ApiClient.getApiService().getAccount(this,new TypeToken<ResultDO<List<SellerReceiveAccount>>>(){}.getType());
    }

    @OnClick(R.id.add_address)
    void add(){
        openActivity(SetPayTypeActivity.class);
    }

    @OnClick(R.id.back)
    void back(){
        finish();
    }

    @Override
    public void onResponce(String key, Object result) {
        switch (key){
            case "chint/mobile/chintUserAccount/list"://获取账号列表
                // The refresh indicator is stopped for every reply, whether or not the user pulled
                // to refresh.
                materialRefreshLayout.finishRefresh();
                ResultDO<List<SellerReceiveAccount>> resultDO = (ResultDO<List<SellerReceiveAccount>>)result;
                if(resultDO.getCode()==0){
                    // Example: a reply with two accounts leaves dataSet at size 2 and hides the
                    // empty layout, while a reply with an empty list shows the no-data state
                    // instead; the old rows are cleared either way.
                    dataSet.clear();
                    dataSet.addAll(resultDO.getResult());
                    if(dataSet.size()==0){
                        emptyLayout.setErrorType(3);//无数据
                    }else{
                        emptyLayout.setErrorType(4);//隐藏
                    }
                    adapter.notifyDataSetChanged();
                }else{
                    emptyLayout.setErrorType(1);//出错
                }
                break;
        }
    }

    @Override
    public void onFailure() {
        // Both the refresh and load-more indicators are stopped, and the error state lets a tap on
        // the empty layout retry the load.
        materialRefreshLayout.finishRefresh();
        materialRefreshLayout.finishRefreshLoadMore();
        emptyLayout.setErrorType(1);
    }
}
