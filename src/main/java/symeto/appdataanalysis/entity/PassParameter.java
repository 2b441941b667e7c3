/*
 * Records app usage and shop events as typed rows in a local database and uploads them one row at
 * a time from a timer callback. Each public record method writes its arguments and a time from
 * getTime into one shared AllData, sets a type code from 1 to 22 and inserts it, so a row also
 * carries whatever earlier calls left in that object. The callback exectue rereads site and device
 * values, and while a network is present takes the first stored row. isHttp builds the request for
 * that row's type, and httpSendData deletes the row once the server answers ok. A row that is not
 * confirmed stays stored and is tried again on a later callback.
 */
package symeto.appdataanalysis.entity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;

import java.util.List;
import java.util.concurrent.ExecutorService;

import org.json.JSONArray;
import org.json.JSONException;

import symeto.appdataanalysis.dbhelper.SqlImpl;
import symeto.appdataanalysis.http.HttpRequestUtil;
import symeto.appdataanalysis.shareperence.BaseInfoModel;
import symeto.appdataanalysis.shareperence.SharePre;
import symeto.appdataanalysis.util.AndroidUtil;
import symeto.appdataanalysis.util.FinalContent;
import symeto.appdataanalysis.util.MyLog;
import symeto.appdataanalysis.util.NSNumberUtil;
import symeto.appdataanalysis.util.NetStatus;
import symeto.appdataanalysis.util.TimerImp;

/**
 * Acts as both the recorder of events and the timer callback that uploads them, so recording and
 * sending share the same database helper and cached values.
 */
public class PassParameter implements TimerImp.ITimerCallBack{
	/**
	 * webSite through operators, and MobileType below, are filled by getBaseData on each exectue
	 * and sent with requests; they stay null until the first exectue.
	 */
	private String webSite;
	private String uniqueCode;
	private String MobileType;
	private String returnCount;
	private String version;
	private String channel;
	private String models;
	private String systems;
	private String screenSize;
	private String operators;
	/**
	 * Set once in the constructor as decimal strings of stored longs and sent only with start and
	 * close requests.
	 */
	private String appFirstTime;
	private String appLastTime;
	/**
	 * Network type code from NetStatus.getAPNType, read in the constructor and refreshed on every
	 * exectue; exectue sends nothing while it is -1.
	 */
	private int intNetType;
	TimerImp timerImp;
	Context context;
	 SqlImpl sqlImpl;
	private int periodtime;
	private boolean logflag;
	NSNumberUtil nsNumberUtil; 
	/**
	 * Shared record reused by every record method except startAppParameter; each insert stores its
	 * current fields, so values from earlier events stay on it until overwritten.
	 */
	AllData allData;
	private BaseInfoModel baseInfoModel;
	/**
	 * Assigned from AndroidUtil.getExecutorService inside the start task, so it is null until
	 * startAppParameter's background step has run.
	 */
	protected ExecutorService taskPool = null;
	public PassParameter(Context context) {
		this.context = context;
		nsNumberUtil = new NSNumberUtil(context);
		periodtime = nsNumberUtil.getPeriodtime(context);
		logflag = nsNumberUtil.getLogFlag(context);
		// The log flag is copied into the static FinalContent.logflag, so building any
		// PassParameter sets it for all readers of that field.
		FinalContent.logflag= logflag;
		baseInfoModel = new BaseInfoModel(context);
		SharedPreferences launchTimes = context.getSharedPreferences("returnCountData", Context.MODE_PRIVATE);		//第一次启动的时间(返回时间)
		// getLong returns 0 for an absent key, so the string "0" marks a missing LastTime.
		appLastTime = launchTimes.getLong("LastTime", 0)+"";
		// LastTime is read before saveInfo(context) runs and appFirstTime after it.
		baseInfoModel.saveInfo(context);
		appFirstTime = launchTimes.getLong("appFirstTime", 0)+"";
		// With no stored LastTime the first launch time is used instead; if neither key is stored,
		// both fields end up "0".
		if(appLastTime.equals("0")){
			appLastTime = appFirstTime;
		}
		sqlImpl = new SqlImpl(context);
		// A periodtime of 30 gives TimerImp an interval argument of 30000; a periodtime of 0
		// selects the constructor without an interval.
		if(periodtime!=0){
			timerImp = new TimerImp(periodtime*1000, this, context);	
		}else{
			timerImp = new TimerImp(this, context);
		}
		
		allData = new AllData();
		// Initial network type, used by startAppParameter until exectue refreshes it.
		intNetType = NetStatus.getAPNType(context);
	}

	
	/**
	 * 方法说明：获取基础数据（webSit等）
	 * 返回类型：void
	 */
	private void getBaseData() {
		// The store is opened through SharePre before the reads; since this runs on every exectue,
		// changes to the stored values reach the next request.
		SharePre.openReadSharePre(context, null);
		webSite = SharePre.readData("webSite");
		uniqueCode = SharePre.readData("uniqueCode");
		returnCount = SharePre.readData("returnCount");
		version = SharePre.readData("version");
		channel = SharePre.readData("channel");
		models = SharePre.readData("models");
		systems = SharePre.readData("systems");
		screenSize = SharePre.readData("screenSize");
		operators = SharePre.readData("operators");
		// MobileType is read from the key "type", not "MobileType".
		MobileType = SharePre.readData("type");
	}
	
