/*
 * Builds and hands out one shared HTTP client for the app's backend API. The constructor reads
 * device, app-version and carrier facts once. The first service getter then builds the Gson
 * instance, an OkHttp client whose interceptor stamps those facts and the current locale onto
 * every request, and a Retrofit instance, and creates all eleven service interfaces in one pass.
 * Later getters return the cached proxies, and getGson returns null until that first getter has
 * run. Nested adapters turn JSON arrays into Realm lists and parse date strings against several
 * patterns in UTC.
 */
package com.torvevan.api;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.preference.PreferenceManager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.torvevan.TorveVanApp;
import com.torvevan.api.APIs.AuthService;
import com.torvevan.api.APIs.CommentsService;
import com.torvevan.api.APIs.DefaultJSON;
import com.torvevan.api.APIs.EventService;
import com.torvevan.api.APIs.FeedsService;
import com.torvevan.api.APIs.LocationsService;
import com.torvevan.api.APIs.NotificationsService;
import com.torvevan.api.APIs.PhotosService;
import com.torvevan.api.APIs.SearchService;
import com.torvevan.api.APIs.TagsService;
import com.torvevan.api.APIs.UsersService;
import com.torvevan.utils.realm.RealmFloat;
import com.torvevan.utils.realm.RealmString;

import java.io.IOException;
import java.lang.reflect.Type;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import com.google.gson.JsonDeserializationContext;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.google.gson.TypeAdapter;
import io.realm.RealmList;
import okhttp3.Interceptor;
import com.google.gson.reflect.TypeToken;
import unnamed.AndroidUtils;
import com.google.gson.Gson;
import timber.log.Timber;

public class ServiceClient {
	/**
	 * Both date deserializers try these patterns from top to bottom.
	 * SimpleDateFormat.parse(String) may stop before the end of the text, so the longest pattern
	 * must come first: if "yyyy-MM-dd" led, it would accept a full timestamp and drop its time
	 * part.
	 */
	public static final String[] DATE_FORMATS = new String[] { "yyyy-MM-dd'T'HH:mm:ss.SSS", //
			"yyyy-MM-dd'T'HH:mm:ss", //
			"yyyy-MM-dd HH:mm:ss", //
			"yyyy-MM-dd"
	};

	/* ********************************************** START STATIC DATA ********************************************** */
	private static final String BASE_URL = "https://www.service.example";

	/**
	 * Created lazily by getInstance and reused after that.
	 */
	private static ServiceClient instance;

	/**
	 * initRestAdapter sets this and mGson, and the first service getter triggers it, so both are
	 * null until then.
	 */
	private Retrofit mRetrofit;
	private Gson mGson;
	/**
	 * This is null when the constructor found no app context; the interceptor's locale lookup then
	 * throws inside its try, and both locale headers are left off.
	 */
	private SharedPreferences mSharedPrefs;
	/**
	 * The constructor captures these header values once. Each keeps its empty default when there
	 * is no app context or when its lookup throws before assigning it.
	 */
	private String mDensity = "";
	private String mVersionCode = "";
	private String mVersionName = "";
	private String mCarrierCountry = "";
	private String mUniqueID = "";
	private String mCarrierName = "";

	/* ********************************************** SERVICE CLIENT INIT ********************************************** */
	private AuthService mAuthService;
	/**
	 * initServiceEndpoints fills each of these Retrofit proxies in the same pass.
	 */
	private UsersService mUsersService;
	private LocationsService mLocationsService;
	private PhotosService mPhotosService;
	private FeedsService mFeedsService;
	private CommentsService mCommentsService;
	private NotificationsService mNotificationsService;
	private TagsService mTagsService;
	private DefaultJSON mDefaultJSONService;
	private SearchService mSearchService;
	private EventService mEventService;

