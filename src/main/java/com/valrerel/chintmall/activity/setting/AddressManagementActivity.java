/*
 * Shows the user's saved addresses in a pull-to-refresh list, where each row can be made the
 * default, edited or deleted, new addresses can be added, and in pick mode a row can be returned
 * to the caller. Every server call passes this activity as its callback, and onResponce branches
 * on the request URL. A list reply refills dataSet and sets the empty layout's state. A successful
 * delete or set-default reply calls getData() again. The adapter calls the CartCallback methods
 * with a row position into dataSet, and a posted UpdateAddressSuccess event also reloads the list.
 */
package com.valrerel.chintmall.activity.setting;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.google.gson.reflect.TypeToken;
import com.valrerel.chintmall.R;
import com.valrerel.chintmall.adapter.AddressAdapter;
import com.valrerel.chintmall.base.BaseActivity;
import com.valrerel.chintmall.common.ApiClient;
import com.valrerel.chintmall.common.ApiServiceImpl;
import com.valrerel.chintmall.event.UpdateAddressSuccess;
import com.valrerel.chintmall.model.ChintUserAddress;
import com.valrerel.common.event.EventBus;
import com.valrerel.common.model.ResultDO;
import com.valrerel.common.utils.ToastUtils;
import com.valrerel.common.widgets.EmptyLayout;

import java.util.ArrayList;
import java.util.List;

public class AddressManagementActivity extends BaseActivity implements ApiServiceImpl.HttpResponseInterface
        , AddressAdapter.CartCallback {

    @Bind(R.id.list_view)
    ListView listView;
    @Bind(R.id.refresh)
    MaterialRefreshLayout materialRefreshLayout;
    @Bind(R.id.empty_layout)
    EmptyLayout emptyLayout;
    /**
     * This is the list handed to the adapter. It is refilled in place and never reassigned, so
     * notifyDataSetChanged sees the new rows.
     */
    private List<ChintUserAddress> dataSet = new ArrayList<>();
    private AddressAdapter addressAdapter;
    /**
     * True when the caller passed the boolean extra "add". It decides whether tapping a row
     * returns that row as the activity's result.
     */
    private boolean isSelect;

    @Override
    public void setDefault(int position, String flag) {
        // The flag argument is not used. The request carries only the address id, and a success
        // reply leads to a reload through onResponce.
        ApiClient.getApiService().setDefaultAddress(String.valueOf(dataSet.get(position).getId()), this, new TypeToken<ResultDO>() {
        }.getType());
    }

    @Override
    public void edit(int position) {
        // The row's fields are sent as strings under flag "edit" so the add/edit screen can
        // prefill them.
        Bundle b = new Bundle();
        b.putString("flag", "edit");
        b.putString("location", dataSet.get(position).getLocation());
        b.putString("phone", dataSet.get(position).getPhone());
        b.putString("addressId", String.valueOf(dataSet.get(position).getId()));
        b.putString("receiver", dataSet.get(position).getReceiver());
        openActivity(AddAndEditAddrActiviy.class, b);
    }

    @Override
    public void delete(final int position) {
        // A confirmation dialog comes first. The delete request is sent only from the positive
        // button; the negative button just cancels the dialog.
        new AlertDialog.Builder(this).setTitle("提示").setMessage("是否删除该地址?")
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                })
                .setPositiveButton("确认",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                ApiClient.getApiService().delAddress(String.valueOf(dataSet.get(position).getId()), AddressManagementActivity.this, new TypeToken<ResultDO>() {
                                }.getType());
                            }
                        }).show();
    }

    @Override
    public void select(int position) {
        // Only when opened to pick an address: hand the chosen one back to the caller
        if (isSelect) {
            Intent data = new Intent();
            ChintUserAddress address = dataSet.get(position);
            data.putExtra("addressId", address.getId());
            data.putExtra("receiver", address.getReceiver());
            data.putExtra("phone", address.getPhone());
            data.putExtra("location", address.getLocation());
            setResult(RESULT_OK, data);
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_list);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);

        // The extra defaults to false, so a plain launch leaves select() doing nothing.
        isSelect = getIntent().getBooleanExtra("add", false);

        // The adapter is set before the first getData(), so the list reply in onResponce always
        // finds addressAdapter ready.
        addressAdapter = new AddressAdapter(mContext, dataSet, this);
        listView.setAdapter(addressAdapter);
        emptyLayout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A click on the empty layout retries only when its state is not 2. Setting state
                // 2 before the request stops repeated taps from sending duplicate list requests.
                if (emptyLayout.getErrorState() != 2) {
                    emptyLayout.setErrorType(2);
                    getData();
                }
            }
        });
        getData();
        materialRefreshLayout.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                getData();
            }
        });
    }

    private void getData() {
        // Asks for the list with the argument "0". The reply or the failure arrives later in
        // onResponce or onFailure.
        ApiClient.getApiService().addressList(String.valueOf(0), this, new TypeToken<ResultDO<List<ChintUserAddress>>>() {
        }.getType());
    }

    @OnClick(R.id.back)
    void back() {
        finish();
    }

    @OnClick(R.id.add_address)
    void addAddress() {
        Bundle b = new Bundle();
        b.putString("flag", "add");
        openActivity(AddAndEditAddrActiviy.class, b);
    }

    /**
     * Delivered through the EventBus registration made in onCreate. It sends the same list request
     * as getData().
     */
    public void onEvent(UpdateAddressSuccess updateAddressSuccess) {
        ApiClient.getApiService().addressList(String.valueOf(0), this, new TypeToken<ResultDO<List<ChintUserAddress>>>() {
        }.getType());
    }

    @Override
    public void onResponce(String url, Object obj) {
        switch (url) {
            case "chint/mobile/chintUserAddress/list":
                // Both refresh indicators are stopped before the result code is checked, so they
                // also stop on error replies.
                materialRefreshLayout.finishRefresh();
                materialRefreshLayout.finishRefreshLoadMore();
               ResultDO<List<ChintUserAddress>> tempDatas = (ResultDO<List<ChintUserAddress>>) obj;
                if (tempDatas.getCode() == 0) {
                    dataSet.clear();
                    // For example, a reply with 3 addresses leaves dataSet holding exactly those 3
                    // and sets state 4, while a reply with none sets state 3.
                    dataSet.addAll(tempDatas.getResult());
                    if (dataSet.size() == 0) {
                        emptyLayout.setErrorType(3);
                    }else{
                        emptyLayout.setErrorType(4);
                    }
                    addressAdapter.notifyDataSetChanged();
                } else {
                    // A non-zero code keeps the earlier rows in dataSet and only switches the
                    // empty layout to state 1.
                    emptyLayout.setErrorType(1);
                }
                break;
            case "chint/mobile/chintUserAddress/delete":
                ResultDO deleteResult = (ResultDO) obj;
                if (deleteResult.getCode() == 0) {
                    // On success the whole list is fetched again instead of removing the row from
                    // dataSet locally.
                    getData();
                } else {
                    ToastUtils.showToast(mContext, deleteResult.getMessage());
                }
                break;
            case "chint/mobile/chintUserAddress/setDefaultAddress":
                ResultDO defaultResult = (ResultDO) obj;
                if (defaultResult.getCode() == 0) {
                    getData();
                } else {
                    ToastUtils.showToast(mContext, defaultResult.getMessage());
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onFailure() {
        // Repeats the list branch's indicator cleanup, so a failure of any request stops the
        // refresh animation and shows state 1.
        materialRefreshLayout.finishRefresh();
        materialRefreshLayout.finishRefreshLoadMore();
        emptyLayout.setErrorType(1);
    }
}
