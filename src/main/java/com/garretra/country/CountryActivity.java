/*
 * Screen for picking a country, with a list of areas loaded from local data and a list of
 * countries for the chosen area. On create it injects views, sets up the message handler, wires
 * listeners and loads the areas, which at once loads the first area's countries. Country loads run
 * on a background CountryLoadTask that reports back through messageHandler as COUNTRY_RESULT or
 * COUNTRY_ERROR, handled by the @MessageBinding methods; the seventh area is instead filled at
 * once with a single entry built from the area itself. Each path dismisses the waiting dialog
 * opened by loadCountries.
 */
package com.garretra.country;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Message;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.garretra.R;
import com.garretra.common.annotation.FieldBinding;
import com.garretra.common.annotation.MessageBinding;
import com.garretra.common.base.BaseActivity;
import com.garretra.common.locale.LocaleConfig;
import com.garretra.common.message.HandlerMessage;
import com.garretra.common.util.DialogUtils;
import com.garretra.common.util.InjectUtil;
import com.garretra.country.adpter.AreaAdapter;
import com.garretra.country.adpter.CountryAdapter;
import com.garretra.country.constants.MessageCodes;
import com.garretra.country.data.LocalDataQuery;
import com.garretra.country.vo.AreaItemVO;
import com.garretra.country.vo.CountryItemVO;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import symeto.appdataanalysis.entity.PassParameter;

/**
 *
 * 国家站（国家选择页面）
 *
 */
public class CountryActivity extends BaseActivity  {


	

	@FieldBinding(value = R.id.returnButtonBig)
	public LinearLayout returnButton;

	@FieldBinding(value = R.id.titleTextViewName)
	public TextView titleTextView;

	@FieldBinding(value = R.id.areaListview)
	public ListView areaListView;

	@FieldBinding(value = R.id.countryListview)
	public ListView countryListView;
	
	/**
	 * Package-private so the click listeners can log events through it.
	 */
	PassParameter passParameter;
	
