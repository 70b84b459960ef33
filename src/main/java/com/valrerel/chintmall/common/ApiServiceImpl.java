/*
 * Builds form-encoded POST calls to a remote service's cart, order, address, coupon, account and
 * seller endpoints and hands back Gson-parsed results through a callback. Each public method
 * starts from a fresh device/user map from getDeviceInfo, adds its own fields, and passes the map,
 * an endpoint path and the caller's target Type to executeApi. executeApi wraps these in a
 * StringRequest whose getParams returns the map, checks connectivity, and queues it on the
 * application-wide request queue. The reply counts as success only when it parses to a ResultDO.
 * Shared state is the static Gson and the BaseApplication singleton, which supplies the logged-in
 * member and the queue.
 */
package com.valrerel.chintmall.common;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.valrerel.chintmall.base.BaseApplication;
import com.valrerel.common.model.ResultDO;
import com.valrerel.common.utils.DeviceUtils;
import com.valrerel.common.utils.NetworkUtils;
import com.valrerel.common.utils.ToastUtils;
import com.valrerel.common.volley.AuthFailureError;
import com.valrerel.common.volley.Response;
import com.valrerel.common.volley.VolleyError;
import com.valrerel.common.volley.toolbox.StringRequest;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

/**
 * Implements ApiService with one method per endpoint; every one of them funnels into executeApi,
 * so the request, parsing and error handling live in a single place.
 */
public class ApiServiceImpl implements ApiService {
	/**
	 * Used only by executeApi, for the connectivity check and the offline toast.
	 */
	private Context mContext;
	/**
	 * Static, so one Gson is shared by all instances; it stays null until the first instance is
	 * constructed, and each later construction replaces it with a new one.
	 */
	private static Gson gson = null;

	public ApiServiceImpl(Context context) {
		// Assigning through this still writes the static field, so constructing a second instance
		// swaps the parser for every instance.
		this.gson = new Gson();
		this.mContext = context;
	}

	/**
	 * Returns a new map on each call, so fields one method adds never leak into another request.
	 * Client, model and OS version are always present; the member id and IMEI are added only when
	 * available, and app_version is put with whatever DeviceUtils returns.
	 */
	private HashMap<String, String> getDeviceInfo() {
		HashMap<String, String> maps = new HashMap<String, String>();
		// With no logged-in member, the user-id key is simply absent and the request goes out
		// without it.
		if (BaseApplication.getInstance().getMember() != null) {
			maps.put("chintUserId", BaseApplication.getInstance().getMember()
					.getId());
		}
		maps.put("client", "android");
		maps.put("model", Build.MODEL);
		maps.put("os_version", Build.VERSION.RELEASE);
		// The IMEI is looked up twice, once for the check and once for the value; a null or empty
		// result leaves the key out.
		if (!TextUtils.isEmpty(DeviceUtils.getIMEI(BaseApplication
				.getInstance().getApplicationContext()))) {
			maps.put(
					"imei",
					DeviceUtils.getIMEI(BaseApplication.getInstance()
							.getApplicationContext()));
		}
		maps.put("app_version", DeviceUtils.getVersion(BaseApplication
				.getInstance().getApplicationContext()));
		return maps;
	}

	// || 登录
	@Override
	public void login(String phoneNumber, String password,
			final ProgressDialog dialog, final HttpResponseInterface response,
			final Type type) {
		// Login fields are layered over the device map; none of these keys collide with the device
		// keys, so nothing is overwritten.
		final HashMap<String, String> params = getDeviceInfo();
		params.put("userName", phoneNumber);
		params.put("password", password);

		// The only call that forwards a ProgressDialog; every other method passes null.
		executeApi("chint/mobile/chintUser/sellerLogin", params, dialog, response, type);
	}

	// || 获取验证码
	@Override
	public void getActiveCode(String mobile,
			final HttpResponseInterface response, final Type type) {
		HashMap<String, String> params = getDeviceInfo();
		params.put("phone", mobile);
		// Also used to send a code before registration; the forgot-password flow uses sendCode
		// with a different endpoint.
		executeApi("chint/mobile/chintUserCode/sendCode", params, null, response, type);
	}

	// || 验证验证码
	@Override
	public void checkCode(String phone, String validateCode,
			final HttpResponseInterface response, final Type type) {
		HashMap<String, String> params = getDeviceInfo();
		params.put("phone", phone);
		params.put("validateCode", validateCode);
		executeApi("chint/mobile/chintUserCode/checkCode", params, null, response, type);
	}

	// || 用户注册
	@Override
	public void userRegist(String userName, String password, String provinceId,
			String cityId, String districtId, String userCode, String gender,
			String adress, String realName,
			final HttpResponseInterface response, final Type type) {

		// userCode is accepted but not put into the map; only the keys below reach the server.
		HashMap<String, String> params = getDeviceInfo();
		params.put("userName", userName);
		params.put("password", password);
		params.put("province.id", provinceId);
		params.put("city.id", cityId);
		params.put("district.id", districtId);
		// TextUtils.isEmpty is true for both null and "", so an unset gender, address or real name
		// is omitted rather than sent blank.
		if (!TextUtils.isEmpty(gender)) {
			params.put("gender", gender);
		}
		if (!TextUtils.isEmpty(adress)) {
			params.put("adress", adress);
		}
		if (!TextUtils.isEmpty(realName)) {
			params.put("realName", realName);
		}

		executeApi("chint/mobile/chintUser/add", params, null, response, type);
	}

