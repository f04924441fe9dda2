/*
 * Keeps one shared location state for the app, filled from a location SDK callback and from the
 * platform's own last-known fix. init builds the bean and the service, registers mListener and
 * seeds platform coordinates and geocoded addresses through getLocationLL; callbacks only start
 * after onStart. Each callback copies the SDK address, coordinates, POIs and altitude into
 * baiDuLBSBean and prefers the platform fix when one exists. It also starts a weather request
 * while none has succeeded, then notifies LocationManager2. poiList and getAoiName read the
 * geocoded addresses and POIs back out, and getCity combines the located city with the user's
 * selected address.
 */
package com.android.project.ui.location.baidulbs.util;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Vibrator;
import android.text.TextUtils;
import android.util.Log;

import com.android.project.R;
import com.android.project.application.BaseApplication;
import com.android.project.data.bean.AddressInfo;
import com.android.project.net.callback.ResponseCallback;
import com.android.project.net.request.RequestUtil;
import com.android.project.pro.bean.WeatherBean;
import com.android.project.ui.location.LocationManager2;
import com.android.project.ui.location.baidulbs.bean.BaiDuLBSBean;
import com.android.project.ui.location.baidulbs.service.LocationService;
import com.android.project.ui.main.watermark.util.AddressListUtil;
import com.android.project.util.MarketUtil;
import com.android.project.util.PreferenceHelper;
import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.Poi;
import com.baidu.mapapi.SDKInitializer;
import com.umeng.analytics.MobclickAgent;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class BaiDuLocationUtil {
    /**
     * Created eagerly when the class loads; every caller shares this one object, so the fields
     * below act as app-wide state.
     */
    private static final BaiDuLocationUtil sInstance = new BaiDuLocationUtil();

    public static BaiDuLocationUtil getInstance() {
        return sInstance;
    }

    public BaiDuLBSBean baiDuLBSBean;
    public LocationService locationService;
    public Vibrator mVibrator;
    public WeatherBean weatherBean;
    /**
     * Set only by poiList, from each geocoded address in turn; static, so they keep their values
     * between calls and getCity and getAoiName read them.
     */
    public static String mCountry;
    public static String mCity;
    public static String mAdminArea;
    public static String mSubLocality;

    /**
     * Up to 20 platform geocoder results for the last platform fix; null until a lookup succeeds,
     * and a failed lookup keeps the previous list.
     */
    private List<Address> addresses;
    /**
     * Place names rebuilt by each poiList call, geocoder feature names first and SDK POI names
     * after, so getAoiName prefers the geocoder's first non-empty feature.
     */
    private ArrayList<String> features = new ArrayList<>();
    private int fixesSinceRefresh;
    private int altitude;//海拔高度
    /**
     * Both stay 0 until a platform fix is found; 0 in either one counts as no fix, which makes
     * every callback retry getLocationLL.
     */
    private double mLatitude;//纬度
    private double mLongitude;//经度

    /**
     * The bean must exist before mListener is registered, since the callback writes into it
     * without a null check, and the option must be set before onStart starts the service. Location
     * updates do not begin here; onStart does that.
     */
    public void init() {
        Context context = BaseApplication.getAppContext();
        baiDuLBSBean = new BaiDuLBSBean();
        locationService = new LocationService(context);
        mVibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);

        SDKInitializer.initialize(context);
        locationService.registerListener(mListener);

        locationService.setLocationOption(locationService.getDefaultLocationClientOption());
        // Seeds mLatitude, mLongitude and addresses from the platform before the first SDK fix, so
        // the first callback can already use them.
        getLocationLL();
    }

    public void onStart() {
        /***
         * 开始定位
         */
        if (locationService != null) {
            locationService.start();
        }
    }

    /**
     * Unlike onStart there is no null check, so calling this before init throws.
     */
    public void onStop() {
        locationService.stop();
    }

    /**
     * After this, mListener no longer receives fixes; a later onStart would run the service
     * without updating this object.
     */
    public void release() {
        onStop();
        locationService.unregisterListener(mListener);
    }

    /**
     * Falls back in order: first name from the last poiList, then the SDK street, the district,
     * the geocoded sub-locality, and finally an empty string. For example, with no poiList run and
     * an empty street, the district is returned.
     */
    public String getAoiName() {
        if (features.size() > 0) {
            return features.get(0);
        } else if(baiDuLBSBean == null) {
            return "";
        } else if (baiDuLBSBean.address == null) {
            return "";
        } else {
            String address = baiDuLBSBean.address.street;
            if (TextUtils.isEmpty(address)) {
                address = baiDuLBSBean.address.district;
            }
            if (TextUtils.isEmpty(address)) {
                address = mSubLocality;
            }
            if (TextUtils.isEmpty(address)) {
                return "";
            }
            return address;
        }
    }

    /**
     * A non-empty selected address from AddressListUtil overrides the located city. If neither
     * mCity nor the bean supplies a city, city is null; the selected address is then one of the
     * candidates built without a city, never empty, so the cut below is not reached.
     */
    public String getCity() {
        String city = mCity;
        if (TextUtils.isEmpty(city)) {
            if (baiDuLBSBean != null && baiDuLBSBean.address != null) {
                city = baiDuLBSBean.address.city;
            }
        }
        if (TextUtils.isEmpty(AddressListUtil.getSelectedAddress())) {
            // Cuts at the first 市, so 北京市 becomes 北京; a city without it is kept whole.
            if (city.contains("市")) {
                city = city.substring(0, city.indexOf("市"));
            }
        } else {
            city = AddressListUtil.getSelectedAddress();
        }
        // A city equal to the Show_city resource text is reported as empty.
        if (BaseApplication.getResString(R.string.Show_city).equals(city)) {
            city = "";
        }
        return city;
    }

    /***
     * 定位结果回调
     */
    private BDAbstractLocationListener mListener = new BDAbstractLocationListener() {

        @Override
        public void onReceiveLocation(BDLocation location) {
            // A null fix or a server-error type only sets errorCode to -1; the coordinates,
            // address and POIs from the last good fix stay in the bean.
            if (location != null && location.getLocType() != BDLocation.TypeServerError) {
                baiDuLBSBean.address = location.getAddress();
                baiDuLBSBean.errorCode = 0;
                // The bean field named latitude holds the longitude and lontitude holds the
                // latitude; requestWeather reads them with that same swap.
                baiDuLBSBean.latitude = "" + location.getLongitude();//经度
                baiDuLBSBean.lontitude = "" + location.getLatitude();//纬度

                // The platform fix replaces the SDK coordinates, but only when both of its parts
                // are nonzero.
                if (mLongitude != 0 && mLatitude != 0) {
                    baiDuLBSBean.latitude = "" + mLongitude;
                    baiDuLBSBean.lontitude = "" + mLatitude;
                }

                // The platform fix and its geocoding are refreshed after every 10 callbacks, or on
                // every callback while no platform fix exists. getLocationLL resets fixesSinceRefresh to 0.
                ++fixesSinceRefresh;
                if (mLongitude == 0 || mLatitude == 0 || fixesSinceRefresh >= 10) {
                    getLocationLL();
                }

                baiDuLBSBean.pois = location.getPoiList();
                String locationId = location.getLocationID();

                // Retried on each fix until a response succeeds; isRequestFinish stops a second
                // request while one is in flight.
                if (getInstance().weatherBean == null) {
                    requestWeather();
                }

                // Altitude is taken from the first fix whose value truncates to a nonzero integer
                // and kept after that, e.g. 48.7 becomes 48 for all later fixes.
                if (altitude == 0) {
                    altitude = (int) location.getAltitude();
                }
                // Stored as text with the unit resource appended.
                baiDuLBSBean.altitude = altitude + BaseApplication.getResString(R.string.m);

                LocationManager2.getInstance().notifyChanged(true);

            } else {
                baiDuLBSBean.errorCode = -1;
            }
        }

    };

    private boolean isRequestFinish = true;

    private boolean hasAddressAndPois() {
        if (baiDuLBSBean == null) {
            return false;
        }
        if (baiDuLBSBean.address == null) {
            return false;
        }
        if (baiDuLBSBean.pois == null || baiDuLBSBean.pois.isEmpty()) {
            return false;
        }
        return true;
    }

    /**
     * infos may be null, in which case only features is rebuilt. Each address overwrites the
     * static fields, so after the loop they hold the last address's values, not the first.
     * Requires init, since baiDuLBSBean.pois is read without a null check.
     */
    public void poiList(List<AddressInfo> infos) {
        features.clear();
        if (addresses != null && addresses.size() > 0) {
            for (int i = 0; i < addresses.size(); i++) {
                Address address = addresses.get(i);
                mCountry = address.getCountryName();
                mCity = address.getLocality();
                mAdminArea = address.getAdminArea();
                mSubLocality = address.getSubLocality();
                String feature = address.getFeatureName();
                Log.e("ceshi", "poiList: feature == " + feature);
                // Empty feature names are skipped, so features can be shorter than addresses.
                if (!TextUtils.isEmpty(feature)) {
                    AddressInfo info = new AddressInfo();
                    info.name = feature;
                    if (infos != null) {
                        infos.add(info);
                    }
                    features.add(feature);
                }
            }
        }
        if (baiDuLBSBean.pois != null && baiDuLBSBean.pois.size() > 0) {
            for (Poi poi : baiDuLBSBean.pois) {
                AddressInfo info = new AddressInfo();
                info.name = poi.getName();
                if (infos != null) {
                    infos.add(info);
                }
                features.add(poi.getName());
            }
        }
    }

    private void getLocationLL() {
        Log.e("ceshi", "getLocationLL: indexNum == " + fixesSinceRefresh);
        try {
            // Reset before the lookup, so a failed or empty lookup still waits another ten
            // callbacks, unless the coordinates are still 0.
            fixesSinceRefresh = 0;
            Location location = getLastKnownLocation();
            if (location == null) {
                return;
            }

            // getAddress catches its own errors, so the coordinates below are stored even when
            // geocoding fails; only an exception from the provider lookup skips them.
            getAddress(location.getLongitude(), location.getLatitude());
            double latitude = location.getLatitude();
            // Rounded half-up to six decimals: 39.90876549 becomes 39.908765, and 39.90876551
            // becomes 39.908766.
            mLatitude = new BigDecimal(latitude).setScale(6, BigDecimal.ROUND_HALF_UP).doubleValue();
            double longitude = location.getLongitude();
            mLongitude = new BigDecimal(longitude).setScale(6, BigDecimal.ROUND_HALF_UP).doubleValue();
        } catch (Exception e) {
        }
    }

    /**
     * Asks every enabled provider and keeps the fix with the smallest accuracy radius; with gps at
     * 12 m and network at 30 m, gps wins. A tie keeps the earlier provider, and null means no
     * provider had a fix.
     */
    private Location getLastKnownLocation() {
        LocationManager locationManager = (LocationManager) BaseApplication.getAppContext().getSystemService(Context.LOCATION_SERVICE);
        List<String> providers = locationManager.getProviders(true);
        Location bestLocation = null;
        for (String provider : providers) {
            Location location = locationManager.getLastKnownLocation(provider);
            if (location == null) {
                continue;
            }
            if (bestLocation == null || location.getAccuracy() < bestLocation.getAccuracy()) {
                bestLocation = location;
            }
        }
        return bestLocation;
    }

    public String getAddress(double longitude, double latitude) {

        StringBuilder sb = new StringBuilder();
        Geocoder geocoder = null;
        try {
            geocoder = new Geocoder(BaseApplication.getInstance());
            boolean present = Geocoder.isPresent();
            Log.e("ceshi", "getAddress falg = " + present);
            // Coordinates go in latitude-first order here, the reverse of this method's
            // parameters; at most 20 results are stored for poiList.
            addresses = geocoder.getFromLocation(latitude, longitude, 20);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return sb.toString();
    }

    private void requestWeather() {
        Log.e("requestWeather", "requestWeather: isRequestFinish == " + isRequestFinish + ", " + getInstance().weatherBean);
        // Guards against overlapping requests; only one of the two callbacks below clears it.
        if (!isRequestFinish) {
            return;
        }
        isRequestFinish = false;
        MobclickAgent.onEvent(BaseApplication.getAppContext(), "request_weather");
        HashMap<String, String> params = new HashMap<>();
        // lat takes lontitude and lon takes latitude, matching the swapped storage in the
        // listener.
        params.put("lat", baiDuLBSBean.lontitude);
        params.put("lon", baiDuLBSBean.latitude);
        params.put("appid", "YOUR_OPENWEATHERMAP_APP_ID");
        params.put("lang", MarketUtil.getLanguage());
        // The host can be overridden by the key_weather_host preference; the path is appended to
        // whichever host is used.
        RequestUtil.request(PreferenceHelper.getInstance().get("key_weather_host", "http://api.openweathermap.org") + "/data/2.5/weather", params, WeatherBean.class, new ResponseCallback() {
            @Override
            public void onComplete(Object data, int statusCode, String msg) {
                isRequestFinish = true;
                if (data != null) {
                    MobclickAgent.onEvent(BaseApplication.getAppContext(), "request_weather_success");
                    getInstance().weatherBean = (WeatherBean) data;
                } else {
                    MobclickAgent.onEvent(BaseApplication.getAppContext(), "request_weather_fail");
                }
                // Listeners are notified on success and on a null response alike.
                LocationManager2.getInstance().notifyChanged(true);
            }

            @Override
            public void onInternError(int errorCode, String msg) {
                // No notification here, and weatherBean stays null, so the next location callback
                // requests again.
                isRequestFinish = true;
                MobclickAgent.onEvent(BaseApplication.getAppContext(), "request_weather_fail");
            }
        });
    }
}