	/**
	 * Areas from setupAreaList, indexed by list position, so position 6 reads the seventh area.
	 */
	private List<AreaItemVO> areaItems;
	/**
	 * Countries from the last successful background load.
	 */
	private List<CountryItemVO> countryItems;
	/**
	 * Dialog from the latest loadCountries call; the result, error and seventh-area paths all
	 * dismiss this reference.
	 */
	private ProgressDialog waitingDialog;
	private AreaAdapter areaAdapter;
	private CountryAdapter countryAdapter;
	/**
	 * One-element list for the seventh area, cleared and refilled on each selection of it.
	 */
	private ArrayList<CountryItemVO> selectedCountries;
	/**
	 * Entry for the seventh area, built on its first selection and reused on later ones.
	 */
	private CountryItemVO selectedCountry;




	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_country_listview);
		// Created here because onResume, which runs after onCreate, logs through it.
		passParameter = new PassParameter(this);
		initView();
	}




	//初始化view
	private void initView() {
		// Views must be injected before bindListeners uses them. The handler must exist before
		// initData, which can send AREA_ERROR or start a load.
		InjectUtil.injectView(this);
		initMessageHandler(this);
		bindListeners();
		initData();
	}
	
	
	@Override
	public void onResume() {
	    super.onResume();
	    // Umeng session tracking uses paired calls, matched by MobclickAgent.onPause in onPause.
	    MobclickAgent.onResume(this);
	    passParameter.entryPageParameter("CountryActivity", "国家站_页面_进入");
	}

	@Override
	public void onPause() {
	    super.onPause();
	    MobclickAgent.onPause(this);
	    passParameter.exitPageParameter("CountryActivity", "国家站_页面_退出");
	}


	//初始化数据
	private void initData() {
		setupAreaList();
	}

	//绑定事件监听
	private void bindListeners() {
		titleTextView.setText(R.string.country_change);
		//返回上一页面
		returnButton.setOnClickListener(new CountryReturnListener(this));
		areaListView.setOnItemClickListener(new AreaItemClickListener(this));
		countryListView.setOnItemClickListener(new CountryItemClickListener(this));



	}


	/**
	 * load the countries of the selected area
	 */
	void loadCountries(int position) {
		// show the waiting dialog
		waitingDialog = DialogUtils.showWaitingDialog(CountryActivity.this, null, getResources().getString(R.string.connecting), true, null);
		// load data from local
		if(position == 6) {
			// Position 6, the seventh area, has no background query: its list is one entry
			// describing the area itself, with langCode en_US and the current local language.
			if (selectedCountries == null)
				selectedCountries = new ArrayList<>();
			selectedCountries.clear();
			if (selectedCountry == null) {
				selectedCountry = new CountryItemVO();
				selectedCountry.setLangCode("en_US");
				selectedCountry.setName(areaItems.get(6).getName());
				selectedCountry.setRank(1);
				selectedCountry.setLocale(LocaleConfig.getLocalLanguage());
				selectedCountry.setId(areaItems.get(6).getId());
			}
			selectedCountries.add(selectedCountry);
			// Before any load has succeeded there is no adapter on the list yet.
			if (countryAdapter == null) {
				countryAdapter = new CountryAdapter(CountryActivity.this);
				countryAdapter.setCountries(selectedCountries);
				countryListView.setAdapter(countryAdapter);
			} else {
				countryAdapter.setCountries(selectedCountries);
				countryAdapter.notifyDataSetChanged();
			}
			// Dismissed here because no handler message follows this path; any other position
			// starts a new thread running CountryLoadTask, and the dialog stays up until its
			// message arrives.
			DialogUtils.dismissWaitingDialog(waitingDialog);
		}else{new Thread(new CountryLoadTask(CountryActivity.this, position)).start(); }
	}
	
	
	/**
	 * setup the area list view
	 */
	private void setupAreaList() {
		String language = LocaleConfig.getLocalLanguage();
		// Falls back to zh_CN when no local language is set, so the area query always gets a
		// language.
		if (language == null) {
			language = "zh_CN";
		}
		areaItems = LocalDataQuery.findAreas(language);
		if (areaItems != null && areaItems.size() > 0) {
			// Reuses an adapter already on the list if one is there, otherwise creates one.
			areaAdapter = (AreaAdapter) areaListView.getAdapter();
			if (areaAdapter == null) {
				areaAdapter = new AreaAdapter(CountryActivity.this);
				areaAdapter.setAreas(areaItems);
				// set the adapter
				areaListView.setAdapter(areaAdapter);
			} else {
				areaAdapter.setAreas(areaItems);
				areaAdapter.notifyDataSetChanged();
			}
			// Loads the first area at once so the country list is not left empty.
			loadCountries(0);
		} else {
            // AREA_ERROR only shows a toast, since no waiting dialog is open yet.
            HandlerMessage.of(MessageCodes.AREA_ERROR)
                    .sendTo(messageHandler);
		}
	}

    @MessageBinding(what = MessageCodes.AREA_ERROR)
	public void onLoadFailed(Message msg) {
		Toast.makeText(CountryActivity.this, R.string.load_fail, Toast.LENGTH_SHORT).show();
	}


    @MessageBinding(what = MessageCodes.COUNTRY_RESULT)
    @SuppressWarnings("unchecked")
	public void onCountriesLoaded(Message msg) {
		DialogUtils.dismissWaitingDialog(waitingDialog);
		// The list attached by CountryLoadTask through setObj.
		List<CountryItemVO> newCountryItems = (List<CountryItemVO>) msg.obj;

		// The old list is the one the adapter was given on the previous load; it is emptied before
		// the new list replaces it.
		if (countryItems != null) {
			countryItems.clear();
		}
		countryItems = newCountryItems;
		// The adapter is created by the first list shown (a load or the seventh area) and reused
		// afterwards.
		countryAdapter = (CountryAdapter) countryListView.getAdapter();
		if (countryAdapter != null) {
			countryAdapter.setCountries(countryItems);
			countryAdapter.notifyDataSetChanged();
		} else {
			countryAdapter = new CountryAdapter(CountryActivity.this);
			countryAdapter.setCountries(countryItems);
			countryListView.setAdapter(countryAdapter);
		}
	}


    @MessageBinding(what = MessageCodes.COUNTRY_ERROR)
	public void onCountriesLoadFailed(Message msg) {
		// Closes the dialog from loadCountries before the toast, as the result path does.
		DialogUtils.dismissWaitingDialog(waitingDialog);
		Toast.makeText(CountryActivity.this, R.string.load_fail, Toast.LENGTH_SHORT).show();
	}

}