	// || 首页广告位
	@Override
	public void indexAds(final HttpResponseInterface response, final Type type) {
		// Passes null instead of a device map, so getParams returns null and no device or user
		// fields go with this request.
		executeApi("chint/mobile/chintAdvisement/list", null, null, response, type);
	}

	// || 首页系统公告
	@Override
	public void indexNotice(final HttpResponseInterface response,
			final Type type) {
		// Like indexAds, this sends no parameter map at all.
		executeApi("chint/mobile/chintNews/getLastedNews", null, null, response, type);
	}

	// || 首页商品列表
	@Override
	public void indexProdcuct(String sort, int pageNo,
			final HttpResponseInterface response, final Type type) {
		HashMap<String, String> params = getDeviceInfo();
		// The sort argument is sent under the isRecommend key, so it acts as a filter value rather
		// than a sort order.
		params.put("isRecommend", sort);
		params.put("page", String.valueOf(pageNo));
		// Page size is fixed at 20: pageNo 3 sends page "3" and rows "20".
		params.put("rows", String.valueOf(20));
		executeApi("chint/mobile/product/getHotProducts", params, null, response, type);
	}

	// || 商城分类列表
	@Override
	public void mallCategory(final HttpResponseInterface response, Type type) {
		HashMap<String, String> params = getDeviceInfo();
		// Precondition: a member must be logged in, because getMember() is dereferenced here
		// without the null check getDeviceInfo uses.
		params.put("loginUserId", BaseApplication.getInstance().getMember()
				.getId());
		executeApi("chint/mobile/productSeries/getProductCategoryByLoginUser", params, null, response, type);

	}

	// || 商品详情页
	@Override
	public void getProductById(String productId,
			final HttpResponseInterface response, final Type type) {
		HashMap<String, String> params = getDeviceInfo();
		params.put("id", productId);

		executeApi("chint/mobile/product/getOne", params, null, response, type);
	}

	// || 添加商品到购物车
	@Override
	public void addToCart(String productId, String number,
			final HttpResponseInterface response, final Type type) {
		HashMap<String, String> params = getDeviceInfo();
		params.put("product.id", productId);
		// number is already a String; String.valueOf on a null String yields the text "null", so a
		// missing quantity is sent as that word.
		params.put("number", String.valueOf(number));
		executeApi("chint/mobile/orderCartProduct/addProduct", params, null, response, type);
	}

	// || 获取购物车列表
	@Override
	public void getCart(final HttpResponseInterface response, Type type) {
		HashMap<String, String> params = getDeviceInfo();
		executeApi("chint/mobile/orderCartProduct/getSomeoneCart", params, null, response, type);
	}

	// || 修改商品数量
	@Override
	public void updateCart(String cartProductId, String number,
			final HttpResponseInterface response, final Type type) {
		HashMap<String, String> params = getDeviceInfo();
		params.put("id", cartProductId);
		params.put("number", number);
		executeApi("chint/mobile/orderCartProduct/updateCarProduct", params, null, response, type);
	}

	// || 删除购物车商品
	@Override
	public void deleteFromCart(String cartProductId,
			final HttpResponseInterface response, final Type type) {
		HashMap<String, String> params = getDeviceInfo();
		params.put("cartProductId", cartProductId);
		executeApi("chint/mobile/orderCartProduct/deleteProduct", params, null, response, type);

	}

	// || 获取购物车价格
	@Override
	public void cartCaculate(String cartProductIds, String numbers,
			String isPromotion, String couponId, String couponOfCashId,
			final HttpResponseInterface response, final Type type) {
		HashMap<String, String> params = getDeviceInfo();
		params.put("cartIds", cartProductIds);
		params.put("isPromotion", isPromotion);
		params.put("numbers", numbers);
		// couponId is dropped when null or empty, but couponOfCashId is put unconditionally, even
		// when null.
		if (!TextUtils.isEmpty(couponId)) {
			params.put("couponId", couponId);
		}
		params.put("couponOfCashId", couponOfCashId);
		executeApi("chint/mobile/orderCartProduct/countCart", params, null, response, type);

	}

	// || 购物车下单
	@Override
	public void makeOrder(String chintUserAddressId, String cartProductIds,
			String isPromotion, String couponId, String couponOfCashId,
			final HttpResponseInterface response, final Type type) {
		HashMap<String, String> params = getDeviceInfo();
		params.put("chintUserAddressId", chintUserAddressId);
		params.put("cartIds", cartProductIds);
		params.put("isPromotion", isPromotion);
		// Unlike cartCaculate, couponId is put here without any emptiness check.
		params.put("couponId", couponId);
		params.put("couponOfCashId", couponOfCashId);
		executeApi("chint/mobile/chintOrder/createOrder", params, null,
				response, type);
	}

