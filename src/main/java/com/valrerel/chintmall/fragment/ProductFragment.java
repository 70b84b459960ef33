/*
 * Shows a two-pane category browser: top-level categories in a list and the selected category's
 * children in a grid. getCategory asks the server for the current member's category tree.
 * onResponse fills categoryData, and dataSet from the first entry. Tapping a list row swaps
 * dataSet for that row's children, and tapping a grid cell opens a product list for that child.
 * Both adapters are built over these list fields, which are changed in place, and each change is
 * followed by notifyDataSetChanged.
 */
package com.valrerel.chintmall.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.valrerel.chintmall.R;
import com.valrerel.chintmall.activity.mall.ProductListActivity;
import com.valrerel.chintmall.adapter.CategoryAdapter;
import com.valrerel.chintmall.adapter.ProductCategoryAdapter;
import com.valrerel.chintmall.base.BaseApplication;
import com.valrerel.chintmall.base.BaseFragment;
import com.valrerel.chintmall.model.Category;
import com.valrerel.common.model.ResultDO;
import com.valrerel.common.volley.Response;
import com.valrerel.common.volley.VolleyError;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ProductFragment extends BaseFragment implements Response.ErrorListener, Response.Listener<String> {

    private CategoryAdapter mAdapter;
    private ProductCategoryAdapter categoryAdapter;

    /**
     * Read from the arguments when they exist; stays 0 otherwise.
     */
    private int type;

    /**
     * Top-level categories shown in the list.
     */
    private List<Category> categoryData = new ArrayList<>();
    /**
     * Children of the selected top-level category, shown in the grid.
     */
    private List<Category> dataSet = new ArrayList<>();

    @Bind(R.id.listviewCate)
    ListView listView;
    @Bind(R.id.grid_view)
    GridView gridView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_category, null);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (getArguments() != null) {
            type = getArguments().getInt("type");
        }


        categoryAdapter = new ProductCategoryAdapter(mContext,categoryData);
        listView.setAdapter(categoryAdapter);

        mAdapter = new CategoryAdapter(mContext,dataSet);
        gridView.setAdapter(mAdapter);

        // Sent after both adapters exist, so the response has lists and adapters to fill.
        getCategory();

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // Marks the tapped row as selected in the adapter before the list is redrawn
                // below.
                categoryAdapter.selectIndex(position);
                List<Category> categories = categoryData.get(position).getChildren();
                // A category with no children leaves the grid empty instead of keeping the
                // previous category's children.
                if(categories != null){
                    dataSet.clear();
                    dataSet.addAll(categories);
                }else{
                    dataSet.clear();
                }
                categoryAdapter.notifyDataSetChanged();
                mAdapter.notifyDataSetChanged();
            }
        });

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                Category category = dataSet.get(position);
                intent = new Intent(mContext,ProductListActivity.class);
                // The id is sent as a string under "productSeriesId", along with the category's
                // name.
                intent.putExtra("productSeriesId",String.valueOf(category.getId()));
                intent.putExtra("name",category.getName());
                startActivity(intent);
            }
        });
    }

    private void getCategory() {
        HashMap<String,String> maps = new HashMap<>();
        // Sends the current member's id as "chintUserId", so a member must already be set in the
        // application.
        maps.put("chintUserId",BaseApplication.getInstance().getMember().getId());
        // The fragment is both the success and the error listener, so the reply comes back to
        // onResponse or onErrorResponse.
        post("chint/mobile/productSeries/getTreeJsonByChintUser",maps, this, this);
    }

    @Override
    public void onErrorResponse(String key, VolleyError error) {

    }

    @Override
    public void onResponse(String key, String response) {
        Gson gson = new Gson();
        // The raw JSON reply is parsed with Gson into a result wrapper holding a list of
        // categories.
        ResultDO<List<Category>> resultDO = gson.fromJson(response,new TypeToken<ResultDO<List<Category>>>(){}.getType());
        if(resultDO.getCode() == 0){
            categoryAdapter.notifyDataSetChanged();
            // Only a non-empty result changes anything: the first category is preselected and its
            // children, if any, fill the grid, matching what a tap on row 0 would show.
            if(resultDO.getResult().size() > 0){
                categoryAdapter.selectIndex(0);
                categoryData.addAll(resultDO.getResult());
                List<Category> children = resultDO.getResult().get(0).getChildren();
                if(children != null){
                    dataSet.addAll(children);
                }
                mAdapter.notifyDataSetChanged();
            }
        }
    }
}
