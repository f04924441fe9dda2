/*
 * Feeds simulated GPS locations to the singleton LocationManager2 and checks what reaches its
 * callbacks, its getters, the address list and the weather request. setUp grants both location
 * permissions, enables the GPS provider of Robolectric's shadow LocationManager, starts a local
 * server, points key_weather_host at it and clears the shared weatherBean; the geocoder is
 * shadowed by ShadowGeocoderAnswer, whose names the address checks expect. Each test calls
 * manager.start() before fix(), and tearDown destroys the manager. The weather comes back on
 * another thread, so awaitWeather() sleeps and idles the main looper until the bean is set.
 */
package com.android.project.ui.location;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.android.project.data.bean.AddressInfo;
import com.android.project.net.callback.ResponseCallback;
import com.android.project.net.request.RequestUtil;
import com.android.project.pro.bean.WeatherBean;
import com.android.project.ui.location.baidulbs.util.BaiDuLocationUtil;
import com.android.project.ui.main.watermark.util.GeoCoordinateUtil;
import com.android.project.ui.main.watermark.util.WatermarkWeatherUtil;
import com.android.project.util.PreferenceHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLocationManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowGeocoderAnswer.class)
public class LocationManager2Test {

    /**
     * The same instance serves every test; tearDown calls destroy on it after each one.
     */
    private final LocationManager2 manager = LocationManager2.getInstance();
    private ShadowLocationManager locations;
    private StandInServer server;
    /**
     * JUnit makes a new instance per test, so this starts at 0 and the first location is stamped
     * 5000.
     */
    private long fixTime;

    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        locations = shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE));
        locations.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        server = StandInServer.start(0);
        PreferenceHelper.getInstance().put("key_weather_host", server.baseUrl());
        // The bean is shared, so a value left by an earlier test would make awaitWeather return at
        // once.
        BaiDuLocationUtil.getInstance().weatherBean = null;
    }

    @After
    public void tearDown() {
        manager.destroy();
        server.stop();
    }

    /** One GPS fix, later than the last by more than the 3 s the location layer asks for. */
    private void fix() {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(22.543123);
        location.setLongitude(113.94321);
        location.setAltitude(35.7);
        location.setAccuracy(5);
        // Each location is 5000 ms after the previous one, above the 3 s gap; the elapsed-realtime
        // stamp is the same time in nanoseconds, 5000 ms giving 5,000,000,000.
        fixTime += 5000;
        location.setTime(fixTime);
        location.setElapsedRealtimeNanos(fixTime * 1000000L);
        locations.simulateLocation(location);
        // Runs the listener calls that simulateLocation posted to the main looper.
        shadowOf(getMainLooper()).idle();
    }

    /** Lets the request thread answer; true once the weather has come. */
    private boolean awaitWeather() throws InterruptedException {
        // At most 500 rounds of 10 ms, about five seconds of sleeping, before giving up.
        for (int i = 0; i < 500 && BaiDuLocationUtil.getInstance().weatherBean == null; i++) {
            Thread.sleep(10);
            shadowOf(getMainLooper()).idle();
        }
        return BaiDuLocationUtil.getInstance().weatherBean != null;
    }

    @Test
    public void aFixReachesTheScreensTheGettersAndTheAddressList() throws Exception {
        List<String> told = new ArrayList<>();
        // Records the address exactly as it stands when the callback runs.
        manager.addCallback(() -> told.add(manager.getAddress()));
        manager.start();
        fix();

        // The first callback already carries the full address, city joined with street.
        assertEquals("深圳科技园", told.get(0));
        assertEquals("深圳", manager.getCity());
        assertEquals("科技园", manager.getStreet());
        // An altitude of 35.7 is shown as whole metres, 35m.
        assertEquals("35m", manager.getAltitude());
        // 经度,纬度, as the bean keeps them
        assertEquals("113.94321,22.543123", GeoCoordinateUtil.getCurrentLocationText(3));

        // The address panel's stored rows, then the geocoder's names, then the nearby places
        List<AddressInfo> list = new ArrayList<>();
        AddressInfo stored = new AddressInfo();
        stored.name = "家";
        list.add(stored);
        // setAddresses adds to the list it is given: the stored row stays first, and the
        // geocoder's names and the nearby places follow, as the check on the same list object
        // shows.
        manager.setAddresses(list);
        List<String> names = new ArrayList<>();
        for (AddressInfo info : list) {
            names.add(info.name);
        }
        assertEquals(Arrays.asList("家", "科技园", "深南大道", "腾讯大厦", "深圳湾公园"), names);
        assertTrue(awaitWeather());
    }

    @Test
    public void theWeatherComesFromTheStandIn() throws Exception {
        List<String> told = new ArrayList<>();
        manager.addCallback(() -> told.add(WatermarkWeatherUtil.getWeatherText()));
        manager.start();
        fix();
        assertTrue(awaitWeather());

        // The first request the server saw is the weather call, with the location's latitude and
        // longitude in its query.
        String request = server.requests().get(0);
        assertTrue(request, request.startsWith("/data/2.5/weather?"));
        assertTrue(request, request.contains("lat=22.543123") && request.contains("lon=113.94321"));
        WeatherBean weather = BaiDuLocationUtil.getInstance().weatherBean;
        assertEquals("3.1", weather.wind.speed);
        assertEquals("clear sky  20.0°C", WatermarkWeatherUtil.getWeatherText());
        // The last value a callback recorded is the weather text, so callbacks run again once the
        // weather arrives.
        assertEquals("clear sky  20.0°C", told.get(told.size() - 1));
    }

    @Test
    public void aFailedWeatherRequestLeavesTheAppRunningWithoutWeather() throws Exception {
        // A server started and stopped at once leaves a base URL on which nothing answers.
        StandInServer gone = StandInServer.start(0);
        String deadHost = gone.baseUrl();
        gone.stop();
        PreferenceHelper.getInstance().put("key_weather_host", deadHost);
        manager.start();
        fix();

        // A request to the same dead host fails as the app's did
        List<String> errors = new ArrayList<>();
        // A separate request to the dead host, used to wait until such a request has failed and
        // its error has been reported.
        RequestUtil.request(deadHost + "/data/2.5/weather", null, WeatherBean.class, new ResponseCallback() {
            @Override
            public void onComplete(Object data, int code, String msg) {
            }

            @Override
            public void onInternError(int code, String msg) {
                errors.add(msg);
            }
        });
        // Polls up to 500 times at 10 ms, idling the main looper so the error callback can run.
        for (int i = 0; i < 500 && errors.isEmpty(); i++) {
            Thread.sleep(10);
            shadowOf(getMainLooper()).idle();
        }
        assertEquals(1, errors.size());
        // The failure leaves no weather and an empty weather text, while the address from the
        // location is still there.
        assertNull(BaiDuLocationUtil.getInstance().weatherBean);
        assertEquals("", WatermarkWeatherUtil.getWeatherText());
        assertEquals("深圳科技园", manager.getAddress());

        // A later fix asks again once the server is back
        PreferenceHelper.getInstance().put("key_weather_host", server.baseUrl());
        for (int i = 0; i < 50 && server.requests().isEmpty(); i++) {
            Thread.sleep(20);
            fix();
        }
        assertTrue(awaitWeather());
    }
}