	// || 订单状态确认
	@Override
	public void checkOrder(String orderId,
			final HttpResponseInterface response, final Type type) {
		HashMap<String, String> params = getDeviceInfo();
		params.put("orderId", orderId);
		// Sends only the order id; the server's response decides whether payment may proceed.
		executeApi("chint/mobile/chintOrder/payBeforeCallback", params, null, response, type);
	}

	// || 立即购买下单
	@Override
	public void buyNowOrder(String productId, String number,
			String chintUserAddressId, String isPromotion, String couponId,
			String couponOfCashId, final HttpResponseInterface response,
			final Type type) {
		HashMap<String, String> params = getDeviceInfo();
		params.put("productId", productId);
		// As in addToCart, a null number becomes the string "null".
		params.put("number", String.valueOf(number));
		params.put("chintUserAddressId", chintUserAddressId);
		params.put("isPromotion", isPromotion);
		// Only null skips the coupon here; an empty string is still sent, unlike cartCaculate
		// where "" is also dropped.
		if (couponId != null) {
			params.put("couponId", couponId);
		}
		params.put("couponOfCashId", couponOfCashId);
		executeApi("chint/mobile/chintOrder/createOrderOnBuyNow", params, null, response, type);
	}

	// || 立即购买计算价格
	@Override
	public void buyNowCaculate(String productId, String number,
			String isPromotion, String couponId, String couponOfCashId,
			final HttpResponseInterface response, final Type type) {
		HashMap<String, String> params = getDeviceInfo();
		params.put("productId", productId);
		params.put("number", number);
		params.put("isPromotion", isPromotion);
		// Both coupon fields are put unconditionally, as in makeOrder.
		params.put("couponId", couponId);
		params.put("couponOfCashId", couponOfCashId);
		executeApi("chint/mobile/orderCartProduct/countOrderOnbuyNow", params, null, response, type);
	}

	// || 获取地址列表
	@Override
	public void addressList(String isDefault,
			final HttpResponseInterface response, final Type type) {
		HashMap<String, String> params = getDeviceInfo();
		// isDefault is passed through unchanged and is sent even when null.
		params.put("isDefault", isDefault);
		executeApi("chint/mobile/chintUserAddress/list", params, null, response, type);
	}

	// || 修改收货地址
	@Override
	public void updateAddress(String addressId, String phone,
			String addressDetail, String name,
			final HttpResponseInterface response, final Type type) {
		HashMap<String, String> params = getDeviceInfo();
		params.put("id", addressId);
		// Note the argument order differs from addAddress: here phone comes second, there it comes
		// last, so callers must match each signature.
		params.put("location", addressDetail);
		params.put("receiver", name);
		params.put("phone", phone);
		executeApi("chint/mobile/chintUserAddress/update", params, null, response, type);
	}

	// || 添加收货地址
	@Override
	public void addAddress(String addressDetail, String name, String phone,
			final HttpResponseInterface response, final Type type) {
		HashMap<String, String> params = getDeviceInfo();
		// The address text goes under location and the contact name under receiver, the same keys
		// updateAddress uses.
		params.put("location", addressDetail);
		params.put("receiver", name);
		params.put("phone", phone);
		executeApi("chint/mobile/chintUserAddress/add", params, null, response, type);

	}

	// || 删除收货地址
	@Override
	public void delAddress(String addressId,
			final HttpResponseInterface response, final Type type) {
		HashMap<String, String> params = getDeviceInfo();
		// delAddress and setDefaultAddress send the same single addressId key; only the endpoint
		// differs.
		params.put("addressId", addressId);
		executeApi("chint/mobile/chintUserAddress/delete", params, null, response, type);

	}

	// || 设置默认收货地址
	@Override
	public void setDefaultAddress(String addressId,
			final HttpResponseInterface response, final Type type) {
		HashMap<String, String> params = getDeviceInfo();
		params.put("addressId", addressId);
		executeApi("chint/mobile/chintUserAddress/setDefaultAddress", params, null, response, type);

	}

	// || 订单的评论
	@Override
	public void orderComment(String orderId, String ids, String scores,
			String evaluates, final HttpResponseInterface response,
			final Type type) {
		HashMap<String, String> params = getDeviceInfo();
		// Product ids, scores and comment texts each travel as one string, so the caller must
		// encode the per-product lists consistently across the three.
		params.put("orderId", orderId);
		params.put("productIds", ids);
		params.put("scores", scores);
		params.put("contents", evaluates);

		executeApi("chint/mobile/chintOrder/commentOrder", params, null, response, type);

	}

	// || 获取各状态订单数量
	@Override
	public void getOrderNumber(final HttpResponseInterface response,
			final Type type) {
		HashMap<String, String> params = getDeviceInfo();
		executeApi("chint/mobile/chintOrder/getEachStatusOrderNumber", params, null, response, type);

	}

	// || 获取申请电工信息
	@Override
	public void checkApplyingSeller(final HttpResponseInterface resonse,
			final Type type) {
		HashMap<String, String> params = getDeviceInfo();
		// Only the device map is sent; the server identifies the applicant from the member id it
		// contains.
		executeApi("chint/mobile/seller/checkApplyingSeller", params, null, resonse,
				type);
	}

