/*
 * Shows one product, chosen by the "id" intent extra, with a picture banner, name, price, sales
 * figure and comment count. onCreate sizes the banner and sends two requests, one for the product
 * and one for the first page of comments. Each reply arrives in onResponce, which branches on the
 * request path. The add-to-cart and buy-now buttons record which action was chosen in type and
 * then open a quantity popup filled from mDetail. The popup's confirm button sends either an
 * add-to-cart or a buy-now settlement request, and their replies either close the popup or open
 * the order screen with the product and the count.
 */
package com.valrerel.chintmall.activity.mall;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.squareup.picasso.Picasso;
import com.valrerel.chintmall.R;
import com.valrerel.chintmall.adapter.BannerPagerAdapter;
import com.valrerel.chintmall.adapter.ProductCommentAdapter;
import com.valrerel.chintmall.base.BaseActivity;
import com.valrerel.chintmall.common.ApiClient;
import com.valrerel.chintmall.common.ApiServiceImpl;
import com.valrerel.chintmall.model.Comments;
import com.valrerel.chintmall.model.IndexAds;
import com.valrerel.chintmall.model.Product;
import com.valrerel.chintmall.model.RollPictures;
import com.valrerel.chintmall.model.SettlementResult;
import com.valrerel.common.model.ResultDO;
import com.valrerel.common.utils.DeviceUtils;
import com.valrerel.common.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class ProductDetailActivity extends BaseActivity implements ApiServiceImpl.HttpResponseInterface {
    @Bind(R.id.banner_pager)
    ViewPager viewPager;
    @Bind(R.id.txtName)
    TextView txtName;
    @Bind(R.id.txtPrice)
    TextView txtPrice;
    @Bind(R.id.txtSaleAmount)
    TextView txtSaleAmount;
    @Bind(R.id.btn_add_cart)
    TextView txtAddCart;
    @Bind(R.id.share)
    ImageView right;

    @Bind(R.id.select_size_layout)
    LinearLayout selectSizeFragmentLayout ;
    @Bind(R.id.title)
    TextView titleView;
    @Bind(R.id.txtLoadMore)
    TextView txtLoadMore;

    @Bind(R.id.txtCommentNumber)
    TextView txtCommentNumber;
    @Bind(R.id.viewComment)
    LinearLayout viewComment;
    @Bind(R.id.imgDesc)
    ImageView imgDesc;
    /**
     * Created once in initPopWindow and reused each time the quantity popup is shown.
     */
    private PopupWindow popupWindow;
    private boolean mShow = false;
    /**
     * Quantity box of the popup, looked up in showPopWindow; the buy-now reply reads it again to
     * pass the count on.
     */
    private EditText num;
    /**
     * Null until the product reply arrives, and showPopWindow does nothing while it is null.
     */
    private Product mDetail;
    /**
     * Handed to the banner adapter in onCreate; the product reply appends pages to it and then
     * notifies the adapter.
     */
    private ArrayList<IndexAds> adsList = new ArrayList<>();
    private BannerPagerAdapter bannerPagerAdapter;
    /**
     * Banner size in pixels; height is 94% of the screen width, using integer division.
     */
    private int width, height;
    /**
     * The product id from the intent extra, or 0 when the extra is missing.
     */
    private int id;
    private List<Comments> dataSet = new ArrayList<>();
    private ProductCommentAdapter adapter;
    private ImageView mAnimImageView;
    /**
     * Page number used for the comment request; getData asks for 20 comments per page.
     */
    private int pageNo = 1;
    View sizeLayout;
    /**
     * The two values that type can hold; they choose the popup button's label and color and which
     * request it sends.
     */
    private static int ADD_TO_CART = 10;
    private static int BUY_NOW = 11;
    /**
     * Set by addCart or buyNow just before the popup opens, and read when the popup's button is
     * tapped, so the button pressed last decides the action.
     */
    private int type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_detail);
        // Must come after setContentView and before the bound fields below are used.
        ButterKnife.bind(this);
        width = DeviceUtils.getDisplay(mContext).widthPixels;
        // For example, a width of 1080 gives 1080 * 94 / 100 = 1015 (101520 / 100, truncated).
        height = width * 94 / 100;
        titleView.setText("商品详情");
        right.setVisibility(View.VISIBLE);
        right.setImageResource(R.drawable.shopping_cart);
        this.id = getIntent().getIntExtra("id", 0);
        // The popup must exist before any button can call showPopWindow.
        initPopWindow();
        bannerPagerAdapter = new BannerPagerAdapter(mContext, adsList);
        viewPager.setAdapter(bannerPagerAdapter);
        // Overrides the layout's size for the pager, giving it exactly width by height pixels.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, height);
        viewPager.setLayoutParams(params);
        // The product details fill the views only when this reply comes back in onResponce; until
        // then mDetail stays null.
        ApiClient.getApiService().getProductById(String.valueOf(id), this, new TypeToken<ResultDO<Product>>() {
        }.getType());
        getData();
    }


    private void getData() {
        ApiClient.getApiService().getProductComment(String.valueOf(id), pageNo, 20, this, new TypeToken<ResultDO<List<Comments>>>() {
        }.getType());
    }

    @OnClick({ R.id.viewGoCar })
    void viewGoCar() {
        startActivity(new Intent(mContext, ShoppingCartActivity.class));
    }

    void initPopWindow() {
        // The layout is inflated once; showPopWindow looks up its child views and sets their
        // listeners again on every show.
        sizeLayout = getLayoutInflater().inflate(R.layout.list_item_cart2, null);
        popupWindow = new PopupWindow(sizeLayout, ViewPager.LayoutParams.MATCH_PARENT, ViewPager.LayoutParams.WRAP_CONTENT);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                mShow = false;
                popupWindow.dismiss();
            }
        });
        // Focus lets the quantity box take keyboard input. The background drawable, together with
        // outside touch, lets a tap outside the popup close it on older Android versions.
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        // Resizes the popup when the keyboard opens, so the quantity box stays visible.
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }


    @OnClick(R.id.share)
    void jumpToCart() {
        openActivity(ShoppingCartActivity.class);
    }

    @OnClick(R.id.btn_add_cart)
    void addCart() {
        // type has to be set before showPopWindow, because the popup picks its label and request
        // from it.
        type = ADD_TO_CART;
        showPopWindow();
    }

    @OnClick(R.id.btn_buy)
    void buyNow() {
       type = BUY_NOW;
        showPopWindow();
    }

    @OnClick(R.id.txtLoadMore)
    void txtLoadMore() {
        // CommentActivity receives the product id as a string under the key "id".
        Bundle bundle = new Bundle();
        bundle.putString("id", String.valueOf(id));
        openActivity(CommentActivity.class, bundle);
    }
    private void showPopWindow() {
        // Before the product reply has arrived, tapping add-to-cart or buy-now only sets type and
        // shows nothing.
        if (mDetail != null) {
            TextView txtProductPrice = (TextView) sizeLayout.findViewById(R.id.txtProductPrice);
            TextView txtStock = (TextView) sizeLayout.findViewById(R.id.txtStock);
            TextView txtProductName = (TextView) sizeLayout.findViewById(R.id.txtProductName);
            ImageView imgCommodity = (ImageView) sizeLayout.findViewById(R.id.imgCommodity);
            Picasso.with(mContext)
                    .load("http://mall.example/uploadimages" + mDetail.getPictureUrl())
                    .into(imgCommodity);
            txtProductPrice.setText("￥" + mDetail.getPrice());
            txtStock.setText("库存" + mDetail.getInventoryQuantity() + "件");
            txtProductName.setText(mDetail.getName());
            num = (EditText) sizeLayout.findViewById(R.id.num_box);
            // Puts the cursor after the first character, so the box is expected to already hold
            // text.
            num.setSelection(1);
            mAnimImageView = (ImageView) sizeLayout.findViewById(R.id.cart_anim_icon);
            Button plus = (Button) sizeLayout.findViewById(R.id.num_plus);
            Button minus = (Button) sizeLayout.findViewById(R.id.num_minus);
            plus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The count cannot pass the stock. For example, with stock 5 and the box at 5,
                    // tapping plus shows a toast and the count stays at 5. An empty box counts as
                    // 0, here and in minus.
                    if (mDetail.getInventoryQuantity() <= Integer.parseInt("0" + num.getText())) {
                        ToastUtils.showToast(mContext, "超过最大库存");
                    } else {
                        num.setText(Integer.parseInt("0" + num.getText()) + 1 + "");
                    }
                }
            });
            minus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The count never drops below 1. For example, "1" gives 0 and is reset to 1,
                    // and an empty box gives -1, which also becomes 1.
                    int temNum = Integer.parseInt("0" + num.getText()) - 1;
                    num.setText(temNum > 0 ? temNum + "" : 1 + "");
                }
            });
            final TextView btn_add_cart = (TextView) sizeLayout.findViewById(R.id.btn_add_cart);
            RelativeLayout btn_go_car = (RelativeLayout) sizeLayout.findViewById(R.id.viewGoCar);

            // Blue "add to cart" or orange "buy now", depending on which button opened the popup.
            if (type == ADD_TO_CART) {
                btn_add_cart.setText("加入购物车");
                btn_add_cart.setBackgroundResource(R.color.blue);
            } else {
                btn_add_cart.setText("立即购买");
                btn_add_cart.setBackgroundResource(R.color.orange_buy);
            }
            btn_add_cart.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // type and the box text are read at tap time. The typed text is sent as it is,
                    // and only the plus and minus buttons check it against stock.
                    if (type == ADD_TO_CART) {
                        ApiClient.getApiService().addToCart(String.valueOf(mDetail.getId()), num.getText().toString(), ProductDetailActivity.this, new TypeToken<ResultDO>() {
                        }.getType());
                    }else{
                        ApiClient.getApiService().buyNowCaculate(String.valueOf(mDetail.getId()), num.getText().toString(),"1","0","0", ProductDetailActivity.this, new TypeToken<ResultDO<SettlementResult>>() {
                        }.getType());
                    }


                }

            });

            btn_go_car.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openActivity(ShoppingCartActivity.class);
                }
            });
            // Anchored to the window of selectSizeFragmentLayout at its bottom-left, spanning the
            // full width.
            popupWindow.showAtLocation(selectSizeFragmentLayout, Gravity.BOTTOM | Gravity.LEFT, 0, 0);
            popupWindow.setAnimationStyle(R.style.popwindow_anim_style);
            popupWindow.update();
        }
    }

    @Override
    public void onFailure() {
        // The same toast is shown for every request, because no request key is passed here.
        ToastUtils.showToast(mContext, "网络异常或超时");
    }

    @Override
    public void onResponce(String key, Object result) {
        // Replies whose key matches no case are ignored.
        switch (key) {
            case "chint/mobile/product/getOne":
                ResultDO<Product> resultDO = (ResultDO) result;
                // mDetail is taken from the reply before the code check, so a non-zero code still
                // replaces it with whatever result the reply holds.
                mDetail = resultDO.getResult();
                if (resultDO.getCode() == 0) {
                    txtName.setText(mDetail.getName());
                    txtPrice.setText("￥:" + mDetail.getPrice());
                    // The product_store format string receives the sales volume as its only
                    // argument.
                    txtSaleAmount.setText(String.format(mContext.getString(R.string.product_store), mDetail.getSalesVolume()));
                    if (!TextUtils.isEmpty(mDetail.getDescPictureUrl())) {
                        Picasso.with(mContext)
                                .load("http://mall.example/uploadimages" + mDetail.getDescPictureUrl())
                                .placeholder(R.drawable.product_default_icon)
                                .into(imgDesc);
                    }
                    // Each roll picture becomes one banner page; with none, the main picture
                    // becomes a single page. For example, three roll pictures give three pages.
                    // The list is appended to and not cleared first.
                    if (mDetail.getProductRollPictures() != null && mDetail.getProductRollPictures().size() > 0) {
                        for (RollPictures item : mDetail.getProductRollPictures()) {
                            IndexAds ads = new IndexAds();
                            ads.setPictureUrl(item.getRollPictureUrl());
                            adsList.add(ads);
                        }
                    } else {
                        IndexAds ads = new IndexAds();
                        ads.setPictureUrl(mDetail.getPictureUrl());
                        adsList.add(ads);
                    }
                    bannerPagerAdapter.notifyDataSetChanged();
                }
                break;
            case "chint/mobile/orderCartProduct/addProduct":
                ResultDO result1 = (ResultDO) result;
                if (result1.getCode() == 0) {
                    ToastUtils.showToast(mContext, "添加成功");
                    // The popup closes only on success; after a failure it stays open so the user
                    // can retry.
                    popupWindow.dismiss();
                } else {
                    ToastUtils.showToast(mContext, "添加失败");
                }
                break;
            case "chint/mobile/product/getProductComment":
                ResultDO<List<Comments>> resultDO1 = (ResultDO<List<Comments>>) result;
                if (resultDO1.getCode() == 0) {
                    // The header shows the total count from the reply, not the number of comments
                    // on this page.
                    txtCommentNumber.setText("用户评价（" + resultDO1.getCount() + "）");
                } else {
                    ToastUtils.showToast(mContext, resultDO1.getMessage());
                }
                break;
            case "chint/mobile/orderCartProduct/countOrderOnbuyNow":
                ResultDO<SettlementResult> resultDO3= (ResultDO<SettlementResult>) result;
                if (resultDO3.getCode() == 0) {
                    Bundle bundle = new Bundle();
                    // Passes the product and the box's current text on to SubmitOrderActivity; the
                    // settlement result itself is not forwarded.
                    bundle.putSerializable("product", mDetail);
                    bundle.putString("number", num.getText().toString());
                    openActivity(SubmitOrderActivity.class, bundle);
                } else {
                    ToastUtils.showToast(mContext, resultDO3.getMessage());
                }
                break;
        }
    }
}
