/*
 * Lists the agent's shops in pages of 20, sorted by id or by distance, and fetches the device
 * position before each page request. Every load goes through getAddr: the first show, a retry tap,
 * pull-to-refresh, load-more and both sort tabs. getAddr starts a fresh Baidu location client, and
 * its listener stores the coordinates before it calls getData. Each request therefore carries the
 * latest fix, the current sort and pageNo. onResponce and onFailure close the spinners, replace or
 * extend dataSet, set the empty-layout state and undo a failed load-more's page increment, while
 * onDestroyView stops the last location client.
 */
package com.valrerel.chintmall.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.google.gson.reflect.TypeToken;
import com.valrerel.chintmall.R;
import com.valrerel.chintmall.adapter.ShopAdapter;
import com.valrerel.chintmall.base.BaseApplication;
import com.valrerel.chintmall.base.BaseFragment;
import com.valrerel.chintmall.common.ApiClient;
import com.valrerel.chintmall.common.ApiServiceImpl;
import com.valrerel.chintmall.model.Shop;
import com.valrerel.common.model.ResultDO;
import com.valrerel.common.widgets.EmptyLayout;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class ShopFragment extends BaseFragment implements ApiServiceImpl.HttpResponseInterface {
    @Bind(R.id.list_view)
    ListView listView;
    @Bind(R.id.empty_layout)
    EmptyLayout emptyLayout;
    @Bind(R.id.refresh)
    MaterialRefreshLayout materialRefreshLayout;
    @Bind(R.id.title)
    TextView titleView;
    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.title_tab)
    LinearLayout title_tab;
    private ShopAdapter adapter;

    private List<Shop> dataSet = new ArrayList<>();
    private int pageNo = 1;
    /**
     * Sort key sent with every request: "id" at start and after topll1, "distence" after topll2.
     */
    private String sort = "id";
    private String order = "desc";
    /**
     * Last non-zero coordinates from the location listener; both are 0.0 until a fix arrives and
     * are sent as strings, e.g. 0.0 becomes "0.0".
     */
    private double latitude, longitude;

    /**
     * Replaced on every getAddr call, so it always holds the newest client, which is the one
     * onDestroyView stops.
     */
    public LocationClient mLocationClient;
    public MyLocationListener mMyLocationListener;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragement_shop, null);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        titleView.setText("门店");
        title_tab.setVisibility(View.GONE);
        back.setVisibility(View.GONE);
        adapter = new ShopAdapter(mContext, dataSet);
        listView.setAdapter(adapter);
        emptyLayout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // State 2 is set here before reloading, so repeated taps while it holds start no
                // further location rounds.
                if (emptyLayout.getErrorState() != 2) {
                    pageNo = 1;
                    emptyLayout.setErrorType(2);
                    getAddr();
                }
            }
        });
        materialRefreshLayout.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                pageNo = 1;
                getAddr();
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                // The page is raised before locating; the page request goes out only after the
                // fix, and a failed answer lowers the page again.
                pageNo++;
                getAddr();
            }
        });
        materialRefreshLayout.setLoadMore(true);
        getAddr();
    }


    // Locates the device first; the shop list is loaded once the location arrives
    private void getAddr() {
        // Each call stops the last client, then builds and registers a new client and listener.
        // The shop request is sent only when the location callback calls getData.
        if (mLocationClient != null) {
            mLocationClient.stop();
        }
        mLocationClient = new LocationClient(mContext);
        mMyLocationListener = new MyLocationListener();
        mLocationClient.registerLocationListener(mMyLocationListener);
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);
        option.setCoorType("bd09ll");
        option.setScanSpan(0);
        option.setAddrType("all");
        mLocationClient.setLocOption(option);
        getLocation();
    }

    /**
     * Works on whatever client the field holds, so getAddr must have run first; before that
     * mLocationClient is null.
     */
    public void getLocation() {
        if (!mLocationClient.isStarted()) {
            mLocationClient.start();
        }
    }

    @OnClick(R.id.topll1)
    void topll1() {
        // Changing the sort starts again at page 1, so its first page replaces the list.
        pageNo = 1;
        sort = "id";
        getAddr();
    }

    @OnClick(R.id.topll2)
    void topll2() {
        pageNo = 1;
        // Distance sorting uses the coordinates that this call's location round supplies.
        sort = "distence";
        getAddr();
    }

    /**
     * The location client of this view is stopped with it.
     */
    @Override
    public void onDestroyView() {
        if (mLocationClient != null) {
            mLocationClient.stop();
        }
        super.onDestroyView();
    }

    private void getData() {
        // Needs a logged-in member in the application; the request is made for that member's agent
        // id.
        String agentId = BaseApplication.getInstance().getMember().getAgentId();
        Type retType = new TypeToken<ResultDO<List<Shop>>>() {
        }.getType();
        ApiClient.getApiService().getShop(agentId, pageNo, 20, sort, String.valueOf(latitude), String.valueOf(longitude), this, retType);
    }

    @Override
    public void onResponce(String key, Object result) {
        switch (key) {
            // Only this request path is handled; answers for any other key are ignored.
            case "chint/mobile/agent/getAgentShops":
                materialRefreshLayout.finishRefresh();
                materialRefreshLayout.finishRefreshLoadMore();
                ResultDO<List<Shop>> resultDO = (ResultDO<List<Shop>>) result;
                if (resultDO.getCode() == 0) {
                    // Page 1, whether from refresh, retry or a sort tab, replaces the list, so
                    // rows in the new sort order are not mixed with rows of the old one.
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

    /**
     * Inner class, so each fix writes this fragment's latitude and longitude and then triggers its
     * page request.
     */
    public class MyLocationListener implements BDLocationListener {

        @Override
        public void onReceiveLocation(BDLocation location) {
            //获取纬度信息
            if (location.getLatitude() != 0) {
                latitude = location.getLatitude();
            }
            //获取经度信息
            if (location.getLongitude() != 0) {
                longitude = location.getLongitude();
            }
            // getData runs on each fix, even one with both coordinates 0, in which case the
            // previous or starting 0.0 values are sent.
            getData();
        }
    }
}