	/**
	 * This constructor is private, so getInstance is the only way to get an instance. Carrier and
	 * density are read here once, so later changes to them are not sent.
	 */
	private ServiceClient() {
		Context context = TorveVanApp.getApp();
		if (context != null) {
			mUniqueID = AndroidUtils.getDeviceId();
			mSharedPrefs = PreferenceManager.getDefaultSharedPreferences(context);
			try {
				PackageManager pm = context.getPackageManager();
				if (pm != null) {
					PackageInfo packageInfo = pm.getPackageInfo(context.getPackageName(), 0);
					if (packageInfo != null) {
						mVersionName = packageInfo.versionName;
						mVersionCode = Integer.toString(packageInfo.versionCode);
					}
				}
			}
			catch (Exception e) {
				Timber.e(e);
			}

			// Telephony and display values share one try block, so a failure in the carrier lookup
			// also leaves mDensity empty.
			try {
				TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
				mCarrierName = telephonyManager.getNetworkOperatorName();
				mCarrierCountry = telephonyManager.getNetworkCountryIso();
				// Dividing densityDpi by the 160 dpi baseline gives the scale factor: a 480 dpi
				// screen yields 3.0, which is sent as "3.0".
				float deviceDensity = context.getResources().getDisplayMetrics().densityDpi / 160.f;
				mDensity = String.valueOf(deviceDensity);
			}
			catch (Exception e) {
				Timber.e(e);
			}
		}
	}

	/**
	 * The instance is built on the first call, and the same one is returned afterwards.
	 */
	public static ServiceClient getInstance() {
		if (instance == null) {
			instance = new ServiceClient();
		}
		return instance;
	}

	/**
	 * initServiceEndpoints calls this only while mRetrofit is still null.
	 */
	private void initRestAdapter() {
		TypeToken<RealmList<RealmFloat>> realmFloatsTypeToken = new TypeToken<RealmList<RealmFloat>>() {};
		TypeToken<RealmList<RealmString>> realmStringTypeToken = new TypeToken<RealmList<RealmString>>() {};
		// Only fields marked @Expose are read or written. The two RealmList adapters are bound to
		// their exact generic types; the TypeTokens supply those types because a generic class
		// literal cannot be written in Java.
		mGson = new GsonBuilder()
				.excludeFieldsWithoutExposeAnnotation()
				.registerTypeAdapter(Calendar.class, new CalendarSerializer())
				.registerTypeAdapter(Date.class, new DateSerializer())
				.registerTypeAdapter(realmFloatsTypeToken.getType(), mRealmFloatTypeAdapter)
				.registerTypeAdapter(realmStringTypeToken.getType(), mRealmStringTypeAdapter)
				.create();

		// Connect, read and write timeouts are five minutes each, so a stalled phase can take that
		// long before the call fails.
		OkHttpClient okHttpClient = new OkHttpClient.Builder()
				.connectTimeout(5, TimeUnit.MINUTES)
				.readTimeout(5, TimeUnit.MINUTES)
				.writeTimeout(5, TimeUnit.MINUTES)
				.addInterceptor(new Interceptor() {
					@Override
					public Response intercept(Chain chain) throws IOException {
						// This runs for every request, and header() replaces any existing value
						// with the same name.
						Request.Builder builder = chain.request().newBuilder();
						try {
							// OkHttp rejects header values that contain characters outside
							// printable ASCII, so an unusual model name would throw here; the
							// catch sends an empty value instead.
							builder.header("X-TorveVan-Device", Build.MODEL);
						}
						catch (Exception e) {
							builder.header("X-TorveVan-Device", "");
						}

						try {
							// The locale is read on each request, so a change in settings applies
							// to the next call. One value, defaulting to "en", fills both headers.
							String locale = mSharedPrefs.getString("app_locale", "en");
							builder.header("X-TorveVan-Locale", locale);
							builder.header("X-TorveVan-Language", locale);
						}
						catch (Exception e) {
							Timber.e(e);
						}

						builder.header("X-TorveVan-Scale", mDensity);
						builder.header("X-TorveVan-OS", "Android");
						builder.header("X-TorveVan-OS-Version", Build.VERSION.RELEASE);
						builder.header("X-TorveVan-Version", mVersionName);
						builder.header("X-TorveVan-Build", mVersionCode);
						builder.header("X-TorveVan-Timezone", TimeZone.getDefault().getID());
						builder.header("X-TorveVan-Device-Id", mUniqueID);

						try {
							// Carrier names come from the network and may contain non-ASCII text,
							// so they get the same empty-value fallback as the device model.
							builder.header("X-TorveVan-Carrier-Name", mCarrierName);
						}
						catch (Exception e) {
							builder.header("X-TorveVan-Carrier-Name", "");
						}

						builder.header("X-TorveVan-Carrier-Country", mCarrierCountry);

						Request request = builder.build();
						Timber.w("request url: %s", request.url().toString());
						return chain.proceed(request);
					}
				}).build();

		// A system property, when set, replaces the base URL constant.
		mRetrofit = new Retrofit.Builder()
				.addConverterFactory(GsonConverterFactory.create(mGson))
				.baseUrl(System.getProperty("torvevan.api.url", BASE_URL))
				.client(okHttpClient)
				// Callbacks on the main thread, as Retrofit does on a device (it detects Android by the VM name).
				.callbackExecutor(new android.os.Handler(android.os.Looper.getMainLooper())::post)
				.build();
	}

