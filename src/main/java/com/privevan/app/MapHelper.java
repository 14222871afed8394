/*
 * Builds and drives a map page hosted in an Android WebView. inicializarMapa configures the
 * WebView, registers a Java object under the name AndroidBridge, and loads an inline HTML page
 * that runs Mapbox GL JS with the given token. The page keeps its own state (origin, destination,
 * ordered stops, driver markers and the selected driver) and reports the user's choices back
 * through bridge callbacks. setMapaBloqueado and setNextClickMode push state into that page by
 * posting JavaScript to the WebView. Each injected call checks that its global function exists
 * first, so calls made before the page has loaded do nothing and inicializarMapa has to run first.
 */
package com.privevan.app;

import android.annotation.SuppressLint;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Holds no state of its own: every piece of map state lives in the JavaScript of the page loaded
 * into the WebView, so the static methods only work through the view they are given.
 */
public class MapHelper {

    /**
     * Sets the page's isLocked flag. While it is true, taps on the map, on stop markers and on
     * driver balloons return early, so no point, stop or driver can be chosen or removed. The
     * page's setMapLocked re-enables pan, scroll zoom, double-click zoom and touch zoom on every
     * call, whatever the flag, so the map can still be moved while locked.
     */
    public static void setMapaBloqueado(WebView mapView, boolean locked) {
        // A null view is ignored, which leaves the page flag unchanged.
        if (mapView != null) {
            // post queues the script on the view's UI thread, where WebView calls have to be made.
            // The lambda captures locked and mapView, so the value in effect when the runnable
            // runs is the one passed here.
            mapView.post(() -> {
                // Concatenating a Java boolean yields the JavaScript literals true or false. For
                // example, locked = true builds "if (window.setMapLocked) {
                // window.setMapLocked(true); }". setMapLocked is a top-level function in a classic
                // script, so it is reachable as window.setMapLocked.
                String js = "if (window.setMapLocked) { window.setMapLocked(" + locked + "); }";
                // The null callback discards whatever the script returns.
                mapView.evaluateJavascript(js, null);
            });
        }
    }

    /**
     * Arms the page so that the next map tap is taken as 'origem', 'destino' or 'paragem'. The
     * page clears the mode once that tap has been used. Any other string matches none of the
     * page's branches, so the tap falls through to the default order: origin first, then
     * destination, then restart.
     */
    public static void setNextClickMode(WebView mapView, String mode) {
        if (mapView != null) {
            // Runs on the UI thread for the same reason as in setMapaBloqueado.
            mapView.post(() -> {
                // The mode is placed between single quotes exactly as given. For example,
                // "destino" builds "window.setNextClickMode('destino')", and the page stores
                // 'destino' in pendingClickMode.
                String js = "if (window.setNextClickMode) { window.setNextClickMode('" + mode + "'); }";
                // Fire-and-forget: no result is read back.
                mapView.evaluateJavascript(js, null);
            });
        }
    }

    public static void atualizarPrecoNoMapa(WebView mapView, double price) {
        // No-op
    }