	/**
	 * 方法说明：启动app参数
	 */
	public void startAppParameter(){
		// The start record is built off the caller's thread, in a record of its own, since the
		// other record methods go on changing allData meanwhile. allData keeps the network type
		// and address, which the close record uploads. The IP lookup and the insert run on the
		// shared executor, so the row may be written after this method returns.
		final AllData startData = new AllData();
		// getTime is called separately for the start time, the request key and the log line, so
		// these may come from different clock reads.
		AsyncTask<String, Integer, String> entryTask = new AsyncTask<String, Integer, String>() {	
			@Override
			protected String doInBackground(String... params) {
				startData.setStartAppTime(String.valueOf(getTime()));
				// The request key is the current time plus the FinalContent offset.
				startData.setRequestkey(Long.valueOf(getTime() + FinalContent.RANDOMSTARTAPPUMBER));
				MyLog.e("", "requestKey = "+getTime() +" == "+ Long.valueOf(getTime() + FinalContent.RANDOMSTARTAPPUMBER));
				// The internet field gets fixed text whatever the connection is; the real type
				// goes into StartAppNetType.
				startData.setInternet("【无网络】");
				// The label comes from intNetType as last read by the constructor or exectue, not
				// from a fresh query.
				startData.setStartAppNetType(NetStatus.getNetType(intNetType));
				allData.setStartAppNetType(startData.getStartAppNetType());
				// Type 1 makes isHttp send this row through HttpRequestUtil.startApp.
				startData.setType(1);
				// The executor is fetched each time the task runs and kept in taskPool.
				taskPool = AndroidUtil.getExecutorService();
				taskPool.execute(new Runnable() {
					@Override
					public void run() {
						// The address lookup runs on the executor thread before the insert, so the
						// stored row holds whatever getNetworkAddress returned; exectue turns null
						// or empty into "" before sending.
						startData.setStartAppIPAddress(NetStatus.getNetworkAddress());
						allData.setStartAppIPAddress(startData.getStartAppIPAddress());
						sqlImpl.insert(startData);
					}
				});
				// The result string is not used, since no onPostExecute is overridden.
				return "insert";
			}
		};
		//启动线程
		entryTask.execute();
	}
	
	/**
	 * 关闭app
	 */
	public void closeAppParameter(){
		// isHttp case 2 sends the close time set here along with StartAppIPAddress and
		// StartAppNetType from this same object; if the start task has not reached those setters
		// yet, the close row keeps whatever allData held before.
		allData.setCloseAppTime(String.valueOf(getTime()));
		allData.setType(2);
		// Unlike the start record, this insert runs on the caller's thread, as do the inserts of
		// the other record methods.
		sqlImpl.insert(allData);
	}
	
	/**
	 * 页面分析进入
	 */
	public void entryPageParameter(String activityName,String pageName){
		// Type 3 stores the whole object, but isHttp sends only the page entry fields, returnCount
		// and the cached base values for it.
		allData.setPageEntryActivityname(activityName);
		allData.setPageEntryName(pageName);
		allData.setPageStartTime(String.valueOf(getTime()));
		// The start time also goes to standard output besides being stored.
		System.out.println(allData.getPageStartTime());
		allData.setType(3);
		sqlImpl.insert(allData);
	}
	
	/**
	 * 页面分析离开
	 */
	public void exitPageParameter(String activityName,String pageName){
		// Type 4; isHttp sends the leave names and end time, without returnCount.
		allData.setPageLeaveActivityName(activityName);
		allData.setPageLeaveName(pageName);
		allData.setPageEndTime(String.valueOf(getTime()));
		allData.setType(4);
		sqlImpl.insert(allData);
	}
	
