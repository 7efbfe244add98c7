/*
 * Shows a single location on a map, read from the launching intent's extras under the companion
 * keys. onCreate sets up the toolbar and asks the map fragment for its map, and the map is drawn
 * only once that arrives in onMapReady. A mode of 0 pins a marker at close zoom, and any other
 * mode draws a 500 m circle at a wider zoom.
 */
package com.torvevan.feed

import android.graphics.Color
import android.os.Bundle
import android.support.v7.widget.Toolbar
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.CircleOptions
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.torvevan.R
import com.torvevan.UpNavigationActionBarActivity

/**
 * Callers must put the mode as an Int and the coordinates as Floats under these keys, because
 * onMapReady reads them with getInt and getFloat.
 */
class FeedLocationActivity : UpNavigationActionBarActivity(), OnMapReadyCallback {

    private lateinit var toolbar: Toolbar

    companion object {
        var modeKey = "map_mode"
        var latitudeKey = "latitude"
        var longitudeKey = "longitude"
    }

    /**
     * Runs after getMapAsync in onCreate delivers the map, so the intent is read here rather than
     * in onCreate.
     */
    override fun onMapReady(googleMap: GoogleMap) {
        val intent = intent!!
        val bundle = intent.extras
        val mode = bundle.getInt(modeKey)
        val latitudeParsed = bundle.getFloat(latitudeKey)
        val longitudeParsed = bundle.getFloat(longitudeKey)

        // A missing extra reads as 0f, so nothing is drawn unless both coordinates are nonzero.
        if (latitudeParsed != 0f && longitudeParsed != 0f) {
            val latLng = LatLng(latitudeParsed.toDouble(), longitudeParsed.toDouble())
            // Mode 0 means an exact place: a fixed marker with zoom 18.
            if (mode == 0) {
                val cameraPosition = CameraPosition.Builder().target(latLng).zoom(18f).build()
                googleMap.addMarker(MarkerOptions()
                        .draggable(false)
                        .position(latLng)
                        .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_maps_place)))
                googleMap.moveCamera(CameraUpdateFactory.newCameraPosition(cameraPosition))
            } else {
                // Any other mode shows an area: zoom 15 and a circle whose radius is in meters,
                // stroked and filled with colors parsed from hex strings.
                val cameraPosition = CameraPosition.Builder().target(latLng).zoom(15f).build()
                googleMap.moveCamera(CameraUpdateFactory.newCameraPosition(cameraPosition))
                val fillColor = Color.parseColor("#330065ff")

                googleMap.addCircle(CircleOptions()
                        .center(latLng)
                        .radius(500.0)
                        .strokeWidth(5f)
                        .strokeColor(Color.parseColor("#0065ff"))
                        .fillColor(fillColor))
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_feed_location)

        toolbar = findViewById(R.id.toolbar) as Toolbar
        setSupportActionBar(toolbar)
        toolbar.setNavigationIcon(R.drawable.ic_action_navigation_close_white)
        // Posting the title defers it until the toolbar has been laid out after
        // setSupportActionBar.
        toolbar.post { toolbar.title = getString(R.string.title_activity_location) }
        val mapFragment = supportFragmentManager.findFragmentById(R.id.map) as SupportMapFragment
        mapFragment.getMapAsync(this)
    }
}
