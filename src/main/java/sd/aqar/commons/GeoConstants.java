package sd.aqar.commons;

/**
 * The default map centre: Khartoum.
 */
public class GeoConstants {
    public static final Double LATITUDE = 15.5007;
    public static final Double LONGITUDE = 32.5599;
}