    /**
     * Silences the lint warning about enabling JavaScript, which the whole page depends on.
     */
    @SuppressLint("SetJavaScriptEnabled")
    public static void inicializarMapa(WebView mapView, Object bridgeObject, String accessToken) {
        // Returns before touching settings or the bridge, so nothing is registered for a null
        // view.
        if (mapView == null) return;

        // Java concatenation would write the text null into the script for a null token, so null
        // is replaced before the token is spliced into mapboxgl.accessToken. The page reuses that
        // token for its geocoding and directions requests.
        String publicToken = accessToken != null ? accessToken : "";

        // These settings apply to this WebView instance, and the page below relies on them being
        // set before loadDataWithBaseURL runs.
        WebSettings settings = mapView.getSettings();
        // Needed for the Mapbox GL script, the page logic and every evaluateJavascript call from
        // the setters.
        settings.setJavaScriptEnabled(true);
        // Turns on DOM storage (localStorage and sessionStorage) for scripts running in the page.
        settings.setDomStorageEnabled(true);
        // Turns on the WebView's database storage setting for the page.
        settings.setDatabaseEnabled(true);
        // Allows file-scheme access from within this WebView.
        settings.setAllowFileAccess(true);
        // Allows content-provider URLs to be loaded from within this WebView.
        settings.setAllowContentAccess(true);
        // With setUseWideViewPort, these make the WebView honour the page's viewport meta tag and
        // fit the content to the view's width.
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
        // Lets this https-origin page load subresources over plain http as well.
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        // Renders the view in a hardware layer; the map draws through WebGL.
        mapView.setLayerType(View.LAYER_TYPE_HARDWARE, null);

        // Exposes bridgeObject to the page as window.AndroidBridge, and the page checks each
        // method before calling it. The callbacks are: onPointSelected(type, lng, lat, placeName),
        // with type 'origem', 'destino' or 'paragem'; onStopRemoved(index), after a tapped stop is
        // removed and the rest are renumbered from 1; onRestartSelection(); onRouteCalculated(km);
        // and onDriverClicked(id, name, price, phone). A failed reverse geocode yields an empty
        // name, and a stop with no name gets 'Paragem N', where N is the stop count plus one.
        mapView.addJavascriptInterface(bridgeObject, "AndroidBridge");
        // A plain WebViewClient keeps any navigation inside this WebView rather than handing it to
        // another app.
        mapView.setWebViewClient(new WebViewClient());
        // Installs the default chrome client, which handles browser-UI events such as console
        // messages and dialogs.
        mapView.setWebChromeClient(new WebChromeClient());

        // Each map tap is reverse-geocoded first and then handled. A pending mode wins. Otherwise
        // the first tap sets origin A, the second sets destination B, and a third calls
        // onRestartSelection, clears the stops and destination, and becomes the new origin. Every
        // change requests a driving route through the origin, the stops in order and the
        // destination. Its distance reaches onRouteCalculated in kilometres to two decimals, so
        // 8500 m gives 8.5. The selected driver's route to the origin sets that driver's balloon
        // in whole minutes, at least 1; for example, 150 s rounds to 3.
        String html = "<!DOCTYPE html>\n" +
        "<html>\n" +
        "<head>\n" +
        "  <meta charset=\"utf-8\" />\n" +
        "  <meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, maximum-scale=1.0, user-scalable=no\" />\n" +
        "  <link rel=\"preconnect\" href=\"https://fonts.googleapis.com\">\n" +
        "  <link rel=\"preconnect\" href=\"https://fonts.gstatic.com\" crossorigin>\n" +
        "  <link href=\"https://fonts.googleapis.com/css2?family=DM+Sans:wght@400;500;700&display=swap\" rel=\"stylesheet\">\n" +
        "  <script src=\"https://api.mapbox.com/mapbox-gl-js/v2.15.0/mapbox-gl.js\"></script>\n" +
        "  <link href=\"https://api.mapbox.com/mapbox-gl-js/v2.15.0/mapbox-gl.css\" rel=\"stylesheet\" />\n" +
        "  <style>\n" +
        "    * { font-family: 'DM Sans', sans-serif; box-sizing: border-box; }\n" +
        "    body { margin: 0; padding: 0; position: relative; }\n" +
        "    #map { position: absolute; top: 0; bottom: 0; width: 100%; height: 100vh; }\n" +
        "    .mapboxgl-ctrl-top-right {\n" +
        "      top: 90px !important;\n" +
        "      right: 14px !important;\n" +
        "    }\n" +
        "    .pin-container {\n" +
        "      display: flex;\n" +
        "      align-items: center;\n" +
        "      justify-content: center;\n" +
        "      cursor: pointer;\n" +
        "      width: 24px;\n" +
        "      height: 24px;\n" +
        "    }\n" +
        "    .pin-circle {\n" +
        "      width: 22px;\n" +
        "      height: 22px;\n" +
        "      border: 2.5px solid #FFFFFF;\n" +
        "      border-radius: 50%;\n" +
        "      color: #FFFFFF;\n" +
        "      font-weight: 700;\n" +
        "      font-size: 10px;\n" +
        "      display: flex;\n" +
        "      align-items: center;\n" +
        "      justify-content: center;\n" +
        "      box-shadow: 0px 2px 6px rgba(0,0,0,0.25);\n" +
        "    }\n" +
        "    .driver-balloon {\n" +
        "      background: #E65100;\n" +
        "      color: #FFFFFF;\n" +
        "      border-radius: 12px;\n" +
        "      padding: 6px 10px;\n" +
        "      display: inline-flex !important;\n" +
        "      flex-direction: column;\n" +
        "      align-items: center;\n" +
        "      justify-content: center;\n" +
        "      box-shadow: 0px 4px 12px rgba(0,0,0,0.3);\n" +
        "      cursor: pointer;\n" +
        "      position: relative;\n" +
        "      width: auto !important;\n" +
        "      min-width: 44px !important;\n" +
        "      max-width: 56px !important;\n" +
        "      white-space: nowrap;\n" +
        "    }\n" +
        "    .driver-balloon::after {\n" +
        "      content: '';\n" +
        "      position: absolute;\n" +
        "      bottom: -6px;\n" +
        "      left: 50%;\n" +
        "      transform: translateX(-50%);\n" +
        "      width: 0;\n" +
        "      height: 0;\n" +
        "      border-left: 5px solid transparent;\n" +
        "      border-right: 5px solid transparent;\n" +
        "      border-top: 6px solid #E65100;\n" +
        "    }\n" +
        "    .driver-balloon-val {\n" +
        "      font-size: 15px;\n" +
        "      font-weight: 700;\n" +
        "      line-height: 1;\n" +
        "    }\n" +
        "    .driver-balloon-unit {\n" +
        "      font-size: 10px;\n" +
        "      font-weight: 500;\n" +
        "      line-height: 1;\n" +
        "      margin-top: 2px;\n" +
        "    }\n" +
        "  </style>\n" +
        "</head>\n" +
        "<body>\n" +
        "  <div id=\"map\"></div>\n" +
        "  <script>\n" +
        "    mapboxgl.accessToken = '" + publicToken + "';\n" +
        "    let isLocked = false;\n" +
        "    let pendingClickMode = null;\n" +
        "    let originMarker = null, destinationMarker = null;\n" +
        "    let originCoords = null, destinationCoords = null;\n" +
        "    let stopMarkers = [];\n" +
        "    let stopsData = [];\n" +
        "    let driverMarkers = {};\n" +
        "    let selectedDriverId = null;\n" +
        "    let selectedDriverCoords = null;\n" +
        "    \n" +
        "    const map = new mapboxgl.Map({\n" +
        "      container: 'map',\n" +
        "      style: 'mapbox://styles/mapbox/streets-v12',\n" +
        "      center: [35.3188, -22.0016],\n" +
        "      zoom: 14\n" +
        "    });\n" +
        "\n" +
        "    map.addControl(new mapboxgl.NavigationControl({ showCompass: false }), 'top-right');\n" +
        "\n" +
        "    function setNextClickMode(mode) {\n" +
        "      pendingClickMode = mode;\n" +
        "    }\n" +
        "    window.setNextClickMode = setNextClickMode;\n" +
        "\n" +
        "    function setMapLocked(locked) {\n" +
        "      isLocked = locked;\n" +
        "      map.dragPan.enable();\n" +
        "      map.scrollZoom.enable();\n" +
        "      map.doubleClickZoom.enable();\n" +
        "      map.touchZoomRotate.enable();\n" +
        "    }\n" +
        "\n" +
        "    async function reverseGeocodeMapbox(lng, lat) {\n" +
        "      try {\n" +
        "        const url = `https://api.mapbox.com/geocoding/v5/mapbox.places/${lng},${lat}.json?access_token=${mapboxgl.accessToken}&language=pt`;\n" +
        "        const response = await fetch(url);\n" +
        "        if (response.ok) {\n" +
        "          const data = await response.json();\n" +
        "          if (data && data.features && data.features.length > 0) {\n" +
        "            return data.features[0].place_name_pt || data.features[0].place_name || data.features[0].text;\n" +
        "          }\n" +
        "        }\n" +
        "      } catch (e) { console.error('Erro Mapbox Geocoding:', e); }\n" +
        "      return '';\n" +
        "    }\n" +
        "\n" +
        "    map.on('click', async function(e) {\n" +
        "      if (isLocked) return;\n" +
        "      const lng = e.lngLat.lng;\n" +
        "      const lat = e.lngLat.lat;\n" +
        "      const placeName = await reverseGeocodeMapbox(lng, lat);\n" +
        "      \n" +
        "      if (pendingClickMode === 'origem') {\n" +
        "        pendingClickMode = null;\n" +
        "        setOrigin(lng, lat, placeName);\n" +
        "      } else if (pendingClickMode === 'destino') {\n" +
        "        pendingClickMode = null;\n" +
        "        setDestination(lng, lat, placeName);\n" +
        "      } else if (pendingClickMode === 'paragem') {\n" +
        "        pendingClickMode = null;\n" +
        "        addStop(lng, lat, placeName);\n" +
        "      } else if (!originCoords) {\n" +
        "        setOrigin(lng, lat, placeName);\n" +
        "      } else if (!destinationCoords) {\n" +
        "        setDestination(lng, lat, placeName);\n" +
        "      } else {\n" +
        "        if (window.AndroidBridge && window.AndroidBridge.onRestartSelection) {\n" +
        "          window.AndroidBridge.onRestartSelection();\n" +
        "        }\n" +
        "        clearStops();\n" +
        "        if (destinationMarker) {\n" +
        "          destinationMarker.remove();\n" +
        "          destinationMarker = null;\n" +
        "          destinationCoords = null;\n" +
        "        }\n" +
        "        setOrigin(lng, lat, placeName);\n" +
        "      }\n" +
        "    });\n" +
        "\n" +
        "    function setOrigin(lng, lat, placeName) {\n" +
        "      originCoords = [lng, lat];\n" +
        "      if (originMarker) originMarker.remove();\n" +
        "      \n" +
        "      const el = document.createElement('div');\n" +
        "      el.className = 'pin-container';\n" +
        "      el.innerHTML = '<div class=\"pin-circle\" style=\"background:#E65100;\">A</div>';\n" +
        "      \n" +
        "      originMarker = new mapboxgl.Marker(el).setLngLat(originCoords).addTo(map);\n" +
        "      if (window.AndroidBridge && window.AndroidBridge.onPointSelected) {\n" +
        "        window.AndroidBridge.onPointSelected('origem', lng, lat, placeName);\n" +
        "      }\n" +
        "      calculateRouteIfReady();\n" +
        "      calculateDriverToOriginRoute();\n" +
        "    }\n" +
        "\n" +
        "    function setDestination(lng, lat, placeName) {\n" +
        "      destinationCoords = [lng, lat];\n" +
        "      if (destinationMarker) destinationMarker.remove();\n" +
        "      \n" +
        "      const el = document.createElement('div');\n" +
        "      el.className = 'pin-container';\n" +
        "      el.innerHTML = '<div class=\"pin-circle pin-destination\" style=\"background:#FFC107;\">B</div>';\n" +
        "      \n" +
        "      destinationMarker = new mapboxgl.Marker(el).setLngLat(destinationCoords).addTo(map);\n" +
        "      if (window.AndroidBridge && window.AndroidBridge.onPointSelected) {\n" +
        "        window.AndroidBridge.onPointSelected('destino', lng, lat, placeName);\n" +
        "      }\n" +
        "      calculateRouteIfReady();\n" +
        "    }\n" +
        "\n" +
        "    function addStop(lng, lat, placeName) {\n" +
        "      const stopObj = { lng: lng, lat: lat, placeName: placeName || ('Paragem ' + (stopsData.length + 1)) };\n" +
        "      stopsData.push(stopObj);\n" +
        "      renderStops();\n" +
        "      if (window.AndroidBridge && window.AndroidBridge.onPointSelected) {\n" +
        "        window.AndroidBridge.onPointSelected('paragem', lng, lat, stopObj.placeName);\n" +
        "      }\n" +
        "      calculateRouteIfReady();\n" +
        "    }\n" +
        "\n" +
        "    function renderStops() {\n" +
        "      stopMarkers.forEach(m => m.remove());\n" +
        "      stopMarkers = [];\n" +
        "\n" +
        "      stopsData.forEach((stop, index) => {\n" +
        "        const el = document.createElement('div');\n" +
        "        el.className = 'pin-container';\n" +
        "        el.innerHTML = `<div class=\"pin-circle\" style=\"background:#000000; border-color:#FFFFFF;\">${index + 1}</div>`;\n" +
        "\n" +
        "        const marker = new mapboxgl.Marker(el).setLngLat([stop.lng, stop.lat]).addTo(map);\n" +
        "\n" +
        "        el.addEventListener('click', function(e) {\n" +
        "          e.stopPropagation();\n" +
        "          if (isLocked) return;\n" +
        "          removeStopAtIndex(index);\n" +
        "          if (window.AndroidBridge && window.AndroidBridge.onStopRemoved) {\n" +
        "            window.AndroidBridge.onStopRemoved(index);\n" +
        "          }\n" +
        "        });\n" +
        "\n" +
        "        stopMarkers.push(marker);\n" +
        "      });\n" +
        "    }\n" +
        "\n" +
        "    function removeStopAtIndex(index) {\n" +
        "      if (index >= 0 && index < stopsData.length) {\n" +
        "        stopsData.splice(index, 1);\n" +
        "        renderStops();\n" +
        "        calculateRouteIfReady();\n" +
        "      }\n" +
        "    }\n" +
        "\n" +
        "    window.removeStopAtIndex = removeStopAtIndex;\n" +
        "\n" +
        "    function clearStops() {\n" +
        "      stopMarkers.forEach(m => m.remove());\n" +
        "      stopMarkers = [];\n" +
        "      stopsData = [];\n" +
        "    }\n" +
        "\n" +
        "    window.clearStops = clearStops;\n" +
        "\n" +
        "    window.setPointFromNative = function(type, lng, lat, placeName) {\n" +
        "      if (type === 'origem') {\n" +
        "        setOrigin(lng, lat, placeName);\n" +
        "      } else if (type === 'destino') {\n" +
        "        setDestination(lng, lat, placeName);\n" +
        "      } else if (type === 'paragem' || type.startsWith('paragem')) {\n" +
        "        addStop(lng, lat, placeName);\n" +
        "      }\n" +
        "    };\n" +
        "\n" +
        "    function updateDriverBalloonTime(driverId, mins) {\n" +
        "      if (driverMarkers[driverId]) {\n" +
        "        const el = driverMarkers[driverId].getElement();\n" +
        "        if (el) {\n" +
        "          const valEl = el.querySelector('.driver-balloon-val');\n" +
        "          if (valEl) valEl.innerText = mins;\n" +
        "        }\n" +
        "      }\n" +
        "    }\n" +
        "\n" +
        "    window.updateDrivers = function(drivers, activeSelectedId) {\n" +
        "      if (activeSelectedId !== undefined) {\n" +
        "        selectedDriverId = activeSelectedId;\n" +
        "      }\n" +
        "\n" +
        "      const currentIds = new Set();\n" +
        "\n" +
        "      drivers.forEach(driver => {\n" +
        "        currentIds.add(driver.id);\n" +
        "        const coords = [driver.lng, driver.lat];\n" +
        "\n" +
        "        if (driver.id === selectedDriverId) {\n" +
        "          selectedDriverCoords = coords;\n" +
        "          calculateDriverToOriginRoute();\n" +
        "        }\n" +
        "\n" +
        "        if (driverMarkers[driver.id]) {\n" +
        "          driverMarkers[driver.id].setLngLat(coords);\n" +
        "        } else {\n" +
        "          const el = document.createElement('div');\n" +
        "          el.className = 'driver-balloon';\n" +
        "          const initialTime = driver.time || '3';\n" +
        "          const valSpan = document.createElement('span');\n" +
        "          valSpan.className = 'driver-balloon-val';\n" +
        "          valSpan.textContent = initialTime;\n" +
        "          const unitSpan = document.createElement('span');\n" +
        "          unitSpan.className = 'driver-balloon-unit';\n" +
        "          unitSpan.textContent = 'min';\n" +
        "          el.appendChild(valSpan);\n" +
        "          el.appendChild(unitSpan);\n" +
        "          \n" +
        "          const marker = new mapboxgl.Marker({\n" +
        "            element: el,\n" +
        "            anchor: 'bottom'\n" +
        "          })\n" +
        "            .setLngLat(coords)\n" +
        "            .addTo(map);\n" +
        "\n" +
        "          el.addEventListener('click', function(e) {\n" +
        "            e.stopPropagation();\n" +
        "            if (isLocked) return;\n" +
        "            selectedDriverId = driver.id;\n" +
        "            selectedDriverCoords = coords;\n" +
        "            calculateDriverToOriginRoute();\n" +
        "            if (window.AndroidBridge && window.AndroidBridge.onDriverClicked) {\n" +
        "              window.AndroidBridge.onDriverClicked(driver.id, driver.name, driver.price, driver.phone);\n" +
        "            }\n" +
        "          });\n" +
        "\n" +
        "          driverMarkers[driver.id] = marker;\n" +
        "        }\n" +
        "      });\n" +
        "\n" +
        "      Object.keys(driverMarkers).forEach(id => {\n" +
        "        if (!currentIds.has(id)) {\n" +
        "          driverMarkers[id].remove();\n" +
        "          delete driverMarkers[id];\n" +
        "        }\n" +
        "      });\n" +
        "\n" +
        "      if (!selectedDriverId) {\n" +
        "        selectedDriverCoords = null;\n" +
        "        clearDriverRoute();\n" +
        "      }\n" +
        "    };\n" +
        "\n" +
        "    function calculateRouteIfReady() {\n" +
        "      if (!originCoords || !destinationCoords) {\n" +
        "        clearMainRoute();\n" +
        "        const target = originCoords || destinationCoords;\n" +
        "        if (target && !selectedDriverCoords) map.flyTo({ center: target, zoom: 15 });\n" +
        "        return;\n" +
        "      }\n" +
        "\n" +
        "      let waypoints = [originCoords.join(',')];\n" +
        "      stopsData.forEach(sc => waypoints.push([sc.lng, sc.lat].join(',')));\n" +
        "      waypoints.push(destinationCoords.join(','));\n" +
        "      const waypointsStr = waypoints.join(';');\n" +
        "\n" +
        "      fetch(`https://api.mapbox.com/directions/v5/mapbox/driving/${waypointsStr}?geometries=geojson&access_token=${mapboxgl.accessToken}`)\n" +
        "        .then(res => res.json())\n" +
        "        .then(data => {\n" +
        "          if (data.routes && data.routes.length > 0) {\n" +
        "            const route = data.routes[0];\n" +
        "            const distanceKm = (route.distance / 1000).toFixed(2);\n" +
        "            if (window.AndroidBridge && window.AndroidBridge.onRouteCalculated) {\n" +
        "              window.AndroidBridge.onRouteCalculated(parseFloat(distanceKm));\n" +
        "            }\n" +
        "            drawMainRoute(route.geometry);\n" +
        "            if (!selectedDriverCoords) {\n" +
        "              const bounds = new mapboxgl.LngLatBounds();\n" +
        "              bounds.extend(originCoords);\n" +
        "              stopsData.forEach(sc => bounds.extend([sc.lng, sc.lat]));\n" +
        "              bounds.extend(destinationCoords);\n" +
        "              map.fitBounds(bounds, { padding: 80, maxZoom: 16, duration: 1000 });\n" +
        "            }\n" +
        "          }\n" +
        "        }).catch(err => console.error('Erro rota principal:', err));\n" +
        "    }\n" +
        "\n" +
        "    function drawMainRoute(geojson) {\n" +
        "      clearMainRoute();\n" +
        "      map.addSource('mainRoute', { 'type': 'geojson', 'data': { 'type': 'Feature', 'geometry': geojson } });\n" +
        "      map.addLayer({\n" +
        "        'id': 'mainRouteLayer',\n" +
        "        'type': 'line',\n" +
        "        'source': 'mainRoute',\n" +
        "        'layout': { 'line-join': 'round', 'line-cap': 'round' },\n" +
        "        'paint': { 'line-color': '#E65100', 'line-width': 5 }\n" +
        "      });\n" +
        "    }\n" +
        "\n" +
        "    function clearMainRoute() {\n" +
        "      if (map.getLayer('mainRouteLayer')) map.removeLayer('mainRouteLayer');\n" +
        "      if (map.getSource('mainRoute')) map.removeSource('mainRoute');\n" +
        "    }\n" +
        "\n" +
        "    function calculateDriverToOriginRoute() {\n" +
        "      if (!selectedDriverCoords || !originCoords) {\n" +
        "        clearDriverRoute();\n" +
        "        return;\n" +
        "      }\n" +
        "      fetch(`https://api.mapbox.com/directions/v5/mapbox/driving/${selectedDriverCoords[0]},${selectedDriverCoords[1]};${originCoords[0]},${originCoords[1]}?geometries=geojson&access_token=${mapboxgl.accessToken}`)\n" +
        "        .then(res => res.json())\n" +
        "        .then(data => {\n" +
        "          if (data.routes && data.routes.length > 0) {\n" +
        "            const durationMin = Math.max(1, Math.round(data.routes[0].duration / 60));\n" +
        "            updateDriverBalloonTime(selectedDriverId, durationMin);\n" +
        "            drawDriverRoute(data.routes[0].geometry);\n" +
        "          }\n" +
        "        }).catch(err => console.error('Erro rota verde motorista:', err));\n" +
        "    }\n" +
        "\n" +
        "    function drawDriverRoute(geojson) {\n" +
        "      clearDriverRoute();\n" +
        "      map.addSource('driverRoute', { 'type': 'geojson', 'data': { 'type': 'Feature', 'geometry': geojson } });\n" +
        "      map.addLayer({\n" +
        "        'id': 'driverRouteLayer',\n" +
        "        'type': 'line',\n" +
        "        'source': 'driverRoute',\n" +
        "        'layout': { 'line-join': 'round', 'line-cap': 'round' },\n" +
        "        'paint': { 'line-color': '#10B981', 'line-width': 5 }\n" +
        "      });\n" +
        "    }\n" +
        "\n" +
        "    function clearDriverRoute() {\n" +
        "      if (map.getLayer('driverRouteLayer')) map.removeLayer('driverRouteLayer');\n" +
        "      if (map.getSource('driverRoute')) map.removeSource('driverRoute');\n" +
        "    }\n" +
        "\n" +
        "    function clearDriverSelection() {\n" +
        "      selectedDriverId = null;\n" +
        "      selectedDriverCoords = null;\n" +
        "      clearDriverRoute();\n" +
        "    }\n" +
        "  </script>\n" +
        "</body>\n" +
        "</html>";

        // Loads the inline page with an https base URL, so it runs under that origin rather than
        // an opaque data origin. The page's requests to the Mapbox and Google Fonts hosts go out
        // from that origin. A null history URL is passed, and the page's globals such as
        // setMapLocked exist only after this load has run.
        mapView.loadDataWithBaseURL("https://mapbox.com", html, "text/html", "UTF-8", null);
    }
}
