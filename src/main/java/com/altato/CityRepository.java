/*
 * Fetches the city list and child areas from the server through ApiRequest2, keeping the city list
 * in a private file and a static cache. loadCityList sends the stored hash, and when the server
 * answers with no cities the saved file is parsed instead; findCityByCode loads that list once and
 * searches it. Failed requests return null and leave the server's error text in lastError.
 */
package com.altato;

import android.content.Context;

import com.ralvonia.utillibrary.FileUtil;
import com.ralvonia.utillibrary.MainThreadPoster;
import com.altato.user.entity.AreaTree;
import com.altato.user.entity.City;
import com.altato.user.entity.CityList;
import com.altato.user.entity.SelectableOption;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CityRepository {
	public  static String cityListFileName = "location.txt";
	/**
	 * Set to an empty string by loadCityList and to null by loadChildAreas before their requests,
	 * then to the error description when a request fails.
	 */
	public static String lastError;
	private static List<City> cachedCities;
	private static Object lock = new Object();

	public static List<City> loadCityList(Context context, MainThreadPoster poster, boolean passThrough) {
		if (context == null)
			return null;

		// The lock serialises loads so the hash in UserPrefs and the saved file are read and
		// written by one call at a time.
		synchronized (lock) {
			lastError = "";
			JSONObject params = new JSONObject();
			String md5 = UserPrefs.get(context, "shijianke_getCityListmd5_file");
			try {
				params.put("md5_hash", md5);
			} catch (JSONException e) {
				e.printStackTrace();
			}

			CityList cityLists = (CityList) ApiRequest2.request(context, poster, "shijianke_getCityList", params, CityList.class);
			if (!cityLists.isSucc()) {
				lastError = cityLists.getAppErrDesc();
				return null;
			}

			List<City> cities = cityLists.cities;
			if (cities != null && cities.size() > 0) {
				// Hash and file are replaced together, and only when the server sends a non-empty
				// list, so the next request sends the hash of the list now on file.
				UserPrefs.saveString(context, "shijianke_getCityListmd5_file", cityLists.md5_hash);
				FileUtil.writePrivateFile(context, cityListFileName, cityLists.getAppReqJson());
				return passThrough ? cityLists.cities : passThroughCities(cityLists.cities);
			} else {
				// Nothing new from the server: fall back to the locally saved city list
				String json = FileUtil.readPrivateFile(context, cityListFileName);
				JsonParser<CityList> cityListJsonParser = new JsonParser<>();
				CityList cityList = cityListJsonParser.fromJson(json, CityList.class);
				return passThrough ? cityList.cities : passThroughCities(cityList.cities);
			}
		}
	}

	public static List<SelectableOption> loadChildAreas(Context context, String parentAreaCode, MainThreadPoster poster) {
		// A city without areas also answers null; only a failed request sets lastError.
		lastError = null;
		if(AppUtils.isBlank(parentAreaCode)) return null;

		// parentAreaCode must be a decimal integer or parseInt throws NumberFormatException; zero
		// or negative codes return null without a request.
		int areaCode = Integer.parseInt(parentAreaCode);
		if(areaCode < 1) return null;

		JSONObject params = new JSONObject();
		try {
			params.put("id", areaCode);
		} catch (Exception e) {
			e.printStackTrace();
		}

		AreaTree areaTree = (AreaTree) ApiRequest2.request(context, poster,  "shijianke_getCityInfo", params, AreaTree.class);
		if(!areaTree.isSucc()) {
			lastError = areaTree.getAppErrDesc();
			return null;
		}

		return areaTree.child_area;
	}

	public static City findCityByCode(Context context, MainThreadPoster poster, String areaCode) {
		if(context == null) return null;
		if(areaCode == null || areaCode.length() < 1) return null;

		// The first successful load stays cached for the life of the process; a failed load leaves
		// the cache null so the next call retries.
		if(cachedCities == null) {
			cachedCities = loadCityList(context, poster, true);
			if(cachedCities == null) return null;
		}

		for(City c : cachedCities) {
			if(areaCode.equals(c.areaCode)) return c;
		}

		return null;
	}

	private static List<City> passThroughCities(List<City> cachedCities) {
		if (cachedCities == null) return  null;

		return cachedCities;
	}
}
