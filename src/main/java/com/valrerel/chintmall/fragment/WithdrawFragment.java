/*
 * Shows the logged-in member's withdrawal records in pages of 20 and opens a large-image screen
 * when a record's picture is tapped. onActivityCreated attaches the adapter with this fragment as
 * its click listener and wires the retry tap and pull-to-refresh/load-more, then asks for page 1.
 * Each request goes through getData, which sends the current member id and pageNo. onResponce and
 * onFailure close the spinners, replace or extend the shared dataSet, set the empty-layout state
 * and undo a failed load-more's page increment.
 */
package com.valrerel.chintmall.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.google.gson.reflect.TypeToken;
import com.valrerel.chintmall.R;
import com.valrerel.chintmall.activity.common.ShowBigImage;
import com.valrerel.chintmall.adapter.MyWithdrawAdapter;
import com.valrerel.chintmall.base.BaseApplication;
import com.valrerel.chintmall.base.BaseFragment;
import com.valrerel.chintmall.common.ApiClient;
import com.valrerel.chintmall.common.ApiServiceImpl;
import com.valrerel.chintmall.model.ChintIncomeCashed;
import com.valrerel.common.model.ResultDO;
import com.valrerel.common.widgets.EmptyLayout;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class WithdrawFragment extends BaseFragment implements ApiServiceImpl.HttpResponseInterface, View.OnClickListener {
    @Bind(R.id.list_view)
    ListView listView;
    @Bind(R.id.empty_layout)
    EmptyLayout emptyLayout;
    @Bind(R.id.refresh)
    MaterialRefreshLayout materialRefreshLayout;
    private MyWithdrawAdapter adapter;
    /**
     * Handed to the adapter at setup and then only cleared or appended to; there is no header, so
     * a row's list position is its index here.
     */
    private List<ChintIncomeCashed> dataSet = new ArrayList<>();
    /**
     * Next page to request, from 1; load-more raises it and a failed or rejected answer lowers it,
     * never below 1.
     */
    private int pageNo = 1;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        rootView = inflater.inflate(R.layout.common_listview, null);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        adapter = new MyWithdrawAdapter(mContext, dataSet);
        listView.setAdapter(adapter);
        // Clicks the adapter forwards land in onClick below, which reads the row position from the
        // view's tag.
        adapter.setOnclickListener(this);
        emptyLayout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (emptyLayout.getErrorState() != 2) {
                    emptyLayout.setErrorType(2);
                    pageNo = 1;
                    getData();
                }
            }
        });


        getData();
        materialRefreshLayout.setLoadMore(true);
        materialRefreshLayout.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                pageNo = 1;
                getData();
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                pageNo++;
                getData();
            }
        });

    }

    private void getData() {
        // Requires a logged-in member; the records asked for are that member's, by id.
        String chintUserId = BaseApplication.getInstance().getMember().getId();
        Type retType = new TypeToken<ResultDO<List<ChintIncomeCashed>>>() {
        }.getType();
        ApiClient.getApiService().getSomeOneCashedRecord(chintUserId, pageNo, 20, this, retType);
    }

    @Override
    public void onResponce(String key, Object result) {
        switch (key) {
            case "chint/mobile/chintIncomeCashed/getSomeoneCashedRecord":
                materialRefreshLayout.finishRefresh();
                materialRefreshLayout.finishRefreshLoadMore();
                ResultDO<List<ChintIncomeCashed>> resultDO = (ResultDO<List<ChintIncomeCashed>>) result;
                if (resultDO.getCode() == 0) {
                    // Page 1 replaces the list and later pages append; e.g. a pull-to-refresh
                    // after 60 loaded rows leaves only the up to 20 new ones.
                    if (pageNo == 1) {
                        dataSet.clear();
                    }
                    dataSet.addAll(resultDO.getResult());

                    if (dataSet.size() == 0) {
                        emptyLayout.setErrorType(3);
                    } else {
                        emptyLayout.setErrorType(4);
                    }
                    adapter.notifyDataSetChanged();
                } else {
                    emptyLayout.setErrorType(1);
                    // A non-zero code gets the same rollback as onFailure.
                    if (pageNo > 1) {
                        pageNo--;
                    }
                }
                break;

        }
    }

    @Override
    public void onFailure() {
        materialRefreshLayout.finishRefresh();
        materialRefreshLayout.finishRefreshLoadMore();
        emptyLayout.setErrorType(1);
        // A failed load-more gives its page back, so the next one asks for that page again.
        if (pageNo > 1) {
            pageNo--;
        }
    }

    // The adapter tags each picture view with its item position
    @Override
    public void onClick(View v) {
        // Requires an Integer tag on the clicked view; it is the index into dataSet.
        int position = (Integer) v.getTag();
        intent = new Intent(mContext, ShowBigImage.class);
        // The image screen gets a 1-based index: the third record, position 2, is sent as 3.
        intent.putExtra("index", position + 1);
        // The full address is the fixed upload prefix with the record's stored picture path
        // appended directly, with no separator added.
        intent.putExtra("imgPath", "http://mall-admin.example/uploadimages" + dataSet.get(position).getPictureUrl());
        startActivity(intent);
    }
}