	// || 成为电工
	@Override
	public void applySeller(String chintUserId, final String name,
			String sex, String phone, String address, String hasShop,
			String brands, String range, String annualTurnover, String sellerType,
			String idCard, String electricianCard, String businessLicence,
			final HttpResponseInterface response, final Type type) {
		HashMap<String, String> params = getDeviceInfo();
		// All fields are put unconditionally; sellerType is sent under the plain key type, and the
		// id comes from the argument, not from the logged-in member.
		params.put("chintUser.id", chintUserId);
		params.put("name", name);
		params.put("sex", sex);
		params.put("phone", phone);
		params.put("address", address);
		params.put("hasShop", hasShop);
		params.put("brands", brands);
		params.put("range", range);
		params.put("annualTurnover", annualTurnover);
		params.put("type", sellerType);
		params.put("idCard", idCard);
		params.put("electricianCard", electricianCard);
		params.put("businessLicence", businessLicence);
		executeApi("chint/mobile/seller/apply", params, null, response, type);
	}

	// || 代理商设置折扣
	@Override
	public void setDiscountOut(String id, String discountOnSale,
			final HttpResponseInterface response, final Type type) {
		HashMap<String, String> params = getDeviceInfo();
		params.put("id", id);
		params.put("discountOnSale", discountOnSale);
		executeApi("chint/mobile/seller/setSellDiscount", params, null, response, type);

	}

	// || 电工促销管理
	@Override
	public void getPromotionType(String promotionType, int pageNo,
			final HttpResponseInterface response, final Type type) {
		HashMap<String, String> params = getDeviceInfo();
		// Precondition: a logged-in member is required, since getMember() is dereferenced
		// directly.
		params.put("chintUser.id", BaseApplication.getInstance().getMember()
				.getId());
		params.put("promotionType", promotionType);
		// pageNo 0 means no paging keys at all; any other value, e.g. 2, sends page "2" with rows
		// "20".
		if (pageNo != 0) {
			params.put("page", String.valueOf(pageNo));
			params.put("rows", String.valueOf(20));
		}
		executeApi("chint/mobile/promotion/getSellerList", params, null, response,
				type);

	}

	// || 领取优惠券
	@Override
	public void getCoupon(String couponId, final HttpResponseInterface response,
			final Type type) {
		HashMap<String, String> params = getDeviceInfo();
		params.put("promotionOfCouponId", couponId);
		executeApi("chint/mobile/promotionOfCoupon/receiveCoupon", params, null, response, type);

	}

	// || 通过系列获取商品列表
	@Override
	public void getProductListBySeries(String seriesId, String keywords,
			int pageNo, final HttpResponseInterface response, final Type type) {
		HashMap<String, String> params = getDeviceInfo();
		params.put("productSeries.id", seriesId);
		// The keyword filter is optional; null or empty leaves the name key out.
		if (!TextUtils.isEmpty(keywords)) {
			params.put("name", keywords);
		}
		// Fixed page size of 20, as in indexProdcuct.
		params.put("page", String.valueOf(pageNo));
		params.put("rows", String.valueOf(20));
		executeApi("chint/mobile/product/getProductBySeries", params, null,
				response, type);

	}

	// || 申请提现
	@Override
	public void applyWithdrawCash(String userId, String accountNo,
			String price, String remark, String payType,
			final HttpResponseInterface response, final Type type) {
		HashMap<String, String> params = getDeviceInfo();
		// The user id comes from the caller and the price is sent under the amount key.
		params.put("chintUser.id", userId);
		params.put("accountNo", accountNo);
		params.put("amount", price);
		params.put("remark", remark);
		params.put("payType", payType);
		executeApi("chint/mobile/chintIncomeCashed/applyCashed", params, null, response, type);
	}

	// || 获取提现账号信息
	@Override
	public void getAccount(final HttpResponseInterface response, final Type type) {
		HashMap<String, String> params = getDeviceInfo();
		executeApi("chint/mobile/chintUserAccount/list", params, null, response, type);

	}

	// || 添加提现账号信息
	@Override
	public void addAccount(String accountType, String account, String name,
			final HttpResponseInterface response, final Type type) {
		HashMap<String, String> params = getDeviceInfo();
		params.put("accountType", accountType);
		// The account number and holder name go under accountNo and accountName, the same keys
		// updateUserAccount uses.
		params.put("accountNo", account);
		params.put("accountName", name);
		executeApi("chint/mobile/chintUserAccount/add", params, null, response, type);
	}

	// || 忘记密码之发送验证码
	@Override
	public void sendCode(String phone, final HttpResponseInterface response,
			final Type type) {
		HashMap<String, String> params = getDeviceInfo();
		params.put("phone", phone);
		executeApi("chint/mobile/chintUser/sendUpdatePasswordCode", params, null, response, type);

	}

