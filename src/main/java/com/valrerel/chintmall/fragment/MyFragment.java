/*
 * Shows the signed-in member's account page: a profile header, the seller application state,
 * counts of orders in each state, a count on the order entry, and buttons that open the related
 * screens. Data comes from the member held by BaseApplication and from three asynchronous service
 * calls. All three report back to onResponce, which picks a branch by request key and updates the
 * views. onActivityCreated starts every request once, and EventBus events and onResume repeat
 * single ones. The seller-status reply stores mStatus, which the two seller buttons read later.
 */
package com.valrerel.chintmall.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.squareup.picasso.Picasso;
import com.valrerel.chintmall.R;
import com.valrerel.chintmall.activity.EmptyActivity;
import com.valrerel.chintmall.activity.electric.EOrderActivity;
import com.valrerel.chintmall.activity.mall.CashCouponActivity;
import com.valrerel.chintmall.activity.mall.ShoppingCartActivity;
import com.valrerel.chintmall.activity.setting.ApplySellerActivity;
import com.valrerel.chintmall.activity.setting.PersonInfoActivity;
import com.valrerel.chintmall.activity.setting.SettingActivity;
import com.valrerel.chintmall.activity.setting.TrankerCenterActivity;
import com.valrerel.chintmall.base.BaseApplication;
import com.valrerel.chintmall.base.BaseFragment;
import com.valrerel.chintmall.common.ApiClient;
import com.valrerel.chintmall.common.ApiServiceImpl;
import com.valrerel.chintmall.event.CheckSellerState;
import com.valrerel.chintmall.event.UpdateComment;
import com.valrerel.chintmall.event.UpdateEOrder;
import com.valrerel.chintmall.event.UpdateInfo;
import com.valrerel.chintmall.event.UpdateOrderList;
import com.valrerel.chintmall.model.EOrderNumber;
import com.valrerel.chintmall.model.Member;
import com.valrerel.chintmall.model.OrderNumResult;
import com.valrerel.chintmall.model.SellerStatus;
import com.valrerel.common.event.EventBus;
import com.valrerel.common.model.ResultDO;
import com.valrerel.common.utils.PixUtils;
import com.valrerel.common.utils.ToastUtils;

public class MyFragment extends BaseFragment implements ApiServiceImpl.HttpResponseInterface {
	@Bind(R.id.numToPay)
	TextView numToPay;
	@Bind(R.id.numTodeliver)
	TextView numTodeliver;
	@Bind(R.id.numToReceive)
	TextView numToReceive;
	@Bind(R.id.numToComment)
	TextView numToComment;
	@Bind(R.id.txtApplyLabel)
	TextView txtApplyLabel;
	@Bind(R.id.viewSellerApply)
	RelativeLayout viewSellerApply;
	@Bind(R.id.viewSellerCenter)
	RelativeLayout viewSellerCenter;
	@Bind(R.id.line0)
	View line0;
	@Bind(R.id.line10)
	View line10;
	@Bind(R.id.title)
	TextView titleView;
	@Bind(R.id.back)
	ImageView backView;
	@Bind(R.id.imgPerson)
	ImageView imgPerson;
	@Bind(R.id.txtUserName)
	TextView txtUserName;
	@Bind(R.id.txtJoinTime)
	TextView txtJoinTime;
	@Bind(R.id.txtRealName)
	TextView txtRealName;
	@Bind(R.id.txtOrder)
	TextView txtOrder;
	/**
	 * Last seller status from a reply with code 0; it stays null until such a reply arrives, and
	 * viewSellerApply treats null as no application.
	 */
	private SellerStatus mStatus;
	/**
	 * Avatar edge length in pixels, 61dp converted by PixUtils.dip2px in onCreateView; Picasso
	 * resizes the picture to fit this square.
	 */
	private int mItemSize;
	/**
	 * Member read from BaseApplication by getHead; getElectricOrderNumber and the order-count
	 * reply read its user type, so getHead must run before either.
	 */
	Member member;

