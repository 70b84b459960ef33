/*
 * Runs the shopping cart screen. It loads the cart into a list and lets the user change
 * quantities, delete items, tick single items or all of them, and start checkout for the ticked
 * ones. Quantity and tick changes are applied to the local dataSet first, and updateView then
 * recomputes the totals. Quantity changes and deletes are also sent to the server. All server
 * replies arrive in onResponce, keyed by request path. A delete reloads the whole cart, and a
 * successful cart calculation opens the order screen with the ids and numbers saved by
 * goToMakeOrder.
 */
package com.valrerel.chintmall.activity.mall;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.valrerel.chintmall.R;
import com.valrerel.chintmall.adapter.CartItemAdapter;
import com.valrerel.chintmall.base.BaseActivity;
import com.valrerel.chintmall.common.ApiClient;
import com.valrerel.chintmall.common.ApiServiceImpl;
import com.valrerel.chintmall.model.CartItem;
import com.valrerel.chintmall.model.ShoppingCart;
import com.valrerel.common.model.ResultDO;
import com.valrerel.common.utils.StringUtils;
import com.valrerel.common.utils.ToastUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class ShoppingCartActivity extends BaseActivity implements ApiServiceImpl.HttpResponseInterface {

    @Bind(R.id.title)
    TextView titleView;

    @Bind(R.id.list_view)
    ListView listView;

    @Bind(R.id.checkboxAll)
    CheckBox checkBox;

    @Bind(R.id.txtTotalAmount)
    TextView txtTotalAmount;

    @Bind(R.id.txtPay)
    TextView txtPay;

    /**
     * Cart rows shared with mAdapter. Every handler indexes this list by the row position, which
     * the adapter stores in each view's tag or passes to the callback.
     */
    private List<CartItem> dataSet = new ArrayList<>();
    private CartItemAdapter mAdapter;

    /**
     * Ids and quantities of the ticked items, in matching order. goToMakeOrder fills them, and
     * they are read again when the countCart reply arrives.
     */
    private List<String> ids;
    private List<String> numbers;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cart);
        ButterKnife.bind(this);
        titleView.setText("购物车");
        //初始化数据
        ApiClient.getApiService().getCart(this, new TypeToken<ResultDO<ShoppingCart>>() {
        }.getType());
        CartCallBackListener cartCallBackListener = new CartCallBackListener();
        mAdapter = new CartItemAdapter(mContext, dataSet, cartCallBackListener);
        listView.setAdapter(mAdapter);
        mAdapter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.num_minus:
                        int postion_minus = (int) v.getTag();
                        CartItem cartItem_minus = dataSet.get(postion_minus);
                        // Quantity never drops below 1 here. At 1 the minus tap is ignored and
                        // nothing is sent; at 3 it becomes 2 locally before the server update is
                        // sent.
                        if (cartItem_minus.getNumber() != 1) {
                            int number = cartItem_minus.getNumber() - 1;
                            dataSet.get(postion_minus).setNumber(number);
                            mAdapter.notifyDataSetChanged();
                            updateView();
                            ApiClient.getApiService().updateCart(String.valueOf(cartItem_minus.getId()), String.valueOf(number), ShoppingCartActivity.this, new TypeToken<ResultDO>() {
                            }.getType());
                        }
                        break;
                    case R.id.num_plus:
                        int postion_plus = (int) v.getTag();
                        CartItem cartItem_plus = dataSet.get(postion_plus);
                        int number = cartItem_plus.getNumber() + 1;
                        dataSet.get(postion_plus).setNumber(number);
                        mAdapter.notifyDataSetChanged();
                        // The local count and the totals change before the request is sent, so the
                        // screen does not wait for the server.
                        updateView();
                        ApiClient.getApiService().updateCart(String.valueOf(cartItem_plus.getId()), String.valueOf(number), ShoppingCartActivity.this, new TypeToken<ResultDO>() {
                        }.getType());
                        break;
                    case R.id.imgDelete:
                        final int postion = (int) v.getTag();
                        // The row is captured now so the confirm button still deletes this item
                        // even though the dialog runs later. The list itself changes only when the
                        // delete reply triggers a reload.
                        final CartItem cartItem = dataSet.get(postion);
                        new AlertDialog.Builder(ShoppingCartActivity.this)
                                .setTitle("提示")
                                .setMessage("是否删除该商品?")
                                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        dialogInterface.cancel();
                                    }
                                })
                                .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        //网络访问删除
                                        ApiClient.getApiService().deleteFromCart(String.valueOf(cartItem.getId()), ShoppingCartActivity.this, new TypeToken<ResultDO>() {
                                        }.getType());
                                    }
                                })
                                .show();
                        break;
                    case R.id.viewShopCar:
                        int index = (int) v.getTag();
                        CartItem cartItemDetail = dataSet.get(index);
                        Bundle bundle = new Bundle();
                        // Passes the product id of the row, not the cart row id.
                        bundle.putInt("id", cartItemDetail.getProductId());
                        openActivity(ProductDetailActivity.class, bundle);
                        break;
                }
            }
        });
    }

    @OnClick(R.id.checkboxAll)
    void setCheckBoxAll() {
        // A CheckBox toggles its own checked state before click listeners run, so isChecked
        // already holds the new state and every row is set to match it.
        if (checkBox.isChecked()) {
            checkBox.setChecked(true);
            for (CartItem cartItem : dataSet) {
                cartItem.setIsChecked(true);
            }
        } else {
            checkBox.setChecked(false);
            for (CartItem cartItem : dataSet) {
                cartItem.setIsChecked(false);
            }
        }
        mAdapter.notifyDataSetChanged();
        updateView();
    }

    @OnClick(R.id.txtPay)
    void goToMakeOrder() {
        ids = new ArrayList<>();
        numbers = new ArrayList<>();
        for (CartItem cartItem : dataSet) {
            if (cartItem.isChecked()) {
                ids.add(String.valueOf(cartItem.getId()));
                numbers.add(String.valueOf(cartItem.getNumber()));
            }
        }

        // With nothing ticked, no request is sent. Otherwise both lists are joined by
        // StringUtils.listToString and sent with three constant arguments.
        if (numbers.size() == 0) {
            ToastUtils.showToast(mContext, "还没有选择商品哦");
        } else {
            ApiClient.getApiService().cartCaculate(StringUtils.listToString(ids), StringUtils.listToString(numbers), "1", "0", "0", this,
                    new TypeToken<ResultDO<ShoppingCart>>() {
                    }.getType());
        }
    }

    @Override
    public void onResponce(String urlTag, Object data) {
        switch (urlTag) {
            case "chint/mobile/orderCartProduct/getSomeoneCart":
                ResultDO<ShoppingCart> resultDO = (ResultDO<ShoppingCart>) data;
                if (resultDO.getCode() == 0) {
                    // A cart reply replaces the whole list, which is how reloading after a delete
                    // removes the deleted row.
                    dataSet.clear();
                    dataSet.addAll(resultDO.getResult().getOrderCartProducts());
                    mAdapter.notifyDataSetChanged();
                    updateView();
                }
                break;
            case "chint/mobile/orderCartProduct/updateCarProduct":
                // Quantity update replies are ignored, and the local value set before the request
                // stays as it is.
                break;
            case "chint/mobile/orderCartProduct/deleteProduct":
                ResultDO resultDO2 = (ResultDO) data;
                if (resultDO2.getCode() == 0) {
                    ToastUtils.showToast(mContext, "删除成功");
                    //刷新数据
                    ApiClient.getApiService().getCart(this, new TypeToken<ResultDO<ShoppingCart>>() {
                    }.getType());
                }
                break;
            case "chint/mobile/orderCartProduct/countCart":
                ResultDO<ShoppingCart> resultDO3 = (ResultDO<ShoppingCart>) data;
                if (resultDO3.getCode() == 0) {
                    Bundle bundle = new Bundle();
                    // Reuses the lists from goToMakeOrder, so the order screen gets the items that
                    // were sent for calculation unless another tap on pay rebuilt them in between.
                    bundle.putString("ids", StringUtils.listToString(ids));
                    bundle.putString("numbers", StringUtils.listToString(numbers));
                    bundle.putBoolean("fromShoppingCart",true);
                    openActivity(SubmitOrderActivity.class, bundle);
                } else {
                    ToastUtils.showToast(mContext, resultDO3.getMessage());
                }
                break;
        }
    }

    @Override
    public void onFailure() {
        ToastUtils.showToast(mContext, "网络异常或超时");
    }

    /**
     * Checkbox/数量输入监听
     */
    private class CartCallBackListener implements CartItemAdapter.CartCallback {
        /**
         * Checkbox选择事件
         */
        @Override
        public void updateCheck(int position, boolean flag) {
            CartItem cartItem = dataSet.get(position);
            cartItem.setIsChecked(flag);
            updateView();
            mAdapter.notifyDataSetChanged();
        }

        /**
         * 数量手动输入
         */
        @Override
        public void modifyNum(int position, String text) {
            //网络访问，改变数量
            CartItem cartItem = dataSet.get(position);
            ApiClient.getApiService().updateCart(String.valueOf(cartItem.getId()), text, ShoppingCartActivity.this, new TypeToken<ResultDO>() {
            }.getType());
            // Accepts only positive whole numbers with at most nine significant digits, leading
            // zeros allowed, so parseInt cannot overflow. "007" becomes 7, while "0", "" or "12a"
            // keep the old local number even though the text has already been sent.
            if (text.matches("0*[1-9]\\d{0,8}")) {
                cartItem.setNumber(Integer.parseInt(text));
            }
            updateView();
        }
    }

    /**
     * Checkbox状态控制
     */
    private void check() {
        boolean allCheck = true;
        // An empty cart leaves allCheck true, so the select-all box shows as checked.
        for (int i = 0; i < dataSet.size(); i++) {
            if (!dataSet.get(i).isChecked()) {
                allCheck = false;
                break;
            }
        }

        if (allCheck) {
            checkBox.setChecked(true);
        } else {
            checkBox.setChecked(false);
        }
    }

    /**
     * 刷新总数/总价格
     */
    private void updateView() {

        // Syncs the select-all box first, then sums only the ticked rows.
        check();
        double amount = 0;
        int count = 0;

        for (int i = 0; i < dataSet.size(); i++) {
            CartItem cartItem = dataSet.get(i);
            if (cartItem.isChecked()) {
                count += cartItem.getNumber();
                // The price is a string and must parse as a double. For example, a ticked item at
                // "12.50" times 2 and another at "3" times 1 give a count of 3 and an amount of
                // 28.0.
                amount += Double.parseDouble(cartItem.getProductPrice()) * cartItem.getNumber();
            }
        }
        //总计
        DecimalFormat df = new DecimalFormat("#####0.00");
        // The pattern keeps at least one integer digit and exactly two decimals, so 28.0 shows as
        // 总计:￥28.00 and an empty selection shows 0.00.
        txtTotalAmount.setText("总计:￥" + df.format(amount));
        //结算按钮
        txtPay.setText("结算(" + count + ")");

    }

}