	/**
	 * 触发事件分析
	 */
	public void eventAnalysisParameter(String activityName,String pageName){
		// Type 5; isHttp sends these touch fields with returnCount.
		allData.setTouchActivityName(activityName);
		allData.setTouchPageName(pageName);
		allData.setTouchTime(String.valueOf(getTime()));
		allData.setType(5);
		sqlImpl.insert(allData);
	}
	
	/**
	 * 持续事件分析进入
	 */
	public void persistEntryParameter(String activityName,String pageName){
		// Type 6; isHttp sends these fields with returnCount.
		allData.setSustainEntryActiityName(activityName);
		allData.setSustainEntryPageName(pageName);
		allData.setSustainStartTime(String.valueOf(getTime()));
		allData.setType(6);
		sqlImpl.insert(allData);
	}
	
	/**
	 * 持续事件分析离开
	 */
	public void persistExitParameter(String activityName,String pageName){
		// Type 7; isHttp sends these fields without returnCount.
		allData.setSustainLeaveActivtiyName(activityName);
		allData.setSustainLeavePageName(pageName);
		allData.setSustainEndTime(String.valueOf(getTime()));
		allData.setType(7);
		sqlImpl.insert(allData);
	}
	
	/**
	 * 获取用户名
	 */
	public void loginAccount(String userName){
		// Type 8; the name stays on allData for later rows but is sent only with this type.
		allData.setUserName(userName);
		allData.setType(8);
		sqlImpl.insert(allData);
	}
	
	/**
	 * 商品浏览
	 */
	public void appViewgoods(String goodid,String goodname,String goodcode,String goodcate,String goodsubcate,String goodthreecate,String goodbrand,String userFlag,String refrfer){
		// Each argument goes to the View field of the same position, refrfer into ViewReferfer,
		// and isHttp case 9 sends them in that order with the view time.
		allData.setViewGoodsId(goodid);
		allData.setViewGoodsName(goodname);
		allData.setViewGoodsCode(goodcode);
		allData.setViewGoodsCate(goodcate);
		allData.setViewGoodsSubcate(goodsubcate);
		allData.setViewGoodsThreecate(goodthreecate);
		allData.setViewGoodsBrand(goodbrand);
		allData.setViewUserFlag(userFlag);
		allData.setViewReferfer(refrfer);
		allData.setViewTime(String.valueOf(getTime()));
		allData.setType(9);
		sqlImpl.insert(allData);
	}
	
	/**
	 * 加入购物车
	 */
	public void appAddcartitem(String goodid,String goodprice,String goodnum,String userName){
		// userName goes into AddUserName, a separate field from the name loginAccount stores.
		allData.setAddGoodsId(goodid);
		allData.setAddGoodsPrice(goodprice);
		allData.setAddGoodsNum(goodnum);
		allData.setAddUserName(userName);
		allData.setAddTime(String.valueOf(getTime()));
		allData.setType(10);
		sqlImpl.insert(allData);
	}
	
	/**
	 * 购物车确认时候
	 */
	public void appCheckoutcart(){
		// Type 11 carries only a time besides the cached base values.
		allData.setCheckoutCarTime(String.valueOf(getTime()));
		allData.setType(11);
		sqlImpl.insert(allData);
	}
	
	/**
	 * 订单确认
	 */
	public void appAddorder(String orderid,String ordertotal,String ordertax,String orderoffer,String ordernum,String user_name,String paymethod){
		// The eight order fields, time included, are sent by isHttp case 12 through
		// HttpRequestUtil.addOrder.
		allData.setAddorderOrderId(orderid);
		allData.setAddorderOrderATotal(ordertotal);
		allData.setAddorderOrderTax(ordertax);
		allData.setAddorderOrderOffer(orderoffer);
		allData.setAddorderOrderNum(ordernum);
		allData.setAddorderUserName(user_name);
		allData.setAddorderPayMethod(paymethod);
		allData.setAddorderTime(String.valueOf(getTime()));
		allData.setType(12);
		sqlImpl.insert(allData);
	}
	
	/**
	 * 订单商品详情
	 */
	public void appAddorderitem(String orderid,String goodid,String goodprice,String goodoffer,String goodnum){
		// Type 13 keys each item by the order id passed here, which need not match the id stored
		// by appAddorder.
		allData.setOrderItemOrderId(orderid);
		allData.setOrderItemGoodsId(goodid);
		allData.setOrderItemGoodsPrice(goodprice);
		allData.setOrderItemGoodsOffer(goodoffer);
		allData.setOrderItemGoodsNum(goodnum);
		allData.setOrderItemTime(String.valueOf(getTime()));
		allData.setType(13);
		sqlImpl.insert(allData);
	}
	