	@Override
	@Nullable
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.fragement_me, null);
		// Binding right after inflation fills the @Bind fields before onActivityCreated uses
		// titleView and the rest.
		ButterKnife.bind(this, rootView);
		// Registration lets the onEvent methods below refresh single parts of the page when other
		// screens post events.
		EventBus.getDefault().register(this);
		mItemSize = PixUtils.dip2px(mContext, 61.0F);
		return rootView;
	}

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		titleView.setText("我的");
		backView.setVisibility(View.GONE);
		// getHead runs first because it sets member, which getElectricOrderNumber reads to choose
		// its request.
		getHead();
		checkApplyingSeller();
		getEachStatusOrderNumber();
		getElectricOrderNumber();
	}

	@OnClick(R.id.viewCashCoupon)
	void viewCashCoupon() {
		intent = new Intent(mContext, CashCouponActivity.class);
		intent.putExtra("isLook", true);
		startActivity(intent);
	}

	private void getElectricOrderNumber() {
		// User type "2" is what the seller-status reply sets for approved sellers; such members
		// send their seller id, and everyone else sends null.
		if (member.getUserType().equals("2")) {
			// The anonymous TypeToken subclass carries the full generic type
			// ResultDO<EOrderNumber>, which a plain class literal cannot express.
			ApiClient
					.getApiService()
					.getElectricOrderNumber(member.getSellerId(), this,
							new TypeToken<ResultDO<EOrderNumber>>() {
							}.getType());
		} else {
			ApiClient.getApiService().getElectricOrderNumber(null, this,
					new TypeToken<ResultDO<EOrderNumber>>() {
					}.getType());

		}
	}

	private void getHead() {
		member = BaseApplication.getInstance().getMember();
		txtUserName.setText("用 户 名:" + member.getUserName());
		txtJoinTime.setText("加入时间：" + member.getCreateTime());
		txtRealName.setText("昵称：" + member.getName());
		// The member's picture path is appended to a fixed base address. person_icon shows until
		// the image loads, and centerInside scales the picture to fit within the mItemSize square
		// while keeping its proportions.
		Picasso.with(mContext)
				.load("http://mall-admin.example/uploadimages"
						+ BaseApplication.getInstance().getMember()
								.getPictureUrl()).placeholder(R.drawable.person_icon)
				.resize(mItemSize, mItemSize).centerInside().into(imgPerson);
	}

	/**
	 * UpdateInfo reloads the header from the member held by BaseApplication, so name, join time,
	 * nickname and picture show the latest values.
	 */
	public void onEvent(UpdateInfo event) {
		getHead();
	}

	public void onEvent(CheckSellerState event) {
		checkApplyingSeller();
	}

	public void onEvent(UpdateOrderList event) {
		getEachStatusOrderNumber();
	}

	/**
	 * Comment updates and electric-order updates both refresh the same count shown on txtOrder.
	 */
	public void onEvent(UpdateComment event) {
		getElectricOrderNumber();
	}

	public void onEvent(UpdateEOrder event) {
		getElectricOrderNumber();
	}

	@OnClick(R.id.viewPersonInfomation)
	void viewPersonInfomation() {
		intent = new Intent(mContext, PersonInfoActivity.class);
		startActivity(intent);
	}

	/**
	 * Reloads only the seller state; the order counts are requested again by onResume instead.
	 */
	public void fresh() {
		checkApplyingSeller();
	}

	@Override
	public void onResume() {
		super.onResume();
		// The four order counts are requested on every resume, so they are current again after the
		// user returns from another screen.
		getEachStatusOrderNumber();
	}

	public void checkApplyingSeller() {
		ApiClient.getApiService().checkApplyingSeller(this,
				new TypeToken<ResultDO<SellerStatus>>() {
				}.getType());
	}

	public void getEachStatusOrderNumber() {
		ApiClient
				.getApiService()
				.getOrderNumber(this,
						new TypeToken<ResultDO<OrderNumResult>>() {
						}.getType());
	}

	/**
	 * Each of the four badge buttons sends its own page number, 1 to 4 in badge order;
	 * viewOrderList sends none and leaves the choice to EmptyActivity.
	 */
	@OnClick(R.id.viewToPay)
	void viewToPay() {
		intent = new Intent(mContext, EmptyActivity.class);
		intent.putExtra("type", EmptyActivity.TYPE_OPEN_ORDER);
		intent.putExtra("page", 1);
		startActivity(intent);
	}

	@OnClick(R.id.viewTodeliver)
	void viewTodeliver() {
		intent = new Intent(mContext, EmptyActivity.class);
		intent.putExtra("type", EmptyActivity.TYPE_OPEN_ORDER);
		intent.putExtra("page", 2);
		startActivity(intent);
	}

	@OnClick(R.id.viewToReceive)
	void viewToReceive() {
		intent = new Intent(mContext, EmptyActivity.class);
		intent.putExtra("type", EmptyActivity.TYPE_OPEN_ORDER);
		intent.putExtra("page", 3);
		startActivity(intent);
	}

	@OnClick(R.id.viewToComment)
	void viewToComment() {
		intent = new Intent(mContext, EmptyActivity.class);
		intent.putExtra("type", EmptyActivity.TYPE_OPEN_ORDER);
		intent.putExtra("page", 4);
		startActivity(intent);
	}

	@OnClick(R.id.viewOrderList)
	void viewOrderList() {
		intent = new Intent(mContext, EmptyActivity.class);
		intent.putExtra("type", EmptyActivity.TYPE_OPEN_ORDER);
		startActivity(intent);
	}

	@OnClick(R.id.viewNormalOrder)
	void viewNormalOrder() {
		intent = new Intent(mContext, EOrderActivity.class);
		startActivity(intent);
	}

	@OnClick(R.id.viewSellerApply)
	void viewSellerApply() {
		// An application still under review (status "0") is not sent again; with no status yet, or
		// any other status, the application form opens.
		if (mStatus != null
				&& Integer.parseInt(mStatus.getApplyStatus()) == 0) {
			ToastUtils.showToast(mContext, "审核中，无需再申请");
		} else {
			intent = new Intent(mContext, ApplySellerActivity.class);
			startActivity(intent);
		}
	}

	@OnClick(R.id.viewSellerCenter)
	void viewSellerCenter() {
		intent = new Intent(mContext, TrankerCenterActivity.class);
		// Sends the seller id from the last status reply; onResponce makes this button visible
		// only in its status "1" branch.
		intent.putExtra("sellerId", mStatus.getSellerId());
		startActivity(intent);
	}

	@OnClick(R.id.viewShopCar)
	void viewShopCar() {
		intent = new Intent(mContext, ShoppingCartActivity.class);
		startActivity(intent);
	}

	@OnClick(R.id.viewSetting)
	void viewSetting() {
		intent = new Intent(mContext, SettingActivity.class);
		startActivity(intent);
	}

	/**
	 * Failed requests change nothing, so the views keep whatever the last successful reply put
	 * there.
	 */
	@Override
	public void onFailure() {
	}

	@Override
	public void onResponce(String key, Object result) {
		// The key tells which request answered, and each branch casts result to the ResultDO type
		// that request was started with; only code 0 is acted on, and other codes leave the page
		// unchanged.
		switch (key) {
		case "chint/mobile/seller/checkApplyingSeller":// 查询申请审核状态
			ResultDO<SellerStatus> sellerStatusResult = (ResultDO<SellerStatus>) result;
			if (sellerStatusResult.getCode() == 0) {
				mStatus = sellerStatusResult.getResult();
				// 审核中。即提交过申请
				if (mStatus.getApplyStatus().equalsIgnoreCase("0")) {
					txtApplyLabel.setText("审核中");
					viewSellerCenter.setVisibility(View.GONE);
					line10.setVisibility(View.GONE);
					// 通过审核,即是卖家
				} else if (mStatus.getApplyStatus().equalsIgnoreCase("1")) {
					// Approval also updates the member in BaseApplication with the seller id and
					// user type "2", so later electric-order requests take the seller branch.
					viewSellerApply.setVisibility(View.GONE);
					viewSellerCenter.setVisibility(View.VISIBLE);
					line0.setVisibility(View.GONE);
					line10.setVisibility(View.VISIBLE);
					BaseApplication.getInstance().getMember()
							.setSellerId(mStatus.getSellerId());
					BaseApplication.getInstance().getMember().setUserType("2");
					// 未提交任何审核申请
				} else {
					// Any status other than "0" or "1" resets the page to show the apply entry
					// with an empty label and to hide the seller centre.
					txtApplyLabel.setText("");
					viewSellerApply.setVisibility(View.VISIBLE);
					viewSellerCenter.setVisibility(View.GONE);
					line0.setVisibility(View.VISIBLE);
					line10.setVisibility(View.GONE);
				}

			}
			break;
		case "chint/mobile/chintOrder/getEachStatusOrderNumber":// 各状态订单数
			ResultDO<OrderNumResult> orderNumberResult = (ResultDO<OrderNumResult>) result;
			if (orderNumberResult.getCode() == 0) {
				OrderNumResult mNumResult = orderNumberResult.getResult();
				// Counts arrive as strings and are shown as sent; each badge is then shown only
				// when its count parses above zero, so "3" shows and "0" hides.
				numToPay.setText(mNumResult.getDfk());
				numTodeliver.setText(mNumResult.getDfh());
				numToReceive.setText(mNumResult.getPsz());
				numToComment.setText(mNumResult.getYwc());
				if (Integer.parseInt(mNumResult.getDfk()) > 0) {
					numToPay.setVisibility(View.VISIBLE);
				} else {
					numToPay.setVisibility(View.GONE);
				}

				if (Integer.parseInt(mNumResult.getDfh()) > 0) {
					numTodeliver.setVisibility(View.VISIBLE);
				} else {
					numTodeliver.setVisibility(View.GONE);
				}

				if (Integer.parseInt(mNumResult.getPsz()) > 0) {
					numToReceive.setVisibility(View.VISIBLE);
				} else {
					numToReceive.setVisibility(View.GONE);
				}

				if (Integer.parseInt(mNumResult.getYwc()) > 0) {
					numToComment.setVisibility(View.VISIBLE);
				} else {
					numToComment.setVisibility(View.GONE);
				}
			}
			break;

		case "chint/mobile/seller/order/getNumber":
			ResultDO<EOrderNumber> eOrderNumberResult = (ResultDO<EOrderNumber>) result;
			if (eOrderNumberResult.getCode() == 0) {
				EOrderNumber number = eOrderNumberResult.getResult();
				// The member's current type picks the count: sellers get getDjd, all others get
				// getDpj, and both use the same txtOrder badge.
				if (member.getUserType().equals("2")) {
					if (Integer.parseInt(number.getDjd()) > 0) {
						txtOrder.setVisibility(View.VISIBLE);
						txtOrder.setText(number.getDjd());
					} else {
						txtOrder.setVisibility(View.GONE);
					}
				} else {
					if (Integer.parseInt(number.getDpj()) > 0) {
						txtOrder.setVisibility(View.VISIBLE);
						txtOrder.setText(number.getDpj());
					} else {
						txtOrder.setVisibility(View.GONE);
					}
				}
			}
			break;
		}
	}
}
