/*
 * Holds a latitude and longitude pair as strings, with a builder, getters, setters and value-based
 * equals, hashCode and toString. Equality and the hash depend only on lat and lon, so two bodies
 * with the same strings are interchangeable as map keys. Changing a field through a setter after
 * the body is inserted into a hash-based collection alters its hash.
 */
package tws.retrofit.bean.requestbody;

public class LocationBody {
    private String lat;
    private String lon;
    @lombok.Builder
    public LocationBody(final String lat, final String lon) {
        this.lat = lat;
        this.lon = lon;
    }

    public static LocationBodyBuilder builder() {
        return new LocationBodyBuilder();
    }

    /**
     * Keeps equals symmetric with subclasses: both sides must accept the other as comparable
     * before any field is compared.
     */
    public boolean canEqual(final Object other) {
        return other instanceof LocationBody;
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof LocationBody)) return false;
        final LocationBody other = (LocationBody) o;
        if (!other.canEqual( (Object) this )) return false;
        final Object this$lat = this.getLat();
        final Object other$lat = other.getLat();
        // Two null values count as equal; a null and a non-null value do not.
        if (this$lat == null ? other$lat != null : !this$lat.equals( other$lat )) return false;
        final Object this$lon = this.getLon();
        final Object other$lon = other.getLon();
        if (this$lon == null ? other$lon != null : !this$lon.equals( other$lon )) return false;
        return true;
    }

    public String getLat() {
        return this.lat;
    }

    public String getLon() {
        return this.lon;
    }

    @Override
    public int hashCode() {
        // Each field folds into the result as result*59 plus its hash, with 43 standing for null.
        // With both fields null the result is (1*59+43)*59+43 = 6061.
        final int PRIME = 59;
        int result = 1;
        final Object $lat = this.getLat();
        result = result * PRIME + ($lat == null ? 43 : $lat.hashCode());
        final Object $lon = this.getLon();
        result = result * PRIME + ($lon == null ? 43 : $lon.hashCode());
        return result;
    }

    public void setLat(final String lat) {
        this.lat = lat;
    }

    public void setLon(final String lon) {
        this.lon = lon;
    }

    @Override
    public String toString() {
        return "LocationBody(lat=" + this.getLat() + ", lon=" + this.getLon() + ")";
    }

    public static class LocationBodyBuilder {
        private String lat;
        private String lon;

        LocationBodyBuilder() {
        }

        public LocationBody build() {
            return new LocationBody( this.lat, this.lon );
        }

        public LocationBodyBuilder lat(final String lat) {
            this.lat = lat;
            return this;
        }

        public LocationBodyBuilder lon(final String lon) {
            this.lon = lon;
            return this;
        }

        public String toString() {
            return "LocationBody.LocationBodyBuilder(lat=" + this.lat + ", lon=" + this.lon + ")";
        }
    }
}
