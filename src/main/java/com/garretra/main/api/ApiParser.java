/*
 * Turns JSON response bodies from the navigation web service into lists of view objects. Most
 * methods follow one path: parse the body with org.json, return null unless the integer "code" is
 * 0, take the array under "ret" or under "ret" then "datas", and copy each element's fields into a
 * new VO, mostly through JsonUtil.tryGetString with a per-field default. Two methods instead map
 * the whole body with the shared Gson instance. The methods share no state besides that instance,
 * so any call order works.
 */
package com.garretra.main.api;

import com.google.gson.Gson;
import com.garretra.R;
import com.garretra.common.util.JsonUtil;
import com.garretra.common.util.StringUtils;
import com.garretra.common.util.UIUtils;
import com.garretra.main.vo.AppVO;
import com.garretra.main.vo.HomeAllVO;
import com.garretra.main.vo.HomeNewsItemVO;
import com.garretra.main.vo.HomeTitleVO;
import com.garretra.main.vo.MingzhanVO;
import com.garretra.main.vo.MoreContentVO;
import com.garretra.main.vo.NewsItemVO;
import com.garretra.main.vo.ReadBookVO;
import com.garretra.main.vo.ShopItemVO;
import com.garretra.main.vo.UserAddMingZhanAllVO;
import com.garretra.main.vo.UserAddMingzhanTypeVO;
import com.garretra.main.vo.UserAddMingzhanVO;
import com.garretra.web.vo.WebFavoritesVO;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Methods declaring JSONException let parse failures reach the caller, while the others catch them
 * and return null or whatever list was built so far; callers must handle both null and empty
 * results.
 */
public class ApiParser {
    
    /**
     * Shared by parseHomeAll and parseUserAddMingzhanTypes; a Gson instance keeps no per-call
     * state, so one object serves every call.
     */
    public static Gson gson = new Gson();
    /**
     * 首页名站
     * @param responseStr
     * @return
     */
    public static List<MingzhanVO> parseMingzhanList(String responseStr) {
        // Assigned before the loop, so an exception on a bad element returns the entries already
        // added, while a failure before this point or a non-zero code gives null.
        List<MingzhanVO> list = null;
        try {
            JSONObject json = new JSONObject(responseStr);
            int code = json.getInt("code");
            if (code != 0) {
                return null;
            }
            list = new ArrayList<MingzhanVO>();
            JSONArray arr = json.getJSONArray("ret");
            for (int i=0;i<arr.length();i++){
                MingzhanVO vo = new MingzhanVO();
                JSONObject obj = arr.getJSONObject(i);
                // A non-numeric siteid makes parseInt throw NumberFormatException, which the catch
                // (Exception) below absorbs like a JSON error.
                vo.setSiteid(Integer.parseInt(JsonUtil.tryGetString(obj, "siteid", "0")));
                vo.setIconurl(JsonUtil.tryGetString(obj, "iconurl", ""));
                vo.setSitename(JsonUtil.tryGetString(obj, "sitename", ""));
                vo.setSiteurl(JsonUtil.tryGetString(obj, "siteurl", ""));
                list.add(vo);
            }
            return list;
        } catch (Exception e) {
           e.printStackTrace();
        }
        return list;
    }
    
    /**
     * 解析商品栏目对应的商品信息
     * @param response
     * @return
     */
    public static List<ShopItemVO> parseShopItems(String response) throws JSONException {
        JSONObject json = new JSONObject(response);
        int code = json.getInt("code");
        if (code != 0) {
            return null;
        }
        JSONArray arr = json.getJSONObject("ret").getJSONArray("datas");
        // An empty datas array gives null rather than an empty list, unlike parseReadBooks and
        // parseApps.
        if (arr.length() <= 0) {
            return null;
        }
        
        List<ShopItemVO> list = new ArrayList<ShopItemVO>();
        for (int i=0;i<arr.length();i++) {
            JSONObject obj  = arr.getJSONObject(i);
            ShopItemVO vo = new ShopItemVO();
            vo.setId(Integer.parseInt(JsonUtil.tryGetString(obj, "id", "0")));
            vo.setName(JsonUtil.tryGetString(obj, "name", ""));
            vo.setTitle(JsonUtil.tryGetString(obj, "title", ""));
            vo.setImageurl(JsonUtil.tryGetString(obj, "imageurl", ""));
            vo.setUrl(JsonUtil.tryGetString(obj, "url", ""));
            int imgWidth = 0;
            // getInt throws when imgWidth is missing or not a number; the empty catch keeps the
            // width at 0, and the height below is handled the same way.
            try {
                imgWidth = obj.getInt("imgWidth");
            } catch  (Exception e) {
                
            }
            int imgHeight = 0;
            try {
                imgHeight = obj.getInt("imgHeight");
            } catch  (Exception e) {
                
            }
            vo.setImgWidth(imgWidth);
            vo.setImgHeight(imgHeight);
            list.add(vo);
        }
        
        return list;
    }
    