	/**
	 * 订单支付
	 */
	public void appAddorderpay(String orderid,String paymethod){
		// Type 14; isHttp case 14 sends the order id, pay method and time.
		allData.setOrderPayOrderId(orderid);
		allData.setOrderPayMethod(paymethod);
		allData.setOrderPayTime(String.valueOf(getTime()));
		allData.setType(14);
		sqlImpl.insert(allData);
	}
	
	/**
	 * 订单完成
	 */
	public void appAddordercomplate(String orderid){
		// Type 15; isHttp case 15 sends only the order id and time.
		allData.setOrderComplateOrderId(orderid);
		allData.setOrderComplateTime(String.valueOf(getTime()));
		allData.setType(15);
		sqlImpl.insert(allData);
	}
	
	/**
	 * 删除购车商品
	 */
	public void appDelcartitem(String goodid){
		// Type 16 uses the Delcar fields, which are separate from the DelcarItem fields of
		// appDelorderitem.
		allData.setDelcarGoodsId(goodid);
		allData.setDelcarTime(String.valueOf(getTime()));
		allData.setType(16);
		sqlImpl.insert(allData);
	}
	
	/**
	 * 购物车清空
	 */
	public void appEmptycart(){
		// Type 17 carries only a time.
		allData.setEmptyCartTime(String.valueOf(getTime()));
		allData.setType(17);
		sqlImpl.insert(allData);
	}
	
	/**
	 * 删除订单商品
	 */
	public void appDelorderitem(String orderid,String goodid){
		// Stored in the DelcarItem fields and sent by isHttp case 18 through delorderItem.
		allData.setDelcarItemOrderId(orderid);
		allData.setDelcarItemGoodsId(goodid);
		allData.setDelcarItemTime(String.valueOf(getTime()));
		allData.setType(18);
		sqlImpl.insert(allData);
	}
	
	
	/**
	 * 取消支付
	 */
	public void appDelorderpay(String orderid){
		// Type 19; isHttp case 19 sends the order id and time through delorDerPay.
		allData.setDelorDerpayOrderId(orderid);
		allData.setDelorDerpayTime(String.valueOf(getTime()));
		allData.setType(19);
		sqlImpl.insert(allData);
	}
	
	/**
	 * 删除订单
	 */
	public void appDelorder(String orderid){
		// Type 20; isHttp case 20 sends the order id and time through delorDer.
		allData.setDelOrderId(orderid);
		allData.setDelOrderTime(String.valueOf(getTime()));
		allData.setType(20);
		sqlImpl.insert(allData);
	}
	
	/**
	 * 错误报告
	 */
	public void appReportError(String error){
		// The type is set before the time here, unlike the other methods; order does not matter
		// because insert comes last.
		MyLog.e("", "发送错误报告");
		allData.setError(error);
		allData.setType(21);
		allData.setErrorStartTime(String.valueOf(getTime()));
		sqlImpl.insert(allData);
	}
	
	/**
	 * 方法说明：获取当前时间（好测试） 返回类型：long
	 */
	final long getTime() {
		// Every record time and the start request key come from this one call, so all of them
		// follow NSNumberUtil.getTime.
		return nsNumberUtil.getTime();
	}
	
	public void getDataDemo(){
		// Type 22 stores allData, but isHttp builds this request from NSNumberUtil values at send
		// time and reads no field of the row.
		allData.setType(22);
		sqlImpl.insert(allData);
	}


	@Override
	public void exectue() {
		// Base values are reread before any request is built, so a request always uses the values
		// stored at send time.
		getBaseData();
		// Refreshing the type here also changes the net type later start records will use.
		intNetType = NetStatus.getAPNType(context);
		//没有网络的时候不执行命令
		if (-1 != intNetType) {
			// All rows are loaded but only the first is sent per callback; for example, 5 stored
			// rows with every answer ok take 5 callbacks to empty.
			List<AllData> appDatas = sqlImpl.searchAllData(AllData.class);
			MyLog.e("", "@@@@@数据总长度 = "+appDatas.size());
			if(appDatas.size()>0){
				// For a start row, a null or empty address becomes "" on the loaded object only,
				// so the request gets an empty string; the stored row is not changed here.
				if(appDatas.get(0).getType() == 1){
					String ipAdd =appDatas.get(0).getStartAppIPAddress();
					if(("".equals(ipAdd)) || ipAdd == null){
						ipAdd = "";
						appDatas.get(0).setStartAppIPAddress(ipAdd);
					}
				}
				// The first row's type picks the request and its id picks the row to delete on
				// success.
				isHttp(appDatas.get(0).getType(),appDatas.get(0).getId(),appDatas);
			}
		}else{
			MyLog.e("","没有网络");
		}
	}
	
