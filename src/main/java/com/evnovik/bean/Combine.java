/*
 * Serializable bean for one combined-product entry: its id, the raw combination text, and a map of
 * the attributes added to that combination.
 */
package com.evnovik.bean;

import java.io.Serializable;
import java.util.HashMap;

public class Combine implements Serializable{

	/**
	 * A fixed serialVersionUID keeps serialized Combine objects readable after recompiles;
	 * changing it makes stored instances fail to deserialize.
	 */
	private static final long serialVersionUID = 1184259906974009494L;
	// [{"id":"38340fa9-e7ea-480e-9234-5d837990ca82","combine_attribute":"建议零售价*1,销售价*2","combine_article":[{}]}]		
	private String				id;
	private String				combine_attribute;	//组合商品属性
	private HashMap<String, String> combineAttr;	//添加到组合商品中的属性
	
	public String getCombine_attribute() {
		return combine_attribute;
	}
	public void setCombine_attribute(String combine_attribute) {
		this.combine_attribute = combine_attribute;
	}
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public HashMap<String, String> getCombineAttr() {
		return combineAttr;
	}
	public void setCombineAttr(HashMap<String, String> combineAttr) {
		this.combineAttr = combineAttr;
	}
	/**
	 * The map is printed through HashMap's own toString, so the order of its entries is not fixed.
	 */
	@Override
	public String toString() {
		return "Combine [id=" + id + ", combine_attribute=" + combine_attribute
				+ ", combineAttr=" + combineAttr + "]";
	}
	
	
	
}
