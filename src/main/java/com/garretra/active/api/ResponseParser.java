/*
 * Turns JSON response bodies from the remote services into model objects, lists and scalars, each
 * through one static method with no shared state. Every method first reads the top-level "code"
 * and reads "ret" only when it equals that method's success value, which is 0, 1000 or the string
 * "000000" depending on the method. Most list methods return null, not an empty list, for a failed
 * or empty response, so callers must check for null. Absent fields get defaults from
 * JsonUtil.tryGetString, and counts become ints through Integer.parseInt, whose
 * NumberFormatException most methods do not catch.
 */
package com.garretra.active.api;

import android.content.Context;

import com.garretra.active.model.CoinRecord;
import com.garretra.active.model.BonusRecord;
import com.garretra.active.model.WinnerInfo;
import com.garretra.active.model.RankInfo;
import com.garretra.active.model.ScoreRecord;
import com.garretra.active.model.UserAccount;
import com.garretra.active.model.MessageItem;
import com.garretra.common.util.JsonUtil;
import com.garretra.common.util.StringUtils;
import com.garretra.main.vo.NewsItemVO;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ResponseParser {

	/**
	 * Success is code 0. Returns null both when the code differs and when "ret" is an empty array,
	 * so an empty list never comes back; a body without "code" or "ret" throws JSONException.
	 * Example: {"code":0,"ret":[]} gives null.
	 */
	public static List<WinnerInfo> parseWinnerList(String responseBody)
			throws JSONException {
		List<WinnerInfo> winners = null;
		JSONObject jsonObject = new JSONObject(responseBody);
		int code = jsonObject.getInt("code");
		if (code == 0) {
			JSONArray retArray = jsonObject.getJSONArray("ret");
			if (retArray.length() > 0) {
				winners = new ArrayList<WinnerInfo>();
				for (int i = 0; i < retArray.length(); i++) {
					JSONObject item = retArray.getJSONObject(i);
					WinnerInfo winner = new WinnerInfo();
					// rewardDescription goes into description. Absent keys become empty strings.
					winner.setUserId(JsonUtil.tryGetString(item, "userId", ""));
					winner.setIdCard(JsonUtil.tryGetString(item, "idCard", ""));
					winner.setPrize(JsonUtil.tryGetString(item, "prize", ""));
					winner.setDescription(JsonUtil.tryGetString(item,
							"rewardDescription", ""));
					winners.add(winner);
				}
			}
		}
		return winners;
	}

	/**
	 * Success is 1000. Unlike the other list parsers, this always returns a list, empty when the
	 * code differs or "ret" is empty. Each element is stored through toString(), so a number 5
	 * becomes "5" and a nested object becomes its JSON text.
	 */
	public static List<String> parseStringList(String responseBody)
			throws JSONException {
		List<String> list = new ArrayList<String>();
		JSONObject jsonObject = new JSONObject(responseBody);
		int code = jsonObject.getInt("code");
		if (code == 1000) {
			JSONArray array = jsonObject.getJSONArray("ret");
			for (int i = 0; i < array.length(); i++) {
				list.add(array.get(i).toString());
			}
		}
		return list;
	}

	/**
	 * 新闻
	 */
	public static List<NewsItemVO> parseNewsList(String responseBody) {
		return null;
	}

	public static List<MessageItem> parseItemList(String responseBody) {
		return null;
	}

	/**
	 * Follows the same null rules as parseWinnerList: null when the code is not 0 or "ret" is
	 * empty.
	 */
	public static List<WinnerInfo> parseWinnerListWithBout(String responseBody)
			throws JSONException {
		List<WinnerInfo> winners = null;
		JSONObject jsonObject = new JSONObject(responseBody);
		int code = jsonObject.getInt("code");
		if (code == 0) {
			JSONArray retArray = jsonObject.getJSONArray("ret");
			if (retArray.length() > 0) {
				winners = new ArrayList<WinnerInfo>();
				for (int i = 0; i < retArray.length(); i++) {
					JSONObject item = retArray.getJSONObject(i);
					WinnerInfo winner = new WinnerInfo();
					winner.setUserId(JsonUtil.tryGetString(item, "userId", ""));
					winner.setIdCard(JsonUtil.tryGetString(item, "idCard", ""));
					winner.setPrize(JsonUtil.tryGetString(item, "prize", ""));
					winner.setDescription(JsonUtil.tryGetString(item,
							"rewardDescription", ""));
					// This reads the same keys as parseWinnerList, and boutName as well.
					winner.setBoutName(JsonUtil.tryGetString(item,
							"boutName", ""));
					winners.add(winner);
				}
			}
		}
		return winners;
	}

	/**
	 * Success is 1000 and "ret" must be an object. Score and rank stay strings defaulting to "0",
	 * so a missing uRank reads as rank "0"; any other code returns null.
	 */
	public static RankInfo parseUserScore(String responseBody)
			throws JSONException {
		RankInfo rankInfo = null;
		JSONObject jsonObject = new JSONObject(responseBody);
		int code = jsonObject.getInt("code");
		if (code == 1000) {
			JSONObject retObject = jsonObject.getJSONObject("ret");
			rankInfo = new RankInfo();
			rankInfo
					.setTotal(JsonUtil.tryGetString(retObject, "uScore", "0"));
			rankInfo.setRank(JsonUtil.tryGetString(retObject, "uRank", "0"));
		}
		return rankInfo;
	}

	/**
	 * Returns null unless the code is 1000. Each value is parsed as an int, so a field such as
	 * "12.5" throws NumberFormatException, which is not a JSONException and passes straight to the
	 * caller.
	 */
	public static ScoreRecord parsePhoneStats(String responseBody)
			throws JSONException {
		ScoreRecord record = null;
		JSONObject jsonObject = new JSONObject(responseBody);
		int code = jsonObject.getInt("code");
		if (code == 1000) {
			JSONObject retObject = jsonObject.getJSONObject("ret");
			record = new ScoreRecord();
			int coins = 0;
			coins = Integer.parseInt(JsonUtil.tryGetString(retObject, "uTotal", "0"));
			// uTotal is the day's total, and phone1 to phone6 are the six modules' coins.
			record.setTotal(coins);
			coins = Integer.parseInt(JsonUtil.tryGetString(retObject, "phone1", "0"));
			record.setModule1(coins);
			coins = Integer.parseInt(JsonUtil.tryGetString(retObject, "phone2", "0"));
			record.setModule2(coins);
			coins = Integer.parseInt(JsonUtil.tryGetString(retObject, "phone3", "0"));
			record.setModule3(coins);
			coins = Integer.parseInt(JsonUtil.tryGetString(retObject, "phone4", "0"));
			record.setModule4(coins);
			coins = Integer.parseInt(JsonUtil.tryGetString(retObject, "phone5", "0"));
			record.setModule5(coins);
			coins = Integer.parseInt(JsonUtil.tryGetString(retObject, "phone6", "0"));
			record.setModule6(coins);
		}
		return record;
	}

	/**
	 * Success here is 0. Each row maps indexTopy, indexTopn, indexNews, indexTools, indexHot and
	 * indexLife to module1 to module6 and dtlIntegral to total. Any other code or an empty array
	 * gives null.
	 */
	public static List<CoinRecord> parseIntegralList(String responseBody)
			throws JSONException {
		List<CoinRecord> records = null;
		JSONObject jsonObject = new JSONObject(responseBody);
		int code = jsonObject.getInt("code");
		if (code == 0) {
			JSONArray retArray = jsonObject.getJSONArray("ret");
			if (retArray.length() > 0) {
				records = new ArrayList<CoinRecord>();
				for (int i = 0; i < retArray.length(); i++) {
					JSONObject item = retArray.getJSONObject(i);
					CoinRecord record = new CoinRecord();
					record.setUserId(JsonUtil.tryGetString(item, "userId", "0"));
					record.setModule1(Integer.parseInt(JsonUtil.tryGetString(item,
							"indexTopy", "0")));
					record.setModule2(Integer.parseInt(JsonUtil.tryGetString(item,
							"indexTopn", "0")));
					record.setModule3(Integer.parseInt(JsonUtil.tryGetString(item,
							"indexNews", "0")));
					record.setModule4(Integer.parseInt(JsonUtil.tryGetString(item,
							"indexTools", "0")));
					record.setModule5(Integer.parseInt(JsonUtil.tryGetString(item,
							"indexHot", "0")));
					record.setModule6(Integer.parseInt(JsonUtil.tryGetString(item,
							"indexLife", "0")));
					record.setTotal(Integer.parseInt(JsonUtil.tryGetString(item,
							"dtlIntegral", "0")));
					// createtimeStr falls back to the string "0", not to an empty string.
					record.setCreateTime(JsonUtil.tryGetString(item,
							"createtimeStr", "0"));
					record.setAction(Integer.parseInt(JsonUtil.tryGetString(item,
							"action", "0")));
					records.add(record);
				}
			}
		}
		return records;
	}

	/**
	 * Each "ret" element must itself be an array of nickname then userId; for example ["nick", 42]
	 * yields nickname nick and userId 42.
	 */
	public static ArrayList<UserAccount> parseRankPairs(String responseBody) {
		ArrayList<UserAccount> pairList = null;
		try {
			JSONObject jsonObject = new JSONObject(responseBody);
			int code = jsonObject.getInt("code");
			// The list is created before the code check, so any code other than 1000 returns an
			// empty list; null comes back only when the body or its "code" cannot be read.
			pairList = new ArrayList<UserAccount>();
			if (code == 1000) {
				JSONArray retArray = jsonObject.getJSONArray("ret");
				for (int i = 0; i < retArray.length(); i++) {
					// A malformed element, such as a plain object or an array whose second entry
					// is not a number, is skipped without stopping the loop.
					try {
						JSONArray item = retArray.getJSONArray(i);
						if (item != null) {
							UserAccount account = new UserAccount();
							String userNick = item.getString(0);
							long userId = item.getLong(1);
							account.setNickname(userNick);
							account.setUserId(Long.valueOf(userId));
							pairList.add(account);
						}
					} catch (JSONException e) {
					}
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return pairList;
	}

	/**
	 * Returns false both for a false "ret" and for any code other than 0, so the two cases look
	 * the same to the caller.
	 */
	public static boolean parseBoolean(String responseBody)
			throws JSONException {
		boolean value = false;
		JSONObject jsonObject = new JSONObject(responseBody);
		int code = jsonObject.getInt("code");
		if (code == 0) {
			value = jsonObject.getBoolean("ret");
		}
		return value;
	}

	/**
	 * Here "ret" is an object whose rows sit under "datas"; a non-zero code or an empty "datas"
	 * array gives null.
	 */
	public static List<BonusRecord> parseBalanceList(String responseBody)
			throws JSONException {
		List<BonusRecord> records = null;
		JSONObject jsonObject = new JSONObject(responseBody);
		int code = jsonObject.getInt("code");
		if (code == 0) {
			JSONObject retObject = jsonObject.getJSONObject("ret");
			JSONArray retArray = retObject.getJSONArray("datas");
			if (retArray.length() > 0) {
				records = new ArrayList<BonusRecord>();
				for (int i = 0; i < retArray.length(); i++) {
					JSONObject item = retArray.getJSONObject(i);
					BonusRecord record = new BonusRecord();
					// insDate defaults to "0", while the other text fields default to an empty
					// string.
					record.setDate(JsonUtil.tryGetString(item, "insDate",
							"0"));
					record.setChange(JsonUtil.tryGetString(item, "diffval", ""));
					record.setAmount(JsonUtil.tryGetString(item, "balance", ""));
					record.setClaimDate(JsonUtil.tryGetString(item, "awardDate", ""));
					// A row without status gets -1, which is neither unclaimed (0) nor claimed (1).
					String value = JsonUtil.tryGetString(item, "status", "-1");
					record.setStatus(Integer.parseInt(value));
					records.add(record);
				}
			}
		}
		return records;
	}

	/**
	 * Reads "code" as a string and accepts only "000000", then parses "ret" as an integer. Any
	 * failure, including bad JSON, a non-numeric "ret" or another code, yields 0, so 0 also stands
	 * for failure. Example: {"code":"000000","ret":"3"} gives 3, and an empty "ret" gives 0.
	 */
	public static int parseResultCode(String responseBody, Context context) {
		int code = 0;
		try {
			JSONObject json = new JSONObject(responseBody);
			String codeText = json.getString("code");
			if ("000000".equals(codeText)) {
				String retText = json.getString("ret");
				if (!StringUtils.isEmpty(retText)) {
					code = Integer.parseInt(retText);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return code;
	}

	/**
	 * Success is 1000 here, unlike parseIntegralList. phone1 to phone6 fill module1 to module6 and
	 * uTotal fills total.
	 */
	public static List<CoinRecord> parseIntegralRecords(String responseBody)
			throws JSONException {
		List<CoinRecord> records = null;
		JSONObject jsonObject = new JSONObject(responseBody);
		int code = jsonObject.getInt("code");
		if (code == 1000) {
			JSONArray retArray = jsonObject.getJSONArray("ret");
			if (retArray.length() > 0) {
				records = new ArrayList<CoinRecord>();
				for (int i = 0; i < retArray.length(); i++) {
					JSONObject item = retArray.getJSONObject(i);
					CoinRecord record = new CoinRecord();
					record.setModule1(Integer.parseInt(JsonUtil.tryGetString(item,
							"phone1", "0")));
					record.setModule2(Integer.parseInt(JsonUtil.tryGetString(item,
							"phone2", "0")));
					record.setModule3(Integer.parseInt(JsonUtil.tryGetString(item,
							"phone3", "0")));
					record.setModule4(Integer.parseInt(JsonUtil.tryGetString(item,
							"phone4", "0")));
					record.setModule5(Integer.parseInt(JsonUtil.tryGetString(item,
							"phone5", "0")));
					record.setModule6(Integer.parseInt(JsonUtil.tryGetString(item,
							"phone6", "0")));
					record.setTotal(Integer.parseInt(JsonUtil.tryGetString(item,
							"uTotal", "0")));
					// The date comes from "date" and falls back to "0"; no userId is read in this
					// method, unlike parseIntegralList.
					record.setDate(JsonUtil.tryGetString(item, "date",
							"0"));
					record.setAction(Integer.parseInt(JsonUtil.tryGetString(item,
							"action", "0")));
					records.add(record);
				}
			}
		}
		return records;
	}
}
