/*
 * Describes one product through its ids, creation time, names, two prices, stock, sales volume,
 * score, pictures, description, series and category names, comments and roll pictures. It
 * implements Serializable, so instances can go through Java serialization. Every getter and setter
 * is plain, with no validation.
 */
package com.valrerel.chintmall.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * No serialVersionUID is declared, so the JVM computes one from the class's shape; adding or
 * removing a field changes that value, and reading older serialized instances then fails with
 * InvalidClassException.
 */
public class Product implements Serializable {

	private int id;

	private String createTime;

	/**
	 * isRecommend and isDeleted are flags held as int rather than boolean, so their setters accept
	 * any int value.
	 */
	private int isRecommend;

	private String name;

	/**
	 * price is a double, so decimal sums can drift, as 0.1 + 0.2 gives 0.30000000000000004;
	 * rounding is left to whatever code formats or totals the price.
	 */
	private double price;

	private int salesVolume;

	private int score;

	private int inventoryQuantity;

	private String pictureUrl;

	private String description;

	private String descPictureUrl;

	private int isDeleted;

	private String productSeriesName;

	private String productCategoryName;

	private String viceName;

	/**
	 * comments is typed as ArrayList, not List, so setComments needs an ArrayList; a List from
	 * List.of or Arrays.asList will not compile there.
	 */
	private ArrayList<Comments> comments;

	/**
	 * vicePrice sits beside price, and productId beside id; each pair is set independently, and
	 * neither value is derived from the other.
	 */
	private double vicePrice;

	private int productId;

	/**
	 * productIsPromotion is a String, unlike the int flags isRecommend and isDeleted.
	 */
	private String productIsPromotion;

	public void setId(int id) {
		this.id = id;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public void setIsRecommend(int isRecommend) {
		this.isRecommend = isRecommend;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setPrice(double price) {
		this.price = price;
	}

	public void setSalesVolume(int salesVolume) {
		this.salesVolume = salesVolume;
	}

	public void setScore(int score) {
		this.score = score;
	}

	public void setInventoryQuantity(int inventoryQuantity) {
		this.inventoryQuantity = inventoryQuantity;
	}

	public void setPictureUrl(String pictureUrl) {
		this.pictureUrl = pictureUrl;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setDescPictureUrl(String descPictureUrl) {
		this.descPictureUrl = descPictureUrl;
	}

	public void setIsDeleted(int isDeleted) {
		this.isDeleted = isDeleted;
	}

	public void setProductSeriesName(String productSeriesName) {
		this.productSeriesName = productSeriesName;
	}

	public void setProductCategoryName(String productCategoryName) {
		this.productCategoryName = productCategoryName;
	}

	public int getId() {
		return id;
	}

	public String getCreateTime() {
		return createTime;
	}

	public int getIsRecommend() {
		return isRecommend;
	}

	public String getName() {
		return name;
	}

	public double getPrice() {
		return price;
	}

	public int getSalesVolume() {
		return salesVolume;
	}

	public int getScore() {
		return score;
	}

	public int getInventoryQuantity() {
		return inventoryQuantity;
	}

	public String getPictureUrl() {
		return pictureUrl;
	}

	public String getDescription() {
		return description;
	}

	public String getDescPictureUrl() {
		return descPictureUrl;
	}

	public int getIsDeleted() {
		return isDeleted;
	}

	public String getProductSeriesName() {
		return productSeriesName;
	}

	public String getProductCategoryName() {
		return productCategoryName;
	}

	public String getViceName() {
		return viceName;
	}

	public void setViceName(String viceName) {
		this.viceName = viceName;
	}

	private List<RollPictures> productRollPictures;

	public List<RollPictures> getProductRollPictures() {
		return productRollPictures;
	}

	public void setProductRollPictures(List<RollPictures> productRollPictures) {
		this.productRollPictures = productRollPictures;
	}

	public ArrayList<Comments> getComments() {
		return comments;
	}

	public void setComments(ArrayList<Comments> comments) {
		this.comments = comments;
	}

	public double getVicePrice() {
		return vicePrice;
	}

	public void setVicePrice(double vicePrice) {
		this.vicePrice = vicePrice;
	}

	public int getProductId() {
		return productId;
	}

	public void setProductId(int productId) {
		this.productId = productId;
	}

	public String getProductIsPromotion() {
		return productIsPromotion;
	}

	public void setProductIsPromotion(String productIsPromotion) {
		this.productIsPromotion = productIsPromotion;
	}
}