    /**
     * 阅读的书籍
     * @param response
     * @return
     * @throws JSONException 
     */
    public static List<ReadBookVO> parseReadBooks(String response) throws JSONException {
        JSONObject json = new JSONObject(response);
        int code = json.getInt("code");
        if (code != 0) {
            return null;
        }
        List<ReadBookVO> list = new ArrayList<ReadBookVO>();
        JSONArray arr = json.getJSONObject("ret").getJSONArray("datas");
        // With an empty datas array the loop is skipped and an empty list, not null, is returned.
        if (arr.length() > 0) {
            for (int i=0;i<arr.length();i++) {
                JSONObject obj = arr.getJSONObject(i);
                ReadBookVO book = new ReadBookVO();
                book.setAuthor(JsonUtil.tryGetString(obj, "author", ""));
                // The JSON keys differ from the setters: "introduction" fills bookMsg, "typename"
                // fills category and "name" fills title.
                book.setBookMsg(JsonUtil.tryGetString(obj,"introduction",""));
                book.setCategory(JsonUtil.tryGetString(obj, "typename", ""));
                book.setTitle(JsonUtil.tryGetString(obj,"name",""));
                book.setImgUrl(JsonUtil.tryGetString(obj,"imageurl",""));
                book.setUrl(JsonUtil.tryGetString(obj, "url", ""));
                list.add(book);
            }
        }
        
        return list;
    }
    
    /**
     * 阅读的应用
     * @param response
     * @return
     * @throws JSONException
     */
    public static List<AppVO> parseApps(String response) throws JSONException {
        JSONObject json = new JSONObject(response);
        int code = json.getInt("code");
        if (code != 0) {
            return null;
        }
        
        List<AppVO> list = new ArrayList<AppVO>();
        JSONArray arr = json.getJSONObject("ret").getJSONArray("datas");
        if (arr.length() > 0) {
            for (int i  =0;i<arr.length();i++) {
                JSONObject obj = arr.getJSONObject(i);
                AppVO vo = new AppVO();
                vo.setId(Integer.parseInt(JsonUtil.tryGetString(obj, "id", "0")));
                // The JSON "name" goes to appname, while "title" is kept as a separate field.
                vo.setAppname(JsonUtil.tryGetString(obj, "name", ""));
                vo.setIntroduction(JsonUtil.tryGetString(obj, "introduction", ""));
                vo.setTitle(JsonUtil.tryGetString(obj, "title", ""));
                vo.setImageUrl(JsonUtil.tryGetString(obj, "imageurl", ""));
                vo.setUrl(JsonUtil.tryGetString(obj, "url", ""));
                list.add(vo);
            }
        }
        
        return list;
    }
    
    /**
     * 解析首页 数据
     * @param json
     * @return
     */
    public static HomeAllVO parseHomeAll(String json){
        // No code check is made; Gson fills HomeAllVO from the whole body by field name, and
        // malformed JSON throws Gson's unchecked JsonSyntaxException.
        return  gson.fromJson(json, HomeAllVO.class);
    }
    
