/*
 * Container that groups four pieces of data: a list of HomeNewsItemVO, a map from string keys to
 * lists of HomeCategoryChildItem, a list of HomeIndexSiteType, and one HomeIndexType. Its setters
 * store the references exactly as given, with no copying or null checks, and its getters return
 * those same references.
 */
package com.garretra.main.vo;

import java.util.List;
import java.util.Map;

public class HomeItemVO {
	

	private List<HomeNewsItemVO> indexInfo;

	/**
	 * Each string key carries its own list of child items. Looking up a key that is absent yields
	 * null, not an empty list.
	 */
	private Map<String, List<HomeCategoryChildItem>> indexSiteInfo;

	private List<HomeIndexSiteType> indexSiteType;
	private HomeIndexType indexType;
	

	public List<HomeNewsItemVO> getIndexInfo() {
		return indexInfo;
	}

	public void setIndexInfo(List<HomeNewsItemVO> indexInfo) {
		this.indexInfo = indexInfo;
	}

	public Map<String, List<HomeCategoryChildItem>> getIndexSiteInfo() {
		return indexSiteInfo;
	}

	public void setIndexSiteInfo(
			Map<String, List<HomeCategoryChildItem>> indexSiteInfo) {
		this.indexSiteInfo = indexSiteInfo;
	}

	public List<HomeIndexSiteType> getIndexSiteType() {
		return indexSiteType;
	}

	public void setIndexSiteType(List<HomeIndexSiteType> indexSiteType) {
		this.indexSiteType = indexSiteType;
	}

	public HomeIndexType getIndexType() {
		return indexType;
	}

	public void setIndexType(HomeIndexType indexType) {
		this.indexType = indexType;
	}



}
