/*
 * Lets the user rate an order, write a comment and attach up to five photos, then sends the
 * comment to the server. Picked photos are kept as local paths in mSelectPath and shown by
 * PictureAdapter, which calls back addPic and delPic. Submitting first uploads any photos in one
 * multipart request, and its reply in onResponse fills imageList and only then calls
 * submitComment. With no photos, submitComment runs at once, and its reply arrives in onResponce.
 */
package com.valrerel.chintmall.activity.electric;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.valrerel.chintmall.R;
import com.valrerel.chintmall.adapter.PictureAdapter;
import com.valrerel.chintmall.base.BaseActivity;
import com.valrerel.chintmall.base.BaseApplication;
import com.valrerel.chintmall.common.ApiClient;
import com.valrerel.chintmall.common.ApiServiceImpl;
import com.valrerel.chintmall.event.UpdateComment;
import com.valrerel.chintmall.model.Image;
import com.valrerel.common.event.EventBus;
import com.valrerel.common.imageselector.MultiImageSelectorActivity;
import com.valrerel.common.model.ResultDO;
import com.valrerel.common.utils.StringUtils;
import com.valrerel.common.utils.ToastUtils;
import com.valrerel.common.volley.DefaultRetryPolicy;
import com.valrerel.common.volley.Response;
import com.valrerel.common.volley.RetryPolicy;
import com.valrerel.common.volley.VolleyError;
import com.valrerel.common.volley.toolbox.MultipartParams;
import com.valrerel.common.volley.toolbox.MultipartRequest;
import com.valrerel.common.widgets.gridview.NoScrollGridView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class NOrderComment extends BaseActivity implements Response.ErrorListener, Response.Listener<String>, ApiServiceImpl.HttpResponseInterface, PictureAdapter.CartCallback {
    private static final int REQUEST_IMAGE = 2;

    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.txtSet)
    TextView txtSet;
    @Bind(R.id.gridView_picture)
    NoScrollGridView gridView;
    @Bind(R.id.ratingbar)
    RatingBar ratingbar;
    @Bind(R.id.txtComment)
    TextView txtComment;

    private PictureAdapter adapter;

    private String orderId;

    /**
     * Parses the raw upload reply, which the multipart request hands back as plain JSON text.
     */
    Gson gson = new Gson();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mormal_order_comment);
        ButterKnife.bind(this);

        initControl();
    }

    /**
     * Local file paths of the chosen photos, replaced wholesale by each selector result and used
     * as the upload's file list.
     */
    private ArrayList<String> mSelectPath = new ArrayList<>();
    /**
     * Server paths from the last successful upload, joined into one string for finishOrder; stays
     * empty when no photos are attached.
     */
    private List<String> imageList = new ArrayList<>();

    private void initControl() {
        // A missing extra leaves orderId null, and it is passed as is to finishOrder.
        orderId = getIntent().getStringExtra("orderId");
        title.setText("评论");
        txtSet.setVisibility(View.VISIBLE);
        txtSet.setText("提交");
        adapter = new PictureAdapter(this, mSelectPath, this);
        gridView.setAdapter(adapter);
    }

    private void addPicture() {
        //选择照片
        intent = new Intent(mContext, MultiImageSelectorActivity.class);
        intent.putExtra("show_camera", true);
        intent.putExtra("max_select_count", 5);
        intent.putExtra("select_count_mode", 1);

        // The current picks are handed to the selector as its starting list.
        if (mSelectPath != null && mSelectPath.size() > 0) {
            intent.putExtra("default_list", mSelectPath);
        }
        startActivityForResult(intent, REQUEST_IMAGE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_IMAGE:
                    // Only a RESULT_OK reply for REQUEST_IMAGE reaches here; the returned list
                    // replaces mSelectPath rather than being appended to it.
                    mSelectPath = data.getStringArrayListExtra("select_result");
                    adapter.add(mSelectPath);
                    adapter.notifyDataSetChanged();
                    break;
                default:
                    break;
            }
        }
    }

    @SuppressWarnings("unused")
    @OnClick(R.id.txtSet)
    void commit() {
        // With three photos, three file parts go in one request, each keyed by its own local path;
        // the comment is sent only after that upload succeeds.
        if (mSelectPath != null && mSelectPath.size() > 0) {
            MultipartParams params = new MultipartParams();
            File mainPic;
            for (String item : mSelectPath) {
                mainPic = new File(item);
                params.put(item, mainPic);
            }
            MultipartRequest request = new MultipartRequest("chint/uploadUtil/singlePicUpload", params, this, this);
            // 5 * 60000 gives a 300000 ms (five minute) timeout with zero retries and a backoff
            // multiplier of 1.0, so a slow upload is tried once.
            RetryPolicy policy = new DefaultRetryPolicy(5 * 60000, 0, 1.0f);
            request.setRetryPolicy(policy);
            BaseApplication.getInstance().getRequestQueue().add(request);
        } else {
            submitComment();
        }
    }

    private void submitComment() {
        String comment = txtComment.getText().toString();
        // The rating is sent on the 0-10 score scale (stars × 2), so 4.5 stars becomes "9.0".
        String score = String.valueOf(ratingbar.getRating() * 2);
        // The reply comes back through onResponce under the finish-order API name, or through
        // onFailure.
        ApiClient.getApiService().finishOrder(orderId, comment, score, StringUtils.listToString(imageList), this, new TypeToken<ResultDO>() {
        }.getType());
    }

    @Override
    public void onErrorResponse(String apiName, VolleyError error) {
        ToastUtils.showToast(mContext, "网络异常或超时");
    }

    @Override
    public void onResponce(String apiName, Object object) {
        switch (apiName) {
            case "chint/mobile/seller/order/finishOrder":
                ResultDO resultDO = (ResultDO) object;
                if (resultDO.getCode() == 0) {
                    ToastUtils.showToast(mContext, "订单评价成功");
                    // Notifies event bus subscribers that the comment was saved before this screen
                    // closes.
                    EventBus.getDefault().post(new UpdateComment());
                    finish();
                } else {
                    ToastUtils.showToast(mContext, resultDO.getMessage());
                }
                break;
        }
    }

    @Override
    public void onFailure() {
        ToastUtils.showToast(mContext, "网络异常或超时");
    }

    @Override
    public void onResponse(String apiName, String response) {
        switch (apiName) {
            case "chint/uploadUtil/singlePicUpload":
                ResultDO<List<Image>> uploadResult = gson.fromJson(response, new TypeToken<ResultDO<List<Image>>>() {
                }.getType());
                // On a nonzero code nothing is submitted and the server's message is shown.
                if (uploadResult.getCode() == 0) {
                    // Clearing first means a repeat submit after a failed finish-order call does
                    // not carry paths from an earlier upload.
                    imageList.clear();
                    for (Image item : uploadResult.getResult()) {
                        imageList.add(item.getPath());
                    }
                    submitComment();
                } else {
                    ToastUtils.showToast(mContext, uploadResult.getMessage());
                }
                break;
        }
    }

    @Override
    public void addPic() {
        addPicture();
    }

    @Override
    public void delPic(int position) {
        // The same position is removed from mSelectPath and the adapter so the upload list and the
        // grid stay in step; position must be valid for both.
        mSelectPath.remove(position);
        adapter.del(position);
        adapter.notifyDataSetChanged();
    }
}