    /**
     * Reads ret.datas into NewsItemVO entries; a non-zero code or an empty array gives null, and
     * JSON errors or a non-numeric id propagate to the caller.
     */
    public static List<NewsItemVO> parseNewsItems(String response) throws JSONException {
        JSONObject json = new JSONObject(response);
        int code = json.getInt("code");
        if (code != 0) {
            return null;
        }
        JSONArray arr = json.getJSONObject("ret").getJSONArray("datas");
        if (arr.length() <= 0) {
            return null;
        }
        
        List<NewsItemVO> list = new ArrayList<NewsItemVO>();
        
        for (int i=0;i<arr.length();i++) {
            JSONObject obj  = arr.getJSONObject(i);
            NewsItemVO vo = new NewsItemVO();
            vo.setId(Integer.parseInt(JsonUtil.tryGetString(obj, "id", "0")));
            vo.setTitle(JsonUtil.tryGetString(obj, "title", ""));
            vo.setIntroduction(JsonUtil.tryGetString(obj, "introduction", ""));
            vo.setSort(JsonUtil.tryGetString(obj, "sort", ""));
            vo.setPlatform(JsonUtil.tryGetString(obj, "platform", ""));
            vo.setImageurl(JsonUtil.tryGetString(obj, "imageurl", ""));
            vo.setUrl(JsonUtil.tryGetString(obj, "url", ""));
            list.add(vo);
        }
        
        return list;
    }
    
    
    public static List<UserAddMingzhanTypeVO> parseUserAddMingzhanTypes(String responseStr) {
        List<UserAddMingzhanTypeVO> list = new ArrayList<UserAddMingzhanTypeVO>();
        
        // No code check is made here. An empty response or a body without ret gives null.
        UserAddMingZhanAllVO allVO = gson.fromJson(responseStr, UserAddMingZhanAllVO.class);
        if (allVO == null || allVO.getRet() == null) {
            return null;
        }
        //添加
        list.add(new UserAddMingzhanTypeVO(-1, -1, UIUtils.getString(R.string.had_add), true));
        //添加
        list.addAll(allVO.getRet());
        return list;
    }
    