	// || 忘记密码之修改密码
	@Override
	public void updatePwdOnForget(String phone, String code,
			String password, final HttpResponseInterface response,
			final Type type) {
		HashMap<String, String> params = getDeviceInfo();
		params.put("phone", phone);
		params.put("code", code);
		// The verification code and new password are sent together; no separate check call is made
		// here.
		params.put("newPassword", password);
		executeApi("chint/mobile/chintUser/updatePasswordOnForget", params, null,
				response, type);

	}

	// || 获取订单信息
	@Override
	public void getOneOrder(String orderId,
			final HttpResponseInterface response, final Type type) {
		HashMap<String, String> params = getDeviceInfo();
		params.put("orderId", orderId);
		executeApi("chint/mobile/chintOrder/getOneOrder", params, null, response, type);

	}

	// || 重置密码
	@Override
	public void updatePwd(String userName, String oldPwd, String newPwd,
			final HttpResponseInterface response, final Type type) {
		HashMap<String, String> params = getDeviceInfo();
		// The old password is sent alongside the new one for the server to verify.
		params.put("userName", userName);
		params.put("oldPassword", oldPwd);
		params.put("newPassword", newPwd);
		executeApi("chint/mobile/chintUser/updatePassword", params, null, response, type);

	}

	/**
	 * 根据条件获取电工可领取的优惠券列表
	 */
	@Override
	public void getSomeOneCoupon(String isWork, String totalAmount,
			HttpResponseInterface response, Type type) {

		HashMap<String, String> params = getDeviceInfo();
		// Precondition: a logged-in member is required, since getMember() is dereferenced
		// directly.
		params.put("chintUser.id", BaseApplication.getInstance().getMember()
				.getId());
		params.put("isWork", isWork);
		params.put("totalAmount", totalAmount);
		executeApi("chint/mobile/promotionOfCoupon/getSomeoneCoupons", params, null, response, type);
	}

	/**
	 * 确认订单
	 */
	@Override
	public void comfirmOrder(String orderId, HttpResponseInterface response,
			Type type) {
		HashMap<String, String> params = getDeviceInfo();
		params.put("orderId", orderId);
		executeApi("chint/mobile/chintOrder/confirmOrder", params, null, response, type);
	}

	/**
	 * 根据电工id查询提现记录
	 */
	@Override
	public void getSomeOneCashedRecord(String sellerId, int page, int rows,
			HttpResponseInterface response, Type type) {
		HashMap<String, String> params = getDeviceInfo();
		// Page and row count come from the caller here, unlike the fixed 20 in the product
		// listings.
		params.put("chintUser.id", sellerId);
		params.put("page", String.valueOf(page));
		params.put("rows", String.valueOf(rows));
		executeApi("chint/mobile/chintIncomeCashed/getSomeoneCashedRecord", params, null, response,
				type);
	}

	/**
	 * 获取某个人的具体收益列表
	 */
	@Override
	public void getSomeOneIncomeDetail(String incomeId, int page, int rows,
			HttpResponseInterface response, Type type) {
		HashMap<String, String> params = getDeviceInfo();
		// Paged by the caller's page and rows; incomeId selects which income record's details are
		// listed.
		params.put("incomeId", incomeId);
		params.put("page", String.valueOf(page));
		params.put("rows", String.valueOf(rows));
		executeApi("/chint/mobile/chintIncomeDetail/getSomeoneIncomeDetails", params, null, response,
				type);

	}

	/**
	 * 修改电工其他信息
	 */
	@Override
	public void updateInfo(String name, String pictureUrl, String phone,
			String description, HttpResponseInterface response, Type type) {
		HashMap<String, String> params = getDeviceInfo();
		params.put("name", name);
		// Only null omits the picture URL; an empty string is still sent.
		if (pictureUrl != null) {
			params.put("pictureUrl", pictureUrl);
		}
		params.put("phone", phone);
		params.put("description", description);
		executeApi("chint/mobile/chintUser/updateUser", params, null, response, type);

	}

	/**
	 * 获取单个电工信息
	 */
	@Override
	public void getSellerOne(String sellerId, HttpResponseInterface response,
			Type type) {
		HashMap<String, String> params = getDeviceInfo();
		// Only the device map plus the seller id is sent.
		params.put("sellerId", sellerId);
		executeApi("chint/mobile/seller/getOne", params, null, response, type);

	}

	/**
	 * 获取系列下面的分类
	 */
	@Override
	public void getProductClassify(String categoryId,
			HttpResponseInterface response, Type type) {
		HashMap<String, String> params = getDeviceInfo();
		// Precondition: a logged-in member is required, since getMember() is dereferenced
		// directly.
		params.put("loginUserId", BaseApplication.getInstance().getMember()
				.getId());
		params.put("categoryId", categoryId);
		executeApi("chint/mobile/productSeries/getProductSeriesByLoginUser", params, null, response, type);

	}

	/**
	 * 获取某个分类下面的商品
	 */
	@Override
	public void getProductSeries(String seriesId, String name,
			HttpResponseInterface response, Type type) {
		HashMap<String, String> params = getDeviceInfo();
		params.put("productSeries.id", seriesId);
		// Same endpoint as getProductListBySeries, but name is always put and no page or rows are
		// sent.
		params.put("name", name);
		executeApi("chint/mobile/product/getProductBySeries", params, null, response,
				type);

	}

