// Stand-in for Google Play services Maps (play-services-maps) Marker: a marker GoogleMap.addMarker made; it keeps its
// state in memory and leaves the map's marker list when removed.
package com.google.android.gms.maps.model;

/**
 * equals and hashCode are not overridden, so markers compare by identity here, unlike the Play
 * services Marker, which compares the map marker each object wraps.
 */
public final class Marker {

    private final String id;
    private final Runnable onRemove;
    private LatLng position;
    private String title;
    private Object tag;
    private BitmapDescriptor icon;
    private float anchorU;
    private float anchorV;
    private float rotation;
    private float zIndex;
    private boolean visible;
    private boolean flat;
    private boolean removed;

    /**
     * Made by GoogleMap.addMarker; onRemove takes the marker off that map.
     */
    public Marker(String id, MarkerOptions options, Runnable onRemove) {
        if (options.getPosition() == null) {
            throw new IllegalArgumentException("latlng cannot be null - a position is required.");
        }
        this.id = id;
        this.onRemove = onRemove;
        position = options.getPosition();
        title = options.getTitle();
        icon = options.getIcon();
        anchorU = options.getAnchorU();
        anchorV = options.getAnchorV();
        rotation = options.getRotation();
        zIndex = options.getZIndex();
        visible = options.isVisible();
        flat = options.isFlat();
    }

    public String getId() {
        return id;
    }

    public void remove() {
        if (!removed) {
            removed = true;
            onRemove.run();
        }
    }

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng position) {
        if (position == null) {
            throw new IllegalArgumentException("latlng cannot be null - a position is required.");
        }
        this.position = position;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Object getTag() {
        return tag;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    public void setIcon(BitmapDescriptor icon) {
        this.icon = icon;
    }

    public float getRotation() {
        return rotation;
    }

    public void setRotation(float rotation) {
        this.rotation = rotation;
    }

    public float getZIndex() {
        return zIndex;
    }

    public void setZIndex(float zIndex) {
        this.zIndex = zIndex;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public boolean isFlat() {
        return flat;
    }

    @Override
    public String toString() {
        return "Marker{" + id + " at " + position + (removed ? ", removed" : "") + ", icon=" + icon + ", anchor="
                + anchorU + "," + anchorV + "}";
    }
}
