package sd.aqar.commons;

/**
 * The default map centre: Khartoum, where the property map also starts (PropertyMapPresenter).
 */
public class GeoConstants {
    public static final Double LATITUDE = 15.5888852;
    public static final Double LONGITUDE = 32.5243864;
}
