/*
 * Declares each backend call the app makes. Every method takes the request's fields, then an
 * ApiServiceImpl.HttpResponseInterface that receives the outcome, then a Type describing the
 * expected result. ApiClient.getApiService lazily creates the one ApiServiceImpl that callers
 * share. As CashCouponListFragment shows, callers build the Type with a Gson TypeToken such as
 * ResultDO<List<CashCoupon>>. They then get either onResponce, with the endpoint path as key and a
 * result they cast to that type, or onFailure, so one listener can serve several calls by
 * switching on the key.
 */
package com.valrerel.chintmall.common;

import android.app.ProgressDialog;

import com.valrerel.chintmall.common.ApiServiceImpl.HttpResponseInterface;

import java.lang.reflect.Type;

/**
 * The backend's endpoints; ApiServiceImpl implements them.
 */
public interface ApiService {

    /**
     * login is the one call that also takes a ProgressDialog from the caller, passed before the
     * listener.
     */
    void login(String phoneNumber, String password, ProgressDialog dialog, HttpResponseInterface response,
            Type type);

    void getActiveCode(String mobile, HttpResponseInterface response, Type type);

    void checkCode(String phone, String validateCode, HttpResponseInterface response, Type type);

    /**
     * userRegist takes nine fields before the listener, all Strings, including gender and the
     * province, city and district ids.
     */
    void userRegist(String userName, String password, String provinceId, String cityId, String districtId,
            String userCode, String gender, String adress, String realName, HttpResponseInterface response,
            Type type);

    void indexAds(HttpResponseInterface response, Type type);

    void indexNotice(HttpResponseInterface response, Type type);

    /**
     * sort is a String and pageNo an int. Throughout this interface page numbers and sizes are
     * ints while the other fields stay Strings.
     */
    void indexProdcuct(String sort, int pageNo, HttpResponseInterface response, Type type);

    void mallCategory(HttpResponseInterface response, Type type);

    void getProductById(String productId, HttpResponseInterface response, Type type);

    void addToCart(String productId, String number, HttpResponseInterface response, Type type);

    void getCart(HttpResponseInterface response, Type type);

    void updateCart(String cartProductId, String number, HttpResponseInterface response, Type type);

    void deleteFromCart(String cartProductId, HttpResponseInterface response, Type type);

    /**
     * Each argument is one String, so a caller with several cart lines packs the ids and the
     * numbers into one field each.
     */
    void cartCaculate(String cartProductIds, String numbers, String isPromotion, String couponId,
            String couponOfCashId, HttpResponseInterface response, Type type);

    /**
     * makeOrder takes the address id plus the same cart ids, promotion and coupon fields as
     * cartCaculate, but no numbers.
     */
    void makeOrder(String chintUserAddressId, String cartProductIds, String isPromotion, String couponId,
            String couponOfCashId, HttpResponseInterface response, Type type);

    void checkOrder(String orderId, HttpResponseInterface response, Type type);

    /**
     * buyNowOrder and buyNowCaculate mirror makeOrder and cartCaculate for a single productId and
     * number instead of cart lines.
     */
    void buyNowOrder(String productId, String number, String chintUserAddressId, String isPromotion,
            String couponId, String couponOfCashId, HttpResponseInterface response, Type type);

    void buyNowCaculate(String productId, String number, String isPromotion, String couponId,
            String couponOfCashId, HttpResponseInterface response, Type type);

    /**
     * isDefault is a String flag rather than a boolean.
     */
    void addressList(String isDefault, HttpResponseInterface response, Type type);

    void updateAddress(String addressId, String phone, String addressDetail, String name,
            HttpResponseInterface response, Type type);

    void addAddress(String addressDetail, String name, String phone, HttpResponseInterface response,
            Type type);

    void delAddress(String addressId, HttpResponseInterface response, Type type);

    void setDefaultAddress(String addressId, HttpResponseInterface response, Type type);

    /**
     * ids, scores and evaluates are single Strings, like the cart fields of cartCaculate.
     */
    void orderComment(String orderId, String ids, String scores, String evaluates,
            HttpResponseInterface response, Type type);

    void getOrderNumber(HttpResponseInterface response, Type type);

    void checkApplyingSeller(HttpResponseInterface resonse, Type type);

    /**
     * All thirteen applicant fields, down to the card and licence fields, are Strings.
     */
    void applySeller(String chintUserId, String name, String sex, String phone, String address,
            String hasShop, String brands, String range, String annualTurnover, String sellerType, String idCard,
            String electricianCard, String businessLicence, HttpResponseInterface response, Type type);

    void setDiscountOut(String id, String discountOnSale, HttpResponseInterface response, Type type);

    void getPromotionType(String promotionType, int pageNo, HttpResponseInterface response, Type type);

    void getCoupon(String couponId, HttpResponseInterface response, Type type);

    void getProductListBySeries(String seriesId, String keywords, int pageNo, HttpResponseInterface response,
            Type type);