	/**
	 * 修改电工店铺基础信息
	 */
	@Override
	public void updateSellerInfo(String sellerId, String name, String phone,
			String description, HttpResponseInterface response, Type type) {
		HashMap<String, String> params = getDeviceInfo();
		// Unlike updateInfo, this sends an explicit seller id and no picture field.
		params.put("sellerId", sellerId);
		params.put("name", name);
		params.put("phone", phone);
		params.put("description", description);
		executeApi("chint/mobile/seller/updateSeller", params, null, response, type);

	}

	/**
	 * 查找某个代理商的电工
	 */
	@Override
	public void findElectrician(String sellerId, String sort, String order,
			HttpResponseInterface response, Type type) {

		HashMap<String, String> params = getDeviceInfo();
		// The seller id is sent under the agent.id key; sort and order pass through unchanged.
		params.put("agent.id", sellerId);
		params.put("sort", sort);
		params.put("order", order);
		executeApi("chint/mobile/seller/getElectrician", params, null, response, type);
	}

	/**
	 * 获取城市列表
	 */
	@Override
	public void getArea(final HttpResponseInterface resonse, final Type type) {

		HashMap<String, String> params = getDeviceInfo();
		// Takes no arguments beyond the device map; the whole area tree comes back in one
		// response.
		executeApi("chint/mobile/area/getAreaJson", params, null, resonse, type);
	}

	/**
	 * 获取更新手机号验证码
	 */
	@Override
	public void getCodeUpdateAccount(final String phone,
			final HttpResponseInterface response, final Type type) {

		HashMap<String, String> params = getDeviceInfo();
		// Sends the new phone number under newUserName; updateAccount later sends the same key
		// with the received code.
		params.put("newUserName", phone);
		executeApi("chint/mobile/chintUser/updateUserNameOnSendCode", params, null, response,
				type);
	}

	/**
	 * 更新用户手机号
	 */
	@Override
	public void updateAccount(String phone, String userId, String code,
			HttpResponseInterface response, Type type) {

		HashMap<String, String> params = getDeviceInfo();
		// Must follow getCodeUpdateAccount, whose code is sent here together with the same new
		// number.
		params.put("newUserName", phone);
		params.put("userId", userId);
		params.put("code", code);
		executeApi("chint/mobile/chintUser/updateUserName", params, null, response, type);
	}

	/**
	 * 获取二维码
	 */
	@Override
	public void getQRCode(final HttpResponseInterface response, final Type type) {

		HashMap<String, String> params = getDeviceInfo();
		// Only the device map is sent, so the server derives the seller from the member id it
		// contains.
		executeApi("chint/mobile/seller/getSellerCodeUrl", params, null, response, type);

	}

	// || 下单
	@Override
	public void placeOrder(String memberName, String memberPhone,
			String memberAddress, String sellerId, String promiseTime,
			final HttpResponseInterface response, final Type type) {
		HashMap<String, String> params = getDeviceInfo();
		// Customer name, phone and address, the chosen seller and the promised time are all put
		// unconditionally.
		params.put("memberName", memberName);
		params.put("memberPhone", memberPhone);
		params.put("memberAddress", memberAddress);
		params.put("sellerId", sellerId);
		params.put("promiseTime", promiseTime);
		executeApi("chint/mobile/seller/order/createOrder", params, null, response, type);
	}

	@Override
	public void myElectricOrder(String id, int frameId, int pageNo,
			int pageSize, HttpResponseInterface response, Type type) {
		HashMap<String, String> params = getDeviceInfo();
		// id must not be null, because equals is called on it; an empty id leaves the seller
		// filter out.
		if (!id.equals("")) {
			params.put("sellerId", id);
		}
		// frameId 0 means all statuses; any other value is shifted down by one, e.g. frameId 3
		// sends orderStatus "2".
		if (frameId != 0) {
			params.put("orderStatus", String.valueOf(frameId - 1));
		}
		params.put("page", String.valueOf(pageNo));
		params.put("rows", String.valueOf(pageSize));
		executeApi("chint/mobile/seller/order/list", params, null, response, type);
	}

	// || 抢单
	@Override
	public void sellerOrder(String orderId,
			final HttpResponseInterface reposne, final Type type) {
		HashMap<String, String> params = getDeviceInfo();
		// Only the order id is sent; the member id in the device map identifies who takes the
		// order.
		params.put("orderId", orderId);
		executeApi("chint/mobile/seller/order/receiveOrder", params, null, reposne, type);
	}

	// || 删除订单
	@Override
	public void deleteOrder(String orderId,
			final HttpResponseInterface response, final Type type) {
		HashMap<String, String> params = getDeviceInfo();
		params.put("orderId", orderId);
		executeApi("chint/mobile/seller/order/deleteOrder", params, null, response, type);
	}

	// || 闭环
	@Override
	public void finishOrder(String orderId, String comment, String score,
			String ids, final HttpResponseInterface response, final Type type) {
		HashMap<String, String> params = getDeviceInfo();
		params.put("orderId", orderId);
		// The comment, score and picture URLs are sent as given; ids travels under the pictureUrls
		// key.
		params.put("comment", comment);
		params.put("score", score);
		params.put("pictureUrls", ids);
		executeApi("chint/mobile/seller/order/finishOrder", params, null, response, type);
	}