	/**
	 * This builds the REST stack if needed, then creates all eleven proxies at once. Whichever
	 * getter runs first therefore fills every field, and later getters skip this.
	 */
	private void initServiceEndpoints() {
		if (mRetrofit == null) {
			initRestAdapter();
		}
		mAuthService = mRetrofit.create(AuthService.class);
		mUsersService = mRetrofit.create(UsersService.class);
		mLocationsService = mRetrofit.create(LocationsService.class);
		mPhotosService = mRetrofit.create(PhotosService.class);
		mFeedsService = mRetrofit.create(FeedsService.class);
		mCommentsService = mRetrofit.create(CommentsService.class);
		mNotificationsService = mRetrofit.create(NotificationsService.class);
		mTagsService = mRetrofit.create(TagsService.class);
		mDefaultJSONService = mRetrofit.create(DefaultJSON.class);
		mSearchService = mRetrofit.create(SearchService.class);
		mEventService = mRetrofit.create(EventService.class);
	}

	/* ********************************************** GETTERS ********************************************** */
	public Gson getGson() {
		// This is null until a service getter has run initRestAdapter.
		return mGson;
	}

	/**
	 * Every getter below follows this pattern: a null field triggers initServiceEndpoints, which
	 * sets this proxy and all the others.
	 */
	public AuthService getAuthService() {
		if (mAuthService == null) {
			initServiceEndpoints();
		}
		return mAuthService;
	}

	public UsersService getUsersService() {
		if (mUsersService == null) {
			initServiceEndpoints();
		}
		return mUsersService;
	}

	public LocationsService getLocationsService() {
		if (mLocationsService == null) {
			initServiceEndpoints();
		}
		return mLocationsService;
	}

	public PhotosService getPhotosService() {
		if (mPhotosService == null) {
			initServiceEndpoints();
		}
		return mPhotosService;
	}

	public FeedsService getFeedsService() {
		if (mFeedsService == null) {
			initServiceEndpoints();
		}
		return mFeedsService;
	}

	public CommentsService getCommentsService() {
		if (mCommentsService == null) {
			initServiceEndpoints();
		}
		return mCommentsService;
	}

	public NotificationsService getNotificationsService() {
		if (mNotificationsService == null) {
			initServiceEndpoints();
		}
		return mNotificationsService;
	}

	public TagsService getTagsService() {
		if (mTagsService == null) {
			initServiceEndpoints();
		}
		return mTagsService;
	}

	public DefaultJSON getDefaultJSONService() {
		if (mDefaultJSONService == null) {
			initServiceEndpoints();
		}
		return mDefaultJSONService;
	}

	public SearchService getSearchService() {
		if (mSearchService == null) {
			initServiceEndpoints();
		}
		return mSearchService;
	}

	public EventService getEventService() {
		if (mEventService == null) {
			initServiceEndpoints();
		}
		return mEventService;
	}

