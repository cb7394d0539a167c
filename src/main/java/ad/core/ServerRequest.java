/*
 * Builds and sends JSON POST requests for the ad server's get, show, click, finish, init, install
 * and iap methods. Static factories create a request and attach a result callback, an optional
 * listener, extra fields and request parts; execute then hands the object to the underlying
 * ApiRequest through a data binder and a callback adapter. The body is one lazily created
 * JSONObject: put calls write into it first, then buildData lets every part write into it in list
 * order and applies consent restrictions last. Outcomes reach the callback first and the listener
 * second, and get requests keep their last response per placement in preferences.
 */
package ad.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Pair;

import ad.core.rules.AdRules;
import ad.core.rules.EcpmFilter;
import ad.sdk.core.targeting.SegmentManager;
import ad.sdk.core.targeting.UserConditions;
import ad.sdk.core.utils.DeviceAnalyzer;
import ads.sdk.core.util.LibraryLoadException;
import ad.sdk.core.utils.PlatformInfo;
import ad.sdk.core.utils.Session;

import com.appodeal.ads.AdNetwork;
import com.appodeal.ads.AdType;
import com.appodeal.ads.Appodeal;
import com.appodeal.ads.ConnectionData;
import com.appodeal.ads.ExtraData;
import com.appodeal.ads.LoadingError;
import com.appodeal.ads.LocationData;
import com.appodeal.ads.NetworkRequest;
import com.appodeal.ads.RestrictedData;
import com.appodeal.ads.UserSettings;
import com.appodeal.ads.utils.EventsTracker;
import com.appodeal.ads.utils.Log;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ServerRequest {
	/**
	 * Method names given to the ApiRequest constructor; each factory below builds a request for
	 * one of them.
	 */
	private static final String REQUEST_MAIN = "get";
	private static final String REQUEST_SHOW = "show";
	private static final String REQUEST_CLICK = "click";
	private static final String REQUEST_FINISH = "finish";
	private static final String REQUEST_INIT = "init";
	private static final String REQUEST_INSTALL = "install";
	private static final String REQUEST_IAP = "iap";

	/**
	 * Static list of parts that every request starts with; the constructor copies it, so addParts
	 * on one request never changes the defaults or any other request.
	 */
	public static List<RequestPart> defaultParts = new ArrayList<RequestPart>();
	public final List<RequestPart> parts;
	public final Context context;
	/**
	 * Underlying HTTP request; most fluent setters below just forward to it.
	 */
	public ApiRequest<JSONObject, JSONObject> request;
	/**
	 * Request body; stays null until getData first creates it.
	 */
	public JSONObject data;
	/**
	 * Result callback chosen by the factory; it is never handed to the ApiRequest, which gets a
	 * LoaderCallbackAdapter in execute, and it is invoked only from succeed and fail.
	 */
	public ApiRequest.LoaderCallback<JSONObject> callback;
	/**
	 * Debug by default; forGet raises it to verbose, and it is read through logLevelOf.
	 */
	public Log.LogLevel logLevel = Log.LogLevel.debug;
	/**
	 * Optional second receiver of the outcome, notified after the callback; among the factories
	 * shown, only forInit sets one.
	 */
	public WaterfallListener listener;

	static {
		// Order matters: parts run in this order in buildData, so AppInfoPart goes first and a
		// missing app key makes it throw before any other default part writes its fields.
		defaultParts.add(new AppInfoPart());
		defaultParts.add(new AdvertisingPart());
		defaultParts.add(new ConnectionPart());
		defaultParts.add(new LocationPart());
		defaultParts.add(new UserPart());
		defaultParts.add(new SessionPart());
	}

	public ServerRequest(Context context, String method) {
		this.context = context;
		this.parts = new ArrayList<RequestPart>(defaultParts);
		this.request = new ApiRequest<JSONObject, JSONObject>(method, NetworkRequest.Method.Post);
	}

	/**
	 * Init request whose successful response goes through InitCallback into handleResponse and is
	 * also passed to InitResponseHandler as the listener.
	 */
	public static ServerRequest forInit(final Context context) {
		ServerRequest request = newRequest(context, REQUEST_INIT);
		request.setCallback(new InitCallback(context));
		request.setListener(new InitResponseHandler());
		request.setFlag(true);
		request.setCaching(true);

		return request;
	}

	/**
	 * Thin entry point to applyResponse, used by the init and get callbacks.
	 */
	public static void handleResponse(Context context, JSONObject response) {
		applyResponse(context, response);
	}

	/**
	 * In-app purchase report carrying amount and currency; an empty reply is accepted, and a reply
	 * that changes user conditions triggers a segment refresh.
	 */
	public static ServerRequest forIap(Context context, double price, String currency) {
		ServerRequest request = newRequest(context, REQUEST_IAP);
		request.setCallback(new IapCallback(context));
		request.setPurchase(price, currency);
		request.allowEmptyResponse(true);

		return request;
	}

	/**
	 * Click report: the AdInfoPart from create comes first, then the ad's id and positive eCPM as
	 * plain fields, then impression and click statistics; no callback is set, so succeed and fail
	 * notify nobody.
	 */
	public static ServerRequest forClick(Context context, AdEvent adEvent, AdData adData) {
		ServerRequest request = create(context, REQUEST_CLICK, adEvent);
		request.setAdInfo(adData);
		request.addParts(new AdStatsPart(adEvent.getAdType()));
		request.allowEmptyResponse(true);

		return request;
	}

	/**
	 * Main waterfall request for a placement, with a WaterfallCache keyed by the placement name
	 * and LogResponseCallback applying settings and rules on success. The parts added here run
	 * after the defaults and AdInfoPart: installed networks, ad statistics and the debug block,
	 * whose debug flag is the precache setting.
	 */
	public static ServerRequest forGet(Context context, AdRequester requester, AdEvent adEvent, AdConfigBuilder adConfig) {
		ServerRequest request = create(context, REQUEST_MAIN, adEvent);
		request.setCacheProvider(new WaterfallCache(context, adConfig.getPlacement()));
		request.setCallback(new LogResponseCallback(context));
		request.setLogLevel(Log.LogLevel.verbose);
		request.addParts(
			new NetworkPart(requester),
			new AdStatsPart(adEvent.getAdType()),
			new DebugPart(adConfig.isPrecache())
		);
		if (adConfig.isSilent()) {
			// Only silent configs send placement_id, and if no placement is found setPlacement
			// adds nothing.
			request.setPlacement(ActivityUtils.findPlacement(adConfig.getPlacement()));
		}
		// A saved waterfall exists for this placement: use longer timeouts
		if (getGlobalPrefs(context).contains(adConfig.getPlacement())) {
			// Connect and read timeouts both become 10 seconds; without a saved waterfall the
			// ApiRequest keeps whatever timeouts it already had.
			request.setTimeouts(10000, 10000);
		}
		return request;
	}

	/**
	 * Install report carrying the device id under id; an empty reply is accepted.
	 */
	public static ServerRequest forInstall(Context context, String udid) {
		ServerRequest request = newRequest(context, REQUEST_INSTALL);
		request.put("id", udid);
		request.allowEmptyResponse(true);

		return request;
	}

	public ServerRequest setListener(WaterfallListener listener) {
		this.listener = listener;
		return this;
	}

	/**
	 * Impression report; through RefreshCallback, a reply with refresh_period true triggers
	 * SdkCore.refresh.
	 */
	public static ServerRequest forShow(Context context, AdEvent adEvent, AdData adData) {
		ServerRequest request = create(context, REQUEST_SHOW, adEvent);
		request.setAdInfo(adData);
		request.addParts(new AdStatsPart(adEvent.getAdType()));
		request.setCallback(new RefreshCallback());
		request.allowEmptyResponse(true);

		return request;
	}

	/**
	 * Same shape as forShow but sent to the finish method, with the same refresh handling.
	 */
	public static ServerRequest forFinish(Context context, AdEvent adEvent, AdData adData) {
		ServerRequest request = create(context, REQUEST_FINISH, adEvent);
		request.setAdInfo(adData);
		request.addParts(new AdStatsPart(adEvent.getAdType()));
		request.setCallback(new RefreshCallback());
		request.allowEmptyResponse(true);

		return request;
	}

	public static SharedPreferences getPrefs(Context context) {
		return getGlobalPrefs(context);
	}

	/**
	 * Adds placement_id only for a non-null filter, so a lookup that found nothing leaves the body
	 * unchanged.
	 */
	public ServerRequest setPlacement(EcpmFilter ecpmFilter) {
		if (ecpmFilter != null) {
			put("placement_id", ecpmFilter.getId());
		}
		return this;
	}

	/**
	 * Sends price_floor only when it is positive; a floor of 0 or below is left out entirely.
	 */
	public ServerRequest setPriceFloor(AdRequester requester) {
		double ecpmFloor = requester.getPriceFloor();
		if (ecpmFloor > 0) {
			put("price_floor", ecpmFloor);
		}
		return this;
	}

	/**
	 * Shared start of ad event requests: AdInfoPart is appended right after the default parts and
	 * before anything the caller adds.
	 */
	public static ServerRequest create(Context context, String url, AdEvent adEvent) {
		ServerRequest request = newRequest(context, url);
		request.addAdPart(adEvent);
		return request;
	}

	public final ServerRequest setPurchase(double price, String currency) {
		put("amount", price);
		put("currency", currency);
		return this;
	}

	public final ServerRequest setCacheProvider(ApiRequest.CacheProvider<JSONObject> cacheProvider) {
		request.setCacheProvider(cacheProvider);
		return this;
	}

	public final ServerRequest setLogLevel(Log.LogLevel level) {
		logLevel = level;
		return this;
	}

	public final ServerRequest setCallback(ApiRequest.LoaderCallback<JSONObject> callback) {
		this.callback = callback;
		return this;
	}

	public final ServerRequest setTimeouts(Integer connectTimeoutMillis, Integer readTimeoutMillis) {
		request.setTimeouts(connectTimeoutMillis, readTimeoutMillis);
		return this;
	}

	/**
	 * Writes id, and writes ecpm only when it is above zero, so an eCPM of 0.0 sends no ecpm key
	 * at all.
	 */
	public final ServerRequest setAdInfo(AdData adData) {
		put("id", adData.getId());
		if (adData.getEcpm() > 0) {
			put("ecpm", adData.getEcpm());
		}
		return this;
	}

	public final ServerRequest setUrl(String url) {
		request.setUrl(url);
		return this;
	}

	public final ServerRequest setFlag(boolean initFlag) {
		request.setFlag(initFlag);
		return this;
	}

	public final ServerRequest allowEmptyResponse(boolean allowEmptyResponse) {
		request.setEmptyResponseAllowed(allowEmptyResponse);
		return this;
	}

	public final ServerRequest setCaching(boolean caching) {
		request.setCaching(caching);
		return this;
	}

	/**
	 * Fields put here land in the same object the parts write to later, so a part using the same
	 * key would overwrite them. A JSONException, for example from a NaN or infinite amount, is
	 * logged and swallowed and that key is simply absent; chaining continues either way.
	 */
	public ServerRequest put(String key, Object value) {
		try {
			getData().put(key, value);
		} catch (JSONException e) {
			Log.log(e);
		}
		return this;
	}

	public final ServerRequest addAdPart(AdEvent adEvent) {
		return this.addParts(new AdInfoPart(adEvent));
	}

	/**
	 * Appends in argument order; parts run in insertion order, so later parts win when keys clash.
	 */
	public final ServerRequest addParts(RequestPart... parts) {
		this.parts.addAll(Arrays.asList(parts));
		return this;
	}

	/**
	 * Reads DataRestrictions.current on every call, so parts see the restrictions in force when
	 * the body is built rather than when the request was created.
	 */
	public RestrictedData getRestrictedData() {
		return DataRestrictions.current;
	}

	public Context getContext() {
		return context;
	}

	/**
	 * Installs the content encoder, a DataBinder bound to this object and a LoaderCallbackAdapter
	 * as the ApiRequest callback, then starts the request.
	 */
	public void execute() {
		request.addContentEncoder(new NetworkRequest.a_2<JSONObject>(NetworkRequest.a_2.a_3.In));
		request.setDataBinder(new ApiRequest.DataBinder(this));
		request.setCallback(new LoaderCallbackAdapter(this));

		request.request();
	}

	/**
	 * Callback before listener; either may be null and is then skipped.
	 */
	public final void fail(LoadingError error) {
		if (callback != null) {
			callback.onFail(error);
		}
		if (listener != null) {
			listener.onError(error);
		}
	}

	/**
	 * Only the callback learns whether the response came from the cache; the listener gets just
	 * the response.
	 */
	public final void succeed(JSONObject response, boolean fromCache) {
		if (callback != null) {
			callback.onSuccess(response, fromCache);
		}
		if (listener != null) {
			listener.onResponse(response);
		}
	}

	/**
	 * Preferences file named Appodeal, which holds the cached waterfalls; file names are
	 * case-sensitive, so this is a separate file from the appodeal file returned by
	 * getPreferences.
	 */
	public static SharedPreferences getGlobalPrefs(Context context) {
		return PrefsCache.getNamed(context, "Appodeal").getPrefs();
	}

	/**
	 * The appodeal file, from which AppInfoPart reads appKey.
	 */
	public final SharedPreferences getPreferences() {
		return PrefsCache.getDefault(context).getPrefs();
	}

	/**
	 * Runs each part against the one shared body in list order, then applies consent last so it
	 * sees every field. Any exception from a part, such as the missing app key, propagates and no
	 * body is returned.
	 */
	public JSONObject buildData() throws Exception {
		JSONObject data = getData();
		for (RequestPart part : parts) {
			part.apply(this, data);
		}

		ConsentHelper.apply(data, getRestrictedData());

		return data;
	}

	/**
	 * Static pass-throughs exposing a request's log level, preferences and completion methods.
	 */
	public static Log.LogLevel logLevelOf(ServerRequest request) {
		return request.logLevel;
	}

	public static SharedPreferences prefsOf(ServerRequest request) {
		return request.getPreferences();
	}

	public static void notifyFail(ServerRequest request, LoadingError e) {
		request.fail(e);
	}

	public static void notifySuccess(ServerRequest request, JSONObject response, boolean fromCache) {
		request.succeed(response, fromCache);
	}

	public static ServerRequest newRequest(Context context, String method) {
		return new ServerRequest(context, method);
	}

	public final JSONObject getData() {
		// Created lazily on first access, so put calls before buildData and the parts all write
		// into one object.
		return data == null ? data = new JSONObject() : data;
	}

	/**
	 * Ignores a null response, and a missing key reaches its updater as null. user_data and
	 * segments are applied first and stay applied even if the placement rules fail, because only
	 * the rule step sits inside the try. Rules are parsed before they are applied.
	 */
	public static void applyResponse(Context context, JSONObject response) {
		if (response != null) {
			JSONObject userData = response.optJSONObject("user_data");
			UserDataHolder.setData(userData);
			UserConditions.getInstance().update(userData);
			SegmentManager.update(context, response.optJSONArray("segments"));
			try {
				AdRules.parse(response.optJSONArray("placements"));
				AdRules.apply();
			} catch (Throwable throwable) {
				Log.log(throwable);
			}
		}
	}

	/**
	 * Ignores failures; on success it refreshes segments only when the update reports a change.
	 */
	private static class IapCallback implements ApiRequest.LoaderCallback<JSONObject> {
		public final Context context;

		public IapCallback(Context context) {
			this.context = context;
		}

		@Override
		public void onFail(LoadingError error) {
		}

		@Override
		public void onSuccess(JSONObject response, boolean fromCache) {
			if (UserConditions.getInstance().update(response)) {
				SegmentManager.refresh(context);
			}
		}
	}

	/**
	 * Ignores failures and null responses; any other response goes to handleResponse.
	 */
	private static class InitCallback implements ApiRequest.LoaderCallback<JSONObject> {
		public final Context context;

		public InitCallback(Context context) {
			this.context = context;
		}

		@Override
		public void onFail(LoadingError error) {

		}

		@Override
		public void onSuccess(JSONObject response, boolean fromCache) {
			if (response == null) {
				return;
			}

			handleResponse(context, response);
		}
	}

	/**
	 * Used by forGet: applies SDK settings first, then user data, segments and rules, then logs
	 * the response at verbose level; failures and null responses are ignored.
	 */
	private static class LogResponseCallback implements ApiRequest.LoaderCallback<JSONObject> {
		public final Context context;

		public LogResponseCallback(Context context) {
			this.context = context;
		}

		@Override
		public void onFail(LoadingError error) {

		}

		@Override
		public void onSuccess(JSONObject response, boolean fromCache) {
			if (response == null) {
				return;
			}

			SdkSettings.apply(context, response);
			handleResponse(context, response);
			Log.logObject("SDK", "Response", response, Log.LogLevel.verbose);
		}
	}

	/**
	 * Calls SdkCore.refresh only when refresh_period is true; optBoolean yields false when the key
	 * is missing.
	 */
	private static class RefreshCallback implements ApiRequest.LoaderCallback<JSONObject> {

		@Override
		public void onFail(LoadingError error) {

		}

		@Override
		public void onSuccess(JSONObject response, boolean fromCache) {
			if (response == null) {
				return;
			}
			if (response.optBoolean("refresh_period")) {
				SdkCore.refresh();
			}
		}
	}

	/**
	 * Adds user, consent, locale and time fields; user_settings is sent only when the restrictions
	 * allow it.
	 */
	static class UserPart implements RequestPart {
		@Override
		public void apply(ServerRequest request, JSONObject result) throws Exception {
			Context context = request.getContext();
			RestrictedData restrictedData = request.getRestrictedData();
			result.put("user_id", restrictedData.getUserId());
			result.put("locale", Locale.getDefault().toString());
			result.put("consent", ConsentHelper.getConsent());
			// consent_report is sent only when a report exists.
			if (ConsentHelper.getConsentReport() != null) {
				result.put("consent_report", ConsentHelper.getConsentReport().toJson());
			}
			result.put("token", ConsentHelper.getToken());
			result.put("user_agent", restrictedData.getHttpAgent(context));
			// The calendar only supplies the current instant; the formatter uses the default time
			// zone, so Z yields the device's offset, for example +0300 on a device three hours
			// east of GMT.
			Calendar c = Calendar.getInstance(TimeZone.getTimeZone("GMT"), Locale.ENGLISH);
			result.put("timezone", new SimpleDateFormat("Z", Locale.ENGLISH).format(c.getTime()));
			// Seconds rather than milliseconds: 12345 ms becomes 12.
			result.put("local_time", System.currentTimeMillis() / 1000);
			if (restrictedData.canSendUserSettings()) {
				JSONObject userSettings = new JSONObject();
				try {
					UserSettings.Gender gender = restrictedData.getGender();
					// A null gender makes JSONObject.put drop the gender key instead of storing a
					// value.
					userSettings.put("gender", gender != null ? gender.getIntValue() : null);
					userSettings.put("age", restrictedData.getAge());
				} catch (JSONException e) {
					Log.log(e);
				}
				result.put("user_settings", userSettings);
			}
		}
	}

	/**
	 * Updates the session first so the ids and uptimes read afterwards are current, then saves the
	 * session uptime and lets AppSession add its own fields.
	 */
	static class SessionPart implements RequestPart {
		@Override
		public void apply(ServerRequest request, JSONObject result) throws Exception {
			Context context = request.getContext();
			Session session = Appodeal.getSession();
			session.update(context);
			result.put("session_id", session.getSessionId(context));
			result.put("session_uptime", session.getSessionUptime());
			result.put("session_uptime_m", session.getSessionUptimeMonotonic());
			result.put("app_uptime", session.getAppUptime(context));
			result.put("app_uptime_m", session.getAppUptimeMonotonic(context));
			result.put("session_uuid", session.getUuid());
			AppSession.getInstance().saveSessionUptime();
			AppSession.getInstance().addSessionFields(context, result);
		}
	}

	static class LocationPart implements RequestPart {
		@Override
		public void apply(ServerRequest request, JSONObject result) throws Exception {
			// Location type and coordinates come from the restricted data, so they follow the
			// current restrictions.
			LocationData locationData = request.getRestrictedData().getLocation(request.getContext());
			result.put("lt", locationData.getDeviceLocationType());
			result.put("lat", locationData.obtainLatitude());
			result.put("lon", locationData.obtainLongitude());
		}
	}

	static class ConnectionPart implements RequestPart {
		@Override
		public void apply(ServerRequest request, JSONObject result) throws Exception {
			// The three connection keys are sent only when connection data is available.
			ConnectionData connectionData = request.getRestrictedData().getConnectionData(request.getContext());
			if (connectionData != null) {
				result.put("connection", connectionData.type);
				result.put("connection_subtype", connectionData.subType);
				result.put("connection_fast", connectionData.isFast);
			}
		}
	}

	static class AdvertisingPart implements RequestPart {
		@Override
		public void apply(ServerRequest request, JSONObject result) throws Exception {
			RestrictedData restrictedData = request.getRestrictedData();
			String ifa = restrictedData.getIfa();
			// Inverted flag: 0 when limit ad tracking is on, 1 when tracking is allowed.
			String advertisingTracking = (restrictedData.isLimitAdTrackingEnabled()) ? "0" : "1";
			result.put("ifa", ifa);
			result.put("advertising_tracking", advertisingTracking);
			result.put("adidg", ConsentHelper.getAdidg());
		}
	}

	static class AppInfoPart implements RequestPart {
		@Override
		public void apply(ServerRequest request, JSONObject result) throws Exception {
			Context context = request.getContext();
			// The app key lives in the appodeal preferences; without it this part throws and
			// buildData aborts, so no request body is produced.
			String appKey = prefsOf(request).getString("appKey", null);
			if (appKey == null) {
				throw new IllegalArgumentException("App key not found");
			}
			result.put("app_key", appKey);
			// The SDK version is a fixed string here.
			result.put("sdk", "2.7.3");
			result.put("os", "Android");
			result.put("os_version", Build.VERSION.RELEASE);
			result.put("osv", Build.VERSION.RELEASE);
			result.put("platform", PlatformInfo.platform);
			result.put("android", Build.VERSION.RELEASE);
			result.put("android_level", Build.VERSION.SDK_INT);
			String packageName = context.getPackageName();
			result.put("package", packageName);
			PackageManager packageManager = context.getPackageManager();
			// A missing package only skips the version, install time and target SDK fields; the
			// rest of the part still runs.
			try {
				PackageInfo packageInfo = packageManager.getPackageInfo(packageName, 0);
				result.put("package_version", packageInfo.versionName);
				result.put("package_code", packageInfo.versionCode);
				// firstInstallTime is in milliseconds and is sent in seconds.
				result.put("install_time", packageInfo.firstInstallTime / 1000);
				result.put("target_sdk_version", packageManager.getApplicationInfo(packageName, 0).targetSdkVersion);
			} catch (PackageManager.NameNotFoundException e) {
				Log.log(e);
			}
			// Has its own try block so a failed installer lookup loses no other fields; a null
			// installer is sent as unknown.
			try {
				String installerPackageName = packageManager.getInstallerPackageName(packageName);
				result.put("installer", installerPackageName == null ? "unknown" : installerPackageName);
			} catch (Exception e) {
				Log.log(e);
			}
			if (Appodeal.i != null) result.put("framework", Appodeal.i);
			if (Appodeal.k != null) result.put("framework_version", Appodeal.k);
			if (Appodeal.j != null) result.put("plugin_version", Appodeal.j);
			result.put("pxratio", ActivityUtils.getPixelRatio(context));
			result.put("device_type", ActivityUtils.isTablet(context) ? "tablet" : "phone");
			result.put("http_allowed", SdkCore.isHttpAllowed());
			result.put("manufacturer", Build.MANUFACTURER);
			// Joins manufacturer and model with a space, so Maker and X1 give Maker X1.
			result.put("model", String.format("%s %s", Build.MANUFACTURER, Build.MODEL));
			result.put("rooted", ActivityUtils.isRooted());
			result.put("webview_version", ActivityUtils.getWebViewVersion(context));
			result.put("multidex", ActivityUtils.isMultidex());
			// first is sent as width and second as height.
			Pair screenSize = ActivityUtils.getScreenSize(context);
			result.put("width", screenSize.first);
			result.put("height", screenSize.second);
			result.put("crr", ActivityUtils.getCarrier(context));
			result.put("battery", ActivityUtils.getBatteryLevel(context));
			result.put("coppa", SdkSettings.isCoppa());
			if (SdkCore.testMode) {
				result.put("test", true);
			}
			if (ExtraData.a().length() > 0) {
				result.put("ext", ExtraData.a());
			}
		}
	}

	static class AdInfoPart implements RequestPart {
		public final AdEvent ad;

		public AdInfoPart(AdEvent ad) {
			this.ad = ad;
		}

		@Override
		public void apply(ServerRequest request, JSONObject result) throws Exception {
			// Interstitial is sent as banner, Banner as banner_320 and Mrec as banner_mrec; Video
			// and Rewarded both go as video, with Rewarded also adding rewarded_video. Any other
			// type sends no type key.
			AdType adType = ad.getAdType();
			if (adType == AdType.Interstitial) {
				result.put("type", "banner");
			} else if (adType == AdType.Video || adType == AdType.Rewarded) {
				result.put("type", "video");
				if (adType == AdType.Rewarded)
					result.put("rewarded_video", true);
			} else if (adType == AdType.Banner) {
				result.put("type", "banner_320");
				if (AdManager.isLargeBanners())
					result.put("large_banners", true);
			} else if (adType == AdType.Mrec) {
				result.put("type", "banner_mrec");
			} else if (adType == AdType.Native) {
				result.put("type", "native");
			}
			result.put("main_id", ad.getPlacement());

			result.put("segment_id", ad.getStartTimeValue());

			// Times are kept in milliseconds and sent in seconds, so 1500 becomes 1; a zero means
			// no such event and omits the key.
			if (ad.getLastStateTime() != 0) {
				result.put("show_timestamp", ad.getLastStateTime() / 1000);
			}
			if (ad.getLastClosedTime() != 0) {
				result.put("click_timestamp", ad.getLastClosedTime() / 1000);
			}
			if (ad.getLastDismissTime() != 0) {
				result.put("finish_timestamp", ad.getLastDismissTime() / 1000);
			}
			// impid and ad_properties are sent only when present.
			String impid = ad.getUuid();
			if (impid != null) {
				result.put("impid", impid);
			}
			JSONObject extra = ad.getExtraData();
			if (extra != null) {
				result.put("ad_properties", extra);
			}
		}
	}

	/**
	 * Puts each network of the requester's loader launcher into show_array and maps its name to
	 * adapter and SDK versions in adapters; with a null requester both are sent empty.
	 */
	static class NetworkPart implements RequestPart {
		public final AdRequester requester;

		public NetworkPart(AdRequester requester) {
			this.requester = requester;
		}

		@Override
		public void apply(ServerRequest request, JSONObject result) throws Exception {
			JSONArray show = new JSONArray();
			JSONObject adapters = new JSONObject();
			if (requester != null) {
				AdLoaderLauncher adLoaderLauncher = requester.getAdLoaderLauncher();
				adLoaderLauncher.refresh(request.getContext());
				for (AdNetwork adNetwork : adLoaderLauncher.getNetworks()) {
					show.put(adNetwork.getName());
					adapters.put(
						adNetwork.getName(),
						new JSONObject().put("ver", adNetwork.getAdapterVersion()).put("sdk", adNetwork.getVersion())
					);
				}
			}
			result.put("show_array", show);
			result.put("adapters", adapters);
		}
	}

	static class AdStatsPart implements RequestPart {
		public final AdType type;

		public AdStatsPart(AdType adType) {
			this.type = adType;
		}

		/**
		 * Sends the global show and click keys, plus the same pair prefixed with the type's server
		 * code name, as code_show and code_click. finish and code_finish are added only for Video
		 * and Rewarded. On a failure the error is logged and whatever was already put is returned.
		 */
		public JSONObject buildStats(AdType type) {
			JSONObject stats = new JSONObject();
			String tag = type.getServerCodeName();
			int globalShow = EventsTracker.get().a(EventsTracker.EventType.Impression);
			int globalClick = EventsTracker.get().a(EventsTracker.EventType.Click);
			int globalFinish = EventsTracker.get().a(EventsTracker.EventType.Finish);
			try {
				stats.put("show", globalShow);
				stats.put("click", globalClick);
				stats.put(String.format("%s_%s", tag, "show"), EventsTracker.get().a(type, EventsTracker.EventType.Impression));
				stats.put(String.format("%s_%s", tag, "click"), EventsTracker.get().a(type, EventsTracker.EventType.Click));
				if (type == AdType.Video || type == AdType.Rewarded) {
					stats.put("finish", globalFinish);
					stats.put(String.format("%s_%s", tag, "finish"), EventsTracker.get().a(type, EventsTracker.EventType.Finish));
				}
			} catch (Exception e) {
				Log.log(e);
			}
			return stats;
		}

		@Override
		public void apply(ServerRequest request, JSONObject result) throws Exception {
			result.put("ad_stats", buildStats(type));
		}
	}

	static class DebugPart implements RequestPart {
		public final boolean debug;

		public DebugPart(boolean debug) {
			this.debug = debug;
		}

		@Override
		public void apply(ServerRequest request, JSONObject result) throws Exception {
			Context context = request.getContext();
			// In forGet, debug carries the precache flag.
			if (debug) {
				result.put("debug", true);
			}
			// A failed device analysis is logged and leaves out only sa.
			try {
				result.put("sa", DeviceAnalyzer.analyze(context));
			} catch (Exception e) {
				Log.log(e);
			}
			// Asks the server for an SDK version check for as long as no latest version is known.
			if (SdkCore.latestSdkVersion == null) {
				result.put("check_sdk_version", true);
			}
		}
	}

	/**
	 * Contract for body contributors: each writes into the shared body and may throw, which aborts
	 * buildData.
	 */
	private interface RequestPart {
		void apply(ServerRequest request, JSONObject result) throws Exception;
	}

	/**
	 * Keeps the last waterfall per placement and serves it when the request fails.
	 */
	static class WaterfallCache implements ApiRequest.CacheProvider<JSONObject> {
		/**
		 * key is the placement name: the response is stored under it, its save time under
		 * key_timestamp and its lifetime in milliseconds under key_wst.
		 */
		public final Context context;
		public final String key;

		public WaterfallCache(Context context, String key) {
			this.context = context;
			this.key = key;
		}

		public static String timestampKey(String key) {
			return String.format("%s_timestamp", key);
		}

		public static void saveTimeout(SharedPreferences prefs, int timeout, String key) {
			prefs.edit().putInt(timeoutKey(key), timeout).apply();
		}

		/**
		 * Value and timestamp are written in one edit, so they are applied together.
		 */
		public static void saveWithTimestamp(SharedPreferences prefs, String key, String value) {
			prefs.edit()
				.putString(key, value)
				.putLong(timestampKey(key), System.currentTimeMillis())
				.apply();
		}

		/**
		 * An entry is stale once more than its lifetime has passed since saving, and a stale entry
		 * loses its value, timestamp and lifetime keys together. Example: saved at time T with the
		 * default lifetime, it is fresh at T plus 23 hours and removed at T plus 25 hours. A
		 * missing timestamp reads as 0, so such an entry counts as stale.
		 */
		public static boolean isFresh(SharedPreferences prefs, String key) {
			long cacheTimestamp = prefs.getLong(timestampKey(key), 0);
			if (System.currentTimeMillis() - cacheTimestamp > getTimeout(prefs, key)) {
				prefs.edit()
					.remove(key)
					.remove(timestampKey(key))
					.remove(timeoutKey(key))
					.apply();
				return false;
			}
			return true;
		}

		public static int getTimeout(SharedPreferences prefs, String key) {
			// Default lifetime is 24 * 60 * 60 * 1000 = 86,400,000 ms, one day.
			return prefs.getInt(timeoutKey(key), 24 * 60 * 60 * 1000);
		}

		public static String timeoutKey(String key) {
			return String.format("%s_wst", key);
		}

		@Override
		public JSONObject load(LoadingError error) {
			JSONObject result = null;
			SharedPreferences prefs = getPrefs(context);
			// Freshness is checked only when a value exists, and isFresh deletes stale entries as
			// a side effect.
			if (prefs.contains(this.key) && isFresh(prefs, this.key)) {
				Log.log(new LibraryLoadException("/get error, using saved waterfall"));
				try {
					// Unparsable saved text leaves the result null, the same as having no cache.
					result = new JSONObject(prefs.getString(this.key, ""));
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
			return result;
		}

		@Override
		public void save(JSONObject response) {
			SharedPreferences prefs = getPrefs(context);
			// Stores the whole response with a new timestamp, then its lifetime: wst from the
			// response in milliseconds, or one day when it is absent, so a wst of 3600000 keeps
			// the entry for one hour.
			saveWithTimestamp(prefs, key, response.toString());
			saveTimeout(prefs, response.optInt("wst", 24 * 60 * 60 * 1000), key);
		}
	}
}