	/**
	 * Builds one request from the cached base fields and the first row's fields, then passes
	 * HttpRequestUtil's returned string and the id to httpSendData; every case reads
	 * appDatas.get(0), so the row meant by id must be first in the list.
	 */
	private void isHttp(int type,int id,List<AllData> appDatas){
		switch (type) {
		case 1:	//启动APP参数 and 初始化参数
			MyLog.e("","app进入参数：url= "+nsNumberUtil.getUrl(context)+"webSite = "+webSite+"  uniqueCode = "+uniqueCode+"     MobileType = "+MobileType+" ipAddress = "+appDatas.get(0).getStartAppIPAddress()+"  time = "+appDatas.get(0).getStartAppTime()+"  returnCount = "+returnCount+"  version = "+version+"  channel = "+channel+"   models = "+models+"  systems = "+systems+"  screenSize = "+screenSize+"   operators = "+operators + "   internet = "+appDatas.get(0).getStartAppNetType()+" appFirstTime = "+appFirstTime + "  appLastTime = "+appLastTime);
			// Start requests add the launch values from getBaseData and the first and last times
			// from the constructor.
			httpSendData(HttpRequestUtil.startApp(nsNumberUtil.getUrl(context),webSite, uniqueCode,MobileType, appDatas.get(0).getStartAppIPAddress(), appDatas.get(0).getStartAppTime(), returnCount, version, channel, models, systems, screenSize, operators,appDatas.get(0).getStartAppNetType(),appFirstTime,appLastTime),id);
			break;
		case 2:	//关闭APP
			MyLog.e("", "app结束参数："+"  webSite = "+webSite+"  uniqueCode = "+uniqueCode+"     MobileType = "+MobileType+"  time = "+appDatas.get(0).getCloseAppTime()+"   ipaddress: = "+appDatas.get(0).getStartAppIPAddress()+"  AppNetType = "+appDatas.get(0).getStartAppNetType());
			// The close request reuses the start address and net type held on the row.
			httpSendData(HttpRequestUtil.closeApp(nsNumberUtil.getUrl(context),webSite, uniqueCode,MobileType, appDatas.get(0).getStartAppIPAddress(),returnCount,version, appDatas.get(0).getCloseAppTime(), channel, models, systems, screenSize, operators,appDatas.get(0).getStartAppNetType(),appFirstTime,appLastTime),id);
			break;
		case 3:	//页面分析进入
			MyLog.e("", "页面分析进入参数： webSite = "+webSite+"  uniqueCode = "+uniqueCode+"     MobileType = "+MobileType+"  activityName = "+appDatas.get(0).getPageEntryActivityname()+" pageName = "+appDatas.get(0).getPageEntryName()+"  time = "+appDatas.get(0).getPageStartTime());
			// The response is kept in a local so it can be logged before it is handled.
			String pageEntryJson = HttpRequestUtil.entryPage(nsNumberUtil.getUrl(context),webSite, uniqueCode,MobileType,returnCount , appDatas.get(0).getPageEntryActivityname(), appDatas.get(0).getPageEntryName(), appDatas.get(0).getPageStartTime());
			MyLog.e("", "pageEntryJson参数为："+pageEntryJson);
			httpSendData(pageEntryJson,id);
			break;
		case 4:	//页面分析离开
			MyLog.e("", "页面分析离开参数 ： webSite = "+webSite+"  uniqueCode = "+uniqueCode+"     MobileType = "+MobileType+"  activityName = "+appDatas.get(0).getPageLeaveActivityName()+" pageName = "+appDatas.get(0).getPageLeaveName()+"  time = "+appDatas.get(0).getPageEndTime());
			httpSendData(HttpRequestUtil.exitPage(nsNumberUtil.getUrl(context),webSite, uniqueCode,MobileType, appDatas.get(0).getPageLeaveActivityName(), appDatas.get(0).getPageLeaveName(), appDatas.get(0).getPageEndTime()),id);
			break;
		case 5:	//触发事件分析
			MyLog.e("", "触发事件分析参数： webSite = "+webSite+"  uniqueCode = "+uniqueCode+"     MobileType = "+MobileType+"  activityName = "+appDatas.get(0).getTouchActivityName()+" pageName = "+appDatas.get(0).getTouchPageName()+"  time = "+appDatas.get(0).getTouchTime());
			httpSendData(HttpRequestUtil.entryEventAnalysis(nsNumberUtil.getUrl(context),webSite, uniqueCode,MobileType,returnCount, appDatas.get(0).getTouchActivityName(), appDatas.get(0).getTouchPageName(), appDatas.get(0).getTouchTime()),id);
			break;
		case 6:	//持续事件分析进入
			MyLog.e("", "持续事件分析進入参数  ： webSite = "+webSite+"  uniqueCode = "+uniqueCode+"     MobileType = "+MobileType+"  activityName = "+appDatas.get(0).getSustainEntryActiityName()+" pageName = "+appDatas.get(0).getSustainEntryPageName()+"  time = "+appDatas.get(0).getSustainStartTime());
			httpSendData(HttpRequestUtil.entryPersistAnalysis(nsNumberUtil.getUrl(context),webSite, uniqueCode,MobileType,returnCount, appDatas.get(0).getSustainEntryActiityName(), appDatas.get(0).getSustainEntryPageName(), appDatas.get(0).getSustainStartTime()),id);
			break;
		case 7:	//持续事件分析离开
			MyLog.e("", "持续事件分析离开参数 ： webSite = "+webSite+"  uniqueCode = "+uniqueCode+"     MobileType = "+MobileType+"  activityName = "+appDatas.get(0).getSustainLeaveActivtiyName()+" pageName = "+appDatas.get(0).getSustainLeavePageName()+"  time = "+appDatas.get(0).getSustainEndTime());
			httpSendData(HttpRequestUtil.exitPersistAnalysis(nsNumberUtil.getUrl(context),webSite, uniqueCode,MobileType,appDatas.get(0).getSustainLeaveActivtiyName(), appDatas.get(0).getSustainLeavePageName(), appDatas.get(0).getSustainEndTime()),id);
			break;
		case 8:	//获取用户名
			MyLog.e("", "获取用户名  = webSite = "+webSite+"  uniqueCode = "+uniqueCode+"     MobileType = "+MobileType+"userName = "+appDatas.get(0).getUserName());
			httpSendData(HttpRequestUtil.getUserName(nsNumberUtil.getUrl(context),webSite, uniqueCode,MobileType,appDatas.get(0).getUserName()),id);
			break;
		case 9:	//商品浏览
			MyLog.e("", "商品浏览 = webSite = "+webSite+"  uniqueCode = "+uniqueCode+"     MobileType = "+MobileType+"      goodsid = "+appDatas.get(0).getViewGoodsId()+"  goodsname = "+appDatas.get(0).getViewGoodsName()+"   goodscode = "+appDatas.get(0).getViewGoodsCode()+"  goodscate = "+appDatas.get(0).getViewGoodsCate()+"    goodssubcate = "+appDatas.get(0).getViewGoodsSubcate()+"   goodsthreecate = "+appDatas.get(0).getViewGoodsThreecate()+"   goodsbrand = "+appDatas.get(0).getViewGoodsBrand()+"  username = "+appDatas.get(0).getViewUserFlag()+"   referfer = "+appDatas.get(0).getViewReferfer()+"   time = "+appDatas.get(0).getViewTime());
			httpSendData(HttpRequestUtil.viewGoods(nsNumberUtil.getUrl(context),webSite, uniqueCode,MobileType,appDatas.get(0).getViewGoodsId(), appDatas.get(0).getViewGoodsName(), appDatas.get(0).getViewGoodsCode(), appDatas.get(0).getViewGoodsCate(), appDatas.get(0).getViewGoodsSubcate(), appDatas.get(0).getViewGoodsThreecate(), appDatas.get(0).getViewGoodsBrand(), appDatas.get(0).getViewUserFlag(), appDatas.get(0).getViewReferfer(), appDatas.get(0).getViewTime()),id);
			break;
		case 10: //购物车详情
			MyLog.e("","购物车详情 = webSite = "+webSite+"  uniqueCode = "+uniqueCode+"     MobileType = "+MobileType+"  goodsid = "+appDatas.get(0).getAddGoodsId()+"   goodsprice =  "+appDatas.get(0).getAddGoodsPrice()+"   goodsnum = "+appDatas.get(0).getAddGoodsNum()+"   username = "+appDatas.get(0).getAddUserName()+"  startTime = "+appDatas.get(0).getAddTime());
			httpSendData(HttpRequestUtil.addCartItem(nsNumberUtil.getUrl(context),webSite, uniqueCode,MobileType,appDatas.get(0).getAddGoodsId(), appDatas.get(0).getAddGoodsPrice(), appDatas.get(0).getAddGoodsNum(), appDatas.get(0).getAddUserName(), appDatas.get(0).getAddTime()),id);
			break;
		case 11://购物车确认
			MyLog.e("", "购物车确认 = webSite = "+webSite+"  uniqueCode = "+uniqueCode+"     MobileType = "+MobileType+"    startTime = "+appDatas.get(0).getCheckoutCarTime());
			httpSendData(HttpRequestUtil.checkoutCart(nsNumberUtil.getUrl(context),webSite, uniqueCode,MobileType,appDatas.get(0).getCheckoutCarTime()),id);
			break;
		case 12:	//订单确认
			MyLog.e("", "订单确认 = webSite = "+webSite+"  uniqueCode = "+uniqueCode+"     MobileType = "+MobileType+"  orderid = "+appDatas.get(0).getAddorderOrderId()+"    ordertotal = "+appDatas.get(0).getAddorderOrderATotal()+"   ordertax = "+appDatas.get(0).getAddorderOrderTax()+"   orderoffer = "+appDatas.get(0).getAddorderOrderOffer()+"    ordernum = "+appDatas.get(0).getAddorderOrderNum()+"    username = "+appDatas.get(0).getAddorderUserName()+"    paymethod = "+appDatas.get(0).getAddorderPayMethod()+"    startTime = "+appDatas.get(0).getAddorderTime());
			httpSendData(HttpRequestUtil.addOrder(nsNumberUtil.getUrl(context),webSite, uniqueCode,MobileType,appDatas.get(0).getAddorderOrderId(), appDatas.get(0).getAddorderOrderATotal(), appDatas.get(0).getAddorderOrderTax(), appDatas.get(0).getAddorderOrderOffer(), appDatas.get(0).getAddorderOrderNum(), appDatas.get(0).getAddorderUserName(), appDatas.get(0).getAddorderPayMethod(), appDatas.get(0).getAddorderTime()),id);
			break;
		case 13:	//订单商品详情
			MyLog.e("", "订单商品详情 = webSite = "+webSite+"  uniqueCode = "+uniqueCode+"     MobileType = "+MobileType+"    orderid = "+appDatas.get(0).getOrderItemOrderId()+"    goodsid = "+appDatas.get(0).getOrderItemGoodsId()+"  goodsprice =  "+appDatas.get(0).getOrderItemGoodsPrice()+"     goodsoffer = "+appDatas.get(0).getOrderItemGoodsOffer()+"    goodsnum = "+appDatas.get(0).getOrderItemGoodsNum()+"      startTime = "+appDatas.get(0).getOrderItemTime());
			httpSendData(HttpRequestUtil.addOrderItem(nsNumberUtil.getUrl(context),webSite, uniqueCode,MobileType,appDatas.get(0).getOrderItemOrderId(), appDatas.get(0).getOrderItemGoodsId(), appDatas.get(0).getOrderItemGoodsPrice(), appDatas.get(0).getOrderItemGoodsOffer(), appDatas.get(0).getOrderItemGoodsNum(), appDatas.get(0).getOrderItemTime()),id);
			break;
		case 14:	//订单支付
			MyLog.e("", "订单支付 = webSite = "+webSite+"  uniqueCode = "+uniqueCode+"     MobileType = "+MobileType+"    orderid = "+appDatas.get(0).getOrderPayOrderId()+"     paymethod = "+appDatas.get(0).getOrderPayMethod()+"     startTime =  "+appDatas.get(0).getOrderPayTime());
			httpSendData(HttpRequestUtil.addOrderPay(nsNumberUtil.getUrl(context),webSite, uniqueCode,MobileType,appDatas.get(0).getOrderPayOrderId(), appDatas.get(0).getOrderPayMethod(), appDatas.get(0).getOrderPayTime()),id);
			break;
		case 15:	//订单完成
			MyLog.e("", "订单完成 = webSite = "+webSite+"  uniqueCode = "+uniqueCode+"     MobileType = "+MobileType+"       orderid = "+appDatas.get(0).getOrderComplateOrderId()+"     startTime = "+appDatas.get(0).getOrderComplateTime());
			httpSendData(HttpRequestUtil.addOrderComplate(nsNumberUtil.getUrl(context),webSite, uniqueCode,MobileType,appDatas.get(0).getOrderComplateOrderId(), appDatas.get(0).getOrderComplateTime()),id);				
			break;
		case 16:	//删除购物车商品
			MyLog.e("", "删除购物车商品 = webSite = "+webSite+"  uniqueCode = "+uniqueCode+"     MobileType = "+MobileType+"    goodsid = "+appDatas.get(0).getDelcarGoodsId()+"   startTime = "+appDatas.get(0).getDelcarTime());
			httpSendData(HttpRequestUtil.delcartItem(nsNumberUtil.getUrl(context),webSite, uniqueCode,MobileType,appDatas.get(0).getDelcarGoodsId(), appDatas.get(0).getDelcarTime()),id);
			break;
		case 17:	//购物车清空
			MyLog.e("", "购物车清空 = webSite = "+webSite+"  uniqueCode = "+uniqueCode+"     MobileType = "+MobileType+"    startTime = "+appDatas.get(0).getEmptyCartTime());
			httpSendData(HttpRequestUtil.emptyCart(nsNumberUtil.getUrl(context),webSite, uniqueCode,MobileType,appDatas.get(0).getEmptyCartTime()),id);
			break;
		case 18:	//删除订单商品
			MyLog.e("", "删除订单商品 = webSite = "+webSite+"  uniqueCode = "+uniqueCode+"     MobileType = "+MobileType+"      orderid = "+appDatas.get(0).getDelcarItemOrderId()+"       goodsid = "+appDatas.get(0).getDelcarItemGoodsId()+"      startTime = "+appDatas.get(0).getDelcarItemTime());
			httpSendData(HttpRequestUtil.delorderItem(nsNumberUtil.getUrl(context),webSite, uniqueCode,MobileType,appDatas.get(0).getDelcarItemOrderId(), appDatas.get(0).getDelcarItemGoodsId(), appDatas.get(0).getDelcarItemTime()),id);
			break;
		case 19:	//取消订单商品
			MyLog.e("", "取消订单商品 = webSite = "+webSite+"  uniqueCode = "+uniqueCode+"     MobileType = "+MobileType+"     orderid =  "+appDatas.get(0).getDelorDerpayOrderId()+"  startTime = "+appDatas.get(0).getDelorDerpayTime());
			httpSendData(HttpRequestUtil.delorDerPay(nsNumberUtil.getUrl(context),webSite, uniqueCode,MobileType,appDatas.get(0).getDelorDerpayOrderId(), appDatas.get(0).getDelorDerpayTime()),id);
			break;
		case 20:		//删除订单 
			MyLog.e("", "删除订单 = webSite = "+webSite+"  uniqueCode = "+uniqueCode+"     MobileType = "+MobileType+"    orderid =  "+appDatas.get(0).getDelOrderId()+"     startTime = "+appDatas.get(0).getDelOrderTime());
			httpSendData(HttpRequestUtil.delorDer(nsNumberUtil.getUrl(context),webSite, uniqueCode,MobileType,appDatas.get(0).getDelOrderId(), appDatas.get(0).getDelOrderTime()),id);
			break;
		case 21:
			MyLog.e("", "错误报告 = error  = "+appDatas.get(0).getError()+"startTime ="+appDatas.get(0).getErrorStartTime());
			httpSendData(HttpRequestUtil.error(nsNumberUtil.getUrl(context),webSite, uniqueCode,MobileType, appDatas.get(0).getError(), appDatas.get(0).getErrorStartTime()),id);
			break;
		case 22:
			// This request sends the literal "android" and System.currentTimeMillis rather than
			// getTime, and nothing from the stored row.
			httpSendData(HttpRequestUtil.sendMessage(nsNumberUtil.getUrl(context),webSite, uniqueCode,"android", nsNumberUtil.getMobileType(), nsNumberUtil.getMobileSystem(), System.currentTimeMillis()+""),id);
			break;
		// Any other type sends nothing, so that row is not deleted.
		default:
			break;
		}
	}
		
	/**
	 * Reads the response as a JSON array whose first element is a status string, and deletes the
	 * row by id only when it equals "ok"; for example, ["ok"] deletes it, while ["fail"], a null
	 * response or text that does not parse leave it stored for a later callback.
	 */
	private void httpSendData(String httpData,int id){
		if (null != httpData) {
			try {
				JSONArray dataArray = new JSONArray(httpData);
				
				String dataOk = (String) dataArray.get(0);
				if(dataOk.equals("ok")){
					sqlImpl.deleteById(AllData.class, id);
					MyLog.e("", "刪除成功"+id);
					// This query only feeds the count in the log line.
					List<AllData> appDatas = sqlImpl.searchAllData(AllData.class);
					MyLog.e("", "数据库中数据总条数："+" = "+appDatas.size());
				}else{
					MyLog.e("", "解析不OK");
				}
			} catch (JSONException e) {
				
				// A parse failure is only printed, and the row stays stored.
				e.printStackTrace();
			}
		}
	}
	
}