	/**
	 * 获取电工店铺列表
	 */
	@Override
	public void getShop(String id, int pageNo, int pageSize, String sort,
			String latitude, String longitude, HttpResponseInterface response,
			Type type) {

		HashMap<String, String> params = getDeviceInfo();
		// Latitude and longitude are passed as strings exactly as supplied, alongside the caller's
		// paging and sort.
		params.put("agentId", id);
		params.put("page", String.valueOf(pageNo));
		params.put("rows", String.valueOf(pageSize));
		params.put("sort", sort);
		params.put("currentLatitude", latitude);
		params.put("currentLongitude", longitude);

		executeApi("chint/mobile/agent/getAgentShops", params, null, response, type);
	}

	// || 获取订单数量
	@Override
	public void getElectricOrderNumber(String id,
			HttpResponseInterface response, Type type) {
		HashMap<String, String> params = getDeviceInfo();
		// A null id leaves the seller filter out, unlike myElectricOrder, which fails on null and
		// skips only "".
		if (id != null) {
			params.put("sellerId", id);
		}
		executeApi("chint/mobile/seller/order/getNumber", params, null, response,
				type);
	}

	/**
	 * 获取商品评论列表
	 */
	@Override
	public void getProductComment(String productId, int pageNo, int row,
			HttpResponseInterface response, Type type) {
		HashMap<String, String> params = getDeviceInfo();
		params.put("productId", productId);
		params.put("page", String.valueOf(pageNo));
		params.put("rows", String.valueOf(row));
		executeApi("chint/mobile/product/getProductComment", params, null, response, type);
	}

	// || 微信登录
	@Override
	public void weixinLogin(String wxCode, String nickName, String head,
			HttpResponseInterface response, Type type) {
		HashMap<String, String> params = getDeviceInfo();
		// The head image URL is sent under the logo key.
		params.put("wxCode", wxCode);
		params.put("nickName", nickName);
		params.put("logo", head);
		executeApi("chint/mobile/chintUser/wxLogin", params, null, response, type);
	}

	// || 微信注册
	@Override
	public void weixinRegister(String wxCode, String nickName, String head,
			String provinceId, String cityId, String districtId,
			HttpResponseInterface response, Type type) {
		HashMap<String, String> params = getDeviceInfo();
		params.put("wxCode", wxCode);
		params.put("nickName", nickName);
		params.put("logo", head);
		// Area ids use flat keys such as provinceId here, whereas userRegist sends province.id.
		params.put("provinceId", provinceId);
		params.put("cityId", cityId);
		params.put("districtId", districtId);
		executeApi("chint/mobile/chintUser/wxRegister", params, null, response, type);
	}

	@Override
	public void getPromotion(String promotionOfProductId, int pageNo, int rows,
			HttpResponseInterface response, Type type) {
		HashMap<String, String> params = getDeviceInfo();
		// Paged by the caller's page and rows for one promotion's product list.
		params.put("promotionOfProductId", promotionOfProductId);
		params.put("page", String.valueOf(pageNo));
		params.put("rows", String.valueOf(rows));

		executeApi("/chint/mobile/promotionOfProduct/getProducts", params, null, response,
				type);
	}

	/**
	 * 获取电工/代理商奖励金及完成情况
	 */
	@Override
	public void getIncentive(String agentId, HttpResponseInterface response,
			Type type) {

		HashMap<String, String> parmas = getDeviceInfo();
		// Only the agent id is added to the device map.
		parmas.put("agentId", agentId);
		executeApi("chint/mobile/agent/rebate/find", parmas, null, response, type);
	}

	/**
	 * 修改提现信息
	 */
	@Override
	public void updateUserAccount(String id, String accountType,
			String accountNo, String accountName,
			HttpResponseInterface response, Type type) {
		HashMap<String, String> params = getDeviceInfo();
		params.put("id", id);
		params.put("accountType", accountType);
		params.put("accountNo", accountNo);
		params.put("accountName", accountName);
		executeApi("/chint/mobile/chintUserAccount/update", params, null, response, type);
	}

	/**
	 * 获取电工当前可领取的现金优惠券
	 */
	@Override
	public void cashCoupon(String isWork,
			HttpResponseInterface response, Type type) {
		HashMap<String, String> params = getDeviceInfo();
		// isWork is passed through unchanged, as in getSomeOneCoupon.
		params.put("isWork", isWork);
		executeApi("/chint/mobile/coupon/cash/getChintUserCoupons", params, null, response, type);

	}

	/**
	 * 获取活动中的订单
	 */
	@Override
	public void getActivity(HttpResponseInterface response, Type type) {
		HashMap<String, String> params = getDeviceInfo();
		// Only the device map is sent.
		executeApi("/chint/mobile/coupon/cash/getActivity", params, null, response, type);

	}