    /**
     * 解析用户经常访问的网站
     * @param responseStr
     * @return
     */
    public static List<UserAddMingzhanVO> parseUserAddMingzhans(String responseStr) {
        List<UserAddMingzhanVO> list = null;
        try {
            JSONObject json = new JSONObject(responseStr);
            int code = json.getInt("code");
            if (code != 0) {
                return null;
            }
            list = new ArrayList<UserAddMingzhanVO>();
            JSONArray arr = json.getJSONObject("ret").getJSONArray("datas");
            if (arr.length() > 0) {
                for (int i=0;i<arr.length();i++) {
                    JSONObject obj = arr.getJSONObject(i);
                    UserAddMingzhanVO vo = new UserAddMingzhanVO();
                    vo.setSitename(JsonUtil.tryGetString(obj, "name", ""));
                    vo.setSiteurl(JsonUtil.tryGetString(obj, "url", ""));
                    // Only JSONException is caught here, so a non-numeric siteid or id throws
                    // NumberFormatException out of the method.
                    vo.setSiteid(Integer.parseInt(JsonUtil.tryGetString(obj, "siteid", "0")));
                    // The element's own "id" becomes stpid; parseUserSites reads stpid from a
                    // "stpid" key instead.
                    vo.setStpid(Integer.parseInt(JsonUtil.tryGetString(obj, "id", "0")));
                    vo.setIsTop(false);
                    // isSaved is set true here, while parseUserSites leaves it at the VO's
                    // default.
                    vo.setIsSaved(true);
                    list.add(vo);
                }
                // An empty datas array skips this return and reaches the final one with the
                // still-empty list.
                return list;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return list;
    }
    
    
    /**
     * 解析用户添加名站数据
     * @param responseStr
     * @return
     */
    public static List<UserAddMingzhanVO> parseUserSites(String responseStr) {
        List<UserAddMingzhanVO> list = null;
        try {
            JSONObject json = new JSONObject(responseStr);
            int code = json.getInt("code");
            if (code != 0) {
                return null;
            }
            list = new ArrayList<UserAddMingzhanVO>();
            JSONArray arr = json.getJSONObject("ret").getJSONArray("datas");
            if (arr.length() > 0) {
                for (int i=0;i<arr.length();i++) {
                    JSONObject obj = arr.getJSONObject(i);
                    UserAddMingzhanVO vo = new UserAddMingzhanVO();
                    // Keys differ from parseUserAddMingzhans: "sitename" and "siteurl" here,
                    // "name" and "url" there.
                    vo.setSitename(JsonUtil.tryGetString(obj, "sitename", ""));
                    vo.setSiteurl(JsonUtil.tryGetString(obj, "siteurl", ""));
                    vo.setSiteid(Integer.parseInt(JsonUtil.tryGetString(obj, "siteid", "0")));
                    vo.setStpid(Integer.parseInt(JsonUtil.tryGetString(obj, "stpid", "0")));
                    // Only isTop is set; isSaved keeps whatever default UserAddMingzhanVO gives
                    // it.
                    vo.setIsTop(false);
                    list.add(vo);
                }
                return list;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return list;
    }
    
    /**
     * 解析用户TOP网站
     * @param responseStr
     * @return
     */
    public static List<UserAddMingzhanVO> parseTopUserSites(String responseStr) {
        List<UserAddMingzhanVO> list = null;
        try {
            JSONObject json = new JSONObject(responseStr);
            int code = json.getInt("code");
            if (code != 0) {
                return null;
            }
            list = new ArrayList<UserAddMingzhanVO>();
            // Here ret is the array itself, not an object wrapping a datas array.
            JSONArray arr = json.getJSONArray("ret");
            for (int i=0;i<arr.length();i++){
                UserAddMingzhanVO vo = new UserAddMingzhanVO();
                JSONObject obj = arr.getJSONObject(i);
                vo.setSiteid(Integer.parseInt(JsonUtil.tryGetString(obj, "siteid", "0")));
                vo.setIconurl(JsonUtil.tryGetString(obj, "iconurl", ""));
                vo.setSitename(JsonUtil.tryGetString(obj, "sitename", ""));
                vo.setSiteurl(JsonUtil.tryGetString(obj, "siteurl", ""));
                // Both flags are true, unlike the two parsers above, which set isTop false.
                vo.setIsTop(true);
                vo.setIsSaved(true);
                list.add(vo);
            }
            return list;
        } catch (Exception e) {
           e.printStackTrace();
        }
        return list;
    }
    
    /**
     * 解析头条总分类下的新闻项目
     * @param json
     * @return
     * @throws JSONException 
     */
    public static List<HomeNewsItemVO> parseHomeNewsItems(String json) throws JSONException{
        
        JSONObject jsonObj = new JSONObject(json);
        int code = jsonObj.getInt("code");
        if (code != 0) {
            return null;
        }
        JSONArray arr = jsonObj.getJSONArray("ret");
        // An empty ret array gives null.
        if (arr.length() <= 0) {
            return null;
        }
        List<HomeNewsItemVO> list = new ArrayList<HomeNewsItemVO>();
        for (int i=0;i<arr.length();i++) {
            JSONObject obj  = arr.getJSONObject(i);
            HomeNewsItemVO vo = new HomeNewsItemVO();
            // The id comes from "typeid", not "id"; a non-numeric value throws
            // NumberFormatException to the caller.
            vo.setId(Integer.parseInt(JsonUtil.tryGetString(obj, "typeid", "0")));
            vo.setName(JsonUtil.tryGetString(obj,"name",""));
            vo.setImageurl(JsonUtil.tryGetString(obj, "imageurl", ""));
            vo.setUrl(JsonUtil.tryGetString(obj, "url", ""));
            list.add(vo);
        }
        return list;
    }
    
    /**
     * Like parseMingzhanList but reads ret.datas and leaves iconurl unset; an empty array yields
     * an empty list, and errors propagate instead of being caught.
     */
    public static List<MingzhanVO> parseMingzhanDatas(String response) throws JSONException {
        JSONObject jsonObj = new JSONObject(response);
        int code = jsonObj.getInt("code");
        if (code != 0) {
            return null;
        }
        
        List<MingzhanVO> list = new ArrayList<MingzhanVO>();
        JSONArray arr = jsonObj.getJSONObject("ret").getJSONArray("datas");
        for (int i=0;i<arr.length();i++) {
            MingzhanVO vo = new MingzhanVO();
            JSONObject obj = arr.getJSONObject(i);
            vo.setSiteid(Integer.parseInt(JsonUtil.tryGetString(obj, "siteid", "0")));
            vo.setSitename(JsonUtil.tryGetString(obj,"sitename",""));
            vo.setSiteurl(JsonUtil.tryGetString(obj, "siteurl", ""));
            list.add(vo);
        }
        
        return list;
    }
    
    
    /**
     * 解析更多页面的数据项数据
     * @param responseStr
     * @return
     */
    public static List<MoreContentVO> parseMoreContents(String responseStr) {
        // Null and empty input return null before org.json sees it; "".equals(null) is false, so
        // the order of the two tests is harmless.
        if ("".equals(responseStr) || null == responseStr) return null;
        List<MoreContentVO> list = null;
        try {
            JSONObject json = new JSONObject(responseStr);
            int code = json.getInt("code");
            if (code != 0) {
                return null;
            }
            JSONArray arr = json.getJSONObject("ret").getJSONArray("datas");
            // An empty datas array returns null before any list is created.
            if (arr.length() <= 0) {
                return null;
            }
            list = new ArrayList<MoreContentVO>();
            for (int i=0;i<arr.length();i++) {
                JSONObject obj  = arr.getJSONObject(i);
                MoreContentVO vo = new MoreContentVO();
                // typeId stays a string with default "0" rather than going through parseInt, so
                // this loop cannot throw NumberFormatException.
                vo.setTypeId(JsonUtil.tryGetString(obj, "typeid", "0"));
                vo.setName(JsonUtil.tryGetString(obj, "name", ""));
                vo.setIntroduction(JsonUtil.tryGetString(obj, "introduction", ""));
                vo.setImageUrl(JsonUtil.tryGetString(obj, "imageurl", ""));
                vo.setUrl(JsonUtil.tryGetString(obj, "url", ""));
                list.add(vo);
            }
            return list;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        
        return list;
    }

    /**
     * Maps each ret entry to a HomeTitleVO whose id is the entry's "sort" value; getInt and
     * getString throw on a missing key, so one incomplete entry fails the whole call.
     */
    public static List<HomeTitleVO> parseHomeTitles(String responseStr) throws JSONException {
        JSONObject json = new JSONObject(responseStr);
        int code = json.getInt("code");
        if (code != 0) {
            return  null;
        }
        JSONArray arr = json.getJSONArray("ret");
        List<HomeTitleVO> list = new ArrayList<HomeTitleVO>();
        for (int i=0;i<arr.length();i++) {
            HomeTitleVO vo = new HomeTitleVO();
            JSONObject obj  = arr.getJSONObject(i);
            vo.setId(obj.getInt("sort"));
            vo.setName(obj.getString("channelName"));
            list.add(vo);
        }
        
        return list;
    }
    
    /**
     * 解析添加到收藏夹中的部分信息
     * @param responseStr
     * @return
     * @throws JSONException 
     */
    public static List<WebFavoritesVO> parseWebFavorites(String responseStr) throws JSONException {
       JSONObject json = new JSONObject(responseStr);
       int code = json.getInt("code");
       if (code != 0) {
           return null;
       }
       JSONArray arr = json.getJSONObject("ret").getJSONArray("datas");
       // An empty datas array gives null rather than an empty list.
       if (arr.length() <= 0) {
           return null;
       }
       
       List<WebFavoritesVO> list = new ArrayList<WebFavoritesVO>();
       for (int i=0;i<arr.length();i++) {
           JSONObject obj = arr.getJSONObject(i);
           WebFavoritesVO vo = new WebFavoritesVO();
           vo.setTitle(JsonUtil.tryGetString(obj, "name", ""));
           vo.setUrl(JsonUtil.tryGetString(obj, "url", ""));
           vo.setUserid(JsonUtil.tryGetString(obj, "userid", ""));
           // The item id stays a string with default "", and the JSON "name" fills title.
           vo.setItemID(JsonUtil.tryGetString(obj, "id", ""));
           list.add(vo);
       }
       
       return list;
    }

}