	/**
	 * Reads a JSON array of numbers into a RealmList, one RealmFloat per element in order. A null
	 * element or a non-array value makes the reader throw.
	 */
	private static final TypeAdapter<RealmList<RealmFloat>> mRealmFloatTypeAdapter = new TypeAdapter<RealmList<RealmFloat>>() {
		@Override
		public void write(JsonWriter out, RealmList<RealmFloat> value) throws IOException {
			// Written as read, a plain array: a post's default place carries its coordinates.
			if (value == null) {
				out.nullValue();
				return;
			}
			out.beginArray();
			for (RealmFloat realmFloat : value) {
				out.value(realmFloat.getValue());
			}
			out.endArray();
		}

		@Override
		public RealmList<RealmFloat> read(JsonReader in) throws IOException {
			RealmList<RealmFloat> realmFloats = new RealmList<>();
			in.beginArray();
			while (in.hasNext()) {
				// The cast narrows the double, so 12.3456789 becomes about 12.345679.
				realmFloats.add(new RealmFloat((float) in.nextDouble()));
			}
			in.endArray();
			return realmFloats;
		}
	};

	/**
	 * Reads a JSON array of strings into a RealmList, one RealmString per element in order.
	 */
	private static final TypeAdapter<RealmList<RealmString>> mRealmStringTypeAdapter = new TypeAdapter<RealmList<RealmString>>() {
		@Override
		public void write(JsonWriter out, RealmList<RealmString> value) throws IOException {
		}

		@Override
		public RealmList<RealmString> read(JsonReader in) throws IOException {
			RealmList<RealmString> realmStrings = new RealmList<>();
			in.beginArray();
			while (in.hasNext()) {
				// nextString also accepts JSON numbers and returns their text form.
				realmStrings.add(new RealmString(in.nextString()));
			}
			in.endArray();
			return realmStrings;
		}
	};

	/**
	 * This deserializer is used to handle 4-type-date on GSON.
	 */
	static class CalendarSerializer implements JsonDeserializer<Calendar> {

		private CalendarSerializer() {
		}

		/**
		 * Tries each pattern in order, reading the text as UTC, and returns the Calendar for the
		 * first match. Empty text or no match returns null.
		 */
		@Override
		public Calendar deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
			// getAsString throws for JSON objects and arrays, so only primitive values get as far
			// as parsing.
			if (!TextUtils.isEmpty(json.getAsString())) {
				Calendar parsedDate = Calendar.getInstance();

				for (String DATE_FORMAT: DATE_FORMATS) {
					try {
						// A fresh formatter is built for each attempt because SimpleDateFormat
						// keeps mutable parse state.
						SimpleDateFormat sdf = new SimpleDateFormat(DATE_FORMAT, Locale.getDefault());
						// The text is read as UTC. The Calendar keeps the device's default zone
						// but holds the same instant.
						sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
						parsedDate.setTimeInMillis(sdf.parse(json.getAsString()).getTime());
						return parsedDate;
					}
					catch (ParseException e) {
						// One warning is logged per failed pattern, so a value that only the third
						// pattern matches logs twice before it succeeds.
						Timber.w("Unable to parse date %s", json.getAsString());
					}
				}
				return null;
			}
			else {
				return null;
			}
		}
	}

	/**
	 * This deserializer is used to handle 4-type-date on GSON.
	 */
	public static class DateSerializer implements JsonDeserializer<Date> {

		/**
		 * Uses the same pattern loop as CalendarSerializer but returns the parsed Date directly.
		 * Empty text or no matching pattern gives null.
		 */
		@Override
		public Date deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {

			if (!TextUtils.isEmpty(json.getAsString())) {

				for (String DATE_FORMAT: DATE_FORMATS) {
					try {
						SimpleDateFormat sdf = new SimpleDateFormat(DATE_FORMAT, Locale.getDefault());
						sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
						return sdf.parse(json.getAsString());
					}
					catch (ParseException e) {
						Timber.w("Unable to parse date %s", json.getAsString());
					}
				}
				return null;
			}
			else {
				return null;
			}
		}
	}
}
