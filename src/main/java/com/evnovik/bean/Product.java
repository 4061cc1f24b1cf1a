/*
 * Serializable data bean describing one product, for ordinary and combined products alike, with
 * shop location, logistics and stock fields. It also holds nested lists of pictures, Combine
 * entries and three CommentBean lists, plus attribute maps. Every scalar except id_key is kept as
 * text, so any numeric parsing happens in callers. Getters and setters only store and return
 * references; nothing here validates, copies or derives a value.
 */
package com.evnovik.bean;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape, and adding or
 * removing a field makes earlier serialized instances fail to deserialize. Serializing succeeds
 * only if the Picture, Combine and CommentBean elements and the chosen list and map
 * implementations are serializable.
 */
public class Product implements Serializable{

	private String id; 					// id",
	private String name;    			// 商品名
	private String category3_id;		// 所属分类
	private String promotion_name;     	// 促销
	private String code; 				// 商品货号",
	/**
	 * Stored exactly as given; nothing in this class checks it against the two kinds named in its
	 * comment.
	 */
	private String type; 				// 普通商品ordinary_article 组合商品能:combine_article
	private String category1_name;		// 一级分类",
	private String category2_name;	    // 二级分类",
	private String category3_name;		// 三级分类",
	private String brand_name;			// 品牌名称",
	private String unit; 				// 单位",
	private String gurantee_period;	    // 保修期限",
	private String page_title;			// SEO标题",
	/**
	 * Prices are strings as received, such as "12.50". Parse them before comparing or adding,
	 * because string order puts "9" after "10".
	 */
	private String market_price;		// 市场价",
	private String price; 				// 销售价",
	private String picture; 			// 商品图",
	private String brand_id;			// 品牌ID",
	private String end_time;			// 优惠有效期",
	private String article_id;			// 直派商品ID",
	private String article_category3_id;// 直派商品三级分类
	/**
	 * Stock is a string too, so a check such as "greater than zero" needs parsing first; null
	 * means the field was never set.
	 */
	private String real_quantity;		// 直派商品实时库存",
	private String party_name;			// 承运商",
	private String logistics_status;	// 物流状态",
	private String logistics_name;		//物流单号", 
	private String time;				// 时间
	private String sn;					// sn码",
	private String token;				// 地图上标注位置编号
	private String attribute;			// 普通商品属性
	private String combine_attribute;	// 组合属性
	private String combine_article;		// 组合商品ID
	private String promotion_price;		// 夺宝价格","客户实时优惠价格"
	private List<Picture> pics;			// 详情图
	/**
	 * Each Combine carries its own id and attribute map, so one Product can hold several
	 * selectable combinations side by side.
	 */
	private List<Combine> comArticles;	// 组合商品【一个商品可以删选多个属性的组合多个】
	/**
	 * Both maps are plain String-to-String HashMaps, so key lookups are exact and iteration order
	 * is not fixed.
	 */
	private HashMap<String, String> comAttributes;	// 组合商品的带有空格的属性组合
	private HashMap<String, String> attributes;		// 普通商品属性
	private String description;//商品介绍
	private String brand_description;//品牌介绍
	/**
	 * Purchase count is text such as "2" and must be parsed before arithmetic. The getter and
	 * setter names keep the lowercase m, so the bean property is seen as mCount.
	 */
	private String mCount;//购买数量
	
	
	/**
	 * None of the three CommentBean lists appears in toString.
	 */
	private List<CommentBean> comBeans;
	private List<CommentBean> conBeans;
	private List<CommentBean> sharBeans;
	public List<CommentBean> getComBeans() {
		return comBeans;
	}
	public void setComBeans(List<CommentBean> comBeans) {
		this.comBeans = comBeans;
	}
	public List<CommentBean> getConBeans() {
		return conBeans;
	}
	public void setConBeans(List<CommentBean> conBeans) {
		this.conBeans = conBeans;
	}
	public List<CommentBean> getSharBeans() {
		return sharBeans;
	}
	public void setSharBeans(List<CommentBean> sharBeans) {
		this.sharBeans = sharBeans;
	}
	public String getmCount() {
		return mCount;
	}
	public void setmCount(String mCount) {
		this.mCount = mCount;
	}
	public String getDescription() {
		return description;
	}
	public void setDescription(String description) {
		this.description = description;
	}
	public String getBrand_description() {
		return brand_description;
	}
	public void setBrand_description(String brand_description) {
		this.brand_description = brand_description;
	}
	/**
	 * Returns the live map, not a copy, so changes made through it alter this Product directly.
	 */
	public HashMap<String, String> getAttributes() {
		return attributes;
	}
	public void setAttributes(HashMap<String, String> attributes) {
		this.attributes = attributes;
	}
	public List<Combine> getComArticles() {
		return comArticles;
	}
	/**
	 * Stores the caller's list reference, so later changes the caller makes to that list show up
	 * here.
	 */
	public void setComArticles(List<Combine> comArticles) {
		this.comArticles = comArticles;
	}
	public HashMap<String, String> getComAttributes() {
		return comAttributes;
	}
	public void setComAttributes(HashMap<String, String> comAttributes) {
		this.comAttributes = comAttributes;
	}
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getCategory3_id() {
		return category3_id;
	}
	public void setCategory3_id(String category3_id) {
		this.category3_id = category3_id;
	}
	public String getPromotion_name() {
		return promotion_name;
	}
	public void setPromotion_name(String promotion_name) {
		this.promotion_name = promotion_name;
	}
	public String getCode() {
		return code;
	}
	public void setCode(String code) {
		this.code = code;
	}
	public String getAttribute() {
		return attribute;
	}
	public void setAttribute(String attribute) {
		this.attribute = attribute;
	}
	public String getCombine_attribute() {
		return combine_attribute;
	}
	public void setCombine_attribute(String combine_attribute) {
		this.combine_attribute = combine_attribute;
	}
	public String getCombine_article() {
		return combine_article;
	}
	public void setCombine_article(String combine_article) {
		this.combine_article = combine_article;
	}
	public String getType() {
		return type;
	}
	public void setType(String type) {
		this.type = type;
	}
	public String getCategory1_name() {
		return category1_name;
	}
	public void setCategory1_name(String category1_name) {
		this.category1_name = category1_name;
	}
	public String getCategory2_name() {
		return category2_name;
	}
	public void setCategory2_name(String category2_name) {
		this.category2_name = category2_name;
	}
	public String getCategory3_name() {
		return category3_name;
	}
	public void setCategory3_name(String category3_name) {
		this.category3_name = category3_name;
	}
	public String getBrand_name() {
		return brand_name;
	}
	public void setBrand_name(String brand_name) {
		this.brand_name = brand_name;
	}
	public String getUnit() {
		return unit;
	}
	public void setUnit(String unit) {
		this.unit = unit;
	}
	public String getGurantee_period() {
		return gurantee_period;
	}
	public void setGurantee_period(String gurantee_period) {
		this.gurantee_period = gurantee_period;
	}
	public String getPage_title() {
		return page_title;
	}
	public void setPage_title(String page_title) {
		this.page_title = page_title;
	}
	public String getMarket_price() {
		return market_price;
	}
	public void setMarket_price(String market_price) {
		this.market_price = market_price;
	}
	public String getPrice() {
		return price;
	}
	public void setPrice(String price) {
		this.price = price;
	}
	public String getPicture() {
		return picture;
	}
	public void setPicture(String picture) {
		this.picture = picture;
	}
	public String getBrand_id() {
		return brand_id;
	}
	public void setBrand_id(String brand_id) {
		this.brand_id = brand_id;
	}
	public String getEnd_time() {
		return end_time;
	}
	public void setEnd_time(String end_time) {
		this.end_time = end_time;
	}
	public String getArticle_id() {
		return article_id;
	}
	public void setArticle_id(String article_id) {
		this.article_id = article_id;
	}
	public String getArticle_category3_id() {
		return article_category3_id;
	}
	public void setArticle_category3_id(String article_category3_id) {
		this.article_category3_id = article_category3_id;
	}
	public String getReal_quantity() {
		return real_quantity;
	}
	public void setReal_quantity(String real_quantity) {
		this.real_quantity = real_quantity;
	}
	public String getParty_name() {
		return party_name;
	}
	public void setParty_name(String party_name) {
		this.party_name = party_name;
	}
	public String getLogistics_status() {
		return logistics_status;
	}
	public void setLogistics_status(String logistics_status) {
		this.logistics_status = logistics_status;
	}
	public String getLogistics_name() {
		return logistics_name;
	}
	public void setLogistics_name(String logistics_name) {
		this.logistics_name = logistics_name;
	}
	public String getTime() {
		return time;
	}
	public void setTime(String time) {
		this.time = time;
	}
	public String getSn() {
		return sn;
	}
	public void setSn(String sn) {
		this.sn = sn;
	}
	public String getToken() {
		return token;
	}
	public void setToken(String token) {
		this.token = token;
	}
	public List<Picture> getPics() {
		return pics;
	}
	public void setPics(List<Picture> pics) {
		this.pics = pics;
	}
	public String getPromotion_price() {
		return promotion_price;
	}
	public void setPromotion_price(String promotion_price) {
		this.promotion_price = promotion_price;
	}
	@Override
	public String toString() {
		// Prints the fields from id through attributes. It leaves out promotion_price,
		// description, brand_description, mCount, the three CommentBean lists and every field
		// declared below this method.
		return "Product [id=" + id + ", name=" + name + ", category3_id="
				+ category3_id + ", promotion_name=" + promotion_name
				+ ", code=" + code + ", type=" + type + ", category1_name="
				+ category1_name + ", category2_name=" + category2_name
				+ ", category3_name=" + category3_name + ", brand_name="
				+ brand_name + ", unit=" + unit + ", gurantee_period="
				+ gurantee_period + ", page_title=" + page_title
				+ ", market_price=" + market_price + ", price=" + price
				+ ", picture=" + picture + ", brand_id=" + brand_id
				+ ", end_time=" + end_time + ", article_id=" + article_id
				+ ", article_category3_id=" + article_category3_id
				+ ", real_quantity=" + real_quantity + ", party_name="
				+ party_name + ", logistics_status=" + logistics_status
				+ ", logistics_name=" + logistics_name + ", time=" + time
				+ ", sn=" + sn + ", token=" + token + ", attribute="
				+ attribute + ", combine_attribute=" + combine_attribute
				+ ", combine_article=" + combine_article + ", pics=" + pics
				+ ", comArticles=" + comArticles + ", comAttributes="
				+ comAttributes + ", attributes=" + attributes + "]";
	}
	/**
	 * This field and every field declared after it are left out of toString output.
	 */
	private String available_quantity;	//组合商品的库存
	public String getAvailable_quantity() {
		return available_quantity;
	}
	public void setAvailable_quantity(String available_quantity) {
		this.available_quantity = available_quantity;
	}
	/**
	 * Column flags are strings, not booleans, so callers compare text and must handle null when
	 * unset.
	 */
	private String is_column1;			// 是否发布到自采商家栏目
	public String getIs_column1() {
		return is_column1;
	}
	public void setIs_column1(String is_column1) {
		this.is_column1 = is_column1;
	}
	private String is_column2;			// 是否发布到支撑商家栏目
	public String getIs_column2() {
		return is_column2;
	}
	public void setIs_column2(String is_column2) {
		this.is_column2 = is_column2;
	}
	/**
	 * Distance is a string as received; sorting by distance means parsing it first.
	 */
	private String distance;			// 距离
	public String getDistance() {
		return distance;
	}
	public void setDistance(String distance) {
		this.distance = distance;
	}
	private String shop_name;			// 门店名

	public String getShop_name() {
		return shop_name;
	}
	public void setShop_name(String shop_name) {
		this.shop_name = shop_name;
	}
	/**
	 * Coordinates are strings; converting them to numbers for map use is left to the caller.
	 */
	private String latitude;		// 纬度
	private String longitude;		// 经度

	public String getLatitude() {
		return latitude;
	}
	public void setLatitude(String latitude) {
		this.latitude = latitude;
	}
	public String getLongitude() {
		return longitude;
	}
	public void setLongitude(String longitude) {
		this.longitude = longitude;
	}
	
	private String shop_location;
	public String getShop_location() {
		return shop_location;
	}
	public void setShop_location(String shop_location) {
		this.shop_location = shop_location;
	}
	/**
	 * A primitive int, so it reads 0 until set, and an unset key cannot be told apart from a real
	 * key of 0.
	 */
	private int id_key;

	public int getId_key() {
		return id_key;
	}
	public void setId_key(int id_key) {
		this.id_key = id_key;
	}	
	
	
	
	
}