    void applyWithdrawCash(String userId, String accountNo, String price, String remark, String payType,
            HttpResponseInterface response, Type type);

    void getAccount(HttpResponseInterface response, Type type);

    void addAccount(String accountType, String account, String name, HttpResponseInterface response, Type type);

    void sendCode(String phone, HttpResponseInterface response, Type type);

    void updatePwdOnForget(String phone, String code, String password, HttpResponseInterface response,
            Type type);

    void getOneOrder(String orderId, HttpResponseInterface response, Type type);

    void updatePwd(String userName, String oldPwd, String newPwd, HttpResponseInterface response, Type type);

    /**
     * isWork is a String here as in cashCoupon, and totalAmount is a String too.
     */
    void getSomeOneCoupon(String isWork, String totalAmount, HttpResponseInterface response, Type type);

    void comfirmOrder(String orderId, HttpResponseInterface response, Type type);

    /**
     * page and rows are ints here, as in getSomeOneIncomeDetail and getAllAssociator.
     */
    void getSomeOneCashedRecord(String sellerId, int page, int rows, HttpResponseInterface response,
            Type type);

    void getSomeOneIncomeDetail(String incomeId, int page, int rows, HttpResponseInterface response,
            Type type);

    void updateInfo(String name, String pictureUrl, String phone, String description,
            HttpResponseInterface response, Type type);

    void getSellerOne(String sellerId, HttpResponseInterface response, Type type);

    void getProductClassify(String categoryId, HttpResponseInterface response, Type type);

    void getProductSeries(String seriesId, String name, HttpResponseInterface response, Type type);

    void updateSellerInfo(String sellerId, String name, String phone, String description,
            HttpResponseInterface response, Type type);

    void findElectrician(String sellerId, String sort, String order, HttpResponseInterface response,
            Type type);

    void getArea(HttpResponseInterface resonse, Type type);

    void getCodeUpdateAccount(String phone, HttpResponseInterface response, Type type);

    void updateAccount(String phone, String userId, String code, HttpResponseInterface response, Type type);

    void getQRCode(HttpResponseInterface response, Type type);

    void placeOrder(String memberName, String memberPhone, String memberAddress, String sellerId,
            String promiseTime, HttpResponseInterface response, Type type);

    /**
     * id is a String, while frameId, pageNo and pageSize are ints.
     */
    void myElectricOrder(String id, int frameId, int pageNo, int pageSize, HttpResponseInterface response,
            Type type);

    void sellerOrder(String orderId, HttpResponseInterface reposne, Type type);

    void deleteOrder(String orderId, HttpResponseInterface response, Type type);

    void finishOrder(String orderId, String comment, String score, String ids,
            HttpResponseInterface response, Type type);

    /**
     * latitude and longitude are passed as Strings along with sort.
     */
    void getShop(String id, int pageNo, int pageSize, String sort, String latitude, String longitude,
            HttpResponseInterface response, Type type);

    void getElectricOrderNumber(String id, HttpResponseInterface response, Type type);

    void getProductComment(String productId, int pageNo, int row, HttpResponseInterface response, Type type);

    void weixinLogin(String wxCode, String nickName, String head, HttpResponseInterface response, Type type);

    /**
     * weixinRegister repeats weixinLogin's three fields and adds the province, city and district
     * ids.
     */
    void weixinRegister(String wxCode, String nickName, String head, String provinceId, String cityId,
            String districtId, HttpResponseInterface response, Type type);

    void getPromotion(String promotionOfProductId, int pageNo, int rows, HttpResponseInterface response,
            Type type);

    void getIncentive(String agentId, HttpResponseInterface response, Type type);

    void updateUserAccount(String id, String accountType, String accountNo, String accountName,
            HttpResponseInterface response, Type type);

    /**
     * CashCouponListFragment passes its int argument type as isWork, for example 0 becomes "0" for
     * unused coupons. It receives the reply under the key
     * /chint/mobile/coupon/cash/getChintUserCoupons and casts it to ResultDO<List<CashCoupon>>.
     */
    void cashCoupon(String isWork, HttpResponseInterface response, Type type);

    /**
     * Takes no fields. CashCouponFragment reads the reply under
     * /chint/mobile/coupon/cash/getActivity as ResultDO<List<CashCoupon>> and passes each item's
     * id on as activityId.
     */
    void getActivity(HttpResponseInterface response, Type type);

    void countOrder(String activityId, HttpResponseInterface response, Type type);

    void cashOrder(String activityId, String total, HttpResponseInterface response, Type type);

    void cashPrePay(String agentId, HttpResponseInterface response, Type type);

    void getDistributor(String sellerId, HttpResponseInterface response, Type type);

    void getIncomeOne(HttpResponseInterface response, Type type);

    void getAllAssociator(String sellerId, int page, int rows, HttpResponseInterface response, Type type);
}