	/**
	 * 计算抢购订单价格
	 */
	@Override
	public void countOrder(String activityId,
			HttpResponseInterface response, Type type) {
		HashMap<String, String> parmas = getDeviceInfo();
		// Only the activity id is added; the result prices the order before cashOrder submits it.
		parmas.put("activityId", activityId);
		executeApi("/chint/mobile/coupon/cash/countOrder", parmas, null, response, type);
	}

	/**
	 * 抢购下单
	 */
	@Override
	public void cashOrder(String activityId, String total,
			HttpResponseInterface response, Type type) {
		HashMap<String, String> params = getDeviceInfo();
		params.put("activityId", activityId);
		// The quantity argument named total is sent under the number key.
		params.put("number", total);
		executeApi("chint/mobile/coupon/cash/submitOrder/", params, null, response, type);
	}

	/**
	 * 抢购付款
	 */
	@Override
	public void cashPrePay(String agentId, HttpResponseInterface response,
			Type type) {
		HashMap<String, String> params = getDeviceInfo();
		// Only the agent id is added to the device map.
		params.put("agentId", agentId);
		executeApi("chint/mobile/coupon/cash/prePay", params, null, response, type);
	}

	/**
	 * 获取代理商关联的经销商信息
	 */
	@Override
	public void getDistributor(String sellerId, HttpResponseInterface response,
			Type type) {
		HashMap<String, String> params = getDeviceInfo();
		// Only the seller id is added to the device map.
		params.put("sellerId", sellerId);
		executeApi("chint/mobile/distributor/selectBySeller", params, null, response, type);

	}

	/**
	 * 根据用户id查询清算账号
	 */
	@Override
	public void getIncomeOne(HttpResponseInterface response, Type type) {
		HashMap<String, String> params = getDeviceInfo();
		// Only the device map is sent, so the account is resolved from the member id it contains.
		executeApi("chint/mobile/chintIncome/findOne", params, null, response, type);
	}

	/**
	 * 获取所有意向客户
	 */
	@Override
	public void getAllAssociator(String sellerId, int page, int rows,
			HttpResponseInterface response, Type type) {
		HashMap<String, String> params = getDeviceInfo();
		// The seller id goes under the seller.id key, with the caller's page and rows.
		params.put("seller.id", sellerId);
		params.put("page", String.valueOf(page));
		params.put("rows", String.valueOf(rows));
		executeApi("chint/mobile/associator/getAllAssociator", params, null, response, type);
	}

	/**
	 * Shared by every endpoint method: key is passed as the request URL argument, params becomes
	 * the form body, and type tells Gson what to build. The dialog argument is received but not
	 * referenced.
	 */
	private void executeApi(final String key,
			final HashMap<String, String> params, ProgressDialog dialog,
			final HttpResponseInterface response, final Type type) {
		// The overridden getParams() supplies the form body.
		StringRequest request = new StringRequest(StringRequest.Method.POST, key,
				new Response.Listener<String>() {

					// Parsing uses the static gson, so an instance must already have been
					// constructed before any reply arrives.
					@Override
					public void onResponse(String tag, String body) {
						// The raw body is parsed straight into the caller's type. If Gson returns
						// null, or an object that is not a ResultDO, or the body is no such JSON at
						// all, the caller gets onFailure.
						Object obj;
						try {
							// JsonSyntaxException extends JsonParseException, so malformed JSON
							// lands in the catch and becomes null.
							obj = gson.fromJson(body, type);
						} catch (JsonParseException e) {
							obj = null;
						}
						// The caller's type must be ResultDO or a subtype for success to be
						// possible; for example a Type for a plain List parses but still goes to
						// onFailure.
						if (obj instanceof ResultDO) {
							response.onResponce(tag, obj);
						} else {
							response.onFailure();
						}
					}
				}, new Response.ErrorListener() {

					// Every transport or server error collapses into onFailure; the VolleyError
					// and its details are not passed on.
					@Override
					public void onErrorResponse(String tag, VolleyError error) {
						response.onFailure();
					}
				}) {
			// Returns the caller's map itself rather than a copy, so the form body is whatever
			// that map holds when the request reads it.
			@Override
			protected Map<String, String> getParams() throws AuthFailureError {
				return params;
			}

		};
		// When offline, a toast is shown and the request is never queued; neither onFailure nor
		// onResponce is called, so the caller gets no callback at all.
		if (!NetworkUtils.isConnectInternet(mContext)) {
			ToastUtils.showToast(mContext, "网络不给力");
			return;
		}
		// Queued on the single application-wide queue owned by BaseApplication, which then drives
		// the listeners above.
		BaseApplication.getInstance().getRequestQueue().add(request);
	}

	/**
	 * Callback contract for every endpoint: exactly one of the two methods runs for a queued
	 * request, while an offline request triggers neither.
	 */
	public interface HttpResponseInterface {

		/**
		 * Takes no arguments, so callers cannot tell a network error from a parse failure or a
		 * non-ResultDO reply.
		 */
		public void onFailure();

		/**
		 * When called from executeApi, obj is already known to be a ResultDO instance, and tag is
		 * the value the queue passed to onResponse.
		 */
		public void onResponce(String tag, Object obj);
	}

}
