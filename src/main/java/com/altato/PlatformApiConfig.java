/*
 * Loads server settings once from a properties resource on the classpath and builds the shared API
 * client from them. getInstance creates the instance and calls loadConfig under the class lock,
 * which fills the static ServerSettingInfo and client. getClient only returns that static client,
 * so getInstance must run first.
 */
package com.altato;

import com.jalnovel.platform.stackclient.bean.ServerSettingInfo;

import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.util.Properties;

public class PlatformApiConfig {
	private static PlatformApiConfig instance = null;
	private static ServerApi2 client = null;
	private static ServerSettingInfo serverSettingInfo;
	private static String configPath = "/assets/platform_api_config.properties";
	public static String charset = "UTF-8";


	public static synchronized PlatformApiConfig getInstance() {
		if (instance == null) {
			instance = new PlatformApiConfig();
			instance.loadConfig();
		}
		return instance;
	}

	private void loadConfig() {
		serverSettingInfo = new ServerSettingInfo();

		// The leading slash resolves the path from the classpath root. A missing resource gives
		// null, props.load then throws, the catch swallows the error, and every property falls
		// back to its default below.
		InputStream in = PlatformApiConfig.class.getResourceAsStream(configPath);

		Properties props = new Properties();

		try {
			props.load(in);
		} catch (Exception ex) {

		} finally {
			if (in != null) {
				try {
					in.close();
				} catch (Exception ex) {
				}
			}
		}
		String serverUrl = props.getProperty("serverUrl");
		String defaultEncryptKey = null;
		String defaultSignKey = null;
		// Empty values become null, but trimming happens after the length check, so a value of
		// only spaces ends up as an empty string rather than null.
		if (serverUrl != null && serverUrl.length() > 0)
			serverUrl = serverUrl.trim();
		else
			serverUrl = null;

		// When unset, the TSC and IDC addresses fall back to serverUrl's trimmed value, or stay
		// null if serverUrl is unset too.
		String tscServerUrl = props.getProperty("tscServerUrl");
		if (tscServerUrl != null && tscServerUrl.length() > 0) {
			tscServerUrl = tscServerUrl.trim();
		} else {
			//没配置服务地址，使用默认的服务器地址
			tscServerUrl = serverUrl;
		}

		String idcServerUrl = props.getProperty("idcServerUrl");
		if (idcServerUrl != null && idcServerUrl.length() > 0) {
			idcServerUrl = idcServerUrl.trim();
		} else {
			//没配置服务地址，使用默认的服务器地址
			idcServerUrl = serverUrl;
		}

		defaultEncryptKey = props.getProperty("defaultEncryptKey");
		if (defaultEncryptKey != null && defaultEncryptKey.length() > 0)
			defaultEncryptKey = defaultEncryptKey.trim();
		else
			defaultEncryptKey = null;

		defaultSignKey = props.getProperty("defaultSignKey");
		if (defaultSignKey != null && defaultSignKey.length() > 0)
			defaultSignKey = defaultSignKey.trim();
		else
			defaultSignKey = null;

		// An unset or empty version defaults to "1".
		String version = props.getProperty("version");
		if (version != null && version.length() > 0)
			version = version.trim();
		else
			version = "1";
		serverSettingInfo.setBusinessServerUrl(serverUrl);
		serverSettingInfo.setTscServerUrl(tscServerUrl);
		serverSettingInfo.setIdcServerUrl(idcServerUrl);

		// Keys are passed on as UTF-8 bytes; a missing key leaves that setting untouched.
		try {
			if (defaultEncryptKey != null)
				serverSettingInfo.setDefaultEncryptKey(defaultEncryptKey.getBytes(charset));
			if (defaultSignKey != null)
				serverSettingInfo.setDefaultSignKey(defaultSignKey.getBytes(charset));
		} catch (UnsupportedEncodingException e) {

		}

		serverSettingInfo.setVersion(version);
		// The full Properties set is handed on as well, so keys not read here still reach the
		// settings object.
		serverSettingInfo.setProperties(props);
		client = new ApiServiceImpl(serverSettingInfo);
	}

	public ServerApi2 getClient() {
		return client;
	}
}
